/*
 * Shows a system-style dialog built from one inflated layout: an optional title, text content or a
 * caller-supplied content view, an optional top image, a cancel icon and two bottom buttons.
 * Callers usually get an instance from create, configure it with chained setters and then call
 * show. Each setter stores its value in a field and also updates the matching view if it is
 * already inflated, so onCreateView replays every stored value once the views exist. Button clicks
 * notify a listener only when a non-zero request code was set, then dismiss. onResume styles the
 * window and fixes its width once per show.
 */
package com.ralvifen.common.ui.widget.dialog.system

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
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

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.yac.common.R

open class SystemFDialog : DialogFragment(), View.OnClickListener {
    protected var tvBottomHorizontalNegative: TextView? = null

    protected var tvBottomHorizontalPositive: TextView? = null

    protected var tvContent: TextView? = null

    protected var tvTitle: TextView? = null

    /**
     * Holds a view passed before inflation so onCreateView can attach it once the container
     * exists.
     */
    private var contentView: View? = null

    protected var imCancel: ImageView? = null

    var imageView: ImageView? = null
        private set

    protected var emptyView: View? = null

    private var topSite: View? = null

    private var mContent: String? = null

    private var mContext: Context? = null

    private var mNegative: String? = null

    private var mOnDialogCancelListener: OnDialogCancelListener? = null

    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null

    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null

    private var mPositive: String? = null

    /**
     * Zero means no request code; with zero, listeners are neither attached nor notified.
     */
    private var mRequstCode: Int = 0

    private var mTitle: String? = null

    private var rlContent: RelativeLayout? = null

    private var rlContentInnerView: RelativeLayout? = null

    var widthRatio = 0.5f
        private set

    var heightRatio = 0.5f
        private set

    private var topView: RelativeLayout? = null

    /**
     * Minus one means no image; setTopImage ignores negative values, so the replay in onCreateView
     * leaves the image untouched until a real resource is given.
     */
    private var mTopImage = -1

    private var webviewUrl: String? = null

    /**
     * Copied into isCancelable only in onCreateView, so a later change has no effect on a view
     * that is already created.
     */
    var canCancelable = false
    /**
     * 显示取消按钮
     */
    private var showCancelView = true

    /**
     * Set by show and cleared after the first onResume, so the fixed window width is applied once
     * per show and not on later resumes.
     */
    private var isFirstShow = true

