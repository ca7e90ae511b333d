/*
 * Posts the published data as a PublishDataEvent on the default EventBus, clears the editor cache
 * when a user id exists, then calls callCloseIfDemoApp.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.event.PublishData
import com.ralvifen.common.event.PublishDataEvent
import com.ralvifen.editor.db.EditorDBHelper
import org.greenrobot.eventbus.EventBus

class PublishToServerCallback(
    private val data: PublishData,
    private val fragment: EditPictureFragment
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(PublishDataEvent(this.data))
        this.fragment.getUserId()?.let {
            EditorDBHelper.removeCache(it)
        }
        this.fragment.callCloseIfDemoApp()
    }
}
