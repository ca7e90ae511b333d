/*
 * A DialogFragment-based dialog with a title, a message, an optional top image, a custom content
 * view, up to two buttons and a close icon. Setup goes through chainable setters that store each
 * value in a field and also apply it once the views exist. onCreateView inflates the layout and
 * replays every stored value, so setters may be called before or after show. Instances come from
 * create(), which keeps the FragmentManager that show(context) later uses; the context passed to
 * show is checked for listener interfaces when the view is built. Clicks dismiss the dialog and
 * forward the non-zero request code to listeners, while onResume sizes the window once per show.
 */
package com.ralvifen.common.ui.widget.dialog.system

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
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.SystemUtil
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.yac.common.R
import com.google.android.material.button.MaterialButton
import unnamed.w75

/**
 * 功能描述: 系统主题的BaseDialog
 */
class SystemDialog : NoLeakDialogFragment(), View.OnClickListener {
  /**
   * Window height used by onResume: 0 means WRAP_CONTENT, and a positive value gets the navigation
   * bar height added when the close icon is hidden.
   */
  var height = 0
  /**
   * Window width used by onResume: 0 falls back to the dialog_base_width dimension.
   */
  var width = 0
  /**
   * The sized addContentView overload is replayed only when both this and contentViewWidth are
   * non-zero.
   */
  var contentViewHeight = 0
  var contentViewWidth = 0
  /**
   * Applied to the message text whenever setContent runs, so it must be set before the message to
   * take effect.
   */
  var contentGravity = Gravity.CENTER
  var widthRatio = 0.5f
  var heightRatio = 0.5f
  var autoDismiss = true
  var mTitle: String? = null
  var mContent: String? = null
  var mPositive: String? = null
  var mNegative: String? = null
  var webviewUrl: String? = null
  /**
   * A negative value means no top image; setTopImage ignores negative values.
   */
  var mTopImage = -1
  /**
   * Zero turns off every listener callback and also stops setListener and onCreateView from
   * attaching listeners.
   */
  var mRequstCode = 0
  /**
   * Copied into isCancelable only in onCreateView, so a change made after the view is built waits
   * for the next view creation.
   */
  private var canCancelable = false
  var contentView: View? = null
  /**
   * Set by show(); onCreateView attaches it as the listener for each listener interface it
   * implements.
   */
  var mContext: Context? = null
  var showCancelView = true
  var mEnable = true
  var showTopsite = true

  /*1.初始化view*/
  private var tvTitle: TextView? = null
  private var tvContent: TextView? = null
  private var tvBottomHorizontalNegative: TextView? = null
  var tvBottomHorizontalPositive: MaterialButton? = null
  private var emptyView: View? = null
  private var topView: RelativeLayout? = null
  private var spaceGap: View? = null
  private var imageView: ImageView? = null
  private var topSite: View? = null
  private var rootView: View? = null
  private var imCancel: ImageView? = null
  private var rlContent: RelativeLayout? = null
  private var rlContentInnerView: RelativeLayout? = null

  /*监听*/
  private var mOnDialogPositiveListener: OnDialogPositiveListener? = null
  private var mOnDialogNegativeListener: OnDialogNegativeListener? = null
  private var mOnDialogCancelListener: OnDialogCancelListener? = null

  /**
   * Reset to true by show() so that onResume sizes the window once per show rather than on every
   * resume.
   */
  var isFirstShow = true

  /*设定对话框y坐标*/
  var layoutParamsY = 0

  /**
   * Returns null until onCreateView has inflated the layout.
   */
  fun getContentInnerView(): RelativeLayout? {
    return rlContentInnerView
  }

