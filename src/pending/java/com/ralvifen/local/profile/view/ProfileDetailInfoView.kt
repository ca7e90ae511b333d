/*
 * Shows a user's profile header inside a LinearLayout: the name or remark, ID, bio, circular
 * avatar, relation counts, VIP state, relationship tag, and a panel for deleted or disabled
 * accounts. Data arrives through bindUserId, bindUserInfo and setProfileModel. These store the id,
 * UserInfo and ProfileModel in fields, then redraw through refreshProfileUi and its helpers.
 * Self-versus-other decisions compare the stored id with the logged-in id. The view registers on
 * the event bus when it is constructed and stays registered until unregisterEventBus, updating the
 * remark name or own avatar from bus messages. Clicks go through one tracking listener into
 * onClick or through per-count handlers, and the tracking helpers read popWindow and the host
 * relation to fill analytics parameters.
 */
package com.ralvifen.local.profile.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.common.utils.ClipboardHelper
import com.ralvifen.common.utils.formatBy1000WithLimit
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.activity.MapActivity
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.relation.RelationTabListActivity
import com.ralvifen.local.service.friend.bean.ModifyFriendBean
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileDetailInfoBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.friend.getFriendRelationManager

import unnamed.AudioCommand
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DensityUtil3
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.PageLifecycleListener
import unnamed.PageRouter2
import unnamed.ResourceUtil
import unnamed.ToastUtils
import unnamed.VipIconSpan

import utils.UserInfoServiceManager

/**
 * Each constructor inflates its layout into this view itself, so the inflated root is child 0 and
 * the view binding is created from that child.
 */
class ProfileDetailInfoView : LinearLayout {

    /**
     * Set only through setProfileModel. Several methods guard it with isInitialized, but
     * profileTrackPageName and the ll_track click read it directly. Those need setProfileModel to
     * have run first, because reading an uninitialized lateinit property throws.
     */
    private lateinit var profileModel: ProfileModel

    /**
     * Applies the block status using whatever userInfo was bound earlier, so calling this before
     * bindUserInfo passes a null status. It then copies the note name so updateNickName can prefer
     * it over the nickname, and redraws everything through refreshProfileUi.
     */
    fun setProfileModel(profileModel: ProfileModel) {
        this.profileModel = profileModel
        abnormalAccountView.applyBlockStatus(userInfo?.userStatus ,profileModel.blockRelation)
        noteName = profileModel.noteName
        refreshProfileUi()
    }

    private lateinit var binding: ActivityProfileDetailInfoBinding
    /**
     * Host page callbacks. When this is null, getPage falls back to PageProfileHost,
     * isFriendProfile returns false, and the tracking helpers leave out friend_id and
     * previous_page.
     */
    private var profileDetailRelation : PageLifecycleListener? = null
    /**
     * Remark name for the viewed user. A non-empty value replaces the nickname in the title on
     * other users' profiles, while the real nickname moves to the userNickName line below it.
     */
    var noteName: String? = null
    /**
     * True when the view is shown as a popup. pageType turns it into popup or full, and
     * previous_page is only tracked while it is true.
     */
    private var popWindow: Boolean = false
    /**
     * Empty until bindUserId or bindUserInfo sets it. isSelfProfile compares it with the logged-in
     * id, so the self checks only mean something after one of those calls.
     */
    private var currentUserId: String = ""
    private var nickNameView: TextView? = null
    private var briefDescribeView: TextView? = null

    private lateinit var abnormalAccountView: AbnormalAccountView
    private var userInfo: UserInfo? = null
    private var bffIconView: AppCompatImageView? = null
    /**
     * Last bitmap delivered by Glide. The avatar getter crops it into a circle, and it stays null
     * until a load succeeds.
     */
    private var avatarBitmap: Bitmap? = null
    private var vipContainer: View? = null
    private var userIdView: TextView? = null
    private var qrCodeView: AppCompatImageView? = null

    /**
     * initView must run before initListeners, because the listeners attach to views reached
     * through the binding that initView creates.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_profile_detail_info, this)
        initView()
        initListeners()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_profile_detail_info, this)
        initView()
        initListeners()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_profile_detail_info, this)
        initView()
        initListeners()
    }

    fun setPopWindow(popWindow: Boolean) {
        this.popWindow = popWindow
    }

    fun setProfileDetailRelationImpl(profileDetailRelation: PageLifecycleListener) {
        this.profileDetailRelation = profileDetailRelation
    }

    /**
     * Binds to child 0, which is the root that inflate attached, and registers this view on the
     * bus. The registration lasts until unregisterEventBus is called, so whoever owns the view
     * must call that when discarding it.
     */
    private fun initView() {
        binding = ActivityProfileDetailInfoBinding.bind(getChildAt(0))
        EventBusManager.getInstance().register(this)
        abnormalAccountView = findViewById(R.id.abnormal_account_view)
        bffIconView = findViewById(R.id.iv_bff_icon)
        nickNameView = findViewById(R.id.nickName)
        userIdView = findViewById(R.id.userId)
        briefDescribeView = findViewById(R.id.introduction)
        qrCodeView = findViewById(R.id.iv_rc_code)
        vipContainer = findViewById(R.id.vipContainer)
    }

