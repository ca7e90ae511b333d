/*
 * A builder-style DialogFragment that shows a system dialog with an avatar, a name, a title,
 * message text, an optional custom content view and one or two buttons. Each setter stores its
 * value in a field and also updates the matching view if it has already been inflated.
 * onCreateView inflates the layout, looks up the views and then replays every stored value through
 * the same setters, so setters behave the same whether they are called before or after showing.
 * create() must supply a FragmentManager, because show() does nothing without one. Button clicks
 * dismiss the dialog and forward the stored request code to the listeners, and onResume sizes the
 * window the first time the dialog is shown.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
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
 * 系统弹窗带人物头像
 *
 */
open class SystemDialogWithUser : NoLeakDialogFragment(), View.OnClickListener {
    /**
     * Set only by setWebViewUrl with a non-empty string; while present it hides the text content
     * and suppresses topSite in displayTopSite.
     */
    private var webviewUrl: String? = null
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mPositive: String? = null
    private var mNegative: String? = null
    /**
     * The three listeners are only assigned while mRequstCode is nonzero, either through
     * setListener or from the context passed to show when onCreateView runs.
     */
    private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
    private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
    private var mOnDialogCancelListener: OnDialogCancelListener? = null
    private var tvBottomHorizontalNegative: TextView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var rlContent: RelativeLayout? = null
    private var rlContentInnerView: RelativeLayout? = null
    private var emptyView: View? = null
    private var topSite: View? = null
    private var imCancel: ImageView? = null
    private var topView: RelativeLayout? = null
    private var spaceGap: View? = null

    /**
     * 自定义的内容布局
     */
    private var contentView: View? = null
    /**
     * Zero means the custom view is added without an explicit size; both must be nonzero for
     * onCreateView to replay the sized addContentView overload.
     */
    private var contentViewWidth = 0
    private var contentViewHeight = 0
    private var mContext: Context? = null
    private var mRequstCode = 0
    /**
     * Re-applied to tvContent on every setContent call, including the replay in onCreateView.
     */
    private var contentGravity = Gravity.CENTER
    private var rootView: View? = null
    private var layoutParamsY = 0
    private var autoDismiss = true
    /**
     * -1 means no top image; setTopImage ignores any negative resource value.
     */
    private var mTopImage = -1
    private var tvName: TextView? = null
    private var mName: String? = null
    private var ivAvatar: ImageView? = null
    private var ivAvatarValue: String? = null
    private var imageView: ImageView? = null
    private var showCancelView = true
    private var mEnable = true
    private var showTopsite = true
    /**
     * Zero for either means onResume falls back to the dialog_base_width dimension for width and
     * WRAP_CONTENT for height.
     */
    private var width = 0
    private var height = 0

    /**
     * Null until onCreateView has inflated the layout.
     */
    val contentInnerView: RelativeLayout?
        get() = rlContentInnerView

