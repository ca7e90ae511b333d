/*
 * Shows a bottom sheet whose content is a CreateGroupFragment, placed in R.id.fragment_container
 * and given the "from" argument from newInstance. The sheet is as tall as the screen minus
 * getDpToPx(80). It listens on the default EventBus from onCreate to onDestroy, so the
 * subscription lasts as long as the fragment, not its view, and any CreateGroupFinishEvent closes
 * the sheet.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.sheet.SuperBottomSheetFragment
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.event.CreateGroupFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupCreateActivitySheetFragment : SuperBottomSheetFragment() {
    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }



    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun getPeekHeight(): Int {
        return DensityUtil.getScreenHeight() - getDpToPx(80)
    }

    fun initView(view: View) {
        // If the arguments are missing or hold no "from" value, the empty string is passed on, so
        // the child never receives null.
        val from = arguments?.getString("from", "") ?: ""
        val instance = CreateGroupFragment.newInstance(from)
        // commitNowAllowingStateLoss performs the replace at once, so the child is attached before
        // onCreateView returns, and it does not throw if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, instance)
            .commitNowAllowingStateLoss()
    }

    companion object {
        fun newInstance(from: String? = ""): GroupCreateActivitySheetFragment {
            val fragment = GroupCreateActivitySheetFragment()
            val args = Bundle()
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val contentView = inflater.inflate(R.layout.fragment_group_create_sheet, container, false)
        // The content root gets the peek height so the inflated layout fills exactly the peeked
        // area.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getPeekHeight())
        params.height = getPeekHeight()
        contentView.layoutParams = params
        initView(contentView)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so no events reach the fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread lets dismiss run safely whichever thread posted the event. The
     * event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: CreateGroupFinishEvent?) {
        dismiss()
    }
}
