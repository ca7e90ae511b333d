package com.rallenia.obteto.camera.preview.arch;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.FboFactory;
import com.rallenia.obteto.camera.preview.util.GLUtils;

/**
 * Written from its callers (no copy in the tree): CameraConsumer's frame capture on the GL thread.
 * captureFbo copies the configured FBO into a new FBO of the same size through the program it was
 * made with; captureBitmap reads the configured FBO's pixels into a bitmap. Config names the FBO
 * and whether the caller asked for a clipped copy; no clip region reaches it, so a clipped copy
 * is the whole frame.
 */
public class ImageCapture {

    public static class Config {
        public boolean clip;
        public Fbo fbo;
    }

    private final TextureProgram program;

    public ImageCapture(TextureProgram program) {
        this.program = program;
    }

    public Fbo captureFbo(Config config) {
        Fbo source = config.fbo;
        Fbo copy = FboFactory.create(source.getWidth(), source.getHeight());
        GLES20.glViewport(0, 0, source.getWidth(), source.getHeight());
        program.draw(ConstantValues.VERTEX_BUFFER, ConstantValues.TEXTURE_BUFFER,
                new int[]{source.getTexture().getId()}, GLES20.GL_TEXTURE_2D, copy.getFramebufferId(),
                ConstantValues.DEFAULT_MVP_MATRIX, ConstantValues.DEFAULT_TEXTURE_MATRIX);
        return copy;
    }

    public Bitmap captureBitmap(Config config) {
        Fbo source = config.fbo;
        return GLUtils.readFramebufferBitmap(source.getFramebufferId(), source.getWidth(), source.getHeight());
    }
}
