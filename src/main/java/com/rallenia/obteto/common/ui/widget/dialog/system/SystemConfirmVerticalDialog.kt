/*
 * Builds and shows a confirm dialog: an optional title, text or custom content view, a top image,
 * a close icon and two buttons laid out side by side. Setters can be called before or after the
 * view exists. They store values in fields, touch any views that are already bound, and
 * onCreateView replays every stored value once the layout is inflated. Button clicks go to
 * listeners set through setListener or found on the show context, but only while a nonzero request
 * code is set. onResume sizes the window on the first resume after each show.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.ISystemDialogListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.SystemUtil
import com.rallenia.obteto.common.utils.setBackgroundTintColor
import com.rallenia.obteto.yac.common.R

/**
 * Every setter returns this, so calls can be chained after create and end with show.
 */
open class SystemConfirmVerticalDialog : NoLeakDialogFragment(), View.OnClickListener {

    companion object {

        @Synchronized
        @JvmStatic
        fun create(fragmentManager: FragmentManager?): SystemConfirmVerticalDialog {
            // The manager is only stored here; show needs it to be non-null and not destroyed, or
            // nothing is shown.
            return SystemConfirmVerticalDialog().also { it.mFragmentManager = fragmentManager }
        }

    }

    /**
     * Set by create for this instance only; onDestroy of this instance clears it.
     */
    private var mFragmentManager: FragmentManager? = null

    /**标题和内容整体起点*/
    private var topSite: View? = null

    /**标题视图*/
    private var topView: RelativeLayout? = null

    private var tvTitle: TextView? = null

    private var tvContent: TextView? = null

    private var tvBottomHorizontalNegative: TextView? = null

    /**
     * Bound in onCreateView from the layout, or replaced through setTvBottomHorizontalPositive;
     * enable state and tint are applied to whatever instance this holds.
     */
    private var tvBottomHorizontalPositive: MaterialButton? = null

    private var rootView: View? = null

    private var rlContent: RelativeLayout? = null

    /**内容的容器*/
    private var rlContentInnerView: RelativeLayout? = null

    private var emptyView: View? = null

    /**顶部图片*/
    private var imageView: ImageView? = null

    /**取消按钮*/
    private var imCancel: ImageView? = null

    /**两个按钮之间的间隔*/
    private var spaceGap: View? = null

    private var mTitle: String? = null

    private var mContent: String? = null

    private var mPositive: String? = null

    private var mNegative: String? = null

    /**确定按钮是否可点击*/
    private var mEnable: Boolean = true

    /**
     * Stored by show; onCreateView checks it for listener interfaces.
     */
    private var mContext: Context? = null

    /**是否需要展示TopSite*/
    private var showTopsite: Boolean = true

    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null

    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null

    private var mOnDialogCancelListener: OnDialogCancelListener? = null

    /**
     * Zero means no listener is stored by setListener or onCreateView, and no click callback is
     * fired.
     */
    private var mRequstCode: Int = 0

    /**
     * Applied to isCancelable in onCreateView, so it must be set before the view is created.
     */
    private var canCancelable: Boolean = false

    /**
     * Only checked for nonzero in onResume.
     */
    private var layoutParamsY: Int = 0

    private var webviewUrl: String? = null

    /**
     * Set true by each show call and false at the end of onResume, so the window layout is applied
     * once per show and not on later resumes.
     */
    private var isFirstShow = true

    /**已提交显示且尚未销毁*/
    private var mShowPending = false

    /**内容对齐方式*/
    private var contentGravity: Int = Gravity.CENTER

    private var widthRatio: Float = 0.5f
    private var heightRatio: Float = 0.5f

    /**交互结束是否需要自动销毁*/
    private var autoDismiss: Boolean = true

    /**
     * Kept so onCreateView can attach a view that was supplied before the layout existed.
     */
    private var contentView: View? = null
    private var contentViewWidth: Int = 0
    private var contentViewHeight: Int = 0

    /**弹窗尺寸*/
    private var width: Int = 0
    private var height: Int = 0

    /**视图头部图片资源*/
    private var mTopImage: Int = -1

    /**是否显示取消按钮*/
    private var showCancelView: Boolean = true

