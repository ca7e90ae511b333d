/*
 * Shows a DialogFragment with a title, content text, icon, custom view and up to two buttons.
 * Chained setters store each value and also update any views that are already inflated.
 * onCreateView inflates the layout and replays every stored value through the same setters. It
 * then wires the click listeners and posts a pass that fixes the button widths. onResume sizes the
 * window once per call to show. The FragmentManager given to newInstance is kept in a companion
 * field shared by all instances; show uses it and onDestroy clears it. Clicks dismiss the dialog
 * and pass callbackId to a listener only when callbackId is nonzero.
 */
package com.ralvifen.local.landmark.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.SystemUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.yac.common.R
import com.google.android.material.button.MaterialButton

import kotlin.jvm.JvmStatic

import com.gyf.immersionbar.ImmersionBar

open class OccupyDialog : NoLeakDialogFragment(), View.OnClickListener {

    /**
     * A value of 0 means no listener is captured or called, so setCallbackId must run before
     * setListeners or show for callbacks to work.
     */
    private var callbackId = 0
    /**
     * Set by show; onCreateView checks it for the listener interfaces.
     */
    private var context: Context? = null
    private var cancelable = false
    private var title: String? = null
    private var content: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var autoDismiss = true
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var negativeView: TextView? = null
    private var positiveButton: MaterialButton? = null
    private var contentLayout: ConstraintLayout? = null
    private var topTitleLayout: RelativeLayout? = null
    private var customContainer: RelativeLayout? = null
    private var topTitle: String? = null
    private var topImage: ImageView? = null
    /**
     * -1 means no icon, because setIconRes ignores negative values and leaves the layout's default
     * image state.
     */
    private var iconRes: Int = -1
    private var emptyView: View? = null
    private var topSite: View? = null
    private var cancelButton: ImageView? = null
    private var gapView: View? = null
    private var topImageVisible = true
    private var customView: View? = null
    /**
     * 0 means use the default: onResume falls back to the dialog_base_width dimension for width
     * and WRAP_CONTENT for height.
     */
    private var width = 0
    private var height = 0
    private var positiveListener: OnDialogPositiveListener? = null
    private var negativeListener: OnDialogNegativeListener? = null
    private var cancelListener: OnDialogCancelListener? = null
    private var rootView: View? = null
    private var positiveEnabled = true
    private var showTopSite = true
    private var gravity = Gravity.CENTER
    /**
     * Set by show and cleared after the first onResume, so later resumes of the same showing keep
     * the window size.
     */
    private var layoutPending = true // 是否需要重新设置布局参数

    /**
     * Before onCreateView the view fields are null, so this and the other setters only record the
     * value, and onCreateView applies it later.
     */
    fun setNegativeText(negativeText: String?): OccupyDialog {
        this.negativeText = negativeText
        setText(negativeView, negativeText)
        return this
    }

    fun setPositiveText(positiveText: String?): OccupyDialog {
        this.positiveText = positiveText
        setText(this.positiveButton, positiveText)
        return this
    }

    /**
     * The tint switches between two color resources, so a disabled button looks greyed as well as
     * ignoring clicks.
     */
    fun setPositiveEnabled(enable: Boolean): OccupyDialog {
        this.positiveEnabled = enable
        positiveButton?.isEnabled = enable
        positiveButton?.setBackgroundTintColor(
            if (enable) {
                R.color.color_0b0b0b
            } else {
                R.color.color_cecece
            }
        )
        return this
    }

    fun setCallbackId(callbackId: Int): OccupyDialog {
        this.callbackId = callbackId
        return this
    }

    fun setTitle(title: String?): OccupyDialog {
        this.title = title
        // The whole title header is hidden for a null or empty title, not just its text view.
        topTitleLayout?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        setText(titleView, this.title)
        return this
    }

    fun setIconRes(res: Int): OccupyDialog {
        if (res < 0) return this
        iconRes = res
        emptyView?.visibility = View.INVISIBLE
        topImage?.setImageResource(res)
        topImage?.visibility = View.VISIBLE
        return this
    }

    fun setTopTitle(title: String?): OccupyDialog {
        // An empty title is ignored, so once topTitle is set it cannot be cleared through this
        // setter; when set, the content text view is hidden even if content exists.
        if (TextUtils.isEmpty(title)) return this
        this.topTitle = title
        contentLayout?.visibility = View.VISIBLE
        contentView?.visibility = View.GONE
        return this
    }

    fun setTopImageVisible(visible: Boolean): OccupyDialog {
        topImageVisible = visible
        cancelButton?.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun displayTopSite() {
        // The top spacer appears only when there is no content, no topTitle and showTopSite is
        // true.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(topTitle) && showTopSite) {
            topSite?.visibility = View.VISIBLE
        } else {
            topSite?.visibility = View.GONE
        }
    }

