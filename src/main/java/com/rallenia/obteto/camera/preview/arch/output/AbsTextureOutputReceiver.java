/*
 * Base class for outputs drawn on the render thread. A subclass sets up GL state from the EglCore,
 * draws each RenderFrameData with the shared programs and reports success for each draw. It also
 * reports readiness and frees its GL resources in release.
 */
package com.rallenia.obteto.camera.preview.arch.output;

import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.gles.EglCore;

/**
 * 纹理渲染线程逻辑实体
 *
 */
public abstract class AbsTextureOutputReceiver {

    public abstract void initGl(EglCore eglCore);

    public abstract boolean drawFrame(RenderTexturePrograms programs, RenderFrameData data, int timesIndex);

    public abstract boolean isReady();

    public abstract void release();

    public abstract String getName();
}
