/*
 * Base for a data provider that does its work only every few detection frames, adds its result to
 * the shared detection map, then hands the frame to child providers through a lazily created
 * Detector. bindServer must run before onCameraBuild, since that callback registers the children
 * with the bound server.
 */
package com.rallenia.obteto.camera.core.nodes;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.NodesLifecycleObserver;
import com.rallenia.obteto.camera.preview.arch.DetectData;
import com.rallenia.obteto.camera.preview.arch.data.frame.DetectFrameData;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbsNodesAsyncProvider implements NodesNormalProvider,
        NodesLifecycleObserver {

    public Detector detector;
    public NodesServer server;
    public int interval;
    /**
     * Counts the calls left before process does work; resetCountdown sets it back to interval.
     */
    public int countdown;

    /**
     * Raw list; onCameraBuild casts each entry to Nodes and NodesNormalProvider, so an entry of
     * another type throws there.
     */
    public List children = new ArrayList<NodesNormalProvider>();

    public final void resetCountdown() {
        countdown = interval;
    }

    public boolean isIntervalReached() {
        return interval <= 0;
    }

    @Override
    public void bindServer(NodesServer server) {
        this.server = server;
    }

    public final void pauseDetector() {
        if (detector != null) {
            detector.pause();
        }
    }

    /**
     * 需要在该方法中重写提供数据
     *
     * @param frameData 帧数据
     * @param map       检测数据
     * @return 返回数据
     */
    public abstract Object provideData(DetectFrameData frameData,
                                       Map<String, Object> map);

    public final void resumeDetector() {
        if (detector != null) {
            detector.resume();
        }
    }

    @Override
    public void onCameraBuild(BaseCamera camera) {
        // With no server bound yet, the children are neither added nor bound.
        if (children.size() > 0 && server != null) {
            for (int i = 0, len = children.size(); i < len; i++) {
                server.addNode((Nodes) children.get(i));
                ((NodesNormalProvider) children.get(i)).bindServer(server);
            }
        }
    }

    /**
     * 普通的异步处理器，通过Detector实现异步检测
     *
     * @param detectFrameData 检测帧数据
     * @param detectData      检测数据
     */
    @Override
    public final synchronized void process(DetectFrameData detectFrameData,
                                           DetectData detectData) {
        // With interval 3 after resetCountdown, calls one and two leave 2 and 1 and return; the
        // third reaches 0 and runs, as does each later call until resetCountdown.
        if (--countdown > 0) return;
        // Throws ClassCastException unless mDetectData is a DetectedDataWrapper; the provider's
        // result goes into this same results map, which stays inside detectData when it is passed
        // on below.
        Map<String, Object> detectMap = ((Detector.DetectedDataWrapper) detectData.mDetectData).results;
        Object data = provideData(detectFrameData, detectMap);
        if (data != null) {
            detectMap.put(getProviderKey(), data);
        }
        // The Detector is built once, on the first call past the countdown, and only if children
        // exist.
        if (detector == null && children.size() > 0) {
            detector = new Detector();
            detector.setProviders(children);
        }
        if (detector != null) {
            detector.runDetection(detectFrameData, detectData);
        }
    }
}
