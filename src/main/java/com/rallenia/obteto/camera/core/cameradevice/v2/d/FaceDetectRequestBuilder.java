/*
 * Turns on simple face detection in requests built on a parent builder, but only when the device
 * model string equals "MI 8". The model is checked once, when the class loads. The setting is
 * applied in applyToBuilder, after the parent's request has been built.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.d;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Request builder that turns on simple face detection on "MI 8" devices.
 */
@RequiresApi(21)
public class FaceDetectRequestBuilder extends CaptureRequestBuilder {

    public static boolean isMi8Model = Build.MODEL.contentEquals("MI 8");

    public FaceDetectRequestBuilder(CaptureRequestBuilder parent) {
        super(parent);
    }

    @Override
    public void applyToBuilder(CaptureRequest.Builder builder) {
        super.applyToBuilder(builder);

        if (isMi8Model) {
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                    CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
        }
    }
}
