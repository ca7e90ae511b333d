/*
 * Lets the user pick a state for a 3D avatar shown in a Unity scene, add optional text or an image
 * card, and publish the result as a story. The companion starters pack intent extras, initView
 * wires the views and two pagers, and initData reads the intent, loads the state catalogue and
 * observes the selected state held in UnityStateSettingViewModel. The selection flows from the
 * content pager through switchSelectStateListener into the view model, and back through
 * stateLiveData into the tabs, the current-state chip and the clip switch. Saving starts loading
 * and a capture, and the snapshot callback builds PublishData, logs tracking and hands it to
 * PublishManager before finishing. The guideline, the dialog pager height and the avatar offset
 * are animated together whenever the state list collapses or expands.
 */
package com.ralvifen.local.unity.state.setting

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.animateAlphaIn
import com.ralvifen.common.utils.animateAlphaOut
import com.ralvifen.common.utils.animateScaleInFromBottom
import com.ralvifen.common.utils.dp
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.longPressFeedbackLight
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.orZero
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.slideInBottom
import com.ralvifen.common.utils.slideOutBottom
import com.ralvifen.local.helper.GuidePraiseHelper
import com.ralvifen.local.post.bean.ContentImageBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.ralvifen.local.service.dress.momentEditService
import com.ralvifen.local.service.publish.PublishManager
import com.ralvifen.local.service.publish.task.PublishData
import com.ralvifen.local.storyConsume.StoryType
import com.ralvifen.local.u3d.UnityContainerV2
import com.ralvifen.local.unity.material.DownLoadStatus
import com.ralvifen.local.unity.state.BaseUnityStateActivity
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.ralvifen.local.view.LottieLoadingCloseView
import com.ralvifen.track.LocalTrack
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.friend.bean.NetFriendAssetsBean
import java.io.File
import unnamed.Analytics
import unnamed.ApmTraceItem
import unnamed.ClickTracker
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.DeviceInfoUtils
import unnamed.FragmentLifecycleScopes
import unnamed.ImageLoader
import unnamed.LottieLoadingConfig
import unnamed.SpacingItemDecoration
import unnamed.StateContentAdapter
import unnamed.StateIndexEvent
import unnamed.StatePageTransformer
import unnamed.TopPopupPagerAdapter
import unnamed.UnityShotTracker
import utils.timeWeatherUtil
import utils.track.ApmTrace
import utils.track.apmTrace

open class UnityStateSettingActivity : BaseUnityStateActivity() {

    /**
     * Shared with both adapters, which receive this same instance, so selection and publish data
     * stay in one place for the whole screen.
     */
    private val viewModel: UnityStateSettingViewModel
            by lazy { ViewModelProvider(this).get(UnityStateSettingViewModel::class.java) }

    private val unityMaterialMenuTabAdapter: UnityMaterialMenuTabAdapter by lazy {
        // The tab click callback is empty; tab highlighting is instead driven from the content
        // pager's page changes and selectDefaultState.
        UnityMaterialMenuTabAdapter { }
    }

    private var stateContentAdapter: StateContentAdapter? = null
    private var popupAdapter: TopPopupPagerAdapter? = null

    // region UI Components
    private var dividerLine: View? = null
    private var stateTabContainer: LinearLayout? = null
    private lateinit var stateTab: RecyclerView
    private var stateTabContent: ViewPager2? = null
    private var topBar1: ConstraintLayout? = null
    private var topBar2: ConstraintLayout? = null
    private var backButton1: AppCompatImageView? = null
    private var backButton2: AppCompatImageView? = null
    private var backArrowButton: AppCompatImageView? = null
    private var publishButton1: TextView? = null
    private var publishButton2: TextView? = null
    private var currentStateLayout: ConstraintLayout? = null
    private var currentStateText: TextView? = null
    private var currentStateImage: ImageView? = null
    private var stateSwitchIcon: ImageView? = null
    private var dialogPager: ViewPager2? = null
    private var topPopupBackground: View? = null
    private var loadingView: LottieLoadingCloseView? = null

    private var guideline: Guideline? = null
    // endregion

    private val eventBusImp = EventBusImp(this)

    /**
     * Maps a state item_id to the index reported by StateIndexEvent; publishStory reads it, with 0
     * for ids never reported.
     */
    private val stateIndexMap: HashMap<String, Int>  by lazy {
        HashMap<String, Int>()
    }

    /**
     * Set during the list animations to true when height is less than four thirds of width, e.g.
     * width 1080 and height 1300 give 3900 < 4320, so true.
     */
    private var isNarrowLayout = false
    /**
     * Page name taken from the KEY_PREVIOUS_PAGE extra; it only drives the exposure log here.
     */
    private var previousPage: String? = null
    /**
     * Text carried over from the detail host page; cleared from the input once the user picks a
     * different state, if the input still holds exactly that text.
     */
    private var pendingStateText: String? = null
    private var unityContainer: UnityContainerV2? = null
    /**
     * Hash of the view model recorded in initData; onUnitySnapShoot drops any snapshot when the
     * current hash differs.
     */
    private var viewModelHash: Int = 0
    /**
     * Starts false so the first stateLiveData emission gives no haptic feedback; every later one
     * does.
     */
    private var stateFeedbackFlag = false

    // The first page selection of the dialog pager does not move the model
    private var startMotion = true

    /**
     * Classifies the view model's width and height into "width", "height" or "square", which picks
     * guideline percents and the card sizes in the four size helpers.
     */
    private fun getLayoutShape(): String {
        return when {
            viewModel.height < viewModel.width -> "width"  // 宽
            viewModel.height > viewModel.width -> "height" // 高
            // Only reached when both sides are zero, since a zero height with a positive width is
            // caught above as "width", so 0 by 0 yields "height".
            viewModel.height == 0 || viewModel.width == 0 -> "height"
            viewModel.height == viewModel.width -> "square"  // 正方
            else -> "height"
        }
    }

