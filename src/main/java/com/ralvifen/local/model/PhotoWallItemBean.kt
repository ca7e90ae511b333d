/*
 * Wraps image infos; init forces the lazy list and copies data's current elements into it.
 */
package com.ralvifen.local.model

class PhotoWallItemBean(var data:ArrayList<ImageInfoBean>) {

    val arrayList:ArrayList<ImageInfoBean> by lazy {
        ArrayList<ImageInfoBean>()
    }
    init {
        arrayList.addAll(data)
    }
}
