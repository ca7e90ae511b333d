/*
 * Builds an overlay layout filled with a background colour and holding a still image of another
 * view, placed at that view's screen position.
 */
package com.ralvifen.local.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class FrameLayoutWithHole extends FrameLayout {

    public final int backgroundColor;

    public FrameLayoutWithHole(@NonNull Context context, @ColorInt int backgroundColor, View view) {
        super(context);
        this.backgroundColor = backgroundColor;
        addViewSnapshot(view);
    }

    public final void addViewSnapshot(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // Destroying and rebuilding the cache forces a fresh capture of the view as it looks now.
        view.buildDrawingCache();

        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(view.getWidth(), view.getHeight());
        Bitmap cache = view.getDrawingCache();
        // Copying keeps the image independent of the view's cache bitmap; when the cache is null,
        // as for a view with no size, the ImageView shows nothing.
        Bitmap bitmap = cache != null ? cache.copy(cache.getConfig(), false) : null;
        imageView.setImageBitmap(bitmap);
        addView(imageView, layoutParams);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen coordinates are used as positions inside this layout, so the image lines up only
        // when this layout itself starts at the screen's top-left corner.
        imageView.setX(location[0]);
        imageView.setY(location[1]);

        this.setBackgroundColor(backgroundColor);
    }
}
