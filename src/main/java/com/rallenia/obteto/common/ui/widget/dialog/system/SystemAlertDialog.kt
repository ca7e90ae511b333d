/*
 * A dialog fragment showing a title, HTML text or a web page, an optional top image or custom
 * view, one positive button and a close icon. Every chainable setter stores its value in a field
 * and touches the views only if they are already inflated. onCreateView then replays all stored
 * values onto the fresh views, so setters work before or after showing. Clicks report the request
 * code to listeners, but only when that code is non-zero, and always dismiss afterwards. show
 * allows one pending display, onCreate clears that flag, and onResume sizes and dims the window.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.content.Context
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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.utils.HtmlUtils
import com.rallenia.obteto.xarc.xbrid.xBridManager
import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.yac.common.R

/**
 * 普通提示类的Dialog
 */
open class SystemAlertDialog : NoLeakDialogFragment, View.OnClickListener {

    /**
     * Fixed at construction; show() displays only while this manager has not saved its state.
     */
    private val dialogFragmentManager: FragmentManager?
    private var mRequstCode: Int = 0
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mPositive: String? = null
    /**
     * -1 means no top image, because setTopImage ignores any negative value.
     */
    private var mTopImage: Int = 0
    private var widthRatio: Float = 0.toFloat()
    private var heightRatio: Float = 0.toFloat()
    private var tvContentGravity: Int = 0
    /**
     * Set by show and read in onCreateView to obtain the web view and any listeners the context
     * implements.
     */
    private var mContext: Context? = null
    /**
     * Kept so that onCreateView can attach a view that was added before inflation.
     */
    private var contentView: View? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvBottomHorizontalPositive: TextView? = null
    private var rlContent: RelativeLayout? = null //内容区
    private var rlContentInnerView: RelativeLayout? = null //内容区，可以自由添加View
    private var imageView: ImageView? = null
    private var imCancel: ImageView? = null
    private var webview: XWebView? = null
    private var emptyView: View? = null
    private var webviewUrl: String? = null
    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
    private var mOnDialogCancelListener: OnDialogCancelListener? = null
    private var topSite: View? = null
    private var topView: RelativeLayout? = null
    /**
     * Starts false and is copied to isCancelable in onCreateView.
     */
    private var canCancelable: Boolean = false
    private var showCancelView: Boolean = true
    /**
     * True from show() until onCreate, which blocks a second show before the fragment counts as
     * added.
     */
    private var mShowPending: Boolean = false

    /**
     * The one the fragment manager calls to re-create a shown dialog (rotation, process death);
     * that copy holds no manager, so show() on it does nothing.
     */
    constructor() : this(null)

    /**
     * Defaults: both ratios 0.5, content gravity START, and no top image.
     */
    constructor(dialogFragmentManager: FragmentManager?) : super() {
        this.dialogFragmentManager = dialogFragmentManager
        widthRatio = 0.5f
        heightRatio = 0.5f
        tvContentGravity = Gravity.START
        mTopImage = -1
    }

    /**
     * 右上角cancel按钮是否显示
     */
    fun showCancelView(show: Boolean): SystemAlertDialog {
        // Stored so that onCreateView can reapply it; the icon changes now only if it is already
        // inflated.
        this.showCancelView = show
        if (imCancel != null) {
            imCancel!!.visibility = if (show) View.VISIBLE else View.GONE
        }

        return this
    }

    /**
     * Switches to text content by hiding the web view. rlContent is shown for non-empty text but
     * is never hidden here.
     */
    fun setContent(message: String?): SystemAlertDialog {
        mContent = message
        if (!TextUtils.isEmpty(mContent) && rlContent != null) {
            rlContent!!.visibility = View.VISIBLE
        }

        if (webview != null) {
            webview!!.visibility = View.GONE
        }

        if (tvContent != null) {
            tvContent!!.visibility = if (TextUtils.isEmpty(mContent)) View.GONE else View.VISIBLE
        }

        // Null becomes an empty string so fromHtml always gets input; an empty message clears the
        // text.
        val contentHtml : Spanned = HtmlUtils.fromHtml(message?:"",Html.FROM_HTML_MODE_LEGACY)
        tvContent?.text = contentHtml
        tvContent?.gravity = tvContentGravity

        return this
    }

