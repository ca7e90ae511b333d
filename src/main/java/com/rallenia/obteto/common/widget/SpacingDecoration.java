/*
 * Adds spacing around RecyclerView items by filling each item's offset rectangle in pixels from
 * two spacings and an edge flag. getItemOffsets picks the rule from the parent's layout manager:
 * plain and staggered grids share getGridItemOffsets, which splits the horizontal spacing across
 * columns, while linear lists get full side spacing and one vertical spacing between items.
 */
package com.rallenia.obteto.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public and read on every getItemOffsets call, so a change applies the next time offsets are
     * requested.
     */
    public int mHorizontalSpacing = 0;
    public int mVerticalSpacing = 0;
    public boolean mIncludeEdge = false;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.mHorizontalSpacing = horizontalSpacing;
        this.mVerticalSpacing = verticalSpacing;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the linear
        // branch; layout managers of other types leave outRect unchanged.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            final int spanCount = layoutManager.getSpanCount();
            // The column comes from the position alone, which matches the layout when every item
            // takes one span; position 7 with 3 columns gives column 1.
            final int spanIndex = position % spanCount;
            getGridItemOffsets(outRect, position, spanIndex, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Staggered items are not placed by position, so the column is read from the item's
            // layout params.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            getGridItemOffsets(outRect, position, layoutParams.getSpanIndex(), layoutManager.getSpanCount());
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            outRect.left = mHorizontalSpacing;
            outRect.right = mHorizontalSpacing;
            // With edges, the first item gets top spacing and every item bottom spacing; without,
            // only items after the first get top spacing, so each inner gap holds one spacing.
            if (mIncludeEdge) {
                if (position == 0) {
                    outRect.top = mVerticalSpacing;
                }
                outRect.bottom = mVerticalSpacing;
            } else {
                if (position > 0) {
                    outRect.top = mVerticalSpacing;
                }
            }
        }
    }

    private void getGridItemOffsets(Rect outRect, int position, int spanIndex, int spanCount) {
        if (mIncludeEdge) {
            // With spacing 30 and 3 columns, columns 0, 1, 2 get left 30, 20, 10 and right 10, 20,
            // 30, so both outer edges and each inner gap (10+20 or 20+10) are 30.
            outRect.left = mHorizontalSpacing * (spanCount - spanIndex) / spanCount;
            outRect.right = mHorizontalSpacing * (spanIndex + 1) / spanCount;
            if (position < spanCount) {
                outRect.top = mVerticalSpacing;
            }
            outRect.bottom = mVerticalSpacing;
        } else {
            // Spacing 30 and 3 columns give left 0, 10, 20 and right 20, 10, 0, keeping inner gaps
            // at 30 and outer edges at 0.
            outRect.left = mHorizontalSpacing * spanIndex / spanCount;
            outRect.right = mHorizontalSpacing * (spanCount - 1 - spanIndex) / spanCount;
            if (position >= spanCount) {
                outRect.top = mVerticalSpacing;
            }
        }
    }
}
