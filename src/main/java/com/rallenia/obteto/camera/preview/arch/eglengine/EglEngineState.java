/*
 * Lifecycle values stored in EglEngine.state and compared with equals; this source-retained
 * annotation only holds the constants.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EglEngineState {

    String THREAD_RUNNING = "THREAD_RUNNING";
    String THREAD_QUITED = "THREAD_QUITED";
    String GL_CREATED = "GL_CREATED";

}
