package com.calsaro.app.Widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid of spanCount columns evenly: spacing pixels between cells and, with
 * includeEdge, along the outer edges too.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each item is taken to fill exactly one span; an item spanning several columns would
        // throw off the column of every item after it.
        int column = position % spanCount;

        if (includeEdge) {
            // Each column gives up a share of the outer spacing so that all cells keep one width.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Without edges, 3 columns and 12 px give 0/8, 4/4 and 8/0. Every cell gives up 8 px,
            // inner gaps stay 12 and the outer sides stay flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // No space above the first row; every later row gets spacing above it.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
