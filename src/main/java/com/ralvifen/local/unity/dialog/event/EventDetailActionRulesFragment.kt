package com.ralvifen.local.unity.dialog.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.databinding.FragmentEventDetailActionRulesBinding
import com.ralvifen.local.model.EventDetailBean
import org.json.JSONArray

/**
 * Written from its caller (EventDetailDialog.openActionRules, which opens it for the same-action and limited-action
 * settings with the event's detail as JSON) and its binding (fragment_event_detail_action_rules, rows
 * item_event_detail_action_rules): the setting's name, and the event's actions, read from the detail's
 * "action_list" taken as a JSON array of action image addresses (its format is stated nowhere; inferred).
 */
class EventDetailActionRulesFragment : BaseEventEditFragment() {

    private lateinit var binding: FragmentEventDetailActionRulesBinding

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_event_detail_action_rules) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(holder.itemView).load(item).into(holder.getView(R.id.iv_action))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventDetailActionRulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { finishPage() }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvList.adapter = adapter
        val info = try {
            GsonUtil.gson.fromJson(requireArguments().getString(KEY_EVENT_DETAIL), EventDetailBean::class.java)?.eventInfo
        } catch (e: Exception) {
            null
        } ?: return
        // The names the detail sheet gave each setting (moved here: A's detail layout has no action-type text).
        when (info.actionType) {
            ActionType.FREE_MOVEMENT.value -> binding.tvActionName.setText(R.string.map_stage_activityview_actionsettings_nolimit)
            ActionType.SAME_ACTION.value -> binding.tvActionName.setText(R.string.map_stage_activityview_sameaction)
            ActionType.LIMITED_ACTIONS.value -> binding.tvActionName.setText(R.string.map_stage_activityview_specialaction)
        }
        val actions = try {
            JSONArray(info.actionList).let { array -> (0 until array.length()).map { array.optString(it) } }
        } catch (e: Exception) {
            emptyList()
        }
        adapter.setList(actions.filter { it.isNotEmpty() })
    }

    companion object {
        private const val KEY_EVENT_DETAIL = "event_detail"

        fun newInstance(eventDetail: String) = EventDetailActionRulesFragment().apply {
            arguments = Bundle().apply { putString(KEY_EVENT_DETAIL, eventDetail) }
        }
    }
}
