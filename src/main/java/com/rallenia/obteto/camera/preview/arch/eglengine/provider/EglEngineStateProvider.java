/*
 * Read-only engine status: two availability checks and a state text.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine.provider;

public interface EglEngineStateProvider {

    boolean checkEglCoreAvailable();

    boolean checkThreadAvailable();

    String getEngineState();
}
