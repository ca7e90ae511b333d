/*
 * Shows a feedback popup inside a bottom sheet dialog, with feedback options from the view model
 * in a RecyclerView, a submit button and a block-user toggle. onViewCreated reads floatingId from
 * the arguments and then initFloatingData starts collecting the item and response flows before
 * asking the view model to load data. Toggling items updates the submit button's selected flag,
 * which gates submission to reportFeedBack. A response shows a thank-you toast and closes the
 * parent dialog. Layout changes are posted with a 50 ms delay, and keyboard callbacks resize the
 * scroll view's bottom margin.
 */
package com.rallenia.obteto.local.floating

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FloatingFilterPopBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.asSharedFlow

class FloatingFeedbackPopFragment : BaseFloatingListFragment<FloatingFilterPopBinding>() {
    private var languageOk: AppCompatTextView? = null

    private var tvSelcetLanguage: AppCompatTextView? = null

    override fun getFloatingViewId(): Int = R.layout.fragment_floating_feedback_ok

    override fun getListView(): RecyclerView = viewBind.list

    val floatingViewHeight: Int
        get() {
            // 400 - 156 - 130 = 114 dp, converted to pixels.
            return getDpToPx(400 - 156 - 130)
        }

    var floatingId: String? = null

    /**
     * Lazy, so onResume and onPause pass the same listener instance and the removal matches the
     * earlier registration.
     */
    private val onGlobalLayoutChange by lazy {
        GlobalLayoutListener(this, this)
    }

    override fun applyWindow(): Window? {
        // Null when the parent fragment is not a CustomBottomSheetDialog3 or has no dialog.
        return (parentFragment as? CustomBottomSheetDialog3)?.dialog?.window
    }

    var blackUser = false
        set(value) {
            field = value
            setSelectBlockUser(value)
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBind.floatingTitle.text = getStrRes("world_floating_matching_appraise_popup_title")
        // The cast requires the floating view's parent to be a FrameLayout. The height is applied
        // only after a post plus a 50 ms delay.
        floatingView?.post {
            floatingView?.let { view ->
                val itemViewLayoutParams = view.layoutParams as FrameLayout.LayoutParams
                view.postDelayed({
                    itemViewLayoutParams.height = floatingViewHeight
                    view.layoutParams = itemViewLayoutParams
                }, 50L)
            }
        }
        viewBind.floatingTitle.let {
            val titleRl = it.layoutParams as RelativeLayout.LayoutParams
            it.postDelayed({
                titleRl.height = getDpToPx(62)
                it.layoutParams = titleRl
            }, 50L)
        }
        viewBind.nestedScrollView.let {
            val rvParams = it.layoutParams as RelativeLayout.LayoutParams
            it.postDelayed({
                rvParams.topMargin = 0
                it.layoutParams = rvParams
            }, 50L)
        }
        languageOk = floatingView?.findViewById(R.id.language_ok)
        tvSelcetLanguage = floatingView?.findViewById(R.id.tvSelcetLanguage)
        floatingView?.findViewById<TextView>(R.id.tvSelcetLanguage)?.text =
            getStrRes("world_floating_matching_appraise_popup_content_shield")
        languageOk?.text = getStrRes("global_operate_general_submit")
        // Enabled but not selected: the click handler below treats isSelected as the gate, so
        // submit does nothing until onLanguageItemClick selects a type 4 or 5 item.
        languageOk?.isEnabled = true
        languageOk?.isSelected = false
        languageOk?.setOnSafeClickListener {
            if (languageOk?.isSelected == false) {
                return@setOnSafeClickListener
            }
            // Only the last item is checked here. If it is a selected type-5 entry with an empty
            // reason, a toast asks for text and submission stops.
            val bean = adapter.data.lastOrNull()
            if (bean?.type == 5 && bean.isSelected) {
                if (TextUtils.isEmpty(bean.feedbackOtherReason)) {
                    ToastUtils.show(getStrRes("world_floating_matching_appraise_popup_toast_fill"))
                    return@setOnSafeClickListener
                }
            }
            // The reason comes from the first selected type-5 item, or an empty string if none is
            // selected. A null floatingId is also sent as an empty string.
            val bean1 = adapter.data.firstOrNull { it.type == 5 && it.isSelected }
            viewModel.reportFeedBack(
                floatingId ?: "",
                bean1?.feedbackOtherReason ?: "",
                blackUser
            )
        }
        // Resets the toggle and draws its unselected icon on every initView.
        blackUser = false
        tvSelcetLanguage?.setOnSafeClickListener {
            blackUser = !blackUser
        }
        updateMarginBottom(floatingViewHeight)
    }

