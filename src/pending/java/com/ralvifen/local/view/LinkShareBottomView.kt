/*
 * Bottom panel that lists share destinations in a RecyclerView. When one is tapped, it runs the
 * caller's click handler and then requests a share link from the server. setData must come first,
 * because it stores the invite type and optional group id that dispatchShare reads, then fills the
 * list. A "Friends" type asks for a personal link and "Group" asks for a group link; a non-empty
 * returned URL is reported through the tapped item, which serves as the ShareReporter.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.share.destination.BaseShare
import com.rallenia.obteto.databinding.ViewLinkShareBottomBinding

import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ShareReporter
import unnamed.ToastUtils

class LinkShareBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    lateinit var binding: ViewLinkShareBottomBinding
    lateinit var adapter: LinkShareBottomViewAdapter
    private var inviteType: String = "Friends"
    private var destination: String = ""

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = ViewLinkShareBottomBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun createListContainer(list:List<BaseShare>, gravity: Int, itemClick: (BaseShare) -> Unit) {
        makeVisible(binding.rvShare)

        // Each call builds a new adapter, replacing any earlier list and click handler.
        adapter = LinkShareBottomViewAdapter()
        binding.rvShare.adapter=adapter
        adapter.setData(list)
        adapter.setItemClickListener {
            itemClick(it)
            dispatchShare(it)
        }
    }

    private fun dispatchShare(share: BaseShare) {
        // Any other invite type makes a tap run only the caller's handler, with no request sent.
        if (inviteType == "Friends") {
            shareFriendsLink(share)
        }  else if (inviteType == "Group") {
            shareGroupLink(share)
        }
    }

    private fun shareFriendsLink(share: BaseShare?) {
        // The nullable parameter falls back to share type 1 when no share is given.
        val shareType = share?.shareType() ?: 1
        HttpClient.requestShareLink(shareType, object : ApiCallback<JSONObject?>() {
            override fun onSuccess(u: JSONObject?) {
                val shareLink = u?.optString("url")
                // A missing or empty "url" field ends silently; only onFailure shows a toast.
                if (shareLink.isNullOrEmpty()) return
                if (share != null) shareLink(share, shareLink)
            }

            override fun onFailure(s: String?) {
                ToastUtils.show(s)
            }
        })

    }

    private fun shareGroupLink(b: BaseShare) {
        val params = hashMapOf<String, Any>()
        params["from"]=b.shareType()
        // Without a destination, the request carries only "from" and no group id.
        if (destination.isNotNullOrEmpty()) params["group_id"]=destination
        HttpClient.requestGroupShareLink(params, object : ApiCallback<JSONObject?>() {
            override fun onSuccess(u: JSONObject?) {
                val sharedUrl = u?.optString("share_url")
                if (sharedUrl.isNullOrEmpty()) return
                shareLink(b, sharedUrl)
            }

            override fun onFailure(s: String?) {
                ToastUtils.show(s)
            }
        })
    }

    fun showList(list: List<BaseShare>, gravity: Int, itemClick: (BaseShare) -> Unit) {
        createListContainer(list, gravity, itemClick)
    }

    /**
     * The defaults are gravity 17 (centre), a friends invite and no group id.
     */
    fun setData(listData:List<BaseShare>,gravity:Int=17,inviteType:String="Friends",destination:String="", itemClick: ((share: BaseShare) -> Unit)) {
        this.inviteType=inviteType
        this.destination=destination

        showList(listData,gravity, itemClick)

    }

    private fun shareLink(reporter: ShareReporter, s: String) {
        reporter.report("link", s, "")
    }
}
