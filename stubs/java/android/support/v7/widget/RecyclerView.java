// Stand-in for the Android support library's RecyclerView: a simple non-recycling list. It creates
// and binds one holder per item, lays the item views out in rows of equal columns through its
// LayoutManager (item decoration offsets and margins as spacing) and scrolls vertically by dragging.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library, this stub keeps one holder and view per item, never recycles them, and
 * scrolls the whole view through its own scroll offset.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private int contentHeight;
    private float downY;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    // Ignored, so item changes are never animated, unlike the library, which animates them with
    // the set animator (a DefaultItemAnimator by default).
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter fails here, unlike the library, which accepts null to empty the list.
        adapter.host = this;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            holders.add(create(i));
        }
        requestLayout();
        invalidate();
    }

    private ViewHolder create(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holder.position = position;
        adapter.onBindViewHolder(holder, position, Collections.emptyList());
        addView(holder.itemView);
        return holder;
    }

    private void itemChanged(int position) {
        if (position < 0 || position >= holders.size() || holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        adapter.onBindViewHolder(holders.get(position), position, Collections.emptyList());
        requestLayout();
    }

    private void itemRemoved(int position) {
        if (position < 0 || position >= holders.size() || holders.size() - 1 != adapter.getItemCount()) {
            rebuild();
            return;
        }
        // The removed holder keeps its old position, where the library's getAdapterPosition gives
        // NO_POSITION for a removed item.
        removeView(holders.remove(position).itemView);
        for (int i = position; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        requestLayout();
    }

    /** The space around a child: its margins plus the offsets of every decoration. */
    private Rect offsetsOf(View child) {
        Rect sum = new Rect();
        LayoutParams lp = child.getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            sum.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            rect.setEmpty();
            decoration.getItemOffsets(rect, child, this, state);
            sum.left += rect.left;
            sum.top += rect.top;
            sum.right += rect.right;
            sum.bottom += rect.bottom;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        contentHeight = layout.arrange(this, width, false);
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentHeight = layout.arrange(this, r - l, true);
        scrollBy(0, 0);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Clamps the view's own scrollY to the content, unlike the library, which moves the child
        // views through the layout manager and leaves scrollY at zero.
        int max = Math.max(0, contentHeight - getHeight());
        scrollTo(0, Math.max(0, Math.min(max, getScrollY() + y)));
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - downY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - e.getY()));
            lastY = e.getY();
        }
        // Every touch is consumed and a drag stops dead on release, with none of the library's
        // fling or nested scrolling.
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (host != null) {
                host.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            if (host != null) {
                host.itemChanged(position);
            }
        }

        public final void notifyItemRemoved(int position) {
            if (host != null) {
                host.itemRemoved(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Places the item views in rows of spanCount equal columns, top to bottom. */
    public abstract static class LayoutManager {
        /**
         * Every item spans one column and the list only runs vertically; the library's span size
         * lookup and orientations have no counterpart here.
         */
        int spanCount = 1;

        /** Measures (place false) or places the children; returns the content height. */
        int arrange(RecyclerView parent, int width, boolean place) {
            int columnWidth = (width - parent.getPaddingLeft() - parent.getPaddingRight()) / spanCount;
            int y = parent.getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < parent.holders.size(); i++) {
                if (i % spanCount == 0) {
                    y += rowHeight;
                    rowHeight = 0;
                }
                View child = parent.holders.get(i).itemView;
                if (child.getVisibility() == GONE) {
                    continue;
                }
                Rect o = parent.offsetsOf(child);
                if (place) {
                    int x = parent.getPaddingLeft() + (i % spanCount) * columnWidth + o.left;
                    child.layout(x, y + o.top, x + child.getMeasuredWidth(), y + o.top + child.getMeasuredHeight());
                } else {
                    LayoutParams lp = child.getLayoutParams();
                    child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                                    o.left + o.right, lp.width),
                            getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                                    o.top + o.bottom, lp.height));
                }
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + o.top + o.bottom);
            }
            return y + rowHeight + parent.getPaddingBottom();
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }
}
