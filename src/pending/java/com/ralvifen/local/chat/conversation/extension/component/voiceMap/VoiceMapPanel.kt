/*
 * Builds the attachment panel shown under a chat input, inflating a group or a one-to-one layout
 * and routing taps on its tiles to camera, gallery, recommend-friend, paper-editor and gift flows.
 * The constructor inflates the view at once, so mContainer is ready to attach as soon as the
 * object exists. Every tap goes through onClick, which, for camera and album, first hides the
 * at-friends list in the shared extension view model and then hands off to a media service looked
 * up by name or to a permission request. The gift path checks account status, then friend
 * relation, then a network SKU check, before sending a command to the purse service, with a lazily
 * created loading dialog covering the request.
 */
package com.ralvifen.local.chat.conversation.extension.component.voiceMap

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.chat.RongExtensionUIMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.toJson
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtensionViewModel
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.purse.model.PursePresentParamsBean
import com.ralvifen.local.purse.model.SkuOwnedStatResultBean
import com.ralvifen.track.LocalTrack

import io.rong.imlib.model.Conversation

import java.util.HashMap

import org.json.JSONObject

import service.friend.friendRelationManager
import service.routePath.PaperContent

import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.ChooseAgainDialog
import unnamed.HttpClient
import unnamed.MediaAbilityService
import unnamed.PermissionResultCallback
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.SettingsLauncher
import unnamed.ToastUtils
import unnamed.UiModeChangeListener
import unnamed.ViewModelHost
import unnamed.ViewModelResolver

import utils.AppStateObservable
import utils.RecommendFriendDialog
import utils.UserInfoServiceManager

/**
 * mActivity serves inflation, dialogs, strings and permission requests; mStoreOwner only supplies
 * the extension view model; mRoot is only the inflation parent, since the view is inflated with
 * attachToRoot false.
 */