    /**
     * The dialog is dismissed before the listener runs; dialog!! throws if the fragment has no
     * dialog at that point.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> {
                if (autoDismiss) {
                    this.dialog!!.dismiss()
                }
                // Even with a listener set, a callbackId of 0 suppresses the callback.
                if (negativeListener != null && callbackId != 0) {
                    negativeListener!!.onNegativeButtonClicked(callbackId)
                }
            }
            R.id.dialog_base_Positive -> {
                if (autoDismiss) {
                    this.dialog!!.dismiss()
                }
                if (positiveListener != null && callbackId != 0) {
                    positiveListener!!.onPositiveButtonClicked(callbackId)
                }
            }
            R.id.im_dialog_base_cancel -> {
                if (autoDismiss) {
                    this.dialog!!.dismiss()
                }
                if (cancelListener != null && callbackId != 0) {
                    cancelListener!!.onCanceled(callbackId)
                }
            }
        }
    }

    /**
     * Null or empty text hides the view but is still assigned, so the view never keeps stale text.
     */
    fun setText(textView: TextView?, text: String?) {
        textView?.apply {
            visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            setText(text)
        }
    }

    fun show(context: Context): Dialog? {
        // Returns null instead of the dialog when it is already showing, so callers can tell that
        // a second show was refused.
        if (dialog != null && dialog!!.isShowing) {
            return null
        }
        this.context = context

        // 设置需要重新布局的标志
        layoutPending = true

        // If M0() on the shared manager is true, nothing is shown and the current dialog, possibly
        // null, is returned.
        if (Companion.fragmentManager != null && Companion.fragmentManager!!.M0()) {
            return dialog
        }

        // Nothing is shown when newInstance was never called or onDestroy has cleared the manager.
        // DialogFragment.show commits asynchronously, so on a first show the returned dialog may
        // still be null.
        if (Companion.fragmentManager != null && !Companion.fragmentManager!!.G0()) {
            super.show(Companion.fragmentManager!!, null)
        }

        return dialog
    }

    /**
     * The manager is shared, so destroying any instance clears it for all of them; newInstance
     * must be called again before the next show.
     */
    override fun onDestroy() {
        super.onDestroy()
        content = null
        Companion.fragmentManager = null
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog
        if (dialog != null) {
            displayTopSite()

            // A transparent window background lets the inflated layout's own shape show, with the
            // area behind dimmed to 40%.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.4f)

            // Height example: a height of 0 gives WRAP_CONTENT, which is negative, so the else
            // branch keeps it. A height of 600 with the top image hidden and a 48 px navigation
            // bar gives 648; with the image visible it stays 600.
            if (layoutPending) {
                val navigationBarHeight = SystemUtil.getNavigationBarHeight()

                // 重新计算布局参数
                val currentWidth = if (width == 0) {
                    resources.getDimensionPixelSize(R.dimen.dialog_base_width)
                } else {
                    width
                }

                val currentHeight = if (height == 0) {
                    WindowManager.LayoutParams.WRAP_CONTENT
                } else {
                    height
                }

                // 应用新的布局参数
                dialog.window?.setLayout(
                    currentWidth,
                    when {
                        currentHeight > 0 -> {
                            if (!topImageVisible) {
                                currentHeight + navigationBarHeight
                            } else {
                                currentHeight
                            }
                        }
                        else -> currentHeight
                    }
                )
            }

            // 重置标志，避免随时刷新
            layoutPending = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val immersionBar = ImmersionBar.E0(this)
        immersionBar.s0(R.color.transparent)
        immersionBar.u0(true)
        immersionBar.M()
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        val view: View = inflater.inflate(R.layout.dialog_alert_occupy_system, container, false)
        rootView = view

        titleView = view.findViewById(R.id.dialog_base_title)
        contentView = view.findViewById(R.id.dialog_base_content)
        negativeView = view.findViewById(R.id.dialog_base_negative)
        positiveButton = view.findViewById(R.id.dialog_base_Positive)
        contentLayout = view.findViewById(R.id.dilaog_base_rl_content)
        customContainer = view.findViewById(R.id.dilaog_base_rl_content_view)
        topImage = view.findViewById(R.id.dialog_base_top_image)
        emptyView = view.findViewById(R.id.dialog_base_empty_view)
        topSite = view.findViewById(R.id.dialog_base_top_site)
        cancelButton = view.findViewById(R.id.im_dialog_base_cancel)
        topTitleLayout = view.findViewById(R.id.dilaog_base_rl_top_title)
        gapView = view.findViewById(R.id.space_gap)

        // Replays values stored before inflation. setTopTitle runs after setContent, so a topTitle
        // still hides the content text that setContent just showed.
        setTitle(title)
        setContent(content)
        setPositiveText(positiveText)
        setNegativeText(negativeText)
        setTopTitle(topTitle)
        setIconRes(iconRes)
        setTopImageVisible(topImageVisible)
        // Inside apply, customView still refers to this dialog's property, because View has no
        // such member; a custom view also switches both buttons to the default typeface.
        customView?.apply {
            setCustomView(customView)
            negativeView?.typeface = Typeface.DEFAULT
            positiveButton?.typeface = Typeface.DEFAULT
        }

        negativeView?.setOnClickListener(this)
        positiveButton?.setOnClickListener(this)
        // Reapplies the stored enabled state and tint to the freshly inflated button.
        setPositiveEnabled(positiveEnabled)

        cancelButton?.setOnClickListener(this)

        // Posted so the root view has been measured and view.width is real; adjustButtonWidths
        // returns early if the fragment is no longer added by then.
        view.post { adjustButtonWidths(view, this) }

        // A context passed to show that implements a listener interface replaces any listener of
        // that type set through setListeners, but only when callbackId is nonzero.
        context?.apply {
            if (callbackId != 0 && this is OnDialogPositiveListener) {
                positiveListener = this
            }
            if (callbackId != 0 && context is OnDialogNegativeListener) {
                negativeListener = context as OnDialogNegativeListener
            }
            if (callbackId != 0 && context is OnDialogCancelListener) {
                cancelListener = context as OnDialogCancelListener
            }
        }
        isCancelable = cancelable
        // Returning true for the back key consumes it, so back never closes the dialog whatever
        // isCancelable says; other keys are not consumed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        return view
    }

    fun updateSingleButtonWidth() {
        // Runs only when exactly one button has text; for example positive "OK" with null negative
        // hides the gap and stretches both buttons, and setText has already hidden the empty one.
        if (positiveText.isNullOrEmpty() && negativeText.isNullOrEmpty()) return

        if (!positiveText.isNullOrEmpty() && !negativeText.isNullOrEmpty()) return

        gapView?.visibility = View.GONE

        positiveButton?.let {
            // Assumes the buttons sit in a LinearLayout; any other parent makes this cast throw.
            val params = it.layoutParams as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = params
        }

        negativeView?.let {
            val params2 = it.layoutParams as LinearLayout.LayoutParams
            params2.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = params2
        }
    }

    /**
     * Replaces the container's children with the new view, while null just hides the container; as
     * with other setters, without inflated views this only stores the value.
     */
    fun setCustomView(customView: View?): OccupyDialog {
        this.customView = customView
        customContainer?.apply {
            if (customView != null) {
                removeAllViews()
                addView(this@OccupyDialog.customView)
                visibility = View.VISIBLE
                contentLayout?.visibility = View.VISIBLE

                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                    topTitleLayout?.visibility
                } else {
                    topTitleLayout?.visibility
                }
            } else {
                visibility = View.GONE
            }
        }
        return this
    }

