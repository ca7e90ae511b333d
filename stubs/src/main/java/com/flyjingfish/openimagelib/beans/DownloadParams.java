// Stand-in for com.flyjingfish.openimagelib.beans.DownloadParams (FlyJingFish OpenImage, not served): the
// download button the viewer lays over its pages. The app calls it under the library's shrunk member names:
// g(icon) sets the button's drawable, f(params) its place in the viewer's frame.
package com.flyjingfish.openimagelib.beans;

import android.widget.FrameLayout;

public class DownloadParams {
    public int icon;
    public FrameLayout.LayoutParams layoutParams;

    public DownloadParams g(int drawableRes) {
        icon = drawableRes;
        return this;
    }

    public DownloadParams f(FrameLayout.LayoutParams params) {
        layoutParams = params;
        return this;
    }
}
