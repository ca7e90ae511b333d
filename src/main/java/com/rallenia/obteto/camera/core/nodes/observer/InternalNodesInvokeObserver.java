/*
 * Internal observer for camera stop preview, the end of first-frame dispatch, and the stop
 * invocations of EGL, the screen output receiver and the render partner.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * 内部接收器
 */
public interface InternalNodesInvokeObserver extends NodesObserver {
    /**
     * [关键回调] [ 相机Stop Preview ] 触发
     */
    void onCameraStopPreviewInvoke();

    /**
     * [关键回调] 渲染帧回调第一帧后触发
     */
    void onDispatchFirstFrameAvailableEnd();

    void onStopEGLInvoke();


    void onScreenOutputReceiverInvoke();

    void onStopRenderPartnerInvoke();

}
