// Stand-in for com.flyjingfish.openimagelib.beans.CloseParams (FlyJingFish OpenImage, not served): the close
// button the viewer lays over its pages. The app calls it under the library's shrunk member names:
// f(icon) sets the button's drawable, e(params) its place in the viewer's frame.
package com.flyjingfish.openimagelib.beans;

import android.widget.FrameLayout;

public class CloseParams {
    public int icon;
    public FrameLayout.LayoutParams layoutParams;

    public CloseParams f(int drawableRes) {
        icon = drawableRes;
        return this;
    }

    public CloseParams e(FrameLayout.LayoutParams params) {
        layoutParams = params;
        return this;
    }
}
