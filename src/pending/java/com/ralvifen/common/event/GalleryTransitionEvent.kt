package com.ralvifen.common.event

/***
 * 相册页滑动页面
 * @param position Int
 */
class GalleryTransitionEvent(val position: Int,val tag :String)