    /**
     * The view is stored so that onCreateView can add it again. If the container already exists,
     * this replaces any previous child and shows both content containers. Passing null clears the
     * stored view and hides the inner container only once it has been inflated.
     */
    fun addContentView(view: View?): SystemDialogWithUser {
        contentView = view
        if (rlContentInnerView != null) {
            if (view != null) {
                rlContentInnerView!!.removeAllViews()
                rlContentInnerView!!.addView(contentView)
                rlContentInnerView!!.visibility = View.VISIBLE
                if (rlContent != null) rlContent!!.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    if (topView != null) topView!!.visibility
                } else {
                    if (topView != null) topView!!.visibility
                }
            } else {
                rlContentInnerView!!.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * Same as the single-argument overload, but the view is added with this explicit size. The
     * size is kept so that the replay in onCreateView uses this overload when both values are
     * nonzero.
     */
    fun addContentView(view: View?, width: Int, height: Int): SystemDialogWithUser {
        contentView = view
        contentViewWidth = width
        contentViewHeight = height
        if (rlContentInnerView != null) {
            if (view != null) {
                rlContentInnerView!!.removeAllViews()
                rlContentInnerView!!.addView(contentView, width, height)
                rlContentInnerView!!.visibility = View.VISIBLE
                if (rlContent != null) rlContent!!.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
                    if (topView != null) topView!!.visibility
                } else {
                    if (topView != null) topView!!.visibility
                }
            } else {
                rlContentInnerView!!.visibility = View.GONE
            }
        }
        return this
    }

    /**
     * 弹窗尺寸
     */
    fun setDialogWidthAndHeight(
            width: Int,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ): SystemDialogWithUser {
        // Only read in onResume on the first show after a show() call. A change made while the
        // dialog is visible applies the next time it is shown.
        this.width = width
        this.height = height
        return this
    }

    /**
     * Must be called after setRequestCode: while the code is 0, nothing is stored. An object that
     * implements several listener interfaces becomes the listener for each of them. A null
     * argument leaves the current listeners as they are.
     */
    fun setListener(any: ISystemDialogListener?): SystemDialogWithUser {
        if (any != null) {
            if (mRequstCode != 0 && any is OnDialogPositiveListener) {
                mOnDialogPositiveListener = any
            }
            if (mRequstCode != 0 && any is OnDialogNegativeListener) {
                mOnDialogNegativeListener = any
            }
            if (mRequstCode != 0 && any is OnDialogCancelListener) {
                mOnDialogCancelListener = any
            }
        }
        return this
    }

    /**
     * A null or empty title hides the whole topView container as well as the title text.
     */
    fun setTitle(title: String?): SystemDialogWithUser {
        mTitle = title
        if (topView != null) {
            val visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            topView!!.visibility = visibility
        }
        setText(tvTitle, mTitle)
        return this
    }

    fun setName(name: String?): SystemDialogWithUser {
        // Stored so a name set before onCreateView is applied once tvName exists.
        mName = name
        // A null or empty name hides tvName; before inflation only mName is kept.
        tvName?.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE
        setText(tvName, name)
        return this
    }

    /**
     * A non-empty message reveals rlContent, but an empty one does not hide it again, because that
     * container may also hold a web URL or a custom view.
     */
    fun setContent(message: String?): SystemDialogWithUser {
        mContent = message
        if (!TextUtils.isEmpty(message) && rlContent != null) {
            rlContent!!.visibility = View.VISIBLE
        }
        if (tvContent != null) {
            tvContent!!.gravity = contentGravity
        }
        setText(tvContent, mContent)
        return this
    }

    fun setContent(message: String?, contentGravity: Int): SystemDialogWithUser {
        // Stored before delegating, so the gravity is also used when onCreateView replays
        // setContent.
        this.contentGravity = contentGravity
        setContent(message)
        return this
    }

    /**
     * 设置确定按钮的显示文本
     */
    fun setPositive(positive: String?): SystemDialogWithUser {
        // Before inflation the button is null and setText does nothing; the text is applied from
        // mPositive in onCreateView.
        mPositive = positive
        setText(tvBottomHorizontalPositive, mPositive)
        return this
    }

    /**
     * 设置取消按钮的显示文本
     */
    fun setNegative(negative: String?): SystemDialogWithUser {
        mNegative = negative
        setText(tvBottomHorizontalNegative, mNegative)
        return this
    }

    /**
     * Besides toggling isEnabled, this switches the button's background tint between two color
     * resources. The flag is stored so the state survives inflation.
     */
    fun setPositiveEnable(enable: Boolean): SystemDialogWithUser {
        mEnable = enable
        tvBottomHorizontalPositive?.isEnabled = enable
        if (tvBottomHorizontalPositive != null) {
            tvBottomHorizontalPositive!!.setBackgroundTintColor(
                    if (enable) R.color.content_1_p100 else R.color.color_cecece)
        }
        return this
    }

    // 提供设置外部确定按钮的入口
    var tvBottomHorizontalPositive: MaterialButton? = null
        get() = field

    /**
     * topSite is shown only when there is no message text, no web URL and showTopsite is true. It
     * runs from onResume, so changes made in between take effect on the next resume.
     */
    private fun displayTopSite() {
        if ((TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl) &&
                        showTopsite)
        ) {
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
     * 设置显示的文本
     */
    private fun setText(textView: TextView?, text: String?) {
        // A null or empty text hides the view. A null view, which is the case before inflation, is
        // ignored.
        if (textView != null) {
            textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
            textView.text = text
        }
    }

    /**
     * 顶部图片
     */
    private fun setTopImage(res: Int): SystemDialogWithUser {
        if (res < 0) {
            return this
        }
        mTopImage = res
        // INVISIBLE rather than GONE, so the empty view still takes up its space while the image
        // is shown.
        if (emptyView != null) {
            emptyView!!.visibility = View.INVISIBLE
        }
        if (imageView != null) {
            imageView!!.setImageResource(res)
        }
        if (imageView != null) {
            imageView!!.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * 为了防止 抛异常：线程异常 activity state loss 在 onSaveInstanceState 之后回调
     */
    private fun showAllowingStateLoss(
            manager: FragmentManager,
            tag: String? = null
    ) {
        // Sets the DialogFragment flags that show() normally sets, through reflection. If a field
        // is missing or inaccessible, only a stack trace is printed and the transaction is still
        // committed with commitAllowingStateLoss.
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 调用show显示弹窗
     *
     * @return 返回dialog方便对齐进行其他操作
     */
    fun show(context: Context?): Dialog? {
        // A second show() while the dialog is on screen or queued returns null and changes nothing.
        if (mShowPending || (dialog != null && dialog!!.isShowing)) {
            return null
        }
        // Kept so that onCreateView can take listeners from the context if it implements them.
        mContext = context
        isFirstShow = true
        // When the manager's state is already saved, nothing is shown and mShowPending stays
        // false, so a later call can try again.
        if (mFragmentManager != null && mFragmentManager!!.isStateSaved) {
            return dialog
        }
        // Without a manager from create(), or once that manager is destroyed, nothing is shown and
        // the current dialog, null before first creation, is returned.
        if (mFragmentManager != null && mFragmentManager != null && !mFragmentManager!!.isDestroyed) {
            // Set before the commit so that a second show() in the gap before the dialog exists
            // returns null; it is cleared only in onDestroy.
            mShowPending = true
            super.show(mFragmentManager!!, null)
        }
        // DialogFragment.show commits asynchronously, so on a first show this is usually still
        // null.
        return dialog
    }

    /**
     * Same guards and flow as show(context), but the fragment is added under the given tag.
     */
    fun show(context: Context?, tag: String): Dialog? {
        if (mShowPending || (dialog != null && dialog!!.isShowing)) {
            return null
        }
        mContext = context
        isFirstShow = true
        if (mFragmentManager != null && mFragmentManager!!.isStateSaved) {
            return dialog
        }
        if (mFragmentManager != null && mFragmentManager != null && !mFragmentManager!!.isDestroyed) {
            mShowPending = true
            super.show(mFragmentManager!!, tag)
        }
        return dialog
    }
    /**
     * 只有一个按钮显示时，隐藏按钮间隔并让按钮铺满宽度
     */
    private fun updateSingleButtonWidth() {
        // True when exactly one of the two button texts is non-empty. For example, positive "OK"
        // with a null negative gives true, and both set gives false.
        val containerButtonVisible =
                (mPositive == null || mPositive!!.isEmpty()) && !(mNegative == null || mNegative!!.isEmpty())
                        || !(mPositive == null || mPositive!!.isEmpty()) && (mNegative == null || mNegative!!.isEmpty())

        if (!containerButtonVisible) {
            return
        }

        val positiveOrNegative =
                !(mPositive == null || mPositive!!.isEmpty()) && !(mNegative == null || mNegative!!.isEmpty())
        if (positiveOrNegative) {
            return
        }

        // With one button left, the gap is hidden and both buttons are stretched. The button
        // without text is already GONE through setText, so only the visible one changes. The cast
        // assumes the buttons sit in a LinearLayout.
        spaceGap?.visibility = View.GONE
        // 由于在上面设置了两个按钮宽度分别为 wrap_content，只剩下一个按钮的时候宽度还是 wrap content,因此需要重新设置宽度
        tvBottomHorizontalPositive?.let {
            (it.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = this
            }
        }
        tvBottomHorizontalNegative?.let {
            (it.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = this
            }
        }
    }

    /**
     * 是否需要自动收取。 默认为true
     */
    fun autoDismiss(dismiss: Boolean): SystemDialogWithUser {
        // When false, clicks still notify the listeners but leave the dialog open, so the caller
        // must dismiss it.
        autoDismiss = dismiss
        return this
    }

    /**
     * 设置是否显示取消按钮
     */
    fun showCancelView(show: Boolean): SystemDialogWithUser {
        // Before inflation the value is only stored. It also decides in onResume whether
        // navigation bar height is added to an explicit height.
        showCancelView = show
        imCancel?.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * 是否显示顶部的 topSite 视图
     */
    fun showTopsite(showTopsite: Boolean): SystemDialogWithUser {
        // Only read by displayTopSite during onResume.
        this.showTopsite = showTopsite
        return this
    }

    /**
     * The dialog is dismissed before the listener runs. A listener is called only when the request
     * code is nonzero, and it receives that code, so one listener can tell several dialogs apart.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> {
                if (autoDismiss) {
                    dialog!!.dismiss()
                }
                if (mOnDialogNegativeListener != null && mRequstCode != 0) {
                    mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
                }
            }
            R.id.dialog_base_Positive -> {
                if (autoDismiss) {
                    dialog!!.dismiss()
                }
                if (mOnDialogPositiveListener != null && mRequstCode != 0) {
                    mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
                }
            }
            R.id.im_dialog_base_cancel -> {
                if (autoDismiss) {
                    dialog!!.dismiss()
                }
                if (mOnDialogCancelListener != null && mRequstCode != 0) {
                    mOnDialogCancelListener!!.onCanceled(mRequstCode)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this@SystemDialogWithUser)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init()
        setStyle(STYLE_NO_TITLE, R.style.ObtetoApplicationTheme)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // All views are looked up here; before this point every view field is null and the setters
        // only store values.
        rootView = inflater.inflate(R.layout.dialog_base_system_with_user, container, false)
        ivAvatar = rootView?.findViewById(R.id.iv_avatar)
        tvName = rootView?.findViewById(R.id.tv_name)
        tvTitle = rootView?.findViewById(R.id.dialog_base_title)
        tvContent = rootView?.findViewById(R.id.dialog_base_content)
        tvBottomHorizontalNegative = rootView?.findViewById(R.id.dialog_base_negative)
        tvBottomHorizontalPositive = rootView?.findViewById(R.id.dialog_base_Positive)
        rlContent = rootView?.findViewById(R.id.dilaog_base_rl_content)
        rlContentInnerView = rootView?.findViewById(R.id.dilaog_base_rl_content_view)
        imageView = rootView?.findViewById(R.id.dialog_base_top_image)
        emptyView = rootView?.findViewById(R.id.dialog_base_empty_view)
        topSite = rootView?.findViewById(R.id.dialog_base_top_site)
        imCancel = rootView?.findViewById(R.id.im_dialog_base_cancel)
        topView = rootView?.findViewById(R.id.dilaog_base_rl_top_title)
        spaceGap = rootView?.findViewById(R.id.space_gap)

        // Each stored value goes back through its setter now that the views exist. setWebViewUrl
        // runs after setContent, so a URL hides tvContent even when message text was also set.
        rootView?.apply {
            setTitle(mTitle)
            setName(mName)
            setContent(mContent)
            setPositive(mPositive)
            setNegative(mNegative)
            setWebViewUrl(webviewUrl)
            // With the default -1 this returns immediately and the top image keeps its layout
            // state.
            setTopImage(mTopImage)
            showCancelView(showCancelView)
            // When a custom view is set, both buttons also have their typeface reset to
            // Typeface.DEFAULT.
            contentView?.let { contentView ->
                if (contentViewWidth != 0 && contentViewHeight != 0) {
                    addContentView(contentView, contentViewWidth, contentViewHeight)
                } else {
                    addContentView(contentView)
                }

                tvBottomHorizontalNegative?.typeface = Typeface.DEFAULT
                tvBottomHorizontalPositive?.typeface = Typeface.DEFAULT
            }
            tvBottomHorizontalNegative?.setOnClickListener(this@SystemDialogWithUser)
            tvBottomHorizontalPositive?.setOnClickListener(this@SystemDialogWithUser)
            // Replayed so the enabled state and tint set before show apply to the new button.
            setPositiveEnable(mEnable)
            imCancel?.setOnClickListener(this@SystemDialogWithUser)
            // 初始时候默认当前是两个按钮的，所以宽度设置都是 wrap_content。但是由于取消按钮或者确认按钮隐藏时候，依然保持之前的 wrap_content，故需在布局完成后修改宽
            post {
                // Inside apply, width resolves to the root view's measured width, not the
                // fragment's width field, because post runs after layout.
                val width = width
                // The fragment may have been removed before the runnable runs, and resources would
                // then throw.
                if (!this@SystemDialogWithUser.isAdded) {
                    return@post
                }

                // 减去两侧边距和两个按钮之间的间隔后平分宽度
                val matchParentWidthWhenTwoBtn: Int =
                        (width - this@SystemDialogWithUser.resources.getDimensionPixelSize(R.dimen.dialog_base_margin) * 2 -
                                DensityUtil.dp2px(5f)) / 2

                if (matchParentWidthWhenTwoBtn < DensityUtil.dp2px(120f)) {
                    // Dialog 过窄的时候让两个按钮平分宽度
                    (tvBottomHorizontalNegative?.layoutParams as LinearLayout.LayoutParams).apply {
                        this.width = matchParentWidthWhenTwoBtn
                        tvBottomHorizontalNegative?.layoutParams = this
                    }

                    (tvBottomHorizontalPositive?.layoutParams as LinearLayout.LayoutParams).apply {
                        this.width = matchParentWidthWhenTwoBtn
                        tvBottomHorizontalPositive?.layoutParams = this
                    }
                }

                // Runs last, so the single-button stretch overrides the half-width set above.
                updateSingleButtonWidth()
            }

        }
        // When the context passed to show implements a listener interface and the code is nonzero,
        // it replaces any listener given through setListener.
        if (mContext != null) {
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
        // canCancelable defaults to false, so the dialog is not cancelable unless
        // setCanCancelable(true) is called before show.
        isCancelable = canCancelable
        // The back key is always consumed here, so it never closes the dialog, whatever
        // isCancelable says.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@OnKeyListener true
            }
            false
        })

        // The avatar is loaded only here, from the URL stored by setAvatar; without a URL the
        // avatar view is hidden.
        ivAvatarValue?.let {
            Glide.with(requireContext()).load(it)
                    .placeholder(R.drawable.image_placeholder)
                    .into(ivAvatar!!)

            ivAvatar?.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
        } ?: kotlin.run {
            ivAvatar?.visibility = View.GONE
        }
        return rootView
    }

    /**
     * Clearing the manager means this instance cannot be shown again after it is destroyed.
     * Resetting mShowPending lifts the duplicate-show guard.
     */
    override fun onDestroy() {
        super.onDestroy()
        mContent = null
        mFragmentManager = null
        mShowPending = false
    }

    /**
     * 恢复时更新顶部视图和窗口样式，首次显示时设置窗口尺寸
     */
    override fun onResume() {
        super.onResume()
        // Without a dialog there is no window to style, so nothing below runs.
        val dialog = dialog ?: return
        displayTopSite()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setDimAmount(0.5f)
        // Sizing is applied only once per show() call; isFirstShow is then cleared, so returning
        // from the background does not reset the window layout.
        if (isFirstShow) {
            // 不显示取消按钮且指定了高度时 预留虚拟按钮高度的空间
            val navigationHeight = SystemUtil.navigationBarHeight
            val width = if (width != 0) width else resources.getDimensionPixelSize(R.dimen.dialog_base_width)
            val height = if (height != 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
            // Example: height 600px with the cancel view hidden and a 126px navigation bar gives
            // 726px. WRAP_CONTENT is negative, so it fails the > 0 check and is passed through
            // unchanged.
            dialog.window?.setLayout(width, if (!showCancelView && height > 0) {
                height + navigationHeight
            } else height)
            if (layoutParamsY != 0) {
                val params = dialog.window?.attributes
                params?.y = -150
                dialog.window?.attributes = params
            }
        }
        isFirstShow = false
    }

    /**
     * 设置头像地址
     */
    fun setAvatar(avatar: String?): SystemDialogWithUser {
        // Only a non-empty address is stored, and an empty one clears a previous address. The
        // image itself is loaded in onCreateView, so a call after the dialog is created only
        // changes visibility.
        if (TextUtils.isEmpty(avatar)) {
            this.ivAvatar?.visibility = View.GONE
            ivAvatarValue = null
        } else {
            this.ivAvatar?.visibility = View.VISIBLE
            ivAvatarValue = avatar
        }
        return this
    }

    /**
     * 设置网页地址，设置后隐藏文本内容
     */
    fun setWebViewUrl(url: String?): SystemDialogWithUser {
        // An empty URL is ignored rather than clearing one that was set earlier.
        if (TextUtils.isEmpty(url)) {
            return this
        }
        webviewUrl = url
        rlContent?.visibility = View.VISIBLE
        tvContent?.visibility = View.GONE
        return this
    }

    /**
     * 设置请求码，非 0 时才会回调 listener
     */
    fun setRequestCode(requestCode: Int): SystemDialogWithUser {
        // Zero disables every listener callback, and setListener also ignores listeners while it
        // is zero.
        mRequstCode = requestCode
        return this
    }

    /**
     * 设置触摸外围是否可以取消
     */
    fun setCanCancelable(cancelable: Boolean): SystemDialogWithUser {
        // Read in onCreateView, so it must be set before the dialog is shown.
        canCancelable = cancelable
        return this
    }

    fun setDialogLayoutParamsY(layoutParamsY: Int): SystemDialogWithUser {
        this.layoutParamsY = layoutParamsY
        return this
    }

    /**
     * =============Private Params==========
     */
    private var canCancelable = false
    /**
     * Set to true by show() and cleared after the first onResume, which confines window sizing to
     * that first resume.
     */
    private var isFirstShow = true
    /**
     * Guards against a duplicate show() between the commit and the dialog's creation; it is reset
     * in onDestroy.
     */
    private var mShowPending = false

    /**
     * Set by create() for this instance only; onDestroy() of this instance clears it.
     */
    private var mFragmentManager: FragmentManager? = null

    companion object {
        /**
         * Each call returns a new instance bound to the given manager; a null manager makes every
         * later show() a no-op.
         */
        @JvmStatic
        @Synchronized
        fun create(fragmentManager: FragmentManager?): SystemDialogWithUser {
            val dialog = SystemDialogWithUser()
            dialog.mFragmentManager = fragmentManager
            return dialog
        }
    }
}
