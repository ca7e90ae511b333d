// Stand-in for com.flyjingfish.openimagelib.listener.ImageFragmentCreate (FlyJingFish OpenImage, not served):
// makes the page fragment that shows one image of the viewer.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseImageFragment;

public interface ImageFragmentCreate {
    BaseImageFragment<? extends android.view.View> createImageFragment();
}
