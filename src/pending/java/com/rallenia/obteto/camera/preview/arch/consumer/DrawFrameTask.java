package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;

/**
 * Runs one frame draw; every early exit still reports the container through the owner so it is not
 * left unhandled.
 */
class DrawFrameTask implements Runnable{

    public final CameraConsumer owner;
    public final StageDataContainer container;

    public DrawFrameTask(CameraConsumer owner,StageDataContainer container){
        this.owner=owner;
        this.container=container;
    }

    @Override
    public void run() {
        container.timeCollector.startProcess("render_total");
        // Frames arriving before preparation ends or during stop are returned without drawing.
        if(!CameraConsumer.getState(owner).equals(RenderPartnerState.STATE_PREPARE_FINISH)||CameraConsumer.isStopping(owner)){
            CameraConsumer.handleMessageStaticAlt(owner,-1, container,null);
            return;
        }
        // Without a usable EGL core drawing is impossible; the engine state is included in the
        // message for diagnosis.
        if(!CameraConsumer.getEngineProvider(owner).checkEglCoreAvailable()){
            CameraConsumer.handleMessageStatic(owner,-1, container, "consumer draw frame but engine state is " + CameraConsumer.getEngineProviderRef(owner).getEngineState());
            return;
        }
        CameraConsumer.processFrameStatic(owner,container);
    }
}
