/*
 * Hosts the relation tab list fragment and adds a back button and a BFF button on top of it. On
 * creation, the activity's intent extras are passed on unchanged as the fragment's arguments. The
 * BFF button's visibility comes from a view model check run on the IO dispatcher. Tapping the
 * button logs a click, then routes the user by VIP status and by a per-user flag that records
 * whether the BFF guide has been shown.
 */
package com.rallenia.obteto.local.relation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityRelationTabListLayoutBinding
import com.rallenia.obteto.local.activity.MyFriendBffSetActivity
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.ZapTicket

const val INIT_SELECTED_TAB_KEY = "INIT_SELECTED_TAB_KEY"

class RelationTabListActivity : BaseActivity() {

    /**
     * Inflated lazily, on first access in setContentView, so the views exist before the fragment
     * and listeners are set up.
     */
    val binding by lazy { ActivityRelationTabListLayoutBinding.inflate(layoutInflater) }

    private val viewModel: RelationTabViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        // replace() puts a fresh fragment in fl_root on every onCreate. commitAllowingStateLoss
        // avoids an exception if state was already saved, at the cost of possibly losing this
        // commit.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_root, RelationTabListFragment().apply {
                arguments = intent.extras
            })
            .commitAllowingStateLoss()
        initView()
        initListener()
    }

    private fun initListener() {
        // 点击退出
        binding.btnBack.setOnClickListener {
            finish()
        }
        // 点击BFF
        binding.btnBff.setOnSafeClickListener {
            // Logged before the VIP branch, so every tap is tracked whatever route follows.
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PageFriendList")
                    .setCard("set_bff_card")
                    .build()
            }
            val isVip = UserInfoServiceManager.isVip()
            when (isVip) {
                true -> {
                    // Stored under a domain keyed by user id, with a default of false, so each
                    // account sees the guide once.
                    val hasShowGuide = MMKVHelper.getValue<Boolean>(
                        "bff_guide_fragment",
                        false,
                        "user_info_domain_" + UserInfoServiceManager.getUserId()
                    )
                    // 是否显示过BFF设置介绍引导文案
                    if (!hasShowGuide) {
                        ZapTicket("webpage").withAction("push").withServiceParams(JSONObject().apply {
                            put(
                                "url",
                                ProtocolUrlHelper.getHybridUrl(ProtocolUrlHelper.BASE_HOST_HYBRID_RIGHTS) + "&type=bestfriend&pageFrom=PageFriendList"
                            )
                            put("title", "")
                            put("show_toolbar", false)
                        }).ship()
                        // The flag is set only after the guide is shipped, so the next tap by a
                        // VIP user opens the BFF settings screen.
                        MMKVHelper.putValue(
                            "bff_guide_fragment",
                            true,
                            "user_info_domain_" + UserInfoServiceManager.getUserId()
                        )
                    } else {
                        val intent = Intent(this, MyFriendBffSetActivity::class.java)
                        intent.putExtra("pageSource", "native_friend_shelf_list")
                        // Request code 1 identifies this launch for a result callback.
                        startActivityForResult(intent, 1)
                    }
                }

                false -> {
                    // Non-VIP users are sent to the purchase page with the bestfriend benefit and
                    // this page as the source.
                    ZapTicket("purse_service").withAction("vip_purchase_page")
                        .withServiceParams(JSONObject().apply {
                            put("benefitType", "bestfriend")
                            put("previousPage", "PageFriendList")
                            put("show_toolbar", false)
                        })
                        .ship()
                }
            }
        }
    }

    private fun initView() {
        // The check runs on IO, and the result is applied on Main because views must only be
        // touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val space = viewModel.checkMemberSubscriptCountry()
            withContext(Dispatchers.Main){
                // Any false result hides the button completely with GONE rather than INVISIBLE, so
                // it takes no layout space.
                if (space) {
                    binding.btnBff.visibility = View.VISIBLE
                }else{
                    binding.btnBff.visibility = View.GONE
                }
            }
        }
    }

}
