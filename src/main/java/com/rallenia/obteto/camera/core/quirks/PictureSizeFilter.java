/*
 * Marks one picture size per device model as broken, keyed by exact Build.MODEL.
 * isPictureSizeSupported returns false only when the current model has an entry whose size equals
 * the one asked about.
 */
package com.rallenia.obteto.camera.core.quirks;

import android.os.Build;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.HashMap;
import java.util.Map;

public class PictureSizeFilter {

    public static final Map<String, BaseCamera.Size> pictureSizeQuirks = new HashMap<>(16);

    static {
        // put replaces any earlier value for the same key, so each model can list just one broken
        // size.
        pictureSizeQuirks.put("GT-I9192", new BaseCamera.PictureSize(1920, 1080));
        pictureSizeQuirks.put("HUAWEI 7-TL10", new BaseCamera.PictureSize(1920, 1080));
        pictureSizeQuirks.put("MHA-AL00", new BaseCamera.PictureSize(1920, 1080));
        pictureSizeQuirks.put("PRA-AL00", new BaseCamera.PictureSize(1920, 1080));
    }

    /**
     * Returns false if the given picture size is listed as broken for the current model.
     */
    public static boolean isPictureSizeSupported(BaseCamera.PictureSize  pictureSize){
        for (Map.Entry<String, BaseCamera.Size> entry : pictureSizeQuirks.entrySet()) {
            String k = entry.getKey();
            BaseCamera.Size v = entry.getValue();
            // The key match is case-sensitive, unlike the flash and focus filters; size equality
            // is decided by the size type's equals.
            if (k.equals(Build.MODEL)){
                if (v.equals(pictureSize)) {
                    return false;
                }
            }
        }
        return true;
    }
}
