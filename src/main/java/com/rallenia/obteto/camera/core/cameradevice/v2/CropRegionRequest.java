/*
 * Capture-request builder that copies another builder and, when applied, adds the zoom
 * controller's current crop rectangle as SCALER_CROP_REGION.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.hardware.camera2.CaptureRequest;

import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;

class CropRegionRequest extends CaptureRequestBuilder {
    public final Camera2Device camera;

    public CropRegionRequest(Camera2Device camera, CaptureRequestBuilder builder) {
        super(builder);
        this.camera = camera;
    }

    @Override
    public void applyToBuilder(CaptureRequest.Builder builder) {
        // The copied settings are applied first, so the crop region set afterwards replaces any
        // crop value they carried.
        super.applyToBuilder(builder);
        builder.set(CaptureRequest.SCALER_CROP_REGION, camera.zoomController.get());
    }
}
