/*
 * A framework DialogFragment showing a title, message, optional top image, optional custom view,
 * and negative, positive and close buttons. Builder-style setters store values in fields and also
 * push them to widgets once they exist. onCreateView inflates the layout and replays every stored
 * value through those same setters, so setters work before or after showing. Button clicks pass
 * the request code to the matching listener, but only when that code is nonzero, and then dismiss.
 * Call setRequestCode before setListener or show(context), because both skip listener binding
 * while the code is still zero.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.yac.common.R

/**
 * 系统弹窗
 *
 */
class SystemFDialog : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Synchronized on the companion; each call returns a fresh instance holding the given
         * manager, which may be null.
         */
        @JvmStatic @Synchronized
        fun create(fragmentManager: FragmentManager?): SystemFDialog {
            val dialog = SystemFDialog()
            dialog.mFragmentManager = fragmentManager
            return dialog
        }
    }

    /**
     * Held by each instance: show() uses the manager given when this dialog was built.
     */
    private var mFragmentManager: FragmentManager? = null

    /** 业务参数  */
    private var mRequstCode = 0
    /** 标题 内容  */
    private var mTitle: String? = null
    /**
     * When this and webviewUrl are both empty, displayTopSite shows the top spacer.
     */
    private var mContent: String? = null
    private var mNegative: String? = null
    private var mPositive: String? = null

    /** 是否可以取消  */
    private var canCancelable: Boolean = false
    /**
     * A non-empty value hides the content text and suppresses the top spacer.
     */
    private var webviewUrl: String? = null
    /**
     * Set by show(context); onCreateView adopts it as a listener when it implements the listener
     * interfaces.
     */
    private var mContext: Context? = null
    private var widthRatio = 0.5f //默认屏幕宽度占比 0.5
    private var heightRatio = 0.5f //默认屏幕高度占比 0.5

    private var topView: RelativeLayout? = null
    private var contentView: View? = null
    /**
     * -1 means no image; setTopImage ignores negatives, so the replay in onCreateView leaves the
     * image hidden.
     */
    private var mTopImage = -1
    private var showCancelView = true//是否显示取消按钮

    private var rlContent: RelativeLayout? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvBottomHorizontalNegative: TextView? = null
    private var tvBottomHorizontalPositive: TextView? = null
    private var rlContentInnerView: RelativeLayout? = null
    private var imageView: ImageView? = null
    private var emptyView: View? = null
    private var topSite: View? = null
    private var imCancel: ImageView? = null
    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
    private var mOnDialogCancelListener: OnDialogCancelListener? = null
    /**
     * Limits the fixed-width setLayout to the first onResume after each show(context), so later
     * resumes keep the current window size.
     */
    private var isFirstShow = true

    /**
     * Example: a title-only dialog with no content and no URL gets the spacer; any content text or
     * URL removes it.
     */
    private fun displayTopSite() {
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl)) {
            topSite?.visibility = View.VISIBLE
        } else {
            topSite?.visibility = View.GONE
        }
    }

    /**
     * A null view is skipped; empty text hides the view but is still assigned.
     */
    private fun setText(textView: TextView?, text: String?) {
        if (textView != null) {
            textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            textView.text = text
        }
    }

    /**
     * 动态添加自定义的布局
     *
     * @param contentView contentView
     */
    fun addContentView(contentView: View?): SystemFDialog {
        // Kept so onCreateView can attach it when this is called before the view exists.
        this.contentView = contentView
        if (rlContentInnerView != null) {
            if (contentView != null) {
                // Clearing first makes repeated calls replace the custom view rather than stack
                // several.
                rlContentInnerView!!.removeAllViews()
                rlContentInnerView!!.addView(contentView)
                rlContentInnerView!!.visibility = View.VISIBLE

                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility
                } else {
                    topView?.visibility
                }
            } else {
                rlContentInnerView!!.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * Example: with request code 0 a click only dismisses, and no listener hears about it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> {
                if (mOnDialogNegativeListener != null && mRequstCode != 0) {
                    mOnDialogNegativeListener?.onNegativeButtonClicked(mRequstCode)
                }
                dialog?.dismiss()
            }
            R.id.dialog_base_Positive -> {
                if (mOnDialogPositiveListener != null && mRequstCode != 0) {
                    mOnDialogPositiveListener?.onPositiveButtonClicked(mRequstCode)
                }
                dialog?.dismiss()
            }
            R.id.im_dialog_base_cancel -> {
                if (mOnDialogCancelListener != null && mRequstCode != 0) {
                    mOnDialogCancelListener?.onCanceled(mRequstCode)
                }
                dialog?.dismiss()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar)
        // Acts on the dialog object the framework has already built, so its title bar is removed.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflated without a parent; the window size comes from setLayout in onResume.
        val v = inflater.inflate(R.layout.dialog_base_system, null)

        this.tvTitle = v.findViewById(R.id.dialog_base_title)
        this.tvContent = v.findViewById(R.id.dialog_base_content)
        this.tvBottomHorizontalNegative = v.findViewById(R.id.dialog_base_negative)
        this.tvBottomHorizontalPositive = v.findViewById(R.id.dialog_base_Positive)
        this.rlContent = v.findViewById(R.id.dilaog_base_rl_content)
        this.rlContentInnerView = v.findViewById(R.id.dilaog_base_rl_content_view)
        this.imageView = v.findViewById(R.id.dialog_base_top_image)
        this.emptyView = v.findViewById(R.id.dialog_base_empty_view)
        this.topSite = v.findViewById(R.id.dialog_base_top_site)
        this.imCancel = v.findViewById(R.id.im_dialog_base_cancel)
        this.topView = v.findViewById(R.id.dilaog_base_rl_top_title)

        // Order matters: setWebViewUrl runs after setContent, so a stored URL hides the content
        // text even when content was set.
        setTitle(mTitle)
        setContent(mContent)
        setPositive(mPositive)
        setNegative(mNegative)
        setWebViewUrl(webviewUrl)
        setTopImage(mTopImage)
        showCancelView(this.showCancelView)

        // Replays a custom view supplied before the views existed.
        if (contentView != null) {
            addContentView(contentView)
        }

        tvBottomHorizontalNegative?.setOnClickListener(this)
        tvBottomHorizontalPositive?.setOnClickListener(this)
        imCancel?.setOnClickListener(this)
        // Posted so it runs after layout, when v.width is measured. Example: width 600px, margin
        // 40px, dp2px(5f)=15 gives (600-80-15)/2=252; if that is below dp2px(120f), both buttons
        // are pinned to 252px. The casts assume both buttons sit in a LinearLayout.
        v.post {
            val dialogWidth = v.width
            val rightitemwidth = (dialogWidth - 2 * resources.getDimensionPixelSize(R.dimen.dialog_base_margin)
                    - DensityUtil.dp2px(5f)) / 2

            if (rightitemwidth < DensityUtil.dp2px(120f)) {
                var params: LinearLayout.LayoutParams = tvBottomHorizontalNegative?.layoutParams as LinearLayout.LayoutParams
                params.width = rightitemwidth
                tvBottomHorizontalNegative?.layoutParams = params

                params = tvBottomHorizontalPositive?.layoutParams as LinearLayout.LayoutParams
                params.width = rightitemwidth
                tvBottomHorizontalPositive?.layoutParams = params
            }
        }

        // Runs after any setListener call, so a context implementing the same interface overwrites
        // those listeners; skipped when the request code is 0.
        if (mContext != null && mRequstCode != 0) {
            if (mContext is OnDialogPositiveListener) {
                mOnDialogPositiveListener = mContext as OnDialogPositiveListener?
            }
            if (mContext is OnDialogNegativeListener) {
                mOnDialogNegativeListener = mContext as OnDialogNegativeListener
            }
            if (mContext is OnDialogCancelListener) {
                mOnDialogCancelListener = mContext as OnDialogCancelListener?
            }
        }
        //重置是否可以点击取消
        isCancelable = canCancelable
        // Returning true for KEYCODE_BACK consumes every back key event, so the back key never
        // closes the dialog whatever isCancelable says.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
        return v

    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (null != dialog) {
            displayTopSite()
            // A color of 0 is fully transparent, letting the layout's own background show; 0.4
            // sets how dark the area behind the dialog becomes.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.window?.setDimAmount(0.4f)

            if (isFirstShow) {
                val width = resources.getDimensionPixelSize(R.dimen.dialog_base_width)
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            isFirstShow = false
        }
    }


    fun setContent(message: String?): SystemFDialog {
        this.mContent = message
        // Content can only make rlContent visible here, never hide it; an empty message just hides
        // the text view.
        if (!TextUtils.isEmpty(mContent)) {
            rlContent?.visibility = View.VISIBLE
        }
        setText(tvContent, this.mContent)
        return this
    }

    /**
     * One object may fill any of the three slots at once; nothing is stored while the request code
     * is 0.
     */
    fun setListener(`object`: Any?): SystemFDialog {
        if (`object` != null) {
            if (mRequstCode != 0 && `object` is OnDialogPositiveListener) {
                mOnDialogPositiveListener = `object`
            }
            if (mRequstCode != 0 && `object` is OnDialogNegativeListener) {
                mOnDialogNegativeListener = `object`
            }
            if (mRequstCode != 0 && `object` is OnDialogCancelListener) {
                mOnDialogCancelListener = `object`
            }
        }


        return this
    }

    fun setNegative(negative: String?): SystemFDialog {
        this.mNegative = negative
        setText(tvBottomHorizontalNegative, negative)
        return this
    }

    fun setPositive(positive: String?): SystemFDialog {
        this.mPositive = positive
        setText(tvBottomHorizontalPositive, positive)
        return this
    }

    /**
     * Zero turns off all listener binding and callbacks.
     */
    fun setRequestCode(requstCode: Int): SystemFDialog {
        this.mRequstCode = requstCode
        return this

    }

    /**
     * 设置标题
     *
     * @param title title
     */
    fun setTitle(title: String?): SystemFDialog {
        this.mTitle = title
        // An empty title hides the whole top row, not just the text view.
        topView?.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        setText(tvTitle, this.mTitle)
        return this
    }

    /**
     * 设置标题图片
     *
     * @param res res
     */
    fun setTopImage(res: Int): SystemFDialog {
        // Only negatives are ignored; 0 passes through to setImageResource and still makes the
        // image visible.
        if (res < 0) {
            return this
        }
        mTopImage = res
        emptyView?.visibility = View.INVISIBLE
        imageView?.setImageResource(mTopImage)
        imageView?.visibility = View.VISIBLE
        return this
    }

    fun setWebViewUrl(url: String?): SystemFDialog {
        // An empty URL is ignored, so a URL set earlier cannot be cleared through this method.
        if (TextUtils.isEmpty(url))
            return this
        this.webviewUrl = url
        rlContent?.visibility = View.VISIBLE
        tvContent?.visibility = View.GONE
        return this
    }

    /**
     * Returns early while the dialog is showing, which avoids adding the fragment twice; otherwise
     * it records the context and re-arms the first-show width.
     */
    fun show(context: Context?) {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        this.mContext = context
        isFirstShow = true
        // Uses the manager passed to create, with a null tag.
        this.show(mFragmentManager, null)
    }

    fun showCancelView(show: Boolean): SystemFDialog {
        this.showCancelView = show
        // Stored first so onCreateView can replay the choice when called before the view exists.
        imCancel?.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
}
