/*
 * Wraps one GL framebuffer id and the texture attached as its color target. FboFactory makes the
 * id and supplies the texture, and attachTexture binds the framebuffer, attaches the texture and
 * checks completeness. Teardown comes in three strengths: release deletes the framebuffer and the
 * texture, deleteFramebuffer deletes only the framebuffer, and reset forgets both without any GL
 * call. An id of 0 marks a framebuffer that was deleted or dropped.
 */
package com.rallenia.obteto.camera.preview.gles.res;

import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;

public class Fbo {
    public int framebufferId;
    public Texture texture;

    public Fbo(int framebufferId) {
        this.framebufferId = framebufferId;
    }

    /**
     * texture 作为framebuffer的颜色附件，依附到该framebuffer上
     */
    public boolean attachTexture(Texture texture) {
        // Stored before binding, so the texture stays referenced even when the completeness check
        // below fails.
        this.texture = texture;
        synchronized (EglResGlobalConstants.LOCK) {
            // Leaves this framebuffer bound on the current context, so later draws target it until
            // something else is bound.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, texture.getId(), 0);
        }

        // 保证当前的framebuffer可用
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // The status reflects the framebuffer bound on this thread's context, which is the one
        // bound just above; the check runs outside the lock.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            if (Logger.isEnabled()) {
                Logger.logAlways("Fbo", "frame buffer status:" + status + " thread name:" +
                        Thread.currentThread().getName() + " this:" + this);
            }
            return false;
        }
        return true;
    }

    public void detachTexture() {
        texture = null;
    }


    public Texture getTexture() {
        return texture;
    }

    public int getTextureHeight() {
        // 0 when no texture is attached, as after detachTexture, reset or release.
        return texture != null ? texture.getHeight() : 0;
    }

    public int getTextureWidth() {
        return texture != null ? texture.getWidth() : 0;
    }

    public int getFramebufferId() {
        return framebufferId;
    }

    // The engine's callers name these members so (getId, getFrameBufferId, getWidth, getHeight,
    // deleteFramebuffer, reset): they answer the framebuffer and its texture's size, delete the
    // framebuffer alone (the texture stays with its owner) and drop the texture reference.
    public int getId() {
        return framebufferId;
    }

    public int getFrameBufferId() {
        return framebufferId;
    }

    public int getWidth() {
        return getTextureWidth();
    }

    public int getHeight() {
        return getTextureHeight();
    }

    public void deleteFramebuffer() {
        // A zero id is skipped, so repeated calls delete the framebuffer only once.
        if (framebufferId != 0) {
            int[] ids = {framebufferId};
            synchronized (EglResGlobalConstants.LOCK) {
                GLES20.glDeleteFramebuffers(ids.length, ids, 0);
            }
            framebufferId = 0;
        }
    }

    public void reset() {
        // Drops both ids without GL deletes, so the GL objects remain unless deleted elsewhere.
        framebufferId = 0;
        texture = null;
    }

    /**
     * 回收framebuffer 和 其依附的纹理
     */
    public void release() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("Fbo", "release：" + framebufferId + " thread name:" +
                    Thread.currentThread().getName() + " this:" + this);
        }

        // Unlike deleteFramebuffer, a second release is logged as an error.
        if (framebufferId != 0) {
            int[] ids = {framebufferId};
            synchronized (EglResGlobalConstants.LOCK) {
                GLES20.glDeleteFramebuffers(ids.length, ids, 0);
            }
            framebufferId = 0;
        } else if (Logger.isEnabled()) {
            Logger.logAlways("Fbo", "error! it has been released thread name:" + Thread.currentThread().getName() + " this:" + this);
        }

        // The attached texture is released too, so if its maker also releases it, Texture.release
        // logs a double release.
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }
}
