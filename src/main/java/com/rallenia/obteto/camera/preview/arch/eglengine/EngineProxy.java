/*
 * Gives callers three separate engine providers, named primary, render and resource, each declared
 * non-null, so they can reach each EGL engine through one proxy.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;

public interface EngineProxy {

    @NonNull
    EglEngineProvider getPrimaryEglEngineProvider();

    @NonNull
    EglEngineProvider getRenderEngineProvider();

    @NonNull
    EglEngineProvider getResourceEngineProvider();
}
