/*
 * Collects up to maxLength single characters typed into a hidden EditText and shows them in four
 * digit boxes. Each text change moves the typed characters into codes and empties the field, so
 * the field never keeps the input. A delete key press removes the last entry instead. After either
 * change, refreshDisplay repaints the boxes and block is told whether codes has reached maxLength.
 * clearCodes and getText let the host reset or read the entered code.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.rallenia.obteto.R

class VerificationCodeView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRx: Int = 0): RelativeLayout(context, attributeSet, defStyleAttr, defStyleRx) {
    private var view: View
    private var firstDigitView: TextView
    private var secondDigitView: TextView
    private var thirdDigitView: TextView
    private var fourthDigitView: TextView
    var et: EditText

    /**
     * Holds the entered characters in order, one per element. getText joins them and
     * refreshDisplay reads them by index.
     */
    val codes = ArrayList<String>()
    /**
     * The default of four matches the four boxes that refreshDisplay can fill.
     */
    var maxLength = 4
    /**
     * Receives true when codes.size equals maxLength, and false otherwise.
     */
    var block: ((Boolean) -> Unit)? = null

    init {
        view = LayoutInflater.from(context).inflate(R.layout.view_verification_code, this,true)
        firstDigitView = view.findViewById(R.id.tvVerification1)
        secondDigitView = view.findViewById(R.id.tvVerification2)
        thirdDigitView = view.findViewById(R.id.tvVerification3)
        fourthDigitView = view.findViewById(R.id.tvVerification4)

        et = view.findViewById(R.id.etVerification)

        refreshDisplay()

        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    // Clearing the field re-enters this callback with empty text. That nested call
                    // skips the copy but still reports to block.
                    et.setText("")
                    // Once the list is full, new input is cleared and discarded. A paste is copied
                    // only up to maxLength; any further characters are dropped.
                    if (codes.size < maxLength) {
                        // Copies no more than the free slots. With two codes stored and "5678"
                        // pasted, min(4, 4 - 2) = 2 adds "5" and "6", so block then gets true.
                        for (i in 0 until minOf(s.length, maxLength - codes.size)) {
                            codes.add(s[i].toString())
                        }
                        refreshDisplay()
                    }
                }
                block?.invoke(codes.size == maxLength)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Consumes the key only on a delete press when there is something to remove. Every other
        // case returns false, so the EditText handles the event as usual.
        et.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (codes.size > 0) {
                        codes.removeAt(codes.size - 1)
                        refreshDisplay()
                        block?.invoke(codes.size == maxLength)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    // Shows the entered digits and marks the next empty box with a "|" cursor
    private fun refreshDisplay() {
        // Resets every box first so that only the box at index codes.size carries the checked
        // background and cursor. With four or more codes, no box is marked.
        clearDigits()
        when (codes.size) {
            0 -> {
                firstDigitView.setBackgroundResource(R.drawable.bg_text_checked)
                firstDigitView.text = "|"
            }
            1 -> {
                firstDigitView.text = codes[0]
                secondDigitView.setBackgroundResource(R.drawable.bg_text_checked)
                secondDigitView.text = "|"
            }
            2 -> {
                firstDigitView.text = codes[0]
                secondDigitView.text = codes[1]
                thirdDigitView.setBackgroundResource(R.drawable.bg_text_checked)
                thirdDigitView.text = "|"
            }
            3 -> {
                firstDigitView.text = codes[0]
                secondDigitView.text = codes[1]
                thirdDigitView.text = codes[2]
                fourthDigitView.setBackgroundResource(R.drawable.bg_text_checked)
                fourthDigitView.text = "|"
            }
            else -> {
                firstDigitView.text = codes[0]
                secondDigitView.text = codes[1]
                thirdDigitView.text = codes[2]
                fourthDigitView.text = codes[3]
            }
        }
    }

    private fun clearDigits() {
        firstDigitView.text = ""
        secondDigitView.text = ""
        thirdDigitView.text = ""
        fourthDigitView.text = ""
        firstDigitView.setBackgroundResource(R.drawable.bg_text_normal)
        secondDigitView.setBackgroundResource(R.drawable.bg_text_normal)
        thirdDigitView.setBackgroundResource(R.drawable.bg_text_normal)
        fourthDigitView.setBackgroundResource(R.drawable.bg_text_normal)

    }

    /**
     * Joins the codes in entry order. With no codes it returns an empty string.
     */
    fun getText(): String {
        var result = ""
        if (codes.size != 0) {
            for (value in codes) {
                result += value
            }
        }
        return result
    }

    /**
     * Repaints the boxes but does not invoke block.
     */
    fun clearCodes() {
        codes.clear()
        refreshDisplay()
    }

    fun setListener(block: (Boolean) -> Unit) {
        this.block = block
    }

    /**
     * Applies to the hidden field, so it selects which keyboard the user types with.
     */
    fun setInputType(type: Int) {
        et.inputType = type
    }
}
