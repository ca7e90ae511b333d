/*
 * A RecyclerView subclass that can be built only with attributes, as when inflated from layout
 * XML, and changes no behavior.
 */
package com.ralvifen.local.helper.scrollvelocity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {


    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns whatever RecyclerView's own fling returns, with the velocities unchanged.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, velocityY);
    }


}
