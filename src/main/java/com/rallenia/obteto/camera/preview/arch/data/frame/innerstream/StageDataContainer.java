/*
 * Groups everything one frame carries through the stages: input data, frame data, timing
 * collector, FBO and draw scene.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame.innerstream;

import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;
import com.rallenia.obteto.camera.preview.gles.res.Fbo;

public class StageDataContainer {

    public final InputStageData inputData = new InputStageData();
    public final StageFrameData frameData = new StageFrameData();
    public final TimeConsumingCollector timeCollector = new TimeConsumingCollector();
    public Fbo fbo;
    public DrawScene drawScene = new DrawScene();

    public void reset() {
        // clear only empties the collector while TimeConsumingCollector.enabled is true.
        timeCollector.clear();
        inputData.reset();
        // fbo and drawScene are not touched by reset.
        frameData.reset();
    }
}
