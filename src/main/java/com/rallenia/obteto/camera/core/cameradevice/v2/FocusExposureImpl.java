package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.hardware.camera2.params.MeteringRectangle;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;

import java.util.Iterator;
import java.util.List;

class FocusExposureImpl implements FocusExposureInterface {
    public final Camera2Device camera;

    public FocusExposureImpl(Camera2Device camera2) {
        this.camera = camera2;
    }

    /**
     * Returns null for a null or empty list, which leaves the request without explicit regions.
     * The index follows iteration order.
     */
    public final MeteringRectangle[] toMeteringRectangles(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        MeteringRectangle[] rectangleArr = new MeteringRectangle[list.size()];
        int i = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BaseCamera.Area area = (BaseCamera.Area) it.next();
            rectangleArr[i] = new MeteringRectangle(area.rect, area.type);
            i++;
        }
        return rectangleArr;
    }

    @Override
    public void autoFocus(AutoFocusCallback autoFocusCallback) {
        String focusMode = (String) Camera2Device.getFocusModeSetting(this.camera).get();
        // This compares by reference, so it only matches when the interned literal "fixed" is the
        // object stored.
        if (focusMode != null && focusMode != "fixed") {
            Camera2Device.setAutoFocusing(this.camera, true);
            Camera2Device.setAutoFocusCallback(this.camera, autoFocusCallback);
            Camera2Device.getFrameDispatcher(this.camera).trigger();
            return;
        }
        // With no focus mode, or a fixed one, focusing cannot run, so success is reported at once.
        autoFocusCallback.onAutoFocus(true);
        Camera2Device.reportSettingsError(this.camera, "autoFocus");
    }

    @Override
    public void cancelAutoFocus() {
        Camera2Device.setAutoFocusCallback(this.camera, null);
        Camera2Device.getFrameDispatcher(this.camera).cancel();
    }

    @Override
    public ICameraDevice.OnAutoFocusListener getAutoFocusListener() {
        return this.camera;
    }

    @Override
    public void lockAE(boolean gain) {
        Camera2Device.getStabilizationSetting(this.camera).set(gain);
        Camera2Device.reportSettingsError(this.camera, "lockAe");
    }

    @Override
    public void onTriggerAutoFocusError() {
        Camera2Device.reportSizeError(this.camera, "TRIGGER_AUTO_FOCUS_ERROR");
    }

    @Override
    public boolean updateFocusAndExposureParameters(boolean panel, boolean focusAreas, List focusAreaList, boolean meteringAreas, List meteringAreaList, boolean setFocusMode, String focusMode) {
        // Regions are applied only when the camera reports at least one region of that kind;
        // otherwise the request is silently ignored.
        if (focusAreas) {
            if (Camera2Device.getCurrentCameraInfo(this.camera).hasAfMeteringRegions()) {
                MeteringRectangle[] mrs = toMeteringRectangles(focusAreaList);
                Camera2Device.getWhiteBalanceSetting(this.camera).set(mrs);
            }
        }

        if (meteringAreas) {
            if (Camera2Device.getCurrentCameraInfo(this.camera).hasAeMeteringRegions()) {
                MeteringRectangle[] mrs = toMeteringRectangles(meteringAreaList);
                Camera2Device.getExposureSetting(this.camera).set(mrs);
            }
        }

        if (setFocusMode) {
            Camera2Device.getFocusModeSetting(this.camera).set(focusMode);
        }

        // A false panel flag sends the "resetFocusAndMetering" report. The method always returns
        // true.
        if (!panel) {
            Camera2Device.reportSettingsError(this.camera, "resetFocusAndMetering");
        }
        return true;
    }
}
