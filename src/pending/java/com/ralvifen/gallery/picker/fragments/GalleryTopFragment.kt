/*
 * Builds the gallery picker's top bar and drives a folder-choosing popup from it; the parent
 * gallery's source type picks the bar's layout. Tapping the title text or image toggles the lazily
 * created popup. The popup is anchored under the top bar container and offset by the value from
 * the TopOffsetProvider. Opening and closing flip the title image's selected state and hide or
 * show the tips text. A FolderClickEvent arrives on the main thread, dismisses the popup, retitles
 * the bar and passes the folder id to the parent listener. Moving the tips text, at once or
 * animated, recomputes the popup's top distance each time.
 */
package com.ralvifen.gallery.picker.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.fragments.gallery.BaseGallery
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.FolderClickEvent
import unnamed.GalleryActionListener
import unnamed.FolderPopupWindow

class GalleryTopFragment : BaseFragment(), View.OnClickListener, FolderPopupWindow.Callback {
    /**
     * Title to show. If it is set before the view exists, onViewCreated applies it. Each picked
     * folder name overwrites it, so a recreated view keeps the latest title.
     */
    var titleText: String? = null
    private var popup: FolderPopupWindow? = null
    /**
     * Source type read from the parent in onAttach, so it is set before onCreateView uses it to
     * pick a layout and before the popup is built with it.
     */
    private var pageType = 0
    private var sourceLoader: GallerySourceLoader? = null
    private var titleImage: ImageView? = null
    private var titleView: TextView? = null

    private var actionListener: TopBarActionListener? = null
    private var offsetProvider: TopOffsetProvider? = null
    private var todayTipsView: TextView? = null
    private var topbarContainer: ViewGroup? = null
    /**
     * A single instance, so the same object is registered in onStart and unregistered in onStop.
     */
    private val eventBusReceiver: EventBusReceiver = EventBusReceiver()

    interface TopBarActionListener : GalleryActionListener {
        fun onFolderTitleChanged(folderName: String?)
    }

    enum class FolderState {
        CLOSED,
        OPENED
    }

    interface TopOffsetProvider {
        fun getOffset(): Int
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement TopBarActionListener, actionListener stays null and
        // folder changes go unreported. The parent must still be a BaseGallery, or the cast on the
        // next line throws.
        actionListener = parentFragment as? TopBarActionListener
        pageType = (parentFragment as BaseGallery).getSourceType()
    }

    /**
     * Consumes the back press only when it closes an open popup.
     */
    override fun onBackPressed(): Boolean {
        return dismissPopupIfShowing()
    }

    /**
     * True only if a popup exists and was showing, in which case it is dismissed. False when the
     * popup was never created or is already hidden.
     */
    private fun dismissPopupIfShowing(): Boolean {
        return popup?.let { pop ->
            if (pop.isShowing) {
                pop.dismiss()
                return true
            }
            return false
        } ?: false
    }

