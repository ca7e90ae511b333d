/*
 * Base fragment for picture editing screens that owns a sticker bottom sheet and an EventBus
 * subscriber which turns sticker picks into image layers. The subscriber is registered in onResume
 * and unregistered in onPause, so sticker events are handled only while the fragment is resumed.
 * Choosing a sticker hides the sheet and calls addImageLayer, which subclasses override. The other
 * open methods are empty hooks, and the statistics helpers report sticker clicks and presses.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.image.bean.ImageStickerEvent
import com.rallenia.obteto.util.reportClickWidget
import com.rallenia.obteto.util.reportPressWidget
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseEditPictureFragment : BaseFragment() {
    private var stickerDialog: StickerBottomSheetFragment? = null

    open fun setImagePath(
        imagePath: String?, videoPath: String?, deviceOrientation: Int,
        filter: FilterDataItem? = null, isBeautyOn: Boolean,
        photoSize: String?, flashlightStatus: String?, cameraDirection: String?,
        videoWidth: Int? = -1, videoHeight: Int? = -1,
    ) {
    }

    open fun addImageLayer(
        bean: EditImageBean,
        scale: Float = 1f,
        rotation: Float = 0f,
        translationX: Float = 0f,
        translationY: Float = 0f,
    ) {
    }

    /** Written from its caller (PublishPictureFragment): a hook once the page's view is made. */
    open fun onViewCreated() {
    }

    /**
     * Calls the no-argument hook after the framework's version, so subclasses can react once the
     * view exists without overriding the two-argument signature.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    open fun pendingToStartAnimation() {
    }

    open fun backToCamera(backPressed: Boolean) {
    }

    private val stickerDialogTag: String = "StickerBottomSheetFragment"
    val eventBusImpl by lazy { EventBusImpl(this) }

    /**
     * Clears the reference after dismissing, so the next showStickerItemDialog builds a fresh
     * sheet; any exception thrown while dismissing is swallowed.
     */
    fun dismissStickerDialog() {
        try {
            stickerDialog?.dismissAllowingStateLoss()
            stickerDialog = null
        } catch (e: Exception) {
        }
    }

    /**
     * Unlike dismissStickerDialog, this keeps the instance, so showing the sheet again reuses the
     * same fragment.
     */
    fun hideStickerItemDialog() {
        try {
            stickerDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    fun showStickerItemDialog() {
        if (stickerDialog == null) {
            stickerDialog = StickerBottomSheetFragment()
        }
        // Uses the child fragment manager and a fixed tag, so the sheet is tied to this fragment's
        // lifecycle.
        stickerDialog?.show(childFragmentManager, stickerDialogTag)
    }

    override fun onDestroy() {
        dismissStickerDialog()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The lazy delegate creates the subscriber on its first use, here or in onResume, and
        // reuses that same instance afterwards.
        eventBusImpl.let {
            EventBus.getDefault().unregister(it)
        }
    }

    override fun onResume() {
        super.onResume()
        eventBusImpl.let {
            // Guarded because EventBus throws when an already registered subscriber is registered
            // again.
            if (!EventBus.getDefault().isRegistered(it)) {
                EventBus.getDefault().register(it)
            }
        }
    }


    class EventBusImpl(val fragment: BaseEditPictureFragment) {
        @Subscribe
        fun onStickItemClick(event: ImageStickerEvent) {
            //加贴纸
            fragment.hideStickerItemDialog()
            // Only the path and photo id are set; scale, rotation and both translations take
            // addImageLayer's defaults of 1, 0, 0 and 0.
            fragment.addImageLayer(
                EditImageBean(
                    imagePath = event.imagePath,
                    photoId = event.photoId,
                )
            )
        }
    }

    fun addStickerClickStatistic() {
        reportClickWidget(
            "page" to "PageEditPhoto",
            "card" to "add_sticker_card"
        )
    }

    /**
     * A null photoId is reported as an empty sticker_name value.
     */
    fun pressDeleteStickerStatistic(page: String = "PageEditPhoto", photoId: String? = null) {
        reportPressWidget(
            "page" to page,
            "card" to "delete_sticker_card",
            "sticker_name" to (photoId ?: "")
        )
    }

}
