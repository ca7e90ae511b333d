// Stand-in for com.flyjingfish.openimagelib.listener.UpperLayerFragmentCreate (FlyJingFish OpenImage, not
// served): makes the fragment laid over the viewer's pages (its bars and buttons).
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseInnerFragment;

public interface UpperLayerFragmentCreate {
    BaseInnerFragment createLayerFragment();
}
