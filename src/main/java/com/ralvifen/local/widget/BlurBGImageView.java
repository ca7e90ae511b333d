/*
 * An ImageView subclass whose constructors only pass through to ImageView; setScaleFactor has an
 * empty body, so the view draws like the ImageView it extends.
 */
package com.ralvifen.local.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The suppression lets it extend the framework ImageView instead of the AppCompat one without a
 * lint warning.
 */
@SuppressLint("AppCompatCustomView")
public class BlurBGImageView extends ImageView {
  public BlurBGImageView(Context context) {
    super(context);
  }

  public BlurBGImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlurBGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setScaleFactor(int factor) {
  }
}
