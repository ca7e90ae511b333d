/*
 * Models one row of a multi-type filter list. The adapter reads the row's type through itemType to
 * choose a layout, and the other fields carry that row's text, selection, language or gender data.
 */
package com.rallenia.obteto.local.floating.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.local.model.AppLanguageItemModel

class FloatingFilterPopBean(
    type: Int,
    text: String? = null,
    isSelected: Boolean = false,
    languageItem: AppLanguageItemModel? = null,
    selectedGender: Int = 2
) : MultiItemEntity {

    var type: Int
    var text: String? = null
    var isSelected = false
    var languageItem: AppLanguageItemModel? = null
    var selectedGender: Int = 2
    /**
     * The constructor does not set these two feedback fields, so they stay null until assigned.
     */
    var feedbackId: String? = null
    var feedbackOtherReason: String? = null

    init {
        this.type = type
        this.text = text
        this.isSelected = isSelected
        this.languageItem = languageItem
        this.selectedGender = selectedGender
    }

    /**
     * itemType reads type each time it is accessed, so reassigning type later changes how the row
     * is classified.
     */
    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_DESC = 1
        const val TYPE_GENDER = 2
        const val TYPE_LINE = 3
        const val TYPE_LANGUAGE = 4
        const val TYPE_LANGUAGE_EDIT = 5
    }
}
