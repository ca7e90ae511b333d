/*
 * Library-internal observer of size changes: the scaled preview size, the preview size and the
 * picture size, each passed as a BaseCamera size type.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * KIT 库内部使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface InternalNodesSizeChangedObserver extends NodesObserver {

    /**
     * Unlike the other two callbacks, this size argument carries no NonNull annotation.
     */
    void onScaledPreviewSizeChange(BaseCamera.Size scaledPreviewSize);

    void onPreviewSizeChanged(@NonNull BaseCamera.PreviewSize size);

    void onPictureSizeChanged(@NonNull BaseCamera.PictureSize size);
}
