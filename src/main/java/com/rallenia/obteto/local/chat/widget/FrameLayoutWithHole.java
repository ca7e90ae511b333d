/*
 * Builds an overlay layout that shows a bitmap copy of a given view at that view's on-screen
 * coordinates, over a solid background color. The constructor takes the snapshot once through
 * addSnapshotOf. The copy comes from the view's drawing cache, so the view needs a laid-out,
 * nonzero size for the snapshot to have content.
 */
package com.rallenia.obteto.local.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

public class FrameLayoutWithHole extends FrameLayout {

    public final int backgroundColor;

    public FrameLayoutWithHole(Context context, @ColorInt int backgroundColor, View v) {
        super(context);

        this.backgroundColor = backgroundColor;

        addSnapshotOf(v);
    }

    public final void addSnapshotOf(View v) {
        // Destroying the old cache first makes buildDrawingCache render the view's current state
        // rather than reuse a stale cache.
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        ImageView iv = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(v.getWidth(),
                v.getHeight());
        Bitmap cache = v.getDrawingCache();
        // The cache bitmap belongs to the source view, so a copy is kept; a null cache leaves the
        // ImageView empty.
        iv.setImageBitmap(cache != null ? cache.copy(cache.getConfig(), false) : null);

        addView(iv, params);

        int[] locationOnScreen = new int[2];
        v.getLocationOnScreen(locationOnScreen);
        // Screen coordinates are used directly as the child's offset, so they match the source
        // position only when this layout starts at the screen origin.
        iv.setX(locationOnScreen[0]);
        iv.setY(locationOnScreen[1]);

        setBackgroundColor(backgroundColor);
    }
}
