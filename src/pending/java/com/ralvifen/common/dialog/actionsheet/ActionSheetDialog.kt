/*
 * Builds a bottom-anchored action sheet as a DialogFragment. Callers chain the setters and
 * addSheetItem, then call show(context). The setters store their values in fields, and
 * onCreateDialog applies them once the layout's views exist, building one clickable row per item
 * with dividers between rows. Each row and the cancel button share one repeat-click guard, and
 * each calls its listener and then dismisses. show adds the fragment through a transaction that
 * allows state loss.
 */
package com.ralvifen.common.dialog.actionsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.R
import com.ralvifen.common.dialog.actionsheet.listener.OnSheetItemClickListener
import com.ralvifen.common.utils.ScreenUtils
import unnamed.ColorResourceUtil
import unnamed.ColorUtils

class ActionSheetDialog(
    private val dialogFragmentManager: FragmentManager,
) : DialogFragment(), View.OnClickListener {

    /**
     * Read when the dialog is built for setCancelable, and on every key event by the back-key
     * listener, so later changes still affect the back key.
     */
    @JvmField
    var canCancelable = true

    private var cancel: TextView? = null
    private var clickListener: View.OnClickListener? = null
    /**
     * Holds a color resource id, not a color value; it is resolved through ColorResourceUtil each
     * time it is applied.
     */
    private var cancelColor = R.color.color_ee6f43
    /**
     * Empty means use the default cancel string, which setCancelText substitutes.
     */
    private var cancelTextContent = ""
    /**
     * Supplies the screen height that setSheetItems uses to cap a long list.
     */
    private var display: Display? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Set only by show, so the row views and icons built in setSheetItems use the context passed
     * to show.
     */
    private var mContext: Context? = null

    private var mTitle: String? = null
    /**
     * Time of the last accepted click; it starts at 0, so the first click is always accepted.
     */
    private var mLastClickTime: Long = 0

    private var tvTitle: TextView? = null
    private var scrollView: ScrollView? = null

    /**
     * A click counts as a repeat when it comes less than 500 ms after the last accepted click, for
     * example last 1000 and now 1300 gives -300 > -500. Rejected clicks do not move the reference
     * time, so 1600 gives -600 and is accepted, becoming the new reference.
     */
    private val isDoubleClick: Boolean
        get() {
            val curClickTime = System.currentTimeMillis()
            return if (mLastClickTime - curClickTime > -500) {
                true
            } else {
                mLastClickTime = curClickTime
                false
            }
        }

    /**
     * 设置点击内容点击监听
     *
     * @param strItem 内容
     * @param color   文字颜色
     */
    fun addSheetItem(
        strItem: String,
        color: Int,
        listener: OnSheetItemClickListener?,
    ): ActionSheetDialog {
        // The list is created on the first add; items are read only when onCreateDialog builds the
        // rows, so later adds do not show in an already built dialog.
        var mSheetItemList = sheetItems
        if (mSheetItemList == null) {
            mSheetItemList = ArrayList()
            sheetItems = mSheetItemList
        }
        mSheetItemList.add(
            ActionSheetItem(
                strItem, color, listener
            )
        )
        return this
    }

    /**
     * 设置点击内容点击监听
     *
     * @param strItem       内容
     * @param color         文字颜色
     * @param leftRes       左侧图标
     * @param rightRes      右侧图标
     */
    fun addSheetItem(
        strItem: String,
        color: Int,
        leftRes: Int?,
        rightRes: Int?,
        listener: OnSheetItemClickListener?,
    ): ActionSheetDialog {
        // A null icon becomes -1, the value setSheetItems treats as no icon.
        var mSheetItemList = sheetItems
        if (mSheetItemList == null) {
            mSheetItemList = ArrayList()
            sheetItems = mSheetItemList
        }
        mSheetItemList.add(
            ActionSheetItem(
                strItem, color, leftRes ?: -1, rightRes ?: -1, listener
            )
        )
        return this
    }

    override fun onClick(v: View) {
        // Either id dismisses the dialog; any other id is ignored.
        when (v.id) {
            R.id.dialog_base_negative -> dialog?.dismiss()
            R.id.dialog_base_Positive -> dialog?.dismiss()
        }
    }

    /**
     * 创建ActionSheetDialog并build
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        //获取Dialog布局
        val activity = this.activity
        display = activity?.windowManager?.defaultDisplay
        // With no activity it falls back to the existing dialog, and !! throws if that is null
        // too.
        val dialog = if (activity != null) {
            Dialog(activity, R.style.ActionSheetDialogStyle)
        } else {
            this.dialog
        }!!

        // This overwrites the display read from the activity when the dialog window provides one.
        display = dialog.window?.windowManager?.defaultDisplay
        val dialogView = layoutInflater.inflate(R.layout.layout_common_dialog_actionsheet, null)

        //获取自定义Dialog布局中的控件
        tvTitle = dialogView.findViewById<View>(R.id.tvTitle) as TextView?
        scrollView = dialogView.findViewById<ScrollView>(R.id.scrollView)
        linearLayout = dialogView.findViewById<LinearLayout>(R.id.linearLayout)

        cancel = dialogView.findViewById(R.id.cancel)
        // A repeat click within the guard window is dropped; otherwise the caller's listener runs
        // before the dialog is dismissed.
        cancel?.setOnClickListener {
            if (isDoubleClick) {
                return@setOnClickListener
            }
            clickListener?.onClick(cancel)
            this@ActionSheetDialog.dismiss()
        }

        // Replays the values stored by the setters, which did nothing to the views earlier because
        // those views were still null.
        setTitle(mTitle)
        //定义Dialog布局和参数
        setSheetItems()
        // cancelTextContent is empty unless a caller set it, so this normally installs the default
        // cancel string.
        setCancelText(cancelTextContent)
        setCancelTextColor(cancelColor)
        setCancelable(canCancelable)
        //不可取消时拦截返回键
        dialog.setOnKeyListener { _, keyCode, _ ->
            !canCancelable && keyCode == KeyEvent.KEYCODE_BACK
        }

        //调整dialog背景大小
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature runs first because Android requires window features to be requested
        // before the content is set.
        dialog.setContentView(dialogView)
        val dialogWindow = dialog.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        // Anchors the sheet to the bottom of the screen at full width.
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        return dialog
    }

    fun setCanCancelable(canCancelable: Boolean): ActionSheetDialog {
        this.canCancelable = canCancelable
        return this
    }

    /**
     * 设置取消点击监听
     */
    fun setCancelClickListener(listener: View.OnClickListener): ActionSheetDialog {
        clickListener = listener
        return this
    }

    /**
     * 取消显示内容
     *
     * @param content
     * @return
     */
    fun setCancelText(content: String): ActionSheetDialog {
        this.cancelTextContent = content
        // Uses the fragment's resources, so the fragment must be attached when this is called with
        // an empty string.
        if (content.isEmpty()) {
            this.cancelTextContent = getString(R.string.mine_ootd_cloth_choose_my_cancel)
        }
        setText(cancel, this.cancelTextContent)
        return this
    }

    fun setCancelTextColor(@ColorRes res: Int): ActionSheetDialog {
        cancelColor = res
        // Safe to call before creation: the id is stored and the text view is null until
        // onCreateDialog applies it again.
        cancel?.setTextColor(ColorResourceUtil.getColor(resources, cancelColor,null))
        return this
    }

    /**
     * 标题内容
     *
     * @param title
     * @return
     */
    fun setTitle(title: String?): ActionSheetDialog {
        this.mTitle = title
        setText(tvTitle, title)
        return this
    }

    /**
     * 设置显示文本
     *
     * @param title
     */
    private fun setText(textView: TextView?, title: String?) {
        // An empty or null text hides the view entirely, so a sheet without a title takes no space
        // for it.
        textView?.let {
            it.text = title
            if (TextUtils.isEmpty(title)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    private var sheetItems: MutableList<ActionSheetItem>? = null

    /**
     * 设置弹框Item条目
     */
    private fun setSheetItems() {
        // With no items, only the title and cancel button are shown.
        if (sheetItems == null || sheetItems?.isEmpty() == true) {
            return
        }

        // sheetItemList大小
        val size = sheetItems?.size ?: 0

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            val mScrollView = scrollView
            val params = mScrollView?.layoutParams as LinearLayout.LayoutParams
            val p = Point()
            display?.getSize(p)
            // From seven items on, the scroll view height is capped at half the display height,
            // for example 960 px on a 1920 px tall display.
            params.height = p.y / 2
            mScrollView?.layoutParams = params
        }

        // 循环添加条目
        for (i in 1..size) {
            // Items are counted from 1, so the first row reports 1 to its listener.
            val index = i
            val item = sheetItems?.get(index - 1)
            val strItem = item?.name
            val color = item?.color ?: -1
            val itemClickListener = item?.itemClickListener

            val textView = TextView(mContext)
            textView.text = strItem
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_dp_14).toFloat())
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // -1 means no icon.
            if (item?.leftDrawableRes != -1) {
                val drawable: Drawable? = mContext?.let { item?.leftDrawableRes?.let { it1 -> ColorUtils.getDrawable(it, it1) } }
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

                //第一个参数是左边的图标，第2个参数是上边的图标，第3个参数是右边的图标，第4个参数是下面的图标
                textView.setCompoundDrawables(drawable, null, null, null)
            }

            //右侧样式
            if (item?.rightDrawableRes != -1) {
                val drawable: Drawable? = mContext?.let { item?.rightDrawableRes?.let { it1 -> ColorUtils.getDrawable(it, it1) } }
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // setCompoundDrawables replaces all four drawables, so the left drawable already
                // set is passed through again to keep both icons.
                textView.setCompoundDrawables(textView.compoundDrawables[0], null, drawable, null)
            }

            // A negative color, including the -1 used when the item is null, falls back to the
            // default text color; any other value is treated as a color resource id.
            if (color < 0) {
                textView.setTextColor(ColorResourceUtil.getColor(resources, R.color.color_0b0b0b_80,null))
            } else {
                textView.setTextColor(ColorResourceUtil.getColor(resources, color,null))
            }
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.dialog_sheet_height)
            )

            //LinearLayout bg
            val layout = LinearLayout(mContext)
            // The row is a full-width container, so the whole width is clickable even though the
            // text itself only wraps its content.
            layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.gravity = Gravity.CENTER

            //点击事件
            layout.setOnClickListener {
                if (isDoubleClick) {
                    return@setOnClickListener
                }
                // Passes the 1-based position, not the list index.
                itemClickListener?.onClick(index)
                this@ActionSheetDialog.dismiss()
            }

            layout.addView(textView)
            linearLayout?.addView(layout)

            //分割线
            if (size != i) {
                //分割线
                val line = View(context)
                context?.resources?.let {
                    line.setBackgroundColor(
                        ColorResourceUtil.getColor(
                            it,
                            R.color.color_f2f3f7,
                            null
                        )
                    )
                }
                context?.let {
                    line.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(it, 0.5f)
                    )
                }
                // Dividers go only between rows, so three items give two lines of 0.5 dp each.
                linearLayout?.addView(line)
            }

        }
    }

    /**
     * 显示Dialog
     */
    fun show(context: Context?) {
        // A call while the dialog is already on screen does nothing, so it is not added twice.
        if (dialog != null && dialog?.isShowing == true) {
            return
        }
        // Must be stored before the add, because onCreateDialog builds the rows from this context.
        mContext = context
        showAllowingStateLoss(dialogFragmentManager)
    }

    //ignore window state
    private fun showAllowingStateLoss(
        manager: FragmentManager?,
        tag: String? = null,
    ) {
        // A null manager means nothing is shown.
        manager ?: return
        try {
            // The DialogFragment state flags are set through reflection because the fragment is
            // added with a plain transaction rather than through show. A missing field or denied
            // access is only printed, and the add still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Uses commitAllowingStateLoss() rather than show(), so a manager whose state is already saved still takes
        // the add; the tag is null unless a caller passes one.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * builder模式创建ActionSheetDialog
         */
        @Synchronized
        @JvmStatic
        fun create(fragmentManager: FragmentManager): ActionSheetDialog {
            // Returns a new, unshown instance each call; it is configured through the chained
            // setters.
            return ActionSheetDialog(fragmentManager)
        }
    }
}
