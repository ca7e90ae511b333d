// Stand-in for com.flyjingfish.openimagelib.beans.OpenImageUrl (FlyJingFish OpenImage, not served): the
// URLs and media type an image viewer item offers.
package com.flyjingfish.openimagelib.beans;

import com.flyjingfish.openimagelib.enums.MediaType;

public interface OpenImageUrl {
    String getImageUrl();

    String getVideoUrl();

    String getCoverImageUrl();

    MediaType getType();
}
