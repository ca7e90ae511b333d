/*
 * Runs the avatar-creation screen: a Unity scene view plus four fragments declared in the layout
 * (bar, assets, avatar, preview), whose visibility follows a page stack kept in the view model.
 * onCreate reads launch extras into fields and the view model, hides every fragment except the
 * bar, and starts collecting page-state changes. It then pushes the asset page, requests the
 * material menu, and registers a scene processor and an event subscriber. When the Unity scene
 * first activates, a coroutine initializes the model and posts its dress data; loading ends only
 * once both the Unity flag and the data flag are true. Dress callbacks from Unity and app-wide
 * events (purchases, balance, VIP status) flow back through the view model or the bar fragment,
 * and everything registered in onCreate is released in onDestroy.
 */
package com.rallenia.obteto.local.unity.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.AppLifecycleObserver
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.databinding.ActivityCreateUnityAvatarBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.RecommendDialog
import com.rallenia.obteto.local.floating.collectMutableFlow
import com.rallenia.obteto.local.purse.model.BuyResultEventBean
import com.rallenia.obteto.local.purse.model.DressUpItemInfoBean
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.u3d.U3DActivity
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.unity.create.controller.CreateUnitySceneManager
import com.rallenia.obteto.local.unity.create.fragment.CreateUnityAvatarAssetsFragment
import com.rallenia.obteto.local.unity.create.fragment.CreateUnityAvatarAvatarFragment
import com.rallenia.obteto.local.unity.create.fragment.CreateUnityAvatarBarFragment
import com.rallenia.obteto.local.unity.create.fragment.CreateUnityAvatarCompletedFragment
import com.rallenia.obteto.local.unity.event.ClickItemEvent
import com.rallenia.obteto.local.unity.event.CloseAvatarPageEvent
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.track.widget.ClickTrackView
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * 创建虚拟形象页面
 */
@TrackNodeConfig(
    pageName = "PageSetVitualImage",
    exposeParams = ["is_new", "previous_page"],
    pageTimeParams = ["is_new"]
)
/**
 * Acts as the scene lifecycle listener for the Unity container view, registered in initView, so
 * onSceneActived drives the first model initialization.
 */
class CreateUnityAvatarActivity : U3DActivity(), ISceneLifecycleListener {

    private lateinit var binding: ActivityCreateUnityAvatarBinding
    private var completedFragment: CreateUnityAvatarCompletedFragment? = null
    private var barFragment: CreateUnityAvatarBarFragment? = null
    private var avatarFragment: CreateUnityAvatarAvatarFragment? = null
    private var assetsFragment: CreateUnityAvatarAssetsFragment? = null
    /**
     * Set on the first onSceneActived, so later activations only hide the mask and do not run the
     * Unity initialization again.
     */
    private var isFirstUnityLoadCompleted: Boolean = false
    /**
     * Previous page name used in tracking; an incoming "personal_info_edit_page" is rewritten to
     * "PageEditProfile" in initIntentData.
     */
    private var fromPrePageName: String? = null

