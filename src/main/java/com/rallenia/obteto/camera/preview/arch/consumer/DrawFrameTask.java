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
        // CameraConsumer's own members (state, stopping, dispatchBreak, engineProvider, processFrame)
        // stand for the static accessors this task called them through.
        // Frames arriving before preparation ends or during stop are returned without drawing.
        if(!owner.state.equals(RenderPartnerState.STATE_PREPARE_FINISH)||owner.stopping){
            owner.dispatchBreak(-1, container, null);
            return;
        }
        // Without a usable EGL core drawing is impossible; the engine state is included in the
        // message for diagnosis.
        if(!owner.engineProvider.checkEglCoreAvailable()){
            owner.dispatchBreak(-1, container, "consumer draw frame but engine state is " + owner.engineProvider.getEngineState());
            return;
        }
        owner.processFrame(container);
    }
}
