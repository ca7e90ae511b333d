/*
 * Shows a fragment inside a transparent Material bottom sheet, with all settings carried in the
 * dialog's arguments. newInstance stores the fragment's class name and arguments, the heights, the
 * card colour and the dim amount. onCreate rebuilds the fragment by reflection, and onCreateView
 * attaches it to the card through the child fragment manager. setupDialog applies the dim, and the
 * show listener applies the heights and forwards sheet events to the fragment. The callback
 * properties live only on the instance and are never stored in the arguments.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.rallenia.obteto.common.utils.LogUtils

class CustomBottomSheetDialog3 : BottomSheetDialogFragment() {

    /**
     * Set only in onCreate, and read afterwards by onCreateView and the sheet callbacks.
     */
    private lateinit var fragment: Fragment
    /**
     * Any string Color.parseColor accepts, such as #RRGGBB; empty keeps the layout's card colour,
     * and onCreate overwrites it from the arguments.
     */
    var cardColor = ""
    var onOkCallback: (() -> Unit)? = null
    var onDismissDialog: (() -> Unit)? = null
    var onDialogSetUp: ((Dialog) -> Unit)? = null

    /**
     * Filled in onCreate; Bundle.getFloat yields 0 for a missing key, so 0.5 applies only when
     * arguments are null.
     */
    var dimAmount: Float = 1f

    companion object {
        private const val ARG_FRAGMENT = "fragment"

        /**
         * Heights are in pixels and 0 keeps the behaviour's own value; the dim default here is
         * 0.5.
         */
        fun newInstance(fragment: Fragment, peekHeight: Int = 0, maxHeight: Int = 0, cardColor: String = "", dimAmount: Float = 0.5f): CustomBottomSheetDialog3 {
            val dialog = CustomBottomSheetDialog3()
            val args = Bundle().apply {
                // Only the class name is kept, so the sheet shows a new instance built through a
                // public no-argument constructor and keeps only its arguments.
                putString(ARG_FRAGMENT, fragment.javaClass.name)
                putBundle("fragment_args", fragment.arguments)
                putInt("peekHeight", peekHeight)  // 添加 peekHeight 参数
                putInt("maxHeight", maxHeight)    // 如果需要，也可以添加 maxHeight 参数
                putString("cardColor", cardColor)
                putFloat("dimAmount", dimAmount)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun getTheme(): Int {
        return com.rallenia.obteto.R.style.TransBottomSheetDialogStyle
    }

    /**
     * Skips dismiss() when the fragment is not added to a manager, so calling it before show does
     * nothing.
     */
    fun dismissDialog() {
        if (isAdded) {
            dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentClassName = arguments?.getString(ARG_FRAGMENT)
        val fragmentArgs = arguments?.getBundle("fragment_args")
        cardColor = arguments?.getString("cardColor") ?: ""
        dimAmount = arguments?.getFloat("dimAmount") ?: 0.5f

        if (!fragmentClassName.isNullOrEmpty()) {
            try {
                // Needs a public no-argument constructor; any failure is printed and leaves
                // fragment unset.
                fragment = Class.forName(fragmentClassName).newInstance() as Fragment
                fragment.arguments = fragmentArgs
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view and its behaviour are looked up once the dialog is shown, when the sheet
        // layout exists.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                (bottomSheet.parent as View).setBackgroundColor(Color.TRANSPARENT)

                val behavior = BottomSheetBehavior.from(bottomSheet)

                // 设置 peekHeight
                if (arguments?.getInt("peekHeight") != 0){
                    // Bundle.getInt returns 0 for a missing key, so only a nonzero peekHeight,
                    // e.g. 300, sets behavior.peekHeight to 300 px.
                    behavior.peekHeight = arguments?.getInt("peekHeight") ?: 0 // 默认最小
                }
                val maxHeight = arguments?.getInt("maxHeight")
                if (maxHeight != null && maxHeight != 0) {
                    // A maxHeight of 1200 fixes the sheet view at 1200 px whatever its content;
                    // requestLayout makes the new height take effect.
                    bottomSheet.layoutParams.height = maxHeight
                    bottomSheet.requestLayout()
                }

                // Each slide and state change is logged, then passed on only if the hosted
                // fragment implements OnBottomSheetCallbackListener; otherwise nothing happens.
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        LogUtils.d("CustomBottomSheetDialog3", "behavior: ${behavior.peekHeight}  slideOffset: $slideOffset")
                        when (fragment) {
                            is OnBottomSheetCallbackListener -> (fragment as OnBottomSheetCallbackListener).onSlide(bottomSheet, slideOffset)
                            else -> null
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        LogUtils.d("CustomBottomSheetDialog3", "newState: $newState")
                        when (fragment) {
                            is OnBottomSheetCallbackListener -> (fragment as OnBottomSheetCallbackListener).onStateChanged(
                                bottomSheet,
                                newState
                            )
                            else -> null
                        }
                    }
                })
            }
        }
        // With a transparent window background, only the card from the layout is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.rallenia.obteto.R.layout.bottom_sheet_parent_dialog_layout, container, false)

        with(view) { setBackgroundColor(Color.TRANSPARENT) }
        var mcvDialog = view.findViewById<MaterialCardView>(com.rallenia.obteto.R.id.mcvDialog)
        val fragmentContainer = view.findViewById<ViewGroup>(com.rallenia.obteto.R.id.fragment_container)
        childFragmentManager.beginTransaction()
            .replace(fragmentContainer.id, fragment)
            .commit()
        // 设置卡片布局的背景色
        if (!TextUtils.isEmpty(cardColor)) {
            mcvDialog.setCardBackgroundColor(Color.parseColor(cardColor))
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissDialog?.invoke()
    }

    fun onOkClick() {
        // 处理确定按钮点击事件的逻辑
        onOkCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // 获取 bottomSheet 的根视图并设置透明背景色
        val bottomSheet = view?.findViewById<View>(com.rallenia.obteto.R.id.content_container)
        val parent = bottomSheet?.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Lets the window extend under a translucent navigation bar.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    fun setDimAmountValue(amount: Float) {
        dialog?.window?.setDimAmount(amount)
    }

    /**
     * Restricted API, hence the suppression; it runs with the dialog from onCreateDialog, before
     * onCreateView.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)


        dialog.window?.findViewById<View>(com.rallenia.obteto.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        // A dim of 0.02 or less removes dimming, so 0.01 or a missing key gives none, while 0.3
        // dims to 0.3.
        if ((arguments?.getFloat("dimAmount") ?: .5f) <= .02f) {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmountValue(0F)
        } else {
            dialog.window?.setDimAmount(arguments?.getFloat("dimAmount") ?: .5f) // 设置透明度，0 表示完全透明，1 表示不透明
        }

        // Runs last, so a caller's window changes override the dim set above.
        onDialogSetUp?.invoke(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing on a destroyed manager or after onSaveInstanceState would fail at commit; the
        // call is logged and the dialog is not shown.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        } else {
            // 处理不安全的情况，记录日志
            LogUtils.e("CustomBottomSheetDialog3", "Cannot show dialog after onSaveInstanceState")
        }
    }
}
