/*
 * Hosts a sticker picker for picture-editing screens and turns a sticker choice into a new image
 * layer. While the fragment is resumed, a nested handler listens on the default EventBus; an
 * ImageStickerEvent closes the bottom sheet and passes the event's image path and photo id to
 * addImageLayer, which subclasses override. The sheet is created on first show and reused, and it
 * is only dropped in onDestroy. Tracking helpers report adding and deleting stickers.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.editor.bean.EditImageBean
import com.ralvifen.editor.image.bean.ImageStickerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.EventTracker

abstract class BaseEditPictureFragment : BaseFragment() {
    private var stickerBottomSheet: StickerBottomSheetFragment? = null
    private val stickerTag = "StickerBottomSheetFragment"
    /**
     * Lazy and held in a val, so register and unregister always see the same instance; EventBus
     * unregisters by object identity.
     */
    private val eventBusImpl by lazy { StickerEventHandler(this) }

    protected fun getStickerEventHandler(): StickerEventHandler = eventBusImpl

    /**
     * Empty hook for subclasses; the cut sizes default to -1.
     */
    protected open fun setImagePath(
        imagePath: String?,
        videoPath: String?,
        fromWhere: Int,
        filterItem: FilterDataItem? = null,
        isFixRatio: Boolean,
        fromType: String?,
        titleText: String?,
        beautyStatus: String?,
        cutWidth: Int? = -1,
        cutHeight: Int? = -1
    ) {

    }

    /**
     * The defaults give an untransformed layer: scale 1, no offset and no rotation, which is what
     * the sticker handler relies on.
     */
    protected open fun addImageLayer(
        bean: EditImageBean,
        scaleRatio: Float = 1f,
        translationX: Float = 0f,
        translationY: Float = 0f,
        rotation: Float = 0f
    ) {

    }

    override fun onResume() {
        super.onResume()
        val eventBus = EventBus.getDefault()
        // Guarded because EventBus throws if one subscriber is registered twice.
        if (!eventBus.isRegistered(getStickerEventHandler())) {
            EventBus.getDefault().register(getStickerEventHandler())
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistered on every pause, so sticker events are handled only while the fragment is
        // resumed.
        EventBus.getDefault().unregister(getStickerEventHandler())
    }

    override fun onDestroy() {
        // Runs before super so the sheet is closed and its reference cleared while the fragment
        // manager is still usable.
        dismissStickerSheet()
        super.onDestroy()
    }

    protected fun showStickerSheet() {
        // The same sheet instance is shown again on later calls.
        if (stickerBottomSheet == null) {
            stickerBottomSheet = StickerBottomSheetFragment()
        }
        stickerBottomSheet?.show(childFragmentManager, stickerTag)
    }

    protected fun hideStickerSheet() {
        // Dismiss errors are ignored, and the reference is kept so the sheet can be shown again.
        try {
            stickerBottomSheet?.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun dismissStickerSheet() {
        try {
            stickerBottomSheet?.dismiss()
            stickerBottomSheet = null
        } catch (e: Exception) {
        }
    }

    protected fun trackAddSticker() {
        EventTracker.track(
            "page" to "PageEditPhoto",
            "card" to "add_sticker_card",
        )
    }

    /**
     * A null sticker name is sent as an empty string.
     */
    protected fun pressDeleteStickerStatistic(page: String = "PageEditPhoto", stickerName: String? =null) {
        EventTracker.trackAction(
            "page" to page,
            "card" to "delete_sticker_card",
            "sticker_name" to (stickerName ?: ""),
        )
    }

    open fun onPageSelected2(selected: Boolean) {

    }

    protected class StickerEventHandler(private val fragment: BaseEditPictureFragment) {
        @Subscribe
        fun onStickItemClick(event: ImageStickerEvent) {
            fragment.hideStickerSheet()
            fragment.addImageLayer(EditImageBean(event.imagePath, photoId = event.photoId))
        }
    }

}
