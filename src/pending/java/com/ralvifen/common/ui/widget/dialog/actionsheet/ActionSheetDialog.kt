/*
 * Shows a bottom-anchored action sheet as a DialogFragment. Callers chain addSheetItem, setTitle
 * and the cancel setters, which only store values until views exist. They then call show(context),
 * which records the context and commits the fragment with state loss allowed. When the framework
 * calls onCreateDialog, the layout is inflated and the stored title, items and cancel settings are
 * written into its views, with item rows and dividers built in code. Item and cancel clicks share
 * one double-click guard, run their listener and dismiss. showPending blocks repeated show calls
 * until onDismiss clears it and runs the optional callback.
 */
package com.ralvifen.common.ui.widget.dialog.actionsheet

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
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.ui.widget.dialog.actionsheet.listener.OnSheetItemClickListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.yac.common.R

/**
 * Bottom AlertDialog
 */
open class ActionSheetDialog(private val dialogFragmentManager: FragmentManager) : NoLeakDialogFragment(), View.OnClickListener {

    /**
     * Set only by show(); item TextViews, row layouts and icon drawables are created from it in
     * setSheetItems.
     */
    private var mContext: Context? = null
    /**
     * Captured in onCreateDialog and read by setSheetItems to cap the scroll height for long
     * lists.
     */
    private var display: Display? = null
    private var mTitle: String? = null


    private var canCancelable = true
    private var cancelText = ""
    /**
     * Holds a color resource id, not a color value; it is resolved through ResourcesCompat when
     * applied.
     */
    private var cancelColor = R.color.color_ee6f43

    /**
     * Created on the first addSheetItem call and stays null until then; rows are rendered in
     * insertion order.
     */
    private var sheetItems: MutableList<SheetItem>? = null
    private var tvTitle: TextView? = null
    private var cancel: TextView? = null
    private var clickListener: View.OnClickListener? = null
    private var onDismiss: (() -> Unit)? = null
    private var mLastClickTime: Long = 0
    /**
     * True from show() until onDismiss, so a second show() before the first dialog closes does
     * nothing.
     */
    private var showPending = false
    private var linearLayout: LinearLayout? = null
    private var scrollView: ScrollView? = null


