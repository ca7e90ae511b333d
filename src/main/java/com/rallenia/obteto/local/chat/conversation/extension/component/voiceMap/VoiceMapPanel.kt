/*
 * Builds the chat extension panel of shortcut buttons and turns its clicks into actions: camera,
 * gallery, voice call, friend recommendation, VIP present, gift callback and paper plane. The
 * constructor inflates the layout at once through initView, so the view property can be read as
 * soon as the panel exists. Group conversations get a smaller layout with only album and camera
 * wired; every other type also wires the call, recommend, paper, gift, present and second-line
 * views. onClick dispatches on the clicked view id; the present path chains presentToFriend into
 * skuOwnedStat, which shares one lazily built loading dialog. mExtensionViewModel is resolved from
 * the owner passed in, so this panel shares state with other users of that owner.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.voiceMap

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.RongExtensionUIMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.theme.RongExtensionUIChangeListener
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.local.purse.model.PursePresentParamsBean
import com.rallenia.obteto.local.purse.model.SkuOwnedStatResultBean
import com.rallenia.obteto.local.purse.ui.PresentVipNotSupportDialog
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.getZap

import java.util.HashMap

import org.json.JSONObject

import service.friend.getFriendRelationManager
import service.routePath.openPage
import service.routePath.PaperContent

import utils.AppStateObservable
import utils.MicroUtils
import utils.RecommendFriendDialog
import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * 内置插件面板（带语音功能）
 */
