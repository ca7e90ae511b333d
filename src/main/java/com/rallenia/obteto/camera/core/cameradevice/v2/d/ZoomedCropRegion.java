package com.rallenia.obteto.camera.core.cameradevice.v2.d;

import android.graphics.Rect;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.util.Logger;

/**
 * An implementation of Supplier that returns the crop region for the current zoom.
 * The zoom is clamped to [1, maxZoom] and the region is the sensor rect scaled down
 * by the zoom around the sensor rect's centre.
 */
public class ZoomedCropRegion implements Supplier<Rect> {

    public final Rect sensorRect;
    public Rect cropRect;
    public float maxZoom;

    public ZoomedCropRegion(Rect sensorRect, float maxZoom) {
        this.sensorRect = sensorRect;
        this.maxZoom = maxZoom;
        // Starts at zoom 1, so the crop covers the full sensor rect.
        setZoom(1.0f);
    }

    /**
     * Returns the zoom after it is clamped. For a 4000x3000 sensor at zoom 2, the half sizes are
     * 1000 and 750, giving the crop rect (1000,750,3000,2250).
     */
    public float setZoom(float zoom) {
        float rtnVal = zoom;
        if (rtnVal > maxZoom){
            rtnVal = maxZoom;
        }
        if (rtnVal < 1.0f){
            rtnVal = 1.0f;
        }
        if (Logger.isEnabled())
        {
            Logger.logIfEnabled("ZoomedCropRegion", "setZoom Value : " + rtnVal);
        }
        // Half sizes are truncated to int; the centre uses the sensor's width and height and
        // ignores its left and top offsets.
        int cropWidth = (int)(sensorRect.width() * 0.5f / rtnVal);
        int cropHeight = (int)(sensorRect.height() * 0.5f / rtnVal);
        cropRect = new Rect(sensorRect.width() / 2 - cropWidth,
                sensorRect.height() / 2 - cropHeight,
                sensorRect.width() / 2 + cropWidth,
                sensorRect.height() / 2 + cropHeight);
        return rtnVal;
    }

    @Override
    public Rect get() {
        return cropRect;
    }
}
