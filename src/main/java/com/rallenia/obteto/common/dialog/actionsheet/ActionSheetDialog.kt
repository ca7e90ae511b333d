/*
 * Builds a bottom-anchored action sheet as a DialogFragment. Callers chain addSheetItem, setTitle
 * and the cancel setters to store settings, then call show, which records the context and adds the
 * fragment with a transaction that tolerates state loss. When the framework later calls
 * onCreateDialog, the layout is inflated, the stored settings are applied to the views, and the
 * window is pinned to the bottom at full width. Row clicks and cancel clicks share one 500 ms
 * double-click guard, run the caller's listener, then dismiss. A pending flag blocks repeat shows
 * until onAttach clears it.
 */
package com.rallenia.obteto.common.dialog.actionsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.dialog.actionsheet.listener.OnSheetItemClickListener
import com.rallenia.obteto.common.utils.ScreenUtils

/**
 * Holds the FragmentManager that show commits into, and handles the dialog_base button ids in
 * onClick.
 */
open class ActionSheetDialog(private val dialogFragmentManager: FragmentManager) : DialogFragment() , View.OnClickListener {
    /**
     * Set by show and used as the context for every row and TextView built in setSheetItems.
     */
    private var mContext: Context? = null

    /**
     * Read from the activity's window manager the first time seven or more items need a height
     * cap, then reused.
     */
    private var display: Display? = null
    private var tvTitle: TextView? = null
    private var scrollView: ScrollView? = null
    private var linearLayout: LinearLayout? = null
    private var cancel: TextView? = null
    private var mTitle: String? = null
    /**
     * Items in insertion order, null until the first addSheetItem; a row's position in this list
     * plus one is the index its listener receives.
     */
    private var sheetItems: MutableList<ActionSheetItem?>? = null

    /**
     * Applied both to setCancelable and to the back-key listener in onCreateDialog.
     */
    private var canCancelable: Boolean = true
    private var clickListener: View.OnClickListener? = null

    /**
     * A color resource id rather than an ARGB value; it is resolved with ResourcesCompat.getColor
     * when applied.
     */
    private var cancelColor: Int = R.color.color_ee6f43
    private var cancelTextContent: String = ""

