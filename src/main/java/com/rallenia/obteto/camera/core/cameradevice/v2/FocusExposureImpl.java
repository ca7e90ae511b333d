/*
 * Carries out focus and exposure commands on a Camera2Device by writing its setting holders and
 * asking it to push parameters. autoFocus either starts a focus trigger through the frame
 * dispatcher and parks the callback, which AutoFocusRunnable later fires and clears, or answers at
 * once. Area lists become MeteringRectangle arrays, stored only when the device reports regions of
 * that kind.
 */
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
     * Null or empty input gives null, not an empty array. Each Area's rect becomes the rectangle,
     * and its type is passed as the metering weight.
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
        String focusMode = (String) this.camera.focusModeSetting.get();
        if (focusMode != null && focusMode != "fixed") {
            this.camera.autoFocusing = true;
            this.camera.autoFocusCallback = autoFocusCallback;
            this.camera.frameDispatcher.trigger();
            return;
        }
        // Unset or fixed focus mode: reports success synchronously, without any trigger, then
        // pushes parameters.
        autoFocusCallback.onAutoFocus(true);
        this.camera.postParameterUpdate("autoFocus");
    }

    @Override
    public void cancelAutoFocus() {
        // Clearing the callback first means a result that arrives afterwards is not delivered.
        this.camera.autoFocusCallback = null;
        this.camera.frameDispatcher.cancel();
    }

    @Override
    public ICameraDevice.OnAutoFocusListener getAutoFocusListener() {
        return this.camera;
    }

    @Override
    public void lockAE(boolean gain) {
        this.camera.stabilizationSetting.setValue(gain);
        this.camera.postParameterUpdate("lockAe");
    }

    @Override
    public void onTriggerAutoFocusError() {
        this.camera.notifyCameraError("TRIGGER_AUTO_FOCUS_ERROR");
    }

    @Override
    public boolean updateFocusAndExposureParameters(boolean panel, boolean focusAreas, List focusAreaList, boolean meteringAreas, List meteringAreaList, boolean setFocusMode, String focusMode) {
        // Each flag gates its own update. A null or empty list stores null in the setting.
        if (focusAreas) {
            if (this.camera.getCameraInfoImpl().hasAfMeteringRegions()) {
                MeteringRectangle[] mrs = toMeteringRectangles(focusAreaList);
                this.camera.whiteBalanceSetting.setValue(mrs);
            }
        }

        if (meteringAreas) {
            if (this.camera.getCameraInfoImpl().hasAeMeteringRegions()) {
                MeteringRectangle[] mrs = toMeteringRectangles(meteringAreaList);
                this.camera.exposureSetting.setValue(mrs);
            }
        }

        if (setFocusMode) {
            this.camera.focusModeSetting.setValue(focusMode);
        }

        // When panel is true, the values are only staged and nothing is pushed. The method returns
        // true in every case.
        if (!panel) {
            this.camera.postParameterUpdate("resetFocusAndMetering");
        }
        return true;
    }
}
