/*
 * Shows an error screen with a close icon and an invite button; tapping invite opens an
 * invite-share dialog. Each copy-link or platform tap in that dialog sends two tracking events: a
 * widget click that carries the current friend count, and an "af_share" event that carries the
 * platform. Both events are tagged with the page "PageFriendList".
 */
package com.rallenia.obteto.local

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.databinding.ActivityQrCodeErrorBinding
import com.rallenia.obteto.local.dialog.OffsiteInviteShareDialog
import com.rallenia.obteto.track.LocalTrack
import service.friend.friendRelationManager

class QrCodeErrorActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityQrCodeErrorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityQrCodeErrorBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Runs after setContentView so the bar styling applies to the inflated layout: transparent
        // background with dark status icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        viewBinding.viewTool.apply {
            setLeftIcon(R.mipmap.ic_close_3)
            // Closing the screen only finishes this activity; no result is set.
            setLeftIconOnClick {
                finish()
            }
        }

        viewBinding.tvInvite.setOnClickListener {
            offsiteInviteShare(this)
        }
    }


    /**
     * A new dialog is built on every tap and shown through ctx's supportFragmentManager under the
     * tag "offsiteInviteShare"; the caller passes this activity as ctx.
     */
    private fun offsiteInviteShare(ctx: FragmentActivity) {
        var canReportClose = true

        val builder: OffsiteInviteShareDialog.Companion.Builder = OffsiteInviteShareDialog.Companion.Builder().apply {
            setOnWidgetClickListener(object : OffsiteInviteShareDialog.OnWidgetClickListener {
                override fun onClickCopyLink() {
                    canReportClose = false
                    // Copy link has no platform id of its own, so the fixed id "copy_invite_url"
                    // is used both as the action id and as the platform.
                    reportInvitePanelClickWidgetTrack("copy_invite_url")
                    reportAfTrack("copy_invite_url")
                }

                override fun onClickPlatform(trackId: String) {
                    canReportClose = false
                    // The dialog's trackId is passed unchanged to both trackers, e.g. trackId "x"
                    // gives actionId "x" and platform "x".
                    reportInvitePanelClickWidgetTrack(trackId)
                    reportAfTrack(trackId)
                }
            })

            setOnDismissListener(object : OffsiteInviteShareDialog.OnDismissListener {
                override fun onDismiss() {
                }

            })

            setTitle(getString(R.string.relationship_invitation_sharepopup_title))
        }

        builder.build().show(ctx.supportFragmentManager, "offsiteInviteShare")
    }

    /**
     * Sends "af_share" with two string params, page and platform.
     */
    fun reportAfTrack(platform: String) {
        val params: HashMap<String, String> = HashMap<String, String>().apply {
            put("page", "PageFriendList")
            put("platform", platform)
        }
        LocalTrack.afTrack("af_share", params)
    }

    //引导好友邀请面板点击
    fun reportInvitePanelClickWidgetTrack(actionId: String) {
        // friend_num is the size of the friend list LiveData's current value, or null when that
        // LiveData holds no value yet.
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage("PageFriendList")
                .setCard("invite_panel_card")
                .setActionId(actionId)
                .addParams(
                    "friend_num",
                    friendRelationManager.friendInformationListLiveData.value?.size
                )
                .build()
        )
    }
}
