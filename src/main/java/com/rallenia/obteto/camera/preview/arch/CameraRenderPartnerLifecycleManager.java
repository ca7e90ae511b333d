/*
 * Ties the render stages to camera events: it builds the common producer and consumer around a
 * CameraInputEngine input and observes camera status. After each preview start it runs the input's
 * dispatchAlreadyPrepareFinish hook. It also holds the opened camera, so that a start or stop
 * preview requested through the pending flags can be issued once the camera opens. Most observer
 * callbacks do nothing, and it keeps no NodesServer through the observer interface.
 */
package com.rallenia.obteto.camera.preview.arch;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraInputEngine;

public class CameraRenderPartnerLifecycleManager extends CommonRenderPartnerLifecycleManager
        implements NodesCameraStatusObserver
{
    /**
     * Public flags that nothing here sets; onCameraOpenSuccess reads and clears them, and when
     * both are set start wins, leaving the stop flag for a later open.
     */
    public boolean pendingStartPreview;
    public boolean pendingStopPreview;
    /**
     * Camera from the last successful open, cleared on close; while it is null no preview call can
     * be issued.
     */
    public BaseCamera mCamera;

    public CameraRenderPartnerLifecycleManager(CAEngine engine, BaseCameraRenderManager renderManager, boolean threadFlag)
    {
        super(engine, renderManager, threadFlag, new CameraInputEngine(engine.getPrimaryEglEngineProvider(), 2));
    }


    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio aspectRatio)
    {

    }

    /**
     * Calls the input's hook directly rather than through prepare, so it fires on every preview
     * start; the cast holds because the constructor always builds a CameraInputEngine.
     */
    @Override
    public void afterCameraStartPreview()
    {
        ((CameraInputEngine) getInput()).dispatchAlreadyPrepareFinish();
    }

    @Override
    public void afterCameraStopPreview()
    {

    }

    @Override
    public void afterCaptureFrame()
    {

    }

    @Override
    public void afterSwitchCamera()
    {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio aspectRatio, BaseCamera.AspectRatio targetAspectRatio)
    {

    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo)
    {

    }

    @Override
    public void beforeCameraStopPreview()
    {

    }

    @Override
    public void beforeCaptureFrame()
    {

    }

    @Override
    public void beforeSwitchCamera()
    {

    }

    /**
     * Binding is ignored and getNodesServer reports null; the parent class gets its server through
     * setNodesServer instead.
     */
    @Override
    public void bindServer(NodesServer server)
    {

    }

    @Override
    public NodesServer getNodesServer()
    {
        return null;
    }

    @Override
    public void onCameraClosed()
    {
        mCamera = null;
    }

    @Override
    public void onCameraError(String s)
    {

    }

    @Override
    public void onCameraOpenFailed(String s)
    {

    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo)
    {
        mCamera = camera;
        // A pending start results in startPreview2 and a pending stop in stopPreview2; at most one
        // pending flag is handled per open.
        if (pendingStartPreview)
        {
            if (mCamera != null)
            {
                mCamera.startPreview2();
            }
            pendingStartPreview = false;
        }
        else if (pendingStopPreview)
        {
            if (mCamera != null)
            {
                mCamera.stopPreview2();
            }
            pendingStopPreview = false;
        }
    }

    @Override
    public void onFirstFrameAvailable()
    {

    }
}
