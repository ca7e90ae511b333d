/*
 * Forwards each Painter call to a JNI method keyed by the inherited instanceId. With filterPtr -1
 * the base class creates a new native filter and this object owns it; any other value attaches to
 * an existing native filter. The constructor calls init with MNN_VULKAN, a method marked for the
 * GL thread, so construction belongs on that thread.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 祛斑
 */
@Keep
public class AcneRender extends GLFilterRender implements Painter {

    /**
     * True only when this object created the native filter. releasePainter then releases the base
     * filter once and leaves shared filters alive.
     */
    private boolean isCreateFilter = false;

    public AcneRender(Context context, int filterPtr) {
        super(context, filterPtr);
        if (filterPtr == -1) {
            isCreateFilter = true;
        }
        init(GLFilterRender.MNN_VULKAN);
    }


    private native void onNativeUndo(int filterPtr);

    private native void onNativeRedo(int filterPtr);

    private native void onNativeReset(int filterPtr);

    private native void onNativeCreate(int filterPtr, int textureId, int width, int height, int flip);

    private native void onNativeDown(int filterPtr, float direction, float pressum, float curve, float scale, boolean blur);

    private native void onNativeMove(int filterPtr, float x, float y);

    private native void onNativeUp(int filterPtr);

    public native int onNativeSteps(int filterPtr);

    public native void onNativeContrast(int filterPtr, boolean on);

    public native int onRelease(int filterPtr);

    @Override
    public void releasePainter() {
        // Frees the painter's own native state first; the base filter is released only when this
        // object owns it, and the flag reset keeps a second call from releasing it again.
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
    public void onDown(float direction, float pressum, float curve, float scale, ExternData data) {
        // Forwards only ExternData.blur. data must be non-null, or this throws
        // NullPointerException.
        onNativeDown(instanceId, direction, pressum, curve, scale, data.blur);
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


    /**
     * This painter has no node support: setNode does nothing and both node getters return 0.
     */
    @Override
    public void setNode(long addr, int x, int y, int width, int height) {

    }

    @Override
    public long getFirstNode() {
        return 0;
    }

    @Override
    public long getLastNode() {
        return 0;
    }


}
