package com.rallenia.obteto.camera.core.quirks;

import android.os.Build;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewSizeFilter {
    /**
     * Keyed by exact Build.MODEL, as in PictureSizeFilter, but each model lists every preview size
     * that is broken on it.
     */
    public static final Map<String, List<BaseCamera.Size>> previewSizeQuirks = new HashMap<>(16);

    static {
        previewSizeQuirks.put("ASUS_T00F", Arrays.asList(new BaseCamera.PreviewSize(640, 480),
                new BaseCamera.PreviewSize(320, 240)));
    }

    /**
     * Returns false if the given preview size is listed as broken for the current model.
     */
    public static boolean isPreviewSizeSupported(BaseCamera.PreviewSize previewSize){
        // Returns false only when the current model's list holds previewSize.
        for (Map.Entry<String, List<BaseCamera.Size>> entry : previewSizeQuirks.entrySet()) {
            String k = entry.getKey();
            List<BaseCamera.Size> v = entry.getValue();
            if (k.equals(Build.MODEL)){
                if (v.contains(previewSize)) {
                    return false;
                }
            }
        }
        return true;
    }
}