    fun getTvBottomHorizontalPositive(): MaterialButton? {
        return tvBottomHorizontalPositive
    }

    /**
     * Replacing the reference does not move click handling; onCreateView sets the listener on
     * whichever button is held at that point.
     */
    fun setTvBottomHorizontalPositive(tvBottomHorizontalPositive: MaterialButton?) {
        this.tvBottomHorizontalPositive = tvBottomHorizontalPositive
    }

    /**交互按钮结束是否自动关闭弹窗*/
    fun autoDismiss(dismiss: Boolean): SystemConfirmVerticalDialog {
        this.autoDismiss = dismiss
        return this
    }

    /**
     * A width of 0 makes onResume fall back to the dialog_base_width dimension; a height of 0
     * means wrap content.
     */
    fun setDialogWidthAndHeight(
        width: Int,
        height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    ): SystemConfirmVerticalDialog {
        this.width = width
        this.height = height
        return this
    }


    /**
     * Returns null when the dialog is already showing or queued. Otherwise it returns the current dialog,
     * which may still be null right after the show is queued.
     */
    fun show(context: Context?): Dialog? {
        // A second call while a show is queued or visible returns null and does nothing, so one
        // instance is never added twice.
        if (mShowPending || (dialog != null && dialog!!.isShowing)) {
            return null
        }
        mContext = context
        isFirstShow = true
        // After the host saved its state, committing would throw, so the call only returns the
        // current dialog, which may be null.
        if (mFragmentManager != null && mFragmentManager!!.isStateSaved) {
            return this.dialog
        }
        if (mFragmentManager != null && mFragmentManager != null) {
            if (!mFragmentManager!!.isDestroyed) {
                // Marked before committing so that repeated calls made before the fragment is
                // created are rejected; onDestroy clears the flag.
                mShowPending = true
                super.show(mFragmentManager!!, null)
            }
        }
        return this.dialog
    }

    /**
     * Same guards and flow as show(context), with a caller-chosen fragment tag.
     */
    fun show(context: Context?, tag: String): Dialog? {
        if (mShowPending || (dialog != null && dialog!!.isShowing)) {
            return null
        }
        mContext = context
        isFirstShow = true
        if (mFragmentManager != null && mFragmentManager!!.isStateSaved) {
            return this.dialog
        }
        if (mFragmentManager != null && mFragmentManager != null) {
            if (!mFragmentManager!!.isDestroyed) {
                mShowPending = true
                super.show(mFragmentManager!!, tag)
            }
        }
        return this.dialog
    }


    /**设置弹窗坐标偏移*/
    fun setDialogLayoutParamsY(layoutParamsY: Int): SystemConfirmVerticalDialog {
        this.layoutParamsY = layoutParamsY
        return this
    }

    /**
     * The gravity is stored first, so the delegated call applies it to the text view.
     */
    fun setContent(message: String?, contentGravity: Int): SystemConfirmVerticalDialog {
        this.contentGravity = contentGravity
        return this.setContent(message)
    }

    fun setContent(message: String?): SystemConfirmVerticalDialog {
        this.mContent = message
        // An empty message never hides rlContent here, because a custom view or web URL may still
        // use that container.
        if (!TextUtils.isEmpty(mContent)) {
            this.rlContent?.visibility = View.VISIBLE
        }
        // Before onCreateView the views are null; the stored text and gravity are applied when the
        // layout is bound.
        this.tvContent?.gravity = this.contentGravity
        this.setText(tvContent, this.mContent)
        return this
    }

    fun getContentInnerView(): RelativeLayout? {
        return rlContentInnerView
    }

