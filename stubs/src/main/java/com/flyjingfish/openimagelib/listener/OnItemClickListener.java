// Stand-in for com.flyjingfish.openimagelib.listener.OnItemClickListener (FlyJingFish OpenImage, not served):
// told when the shown page is tapped.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseInnerFragment;
import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface OnItemClickListener {
    void onItemClick(BaseInnerFragment fragment, OpenImageUrl openImageUrl, int position);
}
