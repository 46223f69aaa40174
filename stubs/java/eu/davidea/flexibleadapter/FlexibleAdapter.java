// Stand-in for the FlexibleAdapter library's FlexibleAdapter: a RecyclerView adapter over its own
// copy of a list of IFlexible items, with click listeners, modes and a selection of positions.
package eu.davidea.flexibleadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Only the idle and multi modes exist here, with none of the library's single-choice mode, so
 * toggling a position never clears the others.
 */
@SuppressWarnings("unchecked")
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_IDLE = 0;
    public static final int MODE_MULTI = 2;

    public OnItemClickListener mItemClickListener;
    public OnItemSubClickListener mItemSubClickListener;
    private final List<T> items = new ArrayList<>();
    private final TreeSet<Integer> selected = new TreeSet<>();
    private int mode = MODE_IDLE;

    public FlexibleAdapter(List<T> items, Object listeners) {
        if (items != null) {
            this.items.addAll(items);
        }
        if (listeners instanceof OnItemClickListener) {
            mItemClickListener = (OnItemClickListener) listeners;
        }
        if (listeners instanceof OnItemSubClickListener) {
            mItemSubClickListener = (OnItemSubClickListener) listeners;
        }
    }

    public void updateDataSet(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        selected.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        TreeSet<Integer> shifted = new TreeSet<>();
        for (int p : selected) {
            if (p != position) {
                shifted.add(p > position ? p - 1 : p);
            }
        }
        selected.clear();
        selected.addAll(shifted);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : items) {
            if (item.getLayoutRes() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return item.createViewHolder(view, this);
            }
        }
        throw new IllegalStateException("No item has the layout " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        holder.itemView.setActivated(isSelected(position));
        items.get(position).bindViewHolder(this, holder, position, payloads);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public void toggleSelection(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        if (!selected.remove(position)) {
            selected.add(position);
        }
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(selected);
    }

    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    public interface OnItemSubClickListener {
        boolean onItemSubClick(int position, View view);
    }
}
