/*
 * Core callbacks an engine sends around creating and tearing down its EGL core, given to each
 * listener in registration order.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import com.rallenia.obteto.camera.preview.arch.annotation.EglEngineThread;
import com.rallenia.obteto.camera.preview.gles.EglCore;

public interface EglEngineListener {

    @EglEngineThread
    void onEnginePrepareBefore();

    @EglEngineThread
    void onEnginePrepareAfter(EglCore eglCore);

    @EglEngineThread
    void onEngineStopBefore();

}