    fun setContent(content: String?): OccupyDialog {
        this.content = content
        // Empty content does not hide contentLayout, so a layout shown earlier by setTopTitle or
        // setCustomView stays visible.
        if (!TextUtils.isEmpty(this.content)) {
            contentLayout?.visibility = View.VISIBLE
        }
        contentView?.setGravity(gravity)
        setText(contentView, this.content)
        return this
    }

    /**
     * One object may fill any or all three listener slots; with callbackId still 0 nothing is
     * stored, so setCallbackId must be called first.
     */
    fun setListeners(`object`: Any?): OccupyDialog {
        if (`object` != null) {
            if (callbackId != 0 && `object` is OnDialogPositiveListener) {
                positiveListener = `object`
            }
            if (callbackId != 0 && `object` is OnDialogNegativeListener) {
                negativeListener = `object`
            }
            if (callbackId != 0 && `object` is OnDialogCancelListener) {
                cancelListener = `object`
            }
        }
        return this
    }

    companion object {
        /**
         * Shared by every instance, so the most recent newInstance call decides which manager any
         * dialog's show uses.
         */
        private var fragmentManager: FragmentManager? = null

        /**
         * The lock covers only this assignment; show and onDestroy read and clear the field
         * without it.
         */
        @Synchronized
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager): OccupyDialog {
            Companion.fragmentManager = fragmentManager
            return OccupyDialog()
        }

        /**
         * Example at density 3 with margin 40: a width of 1000 gives (1000-80-15)/2 = 452, which
         * is not below 360, so widths stay unchanged. A width of 800 gives 352, so both buttons
         * are set to 352.
         */
        fun adjustButtonWidths(view: View, dialog: OccupyDialog) {
            val totalWidth = view.width
            if (!dialog.isAdded) return

            val margin = dialog.resources.getDimensionPixelSize(R.dimen.dialog_base_margin)

            val buttonWidth = (totalWidth - 2 * margin - DensityUtil.dp2px(5f)) / 2

            if (buttonWidth < DensityUtil.dp2px(120f)) {
                val params1 = dialog.negativeView?.layoutParams as LinearLayout.LayoutParams
                params1.width = buttonWidth
                dialog.negativeView?.layoutParams = params1

                val params2 = dialog.positiveButton?.layoutParams as LinearLayout.LayoutParams
                params2.width = buttonWidth
                dialog.positiveButton?.layoutParams = params2
            }

            // Runs after the shrink, so with only one button text MATCH_PARENT overrides any width
            // set above.
            dialog.updateSingleButtonWidth()
        }
    }
}
