/*
 * Builds a bottom action sheet as a DialogFragment: callers chain setters and addSheetItem calls
 * on an instance from create(), then call show(). Setters only store values in fields until the
 * dialog exists. onCreateDialog inflates the layout and replays those fields through the same
 * setters, which then also write to the views. Each added item becomes a tappable row with an
 * optional divider. Row and cancel taps share one repeat-tap guard, run their listener, then
 * dismiss. isShowPending blocks a second show from the moment the add is requested until the
 * fragment attaches.
 */
package com.rallenia.obteto.common.ui.widget.dialog.actionsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.ui.widget.dialog.actionsheet.listener.OnSheetItemClickListener
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.yac.common.R

@Suppress("unused")
class ActionSheetDialog : NoLeakDialogFragment(), View.OnClickListener {
    private var mTitle: String? = null
    private var cancelText: String = ""
    /**
     * A color resource id, not a resolved color; setCancelTextColor resolves it through
     * ResourcesCompat.
     */
    private var cancelColor: Int = R.color.color_ee6f43
    private var canCancelable: Boolean = true
    private var onDismiss: (() -> Unit)? = null
    /**
     * Created lazily by the first addSheetItem. Null or empty means no rows are built.
     */
    private var sheetItems: MutableList<SheetItem>? = null
    private var tvTitle: TextView? = null
    private var cancel: TextView? = null
    /**
     * Time of the last accepted tap in epoch milliseconds. The starting 0 lets the first tap
     * through.
     */
    private var mLastClickTime: Long = 0
    private var clickListener: View.OnClickListener? = null
    private var scrollView: ScrollView? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Set by show and used as the context for the row TextViews and layouts built in
     * setSheetItems.
     */
    private var mContext: Context? = null
    /**
     * Filled in onCreateDialog from the host activity. setSheetItems reads it to cap the list
     * height.
     */
    private var display: Display? = null
    private var isShowPending: Boolean = false

