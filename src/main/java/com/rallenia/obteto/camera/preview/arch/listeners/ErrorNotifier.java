package com.rallenia.obteto.camera.preview.arch.listeners;

import com.rallenia.obteto.camera.preview.arch.annotation.EglEngineThread;

/**
 * Error codes passed to notifyError; callers compare against these constants, so their values must
 * stay stable.
 */
public interface ErrorNotifier {

    /** notifyError 方法的错误码：IMAGE_READER_FORMAT_NOT_SUPPORT */
    int IMAGE_READER_FORMAT_NOT_SUPPORT = 16;
    /** notifyError 方法的错误码：RENDER_ENGINE_SHARE_CONTEXT_INIT_ERROR */
    int RENDER_ENGINE_SHARE_CONTEXT_INIT_ERROR = 18;

    /**
     * 通知有错误发生
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @EglEngineThread
    void notifyError(int code, String msg);
}
