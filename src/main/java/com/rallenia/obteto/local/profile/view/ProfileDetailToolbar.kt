/*
 * Renders the profile page's top toolbar with a back button, a more-or-settings button, the name
 * and avatar header, and a row of extra icons. All visual state sits in TopBarConfig. Scroll code
 * calls setBackground with an alpha, updateConfig stores it, and the observer installed at init
 * repaints tints, backgrounds, rotation and visibility, running slide-in animations once each time
 * the header or icon row becomes visible. setProfileModel or userId decide whether the profile is
 * the user's own (host). For the host, the extra row is rebuilt asynchronously with visitor and
 * avatar entries, and a settings red badge is fetched on an IO coroutine. The category property
 * switches between page and tab behavior for the back button and the extra row.
 */
package com.rallenia.obteto.local.profile.view

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.rallenia.obteto.R
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setRoundCorners
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.ActivityProfileDetailToolbarBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.toBitmap
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.model.isBff
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.unity.state.view.ShapeImageView
import com.rallenia.obteto.yac.aninterface.IBusinessAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * Values for category. The code below compares against the same string literals.
 */
const val PROFILE_PAGE_CATEGORY_PAGE = "PAGE"
const val PROFILE_PAGE_CATEGORY_TAB = "TAB"

class ProfileDetailToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), IProfileView {

    /**
     * NORMAL is the resting state with no scroll fade. TOP covers any alpha above zero.
     */
    enum class ProfileToolbarStatus { NORMAL, TOP, }

    /**
     * Mutable holder of the toolbar's visual state. It has a single observer that is notified with
     * the whole config after every updateConfig.
     */
    inner class TopBarConfig(
        var backgroundColor: String = "#FFFFFF",
        var alpha: Float = 0f,
        var status: ProfileToolbarStatus = ProfileToolbarStatus.NORMAL,
        var host: Boolean = false,
        var mode: Mode = Mode.LIGHT,
        var profileDetailInfoViewVisible: Boolean = false
    ) {
        /**
         * Only one observer is kept. observerChange replaces any earlier one.
         */
        private var observer: (TopBarConfig) -> Unit = {}

        override fun toString(): String {
            return "TopBarConfig(backgroundColor='$backgroundColor', alpha=$alpha, status=$status, host=$host, darkMode=$mode)"
        }

        fun observerChange(onChange: (TopBarConfig) -> Unit) {
            this.observer = onChange
        }

        /**
         * Each argument defaults to the current value except profileDetailInfoViewVisible, which
         * defaults to false. Any call that omits it therefore hides the non-host extra row. The
         * fields are assigned before the observer runs, so the observer always sees a consistent
         * config.
         */
        fun updateConfig(
            backgroundColor: String = this.backgroundColor,
            alpha: Float = this.alpha,
            status: ProfileToolbarStatus = this.status,
            host: Boolean = this.host,
            mode: Mode = this.mode,
            profileDetailInfoViewVisible: Boolean = false
        ) {
            this.backgroundColor = backgroundColor
            this.alpha = alpha
            this.status = status
            this.host = host
            this.mode = mode
            this.profileDetailInfoViewVisible = profileDetailInfoViewVisible
            this.observer(this)
        }
    }


    val topBarConfig = TopBarConfig()
    /**
     * IO scope used only for the red badge fetch. Results are switched back to Main before any
     * view is touched.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The visitor views are created lazily by their assemble functions and reused whenever the
     * extra row is rebuilt.
     */
    private var visitorLogView: ProfileVisitorLogView? = null
    private var visitorZeroView: View? = null
    private var avatarView: View? = null
    /**
     * Latch so the extra-row slide-in runs once per transition to visible. It is reset whenever
     * the row is hidden or the profile is the host's.
     */
    private var llExtraAnimatorStatus = false
    /**
     * Latch for the name and header slide-in, with the same one-run-per-transition rule, reset
     * when the info group hides.
     */
    private var llProfileInfoAnimatorStatus = false
    private var analyzeHelper: ProfileAnalysisHelper? = null
    var isRedbadgeVisible = false
    /**
     * A property initializer writes the backing field directly, so this setter, and with it the
     * back icon redraw, only runs on later assignments.
     */
    var category = "PAGE"
        set(value) {
            field = value
            binding.back.setImageBitmap(getBackDrawable())
        }
    internal lateinit var binding: ActivityProfileDetailToolbarBinding

