/*
 * Builds and shows a configurable modal dialog as a DialogFragment: callers get an instance from
 * create(), chain setters for title, text, buttons, top image, size and listeners, then call
 * show(). Each setter stores its value in a field and also updates the matching view if that view
 * already exists. onCreateView inflates the layout and replays the stored text, buttons, image and
 * content view, so setters work both before and after the view is built. Clicks go through
 * onClick, which can dismiss the dialog and forwards the request code to a stored listener;
 * onResume sizes the window once per show.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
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
 * create DialogFragment
 *
 */
open class SystemDialog: NoLeakDialogFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager?): SystemDialog {
            // Each call builds a new instance; the manager passed here is the only one show()
            // uses, and with a null manager show() adds nothing and just returns the current
            // dialog.
            return SystemDialog().also { it.mFragmentManager = fragmentManager }
        }
    }

    private var mFragmentManager: FragmentManager? = null
    /**
     * Set true once a show transaction is issued and cleared only in onDestroy, so every later
     * show() on this instance returns null until then.
     */
    private var mShowPending = false
    private var contentView: View? = null
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mPositive: String? = null
    private var mNegative: String? = null
    private var webviewUrl: String? = null
    private var mContext: Context? = null

    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null
    private var contentViewWidth: Int = 0
    private var contentViewHeight: Int = 0
    private var rlContent: RelativeLayout? = null
    private var rlContentInnerView: RelativeLayout? = null
    private var tvBottomHorizontalNegative: TextView? = null
    var tvBottomHorizontalPositive: MaterialButton? = null
    private var imCancel: ImageView? = null //取消按钮
    /**
     * Applied to the content text each time setContent runs; the two-argument setContent
     * overwrites it before delegating.
     */
    private var contentGravity = Gravity.CENTER
    private var widthRatio = 0.5f
    private var heightRatio = 0.5f
    /**
     * Window size used in onResume; 0 means dialog_base_width for the width and WRAP_CONTENT for
     * the height.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var layoutParamsY: Int = 0
    private var canCancelable: Boolean = false
    private var rootView: View? = null
    /**
     * While this is 0, setListener and onCreateView store no listener and onClick fires no
     * callback.
     */
    private var mRequstCode: Int = 0
    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
    private var mOnDialogCancelListener: OnDialogCancelListener? = null
    private var autoDismiss = true  // 是否自动消失，默认是；如果需要点击确定后不消失，autoDismiss(false)
    /**
     * -1 means no top image, because setTopImage ignores any negative resource id.
     */
    private var mTopImage = -1
    private var imageView: ImageView? = null //顶部距离标题栏的图片
    private var emptyView: View? = null
    private var showCancelView = true
    private var mEnable = true
    private var topView: RelativeLayout? = null
    private var showTopsite = true
    private var topSite: View? = null
    private var spaceGap: View? = null //按钮中间的空白

    private var isFirstShow = true //是否是第一次显示. width和height, layoutParamsY参数只在第一次显示的时候生效

    /**
     * Null until onCreateView has inflated the layout.
     */
    val contentInnerView: RelativeLayout?
        get() = rlContentInnerView

    /**
     * Before inflation rlContentInnerView is null, so only the view is stored and onCreateView
     * adds it later.
     */
    fun addContentView(view: View?): SystemDialog {
        contentView = view
        rlContentInnerView?.also { rl ->
            view?.also {
                // Clearing first keeps at most one custom view inside the inner layout.
                rl.removeAllViews()
                rl.addView(view)
                rl.visibility = View.VISIBLE
                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility?.also {
                    }
                } else {
                    topView?.visibility?.also {
                    }
                }
            } ?: run {
                // A null view hides the inner layout, but rlContent keeps its current visibility.
                rl.visibility = View.GONE
            }
        }
        return this@SystemDialog
    }

    fun setContent(message: String?): SystemDialog {
        mContent = message
        // An empty message leaves rlContent as it was; only the text view itself is hidden by
        // setText.
        if (!TextUtils.isEmpty(message)) {
            rlContent?.visibility = View.VISIBLE
        }
        tvContent?.also {
            it.gravity = contentGravity
        }
        setText(tvContent, mContent)
        return this
    }

    fun show(context: Context?): Dialog? {
        // Returns null while the dialog is already showing or its show is still queued, so a second
        // show() call never adds the fragment twice.
        if (mShowPending) return null
        dialog?.also {
            if (it.isShowing) {
                return null
            }
        }
        // Kept so onCreateView can take the context as a listener when it implements the listener
        // interfaces.
        this.mContext = context
        isFirstShow = true
        mFragmentManager?.also {
            // After the manager has saved its state a normal show would throw, so nothing is added
            // and the current dialog, possibly null, is returned.
            if (it.isStateSaved) {
                return dialog
            }
            if (!it.isDestroyed) {
                mShowPending = true
                // The dialog object is created later by the fragment, so the value returned right
                // after this call may still be null.
                super.show(it, null)
            }
        }
        return dialog
    }

    fun setContent(message: String?, contentGravity: Int): SystemDialog {
        this.contentGravity = contentGravity
        return setContent(message)
    }

    /**
     * Same flow as show(context), with the fragment added under the given tag.
     */
    fun show(context: Context?, tag: String): Dialog? {
        if (mShowPending) return null
        dialog?.also {
            if (it.isShowing) {
                return null
            }
        }
        this.mContext = context
        isFirstShow = true
        mFragmentManager?.also {
            if (it.isStateSaved) {
                return dialog
            }
            if (!it.isDestroyed) {
                mShowPending = true
                super.show(it, tag)
            }
        }
        return dialog
    }

    /**
     * Width and height are stored so onCreateView can re-add the view with the same layout params.
     */
    fun addContentView(view: View?, width: Int, height: Int): SystemDialog {
        contentView = view
        contentViewWidth = width
        contentViewHeight = height
        rlContentInnerView?.also { rl ->
            view?.also {
                rl.removeAllViews()
                rl.addView(view, width, height)
                rl.visibility = View.VISIBLE
                rlContent?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    topView?.visibility?.also {
                    }
                } else {
                    topView?.visibility?.also {
                    }
                }
            } ?: run {
                rl.visibility = View.GONE
            }
        }
        return this@SystemDialog
    }

    private fun displayTopSite() {
        // The top spacer shows only when there is no content text, no web URL and showTopsite is
        // on.
        if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl) && showTopsite) {
            topSite?.visibility = View.VISIBLE
        } else {
            topSite?.visibility = View.GONE
        }
    }

    private fun setText(textView: TextView?, text: String?) {
        textView?.also {
            // Empty or null text hides the view entirely rather than leaving a blank line.
            it.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            it.text = text
        }
    }

    private fun setTopImage(res: Int): SystemDialog {
        if (res < 0) {
            return this
        }
        this.mTopImage = res
        // INVISIBLE rather than GONE keeps the spacer's room while the image takes its place.
        emptyView?.visibility = View.INVISIBLE
        imageView?.setImageResource(res)
        imageView?.visibility = View.VISIBLE

        return this
    }

    @SuppressLint("CommitTransaction")
    private fun showAllowingStateLoss(
        manager: FragmentManager,
        tag: String? = null
    ) {
        // 通过反射设置 DialogFragment 的显示状态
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

        //绕过不能保存状态的检查
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 当只有一个按钮的时候,设置宽度
     */
    private fun updateSingleButtonWidth() {
        // positive nagive 都没有的话,不做处理
        if (mPositive.isNullOrEmpty() && mNegative.isNullOrEmpty()) {
            return
        }
        //其中一个为空, spaceGap间隔需要隐藏,按钮需要撑满整个宽度
        if (mPositive.isNullOrEmpty() || mNegative.isNullOrEmpty()) {
            spaceGap?.visibility = View.GONE
            tvBottomHorizontalPositive?.let {
                // The cast requires each button to sit in a LinearLayout; this runs after the
                // width set in the post block, so MATCH_PARENT replaces that width.
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }

            tvBottomHorizontalNegative?.let {
                val params = it.layoutParams as LinearLayout.LayoutParams
                params.width = LinearLayout.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
        }
    }

    fun autoDismiss(dismiss: Boolean): SystemDialog {
        autoDismiss = dismiss
        return this
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.dialog_base_negative) {
            if (autoDismiss) {
                // Dismissal happens before the callback, so with autoDismiss off the listener must
                // close the dialog itself.
                dialog!!.dismiss()
            }
            mOnDialogNegativeListener?.also {
                // The callback needs a nonzero request code, and setListener only stores listeners
                // while the code is nonzero, so setRequestCode must be called before setListener.
                if (mRequstCode != 0) {
                    mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
                }
            }
        } else if (id == R.id.dialog_base_Positive) {
            if (autoDismiss) {
                dialog!!.dismiss()
            }
            mOnDialogPositiveListener?.also {
                if (mRequstCode != 0) {
                    mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
                }
            }
        } else if (id == R.id.im_dialog_base_cancel) {
            if (autoDismiss) {
                dialog!!.dismiss()
            }
            mOnDialogCancelListener?.also {
                if (mRequstCode != 0) {
                    mOnDialogCancelListener!!.onCanceled(mRequstCode)
                }
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ObtetoApplicationTheme)

        dialog.also {
            it?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // Setters called before this point found null views and only stored values; the calls
        // after the lookups replay those values into the new views.
        val view = inflater.inflate(R.layout.dialog_base_system, container, false)
        rootView = view
        tvTitle = view.findViewById(R.id.dialog_base_title) as TextView?
        tvContent = view.findViewById(R.id.dialog_base_content) as TextView?
        tvBottomHorizontalNegative =
            view.findViewById(R.id.dialog_base_negative) as TextView?
        tvBottomHorizontalPositive =
            view.findViewById(R.id.dialog_base_Positive) as MaterialButton?
        rlContent =
            view.findViewById(R.id.dilaog_base_rl_content) as RelativeLayout?
        rlContentInnerView =
            view.findViewById(R.id.dilaog_base_rl_content_view) as RelativeLayout?
        imageView = view.findViewById(R.id.dialog_base_top_image) as ImageView?
        emptyView = view.findViewById(R.id.dialog_base_empty_view)
        topSite = view.findViewById(R.id.dialog_base_top_site)
        imCancel = view.findViewById(R.id.im_dialog_base_cancel) as ImageView?
        topView =
            view.findViewById(R.id.dilaog_base_rl_top_title) as RelativeLayout?
        spaceGap = view.findViewById(R.id.space_gap) as View?

        setTitle(mTitle)
        setContent(mContent)
        setPositive(mPositive)
        setNegative(mNegative)
        setWebViewUrl(webviewUrl)
        setTopImage(mTopImage)
        showCancelView(showCancelView)

        contentView?.also {
            val width = this.contentViewWidth
            val height = this.contentViewHeight
            // A zero width or height means the view was added without explicit size, so the
            // one-argument overload is used.
            if (width == 0 || height == 0) {
                addContentView(contentView)
            } else {
                addContentView(contentView, width, height)
            }
            // Buttons use the default typeface whenever a custom content view is shown.
            tvBottomHorizontalNegative?.also {
                it.typeface = Typeface.DEFAULT
            }
            tvBottomHorizontalPositive?.also {
                it.typeface = Typeface.DEFAULT
            }
        }
        tvBottomHorizontalNegative?.also {
            it.setOnClickListener(this)
        }
        tvBottomHorizontalPositive?.also {
            it.setOnClickListener(this)
        }

        setPositiveEnable(mEnable)

        imCancel?.also {
            it.setOnClickListener(this)
        }

        // Posting waits for the layout pass, since view.width is 0 before the view is measured.
        view.post {
            val dialogWidth = view.width
            // The fragment may have been removed before the posted block runs, and resources would
            // then be unavailable.
            if (!isAdded) return@post
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dialog_base_margin)
            // For example, with dialogWidth 800 px, a 48 px margin and 5 dp equal to 15 px: (800 -
            // 96 - 15) / 2 = 344; if 120 dp is 360 px, both buttons are set to 344 px, and with
            // dialogWidth 900 the result 394 leaves them unchanged.
            val buttonMaxWidth =
                (dialogWidth - dimensionPixelSize * 2 - DensityUtil.dp2px(5f)) / 2
            if (buttonMaxWidth < DensityUtil.dp2px(120f)) {
                // 当计算的按钮宽度小于120dp时，按钮宽度设为计算值
                val negativeParams = tvBottomHorizontalNegative?.layoutParams as LinearLayout.LayoutParams
                negativeParams.width = buttonMaxWidth
                tvBottomHorizontalNegative?.layoutParams = negativeParams

                val positiveParams = tvBottomHorizontalPositive?.layoutParams as LinearLayout.LayoutParams
                positiveParams.width = buttonMaxWidth
                tvBottomHorizontalPositive?.layoutParams = positiveParams
            }
            // Runs last so a lone button still fills the row after the width above is applied.
            updateSingleButtonWidth()
        }

        mContext?.also {
            // The context becomes a listener only for the interfaces it implements and only with a
            // nonzero request code; it replaces any listener stored by setListener.
            if (mRequstCode != 0 && mContext is OnDialogPositiveListener) {
                mOnDialogPositiveListener = mContext as OnDialogPositiveListener?
            }
            if (mRequstCode != 0 && mContext is OnDialogNegativeListener) {
                mOnDialogNegativeListener = mContext as OnDialogNegativeListener?
            }
            if (mRequstCode != 0 && mContext is OnDialogCancelListener) {
                mOnDialogCancelListener = mContext as OnDialogCancelListener?
            }
        }

        // canCancelable is read only here, so setCanCancelable takes effect only when called
        // before the view is created.
        this.isCancelable = canCancelable
        // 拦截back键
        dialog?.also {
            // Returning true for the back key consumes it, so back never closes the dialog through
            // this key listener.
            it.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is cleared so this dialog does not keep it after it is destroyed.
        // create() must be called again before the next show.
        mContent = null
        mFragmentManager = null
        // Resetting the flag lets show() pass its first check again, but with the manager cleared
        // it only returns the current dialog.
        mShowPending = false
    }

    override fun onResume() {
        super.onResume()
        // Without a dialog there is no window to style or size.
        if (dialog == null) {
            return
        }
        // Run on every resume because content and web URL may change after the view is built.
        displayTopSite()

        // The transparent background lets the layout's own shape show, and the dim level behind it
        // is fixed at half.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialog?.window?.setDimAmount(0.50f)
        // show() sets this flag, so size and offset are applied once per show and not again when
        // the dialog resumes later.
        if (isFirstShow) {
            val navigationBarHeight = SystemUtil.navigationBarHeight
            val width = if (this.width == 0) resources.getDimensionPixelSize(R.dimen.dialog_base_width) else this.width
            val height = if (this.height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else this.height
            // Without the cancel view, a fixed height gains the navigation bar height, e.g. 600 +
            // 120 = 720 px; WRAP_CONTENT is negative and passes through unchanged.
            dialog?.window?.setLayout(width, if (!showCancelView && height > 0) height + navigationBarHeight else height)

            // Only whether layoutParamsY is nonzero matters here; the window's y is then set to
            // -150.
            if (this.layoutParamsY != 0) {
                val attributes = dialog?.window?.attributes
                attributes?.y = -150
                dialog?.window?.attributes = attributes
            }
        }
        isFirstShow = false
    }

    /**
     * Stored only; onCreateView applies it to isCancelable.
     */
    fun setCanCancelable(cancelable: Boolean): SystemDialog {
        this.canCancelable = cancelable
        return this
    }

    /**
     * Read in onResume on the first show only.
     */
    fun setDialogLayoutParamsY(layoutParamsY: Int): SystemDialog {
        this.layoutParamsY = layoutParamsY
        return this
    }


    /**
     * Both values take effect on the next first resume after show(); width 0 falls back to
     * dialog_base_width.
     */
    fun setDialogWidthAndHeight(width: Int, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): SystemDialog {
        this.width = width
        this.height = height
        return this
    }

    /**
     * A null listener changes nothing; each interface the object implements fills its own slot, so
     * one object can take all three callbacks.
     */
    fun setListener(any: ISystemDialogListener?): SystemDialog {
        any?.also {
            if (mRequstCode != 0 && any is OnDialogPositiveListener) {
                mOnDialogPositiveListener = any
            }
            if (mRequstCode != 0 && any is OnDialogNegativeListener) {
                mOnDialogNegativeListener = any
            }
            if (mRequstCode != 0 && any is OnDialogCancelListener) {
                mOnDialogCancelListener = any
            }
        } ?: run {
            return this@SystemDialog
        }
        return this@SystemDialog
    }

    /**
     * Setting null or empty text hides the button, and updateSingleButtonWidth then widens the
     * other one.
     */
    fun setNegative(negative: String?): SystemDialog {
        mNegative = negative
        setText(tvBottomHorizontalNegative, negative)
        return this
    }

    fun setPositive(positive: String?): SystemDialog {
        mPositive = positive
        setText(tvBottomHorizontalPositive, positive)
        return this
    }

    /**
     * The tint follows the enabled state, so a disabled button is both unclickable and grey.
     */
    fun setPositiveEnable(enable: Boolean): SystemDialog {
        mEnable = enable
        tvBottomHorizontalPositive?.isEnabled = enable
        tvBottomHorizontalPositive?.also {
            it.setBackgroundTintColor(if (enable) R.color.content_1_p100 else R.color.color_cecece)
        }
        return this
    }

    /**
     * Must be nonzero and set before setListener, or no callback is stored or fired.
     */
    fun setRequestCode(requestCode: Int): SystemDialog {
        this.mRequstCode = requestCode
        return this
    }

    /**
     * The whole title row is hidden when the title is empty, not only the text view.
     */
    fun setTitle(title: String?): SystemDialog {
        mTitle = title
        topView?.also {
            it.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        }
        setText(tvTitle, mTitle)
        return this
    }

    /**
     * An empty URL returns early, so a URL once set cannot be cleared here; a non-empty one hides
     * the content text and shows the content area.
     */
    fun setWebViewUrl(url: String?): SystemDialog {
        if (TextUtils.isEmpty(url)) {
            return this
        }
        this.webviewUrl = url
        rlContent?.visibility = View.VISIBLE
        tvContent?.visibility = View.GONE
        return this
    }

    /**
     * Besides the icon's visibility, this flag decides in onResume whether the navigation bar
     * height is added to a fixed height.
     */
    fun showCancelView(show: Boolean): SystemDialog {
        this.showCancelView = show
        this.imCancel?.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Stored only; displayTopSite reads it in onResume.
     */
    fun showTopsite(showTopsite: Boolean): SystemDialog {
        this.showTopsite = showTopsite
        return this
    }
}
