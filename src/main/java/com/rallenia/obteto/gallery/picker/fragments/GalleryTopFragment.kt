/*
 * Runs the top bar of a gallery picker: a folder title, a pull arrow, a tips line, a back button
 * and a dropdown folder window. Tapping the title or the arrow opens or closes the window, and the
 * arrow's selected state and the tips visibility follow that open or closed state. A folder choice
 * arrives as an EventBus FolderClickEvent while the fragment is started; it closes the window,
 * sets the title and passes the folder path to the parent listener. The parent BaseGallery
 * supplies the theme and mode in onAttach, before onCreateView picks a layout from the theme.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.event.FolderClickEvent
import com.rallenia.obteto.gallery.picker.fragments.gallery.BaseGallery
import com.rallenia.obteto.gallery.picker.fragments.gallery.UIInterface
import com.rallenia.obteto.gallery.picker.interfaces.IGalleryCommonAction
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.widget.FolderPopWindow
import com.rallenia.obteto.statistic.StatisticUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class GalleryTopFragment : BaseFragment(), View.OnClickListener,
    FolderPopWindow.FolderWindowListener, UIInterface {
    /**
     * Stays null when the parent fragment is not a TopBarActionListener, and then folder choices
     * are not passed on.
     */
    private var listener: TopBarActionListener? = null
    private var tvTodayTips: TextView? = null
    private var mode = 0
    var uiStyle = 0
    var gallerySourceLoader: GallerySourceLoader? = null
    private var folderPopupWindow: FolderPopWindow? = null
    private var topContainer: ViewGroup? = null
    var tvGalleryTitle: TextView? = null
    /**
     * Kept across view recreation so onViewCreated can restore the title.
     */
    var lastFolderName: String? = null
    var ivGalleryBack: ImageView? = null
    var ivFolderPull: ImageView? = null
    /**
     * Supplies the container height; when it is null, adjustPopWindowHeight counts the height as 0
     * and onClick skips resizing.
     */
    var parentCallback: Callback? = null
    private val eventBusReceiver = EventBusReceiver()

    // Fits the folder window into the space left below the today tips
    fun adjustPopWindowHeight() {
        if (tvTodayTips != null) {
            val containerHeight = parentCallback?.getContainerHeight() ?: 0
            val topMarginHeight =
                (tvTodayTips!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            val tipsViewHeight = tvTodayTips!!.height
            // Example: container 1200, top margin 100 and tips height 60 give a window height of
            // 1040.
            val windowHeight = containerHeight - topMarginHeight - tipsViewHeight
            // Goes through the lazy getter, so this call can create the window.
            folderWindow?.updateHeight(windowHeight)
            Logger.e(
                "top fragment", "${parentCallback?.getContainerHeight()} ,${
                    (tvTodayTips!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                } , ${tvTodayTips!!.height} ,${windowHeight}"
            )
        }
    }

    /**
     * Returns true only when a visible window was actually closed, so back is consumed only in
     * that case.
     */
    private fun dismissWindowIfShowing(): Boolean {
        return if (folderPopupWindow != null) {
            if (folderPopupWindow!!.isShowing) {
                folderPopupWindow!!.dismiss()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Builds the window once, on first access with a context, and reuses it after that; it returns
     * null while detached. gallerySourceLoader must be set before this first access or the !!
     * throws.
     */
    private val folderWindow: FolderPopWindow?
        get() {
            if (folderPopupWindow == null) {
                val context = context
                if (context != null) {
                    folderPopupWindow =
                        FolderPopWindow(context, gallerySourceLoader!!, configUITheme())
                    // Lets the window report its own dismissals through onFolderDismiss, which
                    // resets the arrow and the tips.
                    folderPopupWindow!!.listener = this
                }
            }
            return folderPopupWindow
        }

    private fun onStatisticsTitleClick() {
        val json = JSONObject()
        json.put("page", "PageImportAlbum")
        json.put("card", "choose_album_card")
        StatisticUtils.onEventStatistic("clickWidget", json)
    }

    /**
     * Resets the arrow and the tips even when no window has been created yet.
     */
    fun folderDismiss() {
        folderPopupWindow?.dismiss()
        refreshFolderPull(FolderState.CLOSED)
    }

    fun freshFolder() {
        folderPopupWindow?.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (parentFragment is TopBarActionListener) {
            parentFragment as TopBarActionListener?
        } else {
            null
        }
        // Hard cast: a parent that is not a BaseGallery throws here.
        val baseGallery = parentFragment as BaseGallery
        mode = baseGallery.mode
        // Copied here so configUITheme already holds the parent's theme when onCreateView runs.
        uiStyle = baseGallery.configUITheme()
    }

    override fun onBackPressed(): Boolean {
        return dismissWindowIfShowing()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_gallery_title, R.id.iv_gallery_title_img -> {
                onStatisticsTitleClick()
                // With no context yet, the click does nothing.
                val gw = folderWindow ?: return
                if (gw.isShowing) {
                    gw.dismiss()
                    refreshFolderPull(FolderState.CLOSED)
                } else {
                    refreshFolderPull(FolderState.OPENED)
                    if (parentCallback != null && topContainer != null) {
                        val topHeight = topContainer!!.height
                        // Example: container 1200 and bar height 150 give 1050; unlike
                        // adjustPopWindowHeight, the tips are not subtracted.
                        val windowHeight = parentCallback!!.getContainerHeight() - topHeight
                        folderWindow?.updateHeight(windowHeight)
                    }
                    // The window drops down directly below the bar container.
                    gw.showAsDropDown(topContainer)
                }
            }
            else -> {
            }
        }
    }

    private fun refreshFolderPull(state: FolderState) {
        if (state == FolderState.CLOSED) {
            ivFolderPull?.isSelected = false
            tvTodayTips?.visibility = View.VISIBLE
        }
        if (state == FolderState.OPENED) {
            ivFolderPull?.isSelected = true
            // INVISIBLE rather than GONE keeps the tips' space in the layout, so the height and
            // margin that adjustPopWindowHeight reads do not change.
            tvTodayTips?.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Theme 1 picks the white top bar; any other value picks the im layout.
        return inflater.inflate(
            if (configUITheme() == 1)
                R.layout.layout_gallery_white_topbar
            else
                R.layout.layout_gallery_topbar_im,
            container,
            false
        )
    }

    override fun configUITheme(): Int {
        return uiStyle
    }

    override fun onFolderDismiss() {
        refreshFolderPull(FolderState.CLOSED)
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so folder clicks are handled
        // only while the fragment is started.
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(eventBusReceiver)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvGalleryTitle = view.findViewById(R.id.tv_gallery_title)
        tvGalleryTitle?.setOnClickListener(this)
        if (lastFolderName != null) {
            tvGalleryTitle?.text = lastFolderName
        }
        topContainer = view.findViewById(R.id.cl_gallery_topbar_container)
        // The arrow shares the title's click handling through onClick.
        ivFolderPull = view.findViewById<ImageView>(R.id.iv_gallery_title_img)?.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@GalleryTopFragment)
        }
        tvTodayTips = view.findViewById<TextView?>(R.id.tv_gallery_today_tips)?.apply {
            visibility = View.VISIBLE
        }
        ivGalleryBack = view.findViewById<ImageView>(R.id.iv_gallery_back)?.apply {
            setOnSafeClickListener {
                activity?.onBackPressed()
            }
        }
    }


    /**
     * Moves the tips down by their own height and then resizes the folder window to fit the space
     * that is left.
     */
    fun showTodayTips(withAnim: Boolean = false) {
        tvTodayTips?.let { view ->
            if (withAnim) {
                val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                val topMargin = layoutParams.topMargin
                // Example: start margin 20 and height 60 give 50 halfway and 80 at the end; every
                // frame recomputes the window height.
                ValueAnimator.ofFloat(0f, 1f).setDuration(200)?.apply {
                    addUpdateListener {
                        layoutParams.topMargin =
                            (topMargin + (it.animatedValue as Float) * view.height).toInt()
                        view.layoutParams = layoutParams
                        adjustPopWindowHeight()
                    }
                }?.start()
            } else {
                // Waits for layout so that view.height has been measured; the listener removes
                // itself first so the shift happens once.
                view.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                        // Adds the measured height once to the current margin.
                        layoutParams.topMargin += view.height
                        view.layoutParams = layoutParams
                        adjustPopWindowHeight()
                    }

                })
            }
        }
    }

    @Keep
    inner class EventBusReceiver {
        /**
         * Delivered on the main thread, so the view updates below run there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFolderClickEvent(event: FolderClickEvent) {
            folderPopupWindow?.dismiss()
            tvGalleryTitle?.text = event.folderName
            lastFolderName = event.folderName
            // Closing the window here does not reset the arrow directly; that happens through
            // onFolderDismiss if the window reports the dismissal.
            listener?.onFolderSelected(event.folderPath)
        }
    }

    enum class FolderState {
        CLOSED,
        OPENED
    }

    /**
     * Implemented by the host to report the height available to the bar and its window.
     */
    interface Callback {
        fun getContainerHeight(): Int
    }

    interface TopBarActionListener : IGalleryCommonAction {
        fun onFolderSelected(folderPath: String)
    }
}
