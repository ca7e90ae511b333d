/*
 * Shows a page after registration that offers either to add friends or to skip for now. On open it
 * sends a FriendService "refreshFriendInfo" command for the current user. Tapping the add-friend
 * card logs a click and opens an intro dialog. Agreeing there requests a permission and, once it
 * is granted, opens AddFriendsActivity with isFromRegisterPage set; refusing opens
 * MainNewActivity. Tapping the later card opens MainNewActivity with a page_source extra, and
 * every tap and dialog choice is logged under the page name PageContactNew.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.InviteAndAddFriendsBinding
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.IPermision
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName
import utils.UserInfoServiceManager

@PageName(pageName = "PageContactNew")
class RelationshipAddressGuidanceActivity : BaseActivity() {
    lateinit var binding: InviteAndAddFriendsBinding

    /**
     * Back sends the whole task to the background instead of finishing this activity, so the
     * activity stays on the stack.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteAndAddFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()
        // This registers the same page name with ClickTrackView that the @PageName annotation and
        // every log call in this class use.
        ClickTrackView.bindPage(this, "PageContactNew")
        initViews()
        updateFriendInfo()
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }
    }

    private fun trackLaterCard() {
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageContactNew")
                withParam("card", "later_card")
            }.toJson()
        )
    }

    private fun requestContactPermission() {
        // Only the granted callback does anything; denial and the settings and hint dialog
        // callbacks are empty, so the user stays on this page.
        IPermision.requestPermission(this, object : IPermissionResultCallback {
            override fun permissionDenied(denied: Boolean) {}
            override fun settingDialogCallback(settingDialog: Boolean, confirm: Boolean) {}
            override fun hintDialogCallback(hintDialog: Boolean, confirm: Boolean) {}

            override fun permissionGranted() {
                val intent = Intent(BaseContext.getContext(), AddFriendsActivity::class.java).apply {
                    putExtra("isFromRegisterPage", true)
                }
                startActivity(intent)
            }
        })
    }

    private fun showRegisterIntroDialog() {
        SystemDialog.create(supportFragmentManager)
            .setTitle(getString(R.string.signinup_register_introducepage_toast_title))
            .setContent(getString(R.string.signinup_register_introducepage_toast_content))
            .setPositive(getString(R.string.signinup_register_introducepage_toast_continue))
            .showCancelView(false)
            .setNegative(getString(R.string.signinup_register_introducepage_toast_refuse))
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                // The permission request starts before the agree click is logged, so the log is
                // written whether or not the permission is later granted.
                override fun onPositiveButtonClicked(code: Int) {
                    //授权
                    requestContactPermission()
                    LocalTrack.clickDialog(
                        LocalTrack.PageParams().apply {
                            withParam("page", "PageContactNew")
                            withParam("card", "contact_list_card")
                            withParam("action_id", "agree")
                        }.toJson()
                    )
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(code: Int) {
                    // Refusing goes straight to the main page without finishing this activity, so
                    // this page remains beneath it in the stack.
                    val intent = Intent(BaseContext.getContext(), MainNewActivity::class.java)
                    startActivity(intent)
                    LocalTrack.clickDialog(
                        LocalTrack.PageParams().apply {
                            withParam("page", "PageContactNew")
                            withParam("card", "contact_list_card")
                            withParam("action_id", "disagree")
                        }.toJson()
                    )

                }
            })
            .show(this)
    }

    private fun updateFriendInfo() {
        // This asks FriendService to refresh friend info for a one-element list holding only the
        // current user id, with type 3. The command is sent and no reply is handled here.
        AudioCommand("FriendService").run {
            method("refreshFriendInfo")
            params(
                JSONObject().apply {
                    put("userIds", JSONArray().put(UserInfoServiceManager.currentUserId()))
                    put("type", 3)
                }
            )
            send()
        }
    }

    private fun initViews() {
        binding.apply {
            addFriendCard.setOnClickListener {
                trackAddFriendCard()
                showRegisterIntroDialog()
            }
            laterCard.setOnClickListener {
                trackLaterCard()
                // Unlike the dialog's refuse path, this intent carries page_source=PageContactNew.
                val intent = Intent(this@RelationshipAddressGuidanceActivity, MainNewActivity::class.java)
                intent.putExtra("page_source", "PageContactNew")
                startActivity(intent)
            }
        }

        // Handle text visibility
        bindingTextIntroduce()
    }

    /**
     * Each of the three optional intro lines is hidden when its string resource is empty or only
     * whitespace. Lines with text keep their layout visibility, since this code never sets a view
     * to visible.
     */
    private fun bindingTextIntroduce() {
        getString(R.string.signinup_register_introducepage_center_content2).apply {
            if (trim().isEmpty()) binding.text2.visibility = View.GONE
        }

        getString(R.string.signinup_register_introducepage_center_content4).apply {
            if (trim().isEmpty()) binding.text4.visibility = View.GONE
        }

        getString(R.string.signinup_register_introducepage_center_content6).apply {
            if (trim().isEmpty()) binding.text6.visibility = View.GONE
        }
    }

    private fun trackAddFriendCard() {
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageContactNew")
                withParam("card", "add_friend_card")
            }.toJson()
        )
    }
}