    /**
     * The top spacer is shown only when there is neither text content nor a URL; for example, a
     * title-only dialog gets the spacer. This is called from onResume, so it reflects values set
     * up to then.
     */
    private fun displayTopSite() {
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl)) {
            if (topSite != null) {
                topSite!!.visibility = View.VISIBLE
            }
        } else {
            if (topSite != null) {
                topSite!!.visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty text hides the view, so a button with no label disappears instead of showing
     * blank.
     */
    private fun setText(textView: TextView?, text: String?) {
        if (textView != null) {
            textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            textView.text = text
        }
    }

    /**
     * Before inflation the view is only stored; afterwards it replaces the container's children
     * and makes both content containers visible. Passing null hides the inner container.
     */
    fun addContentView(view: View?): SystemFDialog {
        contentView = view
        if (rlContentInnerView != null) {
            if (view != null) {
                // Clearing first means repeated calls leave only the latest view in the container.
                rlContentInnerView!!.removeAllViews()
                rlContentInnerView!!.addView(view)
                rlContentInnerView!!.visibility = View.VISIBLE
                if (rlContent != null) {
                    rlContent!!.visibility = View.VISIBLE
                }
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    if (topView != null) {
                        topView!!.getVisibility()
                    }
                } else {
                    if (topView != null) {
                        topView!!.getVisibility()
                    }
                }
            } else {
                rlContentInnerView!!.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * Each of the three ids reports to its own listener with the request code, and only when that
     * code is non-zero.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative// 左边按钮
            -> {
                if (mOnDialogNegativeListener != null
                    && mRequstCode != 0 && mOnDialogNegativeListener != null
                ) {
                    mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
                }
                // The dialog is dismissed whether or not a listener was notified.
                val dialog = dialog
                dialog?.dismiss()
            }
            R.id.dialog_base_Positive// 右边按钮
            -> {
                if (mOnDialogPositiveListener != null
                    && mRequstCode != 0 && mOnDialogPositiveListener != null
                ) {
                    mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
                }
                val dialog1 = dialog
                dialog1?.dismiss()
            }
            R.id.im_dialog_base_cancel -> {
                if (mOnDialogCancelListener != null
                    && mRequstCode != 0 && mOnDialogCancelListener != null
                ) {
                    mOnDialogCancelListener!!.onCanceled(mRequstCode)
                }
                val dialog2 = dialog
                dialog2?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar)
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_base_system, null)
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
        // These setters run again now that the views exist, so configuration made before show
        // takes effect. setContent must run before setWebViewUrl, because a URL hides the text
        // view that setContent may have just made visible.
        setTitle(mTitle)
        setContent(mContent)
        setPositive(mPositive)
        setNegative(mNegative)
        setWebViewUrl(webviewUrl)
        setTopImage(mTopImage)
        showCancelView(showCancelView)
        if (contentView != null) {
            addContentView(contentView)
        }
        tvBottomHorizontalNegative?.setOnClickListener(this)
        tvBottomHorizontalPositive?.setOnClickListener(this)
        imCancel?.setOnClickListener(this)
        // Narrow screens: shrink both bottom buttons to share the available width
        view.post {
            val width = view.width - resources.getDimensionPixelSize(R.dimen.dialog_base_margin) * 2
            val itemWidth = (width - DensityUtil.dp2px(5f)) / 2
            if (itemWidth < DensityUtil.dp2px(120f)) {
                val params1 = tvBottomHorizontalNegative?.getLayoutParams() as LinearLayout
                        .LayoutParams
                params1.width = itemWidth
                tvBottomHorizontalNegative?.setLayoutParams(params1)

                var params2 = tvBottomHorizontalPositive?.getLayoutParams() as LinearLayout
                        .LayoutParams
                params2.width = itemWidth
                tvBottomHorizontalPositive?.setLayoutParams(params2)
            }
        }

        // Listeners are taken from the context passed to show, so they overwrite any set earlier
        // through setListener for each interface the context implements.
        if (mContext != null) {
            if (mRequstCode != 0 && mContext is OnDialogPositiveListener) {
                mOnDialogPositiveListener = mContext as OnDialogPositiveListener
            }

            if (mRequstCode != 0 && mContext is OnDialogNegativeListener) {
                mOnDialogNegativeListener = mContext as OnDialogNegativeListener
            }

            if (mRequstCode != 0 && mContext is OnDialogCancelListener) {
                mOnDialogCancelListener = mContext as OnDialogCancelListener
            }
        }
        isCancelable = canCancelable
        val dialog2 = dialog
        // Returning true for the back key consumes it, so back never closes the dialog; other keys
        // are not consumed.
        dialog2?.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
        return view
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            displayTopSite()
            // A transparent window background lets the layout's own background show, with the area
            // behind dimmed to 0.4.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setDimAmount(0.4f)
            if (isFirstShow) {
                // Width comes from the dialog_base_width dimension and height wraps the content.
                dialog.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dialog_base_width),
                        WindowManager.LayoutParams.WRAP_CONTENT)
            }
            isFirstShow = false
        }
    }

    /**
     * A non-empty message makes the content area visible, but an empty one never hides it; only
     * the text view itself is hidden, through setText.
     */
    fun setContent(message: String?): SystemFDialog {
        mContent = message
        if (!TextUtils.isEmpty(message)) {
            if (rlContent != null) {
                rlContent!!.visibility = View.VISIBLE
            }
        }
        setText(tvContent, mContent)
        return this
    }

    /**
     * Must be called after setRequestCode, because with a zero code nothing is stored. One object
     * may fill all three roles.
     */
    fun setListener(`object`: Any?): SystemFDialog {
        if (`object` != null) {
            if (mRequstCode != 0 && `object` is OnDialogPositiveListener) {
                mOnDialogPositiveListener = `object` as OnDialogPositiveListener
            }

            if (mRequstCode != 0 && `object` is OnDialogNegativeListener) {
                mOnDialogNegativeListener = `object` as OnDialogNegativeListener
            }

            if (mRequstCode != 0 && `object` is OnDialogCancelListener) {
                mOnDialogCancelListener = `object` as OnDialogCancelListener
            }
        }
        return this
    }

    fun setNegative(negative: String?): SystemFDialog {
        mNegative = negative
        setText(tvBottomHorizontalNegative, negative)
        return this
    }

    fun setPositive(positive: String?): SystemFDialog {
        mPositive = positive
        setText(tvBottomHorizontalPositive, positive)
        return this
    }

    fun setRequestCode(requestCode: Int): SystemFDialog {
        mRequstCode = requestCode
        return this
    }

    /**
     * An empty title hides the whole top bar, not just the text view.
     */
    fun setTitle(title: String?): SystemFDialog {
        mTitle = title
        if (topView != null) {
            topView!!.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        }
        setText(tvTitle, mTitle)
        return this
    }

    /**
     * The empty view becomes INVISIBLE rather than GONE, so it keeps its space while the image is
     * shown.
     */
    fun setTopImage(res: Int): SystemFDialog {
        if (res < 0) {
            return this
        }
        mTopImage = res

        emptyView?.visibility = View.INVISIBLE
        imageView?.setImageResource(res)
        imageView?.visibility = View.VISIBLE
        return this
    }

    /**
     * An empty URL is ignored, so an earlier URL stays stored. A non-empty one shows the content
     * area and hides the text view, and it suppresses the top spacer in displayTopSite.
     */
    fun setWebViewUrl(url: String?): SystemFDialog {
        if (TextUtils.isEmpty(url)) {
            return this
        }
        webviewUrl = url
        if (rlContent != null) {
            rlContent!!.visibility = View.VISIBLE
        }
        if (tvContent != null) {
            tvContent!!.visibility = View.GONE
        }
        return this
    }
    /**
     * 展示对话框
     * @param context
     */
    fun show(context: Context?) {
        // Returning early while the dialog is showing stops repeated calls from adding a second
        // fragment.
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        mContext = context
        isFirstShow = true
        // The manager comes from this dialog's create call, not from the context passed in. The
        // context is kept only so listeners can be picked up from it in onCreateView.
        super.show(mFragmentManager, null)
    }
    /**
     * 显示或隐藏取消按钮
     * @param show
     * @return
     */
    fun showCancelView(show: Boolean): SystemFDialog {
        // Stored so that onCreateView can apply it when the icon is inflated.
        showCancelView = show
        if (imCancel != null) {
            imCancel?.visibility = if (show) View.VISIBLE else View.GONE
        }
        return this
    }

    /**
     * Held by each instance: show uses the manager given when this dialog was built.
     */
    private var mFragmentManager: FragmentManager? = null

    companion object {
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager?): SystemFDialog {
            // Each call builds a new instance; @Synchronized makes concurrent calls take the
            // companion's lock.
            return SystemFDialog().also { it.mFragmentManager = fragmentManager }
        }
    }
}
