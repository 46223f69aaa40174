package com.misaren.recognition.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid with spanCount columns: 4 dp around every cell.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        this.spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position, so every item is assumed to span one column.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Each column takes an equal share of the spacing, so all cells keep the same width.
        outRect.left = spacing - column * spacing / spanCount;
        // For example, with spacing 12 px and 3 columns, lefts are 12, 8, 4 and rights are 4, 8,
        // 12. Each inner gap is then 12.
        outRect.right = (column + 1) * spacing / spanCount;
        // Spacing is added only at the top, so the last row gets none below it.
        outRect.top = spacing;
    }
}
