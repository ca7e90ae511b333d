/*
 * Makes GPUImageRenderer's frame-size and draw-queue methods callable under public names within
 * this package, and lets GPUImage2 drive onDrawFrame directly; GPUImage2 passes null as the GL10
 * argument.
 */
package com.ralvifen.editorkit.core.gl.render;

import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

class GPUImageRenderer2 extends GPUImageRenderer {

    public GPUImageRenderer2(GPUImageFilter filter) {
        super(filter);
    }

    public int getFrameHeight2() {
        return super.getFrameHeight();
    }

    public int getFrameWidth2() {
        return super.getFrameWidth();
    }


    @Override
    public void onDrawFrame(final GL10 gl) {
        super.onDrawFrame(gl);
    }

    public void runOnDraw2(final Runnable runnable) {
        super.runOnDraw(runnable);
    }

    public void runOnDrawEnd2(final Runnable runnable) {
        super.runOnDrawEnd(runnable);
    }
}