    /**
     * Most widgets share clickListener, which records the click and then dispatches on view id in
     * onClick. The three count blocks get their own lambdas and bypass ClickTracker. The
     * edit_profile lookup uses a safe call, so a layout without that id is tolerated.
     */
    private fun initListeners() {
        binding.llVibration.setOnClickListener(clickListener)
        binding.llAnswer.setOnClickListener(clickListener)
        binding.ibAdd.setOnClickListener(clickListener)
        binding.qrCode.setOnClickListener(clickListener)
        binding.llTrack.setOnClickListener(clickListener)
        vipContainer?.setOnClickListener(clickListener)
        userIdView?.setOnClickListener(clickListener)
        findViewById<View>(R.id.edit_profile)?.setOnClickListener(clickListener)

        binding.llFollowCount.setOnClickListener { v ->
            onFollowCountClick(v)
        }
        binding.llMutualCount.setOnClickListener { v ->
            onMutualCountClick(v)
        }
        binding.llBonFriend.setOnClickListener { v ->
            onFollowedCountClick(v)
        }
    }

    /**
     * Page name for the count and map tracking events. It is derived from the ids and the follow
     * state, unlike getPage, which asks profileDetailRelation. For example, a viewed id that
     * differs from the logged-in id with isFollowingStatus false gives PageProfileStranger.
     */
    private val profileTrackPageName: String
        get() =
            if (currentUserId == UserInfoServiceManager.getUserId()) "PageProfileHost"
            else if (profileModel.isFollowingStatus) "PageProfileFriend"
            else "PageProfileStranger"

    /**
     * For the own profile, fills the name, ID and bio straight from UserInfoServiceManager rather
     * than from a bound UserInfo. For others it hides both QR views and the bon-friend count, and
     * uses the long track background.
     */
    fun bindUserId(userId: String) {
        currentUserId = userId

        if (isSelfProfile()) {
            // 1. 设置自己的信息
            nickNameView?.text = UserInfoServiceManager.getNickName()
            userIdView?.let {
                it.text = String.format(
                    ResourceUtil.getString(R.string.userinfo_id),
                    UserInfoServiceManager.getUserIdString()
                )
            }
            val briefDescribe = UserInfoServiceManager.getBriefDescribe()
            // A blank bio hides the view entirely instead of leaving an empty line.
            if(briefDescribe.isBlank()){
                briefDescribeView?.visibility = GONE
            }else{
                briefDescribeView?.visibility = VISIBLE
                briefDescribeView?.text  = briefDescribe
            }

            // 2. 显示自己的特有UI
            qrCodeView?.visibility = VISIBLE
            // The feature callback decides two things together. The track row uses the normal
            // background only when the VIP card is shown, and the long background otherwise.
            UserInfoServiceManager.checkFeatureSupport{
                if (it){
                    vipContainer?.visibility = VISIBLE
                    binding.llTrack.setBackgroundResource(R.drawable.icon_profile_track_normal)
                }else{
                    vipContainer?.visibility = GONE
                    binding.llTrack.setBackgroundResource(R.drawable.icon_profile_track_long)
                }
            }
            binding.llBonFriend.makeVisible()
        } else {
            // 隐藏自己的特有UI
            qrCodeView?.visibility = GONE
            binding.qrCode.visibility = GONE
            binding.llTrack.setBackgroundResource(R.drawable.icon_profile_track_long)
            binding.llBonFriend.makeGone()
        }
    }

    /**
     * Records every click through ClickTracker before dispatching, so each branch in onClick also
     * gets this generic record in addition to its own LocalTrack event.
     */
    private val clickListener = OnClickListener { view ->
        ClickTracker.track(view)
        onClick(view)
    }

