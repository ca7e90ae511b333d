/*
 * Shows the invite screen, where back, search-friend and QR-code buttons navigate away and a
 * bottom share bar lists platforms from the region-based share strategy. The optional invite_param
 * extra is a JSON string written by open(). It chooses the middle background, the invite text and
 * the previous_page value that click and share events report. previousPage starts as PageSpace and
 * is changed only inside onCreate, before any tap can be delivered, so tracking after creation
 * sees its final value.
 */
package com.rallenia.obteto.local

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivityInvitationBinding
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.share.strategy.shareStrategy
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import org.json.JSONObject

@TrackNodeConfig(pageName = "PageInvite")
class InvitationActivity : BaseActivity() {
    lateinit var binding: ActivityInvitationBinding
    /**
     * Reported as previous_page by clickLocalTrack. It stays PageSpace when there is no
     * invite_param extra or the type is not RoomEditInvite, and becomes PageDecorate for a
     * RoomEditInvite invite.
     */
    private var previousPage = "PageSpace"
    private lateinit var bgInviteMid: AppCompatImageView
    private lateinit var bgInviteBottomLayer: AppCompatImageView
    private var number: Int? = 0

    /**
     * Each click event carries page PageInvite, the given action_id and the current previousPage.
     * Share taps also pass their platform action id here.
     */
    private fun clickLocalTrack(clickAction: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .addParams("page", "PageInvite")
                .addParams("action_id", clickAction)
                .addParams("previous_page", previousPage)
                .build()
        )
    }

    private fun listener() {
        binding.aInvitationBack.setOnClickListener {
            clickLocalTrack("back")
            finish()
        }

        binding.invitationSearch.setOnSafeClickListener {
            NavigatorPageRoute.toSearchFriendPage(this)

        }
        binding.invitationQrCode.setOnClickListener {
            NavigatorManager.push(this, "myQrCode_page")
        }
    }

    companion object {
        private const val roomEditInvite = "RoomEditInvite"
        private const val gelSpaceInvite = "GelSpaceInvite"

        @JvmOverloads
        fun open(context: Context, param: JSONObject? = null) {
            val intent = Intent(context, InvitationActivity::class.java)
            intent.putExtra("invite_param", param?.toString())
            context.startActivity(intent)
        }
    }

    /**
     * Share taps are reported twice: once here as af_share with the platform, and once as a widget
     * click through clickLocalTrack.
     */
    private fun reportAfTrack(platform: String) {
        LocalTrack.afTrack("af_share", mutableMapOf<String, Any>().apply {
            put("page", "PageInvite")
            put("platform", platform)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()

        binding = ActivityInvitationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bgInviteMid = findViewById(R.id.bg_invite_mid)
        bgInviteBottomLayer = findViewById(R.id.bg_invite_bottom_layer)

        listener()

        // A missing inviteType key becomes an empty string through optString and, like any value
        // other than RoomEditInvite, takes the else branch. The invite text is replaced only in
        // the RoomEditInvite branch. Malformed JSON makes the JSONObject constructor throw.
        intent.getStringExtra("invite_param")?.let { param ->
            val type = JSONObject(param).optString("inviteType", "")
            if (type== roomEditInvite) {
                previousPage = "PageDecorate"
                Glide.with(this)
                    .load(R.mipmap.private_space_invite_bg)
                    .into(binding.bgInviteMid)
                binding.tvInviteText.text =
                    getString(R.string.mine_personalspace_decorate_invitetoextension_invitetext)
            } else {
                previousPage = "PageSpace"
                Glide.with(this)
                    .load(R.mipmap.icon_invite_mid)
                    .into(binding.bgInviteMid)
            }
        }

        // The callback receives the tapped platform entry and fires both tracking calls with its
        // platformActionId.
        binding.sbvShareBottomView.setData(shareStrategy.getShareStrategyByRegion().bottomViewSharePlatform) { share ->
            reportAfTrack(share.platformActionId)
            clickLocalTrack(share.platformActionId)
        }
    }

}
