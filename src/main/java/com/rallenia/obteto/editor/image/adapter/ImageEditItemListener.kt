/*
 * Callbacks an image-edit page sends to its host: live-photo and filter badge state, aspect ratio
 * updates, description taps and filter button animation.
 */
package com.rallenia.obteto.editor.image.adapter

interface ImageEditItemListener {

    //展示livephoto标识
    fun livePhotoViewVisibleState(isVisible: Boolean)

    //展示livephoto标识选中状态
    fun livePhotoViewSelectState(isSelected: Boolean)

    //展示filter标识
    fun filterViewVisibleState(isVisible: Boolean)

    //展示filter标识选中状态
    fun filterSelectState(isSelected: Boolean)


    //需要更新imageview宽高比例
    fun updateIvRatio(ratio: Float)

    //点击图片描述
    fun imageEditDescOnclick()

    //显示滤镜按钮状态
    fun showFilterButtonAnim(isOpen: Boolean, isShowFilterPopGuide: Boolean)

}
