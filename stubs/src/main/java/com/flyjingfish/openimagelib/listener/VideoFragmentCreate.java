// Stand-in for com.flyjingfish.openimagelib.listener.VideoFragmentCreate (FlyJingFish OpenImage, not served):
// makes the page fragment that shows one video of the viewer.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseImageFragment;

public interface VideoFragmentCreate {
    BaseImageFragment<? extends android.view.View> createVideoFragment();
}