    /**
     * Views whose ids match no branch here do nothing beyond the ClickTracker call made by
     * clickListener.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            // The QR page always receives PageProfileHost as its previous page. bindUserId makes
            // this QR view visible only on the own profile.
            R.id.iv_rc_code -> {
                if (context != null) {
                    val params = HashMap<String, String>()
                    params["previous_page"] = "PageProfileHost"
                    PageRouter2.open(context, "myQrCode_page", params)
                }
                trackWidgetClick("qr_code_card")
            }

            R.id.userId ->{
                // Copies the ID from the bound UserInfo, not from the displayed text. With no
                // userInfo or a null clothoId, nothing is copied, toasted or tracked.
                userInfo?.clothoId?.let { clothoId ->
                    ClipboardHelper.setPrimaryClip(context, clothoId)
                    ToastUtils.showToast(context.getString(R.string.message_chat_chat_toast_copied))
                    trackIdClick("individual_id_card", clothoId)
                }
            }

            R.id.edit_profile -> {
                //编辑个人信息
                PageRouter2.open(context, "personal_info_edit_page")
            }
            R.id.ll_track -> {
                //地图
                val isFriend = profileModel.isFollowingStatus
                MapActivity.startMap(currentUserId, !isFriend)
                LocalTrack.clickWidgetBuilder {
                    put("page", profileTrackPageName)
                    put("card", "bon_map_card")
                    put("friend_id", currentUserId)
                    put("page_type", pageType)
                }
            }
            // Opens the VIP page, then tracks the click with the page from getPage. previous_page
            // is added only in popup mode with a host relation set.
            R.id.vipContainer -> {
                jumpToVipPage()
                val pageParams: LocalTrack.PageParams = LocalTrack.PageParams()
                pageParams.withParam("page", getPage())
                pageParams.withParam("card", "obteto+_card")
                pageParams.withParam("user_is_vip", UserInfoServiceManager.isVip())
                pageParams.withParam("page_type", pageType)
                if (profileDetailRelation != null) {
                    if (popWindow) {
                        pageParams.withParam(
                            "previous_page",
                            profileDetailRelation!!.previousPageName()
                        )
                    }
                }
                // The params are built synchronously; only the toJson conversion is handed to the
                // async tracker lambda.
                LocalTrack.clickWidgetAsync {
                    pageParams.toJson()
                }
            }
        }
    }

    /**
     * The feature check answers through a callback. When supported, it sends a purse_service
     * command carrying the previous page, choosing openVipCenterPage when getVipType is above zero
     * and vip_purchase_page otherwise; for example, type 0 opens the purchase page. When
     * unsupported, it shows a toast and sends nothing.
     */
    private fun jumpToVipPage() {
        UserInfoServiceManager.checkFeatureSupport {
            if (it) {
                val jsonObject = JSONObject()
                jsonObject.put(
                    "previousPage",
                    if (isSelfProfile()) "PageProfileHost"
                    else if (isFriendProfile()) "PageProfileFriend"
                    else "PageProfileStranger"
                )
                if (UserInfoServiceManager.getVipType() > 0) {
                    val commend = AudioCommand("purse_service")
                    commend.action = "openVipCenterPage"
                    commend.params = jsonObject
                    commend.send()
                } else {
                    val commend = AudioCommand("purse_service")
                    commend.action = "vip_purchase_page"
                    commend.params = jsonObject
                    commend.send()
                }
            } else {
                ToastUtils.showToast(ResourceUtil.getString(R.string.bondeeplus_click_icon_area_not_supported))
            }
        }
    }

