/*
 * Shows an emoji panel in a live room as a four-column grid built from the activity-shared
 * LiveViewModel's emoji menu, and sends the tapped emoji as an action message. When its view is
 * created it sets up the grid and click handling, reports a 243dp panel height to the view model
 * and BoardStatusNotifier, then loads the menu icon and list. Each tap first asks
 * VoiceRoomUnityService whether an action may be made, and shows a toast when it may not. On
 * destroy, both height reports are repeated with a zero height.
 */
package com.rallenia.obteto.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.databinding.FagLiveEmojiLayoutBinding
import com.rallenia.obteto.live.entity.LiveEmojiBean
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import com.rallenia.obteto.live.ui.BoardStatusNotifier
import com.rallenia.obteto.live.ui.viewmodel.LiveViewModel
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.news.util.ToastUtils

class LiveEmojiFragment : Fragment() {
    /**
     * Scoped to the host activity, so the emoji menu and height settings are shared with anything
     * else that uses that activity's LiveViewModel.
     */
    private val viewModel: LiveViewModel by activityViewModels()
    private lateinit var viewBinding: FagLiveEmojiLayoutBinding

    var emojiMenuBean: LiveEmojiMenuBean? = null
    var adapter: EmojiItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FagLiveEmojiLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that initData fills, so if these were
        // reversed the adapter would still be null, setList would be skipped and the grid would
        // stay empty.
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        // Read once per view creation, so later changes to the view model's menu are not picked up
        // here.
        emojiMenuBean = viewModel.emojiMenuBean
        emojiMenuBean?.checkedIcon?.let {
            Glide.with(this)
                .load(it)
                .into(viewBinding.ivEmojiMenuIcon)
        }

        adapter?.setList(emojiMenuBean?.liveEmojiList)
    }

    private fun initListener() {
        // 243dp converted to pixels; the same value goes to both receivers so they agree on the
        // panel height.
        val height = DensityUtil.dp2px(243f)
        viewModel.setGiftMsgLayerHeight(4, height)
        BoardStatusNotifier.updateBoardStatus(BoardStatusNotifier.TYPE.EMOJI, height)
    }

    private fun initView() {
        viewBinding.rvEmojiList.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = EmojiItemAdapter()
        // The lambda's adapter parameter is the clicked adapter, not the field, and its data is
        // indexed by the clicked position.
        adapter?.setOnItemClickListener { adapter, view, position ->
            VoiceRoomUnityService.instance.queryWhetherCanMakeAction { ret ->
                if (!ret) {
                    // When the service reports false, the toast is shown and the return leaves the
                    // callback before any message is sent or tracked; otherwise the clicked item
                    // is sent and logged, but only if it is a LiveEmojiBean.
                    ToastUtils.show(R.string.bonshow_action_toast_unable)
                    return@queryWhetherCanMakeAction
                }
                (adapter.data[position] as? LiveEmojiBean)?.let { item ->
                    viewModel.sendActiveActionMessage(
                        item.cardId,
                        item.cardId,
                        item.showNameKey,
                        item.showNameKey,
                        item.thumbPath
                    )
                    //  tracker
                    LiveTrackHelper.clickEmojiDialog(item.cardId)
                }
            }
        }
        viewBinding.rvEmojiList.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so the zero height is reported only when the
        // fragment itself is destroyed.
        val height = DensityUtil.dp2px(0f)
        viewModel.setGiftMsgLayerHeight(4, height)
        BoardStatusNotifier.updateBoardStatus(BoardStatusNotifier.TYPE.EMOJI, 0)
    }

    class EmojiItemAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

        init {
            // Only item type 0 is mapped to a layout here.
            addItemType(0, R.layout.item_emoji_layout)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            val itemData = item as LiveEmojiBean

            val iv = holder.getView<ImageView>(R.id.ivEmojiImg)
            Glide.with(iv.context)
                .load(itemData.thumbPath)
                .into(iv)

            val tv = holder.getView<TextView>(R.id.tvEmojiName)
            // The name key goes through the common getString extension on the adapter's nullable
            // context, so the lookup runs only while that context is present.
            tv.text = context?.getString(itemData.showNameKey)
        }
    }
}