    /**
     * Before the layout exists this only stores the view; onCreateView calls this again once
     * rlContentInnerView is bound.
     */
    fun addContentView(view: View?): SystemConfirmVerticalDialog {
        this.contentView = view
        this.rlContentInnerView?.apply {
            if (view != null) {
                // Clearing first keeps a single custom child when this is called more than once.
                removeAllViews()
                addView(contentView)
                visibility = View.VISIBLE
                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility
                } else {
                    topView?.visibility
                }
            } else {
                // A null view hides only the inner container and leaves rlContent as it was.
                visibility = View.GONE
            }
        }
        return this
    }

    /**
     * onCreateView replays this variant only when both stored sizes are nonzero; for example 0 by
     * 200 falls back to the one-argument version.
     */
    fun addContentView(view: View?, width: Int, height: Int): SystemConfirmVerticalDialog {
        this.contentView = view
        this.contentViewWidth = width
        this.contentViewHeight = height
        this.rlContentInnerView?.apply {
            if (view != null) {
                removeAllViews()
                addView(contentView, width, height)
                visibility = View.VISIBLE
                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility
                } else {
                    topView?.visibility
                }
            } else {
                visibility = View.GONE
            }
        }
        return this
    }

    /**是否显示top Site*/
    fun showTopsite(showTopsite: Boolean): SystemConfirmVerticalDialog {
        this.showTopsite = showTopsite
        return this
    }

    /**是否显示上部取消按钮*/
    fun showCancelView(show: Boolean): SystemConfirmVerticalDialog {
        this.showCancelView = show
        // Before onCreateView the stored flag is used later, when the layout replays this call.
        if (imCancel != null) {
            this.imCancel!!.visibility = if (show) View.VISIBLE else View.GONE
        }
        return this
    }

    /**是否显示TopSite*/
    private fun displayTopSite() {
        // The top site shows only if there is no content text, no web URL, and showTopsite is
        // true; any one of those hides it.
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl) && showTopsite) {
            topSite?.visibility = View.VISIBLE
        } else {
            topSite?.visibility = View.GONE
        }
    }

    /**设置弹窗内容可点击是否可点,true则可点击*/
    fun setPositiveEnable(enable: Boolean): SystemConfirmVerticalDialog {
        // Stored so that onCreateView can apply it again to the freshly bound button.
        this.mEnable = enable
        tvBottomHorizontalPositive?.apply {
            isEnabled = enable
            // The tint follows the enabled state, so a disabled button also looks disabled.
            setBackgroundTintColor(
                if (enable) {
                    R.color.content_1_p100
                } else {
                    R.color.color_cecece
                }
            )
        }
        return this
    }

    fun setWebViewUrl(url: String?): SystemConfirmVerticalDialog {
        // Null or empty URLs leave any earlier URL and the views as they were.
        if (TextUtils.isEmpty(url))
            return this
        this.webviewUrl = url
        rlContent?.visibility = View.VISIBLE
        // The URL takes the text slot, and displayTopSite also treats a set URL as content.
        tvContent?.visibility = View.GONE
        return this

    }

    private fun setText(textView: TextView?, text: String?) {
        if (textView != null) {
            // Empty or null text hides the view, so a button with no label is removed;
            // updateSingleButtonWidth relies on this.
            textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            textView.text = text
        }
    }

    private fun setTopImage(res: Int): SystemConfirmVerticalDialog {
        // -1 is the "no image" marker, so onCreateView's replay with the default value changes
        // nothing.
        if (res < 0) return this
        mTopImage = res
        if (emptyView != null) {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout while the
            // image is shown.
            emptyView?.visibility = View.INVISIBLE
        }
        if (imageView != null) {
            imageView?.setImageResource(res)
        }
        if (imageView != null) {
            imageView?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * then adds the fragment with commitAllowingStateLoss. A missing field or blocked access is
     * only printed, and the commit still runs.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String? = null) {
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    fun setTitle(title: String?): SystemConfirmVerticalDialog {
        mTitle = title
        if (topView != null) {
            // The whole title row follows the title, so an empty title collapses it.
            topView!!.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        }
        setText(tvTitle, mTitle)
        return this
    }

    fun setRequestCode(requestCode: Int): SystemConfirmVerticalDialog {
        this.mRequstCode = requestCode
        return this
    }

    fun setCanCancelable(cancelable: Boolean): SystemConfirmVerticalDialog {
        this.canCancelable = cancelable
        return this
    }

    fun setPositive(positive: String?): SystemConfirmVerticalDialog {
        mPositive = positive
        setText(tvBottomHorizontalPositive, mPositive)
        return this
    }

    fun setNegative(negative: String?): SystemConfirmVerticalDialog {
        mNegative = negative
        setText(tvBottomHorizontalNegative, mNegative)
        return this
    }

    /**
     * Call setRequestCode first: while the code is 0 the listener is dropped. One object may fill
     * any of the three slots, depending on which interfaces it implements.
     */
    fun setListener(any: ISystemDialogListener?): SystemConfirmVerticalDialog {
        any?.let {
            if (mRequstCode != 0 && it is OnDialogPositiveListener)
                mOnDialogPositiveListener = it
            if (mRequstCode != 0 && it is OnDialogNegativeListener)
                mOnDialogNegativeListener = it
            if (mRequstCode != 0 && it is OnDialogCancelListener)
                mOnDialogCancelListener = it
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The status bar is made transparent with dark icons for as long as this fragment is
        // shown.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        setStyle(STYLE_NO_TITLE, R.style.ObtetoApplicationTheme)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_base_confirm_vertical_system, container, false)
        rootView = view
        tvTitle = view.findViewById(R.id.dialog_base_title)
        tvContent = view.findViewById(R.id.dialog_base_content)
        tvBottomHorizontalNegative = view.findViewById(R.id.dialog_base_negative)
        tvBottomHorizontalPositive = view.findViewById(R.id.dialog_base_Positive)
        rlContent = view.findViewById(R.id.dilaog_base_rl_content)
        rlContentInnerView = view.findViewById(R.id.dilaog_base_rl_content_view)
        imageView = view.findViewById(R.id.dialog_base_top_image)
        emptyView = view.findViewById(R.id.dialog_base_empty_view)
        topSite = view.findViewById(R.id.dialog_base_top_site)
        imCancel = view.findViewById(R.id.im_dialog_base_cancel)
        topView = view.findViewById(R.id.dilaog_base_rl_top_title)
        spaceGap = view.findViewById(R.id.space_gap)
        // These calls replay values set before inflation; each one now reaches the bound views.
        this.setTitle(mTitle)
        this.setContent(mContent)
        this.setPositive(mPositive)
        this.setNegative(mNegative)
        this.setWebViewUrl(webviewUrl)
        this.setTopImage(mTopImage)
        this.showCancelView(showCancelView)

        // With a custom view both buttons use the default typeface.
        if (contentView != null) {
            if (contentViewWidth != 0 && contentViewHeight != 0)
                addContentView(contentView, contentViewWidth, contentViewHeight)
            else
                addContentView(contentView)
            tvBottomHorizontalNegative?.typeface = Typeface.DEFAULT
            tvBottomHorizontalPositive?.typeface = Typeface.DEFAULT

        }
        tvBottomHorizontalNegative?.setOnClickListener(this)
        tvBottomHorizontalPositive?.setOnClickListener(this)
        setPositiveEnable(mEnable)
        imCancel?.setOnClickListener(this)
        // Posted so the root has been measured and view.width is real; the isAdded check skips
        // work if the fragment was removed before the post ran.
        view.post {
            val parentWidth = view.width
            if (!this@SystemConfirmVerticalDialog.isAdded)
                return@post
            // With a 300 px wide root, 16 px margins and 5 dp = 10 px: (300 - 32 - 10) / 2 = 129
            // px, which is below 120 dp = 240 px, so both buttons are fixed at 129 px.
            val buttonWidth =
                (parentWidth - resources.getDimensionPixelSize(R.dimen.dialog_base_margin) * 2 - DensityUtil.dp2px(
                    5.0f
                )) / 2
            if (buttonWidth < DensityUtil.dp2px(120.0f)) {
                //处理dialog宽度过窄导致两个按钮相互覆盖或内容被按钮覆盖
                var linearLayoutParams =
                    tvBottomHorizontalNegative?.layoutParams as LinearLayout.LayoutParams
                linearLayoutParams.width = buttonWidth
                tvBottomHorizontalNegative?.layoutParams = linearLayoutParams
                linearLayoutParams =
                    tvBottomHorizontalPositive?.layoutParams as LinearLayout.LayoutParams
                linearLayoutParams.width = buttonWidth
                tvBottomHorizontalPositive?.layoutParams = linearLayoutParams
            }
            // Runs after the fixed widths, so a single remaining button is stretched to full
            // width.
            updateSingleButtonWidth()
        }
        // Runs after setListener, so a context that implements a listener interface replaces the
        // listener set for that slot.
        mContext?.apply {
            if (mRequstCode != 0) {
                if (mContext is OnDialogPositiveListener) {
                    mOnDialogPositiveListener = mContext as OnDialogPositiveListener
                }
                if (mContext is OnDialogNegativeListener) {
                    mOnDialogNegativeListener = mContext as OnDialogNegativeListener
                }
                if (mContext is OnDialogCancelListener) {
                    mOnDialogCancelListener = mContext as OnDialogCancelListener
                }
            }
        }
        // Applies the flag from setCanCancelable; it must be set before the view is created to
        // have any effect.
        isCancelable = canCancelable
        // Every back key event is consumed, so back never closes the dialog; only the buttons or
        // the close icon do.
        dialog?.setOnKeyListener { _, keyCode, _ -> if (keyCode == KeyEvent.KEYCODE_BACK) true else false }
        return view
    }

    /**
     * 当有按钮隐藏之后,更改宽度
     */
    private fun updateSingleButtonWidth() {
        // True when exactly one label is empty. That button is GONE via setText, so the gap is
        // hidden and the remaining button fills the row.
        if (mPositive.isNullOrEmpty() != mNegative.isNullOrEmpty()) {
            spaceGap?.visibility = View.GONE
            tvBottomHorizontalPositive?.apply {
                val lp = tvBottomHorizontalPositive?.layoutParams as LinearLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                tvBottomHorizontalPositive?.layoutParams = lp
            }
            tvBottomHorizontalNegative?.apply {
                val lp = tvBottomHorizontalNegative?.layoutParams as LinearLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                tvBottomHorizontalNegative?.layoutParams = lp
            }
        }
    }

    /**
     * Each branch dismisses first when autoDismiss is on, then calls its listener with the request
     * code if one is stored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> {
                // With autoDismiss off the dialog stays open and the caller must close it.
                if (autoDismiss)
                    dialog!!.dismiss()
                if (mOnDialogNegativeListener != null && mRequstCode != 0) {
                    mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
                }
            }
            R.id.dialog_base_Positive -> {
                if (autoDismiss)
                    dialog!!.dismiss()
                if (mOnDialogPositiveListener != null && mRequstCode != 0)
                    mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
            }
            R.id.im_dialog_base_cancel -> {
                if (autoDismiss)
                    dialog!!.dismiss()
                if (mOnDialogCancelListener != null && mRequstCode != 0)
                    mOnDialogCancelListener!!.onCanceled(mRequstCode)
            }
        }
    }

    /**
     * Clearing the manager stops a later show call on this destroyed instance from using a
     * destroyed manager.
     */
    override fun onDestroy() {
        // Clearing mContent means a later show of this same instance displays no content text
        // unless setContent is called again.
        super.onDestroy()
        mContent = null
        mFragmentManager = null
        mShowPending = false
    }

    override fun onResume() {
        super.onResume()
        // Without a dialog there is no window to style or size.
        if (dialog == null) return
        displayTopSite()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.5f)
            // For example, with showCancelView false, height 400 and a 48 px navigation bar, the
            // height becomes 448. With height 0 it becomes WRAP_CONTENT, and width 0 uses the
            // default dimension.
            if (isFirstShow) {
                val navigationBarHeight = SystemUtil.navigationBarHeight
                val defaultWidth = resources.getDimensionPixelSize(R.dimen.dialog_base_width)

                window?.setLayout(
                    if (width == 0) defaultWidth else width,
                    if(!this@SystemConfirmVerticalDialog.showCancelView && height > 0) (if (height == 0) WindowManager.LayoutParams.WRAP_CONTENT else height)+navigationBarHeight
                    else if (height == 0) WindowManager.LayoutParams.WRAP_CONTENT else height
                )

                if (layoutParamsY != 0) {
                    val window = window?.attributes
                    window?.y = -150
                    this.window?.attributes = window
                }
            }
        }


        // Later resumes, such as returning from another screen, keep the window size set above.
        isFirstShow = false
    }
}
