/*
 * Shows a star rating and a set of topic tags for a room, backed by a view model shared with the
 * host activity, and lets only the host user edit and confirm them. Tag clicks rewrite the
 * selected flags on the latest list cached in topicTemplateRoomFlow and emit it again; a collector
 * started in initView redraws the tags from each emission. Confirming folds the selected template
 * types into one bitmask, builds an APIHostSetTopic request with levelOffen and the room ids, logs
 * a track event and posts it, closing the dialog through the view model when the post succeeds.
 */
package com.rallenia.obteto.live.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.api.APIHostSetTopic
import com.obteto.bonshow.proto.base.GamePanoramic
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.widget.FlowTagsLayout
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FragmentSelectTopicBinding
import com.rallenia.obteto.live.ui.viewmodel.TopicSelectorViewModel
import com.rallenia.obteto.live.ui.widget.ProgressStartView
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

class SelectTopicFragment: Fragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so levelOffen, the topic flow and fragment switching are shared with
     * whatever else in that activity uses TopicSelectorViewModel.
     */
    val viewModel: TopicSelectorViewModel by activityViewModels()
    /**
     * Inflated once per fragment instance and returned as the root from onCreateView.
     */
    val viewBinding by lazy {
        FragmentSelectTopicBinding.inflate(layoutInflater)
    }

    private fun initData() {
        viewModel.requestGameRoomResourcesConfig()
    }

    private fun initListener() {
        viewBinding.layoutTopicSelectorEdit.setOnClickListener(this)
        viewBinding.btnTopicSelectorSuccess.setOnClickListener(this)
    }

    private fun initView() {
        viewBinding.progressStartView.setStarMargin(18)
        // Hosts pick from three stars; guests get exactly levelOffen stars, all filled, since
        // maxStars and currentStars are equal.
        if (isHostUser()) {
            viewBinding.progressStartView.maxStars = 3
        } else {
            viewBinding.progressStartView.maxStars = viewModel.levelOffen
        }
        viewBinding.progressStartView.currentStars = viewModel.levelOffen
        viewBinding.progressStartView.setStarSize(40)
        viewBinding.progressStartView.setStarDrawables(
            R.mipmap.icon_star_select,
            R.mipmap.icon_star_unselect
        )
        viewBinding.progressStartView.setOnRatingChangedListener(object : ProgressStartView.OnRatingChangedListener{
            override fun onRatingChanged(ratingBar: ProgressStartView, rating: Int) {
                // Only stored here; onTopicSuccess reads it when building the request and the
                // track event.
                viewModel.levelOffen = rating
            }
        })

        viewBinding.flowTagsLayout.setTagTextColor(Color.parseColor("#292929"), resources.getColor(R.color.white_80))
        viewBinding.flowTagsLayout.setTagBackground(
            resources.getDrawable(R.drawable.bg_tag_selector, null),
            resources.getDrawable(R.drawable.bg_tag_unselector, null)
        )
        viewBinding.flowTagsLayout.setSpacing(8, 8)
        viewBinding.flowTagsLayout.setTagPadding(16, 8);

        viewBinding.flowTagsLayout.setOnTagClickListener(object : FlowTagsLayout.OnTagClickListener {
            override fun onTagClick(position: Int, text: String, selectedPositions: List<Int>) {
                // Null until the flow has emitted at least once, in which case the click changes
                // nothing.
                val list = viewModel.topicTemplateRoomFlow.replayCache.lastOrNull()
                // Tag positions line up with list indexes because only the host can select, and
                // the host's tags are built from the unfiltered list.
                var index: Int = 0
                list?.forEach {
                    it.selected = false
                    if (selectedPositions.contains(index)) {
                        it.selected = true
                    }
                    index++
                }
                list?.let {
                    // Emitting the list again makes the collector below rebuild the tags and
                    // reapply the selection.
                    viewModel.viewModelScope.launch {
                        viewModel.topicTemplateRoomFlow.emit(list)
                    }
                }
            }
        })
        val templateFlow = viewModel.topicTemplateRoomFlow
        lifecycleScope.launch {
            templateFlow.collectLatest { list ->
                // Hosts see every topic, guests only the selected ones
                val tempList = list.filter {
                    if (it.selected && !isHostUser()) {
                        true
                    } else isHostUser()
                }
                // Positions are indexes into tempList, the list actually shown, not into the full
                // flow list.
                val selectedPositions = mutableListOf<Int>()
                val topicList = tempList.map {
                    if (it.selected) {
                        selectedPositions.add(tempList.indexOf(it))
                    }
                    // Falls back to an empty label while the fragment has no context.
                    context?.getString(it.topicNameKey) ?: ""
                }
                viewBinding.flowTagsLayout.setTags(topicList)
                viewBinding.flowTagsLayout.setSelectedIndices(selectedPositions)
            }
        }

        // Same check as isHostUser; the host gets the edit area, confirm button, editable stars
        // and tags, and the owner title.
        if (viewModel.roomIdentity == "room_host_user") {
            viewBinding.layoutTopicSelectorEdit.visibility = View.VISIBLE
            viewBinding.btnTopicSelectorSuccess.visibility = View.VISIBLE
            viewBinding.progressStartView.allowSelect = true
            viewBinding.flowTagsLayout.allowSelect = true
            viewBinding.tvTitle.text = getString(R.string.bonshow_beforegame_editquestion_owner_top_title)
        } else {
            viewBinding.layoutTopicSelectorEdit.visibility = View.GONE
            viewBinding.btnTopicSelectorSuccess.visibility = View.GONE
            viewBinding.progressStartView.allowSelect = false
            viewBinding.flowTagsLayout.allowSelect = false
            viewBinding.tvTitle.text = getString(R.string.bonshow_beforegame_editquestion_guest_top_title)
        }
    }

    private fun onTopicSuccess() {
        // Nothing is sent if the topic list has never been emitted.
        val list = viewModel.topicTemplateRoomFlow.replayCache.lastOrNull() ?: return
        // Types are OR'ed as bit flags, e.g. selected types 1 and 4 give 5.
        var topicTypeInt: Int = 0
        list.forEach {
            if (it.selected) {
                topicTypeInt = topicTypeInt or it.topicTemplateType
            }
        }
        val topicInfo = GamePanoramic.RoomTopicInfo.newBuilder()
            .setLevelOffen(viewModel.levelOffen)
            .setTopicTemplateTypes(topicTypeInt)
            .build()
        val roomRoundInfo = GamePanoramic.RoomRoundInfo.newBuilder()
            .setGameId(viewModel.gameId)
            .setRoomId(viewModel.roomId)
            .build()

        val request = APIHostSetTopic.Request.newBuilder()
            .setRoomTopic(topicInfo)
            .setRoomRound(roomRoundInfo)
            .build()

        // Tracked before the network call, so the click is logged whatever the response.
        viewModel.onTrack("click", JSONObject().apply {
            put("card", "default_question")
            put("action_id", "confirm")
            put("topic_types", topicTypeInt)
            put("offend_level", viewModel.levelOffen)
        })

        NetworkManager.postHostSetTopic(
            request,
            object : BaseProtocolObserver<APIHostSetTopic.Response>() {
                override fun onSuccess(response: APIHostSetTopic.Response) {
                    ToastUtils.show(R.string.bonshow_beforegame_editquestion_toast_save)
                    viewModel.actionCloseDialog()
                }

                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    // Code 1002 closes the dialog without a toast; any other failure shows the
                    // server message and leaves the dialog open.
                    if (code == 1002) {
                        viewModel.actionCloseDialog()
                    } else
                        ToastUtils.show(context?.getString(msg))
                }
            }
        )

    }

    /**
     * Identity is compared against a fixed string held by the shared view model.
     */
    fun isHostUser(): Boolean {
        return viewModel.roomIdentity == "room_host_user"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layoutTopicSelectorEdit -> {
                // Asks the view model to switch the selector to page 1.
                viewModel.setSelectorFragmentChange(1)
            }
            R.id.btnTopicSelectorSuccess -> {
                onTopicSuccess()
            }
            else -> {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first display.
        viewModel.onTrack(
            "view", JSONObject().apply {
                put("card", "default_question")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化视图和逻辑
        initView()
        initListener()
        initData()
    }
}
