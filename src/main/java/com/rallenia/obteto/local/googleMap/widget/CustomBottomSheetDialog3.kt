/*
 * Shows a caller-supplied view in a material bottom sheet, configured by chained setters that must
 * run before the fragment is shown. onCreate picks the dialog style from noDimAmount, and
 * onCreateView hands back the stored content view. onActivityCreated then tunes the sheet: it sets
 * the peek height and the state callback, caps the height with a dimension resource, applies the
 * width, and wires an optional trigger view that toggles between expanded and collapsed. onDismiss
 * resets the vertical translation of a separately supplied view.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.ScreenUtils

class CustomBottomSheetDialog3 : BottomSheetDialogFragment() {

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? =
        null
    private var followingBtnView: View? =
        null
    private var noDimAmount: Boolean =
        false
    /**
     * The defaults are the Android layout constants -1 (MATCH_PARENT) for width and -2
     * (WRAP_CONTENT) for height; the height applies only when the measured sheet stays within the
     * allowed maximum.
     */
    private var layoutParamsWidth: Int = -1
    private var layoutParamsHeight: Int = -2
    private var triggerViewId = -1
    /**
     * The default peek is 30% of the screen height, for example 600 px on a 2000 px screen.
     */
    private var peekHeight = (ScreenUtils.getScreenHeight(YacBaseApplication.getContext()) * 0.3).toInt()
    private var contentView: View? = null

    companion object {
        /**
         * This field is shared by all instances, so each create call replaces the stored manager
         * for every dialog of this class.
         */
        private var mFragmentManager: FragmentManager? = null

        fun create(
            fragmentManager: FragmentManager,
            context: Context? = null
        ): CustomBottomSheetDialog3 {
            mFragmentManager = fragmentManager
            return CustomBottomSheetDialog3()
        }
    }

    init {
        // Makes the no-dim style the default; calling setNoDiAmount(false) before the sheet is
        // created switches to the other style.
        noDimAmount = true
    }

    lateinit var behavior: BottomSheetBehavior<View>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The behavior is taken from the content view's parent, which must carry a
        // BottomSheetBehavior; without a created view, none of the setup below runs.
        val parent = view?.parent ?: return
        behavior = BottomSheetBehavior.from(parent as View)
        behavior.peekHeight = peekHeight
        behavior.setBottomSheetCallback(bottomSheetCallback)
        val bottomSheet = dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        // Measuring with zero specs (unspecified) gives the content's natural height, which is
        // then compared with the allowed maximum dimension.
        bottomSheet.measure(0, 0)
        val height = bottomSheet.measuredHeight
        if (height > bottomSheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_allowedMaxHeight)) {
            bottomSheet.layoutParams.height =
                bottomSheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_allowedMaxHeight)
        } else {
            bottomSheet.layoutParams.height = layoutParamsHeight
        }
        bottomSheet.layoutParams.width = layoutParamsWidth
        // The trigger is looked up inside the content view; with the default -1 id no view is
        // found, so no toggle is attached.
        val view = view?.findViewById<View>(triggerViewId)
        view ?: return
        view.setOnClickListener {
            // The trigger must be an ImageView, or this cast throws on click.
            val imageView = it as ImageView
            val state = behavior.state
            // Any state other than expanded (collapsed, dragging, settling or hidden) leads to
            // expanding; the arrow icon is swapped before the state change is requested.
            if (state != BottomSheetBehavior.STATE_EXPANDED) {
                imageView.setImageResource(
                    R.mipmap.bottom_sheet_hide_arrow
                )
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                imageView.setImageResource(
                    R.mipmap.bottom_sheet_show_arrow
                )
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read here, so setNoDiAmount only takes effect if it is called before the
        // fragment is created.
        if (noDimAmount) {
            setStyle(
                STYLE_NORMAL,
                R.style.BottomSheetDialog_NoDimAmount
            )
        } else {
            setStyle(
                STYLE_NORMAL,
                R.style.TransBottomSheetDialogStyle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setView must be called before showing; a sheet that the system re-creates has no view
        // (a view is not saved), so it closes instead of showing nothing.
        if (contentView == null) dismissAllowingStateLoss()
        return contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        followingBtnView?.translationY = 0f
    }

    fun setBottomSheetCallBack(callback: BottomSheetBehavior.BottomSheetCallback): CustomBottomSheetDialog3 {
        bottomSheetCallback = callback
        return this
    }

    fun setBottomSheetLayoutParams(
        width: Int,
        height: Int
    ): CustomBottomSheetDialog3 {
        this.layoutParamsHeight = height
        this.layoutParamsWidth = width
        return this
    }

    fun setFollowingBtnView(followingBtnView: View): CustomBottomSheetDialog3 {
        this.followingBtnView = followingBtnView
        return this
    }

    fun setNoDiAmount(isNoDiAmount: Boolean): CustomBottomSheetDialog3 {
        this.noDimAmount = isNoDiAmount
        return this
    }

    fun setPeekHeight(peekHeight: Int): CustomBottomSheetDialog3 {
        this.peekHeight = peekHeight
        return this
    }

    /** 快速打开的 view 的ID */
    fun setTriggerViewId(@IdRes triggerViewId: Int): CustomBottomSheetDialog3 {
        // The view is looked up within the view passed to setView, so it must be part of that
        // layout.
        this.triggerViewId = triggerViewId
        return this
    }

    /** 直接传入布局的View方式 */
    fun setView(view: View?): CustomBottomSheetDialog3 {
        contentView = view
        return this
    }
}
