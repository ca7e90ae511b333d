/*
 * Posts the prepared publish data over the event bus and clears the user's editor cache when a
 * user id exists. It then calls the fragment's callCloseIfDemoApp.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.PublishData
import com.ralvifen.common.event.PublishDataEvent
import com.ralvifen.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus

internal class PublishShortVideoCallback(private val data: PublishData,
                                         private val fragment: EditPictureFragment) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(PublishDataEvent(data))
        fragment.userId?.let { userId -> EditorDBHelper.removeCache(userId) }
        fragment.callCloseIfDemoApp()
    }
}
