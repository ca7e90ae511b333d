package com.rallenia.obteto.camera.core.cameradevice.v2.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.concurrent.Executor;

/**
 * Runs tap-to-focus on the preview session: trigger sends a one-shot AF start with the current AF
 * and AE regions on top of the preview request, and the AF state of the following results is
 * reported once through the device callback. cancel sends an AF cancel; stop drops any pending
 * report.
 */
@RequiresApi(21)
public class FrameDispatcher {

    public final Executor executor;
    public final CaptureSessionHolder session;
    public final CaptureRequestBuilder previewRequest;
    public final Supplier<MeteringRectangle[]> afRegions;
    public final Supplier<MeteringRectangle[]> aeRegions;
    public final DeviceStateDispatcher.DeviceStateCallback callback;
    /**
     * True from trigger until the AF run ends or is cancelled or stopped.
     */
    public volatile boolean focusing;

    public FrameDispatcher(Executor executor, CaptureSessionHolder session,
            CaptureRequestBuilder previewRequest, Supplier<MeteringRectangle[]> afRegions,
            Supplier<MeteringRectangle[]> aeRegions,
            DeviceStateDispatcher.DeviceStateCallback callback) {
        this.executor = executor;
        this.session = session;
        this.previewRequest = previewRequest;
        this.afRegions = afRegions;
        this.aeRegions = aeRegions;
        this.callback = callback;
    }

    public void trigger() {
        focusing = true;
        final CaptureRequestBuilder request = new CaptureRequestBuilder(previewRequest);
        request.addSetting(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        if (afRegions.get() != null) {
            request.addSetting(CaptureRequest.CONTROL_AF_REGIONS, afRegions.get());
        }
        if (aeRegions.get() != null) {
            request.addSetting(CaptureRequest.CONTROL_AE_REGIONS, aeRegions.get());
        }
        request.addSetting(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        request.addResultCallback(new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest captureRequest,
                    TotalCaptureResult result) {
                onAfState(result.get(CaptureResult.CONTROL_AF_STATE));
            }
        });
        send(request, "trigger");
    }

    public void cancel() {
        focusing = false;
        CaptureRequestBuilder request = new CaptureRequestBuilder(previewRequest);
        request.addSetting(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        send(request, "cancel");
    }

    public void stop() {
        focusing = false;
    }

    /**
     * Only a locked state ends the run: FOCUSED_LOCKED reports success, NOT_FOCUSED_LOCKED
     * failure.
     */
    public final void onAfState(Integer afState) {
        if (!focusing || afState == null) {
            return;
        }
        if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
            focusing = false;
            callback.onAutoFocus(true);
        } else if (afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
            focusing = false;
            callback.onAutoFocus(false);
        }
    }

    public final void send(final CaptureRequestBuilder request, final String tag) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    session.capture(CameraDevice.TEMPLATE_PREVIEW, request);
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("FrameDispatcher", "Failed to " + tag + " auto focus.", e);
                    }
                }
            }
        });
    }
}
