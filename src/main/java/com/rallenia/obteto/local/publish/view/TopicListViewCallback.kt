/*
 * Notifications for showing the topic list and for collapsing it, with an optional padding value.
 */
package com.rallenia.obteto.local.publish.view

interface TopicListViewCallback {
    fun onCollapseTopicListView(originalPadding: Int? = 0)
    fun onShowTopicListView()
}
