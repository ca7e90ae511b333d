package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.databinding.FragmentEventDetailParticipantsBinding
import com.ralvifen.local.model.EventMember
import com.ralvifen.local.unity.viewmodel.PublishComponentsDetailViewModel

/**
 * Written from its caller (EventDetailDialog.openParticipants) and its binding (fragment_event_detail_participants,
 * rows item_event_detail_participant_list): the event's members, fetched through
 * PublishComponentsDetailViewModel.fetchEventMembers; the back arrow ends the page.
 */
class EventDetailParticipantsFragment : BaseEventEditFragment() {

    private lateinit var binding: FragmentEventDetailParticipantsBinding

    private val viewModel by lazy { ViewModelProvider(this)[PublishComponentsDetailViewModel::class.java] }

    private val adapter = object : BaseQuickAdapter<EventMember, BaseViewHolder>(R.layout.item_event_detail_participant_list) {
        override fun convert(holder: BaseViewHolder, item: EventMember) {
            holder.setText(R.id.tv_user_name, item.nickname)
            Glide.with(holder.itemView).load(item.profile).into(holder.getView(R.id.siv_avatar))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailParticipantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        binding.ivBack.setOnClickListener { finishPage() }
        viewModel.eventMembers.observe(viewLifecycleOwner) { adapter.setList(it) }
        viewModel.fetchEventMembers(requireArguments().getString(KEY_EVENT_ID, ""), {}, { msg ->
            if (msg != null && isAdded) showShortToast(msg)
        })
    }

    companion object {
        private const val KEY_EVENT_ID = "event_id"

        fun createInstance(eventId: String) = EventDetailParticipantsFragment().apply {
            arguments = Bundle().apply { putString(KEY_EVENT_ID, eventId) }
        }
    }
}
