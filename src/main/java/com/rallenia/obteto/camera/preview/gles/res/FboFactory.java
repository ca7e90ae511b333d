/*
 * Builds framebuffers: create makes a bare id under the shared lock, and createFbo also gives it a
 * new texture of the requested size as its color attachment.
 */
package com.rallenia.obteto.camera.preview.gles.res;

import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;

public class FboFactory {
    /**
     * 创建 framebuffer,创建成功后在GPU上会对应一块新的帧缓存；
     * 接下来需要关联纹理,以获得完整的帧缓冲
     */
    public static Fbo create() {
        Logger.logIfEnabled("FboFactory", "create");
        int[] framebufferId = new int[1];
        synchronized (EglResGlobalConstants.LOCK) {
            // Needs a current GL context on this thread; the new id is written into
            // framebufferId[0].
            GLES20.glGenFramebuffers(framebufferId.length, framebufferId, 0);
        }
        Logger.logIfEnabled("FboFactory", "createFbo id:" + framebufferId[0]);
        return new Fbo(framebufferId[0]);
    }

    /** The name its engine callers use for createFbo. */
    public static Fbo create(int width, int height) {
        return createFbo(width, height);
    }

    public static Fbo createFbo(int width, int height) {
        Texture texture = TextureFactory.createTexture(width, height);
        Fbo fbo = create();
        // At most one retry is made, with a new texture, and the Fbo is returned after it whether
        // or not the second attach succeeded.
        if (!fbo.attachTexture(texture)) {
            Logger.logAlways("FboFactory", "attachTexture failed, try again");
            Texture texture2 = TextureFactory.createTexture(width, height);
            fbo.attachTexture(texture2);
        }
        return fbo;
    }

}
