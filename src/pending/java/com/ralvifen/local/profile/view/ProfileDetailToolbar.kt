/*
 * Implements the collapsing toolbar of a profile detail screen as a FrameLayout that inflates its
 * own layout, registers itself on the event bus and wires its buttons in each constructor.
 * bindUserInfo sets the title and shows or hides the owner-only buttons, comparing the shown user
 * with the signed-in one and checking the popup flag. onScrollChanged switches the background,
 * title and overlay back button as the scroll offset crosses scrollYValue. setPopWindow,
 * setProfileDetailRelationImpl and setScrollYValue only store values, so they must be called
 * before the methods that read them. The caller must call unregister to undo the bus registration.
 */
package com.ralvifen.local.profile.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.MainNewActivity
import com.ralvifen.local.model.ProfileModel
import com.ralvifen.local.model.UserInfo
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileDetailToolbarBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ClickTracker
import unnamed.ColorAlphaUtil
import unnamed.DimenUtil
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FriendNavigator
import unnamed.IProfileDetailRelation
import unnamed.PageRouter
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class ProfileDetailToolbar : FrameLayout {
    private lateinit var titleView: TextView
    private var dressUpView: View? = null
    private var settingView: View? = null
    private var toyCardView: View? = null
    private var backView: View? = null

    private var moreView: View? = null
    private var userInfo: UserInfo? = null
    private var profileModel: ProfileModel? = null
    private lateinit var binding: ActivityProfileDetailToolbarBinding

    /**
     * Both back buttons call this with scrolledPastThreshold, so the host can tell whether the
     * header had collapsed when back was pressed.
     */
    private var profileBackListener: ((Boolean) -> Unit)? = null
    private var profileDetailRelation: IProfileDetailRelation? = null
    /**
     * Only written by onScrollChanged while popWindow is false, so in popup mode it keeps its last
     * value, which starts out false.
     */
    private var scrolledPastThreshold = false
    private var popWindow = false
    /**
     * Default collapse threshold is the screen height minus 70dp. For example, if getScreenHeight
     * returns 2000 and dp2px(70) returns 210, the threshold is 1790. setScrollYValue can replace
     * it.
     */
    private var scrollYValue = DensityUtil.getScreenHeight() - DimenUtil.dp2px(70)

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.activity_profile_detail_toolbar, this)
        // The view has no children before inflate, so index 0 is the root of the inflated layout
        // that the binding expects.
        binding = ActivityProfileDetailToolbarBinding.bind(getChildAt(0))
        // initViews registers this instance on the event bus. Every constructor takes this path,
        // so unregister must be called once per instance.
        initViews()
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.activity_profile_detail_toolbar, this)
        binding = ActivityProfileDetailToolbarBinding.bind(getChildAt(0))
        initViews()
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.activity_profile_detail_toolbar, this)
        binding = ActivityProfileDetailToolbarBinding.bind(getChildAt(0))
        initViews()
        bindClickListeners()
    }

    fun initViews() {
        EventBusManager.getInstance().register(this)
        // titleView is lateinit. bindUserInfo, onXBaseEvent and onScrollChanged all use it, so it
        // must be assigned here before any of them runs.
        titleView = findViewById(R.id.tvTitle)
        dressUpView = findViewById(R.id.img_dress_up)
        settingView = findViewById(R.id.rl_setting)
        toyCardView = findViewById(R.id.toy_card)
        moreView = findViewById(R.id.more)
        backView = findViewById(R.id.back)
    }

    fun bindClickListeners() {
        binding.back.setOnClickListener { v ->
            onBackButtonClick(v)
        }
        binding.profileBack.setOnClickListener { v ->
            onProfileBackClick(v)
        }
        // settingView holds rl_setting, while the click goes to img_setting, which is the id that
        // onClick matches. All four buttons go through tracking before dispatch.
        binding.imgSetting.setOnClickListener(onClickListener)
        binding.imgDressUp.setOnClickListener(onClickListener)
        binding.more.setOnClickListener(onClickListener)
        binding.toyCard.setOnClickListener(onClickListener)

        setOnClickListener { v -> onNoOpClick(v) }
    }

    /**
     * Empty click listener so the toolbar itself consumes clicks.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNoOpClick(view: View) {
    }

    /**
     * Handles back button clicks.
     */
    private fun onBackButtonClick(view: View) {
        profileBackListener?.invoke(scrolledPastThreshold)
    }

    /**
     * Shared click listener for toolbar buttons.
     */
    private val onClickListener = View.OnClickListener { view ->
        onClickTracked(view)
    }

    /**
     * Handles clicks with tracking.
     */
    private fun onClickTracked(view: View) {
        // The click is tracked before onClick runs, so a navigation started there does not skip
        // tracking.
        ClickTracker.trackClick(view)
        onClick(view)
    }

    /**
     * Handles profile back button clicks (overlay button when scrolled).
     */
    private fun onProfileBackClick(view: View) {
        profileBackListener?.invoke(scrolledPastThreshold)
    }




    fun updateRedPoint() {
        // The flag defaults to true when nothing is stored. The cast assumes the stored value is a
        // Boolean.
        val showBindRedPoint = MMKVHelper.getValue(
            "mmkvkey_show_bind_red_point",
            true,
            "user_info_domain"
        ) as Boolean
        // The dot shows while the flag is set and either phone or email is unbound. For example,
        // with a bound phone and an empty email the dot is visible.
        if (showBindRedPoint && (TextUtils.isEmpty(UserInfoServiceManager.getBindPhone()) || TextUtils.isEmpty(
                UserInfoServiceManager.getBindEmail()
            ))
        ) {
            binding.viewRedPoint.makeVisible()
        } else {
            binding.viewRedPoint.makeGone()
        }
    }

    /**
     * Returns the tracking page name for the current profile relation.
     */
    private fun getPage(): String {
        val relation = profileDetailRelation

        // A null relation, or one that answers false to all three checks, falls back to the host
        // page name.
        if (relation != null) {
            when {
                relation.isHost() -> return "PageProfileHost"
                relation.isFriend() -> return "PageProfileFriend"
                relation.isStranger() -> return "PageProfileStranger"
            }
        }
        return "PageProfileHost"
    }

    /**
     * Returns the type of the current page (popup or full-screen).
     */
    private fun getPageType(): String {
        return if (popWindow) "popup" else "full"
    }

    /**
     * Sends tracking data when the change dress button is clicked.
     */
    fun trackChangeDressCard() {
        // The three track methods differ only in the card value. Page and page_type come from the
        // relation and the popWindow flag.
        val trackBuilder = LocalTrack.PageParams()
        trackBuilder.withParam("page", getPage())
        trackBuilder.withParam("card", "change_dress_card")
        trackBuilder.withParam("page_type", getPageType())

        val relation = profileDetailRelation
        if (relation != null) {
            // friend_id is sent only when viewing someone else, and previous_page only in popup
            // mode.
            if (!relation.isHost()) {
                trackBuilder.withParam("friend_id", userInfo?.userid)
            }
            if (popWindow) {
                trackBuilder.withParam("previous_page", relation.previousPage())
            }
        }

        LocalTrack.clickWidgetLogged(trackBuilder.toJson())
    }

    /**
     * Updates the visibility of owner-specific toolbar views for the given user id.
     */
    fun updateOwnerVisibility(userId: String) {
        // For your own profile, popup mode hides the three owner buttons and full-screen mode
        // shows them. For others, only setting is hidden and back follows popup mode, while
        // dress-up and toy card are left unchanged.
        if (UserInfoServiceManager.getUserId() == userId) {
            if (!popWindow) {
                dressUpView?.visibility = View.VISIBLE
                settingView?.visibility = View.VISIBLE
                toyCardView?.visibility = View.VISIBLE
            } else {
                dressUpView?.visibility = View.GONE
                settingView?.visibility = View.GONE
                toyCardView?.visibility = View.GONE
            }
        } else {
            settingView?.visibility = View.GONE
            backView?.visibility = if (popWindow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Recomputed on every read. With no userInfo it compares the signed-in id against null.
     */
    val isSelf: Boolean
        get() = UserInfoServiceManager.getUserId() == userInfo?.userid

    fun unregister() {
        EventBusManager.getInstance().unregister(this)
    }

    fun trackSettingCard() {
        val trackBuilder = LocalTrack.PageParams()
        trackBuilder.withParam("page", getPage())
        trackBuilder.withParam("card", "setting_card")
        trackBuilder.withParam("page_type", getPageType())

        val relation = profileDetailRelation
        if (relation != null) {
            if (!relation.isHost()) {
                trackBuilder.withParam("friend_id", userInfo?.userid)
            }
            if (popWindow) {
                trackBuilder.withParam("previous_page", relation.previousPage())
            }
        }

        LocalTrack.clickWidgetLogged(trackBuilder.toJson())
    }

    fun trackVirtualImageCard() {
        val trackBuilder = LocalTrack.PageParams()
        trackBuilder.withParam("page", getPage())
        trackBuilder.withParam("card", "virtual_image_card")
        trackBuilder.withParam("page_type", getPageType())

        val relation = profileDetailRelation
        if (relation != null) {
            if (!relation.isHost()) {
                trackBuilder.withParam("friend_id", userInfo?.userid)
            }
            if (popWindow) {
                trackBuilder.withParam("previous_page", relation.previousPage())
            }
        }

        LocalTrack.clickWidgetLogged(trackBuilder.toJson())
    }

    fun bindUserInfo(userInfos: UserInfo?) {
        userInfo = userInfos
        if (userInfo != null) {
            // Status 500 and 400 show fixed account-state texts. Otherwise your own profile
            // prefers nickname, and others try currentNickname, then nickname. If all are empty,
            // the title keeps its previous text.
            when (userInfo!!.userStatus) {
                500 -> titleView.text =
                    context.getString(R.string.mine_profile_otherprofile_center_deteledaccount)

                400 -> titleView.text =
                    context.getString(R.string.mine_profile_otherprofile_center_disableaccount)

                else -> if (isSelf && !TextUtils.isEmpty(userInfo!!.nickname)) {
                    titleView.text = userInfo!!.nickname
                } else if (!TextUtils.isEmpty(userInfo!!.currentNickname)) {
                    titleView.text = userInfo!!.currentNickname
                } else if (!TextUtils.isEmpty(userInfo!!.nickname)) {
                    titleView.text = userInfo!!.nickname
                }
            }
        }
        // In popup mode the owner buttons are not touched here, so they keep whatever state
        // updateOwnerVisibility or the layout gave them.
        if (!popWindow) {
            val visibility = if (isSelf) View.VISIBLE else View.GONE
            dressUpView?.visibility = visibility
            settingView?.visibility = visibility
            toyCardView?.visibility = visibility
        }
        moreView?.visibility = if (!isSelf) View.VISIBLE else View.GONE
        // The back button is hidden inside MainNewActivity or in popup mode, because there the
        // host supplies its own navigation.
        backView?.visibility =
            if ((context is MainNewActivity) || popWindow) View.GONE else View.VISIBLE
    }

    fun setProfileModel(profileModel: ProfileModel) {
        this.profileModel = profileModel
    }

    /**
     * Public and null-tolerant: a null view matches no branch and does nothing.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_dress_up -> {
                // Dress-up always opens with the host page name, whatever getPage would return.
                FriendNavigator.openDressUp(
                    context,
                    false,
                    "PageProfileHost"
                )
                trackChangeDressCard()
            }

            R.id.img_setting -> {
                PageRouter.navigate(context, "setting_page")
                trackSettingCard()
            }

            R.id.more -> {
                context?.let {
                    FriendNavigator.showProfileMore(
                        it,
                        userInfo?.userid,
                        userInfo?.nickname,
                        if (profileModel?.noteName.isNullOrEmpty()) userInfo?.nickname else profileModel?.noteName,
                        userInfo?.profile,
                        0
                    )
                    // The more button reports the setting_card tracking event.
                    trackSettingCard()
                }
            }

            R.id.toy_card -> {
                // Does nothing when the shown user has no id, so neither the launch nor its
                // tracking happens.
                userInfo?.userid?.let {
                    VirtualIDActivity.launch(context, isSelf, it)
                    trackVirtualImageCard()
                }
            }
        }
    }

    @SuppressLint("CutPasteId", "SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXBaseEvent(l: EventMessage?) {
        // Reacts only to remark updates. The payload must be a JSONObject for the cast to succeed.
        if (l?.action().equals("RemarkNicknameNotification")) {
            val jsonObject = l?.payload() as JSONObject
            val conversationUserId = jsonObject.optString("userid")
            val nickname = jsonObject.optString("nickname")
            val type = jsonObject.optString("group_type", "")
            // A non-empty group_type marks a group remark, which does not rename a person's
            // profile.
            if (!TextUtils.isEmpty(type)) return
            // Applies only when the remark targets the shown user. Storing it in profileModel
            // makes the More sheet use the new name too.
            if (userInfo?.userid == conversationUserId) {
                profileModel?.noteName = nickname
                titleView.text = nickname
            }
        }
    }

    fun onScrollChanged(scrollY: Int) {
        if (!popWindow) {
            // The comparison is strict, while backView below uses >=. At a threshold of 1790 with
            // scrollY 1790, profileBack stays gone and backView is also gone.
            scrolledPastThreshold = scrollY > scrollYValue
            binding.profileBack.visibility = if (scrollY > scrollYValue) View.VISIBLE else View.GONE
        }
        // The alpha argument jumps between 1 and 0 at the threshold with no values in between, so
        // the background switches rather than fades.
        binding.toolbarContainer.setBackgroundColor(ColorAlphaUtil.applyAlpha(ResourceUtil.getColor(R.color.white), if (scrollY > scrollYValue) 1 else 0))
        titleView.visibility = if (scrollY > scrollYValue) View.VISIBLE else View.GONE
        // Marking the icons selected past the threshold lets their selectors switch appearance on
        // the white background.
        dressUpView?.isSelected = scrollY > scrollYValue
        toyCardView?.isSelected = scrollY > scrollYValue
        if (isSelf && !popWindow) {
            // Only your own full-screen profile shows setting, visible above the threshold and
            // hidden past it.
            settingView?.visibility = if (scrollY > scrollYValue) View.GONE else View.VISIBLE
        }
        backView?.visibility =
            if (scrollY >= scrollYValue || context is MainNewActivity || popWindow) View.GONE else View.VISIBLE
    }

    fun setOnProfileBackClickListener(onBack: (Boolean) -> Unit) {
        profileBackListener = onBack
    }

    fun setPopWindow(n: Boolean) {
        // Only stores the flag. bindUserInfo, updateOwnerVisibility and onScrollChanged read it
        // later, so set it before calling them.
        popWindow = n
    }

    fun setProfileDetailRelationImpl(profileDetailRelation: IProfileDetailRelation) {
        this.profileDetailRelation = profileDetailRelation
    }

    fun setScrollYValue(scrollY: Int) {
        // Takes effect on the next onScrollChanged call. Current visibility is not recomputed.
        scrollYValue = scrollY
    }
}
