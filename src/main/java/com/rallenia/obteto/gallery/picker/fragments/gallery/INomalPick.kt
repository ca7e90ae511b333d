/*
 * Callbacks a gallery implements to read arguments, open the camera and deliver picks.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import com.rallenia.obteto.common.bean.PhotoInfo

interface INomalPick {
    fun galleryJumpToCamera()

    fun pickPhotoList(preViewList: List<PhotoInfo>)

    fun pickOneVideo(info: PhotoInfo?)

    fun initParams()
}
