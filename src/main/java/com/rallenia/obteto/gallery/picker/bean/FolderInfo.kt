/*
 * Holds one media folder's name, path, photo list and selected flag. clone copies each field into
 * a new FolderInfo and wraps the photos in a new LinkedList, so adding or removing photos on the
 * copy leaves the original list as it was. equals matches folders by path, ignoring case.
 */
package com.rallenia.obteto.gallery.picker.bean

import com.rallenia.obteto.common.bean.PhotoInfo

import java.util.LinkedList

/***
 * describe : 某个目录的图片集合实体类
 */
class FolderInfo {
    var folderName: String? = null
    var folderPath: String? = null
    var photoInfoList: LinkedList<PhotoInfo>? = null
    //是否选中
    var isSelected = false

    fun clone(): FolderInfo {
        val folderInfo = FolderInfo()
        folderInfo.folderName = this.folderName
        folderInfo.folderPath = this.folderPath
        if (this.photoInfoList != null)
            folderInfo.photoInfoList = LinkedList(this.photoInfoList)
        folderInfo.isSelected = this.isSelected
        return folderInfo
    }

    override fun equals(other: Any?): Boolean {
        return try {
            val folder = other as FolderInfo
            // A null folderPath makes this equal to nothing, not even the same object.
            folderPath?.equals(folder.folderPath, ignoreCase = true) ?: false
        } catch (e: ClassCastException) {
            e.printStackTrace()
            super.equals(other)
        }

    }
}
