package com.rallenia.obteto.camera.preview.arch;

import com.rallenia.obteto.camera.preview.util.GLUtils;

import java.nio.FloatBuffer;

/**
 * Written from its callers (no copy in the tree): the render engine's shared quad coordinates and
 * 4x4 matrices (column-major, as glUniformMatrix4fv takes them). The quad runs bottom-left,
 * bottom-right, top-left, top-right (as WaterMarkSprite's comment says), drawn as a triangle strip;
 * texture coordinates run the same corners over 0..1. Rotation matrices turn about the z axis by
 * the angle in their name; the flip and mirror matrices turn the texture's v or u axis over around
 * its centre. Callers must not write into these arrays.
 */
public final class ConstantValues {

    private ConstantValues() {
    }

    public static final float[] VERTEX_COORDS = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    public static final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };

    public static final FloatBuffer VERTEX_BUFFER = GLUtils.toFloatBuffer(VERTEX_COORDS);
    public static final FloatBuffer TEXTURE_BUFFER = GLUtils.toFloatBuffer(TEXTURE_COORDS);
    public static final FloatBuffer TEXTURE_COORD_BUFFER = TEXTURE_BUFFER;
    public static final FloatBuffer DEFAULT_COORDS = VERTEX_BUFFER;
    public static final FloatBuffer vertexBuffer = VERTEX_BUFFER;
    public static final FloatBuffer textureCoordBuffer = TEXTURE_BUFFER;

    public static final float[] IDENTITY_MAT_2x2 = {
            1f, 0f,
            0f, 1f,
    };

    public static final float[] IDENTITY_MAT_4x4 = identity();

    public static final float[] DEFAULT_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] DEFAULT_TEXTURE_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] DEFAULT_MVP_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] DEFAULT_ROTATION_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] VERTEX_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] TEXTURE_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] FBO_MVP_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] WATER_MARK_MVP_MATRIX = IDENTITY_MAT_4x4;
    public static final float[] identityMatrix = IDENTITY_MAT_4x4;
    public static final float[] projectionMatrix = IDENTITY_MAT_4x4;

    /** v -> 1 - v: the texture upside down (an FBO's rows run bottom-up). */
    public static final float[] FLIP_TEXTURE_MATRIX = {
            1f, 0f, 0f, 0f,
            0f, -1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 1f, 0f, 1f,
    };
    public static final float[] flipMatrix = FLIP_TEXTURE_MATRIX;

    /** u -> 1 - u: the front camera's mirror image. */
    public static final float[] MIRRORED_TEXTURE_MATRIX = {
            -1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            1f, 0f, 0f, 1f,
    };

    public static final float[] ROTATION_0_MATRIX = rotation(0);
    public static final float[] ROTATION_90_MATRIX = rotation(90);
    public static final float[] ROTATION_180_MATRIX = rotation(180);
    public static final float[] ROTATION_270_MATRIX = rotation(270);
    /** Indexed by rotation / 90. */
    public static final float[][] ROTATION_MATRICES = {
            ROTATION_0_MATRIX, ROTATION_90_MATRIX, ROTATION_180_MATRIX, ROTATION_270_MATRIX
    };

    public static final float[] FRAME_MATRIX_0 = ROTATION_0_MATRIX;
    public static final float[] FRAME_MATRIX_90 = ROTATION_90_MATRIX;
    public static final float[] FRAME_MATRIX_180 = ROTATION_180_MATRIX;
    public static final float[] FRAME_MATRIX_270 = ROTATION_270_MATRIX;

    public static final float[] ORIENTATION_MATRIX_0 = ROTATION_0_MATRIX;
    public static final float[] ORIENTATION_MATRIX_90 = ROTATION_90_MATRIX;
    public static final float[] ORIENTATION_MATRIX_180 = ROTATION_180_MATRIX;
    public static final float[] ORIENTATION_MATRIX_270 = ROTATION_270_MATRIX;

    private static float[] identity() {
        return new float[]{
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f,
        };
    }

    /** A turn about z by a multiple of 90 degrees (exact 0/1/-1 entries). */
    private static float[] rotation(int degrees) {
        float cos;
        float sin;
        switch (degrees) {
            case 90: cos = 0f; sin = 1f; break;
            case 180: cos = -1f; sin = 0f; break;
            case 270: cos = 0f; sin = -1f; break;
            default: cos = 1f; sin = 0f; break;
        }
        return new float[]{
                cos, sin, 0f, 0f,
                -sin, cos, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f,
        };
    }
}
