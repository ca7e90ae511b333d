/*
 * Seals drawFrame so that subclasses only implement drawTexture. The shared programs are not used,
 * and the draw index plus the frame FBO's width and height are passed on.
 */
package com.rallenia.obteto.camera.preview.arch.output.impl;

import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;

/**
 * 渲染线程中渲染纹理,可继承这个类实现所需功能
 *
 */
public abstract class BaseEasyTextureOutputReceiver extends AbsTextureOutputReceiver {

    @Override
    public final boolean drawFrame(RenderTexturePrograms programs, RenderFrameData data, int timesIndex) {
        return drawTexture(timesIndex, data.fbo.getWidth(), data.fbo.getHeight(),data.regionRect);
    }

    /**
     * The boolean returned here is passed back unchanged as drawFrame's result.
     */
    public abstract boolean drawTexture(int timesIndex, int screenWidth, int screenHeight,int textureId);
}
