/*
 * Activity that shows and edits three per-friend permission switches (live status sharing, map
 * location and hide my space) for the friend whose "userId" and "userName" arrive as intent
 * extras. onCreate reads the extras, builds the title bar, wires the switch listeners and then
 * calls initData, which asks FriendPermissionViewModel to load and observes its map state LiveData
 * to set the switches. Turning a switch off mostly goes through a SystemDialog confirmation. The
 * save methods send 1 for on and 2 for off to the view model; their success callback sets the
 * switch to the new value and their failure callback sets it back. If userId is null, nothing is
 * loaded or saved, because every view-model call is wrapped in userId?.let.
 */
package com.ralvifen.local.map.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.MaterialButtonType
import com.ralvifen.common.utils.MaterialButtonUtil
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.setBackgroundTintColor
import com.ralvifen.common.utils.setStrokeColor
import com.ralvifen.local.dialog.InviteLiveMapShareDialog
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityFriendPermissionBinding
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendServiceManager
import unnamed.ColorUtils
import unnamed.FriendPermissionViewModel
import unnamed.OnSwitchToggleListener
import unnamed.ServiceCommand
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class FriendPermissionActivity : BaseActivity() {
    private var userId: String? = null
    private var userName: String? = null

    private var ignoreShareToggle: Boolean = false
    private var inviteDialog: InviteLiveMapShareDialog? = null

    /**
     * Lazy, so inflation uses the activity's layoutInflater only when first touched, which is the
     * setContentView call in onCreate.
     */
    private val binding: ActivityFriendPermissionBinding by lazy {
        ActivityFriendPermissionBinding.inflate(layoutInflater)
    }

    private val viewModel: FriendPermissionViewModel by viewModels()

    /**
     * Passed unchanged as the duration argument when map sharing is turned off; nothing in this
     * class assigns it again.
     */
    private var mapDuration = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            init()
        }
        // Read before initTitleBar, initSwitches and initData, since the listeners, tracking and
        // view-model calls all use these values.
        userId = intent.getStringExtra("userId")
        userName = intent.getStringExtra("userName")
        initTitleBar()
        initSwitches()
        initData()
    }

    private fun initData() {
        // The load only starts when a userId was supplied; a non-null value handed back to the
        // callback is shown as a toast.
        userId?.let { userId ->
            viewModel.loadUserName(userId) {
                if (it != null) {
                    ToastUtils.show(it)
                }
            }
        }
        // Each emission overwrites all three switches and the hide-space caption, so server state
        // wins over whatever the user last tapped. The map switch is set even though its row is
        // hidden in initSwitches.
        viewModel.mapStateLiveData().observe(this) {
            if (it != null) {
                binding.swLiveStatus.setCheckedState(it.myUserState)
                binding.swMapLocation.setCheckedState(it.myMapState)
                binding.swHideMySpace.setCheckedState(it.hideSquare)
                binding.hideSpaceBottomText.text = if (it.hideSquare) {
                    resources.getString(R.string.relationship_management_friendsettings_privacy_intro1)
                } else {
                    resources.getString(R.string.show_friend_from_space)
                }
            }
        }

        // This reads the switch before the observer above has delivered any state, so the text
        // reflects the initial switch state, not the loaded value. After that, the observer and
        // saveHideSpace update the text.
        binding.hideSpaceBottomText.text = if (binding.swHideMySpace.isChecked) {
            resources.getString(R.string.relationship_management_friendsettings_privacy_intro1)
        } else {
            resources.getString(R.string.show_friend_from_space)
        }
    }

    private fun initTitleBar() {
        // The back button only finishes the activity; it is fixed to 40dp through maxWidth and,
        // further down, through its layout width and height.
        val backButton = MaterialButtonUtil.INSTANCE.createMaterialButton(this, MaterialButtonType.MIDDLE)

        backButton.maxWidth = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        backButton.setOnClickListener {
            finish()
        }
        binding.toolbar.setLeftButton(backButton)
        binding.toolbar.setBarBackgroundColor(R.color.transparent)
        // Sizing and styling are applied after the button is handed to the toolbar with
        // setLeftButton.
        val params = backButton.layoutParams
        params.width = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        params.height = resources.getDimensionPixelSize(R.dimen.dp_size_40)
        backButton.layoutParams = params
        backButton.setBackgroundTintColor(R.color.white_40)
        backButton.setStrokeColor(R.color.color_gray_super_light)
        backButton.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_size_1)
        backButton.icon = ColorUtils.getDrawable(this, R.mipmap.icon_inner_back_left_gray)
        binding.toolbar.setCenterTitleText(getString(R.string.friends_permission))
    }

    /**
     * Used only from the success path of saveHideSpace, so a failed hide-space change is not
     * logged. It sends the friend as friend_id, while the other two cards send author_id.
     */
    private fun trackHideCardClick(isOpen: Boolean) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withParam("page", "PageFriendPrivilege")
                withParam("card", "hide_card")
                withParam("friend_id", userId)
                withParam("action_id", if (isOpen) "on" else "off")
            }.toJson()
        )
    }

    private fun initSwitches() {
        // The map location row is hidden, but its toggle listener below is still attached.
        binding.llMapLocation.makeGone()
        binding.swLiveStatus.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onSwitchToggle(isOpen: Boolean, button: MaterialSwitchButton) {
                // Turning live status on needs no confirmation: if userName is present it opens
                // PermissionStreamActivity and then saves at once. Turning it off asks first.
                if (isOpen) {
                    ignoreShareToggle = false
                    userName?.let {
                        PermissionStreamActivity.start(this@FriendPermissionActivity, it)
                    }
                    saveUserStatus(isOpen)

                } else {
                    SystemDialog.create(supportFragmentManager)
                        .setTitle(String.format(getString(R.string.unshare_status), userName))
                        .setContent(getString(R.string.map_sharing_canceled_immediately))
                        .setNegative(getString(R.string.relationship_management_popup_notnow))
                        .setPositive(getString(R.string.settings_feedback_submitted_button1))
                        .setRequestCode(1).setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(requestCode: Int) {
                                // isOpen is false here, so this sends 2 to the view model.
                                saveUserStatus(isOpen)
                            }
                        }).setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                // Negative and cancel both put the switch back to on (!isOpen).
                                // Without this it would show off while the server still has
                                // sharing on.
                                button.setCheckedState(!isOpen)
                            }
                        }).setListener(object : OnDialogCancelListener {
                            override fun onCanceled(requestCode: Int) {
                                button.setCheckedState(!isOpen)
                            }
                        }).show(this@FriendPermissionActivity)
                }

                // Logged when the switch is tapped, before any dialog answer, so an "off" event is
                // recorded even when the user then backs out.
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageFriendPrivilege")
                        withParam("card", "share_status_card")
                        withParam("author_id", userId)
                        withParam("action_id", if (isOpen) "on" else "off")
                    }.toJson()
                )
            }
        })

        binding.swMapLocation.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onSwitchToggle(isOpen: Boolean, button: MaterialSwitchButton) {
                if (isOpen) {
                    // Opens the map request page instead of enabling sharing directly
                    userId?.let {
                        userName?.let { it1 ->
                            MapRequestActivity.start(
                                this@FriendPermissionActivity,
                                it,
                                it1,
                                "PageFriendPrivilege"
                            )
                        }
                    }
                    // Reset to off right away, so from this screen the switch only shows on when
                    // later view-model state sets it.
                    button.setCheckedState(false)
                } else {
                    SystemDialog.create(supportFragmentManager)
                        .setTitle(String.format(getString(R.string.cancel_map_sharing), userName))
                        .setNegative(getString(R.string.relationship_management_popup_notnow))
                        .setPositive(getString(R.string.settings_feedback_submitted_button1))
                        .setRequestCode(1).setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(requestCode: Int) {
                                // Always called with isOpen false, so this sends 2 together with
                                // mapDuration.
                                saveMapStatus(isOpen, mapDuration)
                            }
                        }).setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                button.setCheckedState(!isOpen)
                            }
                        }).setListener(object : OnDialogCancelListener {
                            override fun onCanceled(requestCode: Int) {
                                button.setCheckedState(!isOpen)
                            }
                        }).show(this@FriendPermissionActivity)
                }

                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams().apply {
                        withParam("page", "PageFriendPrivilege")
                        withParam("card", "share_location_card")
                        withParam("author_id", userId)
                        withParam("action_id", if (isOpen) "on" else "off")
                    }.toJson()
                )
            }
        })

        binding.swHideMySpace.setOnToggleListener(object : OnSwitchToggleListener {
            override fun onSwitchToggle(isOpen: Boolean, button: MaterialSwitchButton) {
                // Hide my space saves straight away with no dialog. The switch is set again from
                // the result in saveHideSpace.
                saveHideSpace(isOpen)
            }
        })
    }

    /**
     * Sends 1 to hide and 2 to show. On success it updates the switch and caption, clears this
     * friend's cached data and sends a "refreshFriendInfo" command to FriendService. That command
     * carries a one-element userIds array and type 3, and the click is then tracked. On failure
     * the switch goes back to !isOpen and any message is shown.
     */
    private fun saveHideSpace(isOpen: Boolean) {
        userId?.let { userId ->
            viewModel.updateHideSquare(
                userId,
                if (isOpen) 1 else 2,
                {
                    binding.swHideMySpace.setCheckedState(isOpen)
                    binding.hideSpaceBottomText.text = if (isOpen) {
                        resources.getString(R.string.relationship_management_friendsettings_privacy_intro1)
                    } else {
                        resources.getString(R.string.show_friend_from_space)
                    }
                    // The cache entry for this friend is cleared before the refresh command is
                    // sent, and both happen only after the server call has succeeded.
                    friendServiceManager().clearFriendCache(userId)
                    val command = ServiceCommand("FriendService")
                    command.setCommand("refreshFriendInfo")
                    command.setParams(JSONObject().also { object1 ->
                        object1.put("userIds", JSONArray().put(userId))
                        object1.put("type", 3)
                    })
                    command.send()
                    trackHideCardClick(isOpen)
                },
                {
                    binding.swHideMySpace.setCheckedState(!isOpen)
                    if (it != null) {
                        ToastUtils.show(it)
                    }
                })
        }
    }

    /**
     * The duration is sent together with the 1/2 flag. inviteDialog is dismissed after success and
     * after failure, and the safe call makes that a no-op when no dialog is held.
     */
    private fun saveMapStatus(isOpen: Boolean, duration: Int) {
        userId?.let {
            viewModel.updateMapStatus(
                it,
                if (isOpen) 1 else 2,
                duration,
                {
                    binding.swMapLocation.setCheckedState(isOpen)
                    inviteDialog?.dismiss()
                },
                {
                    binding.swMapLocation.setCheckedState(!isOpen)
                    if (it != null) {
                        ToastUtils.show(it)
                    }
                    inviteDialog?.dismiss()
                })
        }
    }

    /**
     * Same success/revert pattern as the other save methods, but no tracking, cache clearing or
     * refresh command follows.
     */
    private fun saveUserStatus(isOpen: Boolean) {
        userId?.let {
            viewModel.updateUserStatus(
                it,
                if (isOpen) 1 else 2, {
                    binding.swLiveStatus.setCheckedState(isOpen)
                },
                {
                    binding.swLiveStatus.setCheckedState(!isOpen)
                    if (it != null) {
                        ToastUtils.show(it)
                    }
                })
        }
    }

    companion object {}
}
