/*
 * AbsInput subclass whose only constructor is protected and passes null to AbsInput; setViewport
 * takes a RectF viewport.
 */
package com.rallenia.obteto.camera.preview.arch.input.image;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.input.AbsInput;

public class ImageInput extends AbsInput {

    public void setViewport(RectF viewport) {
        throw null;
    }

    protected ImageInput() {
        super(null);
    }
}
