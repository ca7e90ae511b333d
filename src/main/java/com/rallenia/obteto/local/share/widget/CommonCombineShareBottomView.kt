/*
 * A bottom share panel that takes a share bean, fills two platform lists from the share strategy
 * and shows a separate recent-conversation list, then passes the user's choice to a caller
 * callback. setData stores the bean, rebuilds the lists through updateView and then installs the
 * callback. A platform click is stored in clickSharePlatform, and shareToPlatform later uses it to
 * run the share, reorder platforms and track it. The conversation send button instead queues an IM
 * message to the checked conversations and calls the callback with null.
 */
package com.rallenia.obteto.local.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.CommonCombineShareBottomBinding
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.adapter.PersonalSpaceSharePlatformAdapter
import com.rallenia.obteto.local.model.UnityShareBean
import com.rallenia.obteto.local.share.OverseasShareUtil
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.RecentConversationShare
import com.rallenia.obteto.local.share.destination.TiktokShare
import com.rallenia.obteto.local.share.helper.shareImHelper
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager

class CommonCombineShareBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: CommonCombineShareBottomBinding
    /**
     * Null until setData runs. While it is null, item clicks still fire their click and completed
     * events, but clickSharePlatform is not updated.
     */
    private var itemClick: ((share: BaseShare?) -> Unit)? = null//点击
    private val userId by lazy { UserInfoServiceManager.userId }
    private var shareBean: UnityShareBean? = null
    /**
     * Set only inside a click while a callback exists. shareToPlatform reads it and does nothing
     * while it is still null.
     */
    private var clickSharePlatform: BaseShare? = null

    private val firstAdapter by lazy { PersonalSpaceSharePlatformAdapter(1) }
    private val secondAdapter by lazy { PersonalSpaceSharePlatformAdapter(2) }
    private var isSave = false

    init {
        initView()
        setClickListener()
    }

    private fun initView() {
        binding = CommonCombineShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShare.adapter = firstAdapter
        binding.rvSecondShare.adapter = secondAdapter
    }

    private fun setClickListener() {
        firstAdapter.setItemClickCallback {
            // Only the first list checks these statuses. A status of 300 or 200 shows its toast
            // and ends the click before any event, callback or stored platform.
            if (UserInfoServiceManager.getUserStatus() == 300) {
                ToastUtils.show(MainApp.instance.getString(R.string.content_shoting_square_toast_frozen))
                return@setItemClickCallback
            }
            if (UserInfoServiceManager.getUserStatus() == 200) {
                ToastUtils.show(MainApp.instance.getString(R.string.content_shoting_square_toast_banned))
                return@setItemClickCallback
            }

            // Each click runs in this order: click event with the bean body, then the caller
            // callback, then the completed event. The completed event fires even when no callback
            // is set.
            it.shareClickEvent(shareBean?.body)
            itemClick?.let { clickCallback ->
                clickSharePlatform = it
                clickCallback(it)
            }
            it.shareCompletedEvent()
        }
        secondAdapter.setItemClickCallback {
            it.shareClickEvent(shareBean?.body)
            itemClick?.let { clickCallback ->
                clickSharePlatform = it
                clickCallback(it)
            }
            it.shareCompletedEvent()
        }
        binding.btnFriendRecommendOpera.setOnSafeClickListener {
            // The cast relies on updateView having installed a RecentConversationAdapter. This
            // button group is only made visible from that adapter's count callback.
            val checkedItemList = (binding.rvRecentShare.adapter as RecentConversationAdapter).checkedItemList
            // A null analyticsContent falls back to an empty object. A non-JSON string would make
            // the JSONObject constructor throw.
            val param = JSONObject(shareBean?.analyticsContent ?: "{}").apply {
                put("card", "share_panel_card")
                put("id_array", JSONArray().apply {
                    checkedItemList.forEach {
                        put(it.id)
                    }
                })
                put("action_id", "recent_conversation")
            }
            LocalTrack.clickWidget {
                param
            }
            // The whole bean is serialized as the message content and sent to every checked
            // conversation.
            shareImHelper.enqueue(shareImHelper.assembleMessageContent(shareBean.toJson()), checkedItemList)
            ToastUtils.show(getString(R.string.global_share_chat_toast_sharesuccess))
            // Null tells the caller that the share went through conversations rather than a
            // platform.
            itemClick?.invoke(null)
        }
    }

    private fun updateView() {
        binding.tvShareTopTitle.text = if (shareBean?.panelTitle.isNullOrEmpty()) getStrRes(R.string.global_share_popup_title_shareto) else shareBean?.panelTitle
        // Without a sharedPurposeType, no list is updated and all visibility stays as the layout
        // set it.
        shareBean?.sharedPurposeType?.let {
            val sharePlatform = shareStrategy.getExtendedSharePlatform(it, userId)

            // The recent-conversation entry is shown as its own list, not among the platforms
            val fullList = sharePlatform.first.toMutableList()
            val shared = fullList.find { item -> item is RecentConversationShare }
            // Only the first recent-conversation entry is removed.
            if (shared != null) fullList.remove(shared)

            // TikTok is dropped from the first list when the content type is "link".
            firstAdapter.update(fullList.filter { item -> !(item is TiktokShare && shareBean?.contentType == "link") })
            secondAdapter.update(sharePlatform.second)

            if (shared != null) {
                shareImHelper.getRecentlyChatList(true, 20) {
                    if (it.isEmpty()) binding.groupRecentDivide.makeGone()
                    binding.rvRecentShare.adapter = RecentConversationAdapter(it) { count ->
                        if (count > 0) {
                            binding.groupBtnBg.makeVisible()
                            binding.groupSiteOffsite.makeInVisible()
                            binding.groupSiteOffsite.isEnabled = false
                        } else {
                            binding.groupBtnBg.makeGone()
                            binding.groupSiteOffsite.makeVisible()
                            binding.groupSiteOffsite.isEnabled = true
                        }
                    }
                }
            } else binding.groupRecentDivide.makeGone()
            // Visibility uses the unfiltered list. If the first list holds only a
            // RecentConversationShare, fullList is empty but rvShare stays visible.
            binding.rvShare.isVisible = sharePlatform.first.isNotEmpty()
            binding.rvSecondShare.isVisible = sharePlatform.second.isNotEmpty()
        }
    }

    fun setData(bean: UnityShareBean?, itemClick: ((shareType: BaseShare?) -> Unit)) {
        this.shareBean = bean
        updateView()
        // The callback is assigned after the lists are rebuilt, so it replaces any earlier
        // callback only at this point.
        this.itemClick = itemClick
    }

    // Shares through the last clicked platform and tracks the share
    fun shareToPlatform(path: String, type: String, statisticalData: JSONObject?, extra: String, callback: ((JSONObject) -> Unit)? = null) {
        clickSharePlatform?.let { platform ->
            val clickParam = JSONObject().put("Platform", platform.platformActionId).put("ShareType", type).put("ShareUrl", path)
            platform.share(type, path, extra)
            // Records this platform use for the current user, which can change the order that
            // later panels show.
            OverseasShareUtil.updateShareAppOrder(platform.platformActionId, userId)
            statisticalData?.let { shareClickWidgetTrack(it, platform.platformActionId) }
            callback?.invoke(clickParam)
        }
    }

    private fun shareClickWidgetTrack(it: JSONObject, platformActionId: String) {
        // An existing action_id is kept, and an empty one becomes the platform id. For example, {}
        // becomes {"action_id": platformActionId, "card": "share_panel_card"}. The caller's object
        // is changed in place.
        var actionId = it.optString("action_id")
        if (actionId.isEmpty()) actionId = platformActionId
        it.put("action_id", actionId).put("card", "share_panel_card")
        LocalTrack.clickWidget {
            it
        }
    }
}
