/*
 * Limits an EditText by a language-aware length and by a line count, then broadcasts the resulting
 * text. onTextChanged records the size of the latest insertion, and afterTextChanged uses it to
 * cut that insertion back out when the text wraps past maxLines, then posts
 * kInputWidgetTextChangedNotification with the final text and its counted length.
 */
package service.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.alibaba.fastjson.JSONObject
import com.rallenia.obteto.utils.TextFilterUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent

import zap.XEventService

open class MaxLinesTextWatcher(
    private val editText: EditText,
    var maxLines: Int
) : TextWatcher {

    /** 之前变化的Text的长度 */
    private var lastChangeCount = 0

    /** 之前的光标位置   */
    private var cursorPosition = 0

    // 设置最大长度
    var maxLength = Int.MAX_VALUE

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * 文本内容被改变时执行
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Read back in afterTextChanged to remove just the characters that were inserted.
        lastChangeCount = count
    }

    override fun afterTextChanged(s: Editable?) {
        var oldText = s.toString()
        // Detached so the setText calls in the length loop do not re-enter this watcher.
        editText.removeTextChangedListener(this)
        val startIndex = editText.selectionStart //起始处光标位置
        val endIndex = editText.selectionEnd //终点处光标位置

        // 长度超过限制后，需要修改输入框已输入的内容
        while (TextFilterUtil.getLanguageLength(oldText) > maxLength) {
            oldText = oldText.substring(0, oldText.length - 1)
            editText.setText(oldText)
        }
        // 修改光标落点，不超出当前文本长度
        editText.setSelection(
            startIndex.coerceAtMost(editText.text.length),
            endIndex.coerceAtMost(editText.text.length)
        )
        editText.addTextChangedListener(this)

        // 超过最大行数时，去掉多出的输入
        if (editText.lineCount > maxLines) {
            val leftIndex = editText.selectionStart
            val text: String

            /** 光标未选中内容且不在首尾时，去掉光标前刚变化的内容；否则去掉末尾一个字符 */
            if (leftIndex == editText.selectionEnd && leftIndex < oldText.length && leftIndex >= 1) {
                // E.g. typing "xy" at index 3 of "abcdef" gives "abcxydef", count 2 and cursor 5,
                // so cursorPosition is 3 and the text becomes "abcdef" again.
                cursorPosition = leftIndex - lastChangeCount
                text = oldText.substring(0, cursorPosition) + oldText.substring(leftIndex)
            } else {
                // Trims the last char of oldText, which the length loop may already have
                // shortened.
                text = oldText.substring(0, oldText.length - 1)// 保留前length-1个字符
                cursorPosition = text.length
            }

            // The listener is attached again by now, so this setText re-enters afterTextChanged,
            // which repeats the checks and posts its own event.
            editText.setText(text)
            editText.setSelection(cursorPosition)
        }

        // 向前端发送输入事件
        val jsonObject = JSONObject().apply {
            put("input_text", editText.text.toString())
            put("input_count", TextFilterUtil.getLanguageLength(editText.text.toString()))
        }
        val event = XBaseEvent("kInputWidgetTextChangedNotification", jsonObject)
        XEventService.postEvent(event)
    }
}
