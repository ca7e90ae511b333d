package com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor;

import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;

/**
 * In InputTextureProcessor2, false is also returned after the default draw, so false does not mean
 * nothing was drawn.
 */
public interface InputTextureProcessor {
    /**
     * 处理输入纹理
     * @param srcData 输入纹理参数
     * @param resData 结果参数
     * @return true 处理了逻辑；false 没有处理逻辑
     */
    @PrimaryThread
    boolean processInputTexture(InputTextureProcessSrcData srcData, InputTextureProcessResultData resData);
}
