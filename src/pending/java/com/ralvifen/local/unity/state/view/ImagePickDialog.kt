/*
 * Shows a bottom dialog with picture pick, delete background and cancel actions, and hands each
 * tap to a callback the caller supplies. The base class reads the layout, outside-cancel, dim,
 * gravity and size overrides, while bindView wires the buttons and slides the content up.
 */
package com.ralvifen.local.unity.state.view

import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ralvifen.common.base.BaseDialogFragment
import com.rallenia.obteto.R

class ImagePickDialog : BaseDialogFragment() {
    /**
     * All three callbacks are lateinit, so the caller must assign them before the dialog shows, or
     * a tap throws UninitializedPropertyAccessException.
     */
    lateinit var onPictureClick: (dialog: ImagePickDialog) -> Unit
    lateinit var onDeleteClick: (dialog: ImagePickDialog) -> Unit
    lateinit var onCancelClick: (dialog: ImagePickDialog) -> Unit
    /**
     * The view argument is ignored, and the dialog itself is passed so the callback can act on it.
     */
    private fun handlePictureClick(v: View) {
        onPictureClick.invoke(this)
    }

    private fun handleDeleteClick(v: View) {
        onDeleteClick.invoke(this)
    }

    private fun handleCancelClick(v: View) {
        onCancelClick.invoke(this)
    }

    override fun getLayoutRes(): Int = R.layout.layout_unity_editor_dialog

    override fun getCancelOutside(): Boolean = true

    override fun getDimAmount(): Float = 0.4f

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * Full width and content height, anchored to the bottom by getGravity.
     */
    override fun getHeight(metrics: DisplayMetrics): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWidth(metrics: DisplayMetrics): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun bindView(rootView: View) {
        // The ?. calls leave out any id the layout lacks.
        rootView.findViewById<AppCompatTextView>(R.id.picture_pick)
            ?.setOnClickListener(::handlePictureClick)
        rootView.findViewById<AppCompatTextView>(R.id.delete_background)
            ?.setOnClickListener(::handleDeleteClick)
        rootView.findViewById<AppCompatButton>(R.id.cancel_button)
            ?.setOnClickListener(::handleCancelClick)
        val contentView = rootView.findViewById<LinearLayout>(R.id.ll_content)
        // Posting delays the animation until after layout, so height is measured. A 240 px panel
        // starts shifted down by 240 and slides to 0.
        contentView?.let {
            it.post {
                val animator = ObjectAnimator.ofFloat(it, "translationY", it.height.toFloat(), 0f)
                animator.duration = 300  // 动画持续时间（毫秒）
                animator.start()
            }
        }
    }
}
