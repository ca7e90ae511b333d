/*
 * Fills in the detail card for team-up (201), exchange (202) and vote (301) posts and wires its
 * taps. initView hands mDetailBean to setContent, which picks a label, badge background, icon and
 * text by itemType and safely casts contentInfo to the matching bean. initListener adds a delete
 * icon that asks for confirmation and a card tap that shows a not-supported toast and then logs a
 * click event. Both read mDetailBean, so neither does anything while it is null.
 */
package com.rallenia.obteto.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ItemLayoutContentDetailFlowTypeBinding
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.bean.ContentExchangeBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentTeamupBean
import com.rallenia.obteto.local.post.bean.ContentVoteBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

/**
 * 组队、交换、投票贴文详情
 */
class ContentDetailCombinationFlowFragment : BaseContentDetailFragment<ItemLayoutContentDetailFlowTypeBinding>() {

    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ItemLayoutContentDetailFlowTypeBinding.inflate(inflater, container, false)

    /**
     * Left empty, so this card adds no per-item setting of its own.
     */
    override fun commonSetting(item: ContentItemBean) {
    }

    override val rootNestedScrollView: NestedScrollView get() = viewBind.root

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            mDetailBean?.let { item ->
                showConfirmDeleteDialog(item)
            }
        }

        viewBind.clCardRoot.setOnSafeClickListener {
            // A tap does nothing until a detail bean is present.
            mDetailBean?.let { item ->
                // 201 组队、202 交换、301 投票
                when(item.itemType) {
                    // All three known types get the same toast; any other itemType skips it but is
                    // still tracked below.
                    201,
                    202,
                    301 -> {
                        ToastUtils.show(R.string.message_chat_features_not_supported_toast)
                    }
                    else -> {

                    }
                }

                // The click event is logged for every tapped card, whatever its type, after the
                // toast.
                LocalTrack.clickDoc(JSONObject().apply {
                    put("page", "PageDocDetail")
                    put("card", "view_card")
                    put("doc_id", item.contentId)
                    put("doc_type", item.contentType)
                    // is_friend is "2" for the viewer's own post, "1" when the author is a friend
                    // and "0" otherwise; for example, a post by another user who is not a friend
                    // logs "0". The own-post check runs first, so no friend lookup happens for
                    // one's own posts.
                    put("is_friend", if (item.userId == UserInfoServiceManager.getUserId()) "2" else if (getFriendRelationManager().isFriend(item.userId)) "1"
                    else "0")
                })
        }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Content is filled only when a detail bean exists; otherwise the layout keeps its
        // inflated defaults.
        mDetailBean?.let {
            setContent(it)
        }
    }

    private fun setContent(detailBean: ContentItemBean) {
        // Returns early when the fragment has no context, since the Glide load below needs one.
        val context = context ?: return
        with(viewBind) {
            // An itemType other than 301, 201 or 202 leaves every view untouched.
            when (detailBean.itemType) {
                // 投票
                301 -> {
                    // With a safe cast, a contentInfo of another bean type gives an empty name
                    // instead of a crash.
                    val voteBean: ContentVoteBean? = detailBean.contentInfo as? ContentVoteBean

                    tvFlowStatusContent.text = getString(R.string.content_post_popup_vote)
                    llActionTitle.setBackgroundResource(R.drawable.bg_4dddff_round_20)
                    ivFlowStatusContent.setImageResource(R.drawable.icon_flow_status1)
                    // Vote and team-up cards hide the image; only the exchange card shows it.
                    ivImage.isVisible = false
                    tvStatusContent.text = voteBean?.name.orEmpty()
                }

                // 组队
                201 -> {
                    val teamUpBean: ContentTeamupBean? = detailBean.contentInfo as? ContentTeamupBean

                    tvFlowStatusContent.text = getString(R.string.content_post_popup_teamup)
                    llActionTitle.setBackgroundResource(R.drawable.bg_fbccff_round_20)
                    ivFlowStatusContent.setImageResource(R.drawable.icon_flow_status2)
                    ivImage.isVisible = false
                    tvStatusContent.text = teamUpBean?.introduction.orEmpty()
                }

                // 交换
                202 -> {
                    val exchangeBean: ContentExchangeBean? = detailBean.contentInfo as? ContentExchangeBean

                    llActionTitle.setBackgroundResource(R.drawable.bg_fff24d_round_20)
                    ivFlowStatusContent.setImageResource(R.drawable.icon_flow_status3)
                    tvStatusContent.text = exchangeBean?.activityTitle.orEmpty()
                    ivImage.isVisible = true

                    // The image is requested only for a non-empty URL, and the placeholder shows
                    // until it arrives.
                    if (!exchangeBean?.imageUrl.isNullOrEmpty()) {
                        GlideModule.withContext(context).loadUrl(exchangeBean?.imageUrl).placeholder(R.drawable.icon_status_place_holder_cornerless).into(ivImage)
                    }
                }
            }
        }
    }
}
