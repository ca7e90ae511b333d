package com.rallenia.obteto.camera.core.cameradevice.v2.session;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.CameraInfoImpl2;
import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;

/**
 * Applies the bound focus mode, AF and AE regions, exposure compensation and stabilization to
 * every request built on top of its parent. The values are read at build time, so a later
 * setValue on a bound holder changes the next request.
 */
@RequiresApi(21)
public class RequestConfigurator extends CaptureRequestBuilder {

    public Supplier<String> focusMode;
    public Supplier<MeteringRectangle[]> afRegions;
    public Supplier<MeteringRectangle[]> aeRegions;
    public Supplier<Integer> exposureCompensation;
    public Supplier<Boolean> stabilization;

    public RequestConfigurator(CaptureRequestBuilder parent) {
        super(parent);
    }

    public void bindSettings(Supplier<String> focusMode, Supplier<MeteringRectangle[]> afRegions,
            Supplier<MeteringRectangle[]> aeRegions, Supplier<Integer> exposureCompensation,
            Supplier<Boolean> stabilization) {
        this.focusMode = focusMode;
        this.afRegions = afRegions;
        this.aeRegions = aeRegions;
        this.exposureCompensation = exposureCompensation;
        this.stabilization = stabilization;
    }

    @Override
    public void applyToBuilder(CaptureRequest.Builder builder) {
        super.applyToBuilder(builder);
        // Unknown focus mode names leave the AF mode of the parent request in place.
        if (focusMode != null && focusMode.get() != null) {
            int afMode = CameraInfoImpl2.focusModeToInt(focusMode.get());
            if (afMode >= 0) {
                builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
            }
        }
        if (afRegions != null && afRegions.get() != null) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions.get());
        }
        if (aeRegions != null && aeRegions.get() != null) {
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions.get());
        }
        if (exposureCompensation != null && exposureCompensation.get() != null) {
            builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureCompensation.get());
        }
        if (stabilization != null && stabilization.get() != null) {
            builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, stabilization.get()
                    ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON
                    : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
        }
    }
}
