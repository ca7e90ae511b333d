/*
 * Shows a paged photo wall for one space and wall, and lets the wall's owner rename it or open an
 * album picker to upload photos. initView copies the space_id, wall_id and user_id arguments into
 * the view model and adapter, routes load-more requests to photoWallList, and collects two shared
 * flows: rename results, which update the title and forward it through UnityRequest, and page
 * results, which either append to or replace the adapter list. onCreate builds viewModel through
 * init(), and initView reads it, so initView must run after onCreate. The global layout listener
 * delivers keyboard callbacks while the fragment is started and visible, and onKeyBoardHide folds
 * the rename input away. EventBus events and the isNeedRefresh flag checked in onResume both reset
 * paging and reload the list.
 */
package com.rallenia.obteto.local.wall

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.PhotoWallFlowBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.wall.adapter.PhotoWallFlowAdapter
import com.rallenia.obteto.local.wall.viewmodel.PhotoWallViewModel
import com.rallenia.obteto.local.wall.viewmodel.isNeedRefresh
import com.rallenia.obteto.local.widget.CommonEmptyView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket
import zap.unity.UnityRequest

class PhotoWallFragment : BaseBindFragment<PhotoWallFlowBinding>(), KeyboardListener, WindowApply {
    /**
     * Set only in init(), called from onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhotoWallViewModel
    /**
     * Lazy, so one listener instance is shared; removeOnGlobalLayoutListener removes only the
     * exact instance that was added.
     */
    private val onGlobalLayoutChange by lazy { GlobalLayoutListener(this, this) }
    private val photoFlowAdapter by lazy { PhotoWallFlowAdapter() }