class VoiceMapPanel(
    private val mActivity: Activity,
    private val mStoreOwner: ViewModelHost,
    mRoot: ViewGroup,
    private val mConversationType: Conversation.ConversationType,
    private val mTargetId: String
) : View.OnClickListener, UiModeChangeListener {
    /**
     * Both dialogs are built on first use, so a panel whose gift tile is never tapped never
     * creates them.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(mActivity) }
    private val chooseAgainDialog: ChooseAgainDialog by lazy { ChooseAgainDialog(mActivity) }
    /**
     * Resolved from mStoreOwner on first access; camera and album taps write atFriendsVisibleLive
     * and read themeMode and stateText from it.
     */
    private val mExtensionViewModel: RongExtensionViewModel by lazy {
        ViewModelResolver(mStoreOwner).resolve(RongExtensionViewModel::class.java)
    }

    /**
     * Readable from outside but assigned only in initView, which runs from init, so it is set
     * before any caller can see the object.
     */
    lateinit var mContainer: View
        private set
    private lateinit var albumItem: ConstraintLayout
    private lateinit var cameraItem: ConstraintLayout
    /**
     * recommendItem and paperItem are assigned only for non-group conversations, so reading them
     * in a group panel would throw UninitializedPropertyAccessException.
     */
    private lateinit var recommendItem: ConstraintLayout
    private lateinit var paperItem: LinearLayout
    /**
     * Nullable because the group layout never looks these up, leaving them null there.
     */
    private var secondLine: LinearLayout? = null
    private var presentItem: ConstraintLayout? = null

    init {
        initView(mActivity, mRoot)
    }

    private fun initView(context: Context, parent: ViewGroup) {
        // Group conversations get a layout with only album and camera tiles; every other type also
        // wires recommend, paper and gift tiles.
        if (mConversationType == Conversation.ConversationType.GROUP) {
            mContainer = LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_map_tab_container_group, parent, false)
            albumItem = mContainer.findViewById(R.id.album_item)
            albumItem.setOnClickListener(this)
            cameraItem = mContainer.findViewById(R.id.camera_item)
            cameraItem.setOnClickListener(this)
        } else {
            mContainer = LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_map_tab_container_default, parent, false)
            albumItem = mContainer.findViewById(R.id.album_item)
            albumItem.setOnClickListener(this)
            cameraItem = mContainer.findViewById(R.id.camera_item)
            cameraItem.setOnClickListener(this)
            recommendItem = mContainer.findViewById(R.id.recommend_item)
            paperItem = mContainer.findViewById(R.id.layout_paper)
            recommendItem.setOnClickListener(this)
            paperItem.setOnClickListener(this)
            secondLine = mContainer.findViewById(R.id.lly_secondLine)
            presentItem = mContainer.findViewById(R.id.present_item)
            presentItem?.setOnClickListener(this)
            mContainer.findViewById<TextView>(R.id.recommend_text).isSelected = true
        }
    }

    /**
     * Has no effect in group conversations, where secondLine stays null.
     */
    fun setSecondLineVisible(visible: Boolean) {
        secondLine?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Builds the event lazily inside the async call and tags it with the chat partner's id.
     */
    private fun localTrackPresentClickWidget() {
        LocalTrack.PageParams.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                page("PagePrivateLetterChat")
                widget("gift_vip_card")
                param("friend_id", mTargetId)
            }.build()
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here falls through with no action.
        when (v?.id) {
            R.id.camera_item -> {
                mExtensionViewModel.atFriendsVisibleLive.update(false)
                // The service is looked up on every tap; if it is missing, nothing opens but the
                // typing status below is still sent.
                val mediaService = ServiceLocator.instance().getService("MediaAbilityService") as MediaAbilityService?
                mediaService?.let {
                    val bundle = Bundle().apply {
                        // The request id joins the theme mode name and the target id, so a mode
                        // named DARK with target 42 gives DARK42.
                        putString("requestId", mExtensionViewModel.themeMode.name + mTargetId)
                        putString("from", mExtensionViewModel.stateText)
                    }
                    it.navigate("im_single_camera", bundle)
                }
                TypingStatusManager.getInstance().sendTypingStatus(mConversationType, mTargetId, TypingType.PHOTO)
            }
            R.id.album_item -> {
                mExtensionViewModel.atFriendsVisibleLive.update(false)
                SettingsLauncher.with(mActivity).apply {
                    setPermissions(listOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ))
                    request(object : PermissionResultCallback {
                        // With doNotAskAgain the system dialog can no longer appear, so the user
                        // is sent to the settings screen; otherwise only a storage-access toast is
                        // shown.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.custom_capture_grant_permission_manually))
                                SettingsLauncher.openSettings(mActivity, permissions)
                            } else {
                                ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.backend_relationship_addfriend_scan_toast_storageaccess))
                            }
                        }

                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // A partial grant counts as failure here and shows the album-failed
                            // toast instead of opening the gallery.
                            if (allGranted) {
                                val mediaService = ServiceLocator.instance().getService("MediaAbilityService") as MediaAbilityService?
                                mediaService?.let {
                                    val bundle = Bundle().apply {
                                        putString("requestId", mExtensionViewModel.themeMode.name + mTargetId)
                                        putInt("key_confirm_mode", 2)
                                    }
                                    it.navigate("im_gallery", bundle)
                                }
                                // Sent only when all permissions were granted, unlike the camera
                                // branch, which sends its status unconditionally.
                                TypingStatusManager.getInstance().sendTypingStatus(mConversationType, mTargetId, TypingType.IMAGE)
                            } else {
                                ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.relationship_addfriend_qrcode_toast_album_failed))
                            }
                        }
                    })
                }
            }
            R.id.recommend_item -> {
                // Does nothing when no target user is loaded; the activity may be null if the top
                // activity is not a FragmentActivity, and is passed through as is.
                val friendInfo = IMUserManager.instanceLazy.targetUserInfo
                if (friendInfo != null) {
                    val builder = RecommendFriendDialog.Companion.Builder()
                    val activity = AppStateObservable.topActivity() as? FragmentActivity
                    builder.activity(activity)
                    builder.fromPage("PagePrivateLetterChat")
                    builder.userId(friendInfo.userId)
                    builder.build().show()
                }
            }
            R.id.layout_paper -> {
                val mediaService = ServiceLocator.instance().getService("MediaAbilityService") as MediaAbilityService?
                mediaService?.let {
                    val bundle = Bundle().apply {
                        putInt("from_where", 4)
                        putBoolean("has_enter_transition", true)
                        // PaperContent takes positional arguments, here including the current user
                        // name and mTargetId, and is passed serialized as a JSON string.
                        putString("paper_content", PaperContent("throw", "PagePrivateLetterChat", "", "", "im_conversation", "", UserInfoServiceManager.currentUserName(), "", -1L, mTargetId).toJson())
                    }
                    it.navigate("edit_public_picture", bundle)
                }
            }

            R.id.present_item -> {
                // Only status 100 continues to presentToFriend; 200 and 300 each show their own
                // toast, and any other value does nothing.
                when (UserInfoServiceManager.accountStatus()) {
                    100 -> presentToFriend()
                    200 -> ToastUtils.show(ResourceUtil.getString(R.string.secruity_default_toast_muted))
                    300 -> ToastUtils.show(ResourceUtil.getString(R.string.secruity_default_toast_freezed))
                }
                // Runs after the status check whatever its outcome, so every tap on the gift tile
                // is tracked.
                localTrackPresentClickWidget()
            }
        }
    }

    /**
     * The friend check is local and synchronous; the network check runs only for friends, and its
     * result decides between opening the purse page and showing the choose-again dialog.
     */
    private fun presentToFriend() {
        val friendInfo = friendRelationManager().getFriendInfo(mTargetId)
        if (friendInfo != null) {
            val pursePresentBean = PursePresentParamsBean()
            pursePresentBean.friendId = mTargetId
            pursePresentBean.friendName = friendRelationManager().getFriendInfo(mTargetId)?.nickname ?: ""
            // The callback runs only on a successful response; a null or empty statList ends the
            // flow silently, and only the first entry's isSupportSale is consulted.
            checkSkuOwned(pursePresentBean.friendId) { result ->
                val statList = result.statList
                if (!statList.isNullOrEmpty()) {
                    if (statList[0].isSupportSale) {
                        val json = JSONObject()
                        json.put("previousPage", "PagePrivateLetterChat")
                        json.put("pursePresentParams", pursePresentBean.toJson())
                        // Sends the previous page name and the serialized present params to the
                        // purse service's presentVipPage path.
                        val transfer = AudioCommand("purse_service")
                        transfer.setPath("presentVipPage")
                        transfer.setParams(json)
                        transfer.execute()
                    } else {
                        chooseAgainDialog.show()
                    }
                }
            }
        } else ToastUtils.show(mActivity.getString("backend_gift_not_friend_cannot_send"))
    }

    /**
     * The loading dialog is shown before the request and dismissed in both callbacks, so it cannot
     * stay up after a response; onResult is invoked only on success.
     */
    private fun checkSkuOwned(userid: String, onResult: (SkuOwnedStatResultBean) -> Unit) {
        loadingDialog.show()
        val requestBody = HashMap<String, Any>()
        requestBody["check_userid"] = userid
        // The checked user id and type travel in a map body; userid here is always the chat target
        // id passed from presentToFriend.
        requestBody["check_type"] = 1
        HttpClient.checkSkuOwnedStat(requestBody, object : ApiCallback<SkuOwnedStatResultBean>() {
            override fun onSuccess(result: SkuOwnedStatResultBean) {
                loadingDialog.dismiss()
                onResult(result)
            }

            override fun onFailure(code: Int, desc: String?, message: String?) {
                // Calls the base handler first, then dismisses the dialog and shows the server
                // message as a toast.
                super.onFailure(code, desc, message)
                loadingDialog.dismiss()
                ToastUtils.show(message)
            }
        })
    }

    override fun onUiModeChanged(uiMode: RongExtensionUIMode) {
    }
}
