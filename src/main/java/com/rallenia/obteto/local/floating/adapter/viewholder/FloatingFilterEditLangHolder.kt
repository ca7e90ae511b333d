/*
 * Extends the language row with a free-text reason field that is visible only while the row is
 * selected and writes what the user types back into the item's feedbackOtherReason. Holders are
 * reused across rows, so each bind first removes the watcher added by the previous bind. Only then
 * does it set the text and attach a new watcher tied to the current item and position.
 */
package com.rallenia.obteto.local.floating.adapter.viewholder

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.floating.adapter.FloatingFilterPopAdapter
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean

class FloatingFilterEditLangHolder(
    onItemClickListener: FloatingFilterPopAdapter.OnFloatingFilterItemClickListener?,
    view: View
) : FloatingFilterLangHolder(onItemClickListener, view) {

    /**
     * Kept so the next bind can detach it; otherwise an old watcher would keep writing into the
     * item that was bound before.
     */
    private var otherReasonWatcher: TextWatcher? = null

    override fun bindData(position: Int, data: FloatingFilterPopBean) {
        super.bindData(position, data)
        val etOther = getView<EditText>(R.id.etFeedback)
        etOther.hint = getStrRes("world_floating_matching_appraise_popup_tips_reason")
        // Removed before the setText below, so that filling the field does not fire the previous
        // item's watcher.
        otherReasonWatcher?.let { etOther.removeTextChangedListener(it) }
        etOther.visibility = if (data.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!TextUtils.isEmpty(data.feedbackOtherReason)) {
            etOther.setText(data.feedbackOtherReason ?: "")
            etOther.setSelection(data.feedbackOtherReason?.length ?: 0)
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // If the typed text differs from a non-empty stored reason while the row is
                // unselected, the text is stored and reported as a language click at this
                // position. In every other case the text is only stored.
                if (!TextUtils.equals(data.feedbackOtherReason, s.toString())) {
                    if (!TextUtils.isEmpty(data.feedbackOtherReason)) {
                        if (!data.isSelected) {
                            data.feedbackOtherReason = s.toString()
                            onItemClickListener?.onLanguageItemClick(position)
                            return
                        }
                    }
                }
                data.feedbackOtherReason = s.toString()
            }
        }
        etOther.addTextChangedListener(watcher)
        otherReasonWatcher = watcher

    }
}
