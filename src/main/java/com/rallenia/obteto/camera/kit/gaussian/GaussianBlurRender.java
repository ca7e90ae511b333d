/*
 * Runs each camera frame through a Gaussian blur into an offscreen framebuffer and keeps that
 * blurred frame ready as a bitmap for the preview cover. render draws the blur but passes the
 * input texture on unchanged, so the blurred image stays in the FBO until the cover is about to
 * show. onBeforeShowPreviewCover then posts refreshCoverBitmap to the GL thread and blocks its
 * caller for up to 150 ms on coverLock while the FBO is read back and set on the layout. The
 * engine callbacks create the blur program before the engine prepares, and before it stops they
 * save a last readback and free the program and the FBO.
 */
package com.rallenia.obteto.camera.kit.gaussian;

import android.graphics.Bitmap;

import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesPreviewCoverObserver;
import com.rallenia.obteto.camera.preview.arch.ConstantValues;
import com.rallenia.obteto.camera.preview.arch.consumer.RendererManager;
import com.rallenia.obteto.camera.preview.arch.eglengine.EglEngineListener;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraRenderManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;
import com.rallenia.obteto.camera.preview.gles.res.FboFactory;
import com.rallenia.obteto.camera.preview.util.GLUtils;
import com.rallenia.obteto.common.utils.Logger;

public class GaussianBlurRender implements RendererManager.Renderer, EglEngineListener,
        NodesPreviewCoverObserver
{
    public CameraLayout cameraLayout;
    /**
     * Last blurred frame read back from the FBO; it survives engine stop, so a cover can still be
     * set when no FBO exists, and is recycled only in onDestroy.
     */
    public Bitmap coverBitmap;
    public GaussianBlurProgram blurProgram;
    public Fbo fbo;
    public final EglEngineProvider eglEngineProvider;
    public NodesServer nodesServer;
    public final Object coverLock = new Object();

    public GaussianBlurRender(CameraRenderManager renderManager)
    {
        eglEngineProvider = renderManager.engine.getRenderEngineProvider();
        eglEngineProvider.addEngineListener(this);
    }

    @Override
    public void bindServer(NodesServer server)
    {
        nodesServer = server;
    }

    public void setCameraLayout(CameraLayout cameraLayout)
    {
        this.cameraLayout = cameraLayout;
    }

    @Override
    public String getCurrentTag()
    {
        return getRendererName();
    }

    @Override
    public NodesServer getNodesServer()
    {
        return nodesServer;
    }

    @Override
    public String getRendererName()
    {
        return "GaussianBlur";
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    @Override
    public void onAfterHidePreviewCover()
    {
        Logger.d("GaussianBlurRender", "onAfterHidePreviewCover");
        // Clears only the layout's cover; coverBitmap itself is kept for the next show.
        cameraLayout.setCoverBitmap(null);
    }

    @Override
    public void onBeforeShowPreviewCover()
    {
        Logger.d("GaussianBlurRender", "onBeforeShowPreviewCover");
        // Without a handler the readback is not posted, and the wait below simply times out after
        // 150 ms.
        if (eglEngineProvider != null && eglEngineProvider.getHandler() != null)
        {
            eglEngineProvider.postOnThread(this::refreshCoverBitmap);
        }

        // Wait briefly for the GL thread to produce the cover bitmap
        synchronized (coverLock)
        {
            long start = System.currentTimeMillis();
            try
            {
                coverLock.wait(150);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            Logger.d("GaussianBlurRender", "lock time:" + (System.currentTimeMillis() - start));
        }
    }

    public void onDestroy()
    {
        Logger.d("GaussianBlurRender", "onDestroy");
        if (coverBitmap != null && !coverBitmap.isRecycled())
        {
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    @Override
    public void onEnginePrepareAfter(EglCore eglCore)
    {
    }

    @Override
    public void onEnginePrepareBefore()
    {
        Logger.d("GaussianBlurRender", "onEnginePrepareBefore");
        // The program and its radius are rebuilt on each engine prepare, because
        // onEngineStopBefore releases them.
        blurProgram = new GaussianBlurProgram();
        blurProgram.setGaussianBlurRadius(15f);
    }

    @Override
    public void onEngineStopBefore()
    {
        Logger.d("GaussianBlurRender", "onEngineStopBefore");
        // Reads the last blurred frame back while the EGL core is still usable and before the FBO
        // is released below, so a cover exists after the engine stops.
        if (eglEngineProvider.checkEglCoreAvailable())
        {
            if (fbo != null)
            {
                coverBitmap = GLUtils.readFramebufferBitmap(fbo.getId(), fbo.getWidth(), fbo.getHeight());
            }
        }

        if (blurProgram != null)
        {
            blurProgram.release();
            blurProgram = null;
        }

        if (fbo != null)
        {
            fbo.release();
            fbo = null;
        }
    }

    @Override
    public int render(int target, int viewPort, int inputTexture, int textureType,
                      int frameWidth, int frameHeight)
    {
        // Reallocates the FBO whenever the frame size changes. For example, going from 1280x720 to
        // 1920x1080 releases the old FBO and creates a 1920x1080 one; an unchanged size reuses the
        // existing FBO.
        if (fbo == null || fbo.getWidth() != frameWidth || fbo.getHeight() != frameHeight)
        {
            if (fbo != null)
            {
                fbo.release();
            }
            fbo = FboFactory.create(frameWidth, frameHeight);
            Logger.d("GaussianBlurRender", "create gaussian blur fbo:" + fbo.getId()
                    + " width:" + frameWidth + " height:" + frameHeight);
        }

        // Blurs inputTexture into the FBO at full frame size, using the shared vertex and texture
        // coordinates and matrices.
        blurProgram.draw(GLUtils.toFloatBuffer(ConstantValues.VERTEX_COORDS),
                GLUtils.toFloatBuffer(ConstantValues.TEXTURE_COORDS),
                inputTexture, frameWidth, frameHeight,
                fbo.getId(), frameWidth, frameHeight,
                ConstantValues.VERTEX_MATRIX, ConstantValues.TEXTURE_MATRIX);

        // The blurred result is not passed down the chain; the next renderer receives the
        // untouched camera texture.
        return inputTexture;
    }

    public final void refreshCoverBitmap()
    {
        // Reads back only when an EGL core is available and an FBO exists; otherwise the layout
        // gets the bitmap saved at engine stop, or null.
        if (eglEngineProvider.checkEglCoreAvailable())
        {
            if (fbo != null)
            {
                coverBitmap = GLUtils.readFramebufferBitmap(fbo.getId(), fbo.getWidth(), fbo.getHeight());
            }
        }
        cameraLayout.setCoverBitmap(coverBitmap);
        // Wakes the thread blocked in onBeforeShowPreviewCover once the layout has the bitmap.
        synchronized (coverLock)
        {
            coverLock.notifyAll();
        }
    }
}
