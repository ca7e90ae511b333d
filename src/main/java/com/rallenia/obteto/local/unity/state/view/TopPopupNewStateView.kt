/*
 * Wraps an inflated popup layout that shows a status text over a background image, with a gallery
 * button and a tap target for the editor. The text is cached in content and mirrored into either
 * the read-only label or the length-limited editor, depending on editMode; getContentText reads
 * back from whichever one is active. setBackgroundPath loads the background with Glide or falls
 * back to a plain color drawable, and toggles the image view's mask to match. Click listeners are
 * attached through setters, so callers wire them after construction.
 */
package com.rallenia.obteto.local.unity.state.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R
import com.bumptech.glide.Glide

class TopPopupNewStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var constraintLayout: ConstraintLayout? = null
    private var shapeImageView: ShapeImageView? = null
    private var textContent: TextView? = null //内容文字
    private var etContent: EditText? = null //编辑器
    private var galleryImage: AppCompatImageView? = null
    private var content: String? = null //文字内容
    /**
     * Selects which widget setContentText writes and getContentText reads; it starts false, so the
     * read-only label is used by default.
     */
    private var editMode: Boolean = false
    /**
     * Starts as an empty string rather than null, so getImagePath returns that before any
     * background has been set.
     */
    private var imagePath: String? = ""

    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Inflating with attachToRoot true makes the layout's views children of this frame, so the
        // lookups below search that subtree.
        val root = LayoutInflater.from(context).inflate(R.layout.view_top_popup_state_new, this, true)
        constraintLayout = root.findViewById(R.id.constraint)
        shapeImageView = root.findViewById(R.id.shape_image_view)
        textContent = root.findViewById<View>(R.id.tv_content) as TextView?
        etContent = root.findViewById<View>(R.id.et_content) as EditText?
        galleryImage = root.findViewById(R.id.iv_gallery_select)
        // Caps typed input with a TextLengthFilter built from a limit of 30 and the max-length
        // message string.
        etContent?.filters = arrayOf(
            TextLengthFilter(
                30,
                resources.getString(R.string.content_shoting_status_toast_max)
            )
        )
        // Returning true consumes touches that reach this frame, so they do not fall through to
        // views behind the popup.
        setOnTouchListener { _, _ ->
            true
        }
    }

    fun getContentText(): String? {
        // In edit mode the live editor text is returned, which can differ from the cached content
        // after the user types; otherwise the last value given to setContentText is returned.
        return if (editMode) etContent?.text?.toString() else content
    }

    fun setContentText(text: String?) {
        content = text
        if (editMode) {
            etContent?.setText(text)
            // Moves the cursor to the end of the new text; a null text puts it at position 0.
            etContent?.setSelection(content?.length ?: 0)
        } else {
            textContent?.text = text
        }
    }

    fun setBackgroundPath(path: String?) {
        this.imagePath = path
        // Null and empty paths both take the fallback branch.
        if (!TextUtils.isEmpty(imagePath)) {
            shapeImageView?.drawMask = true
            // The fallback color drawable is also the Glide error image, so a failed load looks
            // like an empty path, except that the mask stays on.
            Glide.with(this).load(imagePath).error(ColorDrawable(Color.parseColor("#66000000")))
                .into(shapeImageView as ImageView)
        } else {
            shapeImageView?.drawMask = false
            shapeImageView?.setImageDrawable(ColorDrawable(Color.parseColor("#66000000")))
        }
    }

    fun getImagePath(): String? {
        return imagePath
    }

    fun getIvGallerySelect(): AppCompatImageView? {
        return galleryImage
    }

    fun setOnGalleryClick(click: OnClickListener) {
        galleryImage?.setOnClickListener(click)
    }

    fun setOnEditorClick(click: OnClickListener) {
        shapeImageView?.setOnClickListener(click)
    }

    /**
     * Unlike getContentText, always returns the cached value and ignores anything typed into the
     * editor.
     */
    fun getContent(): String? {
        return content
    }

    /**
     * Replaces the editor reference used by setContentText and getContentText; the new editor does
     * not receive the length filter set in initView.
     */
    fun setEtContext(c: EditText?) {
        this.etContent = c
    }

    fun setIvGallerySelect(d: AppCompatImageView?) {
        this.galleryImage = d
    }

    fun getEtContext(): EditText? {
        return etContent
    }

}
