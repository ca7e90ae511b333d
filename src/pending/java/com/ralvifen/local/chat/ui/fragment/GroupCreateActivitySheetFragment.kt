/*
 * Presents a bottom sheet that hosts CreateGroupFragment in its fragment_container and passes
 * along the "from" argument given to newInstance. The sheet is sized to the screen height minus
 * 80dp, and its root view is forced to that height. It registers with the default EventBus in
 * onCreate and unregisters in onDestroy, so a FinishEvent posted while it is registered dismisses
 * it on the main thread.
 */
package com.ralvifen.local.chat.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.sheet.SuperBottomSheetFragment
import com.ralvifen.local.chat.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtil3
import unnamed.FinishEvent

class GroupCreateActivitySheetFragment : SuperBottomSheetFragment(){
    companion object {
        @JvmStatic
        fun newInstance(from: String?) =  GroupCreateActivitySheetFragment().apply {
            arguments = Bundle().apply {
                putString("from", from)
            }
        }
    }

    override fun getCornerRadius(): Float {
       return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getPeekHeight(): Int {
        // For example, on a 2000px-tall screen where 80dp converts to 240px, the peek height is
        // 1760px.
        return (DensityUtil.getScreenHeight() - DensityUtil3.dp2px(80))
    }

    override fun getBackgroundColor() = Color.WHITE
    override fun getStatusBarColor() = Color.BLUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check skips a second registration for the same instance, which EventBus would
        // otherwise reject with an exception.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(
            R.layout.fragment_group_create_sheet,
            container,
            false
        )

        // Replaces the root's layout params with a full-width block whose height equals the peek
        // height, so the content fills the sheet at that size.
        rootView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            peekHeight
        ).apply {
            height = peekHeight
        }
        attachChildFragment(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun attachChildFragment(rootView: View) {
        // A missing bundle yields null here, and the child then receives an empty string instead.
        val from = arguments?.getString("from", "")
        val groupCreateFragment = CreateGroupFragment.newInstance(from ?: "")
        val childFragmentTransaction = childFragmentManager.l()
        childFragmentTransaction.t(R.id.fragment_container, groupCreateFragment)
        childFragmentTransaction.m()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(it: FinishEvent) {
        dismiss()

    }
}
