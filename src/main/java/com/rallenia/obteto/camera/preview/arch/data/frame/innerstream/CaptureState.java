/*
 * Capture request and per-frame capture state. Frames copy it from the input's request through
 * copyFrom, which derives the frame fields from the request fields.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;

public class CaptureState {
    public boolean active;
    public AbsRenderManager.CaptureCallback callback;
    public int count;
    public boolean pending;
    public boolean finished;
    public AbsRenderManager.CaptureCallback secondCallback;
    // The engine's callers name the request and the frame's state so: CaptureRequestTask sets
    // requested, callback, extraCallback, renderTimes and videoCapture on the input's request;
    // BaseCameraInput copies it onto the frame and sets mirror; CameraConsumer reads captureFrame,
    // originalCallback (the request's callback), filteredCallback (its extraCallback), clip and
    // useAlphaPipe.
    public boolean requested;
    public AbsRenderManager.CaptureCallback extraCallback;
    public int renderTimes;
    public boolean videoCapture;
    public boolean captureFrame;
    public AbsRenderManager.CaptureCallback originalCallback;
    public AbsRenderManager.CaptureCallback filteredCallback;
    public boolean clip;
    public boolean useAlphaPipe;
    public boolean mirror;

    /**
     * pending and finished are left unchanged here, although copyFrom copies them.
     */
    public void reset() {
        active = false;
        callback = null;
        secondCallback = null;
        count = 0;
        requested = false;
        extraCallback = null;
        renderTimes = 0;
        videoCapture = false;
        captureFrame = false;
        originalCallback = null;
        filteredCallback = null;
        clip = false;
        useAlphaPipe = false;
        mirror = false;
    }

    public void copyFrom(CaptureState captureState) {
        this.callback = captureState.callback;
        this.secondCallback = captureState.secondCallback;
        this.count = captureState.count;
        this.active = captureState.active;
        this.pending = captureState.pending;
        this.finished = captureState.finished;
        this.requested = captureState.requested;
        this.extraCallback = captureState.extraCallback;
        this.renderTimes = captureState.renderTimes;
        this.videoCapture = captureState.videoCapture;
        // A copy of a request sets captureFrame: requested=true with captureFrame=false gives
        // captureFrame=true.
        this.captureFrame = captureState.requested || captureState.captureFrame;
        // Falls back to callback only when the source has no originalCallback, so the first copy
        // from a request takes its callback and later copies keep it.
        this.originalCallback = captureState.originalCallback != null ? captureState.originalCallback : captureState.callback;
        // Same fallback for the filtered callback, taken from extraCallback.
        this.filteredCallback = captureState.filteredCallback != null ? captureState.filteredCallback : captureState.extraCallback;
        this.clip = captureState.clip;
        this.useAlphaPipe = captureState.useAlphaPipe;
        this.mirror = captureState.mirror;
    }
}