    /**
     * Gravity is applied after setContent, so it overrides the stored START. For example,
     * setContent("a", Gravity.CENTER) ends centred, and later replays keep CENTER.
     */
    fun setContent(message: String?, gravity: Int): SystemAlertDialog {
        setContent(message)
        tvContentGravity = gravity
        tvContent?.gravity = tvContentGravity
        return this
    }

    /**
     * Called on each resume: the spacer shows only when both the text and the web URL are empty,
     * as in a title-only dialog.
     */
    private fun displayTopSite() {
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl)) {
            topSite?.visibility = View.VISIBLE
        } else {
            topSite?.visibility = View.GONE
        }
    }

    /**
     * Null or empty text hides the view; a null view, before inflation, is skipped.
     */
    private fun setText(textView: TextView?, text: String?) {
        if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
            textView.text = text
        }
    }

    /**
     * Negative ids, including the default -1, return early with nothing changed. A valid id makes
     * the placeholder INVISIBLE, so it keeps its layout space, and shows the image.
     */
    private fun setTopImage(res: Int): SystemAlertDialog {
        if (res < 0) {
            return this
        }
        mTopImage = res

        if (emptyView != null) {
            emptyView?.visibility = View.INVISIBLE
        }
        if (imageView != null) {
            imageView?.setImageResource(res)
        }
        imageView?.visibility = View.VISIBLE
        return this
    }

    /**
     * Called only from onCreateView with the stored URL; a null or empty url changes nothing. A
     * URL shows the web view, loads it and hides the text view.
     */
    private fun setWebViewUrl(url: String?): SystemAlertDialog {
        if (TextUtils.isEmpty(url)) return this
        webviewUrl = url

        if (rlContent != null) {
            rlContent!!.visibility = View.VISIBLE
        }
        if (webview != null) {
            webview!!.visibility = View.VISIBLE
        }
        if (url != null && webview != null) {
            webview!!.loadUrl(url)
        }
        if (tvContent != null) {
            tvContent!!.visibility = View.GONE
        }
        return this
    }

    /**
     * Before inflation this only stores the view; passing null once inflated hides the inner area.
     */
    fun addContentView(view: View?): SystemAlertDialog {
        contentView = view
        if (rlContentInnerView != null) {
            if (contentView != null) {
                // Old children are cleared and the view is detached from any previous parent,
                // since addView throws for a view that already has one.
                rlContentInnerView!!.removeAllViews()
                (contentView!!.parent as? ViewGroup)?.removeView(contentView)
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
     * Each branch calls its listener only if it is set and the request code is non-zero, then
     * dismisses either way.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.dialog_base_negative) {
            if (mOnDialogNegativeListener != null && mRequstCode != 0) {
                mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
            }
            val dialog = dialog
            dialog?.dismiss()
        } else if (id == R.id.dialog_base_Positive) {
            if (mOnDialogPositiveListener != null && mRequstCode != 0) {
                mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
            }
            val dialog = dialog
            dialog?.dismiss()
        } else if (id == R.id.im_dialog_base_cancel) {
            if (mOnDialogCancelListener != null && mRequstCode != 0) {
                mOnDialogCancelListener!!.onCanceled(mRequstCode)
            }
            val dialog = dialog
            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once created the fragment is added, so isAdded now guards show() instead of this flag.
        mShowPending = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar)
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // Inflated with no parent; onResume sets the window width and height instead.
        val rootView = inflater.inflate(R.layout.dialog_alert_system, null)
        tvTitle = rootView.findViewById<View>(R.id.dialog_base_title) as TextView?
        tvContent = rootView.findViewById<View>(R.id.dialog_base_content) as TextView?
        tvBottomHorizontalPositive = rootView.findViewById<View>(R.id.dialog_base_Positive) as TextView?

        rlContent = rootView.findViewById<View>(R.id.dilaog_base_rl_content) as RelativeLayout?
        rlContentInnerView = rootView.findViewById<View>(R.id.dilaog_base_rl_content_view) as RelativeLayout?

        webview = rootView.findViewById<View>(R.id.dialog_base_webview) as XWebView?
        webview = mContext?.let { xBridManager.getWebView(it,"system_dialog",webview) }
        // webview now holds the xBridManager result, or null when show received no context, in
        // which case every later webview call is skipped.
        webview?.isVerticalScrollBarEnabled = false

        imageView = rootView.findViewById<View>(R.id.dialog_base_top_image) as ImageView?
        emptyView = rootView.findViewById(R.id.dialog_base_empty_view)

        topSite = rootView.findViewById(R.id.dialog_base_top_site)
        imCancel = rootView.findViewById(R.id.im_dialog_base_cancel)
        topView = rootView.findViewById<View>(R.id.dilaog_base_rl_top_title) as RelativeLayout?

        setTitle(mTitle)
        // Replays values set before inflation. setWebViewUrl runs after setContent, so a URL wins
        // and hides the text view.
        setContent(mContent)
        setPositive(mPositive)
        setWebViewUrl(webviewUrl)
        // Skipped for the default -1.
        setTopImage(mTopImage)
        showCancelView(showCancelView)

        if (contentView != null) {
            addContentView(contentView)
        }

        // Only the positive button and the close icon are given this click listener.
        if (tvBottomHorizontalPositive != null) {
            tvBottomHorizontalPositive!!.setOnClickListener(this)
        }

        if (imCancel != null) {
            imCancel!!.setOnClickListener(this)
        }

        // Listeners taken from the context need a non-zero code, and they replace any set earlier
        // through setListener.
        if (mContext != null && mRequstCode != 0) {
            if (mContext is OnDialogPositiveListener) {
                mOnDialogPositiveListener = mContext as OnDialogPositiveListener?
            }
            if (mContext is OnDialogNegativeListener) {
                mOnDialogNegativeListener = mContext as OnDialogNegativeListener?
            }
            if (mContext is OnDialogCancelListener) {
                mOnDialogCancelListener = mContext as OnDialogCancelListener?
            }
        }
        // With the default false, Back and outside touches cannot cancel the dialog; only the
        // buttons close it.
        isCancelable = canCancelable
        if (dialog != null) {
            // Returning true for KEYCODE_BACK consumes both its down and up events; other keys
            // pass on.
            dialog!!.setOnKeyListener { dialog, keyCode, event ->
                // 不响应Back键；
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // Re-evaluated on every resume, so the spacer follows content set after creation.
            displayTopSite()
            // A transparent window lets the layout's own background show, with the screen behind
            // dimmed by 0.4. The width comes from a dimen and the height wraps the content.
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(0X00000000))
            dialog!!.window?.setDimAmount(0.4f)
            dialog!!.window?.setLayout(
                resources.getDimensionPixelSize(R.dimen.dialog_base_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

    }

    /**
     * Call setRequestCode first: with a zero code nothing is stored, so
     * setListener(x).setRequestCode(5) drops x. One object may fill every slot whose interface it
     * implements.
     */
    fun setListener(tempListener: Any?): SystemAlertDialog {
        if (tempListener != null) {
            if (mRequstCode != 0 && tempListener is OnDialogPositiveListener) {
                mOnDialogPositiveListener = tempListener
            }
            if (mRequstCode != 0 && tempListener is OnDialogNegativeListener) {
                mOnDialogNegativeListener = tempListener
            }
            if (mRequstCode != 0 && tempListener is OnDialogCancelListener) {
                mOnDialogCancelListener = tempListener
            }
        }
        return this
    }

    fun setPositive(positive: String?): SystemAlertDialog {
        mPositive = positive
        setText(tvBottomHorizontalPositive, mPositive)
        return this
    }

    /**
     * Zero disables all callbacks, so set a non-zero code before setListener and show.
     */
    fun setRequestCode(requestCode: Int): SystemAlertDialog {
        mRequstCode = requestCode
        return this
    }

    fun setTitle(title: String?): SystemAlertDialog {
        mTitle = title
        // The title bar is hidden along with an empty title.
        topView?.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        setText(tvTitle, mTitle)
        return this
    }

    /**
     * Does nothing if already showing, and silently skips showing once the manager has saved
     * state, which avoids the state-loss exception from commit, or when there is no manager.
     */
    fun show(context: Context?) {
        // Skips if a show is still pending before onCreate, the fragment is already added, or its
        // dialog is visible.
        if (mShowPending || isAdded || (dialog != null && dialog!!.isShowing)) {
            return
        }

        // The context is stored even when the display below is skipped.
        mContext = context
        // Comparing with false also covers a null manager, since null == false is false.
        if (dialogFragmentManager?.isStateSaved == false) {
            mShowPending = true
            super.show(dialogFragmentManager, null)
        }
    }

    companion object {

        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager): SystemAlertDialog {
            // Only binds a new instance to the given manager; @Synchronized locks on the
            // companion.
            val dialog = SystemAlertDialog(fragmentManager)
            return dialog
        }
    }
}
