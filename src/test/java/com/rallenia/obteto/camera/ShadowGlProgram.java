package com.rallenia.obteto.camera;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: GLES20's program check. Robolectric's GLES20 has no GL, so the programs a renderer links are
 * never valid and glIsProgram answers false; on a device, a linked program is one. Renderers that check their
 * program before drawing (the IM camera kit's Gaussian blur) draw through here; the pixels stay the host's (none).
 */
@Implements(GLES20.class)
public class ShadowGlProgram {
    @Implementation
    protected static boolean glIsProgram(int program) {
        return true;
    }
}
