/*
 * Shows an emoji panel: a seven-column grid of emoji from EmojiSource, plus send and delete
 * buttons, all of which report to one EmojiListener. initViews runs from init, inflates the
 * layout, and connects the buttons and the grid. The host must call setEmojiListener before the
 * user taps anything. updateButtonIcons switches both buttons between two sets of drawables.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.local.widget.emoji.EmojiBottomBean
import com.rallenia.obteto.R

import unnamed.EmojiSource

class EmojiBottom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is lateinit and only set through setEmojiListener. A send, delete or emoji tap before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var emojiListener: EmojiListener
    private lateinit var sendEmojiBtn: ImageView
    private lateinit var deleteEmojiBtn: ImageView

    init {
        initViews()
    }

    private fun clickSend(v: View) {
        emojiListener.onSend()
    }

    private fun clickDelete(v: View) {
        emojiListener.onDelete()
    }

    /**
     * Uses the tapped position as an index into the list returned from the adapter, then passes
     * that bean's emoji text to the listener.
     */
    private fun clickEmoji(adapter: EmojiAdapter, adapter2: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val emoji = adapter.P()[i]
        emojiListener.onEmojiSelected(emoji.emoji)
    }

    private fun initViews() {
        inflate(context, R.layout.emoji_bottom_pager, this)

        val listView = findViewById<RecyclerView>(R.id.rv_emoji)
        // Seven columns per row. Each emoji cell takes one span.
        val gridLayoutManager = GridLayoutManager(context, 7)
        sendEmojiBtn = findViewById(R.id.iv_emoji_bottom_send)
        deleteEmojiBtn = findViewById(R.id.iv_emoji_bottom_delete)
        deleteEmojiBtn.setOnClickListener(this::clickDelete)
        sendEmojiBtn.setOnClickListener(this::clickSend)

        listView.setLayoutManager(gridLayoutManager)
        val emojiBottomAdapter = EmojiAdapter()
        emojiBottomAdapter.J0(EmojiSource.getEmojis().toMutableList())
        emojiBottomAdapter.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, v: View, pos: Int ->
            clickEmoji(
                emojiBottomAdapter, baseAdapter, v, pos);
        }
        //最后一项占满一行
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // The last position takes all spanCount columns, so it sits on a row of its own. For
            // example, with 20 items, positions 0 to 18 fill rows of 7, 7 and 5, and position 19
            // moves to a fourth row.
            override fun getSpanSize(position: Int): Int {
                if (position == emojiBottomAdapter.itemCount - 1) {
                    return gridLayoutManager.spanCount
                }
                return 1
            }
        })
        listView.setAdapter(emojiBottomAdapter)
    }

    fun updateButtonIcons(enabled: Boolean) {
        // true selects the first drawable for each button and false selects the one ending in 2.
        // Both buttons always change together.
        sendEmojiBtn.setImageResource(if (enabled) R.drawable.detail_emoji_bottom_send else R.drawable.detail_emoji_bottom_send2)
        deleteEmojiBtn.setImageResource(if (enabled) R.drawable.detail_emoji_bottom_delete else R.drawable.detail_emoji_bottom_delete2)
    }

    fun setEmojiListener(emojiListener: EmojiListener) {
        this.emojiListener = emojiListener
    }

    /**
     * As an inner class, the adapter holds a reference to the enclosing EmojiBottom.
     */
    inner class EmojiAdapter : BaseQuickAdapter<EmojiBottomBean, BaseViewHolder>(R.layout.emoji_bottom_item) {
        override fun convert(holder: BaseViewHolder, item: EmojiBottomBean) {
            // Each cell only shows the emoji text in one TextView.
            holder.setText(R.id.tv_emoji_bottom_item, item.emoji)
        }
    }

    interface EmojiListener {
        fun onSend()

        fun onEmojiSelected(emoji: String?)

        fun onDelete()
    }
}
