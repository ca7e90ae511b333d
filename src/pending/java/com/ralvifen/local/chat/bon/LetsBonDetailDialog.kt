/*
 * Shows a bottom-sheet dialog that hosts the fragment supplied through a Builder and sizes it from
 * the builder's height ratio or fixed peek height. Builder.showIn creates the dialog and shows it.
 * onCreate resolves sheetHeight and the style. onCreateView passes the fragment and root_container
 * through the child fragment manager and registers the dialog as a close listener. onViewCreated
 * then pushes that height onto the root view, the sheet behaviour's peek height and the window.
 * The builder lives only in a field, so an instance made by the no-arg constructor dismisses
 * itself in onCreate.
 */
package com.ralvifen.local.chat.bon

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralvifen.common.utils.DensityUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding

import unnamed.OnCloseListener

class LetsBonDetailDialog() : BottomSheetDialogFragment(), OnCloseListener {
    companion object {
        class Builder {
            var fragment: Fragment? = null
            var peekHeight: Int = 0
            var heightRatio: Float = 0f
            /**
             * Exceptions from show are discarded, so the returned dialog may never have been
             * shown.
             */
            fun showIn(fragmentManager: FragmentManager, tag: String = ""): LetsBonDetailDialog {
                val dialog = LetsBonDetailDialog(this)
                try {
                    dialog.show(fragmentManager, tag)
                } catch (exception: Exception) {
                }

                return dialog
            }
        }
    }

    private val binding: BottomSheetParentLayoutBinding by lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Default when the builder sets neither ratio nor peek height: 85% of screen height, for
     * example 1700 px on a 2000 px screen.
     */
    private var sheetHeight = DensityUtil.getScreenHeight() * 0.85f

    init {
        DensityUtil.getScreenHeight()
    }

    var builder: Builder? = null

    constructor(builder: Builder) : this() {
        this.builder = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != builder) {
            // The ratio takes precedence: ratio 0.5 on a 2000 px screen gives 1000 even if
            // peekHeight is 600, and peekHeight 600 applies only when the ratio is 0.
            if (builder!!.heightRatio > 0) {
                sheetHeight = DensityUtil.getScreenHeight() * builder!!.heightRatio
            } else if (builder!!.peekHeight > 0) {
                sheetHeight = builder!!.peekHeight.toFloat()
            }
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        } else {
            // Without a builder there is no content or height to use, so the sheet closes itself.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val f = builder?.fragment
        // Registering the dialog lets the hosted fragment close the sheet through
        // onCloseRequested.
        if (f is LetsBonDetailFragment) {
            f.setOnCloseListener(this)
        }
        if (f != null) {
            childFragmentManager.l().t(R.id.root_container, f).k()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing the window background, together with the transparent sheet in setupDialog,
        // leaves only the hosted layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root

        // 设置 LayoutParams
        val params = root.layoutParams as FrameLayout.LayoutParams
        // Deferred by 50 ms through the view's message queue; it then resizes the root to
        // sheetHeight and the full screen width.
        root.postDelayed(object : Runnable {
            override fun run() {
                params.height = sheetHeight.toInt()
                params.width = DensityUtil.getScreenWidth()
                root.layoutParams = params
            }
        }, 50)

        // 确保窗口也被设置到正确的高度
        if (null != builder) {
            // Both calls run synchronously, before the delayed root resize, and each ignores
            // non-positive heights.
            applyPeekHeight(sheetHeight.toInt())
            applyWindowHeight(sheetHeight.toInt())
        }
    }

    /**
     * 立即应用折叠态的完整高度
     */
    fun applyPeekHeight(height: Int) {
        if (height <= 0) return
        // 同步设置 behavior peekHeight
        findBottomSheetBehavior()?.peekHeight = height
    }

    fun applyWindowHeight(height: Int) {
        if (height <= 0) return
        // The window spans the full width with the given height and is anchored to the bottom
        // edge; with no dialog yet, both steps are skipped.
        dialog?.window?.let { window ->
            window.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: android.app.Dialog, style: Int) {
        // Runs after super has built the sheet container, so the lookup can find it; it returns
        // silently if the window or view is absent.
        super.setupDialog(dialog, style)
        val window = dialog.window ?: return
        val sheet =
            window.findViewById<View>(com.rallenia.obteto.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Returns null before the dialog exists or when the sheet view is missing;
     * BottomSheetBehavior.from throws if the view carries no such behaviour.
     */
    private fun findBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val window = dialog?.window ?: return null
        val sheet = window.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return null
        return BottomSheetBehavior.from(sheet)
    }

    override fun onCloseRequested() {
        dismiss()
    }

}
