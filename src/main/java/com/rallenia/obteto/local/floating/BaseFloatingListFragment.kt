/*
 * Shows a list of filter items inside a bottom sheet and pins a separately inflated floating view
 * to the bottom of the parent dialog's window. onCreate gets the view model, and initView builds
 * the adapter, attaches it to the subclass's list and inflates the floating view from the
 * subclass's layout. The floating view is attached on resume and when the sheet slides back past
 * the threshold. It is detached on pause, on dismiss and when the sheet slides below the
 * threshold. Item-click, sheet-state and keyboard callbacks are empty hooks for subclasses to
 * override.
 */
package com.rallenia.obteto.local.floating

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.viewmodel.FloatingPopViewModel
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.spaceprop.utils.OnBottomSheetCallbackListener
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

abstract class BaseFloatingListFragment<VB : ViewBinding> : BaseBindFragment<VB>(),
    FloatingFilterPopAdapter.OnFloatingFilterItemClickListener, WindowApply,
    OnBottomSheetCallbackListener, KeyboardListener {

    /**
     * Stays null until initView inflates it; the add and remove methods use safe calls, so they do
     * nothing before then.
     */
    var floatingView: View? = null
    private lateinit var windowManager: WindowManager
    lateinit var adapter: FloatingFilterPopAdapter
    lateinit var viewModel: FloatingPopViewModel

    override fun applyWindow(): Window? {
        return activity?.window
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onBackEvent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs from onCreate, so subclasses overriding it should call super or viewModel stays
     * uninitialized.
     */
    open fun init() {
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the parent dialog.
        viewModel = ViewModelProvider(this).get(FloatingPopViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        windowManager =
            requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        adapter = FloatingFilterPopAdapter()
        adapter.onItemClickListener = this
        getListView().layoutManager = LinearLayoutManager(context)
        getListView().adapter = adapter
        // Inflated with no root, so the XML root's layout params are ignored; addFloatingView
        // supplies its own FrameLayout params when attaching.
        floatingView = LayoutInflater.from(requireContext()).inflate(getFloatingViewId(), null)
    }

    @LayoutRes
    abstract fun getFloatingViewId(): Int
    abstract fun getListView(): RecyclerView

    override fun onGenderClick(position: Int) {

    }

    override fun onLanguageItemClick(position: Int) {

    }

    fun onDismiss(dialog: DialogInterface) {
        removeViewFloatingView()
    }

    override fun onPause() {
        super.onPause()
        removeViewFloatingView()
    }

    fun addFloatingView() {
        // requireActivity below throws when the fragment is not attached, so the method bails out
        // first.
        if (!isAdded) return
        // Adding a view that already has a parent throws, so the view is only added when detached;
        // this also makes repeated calls from onSlide harmless.
        if (floatingView?.parent == null) {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, // 设置浮窗宽度
                FrameLayout.LayoutParams.WRAP_CONTENT  // 设置浮窗高度
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // A margin equal to the navigation bar height keeps the view above the system
                // navigation bar.
                bottomMargin =
                    ImmersionBar.getNavigationBarHeight(requireActivity())// 设置浮窗距离底部的位置
            }
            (parentFragment as? CustomBottomSheetDialog3)?.dialog?.window?.addContentView(
                floatingView, layoutParams
            )
        }
    }

    /**
     * Removes through whatever parent currently holds the view; does nothing when the view is
     * already detached or null.
     */
    fun removeViewFloatingView() {
        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
    }

    override fun onResume() {
        super.onResume()
        addFloatingView()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For example, an offset of -0.6 detaches the view and -0.4 reattaches it; every slide
        // event re-runs one of the two idempotent calls.
        if (slideOffset < -0.5f) {
            removeViewFloatingView()
        } else {
            addFloatingView()
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {

    }

    override fun onKeyBoardHide() {

    }
}
