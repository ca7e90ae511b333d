/*
 * Shows a page with a close icon and an invite button. The close icon finishes the activity, and
 * the invite button opens an invite-share dialog. When the user picks a share target in that
 * dialog, its trackId is logged twice. One log is a widget click on the friend-list invite panel
 * card, with the current friend count. The other is an AppsFlyer "af_share" event that uses the
 * same id as its platform.
 */
package com.ralvifen.local

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.dialog.OffsiteInviteShareDialog
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityQrCodeErrorBinding
import service.friend.friendRelationManager
import com.gyf.immersionbar.ImmersionBar

class QrCodeErrorActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityQrCodeErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupListeners runs, because every listener is
        // attached through it.
        viewBinding = ActivityQrCodeErrorBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setupStatusBar()
        setupListeners()
    }

    private fun setupStatusBar() {
        // The status bar is made transparent with dark icons; the setters only take effect when
        // init() is called, so init() comes last.
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
    }

    private fun setupListeners() {
        viewBinding.apply {
            titleBar.setLeftIcon(R.mipmap.ic_close_3)
                .setLeftIconOnClick { finish() }
            
            inviteButton.setOnClickListener {
                showInviteShareDialog(this@QrCodeErrorActivity)
            }
        }
    }

    private fun showInviteShareDialog(activity: FragmentActivity) {
        var isFirstTime = true

        OffsiteInviteShareDialog.Companion.Builder().apply {
            // Only a share pick triggers logging; closing the dialog without picking logs nothing.
            withWidgetClickListener(object : OffsiteInviteShareDialog.WidgetClickListener {
                override fun onShareSelected(trackId: String) {
                    isFirstTime = false
                    trackInvitePanelCard(trackId)
                    trackSharePlatform(trackId)
                }
            })
            withDismissListener(object : OffsiteInviteShareDialog.DismissListener {
                override fun onDismiss() {

                }
            })
            withTitle(getString(R.string.relationship_invitation_sharepopup_title))
        }
            .build()
            .show(activity.supportFragmentManager, "offsiteInviteShare")
    }

    private fun trackSharePlatform(platform: String) {
        val value = hashMapOf(
            "page" to "PageFriendList",
            "platform" to platform
        )
        LocalTrack.logAppsFlyerEvent("af_share", value)
    }

    private fun trackInvitePanelCard(actionId: String) {
        // This is null when the friend list holds no value yet, and the null is passed on as
        // friend_num unchanged.
        val friendNum = friendRelationManager().friendListData().value()?.size
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withPage("PageFriendList")
                withCard("invite_panel_card")
                withActionId(actionId)
                withParam("friend_num", friendNum)
            }.toJson()
        )
    }
}
