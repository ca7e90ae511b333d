package com.rallenia.obteto.camera.core.nodes.observer;

import android.graphics.RectF;

import androidx.annotation.RestrictTo;

/**
 * Kit库内部接收节点
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CameraNodesSurfaceStatusObserver extends NodesDisplayRectObserver {

    /**
     * 纹理上的有效区域变化时回调
     *
     * @param rectF 有效区域
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    void onValidRectOnTextureChange(RectF rectF);

}
