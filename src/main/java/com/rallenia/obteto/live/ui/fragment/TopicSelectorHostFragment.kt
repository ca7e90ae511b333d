/*
 * Hosts a bottom-sheet dialog that shows one child fragment at a time, picked by an integer type
 * from the activity-scoped TopicSelectorViewModel. onCreate passes the arguments and the latest
 * room showId to that model and picks the first page type. onViewCreated then collects the type
 * flow, which swaps the child into layoutTopicHost, and collects closePageFlow, which closes the
 * sheet. The cancelable and draggable flags must be set before the dialog is created, because
 * onCreateDialog reads them only once. Each dismissal tells the optional listener whether code
 * closed the sheet (DISMISS_REASON_EVENT) or the user did (DISMISS_REASON_TOUCH).
 */
package com.rallenia.obteto.live.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FagTopicSelectorHostBinding
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.ui.viewmodel.TopicSelectorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * 选题弹窗页面
 */
class TopicSelectorHostFragment : BottomSheetDialogFragment() {

    /**
     * Reason codes passed to the dismiss listener: EVENT when one of the overridden dismiss
     * methods ran, TOUCH otherwise.
     */
    companion object {
        const val DISMISS_REASON_EVENT = 1
        const val DISMISS_REASON_TOUCH = 2

        /**
         * The bundle becomes the fragment's arguments unchanged, and onCreate forwards it to
         * viewModel.initParams.
         */
        fun newInstance(argument: Bundle): TopicSelectorHostFragment {
            return TopicSelectorHostFragment().apply {
                //设置参数
                arguments = argument
            }
        }

        const val ARG_TOPIC_TEMPLATE_TYPES = "topic_template_types"
        const val ARG_ROOM_ID = "room_id"
        const val ARG_HOST_UID = "host_uid"
        const val ARG_GAME_ID = "game_id"
        const val ARG_ROOM_IDENTIFIER = "room_identifier"
        const val ARG_QUESTION_CREATE_MODE = "question_create_mode"
        const val ARG_LEVEL_OFFEN = "level_offen"
    }

    private var dialogViewLayoutId = 0
    private var customDismissListsner: ((Int) -> Unit)? = null

    /**
     * Both models are scoped to the host activity, so they outlive this dialog and are shared with
     * other fragments of that activity that ask for the same type.
     */
    val viewModel by activityViewModels<TopicSelectorViewModel>()
    val liveViewModel by activityViewModels<LiveViewModel>()

    /**
     * Lazy, so the fragment instance keeps one binding and onCreateView always returns its root.
     */
    private val viewBinding: FagTopicSelectorHostBinding by lazy {
        FagTopicSelectorHostBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Starts as TOUCH because back presses and outside taps close the dialog without going through
     * the overridden dismiss methods.
     */
    private var dismissReason = DISMISS_REASON_TOUCH

    private var customCancelable = true
    private var touchDraggable = true

    private val fragmentBackStack = mutableListOf<Int>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return viewBinding.root
    }

    override fun getTheme(): Int {
        return R.style.TransBottomSheetDialogStyle
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become an empty Bundle, so initParams never receives null.
        val data = arguments ?: Bundle()
        viewModel.initParams(data)
        // Reads the newest cached value of intoResponseFlow without collecting it, and falls back
        // to an empty string when nothing is cached or any link in the chain is null.
        val showId = liveViewModel.intoResponseFlow.replayCache.lastOrNull()?.roomInfo?.showId ?: ""
        viewModel.showId = showId
        // Runs in onCreate, so the starting page type is set before onViewCreated starts the
        // collector that displays pages.
        initPageState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Both flags are read here once, so setBottomCancelable or setTouchDraggable called
            // after the dialog exists does not change it.
            it.setCancelable(customCancelable)
            it.setCanceledOnTouchOutside(customCancelable)
            (it as? BottomSheetDialog)?.behavior?.apply {
                setDraggable(touchDraggable)
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A sheet swiped down to hidden counts as a user dismissal.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) dismissReason =
                            DISMISS_REASON_TOUCH
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheetDialog(view)
        initView()
        initListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        customDismissListsner?.invoke(dismissReason)
    }

