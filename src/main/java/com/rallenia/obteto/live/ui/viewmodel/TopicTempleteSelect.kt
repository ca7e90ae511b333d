package com.rallenia.obteto.live.ui.viewmodel

/**
 * Fields are mutable so selected can be toggled in place; the defaults give an unselected entry of
 * type 0.
 */
data class TopicTempleteSelect(
    var topicTemplateType: Int = 0, // Template Type
    var topicNameKey: String = "", // Name key
    var selected: Boolean = false, // Whether currently selected
)
