/*
 * Places every RecyclerView item left to right and starts a new row when the next item would pass
 * the width, like flowing text. Each layout pass scraps the attached views and binds every adapter
 * position again, so all items are laid out at once with no scrolling logic.
 */
package com.ralvifen.local.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets the loop re-add views from the recycler without duplicates.
        detachAndScrapAttachedViews(recycler);
        final int width = getWidth();
        int verticalOffset = 0;
        int horizontalOffset = 0;
        int maxHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            final View itemView = recycler.getViewForPosition(i);
            addView(itemView);
            measureChildWithMargins(itemView, 0, 0);
            int itemWidth = getDecoratedMeasuredWidth(itemView);
            int itemHeight = getDecoratedMeasuredHeight(itemView);
            // horizontalOffset becomes the item's right edge, and the item fits if that edge is at
            // most the width. With width 300, items 120 and 150 end at 120 and 270 on row 0, while
            // a third item of 100 would reach 370 and wraps.
            horizontalOffset += itemWidth;
            if (horizontalOffset <= width) {
                layoutDecorated(itemView, horizontalOffset - itemWidth, verticalOffset, horizontalOffset, verticalOffset + itemHeight);
                maxHeight = Math.max(maxHeight, itemHeight);
            } else {
                // 换行
                maxHeight = maxHeight == 0 ? itemHeight : maxHeight;
                // The row drops by the tallest item of the previous row. If the very first item is
                // already too wide, maxHeight is still 0, so its own height is used and row 0
                // stays empty.
                verticalOffset += maxHeight;
                // The wrapped item starts at x 0, so its width is the new right edge, and its
                // height opens the new row's maxHeight.
                horizontalOffset = itemWidth;
                layoutDecorated(itemView, 0, verticalOffset, horizontalOffset, verticalOffset + itemHeight);
                maxHeight = itemHeight;
            }
        }
    }
}