class VoiceMapPanel(private val mActivity: Activity,
                    private val mStoreOwner: ViewModelStoreOwner,
                    mRoot: ViewGroup,
                    private val mConversationType: Conversation.ConversationType, private val mTargetId: String) : View.OnClickListener,
    RongExtensionUIChangeListener {
    /**
     * Assigned in both branches of initView, which runs from init, so the view getter never sees
     * it unset after construction.
     */
    private lateinit var mContainer: View
    /**
     * Stays null for group conversations, where isShowSecondLine then changes nothing.
     */
    private var llySecondLine: LinearLayout? = null
    /**
     * Created on first use, which is the first skuOwnedStat call.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(mActivity)
    }
    private var presentItem: ConstraintLayout? = null
    /**
     * Shown when the first stat entry of a present check does not support sale.
     */
    private val chooseAgainDialog: PresentVipNotSupportDialog by lazy {
        PresentVipNotSupportDialog(mActivity)
    }
    /**
     * Resolved lazily from mStoreOwner, so ViewModelProvider returns the instance scoped to that
     * owner rather than a new one per panel.
     */
    private val mExtensionViewModel: RongExtensionViewModel by lazy {
        ViewModelProvider(mStoreOwner).get(RongExtensionViewModel::class.java)
    }
    /**
     * The group branch of initView assigns only albumItem and cameraItem; the other lateinit views
     * here are assigned only in the non-group branch.
     */
    private lateinit var albumItem: ConstraintLayout
    private lateinit var cameraItem: ConstraintLayout
    private lateinit var callContainer: ConstraintLayout
    private lateinit var recommendItem: ConstraintLayout
    private lateinit var paperItem: LinearLayout
    private lateinit var llGift: LinearLayout
    private var isRecommendBtnClicked = false
    /**
     * Invoked by the llGift click; while null, that click does nothing.
     */
    private var giftBtnClickCallback: (() -> Unit)? = null

    /**
     * Re-read on every access against the application context, so a grant made after the panel was
     * built is seen on the next call click.
     */
    private val hasRecordPermission: Boolean
        get() = ContextCompat.checkSelfPermission(MainApp.getInstance(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs after the property initializers above; the lazy dialogs and view model are still not
     * created at this point.
     */
    init {
        initView(mActivity, mRoot)
    }

    /**
     * 面板的根 View
     */
    val view: View
        get() = mContainer

    private fun initView(context: Context, parent: ViewGroup) {
        // Identity comparison is enough because enum constants are single instances.
        if (mConversationType === Conversation.ConversationType.GROUP) {
            mContainer =
                LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_map_tab_container_group, parent, false)
            albumItem = mContainer.findViewById(R.id.album_item)
            albumItem.setOnClickListener(this)
            cameraItem = mContainer.findViewById(R.id.camera_item)
            cameraItem.setOnClickListener(this)
        } else {
            mContainer =
                LayoutInflater.from(context).inflate(R.layout.rc_ext_voice_map_tab_container_default, parent, false)
            albumItem = mContainer.findViewById(R.id.album_item)
            albumItem.setOnClickListener(this)
            cameraItem = mContainer.findViewById(R.id.camera_item)
            cameraItem.setOnClickListener(this)
            callContainer = mContainer.findViewById(R.id.call_container)
            callContainer.setOnClickListener(this)
            recommendItem = mContainer.findViewById(R.id.recommend_item)
            paperItem = mContainer.findViewById(R.id.layout_paper)
            llGift = mContainer.findViewById(R.id.llGift)
            mContainer.findViewById<TextView>(R.id.present_text).text = "message_chat_more_bondeeplus".getStrRes()
            recommendItem.setOnClickListener(this)
            paperItem.setOnClickListener(this)
            llGift.setOnClickListener(this)
            llySecondLine = mContainer.findViewById(R.id.lly_secondLine)
            presentItem = mContainer.findViewById(R.id.present_item)
            presentItem?.setOnClickListener(this)
            mContainer.findViewById<TextView>(R.id.recommend_text).isSelected = true
            // The callback sets gift visibility when the whitelist answer arrives; until then the
            // gift entry keeps whatever visibility the layout declares.
            UserInfoServiceManager.checkEntranceWhiteList { isInWhiteList ->
                if (isInWhiteList) {
                    llGift.visibility = View.VISIBLE
                } else {
                    llGift.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reports a present click with the target id as friend_id.
     */
    private fun localTrackPresentClickWidget() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("gift_vip_card")
                .addParams("friend_id", mTargetId)
                .build()
        }
    }

    /**
     * Only a current friend can receive a present; otherwise a toast is shown and no request is
     * sent. For a friend, the stat request decides: an empty or null statList ends with only the
     * loading dialog dismissed, a first entry with isSupportSale true opens the present page
     * through ZapTicket, and any other first entry shows chooseAgainDialog. Only index 0 of
     * statList is consulted.
     */
    private fun presentToFriend() {
        if (getFriendRelationManager().getFriend(mTargetId) != null) {
            val bean = PursePresentParamsBean()
            bean.friendId = mTargetId
            val friend = getFriendRelationManager().getFriend(mTargetId)
            val friendName = friend?.nickname
            // A friend with a null nickname is sent with an empty name.
            bean.friendName = friendName ?: ""
            skuOwnedStat(bean.friendId) {
                if (it.statList?.isNotEmpty() == true) {
                    if (it.statList?.get(0)?.isSupportSale == true) {
                        val jo = JSONObject()
                        jo.put("previousPage", "PagePrivateLetterChat")
                        jo.put("pursePresentParams", bean.toJson())
                        ZapTicket("purse_service").withAction("presentVipPage").withServiceParams(jo).ship()
                    } else {
                        chooseAgainDialog.show()
                    }
                }
            }
        } else {
            ToastUtils.show(mActivity.getString("backend_gift_not_friend_cannot_send"))
        }
    }


    /**
     * 显示麦克风授权弹窗
     */
    private fun showPermissionDialog() {
        // The builder is kept so the permission callback can reach its sheetDialog2 and dismiss
        // it.
        val builder = CustomBottomSheetDialog2.Companion.Builder()
        // Built against the current top activity, not mActivity, matching the activity used to
        // show the sheet below.
        val widget = PermissionWidget(AppStateObservable.getTopActivity(), null)
        widget.page = ""
        widget.setData(listOf("recording"))
        // Any permission result closes the sheet; the call is not retried, so the user must tap
        // call again.
        widget.onPermission { _ ->
            builder.sheetDialog2.dismissAllowingStateLoss()
        }
        widget.onSetting {
            var result = false
            if (it != null) {
                result = it.second as Boolean
            }
        }
        builder.setChildView(widget)

        builder.setAutoHeight(true)
        (AppStateObservable.getTopActivity() as FragmentActivity).let {
            builder.show(it.supportFragmentManager, "VoiceMapPanel")
        }
        // Logged each time the permission sheet is shown.
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("mic_permissions")
                .build()
        }
    }

    /**
     * The loading dialog is shown before the request and dismissed in both callbacks; success runs
     * only from onSuccess, while a failure shows the server message as a toast and the caller's
     * flow stops there.
     */
    private fun skuOwnedStat(friendId: String, success: ((result: SkuOwnedStatResultBean) -> Unit)) {
        loadingDialog.show()
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["check_userid"] = friendId
        hashMap["check_type"] = 1
        NetworkManager.getSkuOwnedStat(hashMap, object : BaseObserver<SkuOwnedStatResultBean>() {
            override fun onSuccess(t: SkuOwnedStatResultBean) {
                loadingDialog.dismiss()
                success(t)
            }

            override fun onFailure(errCode: Int, errMsg: String?, message: String?) {
                super.onFailure(errCode, errMsg, message)
                loadingDialog.dismiss()
                ToastUtils.show(message)
            }
        })
    }

    /**
     * Toggles the second row; in group conversations the row was never looked up, so this has no
     * effect.
     */
    fun isShowSecondLine(isShow: Boolean) {
        llySecondLine?.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    /**
     * 选项卡的点击事件
     *
     * @param view
     */
    override fun onClick(view: View?) {
        // A null view yields a null id and falls through to the empty else branch.
        when (view?.id) {
            R.id.camera_item // 单聊照相
            -> {
                // Closes the at-friends panel before leaving for the camera.
                mExtensionViewModel.atFriendsPannelIsShow.value = false
                // 单聊照相
                val mediaService = getZap().of("MediaAbilityService") as IMediaAbilityService?
                if (mediaService != null) {
                    val params = Bundle()
                    // requestId joins the theme model name and the target id, so a theme named A
                    // with target 42 gives A42.
                    params.putString("requestId", mExtensionViewModel.mThemeModel.name + mTargetId)
                    params.putString("from", mExtensionViewModel.previousPage)
                    mediaService.startActivity("im_single_camera", params)
                }

                // Sent even when the media service is not available and no camera opens.
                TypingStatusManager.getInstance().sendTypingStatus(mConversationType, mTargetId, TypingType.PHOTO)
            }

            R.id.call_container -> {
                // Returns early when MicroUtils reports the permission in use, so no call or
                // permission sheet follows.
                if (MicroUtils.checkPermissionInUse()) return
                // Without microphone access the permission sheet is shown instead of starting a
                // call.
                if (hasRecordPermission) {
                    val info = FloatInfo()
                    // Copies the floating window's current state type into the call info.
                    info.floatState =
                        FloatingWindowManager.getInstance(MainApp.getInstance()).currentStateValue.type
                    val friend = getFriendRelationManager().getFriend(mTargetId)
                    if (friend != null) {
                        info.name = friend.nickname
                        info.profile = friend.profile ?: ""

                    } else {
                        // A target that is not a friend is shown by its id with no profile.
                        info.name = mTargetId
                        info.profile = ""
                    }
                    info.page = "ChatTopToolbar"
                    info.peerUid = mTargetId
                    // Marks the page request as starting a call.
                    info.state = VoiceCallAction.START_CALL.actionCode
                    info.fromNativePage = true
                    val jo: JSONObject = JSONObject()
                    jo.put("float_call_info", info)
                    // The whole FloatInfo object is passed under float_call_info to the voice call
                    // page.
                    openPage("voice_call_page", jo)

                    // Logged only when a call page is actually opened, not when the permission
                    // sheet appears.
                    LocalTrack.clickWidget {
                        LocalTrack.Builder()
                            .setPage("PagePrivateLetterChat")
                            .setCard("voice_call_card")
                            .addParams("action_id", "menu_voice_call")
                            .addParams("friend_id", mTargetId)
                            .build()
                    }
                } else {
                    showPermissionDialog()
                }
            }

            R.id.album_item // 聊天图库
            -> {
                mExtensionViewModel.atFriendsPannelIsShow.value = false
                // 图库
                XXPermissions.with(mActivity).permission(
                    listOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ).request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // When never is true the system will not ask again, so the user is sent to
                        // the permission settings screen after the toast.
                        if (never) {
                            ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.custom_capture_grant_permission_manually))
                            XXPermissions.startPermissionActivity(mActivity, permissions)
                        } else {
                            ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.backend_relationship_addfriend_scan_toast_storageaccess))
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant shows the album failure toast and opens nothing.
                        if (all) {
                            val mediaService = getZap().of("MediaAbilityService") as IMediaAbilityService?
                            if (mediaService != null) {
                                val params = Bundle()
                                params.putString("requestId", mExtensionViewModel.mThemeModel.name + mTargetId)
                                params.putInt("key_confirm_mode", 2)
                                mediaService.startActivity("im_gallery", params)
                            }

                            // Like the camera path, the typing status is sent whether or not the
                            // media service was found.
                            TypingStatusManager.getInstance().sendTypingStatus(mConversationType, mTargetId, TypingType.IMAGE)
                        } else {
                            ToastUtils.show(mActivity.getString(com.rallenia.obteto.R.string.relationship_addfriend_qrcode_toast_album_failed))
                        }
                    }
                })


            }

            R.id.recommend_item -> {
                //点击推荐好友
                isRecommendBtnClicked = true
                // Nothing is shown when the current target info is null.
                IMUserManager.instance.getTargetInfo()?.let {
                    val builder = RecommendFriendDialog.Companion.Builder()
                    // A top activity that is not a FragmentActivity leaves the builder's activity
                    // null rather than throwing.
                    builder.activity = AppStateObservable.getTopActivity() as? FragmentActivity
                    builder.page = "PagePrivateLetterChat"
                    builder.targetUserid = it.userId
                    builder.build().show()
                }
            }

            R.id.present_item -> {
                // Status 100 starts the present flow; 200 and 300 each show their own toast; any
                // other value does nothing.
                when (UserInfoServiceManager.getUserStatus()) {
                    100 -> {
                        presentToFriend()
                    }

                    200 -> {
                        ToastUtils.show(R.string.secruity_default_toast_muted.getString())
                    }

                    300 -> {
                        ToastUtils.show(R.string.secruity_default_toast_freezed.getString())
                    }

                    else -> {

                    }
                }
                // Logged for every status, including ones that only show a toast.
                localTrackPresentClickWidget()
            }
            R.id.llGift -> {
                giftBtnClickCallback?.invoke()
            }

            R.id.layout_paper -> {
                //发纸飞机
                val obj = getZap().of("MediaAbilityService") as IMediaAbilityService?

                if (obj != null) {
                    val params = Bundle()
                    params.putInt("from_where", 4)
                    params.putBoolean("has_enter_transition", true)
                    params.putString(
                        "paper_content", PaperContent(
                            "throw",
                            "PagePrivateLetterChat",
                            "",
                            "",
                            "im_conversation",
                            "",
                            UserInfoServiceManager.getUserId(),
                            "",
                            -1L,
                            mTargetId
                        ).toJson()
                    )
                    obj.startActivity("edit_public_picture", params)
                }
            }
            else -> {}
        }
    }

    /**
     * Theme changes do not alter this panel.
     */
    override fun onUIChanged(uiMode: RongExtensionUIMode) {
    }

    /**
     * Replaces any earlier callback; calling it with no argument clears it.
     */
    fun setGiftBtnClickCallback(giftBtnClickCallback: (() -> Unit)? = null) {
        this.giftBtnClickCallback = giftBtnClickCallback
    }

    companion object {
        /**
         * 语音地图面板的高度。
         */
        const val voiceMapPanelHight = 250f
    }
}
