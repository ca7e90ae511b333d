package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;

public class CaptureState {
    public boolean active;
    public AbsRenderManager.CaptureCallback callback;
    public int count;
    public boolean pending;
    public boolean finished;
    public AbsRenderManager.CaptureCallback secondCallback;

    /**
     * pending and finished are not cleared here; copyFrom copies them.
     */
    public void reset() {
        active = false;
        callback = null;
        secondCallback = null;
        count = 0;
    }

    /**
     * The callbacks are copied by reference, so both states call the same objects.
     */
    public void copyFrom(CaptureState captureState) {
        this.callback = captureState.callback;
        this.secondCallback = captureState.secondCallback;
        this.count = captureState.count;
        this.active = captureState.active;
        this.pending = captureState.pending;
        this.finished = captureState.finished;
    }
}
