/*
 * Adds a clear button to an edit text: an end-side icon that appears only while the field has
 * focus and holds text, and that empties the field when tapped. The view registers itself as its
 * own focus listener and text watcher. Focus changes and text edits both go through
 * setClearIconVisible, which swaps only the right compound drawable. Touch release is then
 * hit-tested against that drawable's area.
 */
package com.rallenia.obteto.main.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.rallenia.obteto.main.R

import androidx.appcompat.content.res.AppCompatResources

class ClearEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs), View.OnFocusChangeListener, TextWatcher {

    private var clearIcon: Drawable? = null
    private var focused = false
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    init {
        if (clearIcon == null) {
            clearIcon = AppCompatResources.getDrawable(context, R.drawable.ic_main_edittext_delete)
        }
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // the intrinsic size once here; without this the icon would have empty bounds.
        clearIcon?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        setClearIconVisible(false)
        // Installing another focus listener from outside replaces this one, and the icon would
        // stop following focus.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Slots 0, 1 and 3 (left, top, bottom) are passed back unchanged, so only the right slot
        // is replaced or cleared.
        val right = if (visible) clearIcon else null
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                right,
                compoundDrawables[3]
        )
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        if (hasFocus) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Gating on focus keeps programmatic setText on an unfocused field from showing the icon.
        if (focused) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val drawable = this.compoundDrawables[2]
        //只有在EditText有输入 且 按下的位置在删除图标的区域时，才能点击
        if (action == MotionEvent.ACTION_UP && drawable != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val bitmapRect: Rect = drawable.bounds
            val height: Int = bitmapRect.height()
            // The icon is assumed to be vertically centred; with a view height of 100 and an icon
            // height of 40, distance is 30, so y must fall strictly between 30 and 70.
            val distance: Int = (this.height - height) / 2
            // The band between totalPaddingRight and paddingRight from the right edge is the
            // column the compound drawable occupies.
            val isInnerWidth: Boolean = x > this.width - totalPaddingRight && x < this.width - paddingRight
            val isInnerHeight: Boolean = y > distance && y < distance + height
            if (isInnerWidth && isInnerHeight) {
                // Clearing the text fires onTextChanged with an empty sequence, which hides the
                // icon again.
                this.setText("")
            }
        }
        // The event still reaches the base class, so cursor placement and focus handling continue
        // as usual.
        return super.onTouchEvent(event)
    }
}