    /**
     * Inflates with this view as the parent, so the layout is attached before binding. The back
     * bitmap and listeners need the binding, and initListener also installs the config observer
     * used by every later update.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.activity_profile_detail_toolbar, this)
        binding = ActivityProfileDetailToolbarBinding.bind(this)
        binding.back.setImageBitmap(getBackDrawable())
        initListener()
    }

    private var onBack: ((Boolean) -> Unit)? = null
    private var profileModel: ProfileModel? = null
    var isEntranceWhiteList = false


    // 初始化监听器
    private fun initListener() {
        // An empty click handler that consumes taps on the toolbar background.
        binding.root.setOnSafeClickListener {

        }
        // Does nothing until a callback is set. In tab category it opens avatar creation instead
        // of calling the callback. Otherwise the callback gets true when the toolbar is in TOP
        // state.
        binding.back.setOnSafeClickListener {
            onBack?.run {
                if (category == "TAB") {
                    NavigatorPageRoute.toCreateUnityAvatar(context, false, "PageProfileHost")
                } else {
                    invoke(topBarConfig.status == ProfileToolbarStatus.TOP)
                }
            }
        }
        // On the user's own profile this opens the settings page. On another user's profile it
        // opens the more-settings page for that user.
        binding.moreOrSetting.setOnSafeClickListener {
            if (profileModel.isSelf()) {
                visitHostAttributePage(context)
            } else {
                visitAttitudePage(context)
            }
        }
        // Repaints everything from the config. This runs on every updateConfig call, including the
        // one made by each setBackground during a scroll.
        topBarConfig.observerChange { config ->
            LogUtils.d("ProfileDetailToolbar", "TopBarConfig: $config")
            // The header background color depends only on the light or dark mode.
            binding.userOnlineStatusHeaderView.profileBackgroundColor = (
                if (config.mode == Mode.LIGHT) {
                    R.color.bg_alpha_6_inverse_p5
                } else {
                    R.color.color_1affffff
                }
            )
            // The icon is drawn only while moreOrSetting has no drawable, so it reflects
            // config.host and the status at the first notification.
            if (binding.moreOrSetting.drawable == null) {
                binding.moreOrSetting.setImageBitmap(getMoreDrawable(config.host))
            }
            if (config.host) updateSelfExtraViewGroup()
            // In TOP, the buttons' white backgrounds fade out as the toolbar background fades in.
            // Example: alpha 0.5 gives caclAlpha(0.5, "#FFFFFF") = "#7fFFFFFF" for the buttons.
            if (config.status == ProfileToolbarStatus.TOP) {
                binding.back.setBackgroundColor(Color.parseColor(caclAlpha(1 - config.alpha, "#FFFFFF")))
                // Only the page category rotates the back icon, by 90 degrees times alpha, so it
                // reaches 90 degrees at alpha 1.
                if (category == "PAGE") {
                    binding.back.rotation = 90 * config.alpha
                }
                binding.moreOrSetting.setBackgroundColor(Color.parseColor(caclAlpha(1 - config.alpha, "#FFFFFF")))
                // For the host, each ImageView in the extra row gets the same tint, fading
                // background and foreground as the main buttons.
                if (config.host) {
                    binding.llUserExtraIcon.children.forEach { view ->
                        if (view is ImageView) {
                            view.imageTintList = buttonTintColor
                            view.setBackgroundColor(Color.parseColor(caclAlpha(1 - config.alpha, "#FFFFFF")))
                            view.foreground = foregroundDrawable()
                        } else if (view is ProfileVisitorLogView) {

                        }
                    }
                }
                // backgroundColor must be "#RRGGBB". An eight-digit color would give ten hex
                // digits after the alpha prefix, and parseColor would throw.
                setBackgroundColor(Color.parseColor(caclAlpha(config.alpha, config.backgroundColor)))
                binding.back.foreground = foregroundDrawable()
                binding.back.imageTintList = buttonTintColor
                binding.moreOrSetting.foreground = foregroundDrawable()
                binding.moreOrSetting.imageTintList = buttonTintColor
            } else {
                // NORMAL resets to the resting look: no rotation, solid white buttons, a
                // transparent toolbar and the light tint whatever the mode.
                binding.back.rotation = 0f
                binding.back.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.setBackgroundColor(
                    try {
                        Color.parseColor("#00FFFFFF")
                    } catch (e: Exception) {
                        val colorRegex = "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$"
                        colorRegex.toRegex().matches("#00000000")
                        Color.parseColor("#00000000")
                    }
                )
                binding.moreOrSetting.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.back.imageTintList = lightTintColor
                binding.moreOrSetting.imageTintList = lightTintColor
                binding.back.foreground = foregroundDrawable()
                binding.moreOrSetting.foreground = foregroundDrawable()
                if (config.host) {
                    binding.llUserExtraIcon.children.forEach { view ->
                        if (view is ImageView) {
                            view.imageTintList = lightTintColor
                            view.setBackgroundColor(Color.parseColor("#FFFFFF"))
                            view.foreground = foregroundDrawable()
                        } else if (view is ProfileVisitorLogView) {

                        } else if (view is ConstraintLayout) {

                        }
                    }
                }
            }
            // The name and avatar group shows only once alpha reaches 1. Its slide-in starts the
            // first time it becomes visible after being hidden.
            binding.groupProfileInfo.visibility =
                if (config.alpha >= 1f) View.VISIBLE else View.GONE
            if (binding.groupProfileInfo.visibility == View.VISIBLE) {
                if (!llProfileInfoAnimatorStatus) {
                    binding.userOnlineStatusHeaderView.alpha = 0f
                    llProfileInfoAnimatorStatus = true
                    startProfileInfoAnimator()
                }
            } else {
                llProfileInfoAnimatorStatus = false
            }
            // For other users' profiles the extra row follows profileDetailInfoViewVisible. The
            // host's row keeps its visibility, and only the latch is reset.
            if (!config.host) {
                binding.llUserExtraIcon.visibility =
                    if (config.profileDetailInfoViewVisible) View.VISIBLE else View.GONE
                if (binding.llUserExtraIcon.visibility == View.VISIBLE) {
                    if (!llExtraAnimatorStatus) {
                        binding.llUserExtraIcon.alpha = 0f
                        llExtraAnimatorStatus = true
                        startExtraAnimator()
                    }
                } else {
                    llExtraAnimatorStatus = false
                }
            } else {
                llExtraAnimatorStatus = false
            }
            // The name color follows the mode: the inverse content color in dark mode and the
            // normal one otherwise.
            binding.tvProfileName.setTextColor(getColorRes(if (config.mode == Mode.DARK) R.color.content_1_inverse_p100 else R.color.content_1_p100))
        }
    }

    // 启动名字动画
    private fun startProfileInfoAnimator() {
        // Posted so that measuredHeight is valid after layout. Each view starts one own height
        // below its place and slides up to 0 over 200ms.
        binding.userOnlineStatusHeaderView.post {
            binding.userOnlineStatusHeaderView.translationY =
                binding.userOnlineStatusHeaderView.measuredHeight.toFloat()
            binding.userOnlineStatusHeaderView.animate().translationY(-0f).setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The header was set to alpha 0 before this ran, so it stays hidden until
                        // the slide actually starts.
                        binding.userOnlineStatusHeaderView.alpha = 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).start()
            binding.tvProfileName.alpha = 1f
            binding.tvProfileName.translationY = binding.tvProfileName.measuredHeight.toFloat()
            binding.tvProfileName.animate().translationY(-0f).setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.tvProfileName.alpha = 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).start()
        }
    }

    // 启动额外按钮的动画
    private fun startExtraAnimator() {
        // Same slide-in for the extra icon row, which is also set to alpha 0 by the caller until
        // the animation starts.
        binding.llUserExtraIcon.post {
            binding.llUserExtraIcon.translationY = binding.llUserExtraIcon.measuredHeight.toFloat()
            binding.llUserExtraIcon.animate().translationY(-0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding.llUserExtraIcon.alpha = 1f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }).setDuration(200).start()
        }
    }

    // 更新数据
    private fun updateData(userInfo: UserInfo?) {
        // Writes the given user info back into the stored model. When profileModel is null, the
        // name falls back to an empty nickname.
        profileModel?.userInfo = userInfo
        binding.moreOrSetting.makeVisible()
        // A non-empty note name wins over the nickname.
        binding.tvProfileName.text =
            if (profileModel?.noteName.isNullOrEmpty()) profileModel?.userInfo?.nickname.orEmpty() else profileModel?.noteName
        // Loading the header image is wrapped so that a failure there does not stop the rebuild
        // and config update below.
        tryCatch {
            binding.userOnlineStatusHeaderView.profileBackgroundColor = R.color.bg_alpha_6_inverse_p5
            binding.userOnlineStatusHeaderView.loadImage(
                userInfo?.profile ?: "",
                R.drawable.icon_logo
            )
        }
        initView()
        // This update also resets profileDetailInfoViewVisible to false, because updateConfig
        // defaults it.
        topBarConfig.updateConfig(host = profileModel.isSelf())
    }

    // 设置页红点
    private fun checkRedBadgePoint() {
        if (!profileModel.isSelf()) return
        scope.launch {
            val isRedPoint = RedBadgeHelper.fetchSettingPageRedBadge()
            withContext(Dispatchers.Main) {
                binding.viewRedPoint.isVisible = isRedPoint
            }
        }
    }

    // 获取按钮的颜色
    private val buttonTintColor: ColorStateList
        get() = if (topBarConfig.mode == Mode.LIGHT) lightTintColor!! else darkTintColor!!

    // 设置背景; visible false表示不显示下面的view
    fun setBackground(alpha: Float = 0f, visible: Boolean = false) {
        if (alpha > 1) return
        topBarConfig.updateConfig(
            alpha = alpha,
            status = if (alpha <= 0f) ProfileToolbarStatus.NORMAL else ProfileToolbarStatus.TOP,
            profileDetailInfoViewVisible = visible
        )
    }


    // 设置返回按钮回调
    fun setOnProfileBackClickListener(onBack: (Boolean) -> Unit) {
        this.onBack = onBack
    }

    // 获取背景蒙层
    private fun foregroundDrawable(): Drawable? {
        return if (topBarConfig.mode == Mode.LIGHT) foregroundDrawableLight else foregroundDrawableDark
    }

    /**
     * Stores the model, refreshes the name, header and extra row, and then checks the settings
     * badge.
     */
    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
        updateData(profileModel?.userInfo)
        this.checkRedBadgePoint()
    }

    /**
     * Builds a minimal model holding only the user id and updates the host flag. It does not call
     * updateData, so the name and header are left unchanged.
     */
    var userId = ""
        set(value) {
            field = value
            val model = ProfileModel().apply {
                userInfo = UserInfo().apply {
                    userid = value
                }
            }
            profileModel = model
            topBarConfig.updateConfig(host = model.isSelf())
        }

    /**
     * Rechecks the settings badge each time the page resumes. This does nothing for other users'
     * profiles.
     */
    override fun onResume() {
        checkRedBadgePoint()
    }

    /**
     * Passes the current profile to the more-settings page. The current nickname falls back from
     * note name to nickname to an empty string.
     */
    private fun visitAttitudePage(context: Context) {
        NavigatorPageRoute.toMoreSetting(context,
            userId = profileModel?.userInfo?.userid ?: "",
            userName = profileModel?.userInfo?.nickname ?: "",
            currentNickname = profileModel?.noteName.takeUnless { it.isNullOrEmpty() } ?: profileModel?.userInfo?.nickname ?: "",
            avatar = profileModel?.userInfo?.profile,
            blockStatus = profileModel?.blockStatus ?: 0,
            followStatus = profileModel?.followStatus ?: 0,
            userType = profileModel?.userInfo?.userType ?: 0,
            poiSpaceId = profileModel?.userInfo?.spaceInfo?.let {
                // An empty spaceInfo is treated as "{}", so optString returns an empty string. A
                // non-JSON string still makes JSONObject throw.
                JSONObject(it.ifEmpty { "{}" }).optString("poi_space_id")
            },
            bff = profileModel.isBff()
        )
        // The same poi_space_id is parsed again for the analytics event.
        analyzeHelper?.settingClickTrack(profileModel?.userInfo?.spaceInfo?.let {
            JSONObject(it.ifEmpty { "{}" }).optString("poi_space_id")
        })
    }

    private fun visitHostAttributePage(context: Context) {
        NavigatorManager.push(context, "setting_page")
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analyzeHelper = analysisHelper
    }

    private val lightTintColor: ColorStateList? by lazy {
        ContextCompat.getColorStateList(context, R.color.content_1_p100)
    }

    private val darkTintColor: ColorStateList? by lazy {
        ContextCompat.getColorStateList(context, R.color.content_1_inverse_p100)
    }

    private val foregroundDrawableLight: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.profile_tool_bar_foreground_light)
    }
    private val foregroundDrawableDark: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.profile_tool_bar_foreground_dark)
    }

    /**
     * Created once and cached. It is a 40dp circular image with a 12dp start margin, and a tap
     * opens avatar creation.
     */
    private fun assembleHostAvatarView(): View {
        if (avatarView == null) {
            val img = ShapeImageView(context)
            avatarView = img
            img.layoutParams =
                ViewGroup.MarginLayoutParams(getDpToPx(40), getDpToPx(40))
                    .apply {
                        marginStart = getDpToPx(12)
                    }

            img.background = ContextCompat.getDrawable(img.context, R.drawable.bg_circle_white)
            img.foreground = ContextCompat.getDrawable(img.context, R.drawable.profile_setting_border)
            img.setImageBitmap(getAvatarDrawable())
            img.setOnSafeClickListener {
                NavigatorPageRoute.toCreateUnityAvatar(img.context, false, "PageProfileHost")
            }
            avatarView?.setRoundCorners(getDpToPx(40).toFloat())
        }
        return avatarView!!
    }

    /**
     * Created once and cached. A tap logs the new-visitor count, resets the visitor badge number
     * to 0 and opens the visitor page through the business service looked up by name. Nothing
     * opens if that service is missing.
     */
    private fun assembleHostVisitorZero(): View {
        if (visitorZeroView == null) {
            val img = ShapeImageView(context)
            visitorZeroView = img
            img.layoutParams =
                ViewGroup.MarginLayoutParams(getDpToPx(40), getDpToPx(40)).apply {
                    marginStart = getDpToPx(12)
                }

            img.background = ContextCompat.getDrawable(img.context, R.drawable.bg_circle_white)
            img.foreground = ContextCompat.getDrawable(img.context, R.drawable.profile_setting_border)
            img.setImageBitmap(getFriendFootprint())
            img.setOnSafeClickListener {
                analyzeHelper?.clickVisitorLogCard(profileModel?.userInfo?.newVisitorCount ?: 0)
                //移除红点
                RedBadgeHelper.refreshVisitorNumber(0)
                // 进行路由  我的访客页
                (zap.of("BusinessService") as IBusinessAbilityService?)?.openVisitorPage()
            }
            visitorZeroView?.setRoundCorners(getDpToPx(40).toFloat())
        }
        return visitorZeroView!!
    }

    /**
     * Pads the dress-up icon with a transparent border of offset on every side, so a W×H icon
     * becomes (W+2·offset)×(H+2·offset).
     */
    private fun getAvatarDrawable(): Bitmap {
        val avatarDrawable = R.drawable.icon_dress_up
        val avatar = avatarDrawable.toBitmap(context)
        val offset = getDpToPx(getDp(3))
        val bitmap = Bitmap.createBitmap(avatar.width + offset * 2, avatar.height + offset * 2, avatar.config)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(avatar, offset.toFloat(), offset.toFloat(), null)
        return bitmap
    }

    /**
     * The view is cached, but the model and analysis helper are reassigned on every call, so it
     * always shows the latest profile.
     */
    private fun assembleVisitorLogView(): View {
        if (visitorLogView == null) {
            visitorLogView = ProfileVisitorLogView(context)
        }
        visitorLogView?.profileModel = profileModel
        visitorLogView?.analysisHelper = analyzeHelper
        return visitorLogView!!
    }

    /**
     * Same padding as the avatar icon, using a different offset expression.
     */
    private fun getFriendFootprint(): Bitmap {
        val avatarDrawable = R.drawable.icon_profile_friend_footprint
        val friendFootPrint = avatarDrawable.toBitmap(context)
        val offset = getDpToPx(getDpToPx(2))
        val bitmap = Bitmap.createBitmap(friendFootPrint.width + offset * 2, friendFootPrint.height + offset * 2, friendFootPrint.config)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(friendFootPrint, offset.toFloat(), offset.toFloat(), null)
        return bitmap
    }

    /**
     * Prefixes a color with a two-digit hex alpha. The alpha is alpha*255 truncated to an integer.
     * Example: 0.02 gives 5, padded to "05", so "#FFFFFF" becomes "#05FFFFFF". The color must
     * carry no alpha of its own.
     */
    private fun caclAlpha(alpha: Float, color: String): String {
        return "#${(alpha * 255).toInt().toString(16).padStart(2, '0')}${color.removePrefix("#")}"
    }

    /**
     * The vip check answers through a callback, so the row is filled when that callback runs. The
     * page category shows the visitor entries (only when entrance is granted) followed by the
     * avatar. The tab category shows only the visitor entries. Any other category adds nothing.
     */
    private fun buildSelfExtraViewGroup() {
        UserInfoServiceManager.checkVipWhiteList { isEntrance ->
            val views = if (category == "PAGE") {
                mutableListOf<View>().apply {
                    if (isEntrance) {
                        add(assembleHostVisitorZero())
                        add(assembleVisitorLogView())
                    }
                    add(assembleHostAvatarView())
                }
            } else if (category == "TAB") {
                mutableListOf<View>().apply {
                    if (isEntrance) {
                        add(assembleHostVisitorZero())
                        add(assembleVisitorLogView())
                    }
                }
            } else {
                null
            }
            views?.forEach {
                binding.llUserExtraIcon.addView(it)
            }
        }

    }

    // 根据状态与新访客数切换访客入口
    private fun updateSelfExtraViewGroup() {
        if (topBarConfig.status == ProfileToolbarStatus.NORMAL) {
            if ((profileModel?.userInfo?.newVisitorCount ?: 0) > 0) {
                visitorLogView?.makeVisible()
                visitorZeroView?.makeGone()
            } else {
                visitorLogView?.makeGone()
                visitorZeroView?.makeVisible()
            }
        } else {
            visitorZeroView?.makeVisible()
            visitorLogView?.makeGone()
        }
    }

    /**
     * Empties the extra row on every data update. It is repopulated only for the user's own
     * profile.
     */
    private fun initView() {
        binding.llUserExtraIcon.removeAllViews()
        if (profileModel.isSelf()) {
            buildSelfExtraViewGroup()
        }
    }

    /**
     * In tab category the back button shows the padded avatar icon. Otherwise it shows the padded
     * back icon, which in TOP state is recolored with SRC_IN to the mode's content color. Because
     * this is redrawn only at init and on category changes, it uses the status current at that
     * moment.
     */
    private fun getBackDrawable(): Bitmap {
        return when (category) {
            "TAB" -> getAvatarDrawable()
            "PAGE" -> {
                val headBackIcon = R.mipmap.bottom_sheet_back_icon
                val backIcon = headBackIcon.toBitmap(context)
                val offset = getDpToPx(getDp(2))
                val bitmap = Bitmap.createBitmap(backIcon.width + offset * 2, backIcon.height + offset * 2, backIcon.config)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                canvas.drawBitmap(backIcon, offset.toFloat(), offset.toFloat(), null)
                if (topBarConfig.status == ProfileToolbarStatus.TOP) {
                    val color =
                        if (topBarConfig.mode == Mode.LIGHT) R.color.content_1_p100 else R.color.content_1_inverse_p100
                    val originBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val newCanvas = Canvas(originBitmap)
                    val paint = Paint()
                    paint.colorFilter = PorterDuffColorFilter(
                        getColorRes(color),
                        PorterDuff.Mode.SRC_IN
                    )
                    newCanvas.drawBitmap(bitmap, 0f, 0f, paint)
                    originBitmap
                } else bitmap
            }
            else -> {
                val headBackIcon = R.mipmap.bottom_sheet_back_icon
                val backIcon = headBackIcon.toBitmap(context)
                val offset = getDpToPx(getDp(2))
                val bitmap = Bitmap.createBitmap(backIcon.width + offset * 2, backIcon.height + offset * 2, backIcon.config)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                canvas.drawBitmap(backIcon, offset.toFloat(), offset.toFloat(), null)
                if (topBarConfig.status == ProfileToolbarStatus.TOP) {
                    val color =
                        if (topBarConfig.mode == Mode.LIGHT) R.color.content_1_p100 else R.color.content_1_inverse_p100
                    val originBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
                    val newCanvas = Canvas(originBitmap)
                    val paint = Paint()
                    paint.colorFilter = PorterDuffColorFilter(
                        getColorRes(color),
                        PorterDuff.Mode.SRC_IN
                    )
                    newCanvas.drawBitmap(bitmap, 0f, 0f, paint)
                    originBitmap
                } else bitmap
            }
        }
    }

    /**
     * The host gets the settings icon padded by the smaller offset, while others get the more icon
     * padded by the larger one. In TOP state either icon is recolored with SRC_IN to the mode's
     * content color.
     */
    private fun getMoreDrawable(host: Boolean) = if (host) {
        R.drawable.icon_profile_setting.toBitmap(context).let {
            val offset = getDpToPx(getDp(2))
            val bitmap = Bitmap.createBitmap(it.width + offset * 2, it.height + offset * 2, it.config)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(it, offset.toFloat(), offset.toFloat(), null)
            bitmap
        }
    } else {
        R.drawable.icon_profile_more.toBitmap(context).let {
            val offset = getDpToPx(getDp(4))
            val bitmap = Bitmap.createBitmap(it.width + offset * 2, it.height + offset * 2, it.config)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(it, offset.toFloat(), offset.toFloat(), null)
            bitmap
        }
    }.let {
        if (topBarConfig.status == ProfileToolbarStatus.TOP) {
            val color =
                if (topBarConfig.mode == Mode.LIGHT) R.color.content_1_p100 else R.color.content_1_inverse_p100
            val originBitmap = Bitmap.createBitmap(it.width, it.height, it.config)
            val newCanvas = Canvas(originBitmap)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(getColorRes(color), PorterDuff.Mode.SRC_IN)
            newCanvas.drawBitmap(it, 0f, 0f, paint)
            originBitmap
        } else it
    }

    /**
     * Reapplies a 52dp top and an 8dp bottom padding on each attach, replacing any vertical
     * padding from the layout but keeping the horizontal padding.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val topMargin = getDpToPx(52)
        val bottomMargin = getDpToPx(8)
        setPadding(paddingLeft, topMargin, paddingRight, bottomMargin)
    }
}