    /**
     * Runs on the main thread for every bus event and handles two names; all others are ignored.
     * The remark branch expects data to be a JSONObject, and the modify branch expects a JSON
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    @SuppressLint("CutPasteId", "SetTextI18n")
    fun onXBaseEvent(event: EventMessage?) {
        if (event?.name.equals("RemarkNicknameNotification")) {
            val data = event?.data as JSONObject
            val userid = data.optString("userid")
            val nickname = data.optString("nickname")
            // Applies only when the remark is for the user bound by bindUserInfo. optString always
            // yields a non-null string, so a null bound userid never matches.
            if (userInfo?.userid.equals(userid)) {
                noteName = nickname
                // An empty remark restores the plain nickname and hides the secondary line. A
                // non-empty remark becomes the title, and on others' profiles the real nickname
                // appears below it with its prefix.
                if (nickname == null || nickname.isEmpty()) {
                    findViewById<TextView>(R.id.nickName).text = userInfo?.nickname ?: ""
                    findViewById<TextView>(R.id.userNickName).visibility = GONE
                } else {
                    findViewById<TextView>(R.id.nickName).text = nickname
                    if (!isSelfProfile()) {
                        findViewById<TextView>(R.id.userNickName).text =
                            ResourceUtil.getString(R.string.mine_profile_otherprofile_center_name) + (userInfo?.nickname
                                ?: "")
                        findViewById<TextView>(R.id.userNickName).visibility = VISIBLE
                    }
                }

            }
        } else if (event?.name.equals("FriendService.modifyFriend")) {
            // Data that is not a string ends the handler silently.
            val messageInfo: String = event?.data as? String ?: return
            val bean = GsonUtils.getGson().fromJson(messageInfo, ModifyFriendBean::class.java)
            val infos = bean.infos ?: return
            for (item in infos) {
                // Only entries with isMe equal to 1 count, and the first such entry decides. If it
                // has no userInfo or an empty avatar, the handler returns without checking later
                // entries.
                if (item.isMe == 1) {
                    val userinfo = item.userInfo ?: return
                    val avatar: String? = userinfo.avatar
                    if (avatar == null || TextUtils.isEmpty(avatar)) return
                    // The avatar image is reloaded only when this view shows the own profile. The
                    // model's profile URL is updated either way, provided profileModel has been
                    // set.
                    if (isSelfProfile()) {
                        Glide.with(context).asBitmap().load(avatar)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    avatarBitmap = resource
                                    binding.ivAvatar.setImageBitmap(avatarBitmap)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                    if (this::profileModel.isInitialized) {
                        profileModel.userInfo?.profile = avatar
                    }
                    // only the first entry that belongs to the current user is applied
                    break
                }
            }
        }
    }

    fun isFriendProfile(): Boolean {
        return profileDetailRelation?.isFriendPage() ?: false
    }

    /**
     * True only when the bound id equals the logged-in id. Every self-specific branch in this view
     * depends on it.
     */
    fun isSelfProfile(): Boolean {
        return UserInfoServiceManager.getUserId() == currentUserId
    }

    /**
     * Pairs with the registration in initView. Until this is called, the bus keeps a reference to
     * this view and keeps delivering events to it.
     */
    fun unregisterEventBus() {
        EventBusManager.getInstance().unregister(this)
    }

    @SuppressLint("CutPasteId", "SetTextI18n")
    fun refreshProfileUi(){
        userInfo?.let { userInfo ->
            if (!userInfo.clothoId.isNullOrBlank()) {
                userIdView?.let {
                    it.text = String.format(
                        ResourceUtil.getString(R.string.userinfo_id),
                        userInfo.clothoId
                    )
                }
            }
            briefDescribeView?.text = userInfo.briefDescribe
            updateBriefVisibility(!TextUtils.isEmpty(userInfo.briefDescribe))

            // Statuses 500 and 400 both put the deleted-account string in the title here.
            // bindUserInfo separately chooses distinct panel texts for the two.
            val abnormalAccount = userInfo.userStatus == 500 || userInfo.userStatus == 400
            if (abnormalAccount) {
                findViewById<TextView>(R.id.nickName).text = context.getString(R.string.mine_profile_otherprofile_center_deteledaccount)
                findViewById<TextView>(R.id.userNickName).visibility = GONE
                abnormalAccountView.visibility = VISIBLE
            } else {
                findViewById<TextView>(R.id.nickName).text = userInfo.nickname
                abnormalAccountView.visibility = GONE
            }

            // Each refresh starts a new asynchronous load. onLoadCleared does nothing, so the last
            // delivered bitmap remains both on the ImageView and in avatarBitmap.
            Glide.with(context).asBitmap().load(userInfo.profile).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    avatarBitmap = resource
                    binding.ivAvatar.setImageBitmap(avatarBitmap)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

            // Both branches set the title through updateNickName. Only the own profile gets the ID
            // row and the VIP state; other profiles get the real nickname with its prefix written
            // into userNickName.
            if (this.isSelfProfile()) {
                updateNickName(userInfo.vipType)
                updateSelfInfoVisibility(true)
                updateVipStatusOnUi(userInfo.vipType > 0,
                    userInfo.vipCurrentUserStatus
                )
            } else {
                updateNickName(userInfo.vipType)
                findViewById<TextView>(R.id.userNickName).text =
                    ResourceUtil.getString(R.string.mine_profile_otherprofile_center_name) + (userInfo.nickname ?: "")
                updateSelfInfoVisibility(false)
            }
        }
        // These run even without userInfo, and each one skips its work until profileModel is set.
        updateRelationCounts()
        updateBlockState()
    }

    @SuppressLint("SetTextI18n", "CutPasteId")
    private fun updateNickName(vipType: Int) {
        if (TextUtils.isEmpty(this.noteName) || this.isSelfProfile()) {
            findViewById<TextView>(R.id.userNickName).visibility = GONE
            setNickNameText(userInfo?.nickname?:"", vipType > 0)
        } else {
            setNickNameText(noteName?:"", vipType > 0)
            findViewById<TextView>(R.id.userNickName).text =
                ResourceUtil.getString(R.string.mine_profile_otherprofile_center_name) + (userInfo?.nickname
                    ?: "")
            findViewById<TextView>(R.id.userNickName).visibility = VISIBLE
        }
        val bean = getFriendRelationManager().findFriendInfo(userInfo?.userid ?: "")
        val isBff = bean?.isBff == 1
        bffIconView?.run {
            if (isBff) {
                makeVisible()
            } else {
                makeGone()
            }
        }
    }

