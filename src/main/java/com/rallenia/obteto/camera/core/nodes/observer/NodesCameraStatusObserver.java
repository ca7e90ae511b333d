package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.preview.arch.annotation.CameraThread;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;

/**
 * Camera and render state callbacks; each must run quickly on the thread named by its annotation.
 */
public interface NodesCameraStatusObserver extends NodesObserver {

    /**
     * [关键回调] 相机成功打开
     *
     * @param camera     当前相机
     * @param cameraInfo 当前相机信息
     */
    @CameraThread
    void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo);

    /**
     * [SDK回调] 相机开启失败
     */
    void onCameraOpenFailed(String cameraId);

    /**
     * [关键回调] [ 相机 ] Start Preview前触发
     */
    @CameraThread
    void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo);

    /**
     * [关键回调] [ 相机 ] Start Preview后触发
     */
    @CameraThread
    void afterCameraStartPreview();

    /**
     * [关键回调] [ 相机 ] Stop Preview前回调
     */
    @CameraThread
    void beforeCameraStopPreview();

    /**
     * [关键回调] [ 相机 ] Stop Preview后回调
     */
    @CameraThread
    void afterCameraStopPreview();

    /**
     * [关键回调] [ 相机 ] 已关闭回调
     */
    @CameraThread
    void onCameraClosed();

    /**
     * [关键回调] 相机GL捕获前准备接口
     */
    void beforeCaptureFrame();

    /**
     * [关键回调] 相机GL捕获完毕回调
     */
    @RenderThread
    void afterCaptureFrame();

    /**
     * [关键回调] 渲染帧回调第一帧后触发
     */
    @RenderThread
    void onFirstFrameAvailable();

    /**
     * [SDK 回调] SDK内置错误相关回调接口
     */
    void onCameraError(String error);

    /**
     * 预览尺寸比例变换前回调
     *
     * @param oldAspectRatio
     * @param newAspectRatio
     */
    @AnyThread
    void beforeAspectRatioChanged(@NonNull BaseCamera.AspectRatio oldAspectRatio, @NonNull BaseCamera.AspectRatio newAspectRatio);

    /**
     * 预览尺寸比例变换后回调
     *
     * @param aspectRatio
     */
    @RenderThread
    void afterAspectRatioChanged(@NonNull BaseCamera.AspectRatio aspectRatio);

    /**
     * 切换摄像头前调用
     */
    void beforeSwitchCamera();

    /**
     * 切换摄像头后调用
     */
    @CameraThread
    void afterSwitchCamera();

}
