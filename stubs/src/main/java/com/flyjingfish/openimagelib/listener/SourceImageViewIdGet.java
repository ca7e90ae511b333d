// Stand-in for com.flyjingfish.openimagelib.listener.SourceImageViewIdGet (FlyJingFish OpenImage, not
// served): gives the id of the image view that shows the item at a position of a list.
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public interface SourceImageViewIdGet<T extends OpenImageUrl> {
    int getImageViewId(T data, int position);
}
