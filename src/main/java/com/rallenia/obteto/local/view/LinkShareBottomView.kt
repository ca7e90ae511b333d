/*
 * Lists share platforms and, when one is tapped, asks the server for an invite link and hands it
 * to that platform. setData stores the invite type and destination, then builds a fresh adapter
 * whose click handler first runs the caller's callback and then createInviteLink. createInviteLink
 * picks the friend or group request from the stored type, read at click time, so the latest
 * setData values apply. A failed request shows its error message as a toast; an empty link is
 * dropped without notice.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.ViewLinkShareBottomBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.share.annotation.IShare

import org.json.JSONObject

class LinkShareBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var adapter: LinkShareBottomViewAdapter
    lateinit var binding: ViewLinkShareBottomBinding
    /**
     * Only "Friends" and "Group" start a request in createInviteLink; with any other value a tap
     * runs just the caller's callback.
     */
    private var mInviteType = "Friends"
    /**
     * Sent as group_id only when not empty.
     */
    private var mInvitationDestination = ""
    private fun callShare(baseShare: IShare, sharedUrl: String) {
        // Passes the fixed string "link" and an empty third argument along with the URL.
        baseShare.share("link", sharedUrl, "")
    }

    private fun createFriendInviteLink(platform: BaseShare?) {
        // With a null platform the request still goes out using id 1, but platform?.let then skips
        // sharing the URL.
        NetworkManager.createInvite(
            platform?.shareLinkId ?: 1,
            object : BaseObserver<JSONObject?>() {
                override fun onSuccess(result: JSONObject?) {
                    // If the "url" key is absent, optString gives an empty string, which the check
                    // below drops.
                    val url = result?.optString("url")
                    if (!url.isNullOrEmpty()) {
                        platform?.let { callShare(it, url) }
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    ToastUtils.show(errorMessage)
                }
            },
        )
    }

    private fun createGroupInviteLink(platform: BaseShare) {
        // "from" is always sent, while group_id is added only for a known destination.
        val params = hashMapOf<String, Any>(
            "from" to platform.shareLinkId,
        )
        if (mInvitationDestination.isNotNullOrEmpty()) {
            params["group_id"] = mInvitationDestination
        }
        NetworkManager.createGroupShareCode(
            params,
            object : BaseObserver<JSONObject?>() {
                override fun onSuccess(result: JSONObject?) {
                    // A null response ends the callback silently.
                    result ?: return
                    val shareLink = result.optString("share_url")
                    if (!shareLink.isNullOrEmpty()) {
                        callShare(platform, shareLink)
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    ToastUtils.show(errorMessage)
                }
            }
        )
    }

    private fun createInviteLink(platform: BaseShare) {
        if (mInviteType == "Friends") {
            createFriendInviteLink(platform)
        } else if (mInviteType == "Group") {
            createGroupInviteLink(platform)
        }
    }

    private fun createListContainer(
        listData: List<BaseShare>, gravity: Int, itemClick: (BaseShare) -> Unit
    ) {
        binding.rvShare.makeVisible()
        // Each call replaces the previous adapter, and its click listener goes with it.
        adapter = LinkShareBottomViewAdapter()
        binding.rvShare.adapter = adapter
        adapter.setData(listData)
        adapter.setItemClickListener {
            // The caller's callback runs before the invite request starts.
            itemClick.invoke(it)
            createInviteLink(it)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding = ViewLinkShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setContent(
        listData: List<BaseShare>, gravity: Int = Gravity.CENTER, itemClick: (BaseShare) -> Unit
    ) {
        createListContainer(listData, gravity, itemClick)
    }

    /**
     * 设置要展示的列表布局。
     * @param listData 是一个包含目标 IShare 平台类的列表 每个 IShare 代表一个社交平台
     * @param itemClick 点击回调
     */
    fun setData(
        listData: List<BaseShare>,
        gravity: Int = Gravity.CENTER,
        inviteType: String = "Friends",
        destination: String = "",
        itemClick: (BaseShare) -> Unit
    ) {
        // Stored before the list is built, because the click handler reads these fields later.
        mInviteType = inviteType
        mInvitationDestination = destination
        setContent(listData, gravity, itemClick)
    }
}
