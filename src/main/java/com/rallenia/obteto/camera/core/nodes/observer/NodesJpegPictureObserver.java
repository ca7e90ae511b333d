package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * JPEG capture events; the shutter callback order is not fixed.
 */
public interface NodesJpegPictureObserver extends NodesObserver {
    /**
     * 开始拍照前调用
     *
     * @param camera 当前相机
     */
    void beforeTakePicture(@NonNull BaseCamera camera);

    /**
     * 拍照后调用
     *
     * @param camera 当前相机
     */
    void afterTakePicture(@NonNull BaseCamera camera);

    /**
     * 回调jpeg图片数据
     * 与{@link NodesCameraShutterObserver#onShutter()}的先后不固定
     *
     * @param camera      当前相机
     * @param pictureInfo 数据
     */
    void onJpegPictureTaken(@NonNull BaseCamera camera, BaseCamera.PictureInfo pictureInfo);

    /**
     * 拍照失败
     *
     * @param camera
     */
    void onTakePictureFailed(@NonNull BaseCamera camera);
}
