/*
 * Hosts one child fragment in a transparent bottom sheet whose height is set at creation and can
 * later be raised or restored. A Builder holds the child fragment and either a screen-height ratio
 * or a pixel height, and its show call builds and shows the dialog. onCreate turns those values
 * into customHeight, onCreateView attaches the child, and onViewCreated applies that height to the
 * content root, the sheet's peek height and the dialog window. A CommentLikeFragment child gets
 * this dialog as its DialogStatusListener, so it can call dialogRaisedHeight and
 * dialogRestoreHeight, which reuse ratio and customHeight.
 */
package com.rallenia.obteto.local.post.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding
import com.rallenia.obteto.local.post.fragment.CommentLikeFragment
import com.rallenia.obteto.local.spaceprop.utils.DialogStatusListener

/**
 * 统一默认高度底部弹窗
 */
class CommentLikeBottomSheetDialog : BottomSheetDialogFragment, DialogStatusListener {
    /**
     * Inflated on first access, so onCreateView and the height methods all work on the same root
     * view.
     */
    private val binding: BottomSheetParentLayoutBinding by lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Target sheet height in pixels; it defaults to 70% of the screen height, e.g. 1400 on a
     * 2000-pixel screen, and onCreate may replace it from the builder.
     */
    var customHeight = DensityUtil.getScreenHeight().toFloat() * 0.7f
    private var ratio = 0.7f
    private var builder: Builder? = null

    constructor()
    /**
     * Only this constructor sets builder; an instance made with the no-arg constructor dismisses
     * itself in onCreate.
     */
    constructor(builder: Builder) : this() {
        this.builder = builder
    }

    companion object {
        class Builder {
            var childFragment: Fragment? = null
            var height = 0
            var ratio = 0f

            fun show(
                fragmentManager: FragmentManager,
                tag: String = ""
            ): CommentLikeBottomSheetDialog {
                // Any exception from showing is caught and dropped, so the caller still gets the
                // instance even if it never appeared.
                return CommentLikeBottomSheetDialog(this).apply {
                    try {
                        show(fragmentManager, tag)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (builder == null) {
            dismiss()
        } else {
            builder?.apply {
                // A positive ratio wins over height: ratio 0.5 on a 2000-pixel screen gives 1000,
                // ratio 0 with height 800 gives 800, and both zero keep the 70% default.
                if (ratio > 0f) {
                    this@CommentLikeBottomSheetDialog.ratio = ratio
                    customHeight = DensityUtil.getScreenHeight().toFloat() * ratio
                } else if (height > 0) {
                    customHeight = height.toFloat()
                }
                setStyle(STYLE_NORMAL, com.rallenia.obteto.R.style.TransBottomSheetDialogStyle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (builder?.childFragment != null) {
            builder?.childFragment?.apply {
                if (this is CommentLikeFragment) {
                    setDialogStatusListener(this@CommentLikeBottomSheetDialog)
                }
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, so the child is attached without throwing at that point.
                this@CommentLikeBottomSheetDialog.childFragmentManager
                    .beginTransaction()
                    .replace(com.rallenia.obteto.R.id.root_container, this)
                    .commitAllowingStateLoss()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (builder == null) return

        // Clears the window background so that only the inflated layout draws the sheet's look.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val window = dialog.window
        window?.apply {
            findViewById<View?>(com.rallenia.obteto.R.id.design_bottom_sheet)?.apply {
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    /**
     * Returns null when there is no dialog yet or its window has no design_bottom_sheet view,
     * which turns setPeekHeight into a no-op.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() {
            val dialog = dialog
            return dialog?.window?.run {
                val sheet: View? = findViewById(R.id.design_bottom_sheet)
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet)
                } else null
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.apply {
            (this.layoutParams as FrameLayout.LayoutParams).apply {
                // The root height is applied 50 ms later, while the peek and window heights below
                // are set at once.
                postDelayed({
                    height = customHeight.toInt()
                    layoutParams = this
                }, 50)
            }
        }
        setPeekHeight(customHeight.toInt())
        setMaxHeight(customHeight.toInt())
    }


    private fun setMaxHeight(maxHeight: Int) {
        if (builder == null) return
        if (maxHeight <= 0) return
        dialog?.window?.apply {
            // The window spans the full width at the given pixel height and sits at the bottom,
            // which caps how tall the sheet can grow.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, maxHeight)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun setPeekHeight(peekHeight: Int) {
        if (builder == null) return
        if (peekHeight <= 0) return
        bottomSheetBehavior?.setPeekHeight(peekHeight)
    }


    override fun dialogRaisedHeight() {
        // Raised height is ratio plus 0.2 of the screen height, e.g. (0.7 + 0.2) × 2000 = 1800
        // pixels; when the builder gave a pixel height, ratio is still the 0.7 default.
        val height = (ScreenUtils.getScreenHeight(YacBaseApplication.context) * (ratio + 0.2f)).toInt()
        setPeekHeight(height)
        setMaxHeight(height)
        binding.root.apply {
            (this.layoutParams as FrameLayout.LayoutParams).apply {
                postDelayed({
                    this@apply.height = height
                    layoutParams = this
                }, 50L)
            }
        }
    }

    override fun dialogRestoreHeight() {
        // Puts the peek, window and root heights back to customHeight, undoing dialogRaisedHeight.
        setPeekHeight(customHeight.toInt())
        setMaxHeight(customHeight.toInt())
        binding.root.apply {
            (this.layoutParams as FrameLayout.LayoutParams).apply {
                postDelayed({
                    this@apply.height = customHeight.toInt()
                    layoutParams = this
                }, 50L)
            }
        }
    }
}