    companion object {
        @JvmStatic
        fun startWithStoryData(
            context: Context,
            spriteId: String?,
            previousPage: String?,
            storyType: StoryType?,
            publishData: PublishData?,
            eventJson: String?,
        ): Boolean {
            // Every extra is put even when null; the view model reads them back in initFromIntent.
            val intent = Intent(context, UnityStateSettingActivity::class.java)
            intent.putExtra("key_sprite_id", spriteId)
            intent.putExtra("KEY_PREVIOUS_PAGE", previousPage)
            intent.putExtra("STORY_TYPE_KEY", storyType)
            intent.putExtra("push_data", publishData)
            intent.putExtra("event_json", eventJson)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The slide-in transition can only be overridden on an Activity, so other contexts get
            // the default animation.
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                R.anim.anim_slide_in_left, R.anim.anim_none
            )
            // Always returns true; the Boolean result carries no failure information.
            return true
        }

        @JvmStatic
        fun startWithStoryChecked(
            context: Context,
            spriteId: String?,
            previousPage: String,
            storyType: StoryType,
            publishData: PublishData,
            eventJson: String?
        ): Boolean {
            // Passes its non-null arguments straight through; only the parameter nullability
            // differs from startWithStoryData.
            return startWithStoryData(
                context,
                spriteId,
                previousPage,
                storyType,
                publishData,
                eventJson
            )
        }

