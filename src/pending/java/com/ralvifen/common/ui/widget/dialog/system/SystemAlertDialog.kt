/*
 * A dialog fragment that shows a title, HTML text or a web page, an optional custom view, a top
 * image, a positive button and a close icon. Each setter stores its value in a field and also
 * updates the matching view if it exists. onCreateView inflates the layout, finds the views and
 * then replays the stored values through the same setters, so setters work whether called before
 * or after show. Clicks notify listeners, taken from setListener or from the context passed to
 * show, only when the request code is nonzero, and then dismiss the dialog.
 */
package com.ralvifen.common.ui.widget.dialog.system

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.xarc.xbrid.XWebView
import com.ralvifen.yac.common.R

import unnamed.AppInfo2

/**
 * The manager is used only by show; when it is null, show never displays anything.
 */
open class SystemAlertDialog(
    private val dialogFragmentManager: FragmentManager?
) : NoLeakDialogFragment(), View.OnClickListener {

    /**
     * The one the fragment manager calls to re-create a shown dialog (rotation, process death);
     * that copy holds no manager, so show() on it does nothing.
     */
    constructor() : this(null)

    /**
     * Kept so that a view added before the layout exists can be attached in onCreateView.
     */
    private var contentView: View? = null
    private var rlContentInnerView: RelativeLayout? = null
    private var rlContent: RelativeLayout? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var tvBottomHorizontalPositive: TextView? = null
    private var webview: XWebView? = null
    private var mContext: Context? = null
    /**
     * Zero means no listener is ever called. setListener also checks it when it is called, so
     * setRequestCode must come first.
     */
    private var mRequstCode = 0
    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
    private var mOnDialogCancelListener: OnDialogCancelListener? = null
    private var mTitle: String? = null// set up dialog's title
    private var mContent: String? = null // set up dialog's content
    private var mPositive: String? = null // set up dialog positive button's text

    private var imageView: ImageView? = null
    private var emptyView: View? = null
    private var topSite: View? = null
    private var imCancel: ImageView? = null
    private var topView: RelativeLayout? = null
    private var webviewUrl: String? = null

    /**
     * Copied to isCancelable only in onCreateView, so it must be set before show.
     */
    var canCancelable = false
    var widthRatio = 0.5f
    var heightRatio = 0.5f
    private var tvContentGravity = Gravity.START


    /**
     * A negative value means no image, because setTopImage ignores anything below zero.
     */
    private var mTopImage = -1
    var showCancelView = true

    /**
     * Shows the spacer only when there is neither text content nor a web URL. onResume calls it
     * once both fields have been replayed.
     */
    private fun displayTopSite() {
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl))
            topSite?.visibility = View.VISIBLE
        else topSite?.visibility = View.GONE
    }


    /**
     * Null or empty text hides the view rather than leaving an empty gap.
     */
    private fun setText(vTv: TextView?, text: String?) {
        vTv?.let {
            it.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            it.text = text
        }
    }

    private fun setTopImage(res: Int): SystemAlertDialog {
        if (res < 0) return this
        mTopImage = res
        // INVISIBLE keeps the placeholder's layout space while the image is shown.
        emptyView?.visibility = View.INVISIBLE
        imageView?.setImageResource(res)
        imageView?.visibility=View.VISIBLE
        return this
    }

    /**
     * An empty URL leaves the current state untouched. Otherwise the web view replaces the text
     * view. Because onCreateView replays setContent first, the URL wins when both are set.
     */
    private fun setWebViewUrl(url: String?): SystemAlertDialog {
        if (TextUtils.isEmpty(url)) return this
        webviewUrl = url
        rlContent?.visibility = View.VISIBLE
        webview?.visibility = View.VISIBLE
        url?.let { webview?.loadUrl(it) }
        tvContent?.visibility = View.GONE
        return this
    }

    /**
     * Holds at most one custom view: removeAllViews drops any earlier one. Passing null hides the
     * inner container but keeps the field null, so nothing is re-attached later.
     */
    fun addContentView(view: View?): SystemAlertDialog {
        contentView = view
        rlContentInnerView?.let { innerView ->
            if (view != null) {
                innerView.removeAllViews()
                (view.parent as? ViewGroup)?.removeView(view)
                innerView.addView(view)
                innerView.visibility = View.VISIBLE
                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility
                } else {
                    topView?.visibility
                }
            } else {
                innerView.visibility = View.GONE
            }
        }
        return this
    }


    /**
     * Each branch calls its listener only if one is set and the request code is nonzero; the
     * dialog is dismissed in every case.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.dialog_base_negative) {
            if (mOnDialogNegativeListener != null && mRequstCode != 0)
                mOnDialogNegativeListener?.onNegativeButtonClicked(mRequstCode)
            dialog?.dismiss()
        } else if (id == R.id.dialog_base_Positive) {
            if (mOnDialogPositiveListener != null && mRequstCode != 0)
                mOnDialogPositiveListener?.onPositiveButtonClicked(mRequstCode)
            dialog?.dismiss()
        } else if (id == R.id.im_dialog_base_cancel) {
            if (mOnDialogCancelListener != null && mRequstCode != 0)
                mOnDialogCancelListener?.onCanceled(mRequstCode)
            dialog?.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogView: View = inflater.inflate(R.layout.dialog_alert_system, null)
        tvTitle = dialogView.findViewById<View>(R.id.dialog_base_title) as TextView?
        tvContent = dialogView.findViewById<View>(R.id.dialog_base_content) as TextView?
        tvBottomHorizontalPositive =
            dialogView.findViewById<View>(R.id.dialog_base_Positive) as TextView?
        rlContent = dialogView.findViewById<View>(R.id.dilaog_base_rl_content) as RelativeLayout?
        rlContentInnerView =
            dialogView.findViewById<View>(R.id.dilaog_base_rl_content_view) as RelativeLayout?
        webview = dialogView.findViewById<View>(R.id.dialog_base_webview) as XWebView?
        webview =
            mContext?.let { AppInfo2.getInstance().obtainWebView(it, "system_dialog", webview) }
        webview?.isVerticalScrollBarEnabled = false
        imageView = dialogView.findViewById<View>(R.id.dialog_base_top_image) as ImageView?
        emptyView = dialogView.findViewById(R.id.dialog_base_empty_view)
        topSite = dialogView.findViewById(R.id.dialog_base_top_site)
        imCancel = dialogView.findViewById<View>(R.id.im_dialog_base_cancel) as ImageView?
        topView = dialogView.findViewById<View>(R.id.dilaog_base_rl_top_title) as RelativeLayout?
        setTitle(mTitle)
        setContent(mContent)
        setPositive(mPositive)
        setWebViewUrl(webviewUrl)
        setTopImage(mTopImage)
        showCancelView(showCancelView)
        // Re-attaches a view given before the layout existed.
        contentView?.let { addContentView(it) }
        tvBottomHorizontalPositive?.setOnClickListener(this)
        imCancel?.setOnClickListener(this)
        // A context implementing a listener interface replaces any listener of that type given
        // through setListener.
        if (mContext != null) {
            if (mRequstCode != 0 && mContext is OnDialogPositiveListener)
                mOnDialogPositiveListener = mContext as OnDialogPositiveListener?
            if (mRequstCode != 0 && mContext is OnDialogNegativeListener)
                mOnDialogNegativeListener = mContext as OnDialogNegativeListener?
            if (mRequstCode != 0 && mContext is OnDialogCancelListener)
                mOnDialogCancelListener = mContext as OnDialogCancelListener?
        }
        // canCancelable only controls touches outside the dialog, because the key listener below
        // consumes back presses anyway.
        isCancelable = canCancelable
        // Consume the back key so the dialog is not closed by it
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return dialogView
    }

    /**
     * Runs on every resume. It uses a transparent window background so the layout draws its own, a
     * fixed width from resources, and a height that wraps the content.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            displayTopSite()
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setDimAmount(0.4f)
            it.window?.setLayout(
                resources.getDimensionPixelSize(R.dimen.dialog_base_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * set up dialog's content
     * @param message : dialog's content
     */
    fun setContent(message: String?): SystemAlertDialog {
        mContent = message

        // An empty message leaves the content container's visibility as it was; only a non-empty
        // one forces it visible.
        if (!TextUtils.isEmpty(mContent))
            rlContent?.visibility = View.VISIBLE

        webview?.visibility = View.GONE
        tvContent?.visibility = if (TextUtils.isEmpty(mContent)) View.GONE else View.VISIBLE

        // Null becomes an empty string, so the text view is cleared rather than left with old
        // text. The flag value 0 is the legacy HTML mode.
        val span: Spanned = Html.fromHtml(message ?: "", 0)
        tvContent?.text = span
        tvContent?.gravity = tvContentGravity
        return this
    }

    /**
     * Takes Any so that one object implementing several listener interfaces is registered for each
     * of them. It is ignored entirely while the request code is 0.
     */
    fun setListener(listener: Any?): SystemAlertDialog {
        listener?.let {
            if (mRequstCode != 0 && listener is OnDialogPositiveListener)
                mOnDialogPositiveListener = listener
            if (mRequstCode != 0 && listener is OnDialogNegativeListener)
                mOnDialogNegativeListener = listener
            if (mRequstCode != 0 && listener is OnDialogCancelListener)
                mOnDialogCancelListener = listener
        }
        return this
    }

    fun setPositive(positive: String?): SystemAlertDialog {
        mPositive = positive
        setText(tvBottomHorizontalPositive, mPositive)
        return this
    }

    fun setRequestCode(requestCode: Int): SystemAlertDialog {
        mRequstCode = requestCode
        return this
    }

    fun setTitle(title: String?): SystemAlertDialog {
        mTitle = title
        // The whole title bar is hidden when the title is null or empty.
        topView?.let { it.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE }
        setText(tvTitle, mTitle)
        return this
    }

    /**
     * Ignored while already showing. The context is kept for onCreateView, which uses it to obtain
     * the web view and as a fallback listener.
     */
    fun show(ctx: Context?) {
        if (dialog != null && dialog?.isShowing == true)
            return

        mContext = ctx
        // After the host saved its state a fragment transaction would throw, so the dialog is
        // silently not shown; nor is it without a manager.
        if (dialogFragmentManager?.isStateSaved == false)
            super.show(dialogFragmentManager, null)
    }

    fun showCancelView(show: Boolean): SystemAlertDialog {
        showCancelView = show
        imCancel?.visibility = if (showCancelView) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Gravity is stored after setContent so that the replay in onCreateView applies it. For
     * example, setContent("a", Gravity.CENTER) called before show centres the text once the view
     * exists.
     */
    fun setContent(message: String?, gravity: Int): SystemAlertDialog {
        setContent(message)
        tvContentGravity = gravity
        tvContent?.gravity = gravity
        return this
    }


    companion object {
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager): SystemAlertDialog {
            return SystemAlertDialog(fragmentManager)
        }

    }
}
