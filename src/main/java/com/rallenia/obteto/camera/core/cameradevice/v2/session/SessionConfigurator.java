package com.rallenia.obteto.camera.core.cameradevice.v2.session;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;

/**
 * Root request builder of the preview chain: requests come from the camera device, and the AE
 * and flash modes follow the bound flash mode ("auto", "on", "torch", "off").
 */
@RequiresApi(21)
public class SessionConfigurator extends CaptureRequestBuilder {

    public final Supplier<String> flashMode;

    public SessionConfigurator(CameraDevice cameraDevice, Supplier<String> flashMode) {
        super(cameraDevice);
        this.flashMode = flashMode;
    }

    @Override
    public void applyToBuilder(CaptureRequest.Builder builder) {
        super.applyToBuilder(builder);
        String mode = flashMode.get();
        // No flash mode leaves the device defaults in place.
        if (mode == null) {
            return;
        }
        switch (mode) {
            case "auto":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case "on":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case "torch":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            default:
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
        }
    }
}
