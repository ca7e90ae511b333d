/*
 * Bridges the Painter stroke calls to JNI methods keyed by the inherited instanceId. Passing
 * filterPtr -1 makes the base class create a native filter that this object owns and later
 * releases; any other id is shared and left alive. The constructor runs init with MNN_VULKAN right
 * away.
 */
package com.ralvifen.editorkit.core.gl.render.jni;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 智能抠图 橡皮擦+修复
 */
@Keep
public class DivisionPaintRender extends GLFilterRender implements Painter {

    /**
     * True only when this object created the native filter, so releasePainter releases that filter
     * only in this case.
     */
    private boolean isCreateFilter = false;


    public DivisionPaintRender(Context context, int filterPtr) {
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

    private native void onNativeDown(int filterPtr, float x, float y, float size, float curve, float blur);

    private native void onNativeMove(int filterPtr, float x, float y);

    private native void onNativeUp(int filterPtr);

    public native int onNativeSteps(int filterPtr);

    public native void onNativeContrast(int filterPtr, boolean on);

    public native int onRelease(int filterPtr);

    @Override
    public void releasePainter() {
        // Frees the painter's native state; the owned base filter follows, and the flag reset
        // stops it from being released twice.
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
    public void onDown(float x, float y, float size, float curve, Painter.ExternData data) {
        // Forwards only ExternData.restore, as the last native float; the blur and curve fields
        // are not read. data must be non-null.
        onNativeDown(instanceId, x, y, size, curve, data.restore);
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
     * The node methods do nothing here: setNode ignores its arguments and both getters return 0.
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
