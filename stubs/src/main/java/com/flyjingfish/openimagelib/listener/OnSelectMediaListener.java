// Stand-in for com.flyjingfish.openimagelib.listener.OnSelectMediaListener (FlyJingFish OpenImage, not
// served): told which item the viewer shows, on opening and on each page change.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface OnSelectMediaListener {
    void onSelect(OpenImageUrl openImageUrl, int position);
}
