/*
 * Holds the loaded list items for one type id, with its current page.
 */
package com.ralvifen.local.photostudio.model

class PhotoStudioTemplateListCacheModel {
    var typeId = 0

    var dataList: ArrayList<PhotoStudioDetailListModel.DataDTO> = ArrayList()

    var page = 1
}
