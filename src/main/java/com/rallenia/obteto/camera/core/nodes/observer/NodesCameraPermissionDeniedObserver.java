/*
 * Observer told when security programs deny camera permission, either with the non-null list of
 * programs found or with no list when they are unknown.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

import java.util.List;

/**
 * NodesServer.addNode places implementers in its observers list.
 */
public interface NodesCameraPermissionDeniedObserver extends NodesObserver {
    /**
     * 当前安全程序禁止相机权限
     *
     * @param programList 禁止权限程序列表
     */
    void onCameraPermissionDeniedBySecurityPrograms(@NonNull List<BaseCamera.SecurityProgram> programList);
    /**
     * 未知安全程序禁止相机权限
     */
    void onCameraPermissionDeniedByUnknownSecurityPrograms();
}