    override fun onPopupClosed() {
        updateFolderState(FolderState.CLOSED)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_gallery_title, R.id.iv_gallery_title_img -> {
                reportChooseAlbumClick()
                // The first tap creates the popup, which needs an attached context and a source
                // loader set through setSourceLoader.
                val pop = getOrCreatePopup()
                if (pop != null) {
                    if (pop.isShowing) {
                        pop.dismiss()
                        updateFolderState(FolderState.CLOSED)
                    } else {
                        updateFolderState(FolderState.OPENED)
                        // The top distance is the provider offset minus the bar height; for
                        // example, offset 300 and container height 120 give 180. Without a
                        // provider or container, the previous distance stays.
                        offsetProvider?.let { provider ->
                            topbarContainer?.let { container ->
                                val height = container.height
                                getOrCreatePopup()?.setTopDistance(provider.getOffset() - height)
                            }
                        }

                        pop.showAsDropDown(topbarContainer)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val layoutId: Int
        // Types 5, 6 and 8 share the white bar. Any type not listed, such as 2, 3, 4 or 7, gets
        // layout_gallery_topbar_im.
        when (pageType) {
            0 -> layoutId = R.layout.layout_gallery_topbar
            1 -> layoutId = R.layout.layout_gallery_topbar_today

            5 -> layoutId = R.layout.layout_gallery_white_topbar

            6 -> layoutId =
                R.layout.layout_gallery_white_topbar

            8 -> layoutId = R.layout.layout_gallery_white_topbar

            9 -> layoutId = R.layout.layout_gallery_recent_topbar

            else -> layoutId = R.layout.layout_gallery_topbar_im
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Folder events are received only between onStart and onStop, so a pick made while stopped
        // does not retitle the bar.
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(eventBusReceiver)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById<TextView>(R.id.tv_gallery_title)
        titleView?.setOnClickListener(this)
        titleText?.let {
            titleView?.text = it
        }

        topbarContainer = view.findViewById<ViewGroup>(R.id.cl_gallery_topbar_container)
        titleImage = view.findViewById<ImageView>(R.id.iv_gallery_title_img)
        titleImage?.setVisibility(View.VISIBLE)
        titleImage?.setOnClickListener(this)
        // 区分今日照片
        todayTipsView = view.findViewById<TextView>(R.id.tv_gallery_today_tips)
        // In a layout without this id, todayTipsView stays null, and every method that moves or
        // hides the tips then leaves it alone.
        todayTipsView?.visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.iv_gallery_back).setOnSafeClickListener {
            activity?.onBackPressed()
        }
    }

    @Keep
    inner class EventBusReceiver() {


        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onFolderClickEvent(event: FolderClickEvent) {
            popup?.dismiss()

            // Stores the name in titleText as well as the view, so onViewCreated restores it if
            // the view is rebuilt.
            titleView?.text = event.folderName()
            titleText = event.folderName()

            // Passes the folder id, not the display name, to onFolderTitleChanged.
            actionListener?.onFolderTitleChanged(event.folderId())
        }
    }


    /**
     * Places the popup above the tips text at offset minus the tips top margin minus its height,
     * e.g. 300 − 20 − 40 = 240. With no provider the offset counts as 0; with no tips view nothing
     * changes.
     */
    fun updatePopupPosition() {
        val tipsView = todayTipsView ?: return
        val offset = offsetProvider?.getOffset() ?: 0
        val tipsTopMargin = (tipsView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val popUpTopDistance = offset - tipsTopMargin - tipsView.height
        getOrCreatePopup()?.setTopDistance(popUpTopDistance)

        Logger.e(
            "top fragment",
            offsetProvider?.getOffset().toString() + " ," + ((tipsView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + " , " + tipsView.height.toString() + " ," + popUpTopDistance.toString()
        )
    }

    fun refreshFolders() {
        popup?.refreshFolders()
    }

    private fun getOrCreatePopup(): FolderPopupWindow? {
        // Created at most once and only while a context is present. sourceLoader must already be
        // set, since it is dereferenced with !!.
        if (popup == null && context != null) {
            popup = FolderPopupWindow(context!!, sourceLoader!!, pageType).also {
                // Registers this fragment so that onPopupClosed can reset the title image and the
                // tips.
                it.setCallback(this)
            }
        }

        return popup
    }

    fun setSourceLoader(sourceLoader: GallerySourceLoader?) {
        this.sourceLoader = sourceLoader
    }

    fun setOffsetProvider(offsetProvider: TopOffsetProvider) {
        this.offsetProvider = offsetProvider
    }

    /**
     * While the popup is open, the title image is selected and the tips text is INVISIBLE, which
     * keeps its space in the layout. Closing reverses both.
     */
    private fun updateFolderState(state: FolderState) {
        if (state == FolderState.CLOSED) {
            if (titleImage != null) {
                titleImage!!.isSelected = false
            }
            if (todayTipsView != null) {
                todayTipsView!!.visibility = View.VISIBLE
            }
        }

        if (state == FolderState.OPENED) {
            if (titleImage != null) {
                titleImage!!.isSelected = true
            }
            if (todayTipsView != null) {
                todayTipsView!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Pushes the tips text down by its own height. This happens either over 200 ms or in a single
     * step after the next layout pass, once its height has been measured.
     */
    fun animateTodayTips(withAnimation: Boolean) {
        val tipsView = todayTipsView ?: return
        if (withAnimation) {
            val layoutParams = tipsView.layoutParams as ConstraintLayout.LayoutParams
            // Captured once, so each frame adds to the starting margin instead of compounding on
            // the previous frame.
            val beginTopMargin = layoutParams.topMargin
            val animator =
                ValueAnimator.ofFloat(0f, 1f).setDuration(200)

            animator.addUpdateListener {
                applyAnimatedTopMargin(
                    layoutParams,
                    beginTopMargin,
                    tipsView,
                    it
                )
            }
            animator.start()
        } else {
            val listener = TopMarginAdjuster(tipsView, this)
            tipsView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    private fun applyAnimatedTopMargin(
        layoutParams: ConstraintLayout.LayoutParams,
        beginTopMargin: Int,
        tipsView: TextView,
        it: ValueAnimator
    ) {
        val fraction = it.animatedValue as Float
        // The margin grows linearly with the animated fraction; for example, start 10 and height
        // 40 give 30 at fraction 0.5 and 50 at the end.
        layoutParams.topMargin = (beginTopMargin + fraction * tipsView.height).toInt()
        // Reassigning the params requests a new layout so the margin change shows. The popup is
        // then repositioned against the new margin.
        tipsView.layoutParams = layoutParams
        updatePopupPosition()
    }

    /**
     * Reports the album-chooser tap as a clickWidget statistic with page and card fields.
     */
    private fun reportChooseAlbumClick() {
        val json = JSONObject().apply {
            put("page", "PageImportAlbum")
            put("card", "choose_album_card")
        }
        StatisticUtils.onEventStatistic("clickWidget", json)
    }
}
