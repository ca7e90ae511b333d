/*
 * Per-frame input for an InputTextureProcessor: texture ids and count, position and texture
 * matrices, vertices, viewport, output rotation, and whether the textures are OES.
 */
package com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor;

import com.rallenia.obteto.camera.preview.arch.Viewport;

import java.nio.FloatBuffer;

public class InputTextureProcessSrcData {
    /**
     * texture的数量
     */
    public int textureCount;
    /**
     * 用于纹理的openGL纹理id
     */
    public int[] textureIds;
    /**
     * 纹理的位置矩阵
     */
    public float[] mvpMatrix;
    /**
     * 纹理的纹理坐标矩阵
     */
    public float[] texMatrix;
    /**
     * 顶点坐标
     */
    public FloatBuffer vertexBuffer;

    /**
     * Final and allocated with the object, so callers update it in place instead of replacing it.
     */
    public final Viewport viewport = new Viewport();
    /**
     * 结果的旋转角度
     */
    public int rotation;
    /**
     * 输入纹理是否是OES
     */
    public boolean oesTexture;
}
