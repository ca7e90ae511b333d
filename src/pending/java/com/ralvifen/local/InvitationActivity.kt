/*
 * Invitation screen whose background, text and tracking context depend on a JSON "invite_param"
 * extra, with search, QR-code invite and share actions. start() writes the JSON as a string into
 * that extra; onCreate reads it back, sets pageName and registers the share list, whose callback
 * logs a share event and a click. trackAction sends pageName as the previous page, so clicks
 * logged after onCreate carry the value chosen there.
 */
package com.ralvifen.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.share.strategy.shareStrategy
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityInvitationBinding
import org.json.JSONObject
import unnamed.FriendNavigator
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import unnamed.PageRouter2

@PageName(pageName = "PageInvite")
class InvitationActivity : BaseActivity() {

    private var inviteMode: Int? = 0
    /**
     * Stays "PageSpace" when the intent has no invite_param extra.
     */
    private var pageName: String = "PageSpace"

    companion object {
        /**
         * A null jsonObject puts a null extra, which onCreate treats as no parameter and keeps the
         * defaults.
         */
        fun start(context: Context, jsonObject: JSONObject?) {
            val intent = Intent(context, InvitationActivity::class.java)
                .putExtra("invite_param", jsonObject?.toString())
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityInvitationBinding

    private lateinit var bgInviteMid: AppCompatImageView
    private lateinit var bgInviteBottomLayer: AppCompatImageView

    fun setupListeners() {
        // The click is logged before finish so it still carries this screen's pageName.
        binding.btnBack.setOnClickListener {
            trackAction("back")
            finish()
        }

        // Setup search button click listener
        binding.invitationSearch.setOnSafeClickListener {
            FriendNavigator.openSearch(this)
        }

        // Setup invite button click listener
        binding.btnInvite.setOnClickListener {
            // 进入邀请分享页
            PageRouter2.instance.open(this, "myQrCode_page")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // The binding must be inflated and set as content before the findViewById calls below.
        binding = ActivityInvitationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bgInviteMid = findViewById(R.id.bg_invite_mid)
        bgInviteBottomLayer = findViewById(R.id.bg_invite_bottom_layer)

        setupListeners()
        if (intent.getStringExtra("invite_param") != null) {
            // JSONObject throws JSONException if the extra is not valid JSON text.
            val jsonObj = JSONObject(intent.getStringExtra("invite_param").toString())
            // Only an inviteType equal to "RoomEditInvite" picks the decorate version; a missing
            // key gives "" and falls to the else branch.
            if (jsonObj.optString("inviteType", "") == "RoomEditInvite") {
                pageName = "PageDecorate"
                Glide.with(this).load(R.mipmap.private_space_invite_bg).into(binding.ivInviteBg)
                binding.tvInviteText.setText(getString(R.string.mine_personalspace_decorate_invitetoextension_invitetext))
            } else {
                pageName = "PageSpace"
                Glide.with(this).load(R.mipmap.icon_invite_mid).into(binding.ivInviteBg)
                binding.tvInviteText.setText(getString(R.string.signinup_newuser_invitepage_bottom_title))
            }
        }
        // Each platform tap fires two events: an "af_share" event and a click whose action_id is
        // the platform name.
        binding.sbvShareBottomView.setData(shareStrategy.linkShareConfig().shareList()) {
            trackShare(it.platform)
            trackAction(it.platform)
        }
    }

    /**
     * Example: after a RoomEditInvite launch, pressing back logs action_id "back" with
     * previous_page "PageDecorate".
     */
    fun trackAction(actionId: String) {
        val props = LocalTrack.PageParams().also {
            it.withParam("page", "PageInvite")
            it.withParam("action_id", actionId)
            it.withParam("previous_page", pageName)
        }
        LocalTrack.instance.clickWidgetLogged(props.toJson())
    }

    /**
     * Unlike trackAction, this event carries no previous page, only the fixed page and the
     * platform.
     */
    fun trackShare(platform: String) {
        val props = HashMap<String, Any>().apply {
            put("page", "PageInvite")
            put("platform", platform)
        }
        LocalTrack.instance.logAppsFlyerEvent("af_share", props)
    }
}