    companion object {
        const val PAGE_NAME = "PhotoWallFragment"
        /**
         * A null bundle leaves arguments null, so the three ids in initView stay null and the
         * adapter gets empty strings.
         */
        fun newInstance(bundle: Bundle?): PhotoWallFragment {
            val fragment = PhotoWallFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Hiding the tip and moving focus back to the name closes the rename hint.
     */
    private fun goneEditTips() {
        viewBind.editTips.visibility = View.GONE
        viewBind.name.requestFocus()
    }

    private fun init() {
        viewModel = ViewModelProvider(this)[PhotoWallViewModel::class.java]
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(29)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.photoFlow.setAdapter(photoFlowAdapter)
        viewBind.photoFlow.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        viewModel.spaceId = arguments?.getString("space_id")
        viewModel.wallId = arguments?.getString("wall_id")
        viewModel.userId = arguments?.getString("user_id")
        // The adapter's ids fall back to empty strings when an argument is missing.
        photoFlowAdapter.userId = viewModel.userId ?: ""
        photoFlowAdapter.spaceId = viewModel.spaceId ?: ""
        photoFlowAdapter.wallId = viewModel.wallId ?: ""
        // Only when the signed-in user matches user_id does the name get the edit icon and rename
        // click, and the upload button appear.
        if (UserInfoServiceManager.getUserId() == viewModel.userId) {
            viewBind.name.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.photo_wall_name_edit, 0
            )
            viewBind.name.setOnSafeClickListener {
                showInputEditText()
                viewBind.editTips.visibility = View.VISIBLE
            }
            viewBind.upload.visibility = View.VISIBLE
        } else {
            viewBind.upload.visibility = View.GONE
            viewBind.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Each load-more request calls photoWallList, and the view model's isLoadMore state
        // decides whether the result is appended.
        photoFlowAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.photoWallList()
        }
        // The result of the rename comes back through updateNameFlow, not from this call.
        viewBind.flSendOrExtension.setOnSendClickListener {
            viewModel.updatePhotoWallName(viewBind.flSendOrExtension.getEditText())
            viewBind.flSendOrExtension.hideInputEditText()
        }
        viewBind.btnBack.setOnSafeClickListener { activity?.onBackPressed() }
        // The title is read from the edit text when the result arrives, not kept from when it was
        // sent; goneEditTips runs on success and failure alike.
        collectShareFlow(viewModel.updateNameFlow.asSharedFlow()) {
            if (it) {
                viewBind.name.setText(viewBind.flSendOrExtension.getEditText())
                UnityRequest.api()
                    .updatePhotoWallName(JSONObject().apply {
                        put("title", viewBind.flSendOrExtension.getEditText())
                        put("space_id", viewModel.spaceId)
                        put("wall_id", viewModel.wallId)
                    }) { code, msg, tips, result ->
                        LogUtils.d(PAGE_NAME, "onEchoTextPicClick invoke: code = $code, msg = $msg, tips = $tips, result = $result")
                    }
            }
            goneEditTips()
        }
        // A page with an empty title keeps the current name.
        collectShareFlow(viewModel.photoWallFlow.asSharedFlow()) {
            if (it.title.isNotEmpty()) {
                viewBind.name.setText(it.title)
            }
            if (viewModel.isLoadMore()) {
                photoFlowAdapter.addData(it.items)
            } else {
                // Both branches replace the list; an empty first page also installs the empty
                // view.
                if (it.items.isEmpty()) {
                    photoFlowAdapter.setList(it.items)
                    photoFlowAdapter.setEmptyView(CommonEmptyView(requireContext(), null).apply {
                        setEmptyImage(R.drawable.empty_buzz_history)
                        setText(getStrRes(R.string.map_ar_starwatch_popup_nocontent))
                    })
                } else {
                    photoFlowAdapter.setList(it.items)
                }
            }
            // A lastId of 0 means no further pages, so load-more is ended; any other value re-arms
            // it for the next request.
            if (it.lastId == 0L) {
                photoFlowAdapter.loadMoreModule.loadMoreEnd()
            } else {
                photoFlowAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewBind.fullscreenView.setOnSafeClickListener {
            hideKeyboard()
        }
        // Resetting first makes this load fetch the first page rather than a next page.
        viewModel.resetLoadCount()
        viewModel.photoWallList()
        // The 100 ms delay gives the name focus and the selected state after the first layout, not
        // before it.
        viewBind.name.postDelayed({
            nameEditMarqueeFocusable()
        }, 100)
        viewBind.upload.setOnSafeClickListener {
            // At most 9 images per pick, limited by the remaining wall capacity
            var maxSize = viewModel.maxCount - viewModel.currentCount
            // For example, maxCount 20 and currentCount 15 give 5; currentCount 3 gives 17, which
            // is capped to 9; currentCount 20 gives 0, so the toast shows and the picker is not
            // opened.
            if (maxSize >= 9) {
                maxSize = 9
            }
            if (maxSize <= 0) {
                ToastUtils.show(getString(R.string.mine_myprofile_photowall_toast_maxupload))
                return@setOnSafeClickListener
            }
            // The current and maximum totals are passed along with the per-pick limit, so the
            // picker receives the wall's overall capacity too.
            val params = JSONObject().apply {
                put("showCamera", true)
                put("ratio", 1)
                put("key_max_size", maxSize)
                put("show_describe_text", false)
                put("from_type", FromType.NATIVE_PUBLISH.value)
                put("cutOut", true)
                put("needUpload", true)
                put("currentTotalCount", viewModel.currentCount)
                put("maxTotalCount", viewModel.maxCount)
                put("space_id", viewModel.spaceId)
                put("wall_id", viewModel.wallId)
                put("galleryInfo", GalleryInfo(false))
            }
            val service = JSONObject().apply {
                put("routePath", "all_albums_picker_page")
                put("params", params)
            }
            // Opens the picker through PageRouterService's openPage action, using the routePath in
            // the service object.
            ZapTicket("PageRouterService")
                .withAction("openPage")
                .withServiceParams(service)
                .ship()
        }
    }

    /**
     * Clearing isNeedRefresh stops onResume from reloading again until the flag is set elsewhere.
     */
    private fun refreshPhotoWallImageList() {
        viewModel.resetLoadCount()
        viewModel.photoWallList()
        isNeedRefresh = false
    }

    /**
     * A TextView needs the selected state for marquee scrolling, which is why isSelected is set
     * here.
     */
    private fun nameEditMarqueeFocusable() {
        viewBind.name.requestFocus()
        viewBind.name.isSelected = true
        goneEditTips()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Hiding the fragment stops keyboard callbacks and showing it restores them, on top of the
     * onStart/onStop pairing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
        }
    }

    /**
     * doOnPreDraw runs once just before the next draw, after layout. The bottom margin becomes the
     * top of the visible display frame, or 0 when there is no activity.
     */
    private fun showInputEditText() {
        viewBind.fullscreenView.visibility = View.VISIBLE
        viewBind.photoWallFlow.isEnabled = true
        viewBind.flSendOrExtension.visibility = View.VISIBLE
        viewBind.flSendOrExtension.doOnPreDraw {
            val inputIntervalHeight = activity?.run {
                Rect().let { rect -> window.decorView.getWindowVisibleDisplayFrame(rect); rect.top }
            }
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = inputIntervalHeight ?: 0
            it.layoutParams = layoutParams
        }
    }

    /**
     * Supplies the window that the keyboard detection works with; it is null once the fragment is
     * detached.
     */
    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so keyboard callbacks arrive only while the fragment
        // is started.
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {

    }

    /**
     * Reverses showInputEditText: it hides the overlay and the input, resets the margin, and
     * returns focus to the name.
     */
    override fun onKeyBoardHide() {
        viewBind.fullscreenView.visibility = View.GONE
        viewBind.photoWallFlow.isEnabled = false
        viewBind.flSendOrExtension.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = 0
        }
        viewBind.flSendOrExtension.visibility = View.GONE
        nameEditMarqueeFocusable()
    }

    /**
     * The MAIN thread mode lets the refresh touch views; null events and other names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(it: XBaseEvent?) {
        when (it?.name) {
            "UploadPhotoWallImageState", "eventPhotoWallDelEmpty" -> {
                refreshPhotoWallImageList()
            }

            else -> {}
        }
    }

    /**
     * Besides reloading the list, this notifies UnityRequest with the space and wall ids; its
     * response is only logged.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            refreshPhotoWallImageList()
            UnityRequest.api()
                .refreshPhotoWallImageList(JSONObject().apply {
                    put("space_id", viewModel.spaceId)
                    put("wall_id", viewModel.wallId)
                }) { code, msg, tips, result ->
                    LogUtils.d(PAGE_NAME, "onEchoTextPicClick invoke: code = $code, msg = $msg, tips = $tips, result = $result")
                }
        }
    }

}