    companion object {
        private const val SCENE_NAME = "UserAvatarSettings"

        @JvmStatic
        internal val INDEX_HEAD = 0
        @JvmStatic
        internal val INDEX_BODY = 1
        /**
         * These pixel heights are computed once, when the companion object is first touched, so
         * MainApp.instance must already exist at that point.
         */
        val HEAD_BOARD_HEIGHT =
            ScreenUtils.dp2px(MainApp.instance, 466f).toInt()
        val BODY_BOARD_HEIGHT =
            ScreenUtils.dp2px(MainApp.instance, 395f).toInt()
        const val EXTRA_IS_REGISTER = "isRegister"
        const val EXTRA_IS_GO_TO_VIRTUAL_ID_PAGE = "isGotoVirtualIdPage"
        const val EXTRA_FROM_PAGE_NAME = "previousPage"
        const val EXTRA_CURRENT_STATE_INFO = "currentStateInfo"

        const val EXTRA_IS_SHOW_DRESS_UP = "isShowDressUp"

        /**入场景的tempDressUpScene*/
        const val EXTRA_SCENE = "TempDressUpScene"

        /**首次进入页面时，已穿衣Id*/
        const val EXTRA_ITEM_ID_LIST = "itemIdList"
        const val EXTRA_ACTIVITY_ID = "activityId"
        const val EXTRA_ACTIVITY_TYPE = "activityType"

        /**首次进入页面时，已穿衣菜单Id*/
        const val EXTRA_SELECTED_MENU_ID_LIST = "selectedMenuIdList"

        /**
         * @param isRegister 是否从注册页进入
         * @param isGotoVirtualIdPage 是否除了关闭页面，还需要打开虚拟形象页面
         */
        fun start(
            context: Context,
            isRegister: Boolean = false,
            isGotoVirtualIdPage: Boolean = true,
            fromPrePageName: String? = null,
            stateInfoDTO: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null
        ) {
            // The state info goes in as a Serializable extra and is read back with
            // getSerializableExtra. isGotoVirtualIdPage defaults to true here, but the activity
            // reads false when the extra is absent. This method sets no dress-up, scene or
            // activity extras, so those fall back to their defaults.
            context.startActivity(Intent(context, CreateUnityAvatarActivity::class.java).apply {
                this.putExtra(EXTRA_IS_REGISTER, isRegister)
                this.putExtra(EXTRA_IS_GO_TO_VIRTUAL_ID_PAGE, isGotoVirtualIdPage)
                this.putExtra(EXTRA_FROM_PAGE_NAME, fromPrePageName)
                this.putExtra(EXTRA_CURRENT_STATE_INFO, stateInfoDTO)
            })

            (context as? Activity)?.let {
                // The slide-in transition is applied only when the caller is an Activity; from any
                // other Context the default animation is used.
                it.overridePendingTransition(
                    R.anim.anim_slide_in_left,
                    R.anim.anim_none
                )
            }
        }
    }

    /**
     * Obtained from ViewModelProvider, so the page stack, load flags and loaded data outlive
     * configuration changes of this activity.
     */
    val viewModel: CreateUnityAvatarViewModel by lazy {
        ViewModelProvider(this)[CreateUnityAvatarViewModel::class.java]
    }

    private var isGotoVirtualIdPage = false
    private var isShowDressUp = false

    /**
     * These stay empty strings when the matching extra is missing; itemIds goes to
     * getMaterialMenu, and the activity id and type go into the dress-sample exposure event.
     */
    private var itemIds = ""
    private var activityId = ""
    private var activityType = ""

    /**
     * Created lazily with this activity. The page collector and the click subscriber move and
     * dress the model through it, and finish uses it to reset the sprite scale.
     */
    val unitySceneManager: CreateUnitySceneManager by lazy {
        CreateUnitySceneManager(this)
    }

    @Keep
    class EventBusImp(val activity: CreateUnityAvatarActivity) {


        @Subscribe(threadMode = ThreadMode.MAIN)
        fun clickItemEvent(event: ClickItemEvent) {
            // Forwards a tapped item to the scene manager on the main thread, together with its
            // remove flag and menu id.
            activity.unitySceneManager.changeUnityDress(event.item, event.isRemove, event.menuId)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeAvatarEvent(event: CloseAvatarPageEvent) {
            activity.finish()
        }

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
        fun onEvent(event: XBaseEvent?) {
            if (event == null) return
            // Dispatches on the event name; names not listed here are ignored.
            when (event.name) {
                "chargeSuccessNotification" -> {
                    activity.barFragment?.updateBalance()
                }

                "refreshBalanceNotification" -> {
                    // The body must be a JSONObject here, otherwise the cast throws.
                    val json = event.body as JSONObject
                    json.optInt("refreshType", 0)
                    activity.barFragment?.updateBalance()
                }

                "kGoodsPurchaseFinishNotification" -> {
                    // The body must be a JSON string of a BuyResultEventBean. Bought assets are
                    // appended to the owned list, and an "eventRefreshPrice" event with no body is
                    // posted only when assets_info is present.
                    val gson = Gson()
                    val buyResultEventBean: BuyResultEventBean = gson.fromJson(
                        event.body as String, object : TypeToken<BuyResultEventBean?>() {}.type
                    )
                    val assetsInfoList = buyResultEventBean.assets_info
                    if (assetsInfoList != null) {
                        activity.viewModel.ownAssetObjList.addAll(assetsInfoList)
                        xEventManager.post(XBaseEvent("eventRefreshPrice", null))
                    }
                }

                "eventUpdateMyAllCollocation" -> {
                    // The safe cast makes a missing or non-Boolean body count as false, which
                    // skips the refresh.
                    if (event.body as? Boolean == true) {
                        activity.viewModel.refreshMyAllCollocation()
                    }
                }

                "MembershipVipStatusUpdate" -> {
                    // A missing vipType yields -1; postValue hands the value to the LiveData's
                    // observers on the main thread.
                    val vipStatus = (event.body as JSONObject).optInt("vipType", -1)
                    activity.viewModel.userVipType.postValue(vipStatus)
                }
            }
        }

        fun register() {
            xEventManager.register(this)
        }

        fun unRegister() {
            xEventManager.unRegister(this)
        }
    }