  private fun displayTopSite() {
    // The top spacer is visible only when there is no message, no web view URL and showTopsite is
    // true; in every other case it is GONE.
    if (TextUtils.isEmpty(mContent) && TextUtils.isEmpty(webviewUrl) && showTopsite) {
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
   * The default height is WRAP_CONTENT, which is negative, so onResume passes it through unchanged
   * and adds no navigation bar height to it.
   */
  fun setDialogWidthAndHeight(width: Int, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): SystemDialog {
    this.width = width
    this.height = height
    return this
  }

  private fun setText(textView: TextView?, text: String?) {
    if (textView != null) {
      // Empty or null text sets the view to GONE, so it takes no space instead of leaving a blank
      // gap.
      textView.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
      textView.text = text
    }
  }

  private fun setTopImage(res: Int): SystemDialog {
    if (res < 0) {
      return this
    }
    mTopImage = res
    // INVISIBLE keeps the placeholder's space in the layout while the image is shown.
    emptyView?.visibility = View.INVISIBLE
    imageView?.setImageResource(res)
    imageView?.visibility = View.VISIBLE
    return this
  }

  private fun showAllowingStateLoss(manager: FragmentManager, tag: String?=null) {
    // When DialogFragment is not showing
    try {
      val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
      dismissed.isAccessible = true
      dismissed[this] = false;
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
    try {
      val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
      shownByMe.isAccessible = true
      shownByMe[this] = true
    } catch (e: NoSuchFieldException) {
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }

    val ft = manager.beginTransaction()
    ft.add(this, tag)
    ft.k()
  }

  /**
   * Set by create() for this instance only; onDestroy of this instance clears it.
   */
  private var mFragmentManager: FragmentManager? = null

  companion object {
    @JvmStatic
    @Synchronized
    fun create(fragmentManager: FragmentManager?): SystemDialog {
      // Each call returns a new dialog; the manager is kept only on that instance.
      return SystemDialog().also { it.mFragmentManager = fragmentManager }
    }
  }

  private fun updateSingleButtonWidth() {
    val positiveEmpty = mPositive.isNullOrEmpty()
    val negativeEmpty = mNegative.isNullOrEmpty()

    // This acts only when exactly one button has text. If both are empty or both are set, the
    // layout is left alone. With a single button, the gap is hidden and both buttons get
    // MATCH_PARENT, and the empty one is already GONE through setText.
    if (positiveEmpty && negativeEmpty) {
      return
    }

    if (!positiveEmpty && !negativeEmpty) {
      return
    }
    spaceGap?.visibility = View.GONE
    tvBottomHorizontalPositive?.let {
      val params = it.layoutParams as LinearLayout.LayoutParams
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      it.layoutParams = params
    }
    tvBottomHorizontalNegative?.let {
      val params = it.layoutParams as LinearLayout.LayoutParams
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
      it.layoutParams = params
    }
  }

  /**
   * Before onCreateView this only stores the view, and onCreateView adds it later. After that, the
   * view replaces whatever the inner container held and both content containers become visible; a
   * null view hides the inner container.
   */
  fun addContentView(view: View?): SystemDialog {
    contentView = view
    val relativeLayout = rlContentInnerView ?: return this
    if (view != null) {
      relativeLayout.removeAllViews()
      relativeLayout.addView(view)
      relativeLayout.visibility = View.VISIBLE
      rlContent?.visibility = View.VISIBLE
      if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
        topView?.visibility
      } else {
        topView?.visibility
      }
    } else {
      relativeLayout.visibility = View.GONE
    }
    return this
  }

  /**
   * This works like the other overload but adds the view at an explicit size. The size is stored
   * so onCreateView can replay it.
   */
  fun addContentView(view: View?, width: Int, height: Int): SystemDialog {
    contentView = view
    contentViewWidth = width
    contentViewHeight = height
    val relativeLayout = rlContentInnerView ?: return this
    if (view != null) {
      relativeLayout.removeAllViews()
      relativeLayout.addView(view, width, height)
      relativeLayout.visibility = View.VISIBLE
      rlContent?.visibility = View.VISIBLE
      if (TextUtils.isEmpty(mTitle) && TextUtils.isEmpty(mContent)) {
        topView?.visibility
      } else {
        topView?.visibility
      }
    } else {
      relativeLayout.visibility = View.GONE
    }
    return this
  }

  fun autoDismiss(dismiss: Boolean): SystemDialog {
    autoDismiss = dismiss
    return this
  }

  override fun onClick(v: View) {
    val id = v.id
    // Each of the three clicks first dismisses the dialog when autoDismiss is on. It then notifies
    // its listener only if one is attached and the request code is non-zero.
    if (id == R.id.dialog_base_negative) {
      if (autoDismiss) {
        dialog!!.dismiss()
      }
      if (mOnDialogNegativeListener != null && mRequstCode != 0) {
        mOnDialogNegativeListener!!.onNegativeButtonClicked(mRequstCode)
      }
    } else if (id == R.id.dialog_base_Positive) {
      if (autoDismiss) {
        dialog!!.dismiss()
      }
      if (mOnDialogPositiveListener != null && mRequstCode != 0) {
        mOnDialogPositiveListener!!.onPositiveButtonClicked(mRequstCode)
      }
    } else if (id == R.id.im_dialog_base_cancel) {
      if (autoDismiss) {
        dialog!!.dismiss()
      }
      if (mOnDialogCancelListener != null && mRequstCode != 0) {
        mOnDialogCancelListener!!.onCanceled(mRequstCode)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val mImmersionBar = w75.E0(this)
    with(mImmersionBar) {
      s0(R.color.transparent)
      u0(true)
      M()
    }
    setStyle(STYLE_NO_TITLE, R.style.ObtetoApplicationTheme)
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    rootView = inflater.inflate(R.layout.dialog_base_system, container, false)

    /*初始化view控件*/
    tvTitle = rootView?.findViewById<TextView?>(R.id.dialog_base_title)
    tvContent = rootView?.findViewById<TextView?>(R.id.dialog_base_content)
    tvBottomHorizontalNegative =  rootView?.findViewById<View>(R.id.dialog_base_negative) as TextView?
    tvBottomHorizontalPositive =  rootView?.findViewById<View>(R.id.dialog_base_Positive) as MaterialButton?
    rlContent = rootView?.findViewById(R.id.dilaog_base_rl_content)
    rlContentInnerView = rootView?.findViewById(R.id.dilaog_base_rl_content_view)
    imageView = rootView?.findViewById(R.id.dialog_base_top_image)
    emptyView = rootView?.findViewById(R.id.dialog_base_empty_view)
    topSite = rootView?.findViewById(R.id.dialog_base_top_site)
    imCancel =  rootView?.findViewById<View>(R.id.im_dialog_base_cancel) as ImageView?
    topView = rootView?.findViewById(R.id.dilaog_base_rl_top_title)
    spaceGap = rootView?.findViewById(R.id.space_gap)

    // These calls replay values stored before inflation. setWebViewUrl runs after setContent, so a
    // non-empty URL hides the message text again.
    setTitle(mTitle)
    setContent(mContent)
    setPositive(mPositive)
    setNegative(mNegative)
    setWebViewUrl(webviewUrl)
    setTopImage(mTopImage)
    showCancelView(showCancelView)

    if (contentView != null) {
      if (contentViewWidth != 0 && contentViewHeight != 0) {
        addContentView(contentView, contentViewWidth, contentViewHeight)
      } else {
        addContentView(contentView)
      }
      // The buttons fall back to the default typeface whenever a custom content view is present.
      tvBottomHorizontalNegative?.typeface = Typeface.DEFAULT
      tvBottomHorizontalPositive?.typeface = Typeface.DEFAULT
    }
    tvBottomHorizontalNegative?.setOnClickListener(this)
    tvBottomHorizontalPositive?.setOnClickListener(this)

    // Reapplies the stored enabled state, so the tint matches even if setPositiveEnable was called
    // before inflation.
    setPositiveEnable(mEnable)
    imCancel?.setOnClickListener(this)

    // The work is posted so that the root has been laid out and has a real width. The isAdded
    // check returns early because reading resources needs the fragment to be attached.
    rootView?.post(Runnable {
      val con = rootView?.width
      if (!isAdded) return@Runnable

      // Shrink both buttons when two of them at their minimum width would not fit side by side
      val temp = (con!! - resources.getDimensionPixelSize(R.dimen.dialog_base_margin) * 2 - DensityUtil.dp2px(5f)) / 2
      // Example: with a root width of 700 px, a margin of 48 px and 5 dp = 15 px at density 3,
      // temp = (700 - 96 - 15) / 2 = 294. Since 120 dp = 360 px is larger, both buttons get a
      // width of 294.
      if (temp < DensityUtil.dp2px(120f)) {
        var params = tvBottomHorizontalNegative!!.layoutParams as LinearLayout.LayoutParams
        params.width = temp
        tvBottomHorizontalNegative!!.layoutParams = params

        params = tvBottomHorizontalPositive!!.layoutParams as LinearLayout.LayoutParams
        params.width = temp
        tvBottomHorizontalPositive!!.layoutParams = params
      }

      // This runs after the shrink step, so a lone button still ends up MATCH_PARENT.
      updateSingleButtonWidth()
    })

    if (mContext != null) {
      // These run after any setListener call, so a context that implements an interface replaces
      // the listener set earlier for that interface.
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
    isCancelable = canCancelable
    // Every back key event is consumed here, so the back key never reaches the dialog's own cancel
    // handling.
    dialog?.setOnKeyListener { dialog, keyCode, event ->
      return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
        true
      } else false
    }
    return rootView
  }

  override fun onDestroy() {
    super.onDestroy()
    // With the manager cleared, a later show() on this instance finds no manager and shows
    // nothing.
    mContent = null
    mFragmentManager = null
  }

  override fun onResume() {
    super.onResume()
    val dialog = dialog
    if (dialog != null) {
      displayTopSite()
      /*修改背景主题*/
      dialog.window?.setBackgroundDrawable(ColorDrawable(0))
      /*背景阴影*/
      dialog.window?.setDimAmount(0.4f)
      if (isFirstShow) {
        val navBarHeight: Int = SystemUtil.getNavigationBarHeight()
        // Example: width 0 becomes dialog_base_width and height 0 becomes WRAP_CONTENT. A height
        // of 800 with showCancelView false and a 120 px navigation bar becomes 920.
        var tempWidth = width
        if (tempWidth == 0) {
          tempWidth = resources.getDimensionPixelSize(R.dimen.dialog_base_width)
        }
        var tempHeight = height
        if (tempHeight == 0) {
          tempHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (!showCancelView && tempHeight > 0) {
          tempHeight += navBarHeight
        }
        dialog.window?.setLayout(tempWidth, tempHeight)
        if (layoutParamsY != 0) {
          // window Y位置
          val wlp = dialog.window?.attributes
          wlp?.y = -150
          dialog.window?.attributes = wlp
        }
      }
      // Later resumes of the same show, such as returning from another screen, keep the current
      // window size.
      isFirstShow = false
    }
  }

  /**
   * 是否可以点击空白和返回键关闭dialog
   *
   * @param cancelable
   */
  fun setCanCancelable(cancelable: Boolean): SystemDialog {
    this.canCancelable = cancelable
    return this
  }

  fun setContent(message: String?): SystemDialog {
    mContent = message
    // rlContent is only ever made visible here, never hidden, so an empty message leaves its
    // visibility as the layout or earlier calls set it.
    if (!TextUtils.isEmpty(message)) {
      rlContent?.visibility = View.VISIBLE
    }
    tvContent?.gravity = contentGravity
    setText(tvContent, mContent)
    return this
  }

  fun setDialogLayoutParamsY(layoutParamsY: Int): SystemDialog {
    this.layoutParamsY = layoutParamsY
    return this
  }

  /**
   * @param any 接收监听
   */
  fun setListener(any: Any?): SystemDialog {
    // Listeners are attached only if the request code is already non-zero, so setRequestCode must
    // come before setListener. An object that implements several interfaces is attached for each
    // of them.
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
   * 设置确定按钮是否可点击
   */
  fun setPositiveEnable(enable: Boolean): SystemDialog {
    mEnable = enable
    tvBottomHorizontalPositive?.isEnabled = enable
    tvBottomHorizontalPositive?.let {
      // The tint switches between the enabled and disabled colours together with isEnabled.
      setBackgroundTintColor(it, if (enable) R.color.color_0b0b0b else R.color.color_cecece)
    }
    return this
  }

  /**
   * requestCode 用于出触发相同回调的时候方便做区分操作
   */
  fun setRequestCode(requestCode: Int): SystemDialog {
    mRequstCode = requestCode
    return this
  }

  fun setTitle(title: String?): SystemDialog {
    mTitle = title
    // An empty title hides the whole top title area, not just the text view.
    topView?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
    setText(tvTitle, mTitle)
    return this
  }

  fun setWebViewUrl(url: String?): SystemDialog {
    // An empty URL is ignored and does not clear an earlier one. A non-empty URL shows the content
    // area and hides the message text.
    if (TextUtils.isEmpty(url)) {
      return this
    }
    webviewUrl = url
    rlContent?.visibility = View.VISIBLE
    tvContent?.visibility = View.GONE
    return this
  }

  fun show(context: Context?): Dialog? {
    // Returns null when the dialog is already showing, so the caller can tell that nothing new was
    // shown.
    if (dialog != null && dialog!!.isShowing) {
      return null
    }
    mContext = context
    isFirstShow = true
    val manager = mFragmentManager
    if (manager?.M0() == true) {
      return dialog
    }
    // super.show runs only when a manager is present and G0() returns false. With no manager, from
    // a null passed to create() or after onDestroy, the current dialog is returned, which may be
    // null.
    if (manager!=null && !manager.G0()) {
      super.show(manager, null)
    }
    return dialog
  }

  fun showCancelView(show: Boolean): SystemDialog {
    showCancelView = show
    // This also feeds onResume: with the icon hidden, a positive height grows by the navigation
    // bar height.
    imCancel?.visibility = if (show) View.VISIBLE else View.GONE
    return this
  }

  fun showTopsite(showTopsite: Boolean): SystemDialog {
    this.showTopsite = showTopsite
    return this
  }

  /**
   * 设置content的位置
   *
   * @param message
   * @param contentGravity
   */
  fun setContent(message: String?, contentGravity: Int): SystemDialog {
    // The gravity is stored before setContent so that it is applied within the same call.
    this.contentGravity = contentGravity
    setContent(message)
    return this
  }
}
