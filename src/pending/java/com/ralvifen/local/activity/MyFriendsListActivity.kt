/*
 * Shows the user's friends in a vertical list and sends taps either to a friend's profile or into
 * the best-friend flow. onCreate sets the content view before it wires up the list, the listeners
 * and the observer, because all of them use the binding. Friend data arrives from
 * friendRelationManager's live data and is parsed again into FriendInfo objects. The BFF is moved
 * to the front, and the list is handed to the adapter. That same list drives the empty view, the
 * page tracking params and the best-friend button's click params, while the button's visibility is
 * decided off the main thread after each update.
 */
package com.ralvifen.local.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.viewmodel.MyFriendListViewModel
import com.ralvifen.track.LocalTrack
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMyFriendsListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.AudioCommand
import unnamed.AgreementUrls
import unnamed.FriendsAdapter
import unnamed.PageName
import unnamed.TrackHelper
import unnamed.w75
import utils.UserInfoServiceManager

/**
 * The exposeParams names match the keys written to the track node in initLiveData and to the
 * best-friend click event, so page exposure carries the friend count and the VIP flag.
 */
@PageName(
    pageName = "PageFriendList",
    exposeParams = ["friend_num", "user_is_vip"]
)
class MyFriendsListActivity : BaseActivity() {

    /**
     * Inflated lazily, so setContentView and every later view access share one binding instance.
     */
    private val binding by lazy { ActivityMyFriendsListBinding.inflate(layoutInflater) }
    private val viewModel: MyFriendListViewModel by viewModels()
    /**
     * adapter.data is read for the click event's friend_num and in onItemClick, so it reflects
     * whatever list the observer last handed over.
     */
    private val adapter by lazy { FriendsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            l(true)
            M()
        }
        setContentView(binding.root)
        initRecyclerView()
        initListener()
        initLiveData()

    }

    private fun initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick)
        binding.btnBff.setOnSafeClickListener {
            LocalTrack.instance.clickWidgetAsync {
                LocalTrack.Builder().apply {
                    withPage("PageFriendList")
                    withCard("best_friend_card")
                    withParam("friend_num", adapter.data.size)
                    withParam("user_is_vip", UserInfoServiceManager.instance.isVip())
                }.build()
            }
            // When the user is not logged in, the purse_service command opens the VIP purchase
            // page tagged with benefitType bestfriend, and the click handling stops here.
            if (!UserInfoServiceManager.instance.isLoggedIn()) {
                // 跳转VIP购买页面
                AudioCommand("purse_service").apply {
                    this.type = "vip_purchase_page"
                    this.params = JSONObject().apply {
                        put("benefitType", "bestfriend")
                        put("previousPage", "PageFriendList")
                        put("show_toolbar", false)
                    }
                }.send()
                return@setOnSafeClickListener
            } else {
                // 引导页每个用户只展示一次
                val hasShowed = MMKVHelper.getValue(
                    "bff_guide_fragment", false,
                    "user_info_domain_${UserInfoServiceManager.instance.getUserId()}"
                )
                if (hasShowed == false) {
                    // On the first click only, the guide web page is pushed with type and pageFrom
                    // appended to the built default URL. The flag is then saved, so the next click
                    // goes straight to the BFF setup screen.
                    val params = JSONObject().apply {
                        put(
                            "url",
                            AgreementUrls.instance.buildUrl(AgreementUrls.instance.defaultUrl()) +
                                    "&type=bestfriend&pageFrom=PageFriendList",
                        )
                        put(
                            "title",
                            ""
                        )
                        put("show_toolbar", false)
                    }
                    AudioCommand("webpage").apply {
                        this.type = "push"
                        this.params = params
                    }.send()
                    MMKVHelper.putValue(
                        "bff_guide_fragment", true,
                        "user_info_domain_${UserInfoServiceManager.instance.getUserId()}"
                    )
                    return@setOnSafeClickListener
                }

                // Request code 1 identifies this launch when its result comes back.
                startActivityForResult(
                    Intent(this, MyFriendBffSetActivity::class.java).apply {
                        putExtra("pageSource", "native_friend_shelf_list")
                    },
                    1
                )
            }


        }
        adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items are assumed to be FriendInfo; any other item type would throw ClassCastException
        // here.
        val data = adapter.data[position] as FriendsInfoListModel.FriendInfo
        val friendId = data.friendsUserid
        LocalTrack.instance.clickWidgetAsync {
            LocalTrack.Builder().apply {
                withCard("head_card")
                withPage("PageFriendList")
                withParam("friend_id", friendId)
            }.build()
        }
        viewModel.openFriendProfile(this, data.friendsUserid)
    }

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        friendRelationManager().friendsLiveData.observe(this) {
            // The observed value is turned into JSON and parsed back as a mutable FriendInfo list,
            // which can then be reordered. A null value, an empty string or a parse error gives
            // null, so nothing below runs and the loading indicator and list stay as they were.
            val listString = it?.toJson()
            val friendList = if (listString?.isNotEmpty() == true) {
                try {
                    GsonUtil.gson.fromJson<MutableList<FriendsInfoListModel.FriendInfo>>(
                        listString,
                        object : TypeToken<MutableList<FriendsInfoListModel.FriendInfo?>?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else null
            friendList?.run {
                // 把BFF移到列表首位
                val bff = this.firstOrNull { it.isBff() == 1 }
                if (bff != null && this.indexOf(bff) != -1) {
                    this.removeAt(this.indexOf(bff))
                    this.add(0, bff)
                }
                binding.pbLoading.visibility = View.GONE
                if (this.isNotEmpty()) {
                    binding.emptyView.makeGone()
                } else {
                    binding.emptyView.makeVisible()
                }
                // These params are refreshed on every update, so the page node reports the current
                // count, for example 3 for the list above.
                val trackNode = TrackHelper.instance.findTrackNode(this@MyFriendsListActivity)
                trackNode?.apply {
                    this.addParam("friend_num", this@run.size)
                    this.addParam("user_is_vip", UserInfoServiceManager.instance.isVip())
                }
                adapter.I0(this)
                // isBffAllowed runs on the IO dispatcher and its result is applied on Main,
                // because views may only be touched there. lifecycleScope cancels the work if the
                // activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    val isBffAllowed = viewModel.isBffAllowed()
                    withContext(Dispatchers.Main) {
                        binding.btnBff.visibility =
                            if (isBffAllowed) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        binding.rvFriendList.layoutManager = LinearLayoutManager(this)
        binding.rvFriendList.adapter = adapter
    }

    /**
     * Back just finishes the activity without setting a result.
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
