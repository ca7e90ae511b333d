/*
 * Stroke painter that forwards each Painter call to a JNI method keyed by instanceId. Unlike the
 * other painters here, it supports nodes: setNode passes an address and an x, y, width, height
 * rectangle to native node creation, and the node getters return native values as longs. Passing
 * filterPtr -1 makes the base class create and own a new native filter; any other value attaches
 * to an existing one.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 智能美型
 */
@Keep
public class MorphRender extends GLFilterRender implements Painter {

    /**
     * True only when this object created the native filter, so releasePainter releases that filter
     * only then.
     */
    private boolean isCreateFilter = false;

    public MorphRender(Context context, int filterPtr) {
        super(context, filterPtr);
        if (filterPtr == -1) {
            isCreateFilter = true;
        }
        // Initializes with MNN_VULKAN, which has the same value as PROCESS_MODE_GPU (2).
        init(GLFilterRender.MNN_VULKAN);
    }


    private native void onNativeUndo(int filterPtr);

    private native void onNativeRedo(int filterPtr);

    private native void onNativeReset(int filterPtr);

    private native void onNativeCreate(int filterPtr, int textureId, int width, int height, int flip);

    private native void onNativeDown(int filterPtr, float distance, float degree, float intensity, float radius, float keep, float curve);

    private native void onNativeMove(int filterPtr, float x, float y);

    private native void onNativeUp(int filterPtr);

    public native int onNativeSteps(int filterPtr);

    public native void onNativeContrast(int filterPtr, boolean on);


    public native long onNativeGetFirstNode(int filterPtr);

    public native long onNativeGetLastNode(int filterPtr);

    private native void onNativeNodeCreate(int filterPtr, long node, int x, int y, int width, int height);

    public native int onRelease(int filterPtr);

    @Override
    public void releasePainter() {
        // Frees the painter's native state; the owned base filter follows once, because the flag
        // is reset afterwards.
        onRelease(instanceId);
        if (isCreateFilter) {
            release();
            isCreateFilter = false;
        }
    }

    @Override
    public void onUndo() {
        onNativeUndo(instanceId);
    }

    @Override
    public void onRedo() {
        onNativeRedo(instanceId);
    }

    @Override
    public void onRest() {
        onNativeReset(instanceId);
    }

    @Override
    public void setTexture(int textureId, int width, int height, int flip) {
        onNativeCreate(instanceId, textureId, width, height, flip);
    }

    @Override
    public void onDown(float x, float y, float diameter, float curve, ExternData data) {
        // x, y, diameter and curve fill the first four native arguments, and ExternData.restore
        // and ExternData.curve fill the last two; blur is not read. data must be non-null.
        onNativeDown(instanceId, x, y, diameter, curve, data.restore, data.curve);
    }

    @Override
    public void onMove(float x, float y) {
        onNativeMove(instanceId, x, y);
    }

    @Override
    public void onUp() {
        onNativeUp(instanceId);
    }

    @Override
    public int getSteps() {
        return onNativeSteps(instanceId);
    }

    @Override
    public void onContrast(boolean on) {
        onNativeContrast(instanceId, on);
    }

    @Override
    public long getFirstNode() {
        return onNativeGetFirstNode(instanceId);
    }

    @Override
    public long getLastNode() {
        return onNativeGetLastNode(instanceId);
    }

    @Override
    public void setNode(long addr, int face_x, int face_y, int width, int height) {
        onNativeNodeCreate(instanceId, addr, face_x, face_y, width, height);
    }
}
