/*
 * Builds a bottom share panel with two platform rows and a recent-conversation list. setData
 * stores the share bean, and updateView asks the shared strategy for two platform lists: the first
 * list fills the first row once any ImShare item is removed, and the second list fills the second
 * row. If an ImShare item was present, recent friends are loaded into a RecentConversationAdapter,
 * and its selection count switches between the send-button group and the other group. Clicking a
 * platform stores it as selectedShare and passes it to itemClick, and a later share call uses that
 * stored item.
 */
package com.ralvifen.local.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.MainApp
import com.ralvifen.local.adapter.PersonalSpaceSharePlatformAdapter
import com.ralvifen.local.model.UnityShareBean
import com.ralvifen.local.model.WrapSendToFriend
import com.ralvifen.local.share.destination.BaseShare
import com.ralvifen.local.share.helper.getShareImHelper
import com.ralvifen.local.share.strategy.getShareStrategy
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.CommonCombineShareBottomBinding
import org.json.JSONObject
import unnamed.ImShare
import unnamed.ResourceUtil
import unnamed.SharePlatformRecorder
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class CommonCombineShareBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 视图绑定，在 initView 中初始化
    private lateinit var binding: CommonCombineShareBottomBinding

    // 分享数据对象
    private var shareBean: UnityShareBean? = null
    // 点击事件回调
    private var itemClick: ((BaseShare?) -> Unit)? = null
    // 当前选中的分享方式
    private var selectedShare: BaseShare? = null

    private val firstAdapter by lazy { PersonalSpaceSharePlatformAdapter(1) }
    private val secondAdapter by lazy { PersonalSpaceSharePlatformAdapter(2) }
    /**
     * Read once, on first use, so a change of user after that is not seen by share or updateView.
     */
    private val userId by lazy { UserInfoServiceManager.getUserID() }

    init {
        // initView must run first because the click listeners reach into binding, which is
        // lateinit.
        initView()
        initClickListeners()
    }

    // 初始化视图
    fun initView() {
        binding = CommonCombineShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
        binding.rvFirst.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvFirst.adapter = firstAdapter
        binding.rvSecond.adapter = secondAdapter
    }

    // 初始化点击监听
    fun initClickListeners() {
        firstAdapter.setItemClickListener { item ->
            when (UserInfoServiceManager.getStatus()) {
                // For status 300 or 200 only a toast is shown: the item gets no body,
                // selectedShare keeps its old value and itemClick is not called.
                300 -> ToastUtils.show(MainApp.getInstance().getString(R.string.content_shoting_square_toast_frozen))
                200  -> ToastUtils.show(MainApp.getInstance().getString(R.string.content_shoting_square_toast_banned))
                else -> {
                    // 设置数据
                    item.setShareBody(shareBean?.body)
                    // 回调
                    itemClick?.invoke(item.also { selectedShare = it })
                    // 执行分享
                    item.onSelected()
                }
            }
        }

        // The second row has no status check, so its items are always given the body, selected and
        // started.
        secondAdapter.setItemClickListener { item ->
            item.setShareBody(shareBean?.body)
            // selectedShare is set inside also, before itemClick runs, so the callback can already
            // call share and find this item.
            itemClick?.invoke(item.also { selectedShare = it })
            item.onSelected()
        }

        // 发送到im会话
        binding.btnFriendRecommendOpera.setOnSafeClickListener {
            val list = (binding.rvRecentChat.adapter as RecentConversationAdapter).selectedFriends.map {
                // Every selected friend gets its own entry carrying the whole bean as JSON, so
                // three friends give three entries with the same JSON.
                WrapSendToFriend(shareBean.toJson(), it)
            }
            getShareImHelper().sendToFriends(list)
            ToastUtils.show(ResourceUtil.getString(R.string.global_share_chat_toast_sharesuccess))
            // A null argument tells the caller that the content went to chats rather than to a
            // platform item; selectedShare is left as it was.
            itemClick?.invoke(null)
        }
    }

    // 上报分享埋点
    fun reportShareTrack(jsonObject: JSONObject, shareId: String) {
        // optString returns an empty string when the key is missing, so shareId is used then; an
        // existing action_id is kept.
        val trace = jsonObject.optString("action_id").ifEmpty { shareId }
        // This writes into the caller's object rather than into a copy.
        jsonObject.put("action_id", trace)
            .put("card", "share_panel_card")

        LocalTrack.clickWidgetLogged(jsonObject)
    }

    fun share(path: String, type: String, jsonObject: JSONObject?, extra: String,report: ((JSONObject) -> Unit)?) {
        // Does nothing until a platform item has been clicked.
        selectedShare?.let { shareItem ->
            val param = JSONObject().put("Platform", shareItem.getPlatform())
                .put("ShareType", type)
                .put("ShareUrl", path)
            shareItem.share(type, path,extra)
            SharePlatformRecorder.record(shareItem.getPlatform(),userId)
            jsonObject?.let { reportShareTrack(it, shareItem.getPlatform()) }
            // report receives the platform, type and path only; extra goes only to the item's
            // share call.
            report?.invoke(param)
        }
    }

    /**
     * 更新平台列表
     */
    fun updateView() {
        // Returns early when there is no bean or no purpose type, which leaves the rows showing
        // their previous data.
        val strategy = shareBean?.sharedPurposeType ?: return
        val pair = getShareStrategy().getSharePlatforms(strategy,userId)

        // ========== 处理第一行数据 ==========
        // 找到 IM 分享项，从第一行中移除
        val qqShare = pair.first.find { it is ImShare } as? ImShare

        firstAdapter.updateData(pair.first.run {
            // Only the first ImShare found is removed, and the removal is done on a copy.
            if (qqShare != null) this.toMutableList().apply {
                remove(qqShare)
            } else this
        })

        secondAdapter.updateData(pair.second)

        // 处理最近会话数据
        if (qqShare != null) {
            getShareImHelper().getRecentFriends { lastFriendList ->
                if (lastFriendList.isEmpty()) makeGone(binding.groupRecentDivide)
                binding.rvRecentChat.adapter = RecentConversationAdapter(lastFriendList) { size ->
                    if (size > 0) {
                        makeVisible(binding.groupBtnBg)
                        makeInVisible(binding.groupSiteOffsite)
                        binding.groupSiteOffsite.isEnabled = false
                    } else {
                        makeGone(binding.groupBtnBg)
                        makeVisible(binding.groupSiteOffsite)
                        binding.groupSiteOffsite.isEnabled = true
                    }
                }
            }
        } else {
            makeGone(binding.groupRecentDivide)
        }

        // 控制两个RecyclerView的可见性
        binding.rvFirst.isVisible = pair.first.isNotEmpty()
        binding.rvSecond.isVisible = pair.second.isNotEmpty()
    }

    // 设置数据入口
    fun setData(data: UnityShareBean?, itemClick: (BaseShare?) -> Unit) {
        shareBean = data
        updateView()
        // The callback is stored after updateView, but it is only used by later clicks.
        this.itemClick = itemClick
    }
}
