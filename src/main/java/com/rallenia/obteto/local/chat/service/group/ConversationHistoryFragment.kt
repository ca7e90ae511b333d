package com.rallenia.obteto.local.chat.service.group

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.local.chat.databinding.ConversationChatHistoryItemBinding
import com.rallenia.obteto.local.chat.databinding.FragmentConversationChatHistoryBinding
import kotlinx.coroutines.launch

/**
 * The message history of the group conversation GroupConversationManager runs, shown in a
 * bottom sheet: each row is the sender's name on its colour and the text, or a gift line with
 * the gift picture. The list follows GroupConversationManager.historyMessageFlow and keeps the
 * newest row in view.
 */
open class ConversationHistoryFragment : Fragment() {

    companion object {
        fun newInstance(bundle: Bundle?) =
            ConversationHistoryFragment().apply {
                arguments = bundle
            }
    }

    private var viewBind: FragmentConversationChatHistoryBinding? = null

    protected val adater = HistoryAdapter()

    fun getViewBind(): FragmentConversationChatHistoryBinding = viewBind!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentConversationChatHistoryBinding.inflate(inflater, container, false)
        viewBind = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBind().rvHistory.layoutManager = LinearLayoutManager(requireContext())
        getViewBind().rvHistory.adapter = adater
        viewLifecycleOwner.lifecycleScope.launch {
            GroupConversationManager.historyMessageFlow.collect { list ->
                adater.setData(list.toList())
                if (adater.itemCount == 0) {
                    getViewBind().ceEmpty.makeVisible()
                } else {
                    getViewBind().ceEmpty.makeGone()
                    getViewBind().rvHistory.scrollToPosition(adater.itemCount - 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBind = null
    }

    /** A tap on a row. */
    open fun onItemClick(item: HistoryMessage) {
    }

    inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {

        private var data: List<HistoryMessage> = emptyList()

        inner class Holder(val binding: ConversationChatHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun setData(list: List<HistoryMessage>) {
            data = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = data.size

        override fun getItemViewType(position: Int): Int = data[position].itemType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ConversationChatHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            val context = holder.binding.root.context
            holder.binding.tvMsg.setFirstText(if (item.displayName) item.userName else "")
            holder.binding.tvMsg.setSecondText(item.content)
            // A malformed colour keeps the view's own background colour for the name.
            try {
                holder.binding.tvMsg.setFirstBackgroundColor(Color.parseColor(item.firstBgColor))
            } catch (e: IllegalArgumentException) {
            }
            holder.binding.tvMsg.setSecondTextColor(ContextCompat.getColor(context, item.textColor))
            if (item.bgResource != 0) {
                holder.binding.clContent.setBackgroundResource(item.bgResource)
            }
            if (item.imageUrl.isEmpty()) {
                holder.binding.ivImage.makeGone()
            } else {
                holder.binding.ivImage.makeVisible()
                Glide.with(context).load(item.imageUrl).into(holder.binding.ivImage)
            }
            holder.binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
