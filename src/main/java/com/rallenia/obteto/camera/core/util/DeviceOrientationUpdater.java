/*
 * Listens to the device's orientation sensor and reports two things to one listener: every raw
 * angle and, when it changes, the angle snapped to 0, 90, 180 or 270. The snapped value is held in
 * formatOrientation, which starts at 0 and changes only when a raw reading falls inside one of
 * four bands.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.view.OrientationEventListener;

public class DeviceOrientationUpdater extends OrientationEventListener {

    public interface OnDeviceOrientationUpdaterListener {
        void onDeviceOrientationChanged(int orientation);

        void onDeviceFormatOrientationChanged(int format);
    }

    public OnDeviceOrientationUpdaterListener listener;

    // orientation format
    public int formatOrientation;

    public DeviceOrientationUpdater(Context context, OnDeviceOrientationUpdaterListener listener) {
        super(context);

        this.listener = listener;
    }

    /**
     * The bands are 320 to 40, 50 to 130, 140 to 220 and 230 to 310 degrees. A reading in a gap
     * between bands, such as 45, returns the value passed in, so the snapped angle does not
     * flicker near a boundary.
     */
    public final int toFormatOrientation(int orientation, int formatOrientation) {
        if ((orientation >= 0 && orientation <= 40)
                || (orientation < 360 && orientation >= 320)) {
            formatOrientation = 0;
        } else if (orientation >= 50 && orientation <= 130) {
            formatOrientation = 90;
        } else if (orientation >= 140 && orientation <= 220) {
            formatOrientation = 180;
        } else if (orientation >= 230 && orientation <= 310) {
            formatOrientation = 270;
        }

        return formatOrientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The snapped-change callback fires before the raw one, and unknown readings trigger
        // neither.
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            int nextOrientation = toFormatOrientation(orientation, formatOrientation);
            if (formatOrientation != nextOrientation) {
                formatOrientation = nextOrientation;
                if (listener != null) {
                    listener.onDeviceFormatOrientationChanged(formatOrientation);
                }
            }

            if (listener != null) {
                listener.onDeviceOrientationChanged(orientation);
            }
        }
    }

    public int getFormatOrientation() {
        return formatOrientation;
    }
}
