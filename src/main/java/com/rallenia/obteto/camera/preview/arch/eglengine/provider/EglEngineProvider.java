/*
 * Joins the state and thread provider interfaces and adds a tag, two EglCore accessors, a call to
 * make the default EGL surface current, and listener add and remove. One reference therefore gives
 * a render partner everything it uses from an engine.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine.provider;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.gles.EglCore;

public interface EglEngineProvider extends EglEngineStateProvider, EglEngineThreadProvider {

    String getTag();

    void syncMakeDefaultEglCurrent();

    EglCore getEglCore();

    EglCore getShareEglCore();

    void addEngineListener(@NonNull EglEngineListener listener);

    void removeEngineListener(@NonNull EglEngineListener listener);
}