    /**
     * Has a side effect. It returns true when the click comes less than 500 ms after the last
     * accepted click; otherwise it stores now and returns false. The window counts from the last
     * accepted click, not the last tap: with last = 1000 and now = 1300, 1000 - 1300 = -300 >
     * -500, so the click is dropped; at now = 1600 it is accepted.
     */
    private val isDoubleClick: Boolean
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            return if (mLastClickTime - currentTimeMillis > -500) {
                true
            } else {
                mLastClickTime = currentTimeMillis
                false
            }
        }

    /**
     * Add Sheet Item
     *
     * @param strItem String
     */
    open fun addSheetItem(
        strItem: String?, color: Int, listener: OnSheetItemClickListener?
    ): ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        sheetItems?.add(SheetItem(strItem, color, listener))
        return this
    }

    /**
     * Add Sheet Item
     *
     * @param strItem String
     */
    open fun addSheetItem(
        strItem: String?,
        color: Int,
        @DrawableRes leftRes: Int?,
        @DrawableRes rightRes: Int?,
        listener: OnSheetItemClickListener?
    ): ActionSheetDialog {
        if (sheetItems == null) {
            sheetItems = ArrayList()
        }
        // A null drawable id becomes -1, which setSheetItems reads as "no icon on this side".
        sheetItems?.add(SheetItem(strItem, color, leftRes ?: -1, rightRes ?: -1, listener))
        return this
    }

    /**
     * Set Sheet Items
     */
    private fun setSheetItems() {
        // With no items added, only the title and cancel button are shown.
        if (sheetItems.isNullOrEmpty()) {
            return
        }

        val size = sheetItems?.size
        /* height limit */
        if (size != null) {
            // From seven items up, the scroll view height is capped at half the display height;
            // for example, a 2400 px tall display gives 1200 px. The cast assumes the scroll view
            // sits in a LinearLayout.
            if (size >= 7) {
                val params = scrollView?.layoutParams as LinearLayout.LayoutParams
                val point = Point()

                display?.getSize(point)
                params.height = point.y / 2
                scrollView?.layoutParams = params
            }
        }
        // add sheet item
        if (size != null) {
            // The loop runs 1-based and reads index i - 1, so the position given to the listener
            // is 1-based: the first item reports 1.
            for (i in 1..size) {
                val item = sheetItems?.get(i - 1)
                val strItem = item?.name
                // A missing item yields -1, which falls into the default-color branch below.
                val color = item?.color ?: -1
                val listener = item?.itemClickListener
                val textView = TextView(mContext)
                textView.text = strItem
                textView.gravity = Gravity.CENTER
                // The dimension is already in pixels, so the size is set in PX to avoid scaling it
                // again.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.base_button_nomal_text_size).toFloat()
                )

                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)  // default bold

                if (item?.leftDrawableRes != -1) {
                    val drawable = item?.let { mContext?.let { context -> ContextCompat.getDrawable(context, it.leftDrawableRes) } }
                    drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
                    textView.setCompoundDrawables(drawable, null, null, null)
                }
                if (item?.rightDrawableRes != -1) {
                    val drawable = item?.rightDrawableRes?.let { mContext?.let { context -> ContextCompat.getDrawable(context, it) } }
                    drawable?.let { it.setBounds(0, 0, it.minimumWidth, it.minimumHeight) }
                    // setCompoundDrawables replaces all four sides, so the left drawable already
                    // set is passed through again to keep both icons.
                    textView.setCompoundDrawables(textView.compoundDrawables[0], null, drawable, null)
                }

                // A negative color means no color was chosen and the theme's main content color is
                // used; otherwise color is treated as a resource id.
                if (color < 0) {
                    textView.setTextColor(ResourcesCompat.getColor(resources, R.color.color_main_content, null))
                } else {
                    textView.setTextColor(ResourcesCompat.getColor(resources, color, null))
                }

                // The text wraps its width and has a fixed row height; the centered parent row
                // supplies the full-width touch area.
                textView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.dialog_sheet_height)
                )


                val buttonLayout = LinearLayout(mContext)
                buttonLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                buttonLayout.gravity = Gravity.CENTER
                // Captures this row's 1-based position for the click lambda.
                val index = i
                // The row passes the shared guard, then notifies the listener and always
                // dismisses, even when no listener was given.
                buttonLayout.setOnClickListener {
                    if (isDoubleClick) return@setOnClickListener
                    listener?.onClick(index)
                    dismiss()
                }
                buttonLayout.addView(textView)
                linearLayout?.addView(buttonLayout)

                // divider between items
                if (size != i) {
                    // A 0.5 dp divider follows every row except the last one.
                    val line = View(context)
                    context?.let { it.resources?.let { resources -> line.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_f2f3f7, null)) } }

                    line.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(0.5f)
                    )
                    linearLayout?.addView(line)
                }
            }
        }
    }

    /**
     * This set the cancelable of the ActionSheetDialog.
     *
     * @param cancelable boolean
     * @return ActionSheetDialog
     */
    fun setCanCancelable(cancelable: Boolean): ActionSheetDialog {
        // Read only in onCreateDialog, so a call made after the dialog is created has no effect on
        // it.
        canCancelable = cancelable
        return this
    }

    /**
     * This set the cancel text of the ActionSheetDialog.
     *
     * @param text String
     * @return ActionSheetDialog
     */
    fun setCancelText(text: String): ActionSheetDialog {
        // Before onCreateDialog, cancel is null and the text is only stored; afterwards the view
        // is updated at once.
        cancelText = text
        setText(cancel, text)
        return this
    }

    /**
     * This set the cancel text color of the ActionSheetDialog.
     *
     * @param color int
     * @return ActionSheetDialog
     */
    fun setCancelTextColor(color: Int): ActionSheetDialog {
        cancelColor = color
        if (cancel != null) {
            // cancelColor is a resource id and must be resolved here before it is applied.
            cancel?.setTextColor(ResourcesCompat.getColor(resources, (cancelColor), null))
        }
        return this
    }

    /**
     * This set the title of the ActionSheetDialog.
     *
     * @param title String
     * @return ActionSheetDialog
     */
    fun setTitle(title: String?): ActionSheetDialog {
        mTitle = (title)
        setText(tvTitle, title)
        return this
    }


    /**
     * This set text to TextView
     *
     * @param textView TextView
     * @param text     String
     */
    private fun setText(textView: TextView?, text: String?) {
        textView?.let {
            it.text = text

            // Null or empty text hides the view entirely, so an unset title takes no space.
            if (TextUtils.isEmpty(text)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    //This is the cancel click button
    fun setCancelClickListener(clickListener: View.OnClickListener): ActionSheetDialog {
        // The cancel button calls this listener with the cancel view before dismissing.
        this.clickListener = clickListener
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_base_negative -> {
                dialog?.dismiss()
            }

            R.id.dialog_base_Positive -> {
                dialog?.dismiss()
            }

            else -> {
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needed by setSheetItems to measure the screen for the height cap.
        display = activity?.windowManager?.defaultDisplay
        val dialog = if (activity != null) {
            Dialog(activity!!, R.style.ActionSheetDialogStyle)
        } else {
            dialog!!
        }

        val view = layoutInflater.inflate(R.layout.dialog_actionsheet, null)
        // Falls back to the string resource only when no text was passed to setCancelText before
        // the dialog was created; the label is applied to the view below.
        if (cancelText.isEmpty()) {
            cancelText = getString(R.string.settings_setting_account_deletion_desc_popup_button1)
        }
        // The views must be found before the setters below run, because those setters write into
        // them; values stored earlier are replayed here in this order.
        tvTitle = view.findViewById(R.id.tvTitle)
        scrollView = view.findViewById(R.id.scrollView)
        linearLayout = view.findViewById(R.id.linearLayout)
        cancel = view.findViewById(R.id.cancel)
        // Cancel uses the same double-click guard as the items, so a fast tap on an item and then
        // on cancel fires only the first one.
        cancel?.setOnClickListener {
            if (isDoubleClick) return@setOnClickListener
            clickListener?.onClick(cancel)
            dismiss()
        }
        setTitle(mTitle)
        setSheetItems()

        setCancelText(cancelText)
        setCancelTextColor(cancelColor)

        // A BACK press is consumed (the listener returns true) whenever the sheet is not
        // cancelable, which makes back-key handling match the cancelable flag.
        setCancelable(canCancelable)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                !canCancelable
            } else {
                false
            }
        }
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // Anchors the window to the bottom at full screen width; the attributes are written back
        // so the change takes effect.
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT

        if (dialogWindow != null) {
            lp?.let { dialogWindow.attributes = it }
        }
        return dialog
    }

    /**
     * Called from onDismiss after showPending has been reset, so the callback may show the sheet
     * again.
     */
    fun setOnDismissListener(onDismiss: (() -> Unit)) {
        this.onDismiss = onDismiss
    }

    fun show(context: Context) {
        if (showPending) {
            return
        }
        // A dialog that is already on screen is not added a second time.
        dialog?.let {
            if (it.isShowing) {
                return
            }
        }

        // Stored before the commit because the rows are built from this context once
        // onCreateDialog runs.
        mContext = context
        showPending = true
        this.showAllowingStateLoss(dialogFragmentManager)
    }

   /**
    * Sets DialogFragment's private shown and dismissed flags as a normal show does, then commits
    * with commitAllowingStateLoss so that showing after the host has saved its state does not
    * throw. A manager of null makes this a no-op.
    */
   private fun showAllowingStateLoss(manager: FragmentManager?, tag: String? = null) {
        if (manager == null) {
            return
        }

       try {
           // If a field cannot be found or accessed, the error is only printed and the transaction
           // is still committed.
           val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
           dismissed.isAccessible = true
           dismissed.set(this, false)
       } catch (e: NoSuchFieldException) {
           e.printStackTrace()
       } catch (e: IllegalAccessException) {
           e.printStackTrace()
       }

       try {
           val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
           shownByMe.isAccessible = true
           shownByMe.set(this, true)
       } catch (e: NoSuchFieldException) {
           e.printStackTrace()
       } catch (e: IllegalAccessException) {
           e.printStackTrace()
       }

        val ft = manager.beginTransaction()
        // The tag defaults to null, so the fragment cannot be looked up by tag later.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class runs first; the flag is then cleared so that show() works again before
        // the caller's callback runs.
        super.onDismiss(dialog)
        showPending = false
        onDismiss?.invoke()
    }

    companion object {

        /**
         * Create ActionSheetDialog
         * @param fragmentManager
         * @return ActionSheetDialog
         */
        @Synchronized
        @JvmStatic
        fun create(fragmentManager: FragmentManager): ActionSheetDialog {
            // Does the same as the constructor and adds nothing beyond synchronized access from
            // the companion.
            return ActionSheetDialog(fragmentManager)
        }
    }
}
