/*
 * Binds each vote option string to an editable row and writes the typed text back into the
 * adapter's data at that row's position. A change event is posted only when the text actually
 * differs. The delete icon is registered as a child-click view so the host performs the removal,
 * and it appears only while more than two rows exist. Clicks on the first two rows are tracked.
 */
package com.ralvifen.local.unity.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import unnamed.VoteOptionTextChangedEvent

class VoteEditOptionAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_map_interact_component_vote) {

    private var previousPage = ""

    init {
        // Routes ivDelete taps to the host's OnItemChildClickListener instead of handling them
        // here.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val etOption = holder.getView<EditText>(R.id.tvVoteOption)
        etOption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The equality check keeps setText(item) from re-posting an event when the text is
                // unchanged. Only real edits update data and notify the dialog.
                if (data[holder.layoutPosition] != etOption.text.toString()) {
                    data[holder.layoutPosition] = etOption.text.toString()
                    EventBus.getDefault().post(VoteOptionTextChangedEvent())
                }
            }
        })
        etOption.setText(item)
        holder.getView<ImageView>(R.id.ivDelete)
            .visibility =
            if (data.size > 2) View.VISIBLE else View.GONE
        // The first two positions are the default options that configure guarantees, and only they
        // log a click.
        if (holder.adapterPosition < 2) {
            etOption.setOnClickListener {
                LocalTrack.clickDialog {
                    LocalTrack.Builder()
                        .setCard("vote_edit_popup_card")
                        .setPage(previousPage)
                        .setActionId("default_option")
                        .build()
                }
            }
        }
    }

    fun updatePreviousPage(previousPage: String) {
        this.previousPage = previousPage
    }
}
