package com.rallenia.obteto.camera.core.quirks;

import android.os.Build;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.HashMap;
import java.util.Map;

public class PreviewSizeFilter {
    /**
     * Same rules as PictureSizeFilter: an exact model key and one size per key, so a later put for
     * a model replaces its earlier size.
     */
    public static final Map<String, BaseCamera.Size> previewSizeQuirks = new HashMap<>(16);

    static {
        previewSizeQuirks.put("ASUS_T00F", new BaseCamera.PreviewSize(640, 480));

        previewSizeQuirks.put("ASUS_T00F", new BaseCamera.PreviewSize(320, 240));
    }

    /**
     * Returns false if the given preview size is listed as broken for the current model.
     */
    public static boolean isPreviewSizeSupported(BaseCamera.PreviewSize previewSize){
        // Returns false only when the current model's listed size equals previewSize.
        for (Map.Entry<String, BaseCamera.Size> entry : previewSizeQuirks.entrySet()) {
            String k = entry.getKey();
            BaseCamera.Size v = entry.getValue();
            if (k.equals(Build.MODEL)){
                if (v.equals(previewSize)) {
                    return false;
                }
            }
        }
        return true;
    }
}
