/*
 * Builds the emoji page of the emoticon panel and reports taps through two LiveData streams.
 * obtainTabPager inflates a 7-column grid filled from EmojiData.DATA. Tapping a cell posts that
 * emoji's string to getEditInfo, and the delete button posts to getEditDeleteInfo. Each call to
 * obtainTabPager makes a fresh view and adapter but posts to the same two LiveData fields, so
 * observers attached once keep receiving taps from rebuilt pages.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.emoticon

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.local.chat.R

class EmojiTab : IEmoticonTab {
    /**
     * postValue hands values to the main thread, so two taps posted before it runs can collapse
     * into one delivery of the later value.
     */
    private val mEmojiLiveData = MutableLiveData<String>()
    /**
     * Only ever holds "delete", so the emission itself, not its content, marks a delete press.
     */
    private val mDeleteEmojiLiveData = MutableLiveData<String>()

    override fun obtainTabDrawable(context: Context): Drawable {
        return context.getResources().getDrawable(R.mipmap.chat_input_panel_emoji)
    }

    override fun obtainTabPager(context: Context, viewGroup: ViewGroup): View {
        return initView(context, viewGroup)
    }

    override fun getEditInfo(): LiveData<String> {
        return mEmojiLiveData
    }

    fun getEditDeleteInfo(): LiveData<String> {
        return mDeleteEmojiLiveData
    }

    override fun onTableSelected(position: Int) {
        //do nothing
    }

    private fun initView(context: Context, root: ViewGroup): View {
        val pager: View = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_pager, root, false)
        val mRecyclerView: RecyclerView = pager.findViewById<RecyclerView>(R.id.rv_emoji)
        // Seven columns; the span lookup below reads this count to size the footer row.
        val gridLayoutManager = GridLayoutManager(context, 7)

        val mBtnDelete: LinearLayout = pager.findViewById<LinearLayout>(R.id.btn_delete_emoji)
        mBtnDelete.setOnClickListener(View.OnClickListener {
            mDeleteEmojiLiveData.postValue("delete")
        })

        mRecyclerView.layoutManager = gridLayoutManager
        val emojiAdapter = EmojiAdapter1()
        LayoutInflater.from(context).inflate(R.layout.rc_emoji_footer_item, null)
        val header: View = LayoutInflater.from(context).inflate(R.layout.rc_ext_emoji_item_header, null, false)

        //添加头部
        emojiAdapter.addHeaderView(header)
        // toMutableList copies DATA, so edits to the adapter's list never reach the shared array.
        emojiAdapter.setNewInstance(EmojiData.DATA.toMutableList())
        emojiAdapter.setOnItemClickListener({ _, _, position ->
            val bean = emojiAdapter.data[position]
            mEmojiLiveData.postValue(bean.emoji)
        })
        // When a footer is present, the last adapter position spans the full row of 7. Every other
        // item takes one cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (emojiAdapter.hasFooterLayout() && position == emojiAdapter.itemCount - 1) gridLayoutManager.spanCount else 1
            }
        }
        mRecyclerView.adapter = emojiAdapter
        return pager
    }

    inner class EmojiAdapter1 : BaseQuickAdapter<EmojiBean, BaseViewHolder>(R.layout.rc_ext_emoji_item) {
        override fun convert(holder: BaseViewHolder, item: EmojiBean) {
            holder.setText(R.id.rc_ext_emoji_item, item.emoji)
        }
    }
}