    /**
     * Clears the flag show sets, so once the add has reached the fragment, a later show is checked
     * only against the dialog's isShowing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isShowPending = false
    }

    /**
     * Appends a row and returns this for chaining. A negative color later selects the default
     * content color.
     */
    fun addSheetItem(strItem: String?, color: Int, listener: OnSheetItemClickListener?):
            ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        sheetItems?.add(SheetItem(strItem, color, listener))
        return this
    }

    /**
     * A null icon is stored as -1, which setSheetItems reads as "no drawable on that side".
     */
    fun addSheetItem(strItem: String?, color: Int, leftIcon: Int?, rightIcon: Int?,
                     listener: OnSheetItemClickListener?): ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        sheetItems?.add(SheetItem(strItem, color, leftIcon ?: -1, rightIcon ?: -1, listener))
        return this
    }

    /**
     * Returns true when less than 500 ms have passed since the last accepted tap. For example,
     * with a last tap at 1000 and now 1300, 1000 - 1300 = -300 > -500, so the tap is dropped. A
     * dropped tap does not update the stored time, so the 500 ms window is measured from the last
     * accepted tap.
     */
    private fun isDoubleClick() : Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (mLastClickTime - currentTimeMillis > -500) {
            return true
        }
        mLastClickTime = currentTimeMillis
        return false
    }

    /**
     * Must run after onCreateDialog has looked up scrollView and linearLayout, because it adds
     * rows into linearLayout.
     */
    private fun setSheetItems() {
        if (sheetItems == null || sheetItems!!.isEmpty()) {
            return
        }
        // With seven or more items, the scroll area's height is fixed at half the display height.
        // For example, on a 2000 px tall display it becomes 1000 px.
        val size = sheetItems!!.size
        // 添加条目过多的时候控制高度
        if (size >= 7) {
            val params = scrollView!!.layoutParams as LinearLayout.LayoutParams
            val point = Point()
            display?.getSize(point)
            params.height = point.y / 2
            scrollView!!.layoutParams = params
        }
        // 循环添加条目
        for (i in 1..size) {
            // i runs from 1 to size, so rows follow insertion order.
            val item = sheetItems?.get(i - 1)
            val strItem = item?.name
            val color  = item?.color ?: -1
            val onSheetItemClickListener = item?.itemClickListener
            val tv = TextView(mContext)
            tv.text = strItem
            tv.gravity = Gravity.CENTER
            // TextView 显示方式一
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
            )
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // Only ids other than -1 are loaded. Bounds are set from the drawable's own size
            // because setCompoundDrawables does not size drawables.
            if (item?.leftDrawableRes != -1){
                val drawable = item?.leftDrawableRes?.let { res -> mContext?.let { ContextCompat.getDrawable(it, res) } }
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv.setCompoundDrawables(drawable, null, null, null)
            }
            if (item?.rightDrawableRes != -1){
                val drawable = item?.rightDrawableRes?.let { res -> mContext?.let { ContextCompat.getDrawable(it, res) } }
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                // setCompoundDrawables replaces all four sides, so the left drawable already set
                // is passed through again to keep both icons.
                tv.setCompoundDrawables(tv.compoundDrawables[0], null, drawable, null)
            }

            // A negative color falls back to color_main_content. Otherwise the value is treated as
            // a color resource id.
            if (color < 0) {
                tv.setTextColor(ResourcesCompat.getColor(resources, R.color.color_main_content, null))
            } else {
                tv.setTextColor(ResourcesCompat.getColor(resources, color, null))
            }
            // The text is wrapped in a full-width LinearLayout so the whole row width is tappable
            // while the text stays centered.
            tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.dialog_sheet_height))
            val layout = LinearLayout(mContext)
            layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.gravity = Gravity.CENTER
            layout.setOnClickListener {
                if(isDoubleClick()){
                    return@setOnClickListener
                }
                // The listener gets the 1-based position, so the first item reports 1, not 0.
                onSheetItemClickListener?.onClick(i)
                dismiss()
            }
            layout.addView(tv)
            linearLayout?.addView(layout)
            // Dividers go only between rows. Three items produce two 0.5 dp lines.
            if (size != i) {
                // 分割线
                val line = View(context)
                context?.let { line.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.color_f2f3f7, null)) }
                line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f))
                linearLayout?.addView(line)
            }
        }
    }


    /**
     * An empty or null text hides the view (GONE), so an unset title takes no space.
     */
    private fun setText(textView: TextView?, text: String?) {
        if (textView != null) {
            textView.text = text
            if (TextUtils.isEmpty(text)) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns without doing anything when there is no manager. The fragment is added through a
     * transaction committed with commitAllowingStateLoss, so the add is not blocked by the state
     * check that commit applies.
     */
    private fun showAllowingStateLoss(manager: FragmentManager?, tag: String? = null) {
        manager ?: return
        try {
            // Sets DialogFragment's private dismissed and shown-by-me flags by reflection. If a
            // field is missing or inaccessible, the trace is printed and the add still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val showByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            showByMe.isAccessible = true
            showByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // The fragment is added without a container, so only its dialog window is shown.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Dismisses the dialog for either base button id. Clicks on any other view are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> dialog?.dismiss()
            R.id.dialog_base_Positive -> dialog?.dismiss()
            else -> {}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        // Uses the host activity for the display and the styled Dialog.
        display = context?.windowManager?.defaultDisplay
        // 获取Dialog布局
        val dialog: Dialog = context?.let { Dialog(it, R.style.ActionSheetDialogStyle) } ?: dialog!!
        //set content
        val view: View = layoutInflater.inflate(R.layout.dialog_actionsheet, null)
        // Falls back to the default string only when no text was passed to setCancelText before
        // the dialog was created.
        if (cancelText.isEmpty()) {
            cancelText = getString(R.string.global_popupbutton_general_center_cancel)
        }

        // The views are looked up before the setters below run, because those setters write into
        // these references.
        tvTitle = view.findViewById(R.id.tvTitle)
        scrollView = view.findViewById(R.id.scrollView)
        linearLayout = view.findViewById(R.id.linearLayout)
        cancel = view.findViewById(R.id.cancel)
        // The cancel listener gets the cancel TextView, and the sheet dismisses afterwards.
        cancel?.setOnClickListener{
            if (isDoubleClick()) {
                return@setOnClickListener
            }
            clickListener?.onClick(cancel)
            dismiss()
        }
        // Replays the values stored by earlier setter calls onto the freshly inflated views.
        setTitle(mTitle)
        setSheetItems()
        setCancelText(cancelText)
        setCancelTextColor(cancelColor)
        setCancelable(canCancelable)
        // Returning true consumes the Back key, so Back is swallowed only while canCancelable is
        // false.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK && !canCancelable
        }

        /* dialog content */
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val dialogWindow = dialog.window

        // Places the window at the bottom of the screen at full width.
        val lp = dialogWindow?.attributes // 获取对话框当前的参数值
        lp?.gravity = Gravity.BOTTOM // 显示在底部
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度持平
        dialogWindow?.attributes = lp

        return dialog
    }

    /**
     * Runs the stored callback after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    /**
     * Stored, then applied in onCreateDialog through both setCancelable and the Back key listener.
     */
    fun setCanCancelable(canCancelable: Boolean): ActionSheetDialog {
        this.canCancelable = canCancelable
        return this
    }

    fun setCancelClickListener(clickListener: View.OnClickListener): ActionSheetDialog {
        this.clickListener = clickListener
        return this
    }

    /**
     * Before the view exists, only the field changes. onCreateDialog uses this text and falls back
     * to the default string only if it is empty.
     */
    fun setCancelText(text: String): ActionSheetDialog {
        this.cancelText = text
        setText(this.cancel, text)
        return this
    }

    /**
     * Resolves the color right away only when the cancel view exists. Otherwise the value waits
     * for onCreateDialog.
     */
    fun setCancelTextColor(@ColorRes color: Int): ActionSheetDialog {
        this.cancelColor = color
        this.cancel?.setTextColor(ResourcesCompat.getColor(resources, this.cancelColor, null))
        return this
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun setTitle(title: String?): ActionSheetDialog {
        this.mTitle = title
        setText(tvTitle, title)
        return this
    }

    /**
     * mContext must be set before the fragment creates its dialog, because row views are built
     * with it.
     */
    fun show(context: Context?, dialogFragmentManager: FragmentManager) {
        // Ignores a repeat show while this instance's add is still pending or its dialog is
        // already on screen.
        if (isShowPending) return
        dialog?.let { if (it.isShowing) return }
        // Set before the transaction so a second call made before onAttach returns early.
        isShowPending = true
        mContext = context
        showAllowingStateLoss(dialogFragmentManager)
    }

    companion object {
        /**
         * Returns a new instance on each call. The lock only serializes the calls.
         */
        @JvmStatic @Synchronized
        fun create(): ActionSheetDialog {
            return ActionSheetDialog()
        }
    }
}