    /**
     * Reading this has a side effect. It returns true, leaving the timestamp unchanged, when less
     * than 500 ms passed since the last accepted click. Otherwise it records now and returns
     * false. For example, with the last click at 10000, a read at 10300 gives −300 > −500, so
     * true; a read at 10600 gives −600, so false and the time becomes 10600.
     */
    private val isDoubleClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            return if (mLastClickTime - time > -500L) {
                true
            } else {
                mLastClickTime = time
                false
            }
        }
    /**
     * Zero, so the first click is accepted; all rows and the cancel button share this timestamp.
     */
    private var mLastClickTime: Long = 0
    /**
     * True from show until onAttach, so show calls made before the fragment attaches are ignored.
     */
    private var isShowPending: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The pending add has landed, so show's guard now relies on dialog.isShowing.
        isShowPending = false
    }

    companion object {

        @JvmStatic
        @Synchronized
         fun create(fragmentManager: FragmentManager): ActionSheetDialog {
             return ActionSheetDialog(fragmentManager)
         }
    }


    /**
     * Items must be added before the dialog is created, because rows are built only in
     * onCreateDialog; a negative color selects the default text color.
     */
    open fun addSheetItem(strItem: String?, color: Int, listener: OnSheetItemClickListener?): ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        sheetItems?.add(ActionSheetItem(strItem, color, listener))
        return this
    }

    open fun addSheetItem(strItem: String?, color: Int, leftDrawableRes: Int?, rightDrawableRes: Int?, listener: OnSheetItemClickListener?): ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        // Null drawable ids are stored as -1, which setSheetItems treats as no icon on that side.
        sheetItems?.add(ActionSheetItem(strItem, color, leftDrawableRes ?: -1, rightDrawableRes ?: -1, listener))
        return this
    }

    /**
     * Builds one clickable row per stored item into linearLayout, with dividers between rows; with
     * no items it returns without adding anything.
     */
    private fun setSheetItems() {
        /** 1  先判断数量  */
        if (sheetItems == null || sheetItems!!.size <= 0) {
            return
        }
        val size = sheetItems!!.size

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            // With seven or more items the scroll view is capped at half the display height, e.g.
            // 960 px on a 1920 px display, so the list scrolls. The cast requires the scroll
            // view's parent to be a LinearLayout.
            val params = scrollView?.layoutParams as LinearLayout.LayoutParams
            val point = Point()
            if (display == null) {
                display = activity?.windowManager?.defaultDisplay
            }
            display?.getSize(point)
            params.height = point.y / 2
            scrollView?.layoutParams = params
        }

        // 循环添加条目
        for (i in 1..size) {
            val sheetItem = sheetItems?.get(i - 1)

            val strItem = sheetItem?.name
            // A null item yields -1, which selects the default text color below.
            val color = sheetItem?.color ?: -1
            val itemClickListener = sheetItem?.itemClickListener
            // 文字控制器
            val textView = TextView(mContext)

            textView.text = strItem
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_dp_14).toFloat())
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (sheetItem == null || sheetItem.leftDrawableRes != -1) {
                val drawable = if (sheetItem != null) mContext?.let { ContextCompat.getDrawable(it, sheetItem.leftDrawableRes) } else null
                if (null != drawable) {
                    // Bounds are set explicitly because setCompoundDrawables uses the drawable's
                    // own bounds as given.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                textView.setCompoundDrawables(drawable, null, null, null)
            }
            if (sheetItem == null || sheetItem.rightDrawableRes != -1) {
                val rightDrawableRes = sheetItem?.rightDrawableRes
                val context = mContext
                val drawable = if (context != null && rightDrawableRes != null) ContextCompat.getDrawable(context, rightDrawableRes) else null
                if (null != drawable) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                // setCompoundDrawables replaces all four drawables, so the left drawable already
                // set is passed through again to keep both icons.
                textView.setCompoundDrawables(textView.compoundDrawables[0], null, drawable, null)
            }
            // color is a resource id; negative values pick color_0b0b0b_80.
            if (color < 0) {
                textView.setTextColor(ResourcesCompat.getColor(resources, R.color.color_0b0b0b_80, null))
            } else {
                textView.setTextColor(ResourcesCompat.getColor(resources, color, null))
            }

            // Each TextView has the fixed dialog_sheet_height and wraps its width, centered in a
            // full-width row.
            val height = resources.getDimensionPixelSize(R.dimen.dialog_sheet_height)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)

            textView.layoutParams = params
            // 将条目填加到条目布局中
            val rl = LinearLayout(mContext)
            rl.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            rl.gravity = Gravity.CENTER
            // The whole row is the click target: after the guard it runs the item's listener with
            // its 1-based position, then dismisses.
            rl.setOnClickListener {
                if (isDoubleClick) {
                    return@setOnClickListener
                }
                itemClickListener?.onClick(i)
                dismiss()
            }
            rl.addView(textView)

            linearLayout?.addView(rl)
            // 添加分割线
            if (size != i) {
                val divider = View(this.context)
                this.context?.resources?.let {
                    divider.setBackgroundColor(ResourcesCompat.getColor(it, R.color.color_f2f3f7, null))
                }
                this.context?.let {
                    divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(it, 0.5f))
                }
                linearLayout?.addView(divider)

            }
        }
    }

    /**
     * Hides the view when text is null or empty, so an unset title takes no space.
     */
    private fun setText(textView:TextView?, text:String?){
        textView?.apply {
            this.text = text
            if (TextUtils.isEmpty(text)) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds this fragment with commitAllowingStateLoss, so it can run after the host has saved its
     * state without throwing. First it uses reflection to set DialogFragment's private mDismissed
     * to false and mShownByMe to true, as DialogFragment.show would. If either field is missing or
     * inaccessible, the stack trace is printed and the add still happens.
     */
    private fun showAllowingStateLoss(manager: FragmentManager?, tag: String? = null) {
        if (manager == null) {
            return
        }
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
            shown[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative ->dialog?.dismiss()
            R.id.dialog_base_Positive -> dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity, styled with ActionSheetDialogStyle, becomes the dialog's context.
        val dialog: Dialog =
                activity?.let { Dialog(it, R.style.ActionSheetDialogStyle) } ?: this.dialog!!
        val inflater = layoutInflater

        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.layout_common_dialog_actionsheet, null)

        // View references are kept so that setters called after creation update the visible views
        // directly.
        tvTitle = view.findViewById(R.id.tvTitle)
        scrollView = view.findViewById(R.id.scrollView)
        linearLayout = view.findViewById(R.id.linearLayout)

        // 默认取消按钮监听
        cancel = view.findViewById(R.id.cancel)
        // Cancel runs the guard, passes the cancel view to the caller's listener if one is set,
        // then dismisses.
        cancel?.setOnClickListener {
            if (isDoubleClick) {
                return@setOnClickListener
            }
            clickListener?.onClick(cancel)
            dismiss()
        }

        // 设置标题 & 内容
        setTitle(mTitle)
        // Values stored by the setters before the views existed are applied here; an unset
        // cancelTextContent is empty, so setCancelText substitutes the default cancel string.
        setSheetItems()
        setCancelText(cancelTextContent)
        setCancelTextColor(cancelColor)

        // 默认设置成可点击返回取消dialog
        setCancelable(canCancelable)
        // 当设置了不可返回取消dialog时，拦截返回键
        dialog.setOnKeyListener { dialog1, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && !canCancelable }

        // FEATURE_NO_TITLE must be requested before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = lp
        return dialog
    }

    /**
     * Read only in onCreateDialog, so it takes effect only if called before the dialog is created.
     */
    fun setCanCancelable(canCancelable: Boolean): ActionSheetDialog{
        this.canCancelable = canCancelable
        return this
    }

    fun setCancelClickListener(clickListener: View.OnClickListener): ActionSheetDialog{
        this.clickListener = clickListener
        return this
    }

    fun setCancelText(text: String): ActionSheetDialog{
        // An empty string selects the global cancel string; the value is stored for onCreateDialog
        // and shown at once if the view exists.
        this.cancelTextContent = if (text.isEmpty()) getString(R.string.global_popupbutton_general_center_cancel) else text
        setText(cancel, cancelTextContent)
        return this
    }

    /**
     * res is a color resource id, stored and also applied immediately when the cancel view exists.
     */
    fun setCancelTextColor(res: Int): ActionSheetDialog {
        this.cancelColor = res
        cancel?.setTextColor(ResourcesCompat.getColor(resources, cancelColor, null))
        return this
    }

    /**
     * A null or empty title hides the title view.
     */
    fun setTitle(title: String?): ActionSheetDialog {
        mTitle = title
        setText(tvTitle, title)
        return this
    }

    fun show(context: Context?) {
        // Returns early while an add is still pending or the dialog is already showing, so a
        // second show cannot add the same fragment twice.
        if (isShowPending || dialog?.isShowing == true) return
        isShowPending = true
        // The context must be stored before the add, because onCreateDialog builds rows with it.
        mContext = context
        showAllowingStateLoss(dialogFragmentManager)
    }
}
