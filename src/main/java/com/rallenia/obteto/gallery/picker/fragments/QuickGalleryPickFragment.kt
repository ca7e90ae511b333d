/*
 * Runs the gallery picker inside a CustomBottomSheetDialog3 parent: it configures gallery key 5
 * with a maximum of 9 selections and closes the sheet in response to EventBus events. It registers
 * with EventBus in onCreate and unregisters in onDestroy. Slide callbacks dim the dialog, resize
 * the top bar between 1px and 56dp, and fade in the title and folder arrow over the last fifth of
 * the slide. Each state change is recorded in newState, which onResume later reads to choose the
 * top bar's height.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.spaceprop.utils.OnBottomSheetCallbackListener
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickGalleryPickFragment : GalleryPickFragment(), OnBottomSheetCallbackListener {
    /**
     * Last sheet state reported by onStateChanged; it stays 0 until the first change.
     */
    private var newState = 0

    private val maxHeightTitle = getDpToPx(56)
    private val minHeightTitle = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the superclass always starts without saved state, even when the
        // fragment is recreated.
        super.onCreate(null)
        GlobalConfig.initLocalGallery(
            key = 5,
            option = GalleryOption.Builder().selectMaxSize(9).build()
        )

        // EventBus throws when an object is registered twice, so registration happens only if it
        // has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The back arrow is hidden again on every resume.
        baseGalleryGallery.galleryTopFragment?.ivGalleryBack?.visibility = View.GONE
        baseGalleryGallery.galleryTopFragment?.view?.run {
            val layoutParams = this.layoutParams
            // State 3 shows the full-height title, any other state collapses it
            layoutParams?.height = if (3 == newState) maxHeightTitle else 1
            this.layoutParams = layoutParams
            this.requestLayout()
        }

    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Without a thread mode this handler runs on the posting thread; it closes the sheet only when
     * the parent is the dialog.
     */
    @Subscribe(sticky = false)
    fun onEvent(event: GalleryPreviewFinishEvent) {
        if (parentFragment is CustomBottomSheetDialog3) {
            (parentFragment as? CustomBottomSheetDialog3)?.dismissDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // Events with another name, or with a null body, are ignored, and any exception thrown
        // while dismissing is swallowed.
        if (event.name != "EventClosePostPublishQuickAlbum") return
        if (event.body == null) {
            return
        }
        try {
            if (parentFragment is CustomBottomSheetDialog3) {
                (parentFragment as? CustomBottomSheetDialog3)?.dismissDialog()
            }
        } catch (e: Exception) {
        }
    }

    /*--------------------------------------
   | 底部面板事件
   |-------------------------------------*/
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Negative offsets are ignored, so the dim, bar height and fades keep their last values;
        // otherwise the dim goes from 0 to 0.5 as the offset goes from 0 to 1.
        if (slideOffset < 0) return
        (parentFragment as? CustomBottomSheetDialog3)?.setDimAmountValue(0.5f * slideOffset)
        // An offset of 0.5 gives half of 56dp; an offset of 0 gives 0, which is then set as 1px.
        val newHeight = (minHeightTitle + (maxHeightTitle - minHeightTitle) * slideOffset).toInt()
        baseGalleryGallery.galleryTopFragment?.view?.run {
            val layoutParams = this.layoutParams
            layoutParams?.height = if (newHeight == 0) 1 else newHeight
            this.layoutParams = layoutParams
            this.requestLayout()
        }

        // Alpha stays 0 below 0.8; an offset of 0.9 gives (0.9 - 0.8) / 0.2 = 0.5.
        val progress = if (slideOffset < 0.8f) {
            0F
        } else if (slideOffset >= 1.0f) {
            1F
        } else {
            (slideOffset - 0.8f) / 0.2f
        }
        baseGalleryGallery.galleryTopFragment?.tvGalleryTitle?.alpha = progress
        baseGalleryGallery.galleryTopFragment?.ivFolderPull?.alpha =progress
    }

    /**
     * Every state change, not only specific ones, dismisses the folder list.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        this.newState = newState
        baseGalleryGallery.galleryTopFragment?.folderDismiss()
    }


}
