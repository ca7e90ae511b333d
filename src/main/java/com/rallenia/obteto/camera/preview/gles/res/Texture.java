/*
 * Holds one GL texture id and the size it was allocated at; TextureFactory builds these, and Fbo
 * attaches them and may release them.
 */
package com.rallenia.obteto.camera.preview.gles.res;

import android.opengl.GLES20;

import com.rallenia.obteto.camera.core.util.Logger;

public class Texture {
    /**
     * A one-element array so it can go straight to glDeleteTextures; release sets it to null,
     * which isValid reads as released and which makes getId throw NullPointerException.
     */
    public int[] ids;
    public int width;
    public int height;

    public Texture(int id, int width, int height) {
        this.ids = new int[1];
        this.ids[0] = id;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return ids[0];
    }

    /** The name its engine callers use for getId. */
    public int getTextureId() {
        return getId();
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        return ids != null;
    }

    public void release() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("Texture", "release thread name:" + Thread.currentThread().getName() + " this:" + this);
        }
        // A second release skips the GL delete and only logs the error.
        if (isValid()) {
            synchronized (EglResGlobalConstants.LOCK) {
                GLES20.glDeleteTextures(ids.length, ids, 0);
            }
            ids = null;
        } else if (Logger.isEnabled()) {
            Logger.logAlways("Texture", "error! it has been released thread name:" + Thread.currentThread().getName() + " this:" + this);
        }
    }
}