        @JvmStatic
        fun startWithSpriteJson(
            context: Context,
            spriteData: String?,
            spriteId: String?,
            previousPage: String?
        ): Boolean {
            // Uses key_sprite_json instead of the story extras, so storyType and publish data stay
            // unset on this path.
            val intent = Intent(context, UnityStateSettingActivity::class.java)
            intent.putExtra("key_sprite_json", spriteData)
            intent.putExtra("key_sprite_id", spriteId)
            intent.putExtra("KEY_PREVIOUS_PAGE", previousPage)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                R.anim.anim_slide_in_left,
                R.anim.anim_none
            )
            return true
        }

        /**
         * 从朋友空间进入
         */
        @JvmStatic
        fun startFromFriend(context: Context, sprite: NetFriendAssetsBean.UserInfoBean): Boolean {
            // Logs the page exposure before launching, with previous_page fixed to "PageSpace".
            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus")
            params.withParam("previous_page", "PageSpace")
            LocalTrack.exposePageLogged(params.toJson())
            // The friend's user info is sent as a Gson JSON string and no sprite id is passed.
            return startWithSpriteJson(context, GsonUtils.gson.toJson(sprite), null, "PageSpace")
        }

        @JvmStatic
        fun startFromPage(
            context: Context,
            spriteId: String?,
            previousPage: String
        ): Boolean {
            // Logs exposure for the caller's page, then launches with only the sprite id.
            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus")
            params.withParam("previous_page", previousPage)
            LocalTrack.exposePageLogged(params.toJson())
            return startWithSpriteJson(
                context,
                null,
                spriteId,
                previousPage
            )
        }
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_unity_state
    }

    /**
     * Looks up and configures the loading view once; later calls return the cached view, and its
     * close button opens the discard dialog.
     */
    override fun getLoadingView(): LottieLoadingCloseView? {
        if (this.loadingView == null) {
            this.loadingView = findViewById(R.id.lottieLoading)
            loadingView?.setConfig(
                LottieLoadingConfig(
                    animPath = LottiePathUtil.getAnimationPath("candy_loading.json"),
                    onCloseClick = { showDiscardDialog() })
            )
        }
        return this.loadingView
    }

    /**
     * Scene name handed to the base Unity activity.
     */
    override fun getSceneName(): String {
        return "UserMoment"
    }

    override fun initData() {
        super.initData()

        // A null previous page skips the exposure log entirely.
        previousPage = intent.getStringExtra("KEY_PREVIOUS_PAGE")
        if (previousPage != null) {
            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus").withParam("previous_page", previousPage)
            LocalTrack.exposePageLogged(params.toJson())
        }

        // Coming from the detail host, the selected id is written into the intent before
        // initFromIntent reads it, so the order of these steps matters.
        if (previousPage == "PageStatusDetailHost") {
            intent.putExtra("key_select_id", IdeaDetailStateManager.getInstance().listener?.selectId)

            // Keeps the carried text for later comparison and, if the popup adapter already
            // exists, prefills the text fragment input with it.
            pendingStateText = IdeaDetailStateManager.getInstance().listener?.text?.also {
                popupAdapter?.textFragment()?.setInputText(it)
            }
        }
        viewModel.initFromIntent(intent)
        LogUtils.i("init  viewModel.hashCode()", "${viewModel.hashCode()}")
        viewModelHash = viewModel.hashCode()
        // From photo editing or space detail the screen opens on the image card; otherwise only
        // the close button is shown.
        if (TextUtils.equals("PageEditPhoto", viewModel.previousPage) ||
            TextUtils.equals("PageSpaceDetail", viewModel.previousPage)
        ) {
            showImageStateView()
        } else {
            backButton1?.visibility = View.VISIBLE
        }

        // Loads the user's current state detail when a user id is available, asking the base class
        // to reset to the default.
        getUserId()?.let { loadStateDetail(it, resetDefault = true) }
        postLoading()
        // Loading stays visible until the list arrives; an empty or null list leaves tabs and
        // content untouched, and a failure shows the error text.
        this.viewModel.fetchUnityStateList(success = { info ->
            postSuccess()
            val list = info?.list
            if (!list.isNullOrEmpty()) {
                // The first tab is passed as the initial selection; selectDefaultState may then
                // move to the tab holding the saved state.
                unityMaterialMenuTabAdapter.updateTabs(list, list[0])
                stateContentAdapter?.setCdnDomain(info.cdn_domain)
                stateContentAdapter?.setStateList(list)
                selectDefaultState()
            }
        }, failed = { error ->  showFailValue(error) })

        // Each new selection updates the stored id, the current-state chip text and thumbnail, and
        // the clip switch, and re-runs selectDefaultState so the tabs follow.
        this.viewModel.stateLiveData.observe(this) { selectedState ->
            LogUtils.d("UnityStateSetting", "selectedStateData:$selectedState")
            // A null state stores an empty id, which makes selectDefaultState fall back to the
            // first asset of the first tab.
            viewModel.setSelectedStateId(selectedState?.item_id ?: "")
            if (stateFeedbackFlag) stateTabContent?.longPressFeedbackLight()
            stateFeedbackFlag = true
            selectDefaultState()
            currentStateText?.text = selectedState?.show_name
            currentStateImage?.let {
                // The thumbnail URL is the catalogue's CDN domain joined directly with the state's
                // thumb_path.
                val path = "${this.viewModel.unityStateList?.cdn_domain}${selectedState?.thumb_path}"
                ImageLoader.with(this@UnityStateSettingActivity).load(path).into(it)
            }
            // A missing tag is treated as a single clip, which hides the switch controls.
            updateSwitchVisibility(selectedState?.tag?.clipsNum ?: 1)
        }

        when {
            // Wide content moves the guideline to 0.624 and square content to 0.605; tall content
            // keeps the layout's own value.
            getLayoutShape() == "width" ->
                guideline?.setGuidelinePercent(0.624F)

            getLayoutShape() == "square" -> guideline?.setGuidelinePercent(0.605F)
        }
    }

    override fun initView() {
        super.initView()
        // region Initialization of UI Components
        stateTabContainer = findViewById(R.id.fl_tab_state_content)
        topBar1 = findViewById(R.id.top_bar1)
        backButton1 = findViewById(R.id.btn_back1)
        backArrowButton = findViewById(R.id.btn_back_arrow)
        publishButton1 = findViewById(R.id.btn_publish_unity_state1)
        topBar2 = findViewById(R.id.top_bar2)
        backButton2 = findViewById(R.id.btn_back2)
        publishButton2 = findViewById(R.id.btn_publish_unity_state2)
        stateTab = findViewById(R.id.rcv_state_tab)
        // The tab list shares its selection with the content pager through the page-change
        // callback below.
        stateTab.adapter = unityMaterialMenuTabAdapter
        stateTab.addItemDecoration(SpacingItemDecoration(9.dp, 9.dp, 0))
        dividerLine = findViewById(R.id.divider_line)
        stateTabContent = findViewById(R.id.vp_state_tab_content)
        // Taps inside a state page come back through switchSelectStateListener.
        stateContentAdapter = StateContentAdapter(this@UnityStateSettingActivity, viewModel) {
            switchSelectStateListener(it)
        }
        stateTabContent?.adapter = stateContentAdapter
        stateTabContent?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab row in step with the swiped content page, selecting and scrolling to
            // the same index.
            override fun onPageSelected(position: Int) {
                unityMaterialMenuTabAdapter.selectPosition(position)
                stateTab.scrollToPosition(position)
            }
        })

        dialogPager = findViewById(R.id.vp2_state_dialog)

        popupAdapter = TopPopupPagerAdapter(this@UnityStateSettingActivity, viewModel)
        // Holds the text card and the image card; page 0 is the text card and page 1 the image
        // card, as showImageStateView opens on page 1.
        dialogPager?.apply {
            adapter = popupAdapter
            setPageTransformer(StatePageTransformer())
            // Keeps the neighbouring pages built so the text and image fragments are not recreated
            // while swiping.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The first page selection after registration only clears the flag, so the
                    // avatar is not moved on setup.
                    if (startMotion) {
                        startMotion = false
                        return
                    }
                    LogUtils.d("unity anim", "onPageSelected:$position")

                    // Page 0 moves the avatar by minus 31 dp over 400 ms; any other page moves it
                    // by 0 dp, undoing that offset.
                    if (position == 0) {
                        momentEditService().Move(ScreenUtils.dp2px(this@UnityStateSettingActivity, 31F) * -1.0F, 400)
                    } else {
                        momentEditService().Move(ScreenUtils.dp2px(this@UnityStateSettingActivity, 0F) * 1.0F, 400)
                    }
                }
            })
        }

        guideline = findViewById(R.id.guide_et_empty_dialog)
        topPopupBackground = findViewById(R.id.top_popup_background)
        backButton1?.let { it.setOnSafeClickListener { showDiscardDialog() } }
        backArrowButton?.let { it.setOnSafeClickListener { showDiscardDialog() } }

        // Closing the text editor hides the input and returns to the normal layout with the state
        // list.
        backButton2?.setOnSafeClickListener {
            popupAdapter?.textFragment()?.setInputVisible(guideline, false)
            restoreNormalLayout()
        }

        publishButton1?.setOnSafeClickListener {
            // Publishing is ignored until a state with an id is selected.
            if (TextUtils.isEmpty(viewModel.stateLiveData.value?.item_id)) {
                return@setOnSafeClickListener
            }
            ClickTracker.onViewClicked(it)
            // The click is tracked before the device check, so blocked devices still log the click
            // but never save.
            if (DeviceInfoUtils.isBlocked()) return@setOnSafeClickListener
            saveState()
        }

        publishButton2?.setOnSafeClickListener {
            popupAdapter?.textFragment()?.setInputVisible(guideline, true)
            restoreNormalLayout()
        }

        // A true value binds the image card and logs the picture card click; a false value toggles
        // the text editor and then locks pager swiping.
        popupAdapter?.textFragment()?.setInputCallback {

            if (it) {
                popupAdapter?.imageFragment()?.bindViewModel()
                val params = LocalTrack.PageParams()
                params.withPage("PageSetStatus")
                params.withCard("picture_card")
                LocalTrack.clickWidgetLogged(params.toJson())
                return@setInputCallback
            }
            // When the input is hidden it is opened in the top-bar editing mode; when it is shown
            // it is closed and the normal layout restored.
            if (popupAdapter?.textFragment()?.isInputShown() == false) {
                popupAdapter?.textFragment()?.hideInput(guideline)
                switchToTopBar()
            } else {
                popupAdapter?.textFragment()?.setInputVisible(guideline, true)
                restoreNormalLayout()
            }
            dialogPager?.isUserInputEnabled = false

            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus")
            params.withCard("status_input_card")
            LocalTrack.clickWidgetLogged(params.toJson())
        }
        // A null result returns to the text card; otherwise the image card either collapses a
        // visible state list or opens the preview.
        popupAdapter?.imageFragment()?.setCallback {
            if (it == null) {
                dialogPager?.setCurrentItem(0, true)

            } else if (stateTabContainer != null && (stateTabContainer?.visibility
                    ?: View.GONE) == View.VISIBLE
            ) {
                hideStateList()
            } else {
                toStatusDetailPreview()
            }
        }
        // The tap area steps through the state's clips, giving light haptic feedback first.
        findViewById<View>(R.id.click).setOnSafeClickListener {
            it.longPressFeedbackLight()
            playNextAnimation()
        }
        // Tapping the dim backdrop behind the editor closes the input like the second back button.
        topPopupBackground?.setOnSafeClickListener {
            popupAdapter?.textFragment()?.setInputVisible(guideline, true)
            restoreNormalLayout()
        }
        currentStateLayout = findViewById(R.id.cl_state_current)
        currentStateText = findViewById(R.id.tv_state_current)
        currentStateImage = findViewById(R.id.iv_state_current)
        stateSwitchIcon = findViewById(R.id.iv_state_switch)
        // endregion

    }

    /**
     * Swaps icons, text colours and backgrounds between the dark and light variants whenever the
     * weather observer reports a mode.
     */
    override fun onWeatherChanged(timeWeather: Int) {
        timeWeatherUtil().observeWeatherType { _, isDarkMode ->
            if (isDarkMode) {
                backButton1?.setImageResource(R.drawable.idea_detail_close_black)
                backButton2?.setImageResource(R.drawable.idea_detail_close_black)
                backArrowButton?.setImageResource(R.drawable.ic_avatar_close_night)
                publishButton1?.setTextColor(Color.parseColor("#FFFFFF"))
                publishButton2?.setTextColor(Color.parseColor("#FFFFFF"))
                publishButton1?.setBackgroundResource(R.drawable.bg_800b0b0b_round_44_rect)
                publishButton2?.setBackgroundResource(R.drawable.bg_800b0b0b_round_44_rect)
                dividerLine?.setBackgroundResource(R.color.color_FFFFFF_5)
                currentStateLayout?.setBackgroundResource(R.drawable.bg_0b0b0b_80_corner_30)
                currentStateText?.setTextColor(getColor(R.color.color_FFFFFF_80))
                stateSwitchIcon?.setImageResource(R.drawable.ic_state_switch_light)
            } else {
                backButton1?.setImageResource(R.mipmap.ic_close)
                backButton2?.setImageResource(R.mipmap.ic_close)
                backArrowButton?.setImageResource(R.drawable.ic_avatar_close)
                publishButton1?.setTextColor(Color.parseColor("#0B0B0B"))
                publishButton2?.setTextColor(Color.parseColor("#0B0B0B"))
                publishButton1?.setBackgroundResource(R.mipmap.ic_unity_setting_state_button)
                publishButton2?.setBackgroundResource(R.mipmap.ic_unity_setting_state_button)
                dividerLine?.setBackgroundResource(R.color.color_0b0b0b_05)
                currentStateLayout?.setBackgroundResource(R.drawable.bg_0b0b0b_08_corner_30)
                currentStateText?.setTextColor(getColor(R.color.color_0b0b0b_80))
                stateSwitchIcon?.setImageResource(R.drawable.ic_state_switch_dark)
            }
        }
        // After the theme swap the cached state list is pushed into the content adapter again.
        viewModel.unityStateList?.run {
            stateContentAdapter?.setStateList(list)
        }
    }

    /**
     * Open so subclasses can change what leaving the screen does; the dialog cannot be dismissed
     * by tapping outside.
     */
    open fun showDiscardDialog() {
        val params = LocalTrack.PageParams()
        params.withPage("PageSetStatus")
        params.withCard("back_card")
        LocalTrack.clickWidgetLogged(params.toJson())
        SystemDialog.create(supportFragmentManager).setTitle(getString(R.string.content_shoting_edit_discard_popup_title))
            .setContent(getString(R.string.content_shoting_edit_discard_popup_text))
            .setNegative(getString(R.string.content_shoting_edit_discard_popup_notnow))
            .setPositive(getString(R.string.content_shoting_edit_discard_popup_discard))
            .setCanCancelable(false)
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(NegativeDialogListener()).setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    finish()
                }
            }).show(this@UnityStateSettingActivity)
    }

    /**
     * Shows the clip switch and its tap area only for states with more than one clip, e.g. 2 clips
     * show them and 1 hides them.
     */
    private fun updateSwitchVisibility(index: Int) {
        if (index > 1) {
            findViewById<View>(R.id.click_switch).visibility = View.VISIBLE
            findViewById<View>(R.id.click).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.click_switch).visibility = View.GONE
            findViewById<View>(R.id.click).visibility = View.GONE
        }
    }

    /**
     * Ignores taps on the state that is already selected, so logging and saving run only on an
     * actual change.
     */
    private fun switchSelectStateListener(bean: UnityStateBean?) {
        if (bean?.item_id != viewModel.stateLiveData.value?.item_id) {
            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus")
            params.withCard("status_emoji_card")
            params.withParam("state_name", bean?.show_name)
            params.withParam("state_tab", unityMaterialMenuTabAdapter.getSelected()?.menu_name)
            params.withParam("state_id", bean?.item_id)
            LocalTrack.clickWidgetLogged(params.toJson())

            // The carried-over text is checked once: it is cleared from the input only if the user
            // has not edited it, and the reference is dropped either way.
            pendingStateText?.let {
                val value = popupAdapter?.textFragment()?.getInputText()
                if (it == value) popupAdapter?.textFragment()?.setInputText("")
                pendingStateText = null
            }
            // The save result callback is empty; the new selection reaches the screen through
            // stateLiveData.
            viewModel.saveUnityState(bean) { _, _, _, _ ->

            }
        }

    }

    /**
     * Expands the image card: the state list slides away while the guideline, card size and pager
     * height animate from collapsed to expanded.
     */
    private fun hideStateList() {
        stateTabContainer?.slideOutBottom(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The container is removed from layout only after the slide finishes, so the
                // animation stays visible.
                stateTabContainer?.makeGone()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        // The guideline moves from 0.410 to 0.57 in 300 ms, the reverse of showStateList.
        val animator = ValueAnimator.ofFloat(0.410F, 0.57F).apply {
            duration = 300
        }
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val fraction = (valueAnimator.animatedValue as? Float).orZero()
            guideline?.setGuidelinePercent(fraction)

            popupAdapter?.imageFragment()?.getStateView()?.let { stateView ->
                val layoutParams = stateView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = getExpandedWidth(valueAnimator)
                layoutParams.height = getExpandedHeight(valueAnimator)
                // The card's photo scale follows the animation fraction from 0 to 1.
                stateView.scaleMultiPhoto(valueAnimator.animatedFraction)
                stateView.layoutParams = layoutParams
            }

            dialogPager?.let { pager ->

                val layoutParams = pager.layoutParams as ConstraintLayout.LayoutParams
                // The pager height uses the expanded card height, so pager and card grow together.
                isNarrowLayout =
                    viewModel.height * 3 < viewModel.width * 4
                layoutParams.height =
                    getExpandedHeight(valueAnimator)
                pager.layoutParams = layoutParams
            }
        }
        animator.start()
        // Moves the avatar by 6 percent of the screen height over the same 300 ms.
        momentEditService().Move(ScreenUtils.getScreenHeight(this@UnityStateSettingActivity) * 0.060000002F, 300)
        // The current-state chip replaces the hidden list so the user can reopen it.
        currentStateLayout?.makeVisible()
    }

    /**
     * 展开状态View的高度
     */
    private fun getExpandedHeight(valueAnimator: ValueAnimator): Int {
        // Height in dp grows linearly with the animated fraction; for tall content fraction 0.5
        // gives 226 + 33 = 259 dp, converted to pixels.
        return when {
            getLayoutShape() == "width" -> ScreenUtils.dp2px(
                this,
                150 + 50 * valueAnimator.animatedFraction
            )

            getLayoutShape() == "square" -> ScreenUtils.dp2px(
                this,
                174 + 56 * valueAnimator.animatedFraction
            )

            else -> ScreenUtils.dp2px(this, 226 + 66 * valueAnimator.animatedFraction)
        }
    }

    /**
     * 展开状态View的宽度
     */
    private fun getExpandedWidth(valueAnimator: ValueAnimator): Int {
        // Wide and square content share the same width range, 174 to 230 dp; tall content goes
        // from 142 to 188 dp.
        return when {
            getLayoutShape() == "width" ->
                ScreenUtils.dp2px(this, 174 + 56 * valueAnimator.animatedFraction)

            getLayoutShape() == "square" ->
                ScreenUtils.dp2px(this, 174 + 56 * valueAnimator.animatedFraction)

            else ->
                ScreenUtils.dp2px(this, 142 + 46 * valueAnimator.animatedFraction)
        }
    }

    /**
     * 折叠状态View的宽度
     */
    private fun getCollapsedWidth(valueAnimator: ValueAnimator): Int {
        // Mirror of getExpandedWidth: at fraction f it returns the expanded width at 1 - f, e.g.
        // 230 - 56 = 174 dp at the end for square content.
        return when {
            getLayoutShape() == "width" ->
                ScreenUtils.dp2px(this, 230 - 56 * valueAnimator.animatedFraction)

            getLayoutShape() == "square" ->
                ScreenUtils.dp2px(this, 230 - 56 * valueAnimator.animatedFraction)

            else -> ScreenUtils.dp2px(this, 188 - 46 * valueAnimator.animatedFraction)
        }
    }

    /**
     * 折叠状态View的高度
     */
    private fun getCollapsedHeight(valueAnimator: ValueAnimator): Int {
        // Mirror of getExpandedHeight, shrinking from the expanded height back to the collapsed
        // one, e.g. 292 to 226 dp for tall content.
        return when {
            getLayoutShape() == "width" -> ScreenUtils.dp2px(
                this,
                200 - 50 * valueAnimator.animatedFraction
            )

            getLayoutShape() == "square" -> ScreenUtils.dp2px(
                this,
                230 - 56 * valueAnimator.animatedFraction
            )

            else -> ScreenUtils.dp2px(this, 292 - 66 * valueAnimator.animatedFraction)
        }
    }

    /**
     * A state change reported by the base class re-aligns tabs and selection.
     */
    override fun onStateUpdated() {
        selectDefaultState()
    }

    /**
     * Forwards per-item loading visibility to the view model; an empty or missing item_id is
     * ignored, and a missing isShow counts as false.
     */
    override fun onLoadingStatusUpdate(params: JSONObject) {
        if (params.optString("item_id", "").length > 0)
            viewModel.notifyLoadingStatus(
                params.optString("item_id", ""),
                params.optBoolean("isShow", false)
            )
    }

    /**
     * Editing mode: the state list and clip controls are hidden, the second top bar fades in and
     * the backdrop becomes tappable.
     */
    private fun switchToTopBar() {
        stateTabContainer?.visibility = View.GONE
        topBar1?.animateAlphaOut()
        topBar2?.animateAlphaIn()
        findViewById<View>(R.id.click_switch).visibility = View.GONE
        findViewById<View>(R.id.click).visibility = View.GONE
        topPopupBackground?.visibility = View.VISIBLE

    }

    /**
     * 保存状态
     */
    private fun saveState() {
        // Starts the save trace and records the click as step 1; onUnitySnapShoot adds step 2.
        apmTrace().start("statesave", ApmTraceItem("statesave", ApmTrace.currentTime()))
        apmTrace().addStep("statesave", 1, ApmTrace.Builder().apply {
            setName("click_save")
        }.build())

        Analytics.getInstance().trackStep("idea", "begin")
        UnityShotTracker.trackSaveStart()

        this.postLoading()
        // Both download and load status are set to loading before the capture starts.
        this.viewModel.setDownloadStatus(DownLoadStatus.LOADING)
        this.viewModel.setLoadStatus(DownLoadStatus.LOADING)
        this.takeScreenshot()
    }


    /**
     * Restores the list without animation, then re-applies clip switch visibility, since the two
     * lines above always show those controls.
     */
    private fun restoreNormalLayout() {
        showStateList(false)
        topBar1?.animateAlphaIn()
        topBar2?.animateAlphaOut()
        findViewById<View>(R.id.click_switch).visibility = View.VISIBLE
        findViewById<View>(R.id.click).visibility = View.VISIBLE
        topPopupBackground?.visibility = View.GONE
        updateSwitchVisibility(this.viewModel.stateLiveData.value?.tag?.clipsNum ?: 1)
        // An empty input is cleared and swiping allowed again; text that is present keeps focus
        // and locks the pager on the text card.
        popupAdapter?.textFragment()?.getInputText().orEmpty().let {
            if (TextUtils.isEmpty(it)) {
                popupAdapter?.textFragment()?.clearInput()
                dialogPager?.isUserInputEnabled = true
            } else {
                popupAdapter?.textFragment()?.focusInput()
                dialogPager?.isUserInputEnabled = false
            }
        }
    }

    /**
     * Collapses the image card and shows the state list; with isAnim false only the list and its
     * slide-in run, with no guideline, size or avatar animation.
     */
    fun showStateList(isAnim: Boolean = true) {
        currentStateLayout?.makeGone()
        stateTabContainer?.slideInBottom(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                stateTabContainer?.makeVisible()
            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })

        val stateView = popupAdapter?.imageFragment()?.getStateView()
        // Made visible at once as well, so the list is laid out even before the slide-in animation
        // starts.
        stateTabContainer?.visibility = View.VISIBLE
        if (isAnim) {
            // The guideline goes from 0.570 to 0.410 over 300 ms, reversing hideStateList.
            ValueAnimator.ofFloat(0.570F, 0.410F).apply {
                duration = 300
                addUpdateListener { valueAnimator: ValueAnimator ->
                    guideline?.setGuidelinePercent(valueAnimator.animatedValue as Float)

                    stateView?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.width = getCollapsedWidth(valueAnimator)
                        layoutParams.height = getCollapsedHeight(valueAnimator)
                        // Photo scale runs from 1 back to 0 as the card shrinks.
                        stateView.scaleMultiPhoto(1 - valueAnimator.animatedFraction)
                        stateView.layoutParams = layoutParams
                    }

                    dialogPager?.let { pager ->

                        val layoutParams = pager.layoutParams as ConstraintLayout.LayoutParams
                        isNarrowLayout =
                            viewModel.height * 3 < viewModel.width * 4
                        layoutParams.height =
                            getCollapsedHeight(valueAnimator)
                        pager.layoutParams = layoutParams
                    }
                }
                start()
            }
            // Moves the avatar by minus 13 percent of the screen height over the same 300 ms.
            momentEditService().Move(ScreenUtils.getScreenHeight(this@UnityStateSettingActivity) * -0.13000003F, 300)
            currentStateLayout?.makeGone()
        }

    }

    override fun onBackPressed() {
        // While the loading view has auto close enabled, back does nothing.
        if (loadingView?.isAutoCloseEnabled == true) return
        // An open text editor is closed first; only a second back leaves the screen.
        if (popupAdapter?.textFragment()?.isInputShown() == true) {
            popupAdapter?.textFragment()?.setInputVisible(guideline, true)
            restoreNormalLayout()
            return
        }
        realFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so state index events arrive only while
        // the activity exists.
        eventBusImp.register()
        unityContainer = this.findViewById(R.id.view_unity_container)
        // The activity listens to the Unity container's scene lifecycle, which drives
        // onSceneLoaded and related overrides.
        unityContainer?.addSceneLifecycleListener(this)
    }

    override fun onDestroy() {
        eventBusImp.unRegister()
        // The scene listener is removed before super.onDestroy so the container stops calling into
        // this activity.
        unityContainer?.removeSceneLifecycleListener(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the old one before initView and initData read it.
        setIntent(intent)
        this.unityContainer = this.findViewById(R.id.view_unity_container)
        this.initView()
        this.initData()
        // Unregistering first avoids EventBus throwing on a second register of the same
        // subscriber.
        eventBusImp.unRegister()
        eventBusImp.register()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 添加美颜相关埋点参数
     */
    fun LocalTrack.PageParams.addBeautyTrackParams(extraJson: JSONObject) {
        val beautyStatus = extraJson.optString("beauty_status", "off")
        if (beautyStatus.isNotEmpty()) {
            this.withParam("beauty_status", beautyStatus)
        }
        this.withParam(
            "photo_source",
            extraJson.optString("photo_source", "shoot")
        )
        this.withParam(
            "text_watermark",
            extraJson.optBoolean("text_watermark")
        )
    }

    override fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        // Snapshots that do not match the view model recorded at the last initData are ignored.
        if (viewModelHash != viewModel.hashCode()) return
        Analytics.getInstance().trackStep("idea", "idea_unity_crop_success")
        UnityShotTracker.trackCropSuccess()
        val aPosePath = snapShootBean.has_state_path
        apmTrace().addStep("statesave", 2, ApmTrace.Builder().apply {
            setName("pic_shot")
            setResult(if (aPosePath.isNotNullOrEmpty()) "success" else "failed")
        }.build())
        // No state image path means the capture failed: load status becomes FAIL and an upload
        // error is shown.
        if (aPosePath.isNullOrEmpty()) {
            this.viewModel.setLoadStatus(DownLoadStatus.FAIL)
            this.showFailValue(getString(R.string.failed_to_upload_screenshot))
            return
        }
        GuidePraiseHelper.getInstanceLazy().recordTimestamp()
        // The text fragment's state text is later stored as the background image of the publish
        // data.
        val backgroundUri = popupAdapter?.textFragment()?.getStateText()
        LogUtils.i("onUnitySnapShoot  viewModel.hashCode()", "${viewModel.hashCode()}")
        // Without publish data from the view model an empty PublishData is used.
        val takePhotoData: PublishData = viewModel.getPublishData() ?: PublishData()
        val extraJson = takePhotoData.extra?.let { JSONObject(it) }
        //媒体保存到本地
        if (extraJson?.optString("photo_source", "shoot") == "shoot") {
            this.viewModel.saveMedia(this, takePhotoData) {
                publishStory(takePhotoData, backgroundUri, aPosePath)
            }
        } else {
            publishStory(takePhotoData, backgroundUri, aPosePath)
        }

    }

    /**
     * Completes the publish data, logs the publish click with sticker and capture details,
     * publishes to the story space and closes the screen.
     */
    private fun publishStory(
        takePhotoData: PublishData,
        backgroundUri: String?,
        aPosePath: String
    ) {
        LogUtils.d("StoryPublishTask", "pre to start StoryPublishTask:$takePhotoData")
        val inputText = popupAdapter?.textFragment()?.getInputText().orEmpty()
        takePhotoData.stateText = inputText
        // Any input text makes this a text story; otherwise the view model's story type is used,
        // lowercased so it matches the "live", "photo" and "video" branches below.
        takePhotoData.type = (if (takePhotoData.stateText.isNotEmpty()) StoryType.TEXT else this.viewModel.storyType)
            .toString().lowercase()
        // A null background text becomes the string "null" here.
        takePhotoData.bkImage = backgroundUri.toString()
        val stateId = this.viewModel.stateLiveData.value?.item_id.orEmpty()
        val stateName = this.viewModel.stateLiveData.value?.show_name.orEmpty()
        val stateIcon =
            "${this.viewModel.unityStateList?.cdn_domain}${this.viewModel.stateLiveData.value?.thumb_path}"
        takePhotoData.stateId = stateId
        takePhotoData.stateIcon = stateIcon
        takePhotoData.avatarImg = aPosePath
        // Falls back to index 0 when no StateIndexEvent was received for this id.
        takePhotoData.index = stateIndexMap[stateId] ?: 0
        val params = LocalTrack.PageParams()
        params.withPage("PageSetStatus")
        params.withCard("publish_card")
        params.withParam("edit_doc_type", takePhotoData.type)
        params.withParam("state_id", takePhotoData.stateId)
        params.withParam("state_name", stateName)
        params.withParam(
            "previous_page",
            intent.getStringExtra("KEY_PREVIOUS_PAGE").orEmpty()
        )
        // True whenever a state name is available, not only when the user changed the state.
        params.withParam("state_change", stateName.isNotEmpty())
        // Only the first image or video is inspected; non-empty photoIds mark a sticker and are
        // logged as its name.
        when (takePhotoData.type) {

            "live", "photo" -> {
                if (takePhotoData.images?.isNotEmpty() == true) {
                    if (takePhotoData.images?.get(0)?.photoIds.isNullOrEmpty()) {
                        params.withParam("has_sticker", false)
                    } else {
                        params.withParam("has_sticker", true)
                        params.withParam(
                            "sticker_name",
                            takePhotoData.images?.get(0)?.photoIds
                        )
                    }
                } else {
                    params.withParam("has_sticker", false)
                }
            }

            "video" -> {
                if (takePhotoData.videos?.isNotEmpty() == true) {
                    if (takePhotoData.videos?.get(0)?.photoIds.isNullOrEmpty()) {
                        params.withParam("has_sticker", false)
                    } else {
                        params.withParam("has_sticker", true)
                        params.withParam(
                            "sticker_name",
                            takePhotoData.videos?.get(0)?.photoIds
                        )
                    }

                } else {
                    params.withParam("has_sticker", false)
                }
            }

            else -> {}
        }

        // 上报拍摄相关埋点参数
        takePhotoData.extra?.takeIf { it.isNotEmpty() }?.let { extraJson ->
            val extraObj = JSONObject(extraJson)
            when (takePhotoData.type) {
                "live" -> {
                    params.addBeautyTrackParams(extraObj)
                    params.withParam(
                        "auto_repair",
                        extraObj.optString("auto_repair", "off")
                    )
                }

                "video" -> {
                    params.addBeautyTrackParams(extraObj)

                }

                "photo" -> {
                    params.addBeautyTrackParams(extraObj)
                    params.withParam(
                        "auto_repair",
                        extraObj.optString("auto_repair", "off")
                    )
                }

                else -> {
                    // 其他类型不处理
                }
            }
        }
        LocalTrack.clickWidgetLogged(params.toJson())
        PublishManager.publish(takePhotoData, PublishManager.PublishStoryType.STORY_SPACE)
        // The screen closes right after handing the data to PublishManager, without waiting for
        // upload.
        finish()
    }

    private fun takeScreenshot() {
        // Makes sure the Screenshot folder exists in external cache before the capture is
        // requested.
        val saveDir = File(this.getExternalCacheDir(), "Screenshot")
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        UnityShotTracker.trackScreenshotStart()
        // The capture is requested through the edit service.
        momentEditService().updateModel("")

    }

    /**
     * When the scene is ready the avatar is placed to match the starting card: the image card
     * offset or the text card offset.
     */
    override fun onSceneLoaded(sceneName: String, sceneId: String) {
        super.onSceneLoaded(sceneName, sceneId)

        if (TextUtils.equals("PageEditPhoto", viewModel.previousPage) ||
            TextUtils.equals("PageSpaceDetail", viewModel.previousPage)
        ) {
            stateTabContainer?.let {
                // The move is posted so it runs after this callback returns, with 0 duration so it
                // jumps straight to the offset given to initLocation.
                it.postDelayed({
                    momentEditService().Move(ScreenUtils.getScreenHeight(this@UnityStateSettingActivity) * 0.060000002F, 0)

                }, 0L)
                momentEditService().initLocation(
                    ScreenUtils.getScreenHeight(this@UnityStateSettingActivity) * 0.060000002F,
                    true
                )
            }
        } else {
            // Text card start: the list appears without animation and the avatar is moved by minus
            // 31 dp, matching page 0 of the dialog pager.
            showStateList(false)
            stateTabContainer?.post {
                momentEditService().Move(ScreenUtils.dp2px(this@UnityStateSettingActivity, 31F) * -1.0F, 400)

            }
        }

    }

    override fun onSpriteRectChanged(spriteWidth: Int, spriteHeight: Int) {

    }

    /**
     * Points tabs and pages at the saved state id; without a match it selects the first asset of
     * the first tab.
     */
    private fun selectDefaultState() {
        val unityStateList = viewModel.unityStateList ?: return
        var ret = false
        // Scans every tab's asset list; a match sets the live data only if nothing is selected
        // yet, then selects that tab and jumps to its page without animation.
        if (viewModel.selectedStateId != "") {
            unityStateList.list?.forEachIndexed { index, assets ->
                assets.state_asset_list?.forEach { asset ->
                    if (asset.item_id == viewModel.selectedStateId) {
                        if (this.viewModel.stateLiveData.value == null)this.viewModel.stateLiveData.value = asset
                        val tabAsset = this.viewModel.unityStateList?.list?.getOrNull(index)
                        unityMaterialMenuTabAdapter.setSelected(tabAsset)
                        stateTabContent?.setCurrentItem(index, false)
                        ret = true
                    }
                }

            }
        }
        // Example: with an empty saved id the first asset is set, the observer stores its id and
        // calls back here, the scan now matches, and no further value is set.
        if (!ret) {
            unityStateList.list?.getOrNull(0)?.state_asset_list?.getOrNull(0)?.let {
                this.viewModel.stateLiveData.value = it
            }
        }
    }

    /**
     * Opens straight on the image card with swiping locked, the guideline at 0.57, the back arrow
     * in place of the close button and the list hidden behind the chip.
     */
    private fun showImageStateView() {

        dialogPager?.setCurrentItem(1, false)

        dialogPager?.isUserInputEnabled = false
        popupAdapter?.imageFragment()?.hideSwitchText()
        guideline?.setGuidelinePercent(0.57F)
        dialogPager?.animateScaleInFromBottom()
        backArrowButton?.visibility = View.VISIBLE
        backButton1?.visibility = View.GONE
        stateTabContainer?.visibility = View.GONE
        currentStateLayout?.makeVisible()
        // Tapping the chip reopens the state list with animation and logs the change card click.
        currentStateLayout?.setOnSafeClickListener {
            showStateList()
            val params = LocalTrack.PageParams()
            params.withPage("PageSetStatus")
            params.withCard("change_card")
            LocalTrack.clickWidgetLogged(params.toJson())
        }
    }

    @Keep
    class EventBusImp(val activity: UnityStateSettingActivity) {

        /**
         * Delivered on the main thread, so the index map is only written from there.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onStateIndexChanged(event: StateIndexEvent) {
            activity.putStateIndex(event.itemId, event.index)
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

    }

    /**
     * A repeated item_id overwrites the earlier index.
     */
    private fun putStateIndex(value: String, index: Int) {
        stateIndexMap.put(value, index)
    }

    private fun toStatusDetailPreview() {
        // Does nothing when there is no publish data.
        val data = this.viewModel.getPublishData() ?: return

        // The preview item is built on the IO dispatcher inside the lifecycle scope, then handed
        // over on the main dispatcher.
        CoroutineBuilders.launch(FragmentLifecycleScopes.lifecycleScope(this), CoroutineDispatchers2.io()) {
            var item = ContentItemBean()

            when (this@UnityStateSettingActivity.viewModel.storyType) {
                // Photo becomes type 0 with the first image, preferring the text-overlaid file and
                // using the raw file when that is empty.
                StoryType.PHOTO -> {
                    data.images?.firstOrNull()?.let { image ->
                        val rawFile = image.containTextFile.ifEmpty {
                            image.rawFile
                        }
                        item = item.copy(
                            type = 0,
                            content = GsonUtil.gson.toJson(
                                ContentImageBean(
                                    height = image.imageHeight,
                                    path = rawFile,
                                    width = image.imageWidth
                                )
                            )
                        )
                    }
                }

                // Live becomes type 1 and video type 2; an empty cover falls back to the first
                // image's text-overlaid file, and a null cover becomes an empty path.
                StoryType.LIVE, StoryType.VIDEO -> {
                    val image = data.images?.firstOrNull()
                    data.videos?.firstOrNull()?.let { video ->
                        val coverImage = video.coverImage?.ifEmpty { image?.containTextFile ?: "" }
                        item = item.copy(
                            type = if (this@UnityStateSettingActivity.viewModel.storyType == StoryType.LIVE) 1 else 2,
                            content = GsonUtil.gson.toJson(
                                ContentMediaBean(
                                    height = video.videoHeight,
                                    pictureHeight = video.videoHeight,
                                    mediaPath = video.containTextVideo,
                                    picturePath = coverImage ?: "",
                                    width = video.videoWidth,
                                    pictureWidth = video.videoWidth,
                                )
                            )
                        )
                    }
                }

                // Multi-photo becomes type 5, listing all images first and then all videos, with
                // video duration set to 0.
                StoryType.MULTI_PHOTO -> {
                    val list = ArrayList<ContentMediaBean>()
                    data.images?.forEach {
                        list.add(
                            ContentMediaBean(
                                pictureHeight = it.imageHeight,
                                pictureWidth = it.imageWidth,
                                picturePath = it.containTextFile.ifEmpty { it.rawFile },
                            )
                        )
                    }
                    data.videos?.forEach {
                        list.add(
                            ContentMediaBean(
                                height = it.videoHeight,
                                pictureHeight = it.videoHeight,
                                mediaPath = it.containTextVideo,
                                picturePath = it.coverImage ?: "",
                                width = it.videoWidth,
                                pictureWidth = it.videoWidth,
                                duration = 0
                            )
                        )
                    }
                    item = item.copy(
                        type = 5,
                        content = GsonUtil.gson.toJson(ContentMultipleInfoBean(medias = list)),
                    )
                }

                else -> {}
            }

            // Story types not matched above, or missing media, pass the default ContentItemBean on
            // to the two-argument toStatusDetailPreview.
            CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                toStatusDetailPreview(this@UnityStateSettingActivity, item)
            }
        }

    }


}
