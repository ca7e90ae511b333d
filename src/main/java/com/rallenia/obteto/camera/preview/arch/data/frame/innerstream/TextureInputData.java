/*
 * Describes one texture input: its target, ids, timestamp, matrices, vertex buffer, viewport,
 * sizes, flip flag and mirror flag. The arrays and buffer stay null until a caller sets them.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.Viewport;

import java.nio.FloatBuffer;

public class TextureInputData {

    public int textureTarget;
    public int[] textureIds;
    public long timestamp;
    public float[] matrix;
    public float[] transformMatrix;
    public FloatBuffer vertexBuffer;
    public float[] extraMatrix;
    /**
     * Refers to the shared DEFAULT_MATRIX array itself, so writing into it changes the default
     * seen by every instance.
     */
    public float[] defaultMatrix = ConstantValues.DEFAULT_MATRIX;
    /**
     * Final and mutated in place, like both sizes below.
     */
    public final Viewport viewport = new Viewport();
    public final Size size = new Size();
    public final Size outputSize = new Size();
    /*** 是否翻转 ***/
    public boolean flipped;
    /*** 是否镜像 ***/
    public boolean mirrored;

    public TextureInputData() {}
}
