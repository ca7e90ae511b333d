/*
 * A FrameLayout that builds an emoji picker on construction: a seven-column grid of emoji items
 * plus delete and send buttons, each forwarding to one EmojiListener. Because the views are wired
 * in the init block but the listener is lateinit, setEmojiListener must be called before the user
 * can tap, or the click throws UninitializedPropertyAccessException.
 */
package com.ralvifen.local.storyConsume.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.local.widget.emoji.EmojiBottomBean
import com.rallenia.obteto.R

import unnamed.EmojiSource

/**
 * The secondary constructors pass a null attribute set and a zero default style here.
 */
class EmojiBottomStory(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Read only inside click callbacks, so it only has to be set before the first tap, not before
     * initView.
     */
    private lateinit var emojiListener: EmojiListener
    private lateinit var deleteEmojiBtn: ImageView
    private lateinit var sendEmojiBtn: ImageView


    fun initView() {
        inflate(context, R.layout.emoji_bottom_pager_story, this)
        val rv = findViewById<RecyclerView>(R.id.rv_emoji)
        // Seven spans per row; every cell takes one span except the last, as set by the span
        // lookup below.
        val layoutManager = GridLayoutManager(context, 7)
        deleteEmojiBtn = findViewById(R.id.iv_emoji_bottom_delete)
        sendEmojiBtn = findViewById(R.id.iv_emoji_bottom_send)
        deleteEmojiBtn.setOnClickListener { emojiListener.onDeleteClicked() }
        sendEmojiBtn.setOnClickListener { emojiListener.onSendClicked() }
        rv.layoutManager = layoutManager
        val emojiAdapter = EmojiAdapter()
        emojiAdapter.J0(EmojiSource.getEmojiBeans().toMutableList())
        emojiAdapter.setOnItemClickListener { adapter, view, position ->
            val emojiBottomBean = emojiAdapter.P()[position]
            emojiListener.onEmojiSelected(emojiBottomBean.emoji)
        }
        // The last item spans the whole row
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 22 items, positions 0 to 20 take one span each and fill three rows, and
                // position 21 takes all seven spans on its own row.
                return if (position == emojiAdapter.itemCount - 1) layoutManager.spanCount else 1
            }
        })
        rv.adapter = emojiAdapter
    }

    fun setEmojiListener(emojiListener: EmojiListener) {
        this.emojiListener = emojiListener
    }

    /**
     * Declared after the properties, so the views are inflated as soon as the object is
     * constructed.
     */
    init {
        initView()
    }

    inner class EmojiAdapter :
        BaseQuickAdapter<EmojiBottomBean, BaseViewHolder>(R.layout.emoji_bottom_item, null) {
        override fun convert(holder: BaseViewHolder, item: EmojiBottomBean) {
            // Each cell shows the bean's emoji text, so the grid needs no images.
            holder.setText(R.id.tv_emoji_bottom_item, item.emoji)
        }
    }


    interface EmojiListener {
        fun onEmojiSelected(key: String)
        fun onDeleteClicked()
        fun onSendClicked()
    }
}
