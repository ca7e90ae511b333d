/*
 * Abstract base for render inputs; it only forwards the engine provider to AbsRenderPartner and
 * adds no state.
 */
package com.rallenia.obteto.camera.preview.arch.input;

import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;

public abstract class AbsInput extends AbsRenderPartner {

    public AbsInput(EglEngineProvider engineProvider) {
        super(engineProvider);
    }
}