    private val eventBusImp = EventBusImp(this)
    private var isAppInForeground = true
    /**
     * Keeps isAppInForeground in step with the app's foreground and background state; it is added
     * in onCreate and removed in onDestroy.
     */
    private val onAppLifecycleListener = object : AppLifecycleObserver.OnAppLifecycleListener {
        override fun appInForeground() {
            isAppInForeground = true
        }

        override fun appInBackground() {
            isAppInForeground = false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        binding = ActivityCreateUnityAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Intent data is read first because fromPrePageName, the dress-up flag and the view-model
        // fields set there are used by the tracking and setup calls that follow.
        initIntentData()
        ClickTrackView.bindActivityClickTrack(
            this,
            "PageSetVitualImage"
        ).putTrackParams("is_new", "false")
        // initView must run before initListener and initData: both use the fragment fields it
        // fills, and the first pushed page expects the other fragments to be hidden already.
        initView()
        initListener()
        initData()
        bindUnityScene()
        eventBusImp.register()
        AppLifecycleObserver.instance.addOnAppLifecycleListener(onAppLifecycleListener)

        LocalTrack.exposePage(
            LocalTrack.Builder().addParams(
                "page",
                "PageSetVitualImage"
            ).addParams("previous_page", fromPrePageName).addParams("is_new", false).build()
        )

        // canShow answers through a callback, so the dialog is shown only if the activity is still
        // alive when the answer arrives.
        RecommendDialog.canShow(1) {
            if (!this@CreateUnityAvatarActivity.isDestroyed && !this@CreateUnityAvatarActivity.isFinishing) {
                RecommendDialog.create(
                    it, 1
                ).show(this@CreateUnityAvatarActivity, supportFragmentManager)
            }
        }
        // Seeds the VIP type from the user service; later changes arrive through the
        // MembershipVipStatusUpdate event.
        viewModel.userVipType.postValue(UserInfoServiceManager.vipType())
    }

    private fun initIntentData() {
        this.isShowDressUp = intent.getBooleanExtra(EXTRA_IS_SHOW_DRESS_UP, false)
        itemIds = intent.getStringExtra(EXTRA_ITEM_ID_LIST) ?: ""
        activityId = intent.getStringExtra(EXTRA_ACTIVITY_ID) ?: ""
        val selectedMenuIdsStr = intent.getStringExtra(EXTRA_SELECTED_MENU_ID_LIST) ?: ""
        // The extra holds a DressUpItemInfoBean as JSON, and only its menuIdList is kept; an empty
        // extra leaves the view model's list untouched.
        if (selectedMenuIdsStr.isNotEmpty()) {
            val dressUpItemInfoBean: DressUpItemInfoBean =
                Gson().fromJson<DressUpItemInfoBean>(selectedMenuIdsStr,
                    object : TypeToken<DressUpItemInfoBean?>() {}.type
                )
            viewModel.selectedMenuIdList = dressUpItemInfoBean.menuIdList
        }

        val tempScene = intent.getIntExtra(EXTRA_SCENE, 0)
        viewModel.tempDressUpScene = tempScene
        activityType = intent.getStringExtra(EXTRA_ACTIVITY_TYPE) ?: ""

        isGotoVirtualIdPage = intent.getBooleanExtra(EXTRA_IS_GO_TO_VIRTUAL_ID_PAGE, false)
        fromPrePageName = intent.getStringExtra(EXTRA_FROM_PAGE_NAME)
        viewModel.currentStateInfo =
            intent.getSerializableExtra(
                EXTRA_CURRENT_STATE_INFO
            ) as FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO?
        if (TextUtils.equals(fromPrePageName, "personal_info_edit_page")) {
            fromPrePageName = "PageEditProfile"
        }
        // The dress-sample exposure fires during onCreate, and only when the page was opened for
        // dress-up.
        if (this.isShowDressUp) {
            localTrackExposePage()
        }
    }

    private fun initListener() {
        // The page manager lives in the view model and is created only once, so a recreated
        // activity reattaches to the existing stack.
        if (viewModel.pageStateManager == null) {
            viewModel.pageStateManager = PageStateManager(this)
        }
        val pageStateShared = viewModel.pageStateManager?.pageStateShared!!
        // Each emission pairs the previous and the current page. Moving from AssetPage to
        // AvatarPage shows the avatar fragment, hides the assets fragment, calls
        // scaleUnitySprite(false) and makes the model full screen; moving back reverses both
        // steps. A current page that is not asset, avatar or preview finishes the activity.
        collectMutableFlow(pageStateShared) { (lastPageState, curPageState) ->
            val tx = supportFragmentManager.beginTransaction()
            pageToFragment(curPageState)?.let {
                tx.show(it)
            }
            pageToFragment(lastPageState)?.let {
                tx.hide(it)
            }
            tx.setCustomAnimations(
                R.anim.anim_common_fade_in_bottom, R.anim.anim_common_fade_out_bottom
            ).commitNowAllowingStateLoss()
            // Leaving the preview page is reported to the scene manager before the sprite is
            // adjusted for the new page.
            if (lastPageState is Page.PreviewPage) {
                unitySceneManager.notifyFromPreviewBack()
            }
            if (curPageState is Page.AssetPage) {
                unitySceneManager.scaleUnitySprite(true)
                unitySceneManager.changeUnitySpriteFullScreenToBefore()
            } else if (curPageState is Page.AvatarPage) {
                unitySceneManager.scaleUnitySprite(false)
                unitySceneManager.changeUnitySpriteFullScreen()
            } else if (curPageState !is Page.PreviewPage) {
                this@CreateUnityAvatarActivity.finish()
            }
            // The bar status is updated last, after the fragments and the sprite have switched.
            curPageState ?: return@collectMutableFlow
            barFragment?.updateBarStatus(curPageState)
        }
    }


    private fun initUnityParams() {
        lifecycleScope.launch {
            //初始化unity模特
            viewModel.isUnityLoadCompleted = false
            try {
                val response = unitySceneManager.initUnity3DScene()
                viewModel.isUnityLoadCompleted = true
                LogUtils.i("CreateUnityAvatar", "initSprite success")
                // A zl_model of 1 turns the assets fragment's colour mode on; any other value
                // turns it off.
                assetsFragment?.switchColorMode(response.zl_model == 1)
                refreshList(response)
                onPageLoadCompleted()
                viewModel.sceneLoadFinish(true)
            } catch (e: Exception) {
                // The flag is set even on failure, so a failed load does not hold the page in
                // loading forever; the error message is toasted, and sceneLoadFinish is not
                // called.
                viewModel.isUnityLoadCompleted = true
                ToastUtils.show(e.message)
                onPageLoadCompleted()
                LogUtils.e("CreateUnityAvatar", "initSprite failed")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Each cast throws if the layout does not hold a fragment of that type under the given id.
        completedFragment =
            supportFragmentManager.findFragmentById(R.id.completeFragment) as CreateUnityAvatarCompletedFragment
        barFragment =
            supportFragmentManager.findFragmentById(R.id.barFragment) as CreateUnityAvatarBarFragment
        avatarFragment =
            supportFragmentManager.findFragmentById(R.id.avatarFragment) as CreateUnityAvatarAvatarFragment
        assetsFragment =
            supportFragmentManager.findFragmentById(R.id.assetsFragment) as CreateUnityAvatarAssetsFragment

        // The bar fragment stays visible. The other three start hidden, and commitNow applies this
        // at once, before initData pushes the asset page.
        val tx = supportFragmentManager.beginTransaction()
        tx.hide(assetsFragment!!)
        tx.hide(completedFragment!!)
        tx.hide(avatarFragment!!)
        tx.commitNow()
        binding.viewUnityContainer.addSceneLifecycleListener(this)
    }


    /**
     * Maps a page to its fragment; other pages give null, which the collector treats as nothing to
     * show or hide.
     */
    private fun pageToFragment(page: Page): BaseBindFragment<out ViewBinding>? {
        return when (page) {
            is Page.AvatarPage -> {
                avatarFragment
            }

            is Page.AssetPage -> {
                assetsFragment
            }

            is Page.PreviewPage -> {
                completedFragment
            }

            else -> {
                null
            }
        }
    }

    /**
     * Posts the Unity dress state, including its id list, to the view model's LiveData for its
     * observers.
     */
    private fun refreshList(result: UnityUpdateBean) {
        viewModel.unityUpdateData.postValue(result)
        LogUtils.e("CreateUnityAvatar", result.id_list.toString())
    }

    private fun bindUnityScene() {
        sceneProcessorManager.registerProcessor(
            SCENE_NAME, uiProcessor
        )
    }

    /**
     * Handles calls from the Unity scene registered under SCENE_NAME; a payload is skipped when
     * getJSONObject yields null.
     */
    private val uiProcessor: ISceneUpdateProcessor = object : ISceneUpdateProcessor {
        override fun onSceneUpdate(
            sceneName: String, action: String, params: Any, resolver: ResultResolver
        ) {
            when (action) {
                "updateLoadingStatus" -> {
                    params.getJSONObject()?.let {
                        updateLoadingStatus(it)
                    }
                }

                "setDressupCallback" -> {
                    params.getJSONObject()?.let {
                        updateUnityDressup(it)
                    }
                }

                else -> {

                }
            }
            // The resolver is answered with an empty JSONObject after every action, including
            // unknown ones, so the scene gets a reply either way.
            resolver.success(JSONObject())


        }


    }


    private fun initData() {
        PageTrackHelper.findTrackNode(this)?.addParam(
            "is_new", false
        )?.addParam("previous_page", fromPrePageName)

        // Fail and Success are ignored until both the Unity flag and the data flag are true, so
        // errors during startup are not toasted; Success has no further effect.
        viewModel.viewState.observe(this) {
            when (it) {
                is ViewState.Loading -> {
                    assetsFragment?.showLoading()
                }

                is ViewState.HideLoading -> {
                    assetsFragment?.hideLoading()
                }

                is ViewState.ToastValue -> {
                    ToastUtils.show(it.msg)
                }

                is ViewState.Fail -> {
                    if (!viewModel.isUnityLoadCompleted) {
                        return@observe
                    }
                    if (!viewModel.isLoadDataCompleted) {
                        return@observe
                    }
                    ToastUtils.show(it.errorMsg)
                }

                is ViewState.Success -> {
                    if (!viewModel.isUnityLoadCompleted) {
                        return@observe
                    }
                    if (!viewModel.isLoadDataCompleted) {
                        return@observe
                    }

                }
            }
        }
        // The collector from initListener is already set up, so pushing AssetPage shows the assets
        // fragment; loading is shown before the menu request starts.
        viewModel.pageStateManager?.pushPage(Page.AssetPage)
        viewModel.showLoadingValue()
        viewModel.getMaterialMenu(false, this.isShowDressUp, itemIds)
        barFragment?.updateBalance()
    }

    /**
     * Success is emitted only when this is called while both flags are true; earlier calls return
     * without effect.
     */
    fun onPageLoadCompleted() {
        if (!viewModel.isUnityLoadCompleted) {
            return
        }
        if (!viewModel.isLoadDataCompleted) {
            return
        }
        viewModel.showSuccessValue()
    }

    override fun onBackPressed() {
        // The result of popPage decides whether default back handling, which finishes the
        // activity, runs; with no page manager, back does nothing.
        viewModel.pageStateManager?.let {
            if (it.popPage()) {
                super.onBackPressed()
            }
        }
    }

    private fun zoomUnity(scale: Float) {
        // The scale is passed in its string form; for example, 1.5f becomes "1.5".
        UnityDressEditNewService.instance.zoomUnity(scale.toString())
    }

    override fun finish() {
        // The model's scale is reset before every finish, whether it comes from back, the page
        // collector or a close event.
        unitySceneManager.resetUnitySpriteScale()
        super.finish()
    }

    override fun onDestroy() {
        eventBusImp.unRegister()
        LogUtils.d("CreateUnityAvatar", "CreateUnityAvatarActivity ===> onDestroy() called")
        AppLifecycleObserver.instance.removeOnAppLifecycleListener(onAppLifecycleListener)
        // Loading is hidden, and the scene processor is unregistered so later Unity calls are no
        // longer routed to this activity.
        viewModel.hideLoadingValue()
        sceneProcessorManager.unregisterProcessor(
            SCENE_NAME, uiProcessor
        )
        super.onDestroy()
    }

    private fun updateUnityDressup(jsonObject: JSONObject) {
        val unityUpdateBean =
            GsonUtils.gson.fromJson(jsonObject.toString(), UnityUpdateBean::class.java)
        refreshList(unityUpdateBean)
        // Status 0 shows loading and saves the collocation again only when the outfit has an
        // offline item and a non-empty collocation id; statuses 1 and 2 only toast; other statuses
        // just refresh the list.
        when (unityUpdateBean.status) {
            0 -> {
                if (unityUpdateBean.has_offline_item == true && !unityUpdateBean.collocation_id.isNullOrEmpty()) {
                    viewModel.showLoadingValue()
                    viewModel.saveCollocation()
                }
            }

            1 -> {
                ToastUtils.show(getString(R.string.mine_ootd_cloth_toast_sleeplimit))
            }

            2 -> {
                ToastUtils.show(getString(R.string.mine_ootd_cloth_toast_insomnia))
            }
        }
    }

    override fun onSceneActived(sceneName: String, sceneId: String) {
        LogUtils.i("CreateUnityAvatar", "onSceneActived$sceneName,$sceneId")
        // The mask is hidden on every activation, but only the first activation starts the model
        // initialization.
        binding.unityPlayerMask.visibility = View.GONE
        if (isFirstUnityLoadCompleted) {
            return
        }
        isFirstUnityLoadCompleted = true
        initUnityParams()
        // This returns early unless both flags already hold; the coroutine calls it again once the
        // model has loaded or failed.
        onPageLoadCompleted()
    }

    override fun onSceneLoadingProgress(sceneId: String, progress: Float) {

    }

    private fun updateLoadingStatus(params: JSONObject) {
        // A missing id keeps the id that AssetsLoadingState starts with, and a missing isShow
        // reads as false.
        val id = params.optString("id", "")
        val isShow = params.optBoolean("isShow")
        val state = AssetsLoadingState()
        if (id.isNotEmpty()) {
            state.id = id
        }
        state.isShow = isShow
        viewModel.setLoadingStatus(state)
        // When the indicator is hidden, the matching loading item is marked as no longer loading
        // and removed from the map.
        if (!isShow && viewModel.loadingItemMap.containsKey(state.id)) {
            (viewModel.loadingItemMap[state.id])?.isLoading = false
            viewModel.loadingItemMap.remove(state.id)
        }
    }

    private fun localTrackExposePage() {
        LocalTrack.exposePage {
            LocalTrack.Builder().setPage("PageDressSample")
                .setPreviousPage(fromPrePageName ?: "")
                .addParams("activity_id", activityId)
                .addParams("activity_type", activityType)
                .build()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the selected menu ids are taken from the new intent and passed to the assets
        // fragment. Other extras are not read again, and since setIntent is not called, getIntent
        // still returns the launching intent.
        val selectedMenuIds = intent.getStringExtra(EXTRA_SELECTED_MENU_ID_LIST) ?: ""
        assetsFragment?.onNewIntent(selectedMenuIds)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The status bar settings from onCreate are applied again each time the window regains
        // focus.
        if (hasFocus) {
            ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                .init()
        }
    }

}
