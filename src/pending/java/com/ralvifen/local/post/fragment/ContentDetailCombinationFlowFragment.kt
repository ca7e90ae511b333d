/*
 * Shows the detail card for a combined flow item: team-up (201), exchange-moment (202) or vote
 * (301). Each kind fills the same set of views with its own title, background, icon and text. The
 * base class supplies contentBean and the delete dialog, and this fragment exposes its root
 * NestedScrollView as the scroll container. Clicking the card builds a nested JSON request with a
 * routePath and its params, sends it as an "openPage" AudioCommand to PageRouterService, and then
 * records a click-tracking event. The delete icon opens showConfirmDeleteDialog for the current
 * bean.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.ContentExchangeBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentTeamupBean
import com.ralvifen.local.post.bean.ContentVoteBean
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemLayoutContentDetailFlowTypeBinding

import org.json.JSONObject

import service.friend.friendRelationManager

import unnamed.AudioCommand
import unnamed.ImageLoader

import utils.UserInfoServiceManager

/**
 * ================================================
 *
 * 组合流页面(组队，投票，交换此刻)
 *
 * ================================================
 */
class ContentDetailCombinationFlowFragment : BaseContentDetailFragment<ItemLayoutContentDetailFlowTypeBinding>() {

    /**
     * The binding root is itself a NestedScrollView, handed to the base class as its scroll
     * container.
     */
    override val scrollView: NestedScrollView
        get() = viewBind.root

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // When contentBean is null, nothing is bound and the layout keeps its defaults.
        contentBean?.let {
            bindItem(it)
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemLayoutContentDetailFlowTypeBinding = ItemLayoutContentDetailFlowTypeBinding.inflate(inflater, group, false)

    override fun bindDetailContent(item: ContentItemBean) {

    }

    fun bindItem(contentItemBean: ContentItemBean) {
        // Returns when detached, which also makes the context!! in the exchange branch non-null.
        if (context == null) {
            return
        }
        val titleView = viewBind.tvFlowStatusContent
        val iconView = viewBind.ivFlowStatusContent
        val linearLayout = viewBind.llActionTitle
        val imageView = viewBind.ivImage
        val contentView = viewBind.tvStatusContent
        // Any itemType other than 201, 202 or 301 leaves all five views untouched. A contentInfo
        // of a different type than the branch expects makes the safe cast null, and the text
        // becomes empty.
        when (contentItemBean.itemType) {
            201 -> {  // 组队
                val contentInfo = contentItemBean.contentInfo as? ContentTeamupBean
                titleView.text = getString(R.string.content_post_popup_teamup)
                linearLayout.setBackgroundResource(R.drawable.bg_fbccff_round_20)
                iconView.setImageResource(R.drawable.icon_flow_status2)
                imageView.visibility = View.GONE
                contentView.text = contentInfo?.introduction ?: ""
            }

            202 -> {  // 交换此刻
                val contentInfo = contentItemBean.contentInfo as? ContentExchangeBean
                titleView.text = getString(R.string.content_post_popup_interchangemoment)
                linearLayout.setBackgroundResource(R.drawable.bg_fff24d_round_20)
                iconView.setImageResource(R.drawable.icon_flow_status3)
                contentView.text = contentInfo?.activityTitle ?: ""
                // Only the exchange branch shows the image view; with a null or empty imageUrl no
                // load is started, so the view keeps its current drawable.
                imageView.visibility = View.VISIBLE
                if (!contentInfo?.imageUrl.isNullOrEmpty()) {
                    ImageLoader.with(context!!).load(contentInfo?.imageUrl)
                        .placeholder(R.drawable.icon_status_place_holder_cornerless)
                        .into(imageView)
                }
            }

            301 -> {  // 投票
                val contentInfo = contentItemBean.contentInfo as? ContentVoteBean
                titleView.text = getString(R.string.content_post_popup_vote)
                linearLayout.setBackgroundResource(R.drawable.bg_4dddff_round_20)
                iconView.setImageResource(R.drawable.icon_flow_status1)
                imageView.visibility = View.GONE
                contentView.text = contentInfo?.name ?: ""
            }
        }
    }

    override fun initListener() {
        super.initListener()

        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            // Does nothing if contentBean is null.
            contentBean?.let {
                showConfirmDeleteDialog(it)
            }
        }

        viewBind.clCardRoot.setOnSafeClickListener {
            val bean = contentBean
            if (bean != null) {
                var previousPage = "PageDocDetail"
                // Tracking further down runs for every non-null bean, even when no branch matches
                // or a branch's checks block navigation.
                when(bean.itemType) {
                    201 -> {  //组队
                        // Team-up navigation needs a non-empty userId and contentId and an
                        // attached context; otherwise no page is opened.
                        if (!TextUtils.isEmpty(bean.userId)
                            && !TextUtils.isEmpty(bean.contentId)
                            && context != null
                        ) {
                            // The inner object becomes the "params" of the outer one, giving
                            // {routePath: "teamup_detail_page", params: {teamId, teamUserId,
                            // previousPage: "PageDocDetail"}}.
                            val jsonObject = JSONObject().apply {
                                put("teamId", bean.contentId)
                                put("teamUserId", bean.userId)
                                put("previousPage", previousPage)
                            }

                            val jsonObject2 = JSONObject().apply {
                                put("routePath", "teamup_detail_page")
                                put("params", jsonObject)
                            }
                            // Each branch sends the same command shape, with only routePath and
                            // the params keys differing.
                            val command: AudioCommand = AudioCommand("PageRouterService")
                            command.action("openPage")
                            command.params(jsonObject2)
                            command.send()
                        }
                    }
                    301 -> {  // 投票
                        val contentInfo = bean.contentInfo as? ContentVoteBean
                        // Vote navigation depends only on voteId from the ContentVoteBean, with no
                        // userId, contentId or context check.
                        if (contentInfo?.voteId != null) {
                            val jsonObject = JSONObject().apply {
                                put("voteId", contentInfo.voteId)
                                put("previousPage", previousPage)
                            }

                            val jsonObject2 = JSONObject().apply {
                                put("routePath", "vote_detail_page")
                                put("params", jsonObject)
                            }
                            val command: AudioCommand = AudioCommand("PageRouterService")
                            command.action("openPage")
                            command.params(jsonObject2)
                            command.send()
                        }
                    }
                    202 -> {  // 交换此刻
                        if (!TextUtils.isEmpty(bean.userId)
                            && !TextUtils.isEmpty(bean.contentId)
                            && context != null
                        ) {
                            // The exchange keys mirror the team-up ones, with userId under
                            // exchangeUserid and contentId under exchangeId.
                            val jsonObject = JSONObject().apply {
                                put("exchangeUserid", bean.userId)
                                put("exchangeId", bean.contentId)
                                put("previousPage", previousPage)
                            }

                            val jsonObject2 = JSONObject().apply {
                                put("routePath", "exchange_now_detail_page")
                                put("params", jsonObject)
                            }
                            val command: AudioCommand = AudioCommand("PageRouterService")
                            command.action("openPage")
                            command.params(jsonObject2)
                            command.send()
                        }
                    }
                }

                //存储埋点
                val obj = JSONObject().apply {
                    put("page", "PageDocDetail")
                    put("card", "view_card")
                    put("doc_id", bean.contentId)
                    put("doc_type", bean.contentType)
                    // Yields "2" when the card belongs to the current user, "1" when
                    // friendRelationManager reports a friend, and "0" otherwise; the own-user
                    // check comes first, so the friend lookup is skipped for one's own content.
                    put(
                        "is_friend",
                        if (bean.userId == UserInfoServiceManager.getUserId()) "2" else if (friendRelationManager().isFriend(
                                bean.userId
                            )
                        ) "1" else "0"
                    )
                }
                // Sent after any navigation attempt, with page and card fixed and the bean's
                // contentId and contentType as doc_id and doc_type.
                LocalTrack.instance.clickDoc(obj)
            }
        }
    }

}