    override fun onStart() {
        super.onStart()
        adjustHieght()
    }

    /**
     * 底部弹窗配置
     *
     * @param view
     */
    private fun initBottomSheetDialog(view: View) {
        //弹窗适配安全区域
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        // Bottom padding is the larger of the gesture inset (API 29 and up, else 0) and the
        // navigation bar height. For example, 48 and 0 give 48. The insets are returned
        // unconsumed.
        view.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            val navH = max(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    insets.systemGestureInsets.bottom
                } else 0,
                ScreenUtils.getNavigationBarHeight(requireContext())
            )
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navH)
            insets
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
    }

    private fun initListener() {
        lifecycleScope.launch {
            // Pages come in with addToBackStack false, so each new type simply replaces the
            // current child and fragmentBackStack is left unchanged.
            viewModel.currentFragmentTypeFlow.collectLatest {
                showFragment(it, false)
            }
        }

        lifecycleScope.launch {
            viewModel.closePageFlow.collectLatest {
                // Only the value 100 closes the sheet. It is reset to 0 first so that a later read
                // of the flow does not close the sheet again.
                if (it == 100) {
                    viewModel.closePageFlow.value = 0
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    private fun initPageState() {
        // questionModel 1 opens page type 2, 2 opens type 3, and any other value opens type 0.
        when (viewModel.questionModel) {
            1 -> viewModel.setSelectorFragmentChange(2)
            2 -> viewModel.setSelectorFragmentChange(3)
            else -> {
                viewModel.setSelectorFragmentChange(0)
            }
        }
    }

    fun setBottomCancelable(cancelable: Boolean) {
        customCancelable = cancelable
    }

    fun setOnDismissListener(dismissListener: (Int) -> Unit) {
        customDismissListsner = dismissListener
    }

    fun setTouchDraggable(isDraggable: Boolean) {
        touchDraggable = isDraggable
    }


    private fun showFragment(fragmentType: Int, addToBackStack: Boolean = true) {
        // Negative types are ignored and leave the current child in place.
        if (fragmentType < 0) return

        val fm = this.childFragmentManager
        val fragment = viewModel.getFragmentByType(fragmentType)
        val tag = viewModel.getTagByType(fragmentType)
        if (addToBackStack) {
            fragmentBackStack.add(fragmentType)
        }
        fm.beginTransaction().apply {
            setReorderingAllowed(true)
            // The fragment and tag for the type come from the view model, and any child already in
            // layoutTopicHost is replaced.
            replace(R.id.layoutTopicHost, fragment, tag)
        }.commit()
    }

    fun adjustHieght() {
        val view = view ?: return
        // The parent of the content view is the sheet container that carries the
        // BottomSheetBehavior. Without a view or parent, nothing changes.
        val parent = view.parent as? View ?: return
        val behavior = BottomSheetBehavior.from(parent)
        // Posted so it runs after layout, when measuredHeight is known. A content height of 600px
        // gives a peek height of 600px, so the sheet opens showing all of its content.
        view.post {
            behavior.peekHeight = view.measuredHeight
        }
    }

    override fun dismiss() {
        // The reason is set before super.dismiss(), which calls onDismiss, and so the listener,
        // synchronously.
        dismissReason = DISMISS_REASON_EVENT
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        // Same as dismiss, for the state-loss path that closePageFlow uses.
        dismissReason = DISMISS_REASON_EVENT
        super.dismissAllowingStateLoss()
    }

    // The build's fragment library (1.3.6) has no DialogFragment.dismissNow (1.6) to override: this dismisses as it.
    fun dismissNow() {
        // This goes through dismiss(), so the reason is already EVENT when the listener runs.
        dismiss()
        dismissReason = DISMISS_REASON_EVENT
    }
}
