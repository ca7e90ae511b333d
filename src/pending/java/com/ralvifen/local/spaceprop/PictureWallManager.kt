/*
 * Runs photo-wall pasting for one conversation. openGallery checks a per-user daily quota, stores
 * the prop ids on an activity-scoped PhotoWallViewModel, subscribes this object to events and
 * opens the gallery, limited to the remaining count. The selection event arrives on the main
 * thread. Its images are then uploaded in the current PhotoWallActivity or handed to a newly
 * started one, and the subscription is dropped. The quota is kept through MMKVHelper under a
 * per-day key, which remainingQuota reads and consumeQuota writes.
 */
package com.ralvifen.local.spaceprop

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.local.spaceprop.activity.PhotoWallActivity
import com.ralvifen.local.spaceprop.viewmodel.PhotoWallViewModel
import com.ralvifen.xarc.xevent.XeventManager
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MediaAbilityService
import unnamed.SelectedPicturesEvent
import unnamed.ServiceLocator
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider

import utils.UserInfoServiceManager

/**
 * 贴图相关逻辑的处理(注册/反注册,查询状态,打开相册)
 * @param activity 当前页面的生命周期,用以获取对应的ViewModel
 * @param targetId 接收者id
 * @param conversationType 会话类别
 * @param spaceId 空间ID
 */
class PictureWallManager(
    val activity: FragmentActivity,
    val targetId: String,
    val spaceId: String,
    val conversationType: Conversation.ConversationType
) {
    /**
     * Lazy, so ViewModelProvider is only consulted on first use; the instance is the one held by
     * the activity.
     */
    private val viewModelLazy = lazy { ViewModelProvider(activity)[PhotoWallViewModel::class.java] }

    val viewModel by viewModelLazy

    /**
     * Group conversations map to 1 and every other type to 2; this value goes into every fetch,
     * report and upload intent.
     */
    internal val spaceType: Int
        get() = if (conversationType == Conversation.ConversationType.GROUP) {
            1
        } else {
            2
        }

    val remainingQuota: Int
        get() {
            val calendar = Calendar.getInstance()
            // Year, 1-based month and day are joined by hyphens without zero padding, so the key
            // changes with the local calendar day.
            val dateKey = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
            // Capped at 9: whatever is read, including the 999 passed to getValue, yields at most
            // 9.
            return minOf(MMKVHelper.getValue(dateKey, 999, UserInfoServiceManager.getUserId()), 9)
        }

    /**
     * 检测图片的状态
     * @param spacePropId 空间贴图id
     */
    fun checkPictureState(ids: String, spacePropId: String) {
        // Opens a preview in mode 2 only for a non-null list; a null result does nothing.
        viewModel.fetchPhotosByIds(ids, spaceId, spaceType, spacePropId) { previewList ->
            previewList?.also {
                // 展示图片详情并支持保存
                openPicturePreview(it, 2)
            }
        }
    }

    fun unregisterEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            XeventManager.instance.unregister(this)
        }
    }

    /**
     * No lower bound is applied, so consuming more than remains stores a negative number.
     */
    fun consumeQuota(quota: Int) {
        val calendar = Calendar.getInstance()
        val dateKey = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
        // Starts from today's capped remaining quota, so the first consumption of 1 with nothing
        // stored yet stores 8.
        val watermark = remainingQuota - quota
        // Written to the same user id domain that remainingQuota reads.
        MMKVHelper.putValue(dateKey, watermark, UserInfoServiceManager.getUserId())
    }

    /**
     * 打开相册
     * @param propId 空间道具id
     * @param spacePropId 贴图id
     * */
    fun openGallery(propId: String?, spacePropId: String?) {
        // 为了获取到贴图相关的选中图片列表
        if (!EventBus.getDefault().isRegistered(this@PictureWallManager)) {
            // Subscribing before the gallery opens lets the resulting SelectedPicturesEvent reach
            // onSelectedPicturesEvent.
            XeventManager.instance.register(this@PictureWallManager)
        }

        // 检测是否达到日模贴限
        val quota = remainingQuota
        // Only exactly 0 stops here; a remaining quota of 3, for example, goes on and lets the
        // gallery pick at most 3 images.
        if (quota == 0) {
            ToastUtils.show(activity.getString(R.string.try_tomorrow))
            return
        }

        // onSelectedPicturesEvent reads these later to build the upload intent; null ids become
        // empty strings.
        viewModel.propId = propId ?: ""
        viewModel.spacePropId = spacePropId ?: ""

        // 打开相册
        (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.also {
            it.openPage("im_gallery", Bundle().apply {
                putInt("key_confirm_mode", 7)
                putInt("key_max_size", quota)
            })
        }
    }

    /**
     * 打开图片预览(针对贴图)
     * @param thumbnails 图片列表
     * @param previewMode 模式
     * */
    fun openPicturePreview(thumbnails: ArrayList<ThumbnailPreviewModel>, previewMode: Int) {
        (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.also {
            it.openPage("im_picture_preview", Bundle().apply {
                putString("from", "PhotoWallActivity")
                putParcelableArrayList("origin_list", thumbnails)
                // The first thumbnail's id sets the start position, so an empty list throws
                // IndexOutOfBoundsException.
                putString("position", thumbnails[0].id)
                putInt("preview_mode", previewMode)
                putBoolean("show_download", true)
            })
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicturesEvent(event: SelectedPicturesEvent) {
        if (event.images.size > 0) {
            if (activity is PhotoWallActivity) {
                activity.uploadPictures(event.images)
            } else {
                // Carries the ids saved by openGallery, so a new PhotoWallActivity uploads with
                // the same prop and space context.
                val intent = Intent(activity, PhotoWallActivity::class.java).apply {
                    putExtra("action", "upload")
                    putStringArrayListExtra("images", event.images)
                    putExtra("target_id", targetId)
                    putExtra("space_id", spaceId)
                    putExtra("prop_id", viewModel.propId)
                    putExtra("space_type", spaceType)
                    putExtra("space_prop_id", viewModel.spacePropId)
                }
                activity.startActivity(intent)
            }
        }
        // Runs even for an empty selection, so every later selection needs openGallery to
        // subscribe again.
        unregisterEvents()
    }
}
