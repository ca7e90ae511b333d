/*
 * Helpers for OpenGL ES 2.0 calls on the current context: generating and configuring textures,
 * building framebuffers with texture attachments, compiling and linking shader programs, and
 * reading pixels into a Bitmap. All texture helpers funnel into createTextures, and createProgram
 * relies on compileShader, with 0 meaning failure throughout.
 */
package com.rallenia.obteto.camera.preview.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLUtils {

    public static void createTexture2D(int[] textureIds) {
        createTextures(textureIds, 3553, 33071, 9729);
    }

    /**
     * Gives each generated texture width by height storage with null data, so its contents are
     * undefined until drawn into; the last texture stays bound.
     */
    public static void allocateTextures(int[] textureIds, int width, int height) {
        createTexture2D(textureIds);
        for (int i = 0; i < textureIds.length; i++) {
            GLES20.glBindTexture(3553, textureIds[i]);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        }
    }

    /**
     * Same setup as createTexture2D but with a different texture target, so these textures must be
     * bound with that target.
     */
    public static void createExternalTextures(int[] textureIds) {
        createTextures(textureIds, 36197, 33071, 9729);
    }

    /**
     * renderTexture must hold at least framebuffer.length entries; one texture is generated per
     * renderTexture slot and attached to the framebuffer of the same index.
     */
    public static void createFramebuffers(int[] framebuffer, int[] renderTexture, int width, int height) {
        createTexture2D(renderTexture);
        GLES20.glGenFramebuffers(framebuffer.length, framebuffer, 0);
        for (int i = 0; i < framebuffer.length; i++) {
            GLES20.glBindTexture(3553, renderTexture[i]);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
            GLES20.glBindFramebuffer(36160, framebuffer[i]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderTexture[i], 0);
            // Logs the GL error code on every pass, even when it is zero; a framebuffer status
            // other than the expected one is only logged, not returned.
            Logger.logIfEnabled("GLUtils", "initFBO error status: " + GLES20.glGetError());
            int status = GLES20.glCheckFramebufferStatus(36160);
            if (status != 36053) {
                Logger.logErrorIfEnabled("GLUtils", "initFBO failed, status: " + status, null);
            }
        }
    }

    /**
     * Four bytes per float in native byte order, which GL expects; e.g. 8 floats take 32 bytes.
     * Rewinding to position 0 lets the reader start at the first value.
     */
    public static FloatBuffer toFloatBuffer(float[] value) {
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(value.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(value);
        floatBuffer.position(0);
        return floatBuffer;
    }

    /**
     * Returns 0 if either shader fails to compile or linking fails; the vertex shader is deleted
     * when only the fragment shader fails.
     */
    public static int createProgram(String vertexShader, String fragmentShader) {
        int vertexShaderId = compileShader(35633, vertexShader);
        if (vertexShaderId == 0) {
            return 0;
        }

        int fragmentShaderId = compileShader(35632, fragmentShader);
        if (fragmentShaderId == 0) {
            GLES20.glDeleteShader(vertexShaderId);
            return 0;
        }

        int programId = GLES20.glCreateProgram();
        if (programId == 0) {
            Logger.logErrorIfEnabled("GLUtils", "Could not create program", null);
        }

        GLES20.glAttachShader(programId, vertexShaderId);
        GLES20.glAttachShader(programId, fragmentShaderId);
        GLES20.glLinkProgram(programId);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            Logger.logErrorIfEnabled("GLUtils", "Could not link program: ", null);
            Logger.logErrorIfEnabled("GLUtils", GLES20.glGetProgramInfoLog(programId), null);
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }

        // Shaders may be deleted once linked; they are freed when the program no longer uses them.
        GLES20.glDeleteShader(vertexShaderId);
        GLES20.glDeleteShader(fragmentShaderId);
        return programId;
    }

    /**
     * Sets four parameters on each texture: two to wrapMode and two to minMagFilter.
     */
    public static void createTextures(int[] textureIds, int textureTarget, int wrapMode, int minMagFilter) {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);

        for (int i = 0; i < textureIds.length; i++) {
            GLES20.glBindTexture(textureTarget, textureIds[i]);
            GLES20.glTexParameteri(textureTarget, 10242, wrapMode);
            GLES20.glTexParameteri(textureTarget, 10243, wrapMode);
            GLES20.glTexParameteri(textureTarget, 10241, minMagFilter);
            GLES20.glTexParameteri(textureTarget, 10240, minMagFilter);
        }
    }

    /**
     * Returns the shader id, or 0 after logging the info log and deleting the shader when
     * compilation failed.
     */
    public static int compileShader(int type, String shaderSource) {
        int shaderId = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shaderId, shaderSource);
        GLES20.glCompileShader(shaderId);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderId, 35713, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Logger.logErrorIfEnabled("GLUtils", "Could not compile shader " + type + ":", null);
            Logger.logErrorIfEnabled("GLUtils", " " + GLES20.glGetShaderInfoLog(shaderId), null);
            GLES20.glDeleteShader(shaderId);
            shaderId = 0;
        }
        return shaderId;
    }

    /**
     * Needs width * height * 4 bytes, e.g. 1280 by 720 needs 3,686,400; the framebuffer is left
     * bound, and rows arrive bottom row first as glReadPixels returns them.
     */
    public static Bitmap readFramebufferBitmap(int framebuffer, int width, int height) {
        Bitmap scaleBitmap = null;
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.rewind();
        buf.position(0);
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glReadPixels(0, 0, width, height, 6408, 5121, buf);
        scaleBitmap = toBitmap(buf, width, height);
        return scaleBitmap;
    }

    public static Bitmap toBitmap(Buffer buf, int width, int height) {
        Bitmap scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scaleBitmap.copyPixelsFromBuffer(buf);
        return scaleBitmap;
    }
}