    override fun onKeyBoardHide() {
        super.onKeyBoardHide()
        updateMarginBottom(floatingViewHeight)
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        super.onKeyBoardShow(keyBoardHeight, totalBottom)
        viewBind.nestedScrollView.post {
            // Keyboard height plus 20 dp. For example, a 800 px keyboard at density 2 gives a 840
            // px bottom margin.
            updateMarginBottom(keyBoardHeight + getDpToPx(10 * 2))
            // Brings the last item, where the type-5 text entry sits when present, above the
            // keyboard.
            getListView().scrollToPosition(adapter.data.size - 1)
        }
    }

    private fun updateMarginBottom(value: Int) {
        viewBind.nestedScrollView.let {
            val rvParams = it.layoutParams as RelativeLayout.LayoutParams
            it.postDelayed({
                rvParams.bottomMargin = value
                it.layoutParams = rvParams
            }, 50L)
        }
    }

    override fun onLanguageItemClick(position: Int) {
        adapter.data[position].isSelected = !adapter.data[position].isSelected
        // Calling notifyItemChanged while the RecyclerView computes layout throws, so in that case
        // the call is reposted to the list's queue.
        if (getListView().isComputingLayout) {
            getListView().post { onLanguageItemClick(position) }
        } else {
            adapter.notifyItemChanged(position)
            // Only a type-5 item that has just become selected is scrolled into view.
            if (adapter.data[position].isSelected && adapter.data[position].type == 5) {
                scrollToPosition(position)
            }
        }
        languageOk?.let {
            // Submit is marked selected if any type 4 or 5 item is selected. For example, with
            // only type 1 items selected it stays unselected and clicks are ignored.
            it.isSelected = adapter.data.filter { data -> data.type == 4 || data.type == 5 }
                .any { single -> single.isSelected }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onPause() {
        super.onPause()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        floatingId = arguments?.getString("floatingId")
        initFloatingData()
        viewAssistantItemTrack()
    }

    /**
     * 自动滚动逻辑
     */
    fun scrollToPosition(position: Int) {
        // The cast requires the list to use a LinearLayoutManager.
        val linearLayoutManager = getListView().layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
        viewBind.nestedScrollView.post {
            // After the list scroll settles, this reads the child's on-screen y and smooth-scrolls
            // the outer NestedScrollView to 100 px above it.
            getListView().getChildAt(position)?.let { childView ->
                val loc = IntArray(2)
                childView.getLocationOnScreen(loc)
                viewBind.nestedScrollView.smoothScrollTo(0, loc[1] - 100)
            }
        }
    }

    private fun initFloatingData() {
        viewModel.floatingFeedbackItems.asSharedFlow().collectShareFlow(lifecycleScope) {
            // Each emission replaces the whole adapter list.
            adapter.setList(it)
        }
        viewModel.floatingFeedbackResponse.asSharedFlow().collectShareFlow(lifecycleScope) {
            // onOkClick runs before dismissDialog on the parent sheet.
            ToastUtils.show(getStrRes("backend_message_push_thanks_for_suggestion"))
            (parentFragment as? CustomBottomSheetDialog3)?.let {
                it.onOkClick()
                it.dismissDialog()
            }
        }
        // Called only after both collectors are started.
        viewModel.initFeedbackData()
    }

    private fun setSelectBlockUser(isSelectBlockUser: Boolean) {
        floatingView?.findViewById<TextView?>(R.id.tvSelcetLanguage)?.let { tv ->
            val drawableRight: Drawable? = if (isSelectBlockUser) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.show_off_location_selector_press
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.show_off_location_selector_normal
                )
            }
            drawableRight?.let {
                val size = getDpToPx(7 * 2)
                it.setBounds(0, 0, size, size)
                // Places the drawable at the start side, with a 2 dp gap to the text.
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRight, null, null, null)
                tv.compoundDrawablePadding = getDpToPx(2 * 1)
            }
        }
    }

    fun viewAssistantItemTrack() {

    }

    companion object {
        const val PAGE_NAME = "FloatingFeedbackPopFragment"

        /**
         * The bundle is expected to carry the "floatingId" string that onViewCredated reads.
         */
        fun newInstance(bundle: Bundle?): FloatingFeedbackPopFragment {
            val fragment = FloatingFeedbackPopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
