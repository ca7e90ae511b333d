/*
 * Shows a bottom sheet that embeds CreateActivityGroupFragment in update mode for the group id
 * passed in the arguments, and dismisses itself when that child reports it is done. The sheet's
 * peek height and the content view's height both come from getPeekHeight, so the content fills the
 * sheet as it first opens. onCreateView inflates the container layout, sizes it, then attaches the
 * child and subscribes to its finishEvent.
 */
package com.ralvifen.local.chat.ui.fragment

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.sheet.SuperBottomSheetFragment
import com.ralvifen.local.chat.R

class UpdateGroupNameAvatarFragment: SuperBottomSheetFragment() {

    /**
     * Kept so that setupChildFragment can observe the child's finishEvent; it is null until
     * setupChildFragment runs.
     */
    private var contentFragment: CreateActivityGroupFragment? = null
    companion object{

    }

    override fun getPeekHeight(): Int {
        // Uses the system display metrics, so the value is the full display height rather than the
        // window height; for example, if dp2px(48f) returns 144, a 2400-pixel display gives 2256.
        return Resources.getSystem().displayMetrics.heightPixels - DensityUtil.dp2px(48f)
    }

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val mBinding = inflater.inflate(R.layout.create_group_choose_viewpager, container, false)
        // The width follows the parent, and the height is fixed to the peek height so the inflated
        // view matches the sheet's peek.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getPeekHeight())
        params.height = getPeekHeight()
        mBinding.setLayoutParams(params)
        setupChildFragment()
        initViews()
        return mBinding
    }

    private fun initViews() {
    }

    private fun setupChildFragment() {
        var groupId = arguments?.getString("groupId") ?: ""

        contentFragment = CreateActivityGroupFragment.newUpdateInstance(groupId)
        contentFragment?.let { fragment ->
            childFragmentManager.l().apply {
                t(R.id.fragment_container, fragment)
                m()
            }
        }
        // Tied to the view lifecycle, so the observer is removed with this sheet's view; a false
        // result leaves the sheet open.
        contentFragment?.finishEvent?.observe(viewLifecycleOwner) { result ->
            if (result) {
                dismiss()
            }
        }
    }
}
