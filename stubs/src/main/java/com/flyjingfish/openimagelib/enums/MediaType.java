// Stand-in for com.flyjingfish.openimagelib.enums.MediaType (FlyJingFish OpenImage, not served).
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    NONE, IMAGE, VIDEO
}
