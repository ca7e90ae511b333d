/*
 * A screen that hosts the relation tab list fragment below a back button and a BFF button.
 * onCreate sets a transparent status bar with dark icons. It places the fragment into fl_root with
 * the launch extras as its arguments. It then decides the button's visibility off the main thread
 * and wires the clicks.
 */
package com.ralvifen.local.relation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.activity.MyFriendBffSetActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityRelationTabListLayoutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import unnamed.AgreementUrls
import unnamed.AudioCommand
import com.gyf.immersionbar.ImmersionBar

import utils.UserInfoServiceManager

class RelationTabListActivity : BaseActivity() {

    private val binding by lazy { ActivityRelationTabListLayoutBinding.inflate(layoutInflater) }
    private val viewModel: RelationTabViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        // Runs on every onCreate, so on recreation any restored fragment in fl_root is replaced by
        // a new one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_root, RelationTabListFragment().apply {
            arguments = intent.extras
        }).commit()
        initView()
        initClickListeners()
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        // VIP users see the web guide on their first tap and the BFF settings screen on later
        // taps; others are sent to the purchase page.
        binding.btnBff.setOnSafeClickListener {
            //确认用户开通了bff服务后，再跳转bff好友界面
            if (UserInfoServiceManager.isVip()) {
                // The key is scoped by the user's domain, so each domain keeps its own flag; the
                // false default makes the first tap show the guide.
                val isPop = MMKVHelper.getValue("bff_guide_fragment", false, "user_info_domain_${UserInfoServiceManager.domain()}") as Boolean
                if (!isPop) {
                    val objectKt = JSONObject()
                    // The type and pageFrom query parameters are appended after the common
                    // parameters.
                    objectKt.put("url", AgreementUrls.appendCommonParams(AgreementUrls.pageUrl()) + "&type=bestfriend&pageFrom=PageFriendList")
                    objectKt.put("title", "")
                    objectKt.put("show_toolbar", false)
                    AudioCommand("webpage").apply {
                        setAction("push")
                        setParams(objectKt)
                        execute()
                    }
                    // Stored only after the command executes, so later taps in this domain open
                    // the settings screen.
                    MMKVHelper.putValue("bff_guide_fragment", true, "user_info_domain_${UserInfoServiceManager.domain()}")
                } else {
                    // Started for a result with request code 1 and a pageSource extra.
                    startActivityForResult(Intent(this, MyFriendBffSetActivity::class.java).apply {
                        putExtra("pageSource", "native_friend_shelf_list")
                    }, 1)
                }
            } else {
                // For non-VIP users, opens the purchase page with the benefit type and the
                // originating page.
                val objectKt = JSONObject()
                objectKt.put("benefitType", "bestfriend")
                objectKt.put("previousPage", "PageFriendList")
                objectKt.put("show_toolbar", false)
                AudioCommand("purse_service").apply {
                    setAction("vip_purchase_page")
                    setParams(objectKt)
                    execute()
                }
            }
        }
    }

    private fun initView() {
        // shouldShowBff runs on the IO dispatcher; the visibility is set back on Main because
        // views must be touched on the UI thread. lifecycleScope cancels the work if the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val flag = viewModel.shouldShowBff()
            withContext(Dispatchers.Main) {
                binding.btnBff.visibility = if (flag) View.VISIBLE else View.GONE
            }
        }
    }
}
