package com.rallenia.obteto.camera.core.nodes.observer;

import android.graphics.Rect;
import android.graphics.RectF;

import com.rallenia.obteto.camera.core.nodes.observer.core.CrossCameraNodes;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * Rect changes; CrossCameraNodes marks it as kept across camera instances.
 */
public interface NodesDisplayRectObserver extends NodesObserver, CrossCameraNodes {

    /**
     * 实际显示区域发生变化后回调
     *
     * @param validRect                   纹理有效区域
     * @param isValidRectWidthScaleOnly   validRect 是否仅在一个尺寸上缩放
     * @param displayRect                 实际显示区域
     * @param isDisplayRectWidthScaleOnly displayRect 是否仅在一个尺寸上缩放
     * @param textureVisibleRect          纹理可见区域
     */
    void onValidRectChange(RectF validRect, boolean isValidRectWidthScaleOnly, Rect displayRect, boolean isDisplayRectWidthScaleOnly, Rect textureVisibleRect);

}
