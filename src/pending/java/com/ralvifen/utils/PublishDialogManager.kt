/*
 * Decides whether a pending publish or a cached edit should interrupt the user, and shows a dialog
 * on the top activity when it should. checkInterrupt runs the publish check when cached publish
 * data exists and no task is running. That check compares the draft's createTime with server time;
 * past the limit it shows a timeout notice and resumes the cached publish. Otherwise the edit
 * check reads the media service's cache status and, with no task running, shows either the timeout
 * notice or an edit-or-discard prompt. The result is true only when a dialog was shown.
 */
package com.ralvifen.utils

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.CacheStatus
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.HandleShortcutActivity
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.rallenia.obteto.R

import unnamed.MediaAbilityService
import unnamed.ServiceLocator

import utils.AppStateObservable

object PublishDialogManager {
    /**
     * Compared against serverTime - createTime in checkPublishInterrupt; 15 * 60 gives 900.
     */
    const val DRAFTS_PAST_DUE_TIME = 15 * 60 //15 min
    private fun checkEditInterrupt(): Boolean {
        val cacheStatus =
            (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.getCacheStatus()
                ?: return false
        // When the service is missing there is no cache status to check, so nothing interrupts.
        val status = CacheStatus.valueOf(cacheStatus)
        val activity = AppStateObservable.instance.getTopActivity()
        // A dialog is only considered when getTaskState returns null; with any running task this
        // check returns false.
        val taskState = PublishManager.instance.getTaskState()
        if (taskState == null) {
            when (status) {
                CacheStatus.STATUS_CACHE_TIMEOUT -> {
                    // The top activity is cast to FragmentActivity so the dialog can use its
                    // supportFragmentManager.
                    createTimeOutDialog(activity as FragmentActivity)
                    return true
                }
                CacheStatus.STATUS_CACHE_VALID -> {
                    createEditedDialog(activity as FragmentActivity)
                    return true
                }
                else -> {
                }
            }
        }
        return false
    }

    private fun checkPublishInterrupt(publishData: PublishData): Boolean {
        val activity = AppStateObservable.instance.getTopActivity()
        // While the top activity is a HandleShortcutActivity, no timeout dialog is shown and
        // checkInterrupt reports no interrupt.
        if (activity is HandleShortcutActivity) return false
        val creteTime = publishData.createTime
        val serverTime = GlobalSettingService.instance.getServerTime()
        // Example: createTime 1000 and server time 1901 give 901 > 900, so the dialog shows;
        // server time 1900 gives exactly 900, which is not greater, so nothing shows.
        if (serverTime - creteTime > DRAFTS_PAST_DUE_TIME) {
            createTimeOutDialog(activity as FragmentActivity)
            // After the timeout notice is shown, the cached publish is handed back to
            // PublishManager through resumeCachedPublish.
            PublishManager.instance.resumeCachedPublish()
            return true
        }
        return false
    }

    private fun createEditedDialog(activity: FragmentActivity) {
        // The dialog cannot be cancelled and has no cancel view, so the user must choose discard
        // or edit.
        SystemDialog.create(activity.supportFragmentManager)
            .setTitle(YacBaseApplication.context.getString(R.string.content_shoting_edit_edit_pupup_title))
            .setNegative(YacBaseApplication.context.getString(R.string.content_shoting_edit_discard_popup_discard))
            .setPositive(YacBaseApplication.context.getString(R.string.content_shoting_edit_edit_pupup_edit))
            .setCanCancelable(false)
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(object : OnDialogNegativeListener {
                // Discard clears the media service's cache, so a later edit check has nothing to
                // offer.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.clearCache()
                }
            }).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    //Check Status again
                    val cacheStatus =
                        (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.getCacheStatus()
                            ?: ""
                    // The status is read again at click time because the cache may have changed
                    // while the dialog was open; anything but valid falls back to the timeout
                    // notice.
                    if (CacheStatus.valueOf(cacheStatus) != CacheStatus.STATUS_CACHE_VALID) {
                        createTimeOutDialog(activity)
                        return
                    }
                    (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.let {
                        val bundle = Bundle()
                        // The edit action is started with from_where set to 1.
                        bundle.putInt("from_where", 1)
                        it.startAction("edit_public_picture", bundle)
                    }
                }
            })
            .show(activity)
    }

    internal fun createTimeOutDialog(activity: FragmentActivity) {
        // An informational notice: the negative text is empty, only the positive text is set, and
        // no listener is attached.
        SystemDialog.create(activity.supportFragmentManager)
            .setTitle(YacBaseApplication.context.getString(R.string.content_shoting_time_pupup_title))
            .setContent(YacBaseApplication.context.getString(R.string.content_shoting_time_pupup_text))
            .setNegative("")
            .setPositive(YacBaseApplication.context.getString(R.string.content_shoting_time_pupup_gotit))
            .setCanCancelable(false)
            .showCancelView(false)
            .show(activity)
    }


    fun checkInterrupt(): Boolean {
        val cachedPublishData = PublishManager.instance.getCachedPublishData()
        // The edit check is the fallback both when there is no cached publish and when a task is
        // running; in the running case it also returns false.
        return if (cachedPublishData != null && PublishManager.instance.getTaskState() == null) {
            checkPublishInterrupt(cachedPublishData)
        } else {
            checkEditInterrupt()
        }
    }
}
