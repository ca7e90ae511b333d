/*
 * Throttles frames by counting them in a window that restarts once the count passes twice the
 * target fps. advanceFrame moves the count; shouldProcessFrame restarts the window clock at count
 * zero and compares the average interval with the target.
 */
package com.rallenia.obteto.camera.preview.util;

public class FpsController {

    public int targetFps;

    public long lastTimeMillis = 0;

    public int frameCount = 0;

    public FpsController(int targetFps) {
        this.targetFps = targetFps;
    }

    public void advanceFrame() {
        if (this.targetFps <= 0) {
            return;
        }

        frameCount++;
        if (frameCount > targetFps * 2) {
            frameCount = 0;
        }
    }

    // Compares the average frame interval since the window start with the target interval.
    public boolean shouldProcessFrame() {
        if (this.targetFps <= 0) {
            return false;
        }

        final long currentTimeMillis = System.currentTimeMillis();
        if (frameCount == 0) {
            lastTimeMillis = currentTimeMillis;
        }

        // Below two counted frames this stays 100000 ms, so the answer is false.
        long evaluateInterval = 100000;
        if (frameCount > 1) {
            evaluateInterval = (currentTimeMillis - lastTimeMillis) / frameCount;
        }

        // Integer division: at 30 fps the bound is 33 ms, so 10 frames in 300 ms (30 ms each)
        // gives true.
        if (evaluateInterval < 1000 / targetFps) {
            return true;
        } else {
            return false;
        }
    }

    public void setTargetFps(int targetFps) {
        this.targetFps = targetFps;
    }
}
