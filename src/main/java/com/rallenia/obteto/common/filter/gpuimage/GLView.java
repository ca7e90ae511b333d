package com.rallenia.obteto.common.filter.gpuimage;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import com.pribezo.gpuimage.outputs.Input;

/**
 * Written from its callers (LightEditorFragment, CustomTransition, ImageProcess's output views): the
 * GL output view the light editor's TextureView is. It reports its surface's life to a
 * SurfaceViewCallback (created, destroyed, a frame swapped to the screen) and the rect the picture
 * is shown in, which is the whole view here: the GL drawing is the device's.
 */
public abstract class GLView extends android.view.TextureView implements Input {

    public interface SurfaceViewCallback {
        void onViewCreate();

        void onViewDestroy();

        void onViewSwapToScreen();
    }

    private SurfaceViewCallback callback;

    public GLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (callback != null) callback.onViewCreate();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (callback != null) callback.onViewDestroy();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                if (callback != null) callback.onViewSwapToScreen();
            }
        });
    }

    public void setCallback(SurfaceViewCallback callback) {
        this.callback = callback;
    }

    public RectF getShowRectF() {
        return new RectF(0f, 0f, getWidth(), getHeight());
    }
}