    /**
     * Appends a space and three characters, then covers those three with an icon span and a
     * clickable span. For nickname Ann, the text is "Ann vip", vipStartIndex is 7 minus 3 = 4, and
     * indices 4 to 7 carry the icon.
     */
    private fun setNickNameText(nickName: String, isVip: Boolean) {
        if (isVip) {
            // 将dp转换为px
            val iconSizePx = (20 * context.resources.displayMetrics.density).toInt()

            val appendText = "$nickName vip"
            val spannableString = BoundsSafeSpannableStringBuilder(appendText)
            // The drawable lookup is nullable, and a null result is passed to VipIconSpan
            // unchanged.
            val iconDrawable = ColorUtils.getDrawable(context, R.drawable.icon_vip_new)?.apply {
                setBounds(0, 0, iconSizePx, iconSizePx)  // 设置图标大小
            }
            val iconSpan = VipIconSpan(iconDrawable)

            val vipStartIndex = appendText.length - 3
            spannableString.setSpan(
                iconSpan, vipStartIndex, appendText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // 2. 创建 ClickableSpan
            val clickableSpan = object : ClickableSpan() {
                // A tap on the icon opens the VIP page and records vip_icon_card.
                override fun onClick(widget: View) {
                    jumpToVipPage()
                    trackVipIconClick()
                }
            }

            spannableString.setSpan(
                clickableSpan, vipStartIndex, appendText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 4. 设置文本并启用点击事件（关键步骤）
            nickNameView?.movementMethod = LinkMovementMethod.getInstance()
            nickNameView?.text = spannableString
        } else {
            nickNameView?.text = nickName
        }
    }

    /**
     * Acts only on the own profile and takes the name from UserInfoServiceManager rather than
     * userInfo, so a remark never replaces it here.
     */
    fun refreshVipNickname(isVip: Boolean, vipCurrentUserStatus: Int) {
        if (isSelfProfile()) {
            updateVipStatusOnUi(isVip, vipCurrentUserStatus)
            setNickNameText(UserInfoServiceManager.getNickName(), isVip)
        }
    }

    /**
     * Posts the update through the hosting Activity so it can be called from any thread. The cast
     * requires this view's context to be an Activity.
     */
    fun updateVipStatusOnUi(isVip: Boolean, state: Int) {
        (context as Activity).runOnUiThread {
            updateVipStatus(isVip, state, this@ProfileDetailInfoView)
        }
    }

    /**
     * Applies only on others' profiles after setProfileModel. isBlocked hides the bon-friend info,
     * bio, relationship tag and track row. Otherwise the info block is shown, and isBlock on its
     * own hides just the relationship tag.
     */
    fun updateBlockState() {
        if (this::profileModel.isInitialized && !isSelfProfile()) {
            if (profileModel.isBlocked) {
                binding.llBonFriendInfo.makeGone()
                binding.introduction.makeGone()
                binding.llFriendRelationship.makeGone()
                binding.llTrackAndVip.makeGone()
            } else {
                binding.llBonFriendInfo.makeVisible()
                if (profileModel.isBlock) {
                    binding.llFriendRelationship.makeGone()
                }
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    fun setAddFriendBtnEnable(isDarkContent: Boolean, activity: Activity) {

    }

    @SuppressLint("SetTextI18n")
    private fun updateVipStatus(isVip: Boolean, status: Int, profileDetailInfoView: ProfileDetailInfoView) {
        if (isVip) {
            when (status) {
                20 -> {
                    profileDetailInfoView.binding.ivVipLogo.makeGone()
                    profileDetailInfoView.binding.llyVipStatus.makeVisible()
                    profileDetailInfoView.binding.vipSubscribeNow.text = resources.getString(R.string.personalpage_bondeeplus_subscribe_yearly_button)
                }

                // These three statuses share the resubscribe text.
                25, 55, 90 ->{
                    profileDetailInfoView.binding.ivVipLogo.makeGone()
                    profileDetailInfoView.binding.llyVipStatus.makeVisible()
                    profileDetailInfoView.binding.vipSubscribeNow.text = resources.getString(R.string.personalpage_bondeeplus_resubscribe_button)
                }

                0 -> {
                    profileDetailInfoView.binding.ivVipLogo.makeGone()
                    profileDetailInfoView.binding.llyVipStatus.makeVisible()
                    profileDetailInfoView.binding.vipSubscribeNow.text = resources.getString(R.string.personalpage_bondeeplus_unlock_benefit_button_new)
                }
                50 -> {
                    profileDetailInfoView.binding.llyVipStatus.makeGone()
                    profileDetailInfoView.binding.ivVipLogo.makeVisible()
                }
                else -> {
                    profileDetailInfoView.binding.ivVipLogo.makeGone()
                    profileDetailInfoView.binding.llyVipStatus.makeVisible()
                    profileDetailInfoView.binding.vipSubscribeNow.text = resources.getString(R.string.personalpage_bondeeplus_unlock_benefit_button_new)

                }
            }
        } else {
            profileDetailInfoView.binding.ivVipLogo.makeGone()
            profileDetailInfoView.binding.llyVipStatus.makeVisible()
            profileDetailInfoView.binding.vipSubscribeNow.text = resources.getString(R.string.personalpage_bondeeplus_unlock_benefit_button_new)
        }
    }

    /**
     * Checks host, then friend, then stranger. It falls back to PageProfileHost when none matches
     * or no relation is set.
     */
    private fun getPage(): String {
        return if (profileDetailRelation != null) {
            if (profileDetailRelation!!.isHostPage()) "PageProfileHost"
            else if (profileDetailRelation!!.isFriendPage()) "PageProfileFriend"
            else if (profileDetailRelation!!.isStrangerPage()) "PageProfileStranger"
            else "PageProfileHost"
        } else "PageProfileHost"
    }

    private val pageType: String
        get() = if (popWindow) "popup" else "full"

    /**
     * Returns an empty string when no relation is set.
     */
    fun getPreviousPage(): String {
        if (profileDetailRelation != null) return profileDetailRelation!!.previousPageName()
        else return ""
    }

    /**
     * Adds friend_id and the viewer's VIP flag only when the relation reports a non-host page, and
     * previous_page only in popup mode. With no relation set, only page, card and page_type are
     * sent.
     */
    private fun trackVipIconClick() {
        val pageParams = LocalTrack.PageParams()
        pageParams.withParam("page", getPage())
        pageParams.withParam("card", "vip_icon_card")
        pageParams.withParam("page_type", pageType)
        if (profileDetailRelation != null) {
            if (!profileDetailRelation!!.isHostPage()) {
                pageParams.withParam(
                    "friend_id",
                    userInfo?.userid
                )
                pageParams.withParam("user_is_vip", UserInfoServiceManager.isVip())
            }
            if (popWindow) {
                pageParams.withParam("previous_page", profileDetailRelation!!.previousPageName())
            }
        }
        LocalTrack.clickWidgetAsync {
            pageParams.toJson()
        }
    }

    /**
     * Follows the same parameter rules as trackVipIconClick, without the VIP flag.
     */
    private fun trackWidgetClick(card: String) {
        val pageParams = LocalTrack.PageParams()
        pageParams.withParam("page", getPage())
        pageParams.withParam("card", card)
        pageParams.withParam("page_type", pageType)
        if (profileDetailRelation != null) {
            if (!profileDetailRelation!!.isHostPage()) pageParams.withParam(
                "friend_id",
                userInfo?.userid
            )
            if (popWindow) {
                pageParams.withParam("previous_page", profileDetailRelation!!.previousPageName())
            }
        }
        LocalTrack.clickWidgetAsync {
            pageParams.toJson()
        }
    }

    /**
     * Same as trackWidgetClick, plus the copied ID under individual_id.
     */
    private fun trackIdClick(card: String, id: String) {
        val pageParams = LocalTrack.PageParams()
        pageParams.withParam("page", getPage())
        pageParams.withParam("card", card)
        pageParams.withParam("page_type", pageType)
        pageParams.withParam("individual_id", id)
        if (profileDetailRelation != null) {
            if (!profileDetailRelation!!.isHostPage()) pageParams.withParam(
                "friend_id",
                userInfo?.userid
            )
            if (popWindow) {
                pageParams.withParam("previous_page", profileDetailRelation!!.previousPageName())
            }
        }
        LocalTrack.clickWidgetAsync {
            pageParams.toJson()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateAbnormalType(userStatus: Int?) : Boolean{
        if (userStatus != null) {
            if (userStatus == 500) {
                // 删除
                findViewById<TextView>(R.id.abnormal_type).text =
                    context.getString(R.string.mine_profile_otherprofile_center_deteledaccount)
            } else if (userStatus == 400) {
                // 禁用
                findViewById<TextView>(R.id.abnormal_type).text =
                    context.getString(R.string.mine_profile_otherprofile_center_disableaccount)
            }
        }
        return false
    }

    /**
     * Stores the user and adopts its id as currentUserId when present. For others' profiles it
     * then sets the relationship tag and the track row. Finally, the status selects either the
     * abnormal panel or a refresh followed by the normal panel.
     */
    fun bindUserInfo(e: UserInfo?, isBlockGoto: Boolean, isFromFullPageMap:Boolean = false) {
        userInfo = e
        // A null user or id keeps the previous currentUserId, so isSelfProfile still reflects the
        // earlier binding.
        if (e?.userid != null) {
            currentUserId = e.userid!!
        }
        if (!isSelfProfile()) {
            if (e != null) {
                // Only the first social tag is shown. The buddy tag key gets its own icon, and
                // every other key gets the generic relationship icon.
                if (e.socialTag != null && e.socialTag!!.isNotEmpty()) {
                    val tagStr = getString(MainApp.getStartTime(),e.socialTag!![0])
                    binding.llFriendRelationship.makeVisible()
                    binding.tvRelationship.text = tagStr
                    if(e.socialTag!![0] == "backend_relationship_socialtag_buddy"){
                        binding.ivRelationship.setImageResource(R.drawable.icon_bon_relation)
                    } else{
                        binding.ivRelationship.setImageResource(R.drawable.icon_friend_relationship)
                    }
                } else {
                    binding.llFriendRelationship.makeGone()
                }
            } else {
                binding.llFriendRelationship.makeGone()
            }
            binding.llTrackAndVip.run {
                // A private user hides the track and VIP row unless the host reports a friend
                // page. A null user keeps the row visible.
                if (e != null && e.isPrivate == 1 && !this@ProfileDetailInfoView.isFriendProfile()) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
        }
        // Statuses 500 and 400 show the abnormal panel with their own title, and only 400 fills in
        // a tips text. Any other status, including a null user, refreshes and shows the normal
        // panel.
        when (e?.userStatus) {
            500 -> {
                updateAbnormalType(e?.userStatus)
                findViewById<View>(R.id.abnormal_account).visibility = VISIBLE
                findViewById<View>(R.id.normal).visibility = GONE
                findViewById<TextView>(R.id.abnormal_type).text = context.getString(R.string.mine_profile_otherprofile_center_deteledaccount)
                findViewById<TextView>(R.id.abnormal_content).text =
                    ""
            }
            400 -> {
                updateAbnormalType(e?.userStatus)
                findViewById<View>(R.id.abnormal_account).visibility = VISIBLE
                findViewById<View>(R.id.normal).visibility = GONE
                findViewById<TextView>(R.id.abnormal_type).text = context.getString(R.string.mine_profile_otherprofile_center_disableaccount)
                findViewById<TextView>(R.id.abnormal_content).text =
                    context.getString(R.string.mine_profile_otherprofile_center_disabletips)
            }
            else -> {
                refreshProfileUi()
                findViewById<View>(R.id.normal).visibility = VISIBLE
                findViewById<View>(R.id.abnormal_account).visibility = GONE
            }
        }
    }

    /**
     * The ID row appears only on the own profile with a non-blank clothoId. The edit link appears
     * on the own profile only while the bio is empty. A null isSelf counts as false throughout.
     */
    fun updateSelfInfoVisibility(isSelf: Boolean?) {

        // 更新个人id信息的显示可见
        val userInfoLayout = findViewById<View>(R.id.userIdContainer)
        if (!userInfo?.clothoId.isNullOrBlank() && isSelf == true) {
            userInfoLayout.visibility = VISIBLE
        } else {
            userInfoLayout.visibility = GONE
        }


        if(isSelf == true){
            val mBriefDescribe = userInfo?.briefDescribe
            if(TextUtils.isEmpty(mBriefDescribe)){
                findViewById<TextView>(R.id.edit_profile).visibility = VISIBLE
            }else{
                findViewById<TextView>(R.id.edit_profile).visibility = GONE
            }
        } else {
            findViewById<TextView>(R.id.edit_profile).visibility = GONE
        }

        //更新是否VIP样式显示
        UserInfoServiceManager.checkFeatureSupport {
            if(it && isSelf == true){
                vipContainer?.visibility = VISIBLE
                binding.llTrack.setBackgroundResource(R.drawable.icon_profile_track_normal)
            }else{
                vipContainer?.visibility = GONE
                binding.llTrack.setBackgroundResource(R.drawable.icon_profile_track_long)
            }
        }
    }

    /**
     * The bio and the edit link always take opposite states, and null counts as no bio.
     * refreshProfileUi calls updateSelfInfoVisibility afterwards, and that call sets the edit
     * link's final state.
     */
    fun updateBriefVisibility(isBri: Boolean?) {
        briefDescribeView?.visibility = if (isBri == true) VISIBLE else GONE
        findViewById<TextView>(R.id.edit_profile).visibility = if(isBri == true) GONE else VISIBLE
    }

    /**
     * Builds a new circular copy from the last loaded bitmap on every read, or returns null before
     * any load has succeeded.
     */
    val avatar: Bitmap?
        get() {
            var circularBitmap: Bitmap? = null
            avatarBitmap?.let {
                circularBitmap = createCircleAvatar(
                    it,
                    ResourceUtil.getColor(R.color.white_alpha_60),
                    ResourceUtil.getColor(R.color.color_FFFFFF_40)
                )
            }
            return circularBitmap
        }

    private fun createCircleAvatar(
        originalBitmap: Bitmap,
        bgColor: Int,
        borderColor: Int
    ): Bitmap {
        // Uses the shorter side. A 300 by 200 bitmap gives a 200 by 200 result, and because the
        // shader draws unscaled from the top-left, the extra 100 pixels of width on the right fall
        // outside.
        val size = Math.min(originalBitmap.width, originalBitmap.height)

        // 创建最终目标Bitmap（正方形）
        val targetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            // 1. 绘制背景圆形
            with(Canvas(this)) {
                val bgPaint = Paint().apply {
                    isAntiAlias = true
                    color = bgColor
                }
                // The background circle is drawn first, so transparent avatar pixels show bgColor.
                val radius = size / 2f
                drawCircle(radius, radius, radius, bgPaint)

                // 2. 绘制头像
                val imagePaint = Paint().apply {
                    isAntiAlias = true
                    shader = BitmapShader(
                        originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
                    )
                }
                drawCircle(radius, radius, radius, imagePaint)

                // 3. 绘制描边
                val borderPaint = Paint().apply {
                    isAntiAlias = true
                    color = borderColor
                    style = Paint.Style.STROKE
                    strokeWidth = DensityUtil3.dpToPx(8f) // 描边宽度
                }
                drawCircle(radius, radius, radius - DensityUtil3.dpToPx(4f), borderPaint)              // 半径减去描边宽度的一半避免裁剪
            }
        }
        return targetBitmap
    }

    /**
     * Tracks the click first. On others' profiles it then only shows an unsupported toast; on the
     * own profile it opens the relation list on tab 2. A non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    private fun onFollowCountClick(view: View) {
        LocalTrack.clickWidgetBuilder {
            put("page", profileTrackPageName)
            put("card", "collect_num_card")
            put("friend_id", currentUserId)
            put("page_type", pageType)
        }
        if (!isSelfProfile()) {
            showShortToast(R.string.mine_profile_profile_popup_nonsupport)
            return
        }
        val context = context ?: return
        val intent = Intent(context, RelationTabListActivity::class.java).apply {
            putExtra("INIT_SELECTED_TAB_KEY", 2)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Same flow as onFollowCountClick, but opens tab 3.
     */
    private fun onMutualCountClick(view: View) {
        LocalTrack.clickWidgetBuilder {
            put("page", profileTrackPageName)
            put("card", "collected_num_card")
            put("friend_id", currentUserId)
            put("page_type", pageType)
        }
        if (!isSelfProfile()) {
            showShortToast(R.string.mine_profile_profile_popup_nonsupport)
            return
        }
        val context = context ?: return
        val intent = Intent(context, RelationTabListActivity::class.java).apply {
            putExtra("INIT_SELECTED_TAB_KEY", 3)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens tab 1 without a self check and then tracks the click. bindUserId hides this block on
     * others' profiles.
     */
    private fun onFollowedCountClick(view: View) {
        if (context != null) {
            val intent = Intent(context, RelationTabListActivity::class.java)
            intent.putExtra(
                "INIT_SELECTED_TAB_KEY",
                1
            )
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        LocalTrack.clickWidgetBuilder {
            put("page", profileTrackPageName)
            put("card", "bon_friend_num_card")
            put("friend_id", currentUserId)
            put("page_type", pageType)
        }
    }

    /**
     * Shows each of the three counts through formatBy1000WithLimit. A missing relationCount passes
     * null for all three.
     */
    private fun updateRelationCounts() {
        if (!this::profileModel.isInitialized) return
        binding.tvFollowCount.text = formatBy1000WithLimit(profileModel.relationCount?.followCount)
        binding.tvFollowedCount.text = formatBy1000WithLimit(profileModel.relationCount?.followedCount)
        binding.tvMutualCount.text = formatBy1000WithLimit(profileModel.relationCount?.mutualFollowCount)
    }

}
