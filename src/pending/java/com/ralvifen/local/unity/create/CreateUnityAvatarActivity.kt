/*
 * Runs the avatar-editing screen that sits on top of the 3D scene: it builds the head/body tab
 * strip and pager, passes item clicks to the dress service, and saves either the whole avatar or a
 * single outfit. onCreate reads the intent extras, builds the views, installs the view-model
 * observers and then registers the scene handler, the EventBus subscriber and the app-lifecycle
 * listener. The loading overlay is dismissed only after both gates are open: isSceneReady, set
 * when the delayed dress-info request returns, and isDataLoaded, set when menu data first arrives.
 * The flags isSaving and isSnapShotPending link a snapshot request to the EventBus callback that
 * handles its result, and that callback decides between an outfit save, an avatar save and a
 * virtual-ID preview.
 */
package com.ralvifen.local.unity.create

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.AppLifecycleObserver
import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.findCurrentFragment
import com.ralvifen.common.utils.findFragmentByIndex
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.MainApp
import com.ralvifen.local.dialog.RecommendDialog
import com.ralvifen.local.helper.GuidePraiseHelper
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.DressUpItemInfoBean
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.u3d.U3DActivity
import com.ralvifen.local.unity.UnityDressEditNewService
import com.ralvifen.local.unity.activity.VirtualIDActivity
import com.ralvifen.local.unity.bean.SpaceOnRefreshBean
import com.ralvifen.local.unity.bean.SpaceOnRefreshType
import com.ralvifen.local.unity.create.bean.SkuIds
import com.ralvifen.local.unity.create.bean.UnityMaterialConst
import com.ralvifen.local.unity.create.bean.UnityMaterialMenu
import com.ralvifen.local.unity.create.bean.UnityMaterialMenuIcon
import com.ralvifen.local.unity.create.bean.UnityMaterialMenuResult
import com.ralvifen.local.unity.create.bean.UnityUpdateBean
import com.ralvifen.local.unity.dressEditService
import com.ralvifen.local.unity.event.ClickItemEvent
import com.ralvifen.local.utils.NetworkChangeHelper
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.widget.ClickTrackView
import com.ralvifen.unity.bean.FriendAssetsBean
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.Preferences
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityCreateUnityAvatarBinding
import com.rallenia.obteto.databinding.ItemAvatarTabBinding
import common.db.table.Work
import common.works.TruelyWorkManager
import common.works.actuator.ChangeAvatarActuator
import common.works.model.ChangeAvatarModel
import java.io.File
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendService
import unnamed.ActionResolver
import unnamed.Analytics
import unnamed.ApmSpan
import unnamed.AvatarImageCache
import unnamed.CardExposureTracker
import unnamed.ChatServiceCall
import unnamed.CloseAvatarEvent
import unnamed.ColorPickState
import unnamed.DensityUtil3
import unnamed.DrawableUtil
import unnamed.ErrorCallback
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.FileMimeResolver
import unnamed.FriendNavigator
import unnamed.ImSender
import com.gyf.immersionbar.ImmersionBar
import unnamed.JsonParamUtil
import unnamed.LoadingState
import unnamed.LoadingStatus
import unnamed.PageName
import androidx.recyclerview.widget.PagerSnapHelper
import unnamed.PermissionRequester
import unnamed.RemoveClothesDialog
import unnamed.ResourceUtils
import unnamed.ResponseCallback
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import unnamed.ScreenShotDispatcher
import com.ralvifen.local.unity.create.ScreenShotObserver
import unnamed.ToastUtils
import unnamed.TrackHelper
import unnamed.UserManager
import utils.UserInfoServiceManager
import utils.track.ApmTrace
import utils.track.getApmTrace

/**
 * Page metadata for the tracking layer; initData fills the is_new and previous_page parameters on
 * the page node found by TrackHelper.
 */
@PageName(
    exposeParams = ["is_new", "previous_page"],
    pageName = "PageSetVitualImage",
    pageTimeParams = "is_new"
)
/**
 * Scene events reach it through SceneChangeListener.onSceneActived and through the SceneHandler
 * registered under "UserAvatarSettings".
 */
class CreateUnityAvatarActivity : U3DActivity(), SceneChangeListener {

    private lateinit var binding: ActivityCreateUnityAvatarBinding
    /**
     * Set by takeSnapShot and cleared by the first onUnitySnapShoot that follows. Snapshot events
     * that arrive while it is false are dropped, so each request is handled at most once.
     */
    private var isSnapShotPending = false
    /**
     * Read from the "isRegister" extra. It switches on the registration flow: back icon, head side
     * shown first, no wallet, type-14 menus removed, a page_from_register flag on the first
     * cashier call, and navigation to the virtual-ID page after a save.
     */
    private var isRegister = false
    /**
     * Makes sure page_from_register is added only to the first cashier-desk request this activity
     * sends.
     */
    private var isPageFromRegisterSent = false

    /**
     * After a successful save, if both this and isRegister are false the activity finishes.
     * Otherwise it opens the virtual-ID page and plays the saved animation.
     */
    private var isGotoVirtualIdPage = false
    private var previousPage: String? = null

    /**
     * Read from the intent. It picks the fromPage reported to the cashier, triggers the
     * dress-sample exposure event and is passed to loadMenus.
     */
    private var isShowDressUp = false

    /**
     * Set when the delayed dress-info request returns, on success or failure, so a failed load
     * still lets loading end. It is one of the two gates checked by loadIfReady and by the
     * Failed/Done observers.
     */
    private var isSceneReady = false

    /**
     * Set on the first menuResult emission, even a null one. It is the second gate, next to
     * isSceneReady.
     */
    private var isDataLoaded = false

    /**
     * Guards saveCardBitmap against a second save while one is running, and sends onUnitySnapShoot
     * to the avatar-save branch. It is cleared again by each success and failure path.
     */
    private var isSaving = false

    /**
     * Changed only inside toggleFullScreen. While it is true, back press leaves full screen
     * instead of closing the page.
     */
    private var isFullScreen = false

    /**
     * Created on first use. onRemoveClothesClick installs its confirm action on each click, and
     * that action sends an empty JSON object to updateCollocation.
     */
    private val removeAllClothesDialog: RemoveClothesDialog by lazy {
        RemoveClothesDialog(this)
    }

    /**
     * Lazy, so readIntentExtras, which runs before initData, can already push intent data such as
     * menu ids and the dress-up scene into it.
     */
    val viewModel: CreateUnityAvatarViewModel by lazy {
        ViewModelProvider(this).get(CreateUnityAvatarViewModel::class.java)
    }

    /**
     * Horizontal tab strip. Its click callback goes through selectMenuTab, the same path used when
     * a dragged strip snaps to a new tab.
     */
    private val unityMaterialMenuTabAdapter: UnityMaterialMenuTabAdapter by lazy {
        UnityMaterialMenuTabAdapter { tab ->
            selectMenuTab(tab)
        }
    }

    companion object {
        /**
         * Keys into tabSelectedMap, one per editing side.
         */
        const val INDEX_HEAD = 0
        const val INDEX_BODY = 1
        /**
         * Panel heights in pixels, worked out once from the application context when the companion
         * is first touched: 466 dp for the head side and 395 dp for the body side.
         */
        val HEAD_PANEL_HEIGHT = ScreenUtils.dp2px(MainApp.getAppContext(), 466f)
        val BODY_PANEL_HEIGHT = ScreenUtils.dp2px(MainApp.getAppContext(), 395f)
    }

    /**
     * Remembers the last tab chosen on each side, so switching between head and body restores it.
     * applyTabSelection prefers this entry over its computed default, and a matching deep-linked
     * body menu clears it.
     */
    private val tabSelectedMap = HashMap<Int, UnityMaterialMenu>(2)

    /**
     * 51% of the screen height, computed on first use; for a 2000 px screen that is 1020 px.
     */
    private val maxAvatarHeight by lazy { ScreenUtils.getScreenHeight(this) * 0.51f }

    /**
     * 39% of the screen height; for a 2000 px screen that is 780 px.
     */
    private val minAvatarHeight by lazy { ScreenUtils.getScreenHeight(this) * 0.39f }

    /**
     * Vertical offset put back on the Unity container when full screen is exited.
     */
    private var avatarTranslationY = 0f

    /**
     * Optional guide overlay. It is hidden when the head editor opens and when full screen is
     * entered.
     */
    private var guideView: View? = null

    /**
     * Time at which the screenshot dispatcher last reported a capture.
     */
    private var timestampMs: Long = 0

    /**
     * Makes onSceneActived start the dress-info load only once, however many times the scene
     * reports activation.
     */
    private var isSceneActivated = false

    /**
     * Delayed dress-info load posted on btnAvatarBack. onDestroy removes it so it cannot run after
     * the activity is gone.
     */
    private var pendingLoadTask: Runnable? = null

    /**
     * Start of the current timing phase. It is reset when a save starts and after each upload
     * step, so each tracked duration covers one phase, not the whole save.
     */
    var screenshotStartTime = 0L

    /**
     * Kept up to date by appLifecycleListener.
     */
    private var isAppInForeground = true

    /**
     * Raw item-id string from the intent, passed to loadMenus; empty when the extra is missing.
     */
    private var itemIdList = ""
    private var activityId = ""
    private var activityType = ""

    /**
     * Menu id of the last tracked menu click; -1 before any. The selectedMenu observer tracks a
     * click only when the id changes, so posting the same menu again is not counted twice.
     */
    private var cachedToyIndex = -1

    /**
     * Passed to snapShoot. It turns the service result into loadingState updates through a weak
     * reference.
     */
    private val dismissLoadingCallback by lazy { LoadingDismissCallback(this) }

    /**
     * Mirrors the app's foreground or background state into isAppInForeground.
     */
    private val appLifecycleListener = object : AppLifecycleObserver.OnAppLifecycleListener {
        override fun appInBackground() {
            setAppInForeground(false)
        }

        override fun appInForeground() {
            setAppInForeground(true)
        }
    }

    /**
     * Watches the content resolver for new screenshots. It is registered only while storage
     * permission is held (onResume, or right after the permission is granted) and unregistered in
     * onPause.
     */
    private val screenShotObserver: ScreenShotObserver by lazy {
        ScreenShotObserver(contentResolver) { path: String ->
            onScreenShot(path)
        }
    }

    /**
     * Stamps timestampMs and then forwards the path to the activity's onScreenShot, which asks the
     * scene for toy-card and head snapshots.
     */
    private val screenShotLister: ScreenShotDispatcher.Listener by lazy {
        object : ScreenShotDispatcher.Listener {
            override fun onScreenShot(path: String) {
                timestampMs = System.currentTimeMillis()
                this@CreateUnityAvatarActivity.onScreenShot(path)
            }
        }
    }

    /**
     * Shared by every setupDressUpItem call. It holds the activity weakly, so a slow service
     * response does not keep it alive.
     */
    private val unityUpdateCallback by lazy { UnityUpdateCallback(this) }

    /**
     * Passes each scene action to onSceneAction. It is registered in registerSceneListener and
     * unregistered in onDestroy under the same scene name.
     */
    private val userAvatarSceneListener = SceneHandler { scene, action, params, resolver ->
        onSceneAction(scene, action, params, resolver)
    }

    /**
     * Snaps the tab strip so one tab settles in place. The scroll listener in initView then
     * selects whichever tab it snapped to.
     */
    private val snapHelper = PagerSnapHelper()
    /**
     * Head and body pages use separate adapters, and showHeadTab or showBodyTab swaps them into
     * the one ViewPager2.
     */
    private val headTabAdapter = TabContentAdapter(this)
    private val bodyTabAdapter = TabContentAdapter(this)
    private val eventBusImp = EventBusImp(this)

    @Keep
    class EventBusImp(val activity: CreateUnityAvatarActivity) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun closeAvatarEvent(event: CloseAvatarEvent) {
            // Another screen can close this editor by posting CloseAvatarEvent.
            activity.finish()
        }

        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
        fun onEvent(messageEvent: EventMessage?) {
            // A null event gives a null key, which matches neither branch, so it is ignored along
            // with any unknown keys.
            val eventName = messageEvent?.key

            if (eventName == "eventUpdateMyAllCollocation") {
                // Only an explicit true payload triggers a collocation refresh.
                if (messageEvent.data == true) {
                    activity.viewModel.refreshCollocations()
                }
            } else if (eventName == "MembershipVipStatusUpdate") {
                // The VIP payload is cast to JSONObject; vipType falls back to -1 when the field
                // is missing.
                val json = messageEvent.data as JSONObject
                val currentVipType = json.optInt("vipType", -1)
                activity.viewModel.vipType.postValue(currentVipType)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun clickItemEvent(event: ClickItemEvent) {
            // Item taps from the item fragments arrive here and are sent to the dress service
            // through setupDressUpItem.
            activity.setupDressUpItem(event.getItem(), event.isRemove(), event.getMenuId())
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
            LogUtils.d(
                "avatar_dev",
                "EventBusImp ===> onUnitySnapShoot() called with: snapShootBean = $snapShootBean"
            )
            if (!activity.isSnapShotPending) {
                return
            }
            // Cleared before any branch runs, so a second snapshot event for the same request is
            // ignored.
            activity.isSnapShotPending = false

            if (activity.viewModel.saveCollocationState.value == true) {
                // Outfit save: only the collocation image is uploaded, then the outfit itself is
                // submitted.
                activity.uploadSnapShootAndSaveCollocation(snapShootBean.getCollocation_path())
            } else if (activity.isSaving) {
                val headPath = snapShootBean.getHead_path()
                // An avatar-save result with no head image is dropped without uploading.
                if (headPath.isNullOrBlank()) {
                    return
                }
                LogUtils.d(
                    "test cost time",
                    "" + (System.currentTimeMillis() - activity.screenshotStartTime)
                )
                // Restarts the timer so the following upload phase is measured from here.
                activity.screenshotStartTime = System.currentTimeMillis()
                // With Unity enabled, the path that also keeps a per-user copy of the has-state
                // image is used; otherwise the images are uploaded and saved without that copy.
                if (friendService().isUnityEnable()) {
                    activity.saveSnapShootAndNotify(snapShootBean)
                    return
                }
                activity.saveSnapShootDirectly(snapShootBean)
            } else {
                // Preview snapshot, for example one triggered by a screenshot: the overlay is
                // hidden, and the virtual-ID page opens only when a toy-card image exists.
                activity.hideLoading()
                if (TextUtils.isEmpty(snapShootBean.getToy_card_path())) {
                    return
                }
                activity.openVirtualIdActivity(snapShootBean)
            }
        }

        fun register() {
            EventBusManager.get().register(this)
        }

        fun unRegister() {
            EventBusManager.get().unregister(this)
        }
    }

    /**
     * Submits an outfit. A failure reports the tip and clears saveCollocationState. On success a
     * SkuIds result means items must be bought first, so the cashier opens; a String result is the
     * new collocation id, which is added to id_list before the dress state refreshes.
     */
    private fun submitDressChange(object_: JSONObject) {
        UnityDressEditNewService.getInstance()
            .saveCollocation(object_, object : ResponseCallback<Any> {
                override fun onFail(tips: String) {
                    viewModel.onSaveFailed(tips)
                    viewModel.saveCollocationState.postValue(false)
                }

                override fun success(result: Any) {
                    viewModel.saveCollocationState.postValue(false)
                    if (result is SkuIds) {
                        viewModel.loadingState.postValue(LoadingState.Done)
                        openCashierDesk(result.getSku_id())
                        return
                    }
                    if (result is String) {
                        val updateBeanData = viewModel.unityUpdateBean
                        val value = viewModel.unityUpdateBean.value
                        value?.getId_list()?.add(result)
                        // Setting the same instance back on the LiveData still notifies observers,
                        // so they see the id appended on the line above.
                        updateBeanData.value = value
                        viewModel.refreshDressState()
                        viewModel.loadingState.postValue(LoadingState.Done)
                    }
                }
            })
    }

    /**
     * Exposure event for the dress-sample entry. A null previousPage is sent as an empty string.
     */
    private fun trackExposePage() {
        LocalTrack.exposeEventAsync {
            LocalTrack.Builder().apply {
                setPage("PageDressSample")
                setPrePage(previousPage ?: "")
                put("activity_id", activityId)
                put("activity_type", activityType)
            }.build()
        }
    }

    /**
     * Common base for save and upload tracking: page name plus the is_new flag. Callers add
     * session id, result and duration.
     */
    private fun trackParamsBuilder(): LocalTrack.Builder {
        return LocalTrack.Builder().apply {
            setPage("PageSetVitualImage")
            put("is_new", isRegister)
        }
    }

    /**
     * Handles the two scene actions this page knows. Other actions, and params that do not convert
     * to JSON, are skipped, but the resolver is still answered with an empty object.
     */
    private fun onSceneAction(
        sceneName: String,
        actionType: String,
        params: Any,
        resolver: ActionResolver
    ) {
        when (actionType) {
            "updateLoadingStatus" -> {
                JsonParamUtil.toJsonObject(params)?.let { updateLoadingStatus(it) }
            }

            "setDressupCallback" -> {
                JsonParamUtil.toJsonObject(params)?.let { handleDressUpCallback(it) }
            }
        }
        resolver.success(JSONObject())
    }

    /**
     * Builds the cashier request with one entry per sku, each with count 1. For example ["a","b"]
     * becomes skuInfoList [{skuId:"a",count:1},{skuId:"b",count:1}]. A null list sends nothing.
     */
    private fun openCashierDesk(skuIds: List<String>?) {
        if (skuIds == null) {
            return
        }
        val skuInfoArray = JSONArray()
        for (skuIdName in skuIds) {
            val itemObject = JSONObject()
            itemObject.put("skuId", skuIdName)
            itemObject.put("count", 1)
            skuInfoArray.put(itemObject)
        }
        val dataObject = JSONObject()
        dataObject.put("skuInfoList", skuInfoArray)
        // The reported source page depends on whether the editor was opened in dress-sample mode.
        dataObject.put("fromPage", if (isShowDressUp) "PageDressSample" else "PageSetVitualImage")
        // page_from_register is attached only once per activity; later cashier calls leave it out.
        if (!isPageFromRegisterSent) {
            isPageFromRegisterSent = true
            dataObject.put("page_from_register", isRegister)
        }
        val serviceCall = ChatServiceCall("purse_service")
        serviceCall.setAction("ActionCashierDesk")
        serviceCall.setParams(dataObject)
        serviceCall.call()
    }

    /**
     * The whole snapshot is serialised with Gson and handed to the virtual-ID screen.
     */
    private fun openVirtualIdActivity(snapShootBean: SnapShootBean) {
        VirtualIDActivity.start2(
            this,
            true,
            UserInfoServiceManager.getUserId(),
            GsonUtils.gson.toJson(snapShootBean)
        )
    }

    /**
     * Uploads the outfit snapshot. The result map is keyed by local path, so imageResult[str]
     * gives the uploaded location sent as the collocation image. A null or empty path just hides
     * the overlay.
     */
    private fun uploadSnapShootAndSaveCollocation(str: String?) {
        if (str.isNullOrEmpty()) {
            hideLoading()
            return
        }
        viewModel.uploadCollocationSnapshot(str, { imageResult: Map<String, String> ->
            val collocation = JSONObject()
            collocation.put(UnityMaterialConst.UnitImageKey.COLLOCATION_PATH.value, imageResult[str])
            submitDressChange(collocation)
        }, {
            // On upload failure the outfit-save state is cleared, so saving can be tried again.
            viewModel.saveCollocationState.postValue(false)
        })
    }

    /**
     * Ends a successful avatar save: it records timing, clears isSaving, either finishes or moves
     * on to the virtual-ID page, tells space views to refresh the avatar and marks loading Done.
     */
    private fun finishSaveSuccess(snapShootBean: SnapShootBean) {
        val trackParams = trackParamsBuilder().apply {
            put("session_id", UnityDressEditNewService.getCachedKey())
            setContent("true")
            setDuration(System.currentTimeMillis() - screenshotStartTime)
        }
        LocalTrack.customEvent("picSave", trackParams.build())
        LogUtils.d(
            "test cost time",
            "Calling the interface to save dressing information on the dressing page takes time(saveProfile): ${System.currentTimeMillis() - screenshotStartTime}"
        )
        isSaving = false
        // Only the registration flow fires the avatar-completion event.
        if (isRegister) {
            trackCompleteAvatar()
        }
        // Normal edits close the editor. Registration, or a caller that asked for it, opens the
        // virtual-ID page with the toy-card image and plays the saved animation instead.
        if (!isGotoVirtualIdPage && !isRegister) {
            Analytics.getInstance().record("dress", "end")
            finish()
        } else {
            val userid = UserInfoServiceManager.getUserInfo().getUserid()
            if (userid != null) {
                FriendNavigator.openVirtualIdPage(
                    applicationContext,
                    userid,
                    true,
                    isRegister,
                    snapShootBean.getToy_card_path()
                )
            }
            showSavedToast()
        }
        EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.AVATAR))
        viewModel.loadingState.postValue(LoadingState.Done)
    }

    /**
     * Slides the bottom panel and the Unity container down by their own heights and fades the top
     * controls, all together over 800 ms. The views are restored once it ends or is cancelled.
     */
    private fun showSavedToast() {
        val animatorSet = AnimatorSet()
        val binding = binding

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(binding.llAvatarBottom, "translationY", 0f, binding.llAvatarBottom.height.toFloat()),
            ObjectAnimator.ofFloat(binding.unityContainer, "translationY", 0f, binding.unityContainer.height.toFloat()),
            ObjectAnimator.ofFloat(binding.btnAvatarBack, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(binding.btnAvatarCompleted, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(binding.llTopBar, "alpha", 1f, 0f)
        )
        animatorSet.setDuration(800L)

        // Local helper used by both listeners, so the views go back to their resting state on end
        // and on cancel alike.
        fun resetViews() {
            binding.llAvatarBottom.translationY = 0f
            binding.unityContainer.translationY = 0f
            binding.btnAvatarBack.alpha = 1f
            binding.btnAvatarCompleted.alpha = 1f
            binding.llTopBar.alpha = 1f
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                resetViews()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                resetViews()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    /**
     * Sends finished and unfinished snapshots alike to saveSnapShootAndSave.
     */
    private fun saveSnapShootAndNotify(snapShootBean: SnapShootBean) {
        val isAPose = snapShootBean.getPose_path_name() == UnityMaterialConst.UnitImageKey.A_POSE_PATH.value
        if (!snapShootBean.isFinish()) {
            saveSnapShootAndSave(snapShootBean)
            return
        }
        saveSnapShootAndSave(snapShootBean)
    }

    /**
     * Uploads and saves like saveSnapShootDirectly, and on success also keeps a per-user copy of
     * the has-state image. The copy path inserts the user id before ".png": with user id 42,
     * "/c/state.png" becomes "/c/state42.png".
     */
    private fun saveSnapShootAndSave(snapShootBean: SnapShootBean) {
        var path = ""
        var pathTmp = ""
        val userId = UserInfoServiceManager.getUserInfo().getUserid()
        if (!TextUtils.isEmpty(snapShootBean.getHas_state_path())) {
            path = snapShootBean.getHas_state_path()
            // String.replace changes every ".png" in the path, case-sensitively, not just the
            // extension.
            pathTmp = snapShootBean.getHas_state_path().replace(".png", "${userId}.png", false)
        }
        saveSnapShootAndUpload(snapShootBean, object : ResponseCallback<Any> {
            override fun onFail(tips: String) {
                showSaveFailure(tips)
                Analytics.getInstance().record("dress", "dress_image_upload_success")
            }

            override fun success(result: Any) {
                isSaving = false
                // A SkuIds result means paid items must be bought first; the cashier opens and the
                // local copy is skipped.
                if (result is SkuIds) {
                    viewModel.loadingState.postValue(LoadingState.Done)
                    openCashierDesk(result.getSku_id())
                    return
                }
                // Keep a per-user copy of the has-state image and remember its path locally.
                ResourceUtils.execute {
                    if (!TextUtils.isEmpty(path)) {
                        FileMimeResolver.copy(path, pathTmp)
                        val sp = Preferences.getSP("local_common_sp")
                        sp.removeKey("save_has_state$userId")
                        // The stored path and the copied file share the per-user name, so a later
                        // read finds this user's image.
                        sp.putValue("save_has_state$userId", pathTmp)
                        UserInfoServiceManager.setHasStatePath(pathTmp)
                    }
                }
                Analytics.getInstance().record("dress", "dress_image_upload_success")
                finishSaveSuccess(snapShootBean)
            }
        })
    }

    /**
     * Upload-and-save path without the local has-state copy. It is used when Unity is not enabled.
     */
    private fun saveSnapShootDirectly(snapShootBean: SnapShootBean) {
        val isAPose = snapShootBean.getPose_path_name() == UnityMaterialConst.UnitImageKey.A_POSE_PATH.value
        saveSnapShootAndUpload(snapShootBean, object : ResponseCallback<Any> {
            override fun onFail(tips: String) {
                showSaveFailure(tips)
            }

            override fun success(result: Any) {
                isSaving = false
                if (result is SkuIds) {
                    viewModel.loadingState.postValue(LoadingState.Done)
                    openCashierDesk(result.getSku_id())
                    return
                }
                finishSaveSuccess(snapShootBean)
            }
        })
    }

    /**
     * Uploads every snapshot image through the view model, then saves the avatar with the uploaded
     * locations. Each key's value is looked up by the local path that was uploaded. When a path
     * has no upload result, org.json put with null removes the key, so that image is simply left
     * out of saveReq.
     */
    fun saveSnapShootAndUpload(
        snapShootBean: SnapShootBean,
        dressChangeCallback: ResponseCallback<Any>
    ) {
        viewModel.uploadSnapShoot(
            snapShootBean.getA_pose_path(),
            snapShootBean.getHead_path(),
            snapShootBean.getEmpty_state_path(),
            snapShootBean.getHas_state_path(),
            snapShootBean.getToy_card_path(),
            snapShootBean.getPose_path_name(),
            snapShootBean.getA_pose_part_3d(),
            snapShootBean.isFinish(),
            { imageResults: Map<String, String> ->
                val trackParams = trackParamsBuilder().apply {
                    put("session_id", UnityDressEditNewService.getCachedKey())
                    setContent("true")
                    setDuration(System.currentTimeMillis() - screenshotStartTime)
                }
                LocalTrack.customEvent("picUpload", trackParams.build())
                LogUtils.d(
                    "test cost time",
                    "The total time spent uploading all images on the reload page: ${System.currentTimeMillis() - screenshotStartTime}"
                )
                // Restarts the timer so the saveDress call is measured on its own.
                screenshotStartTime = System.currentTimeMillis()
                LogUtils.d(
                    "avatar_dev",
                    "CreateUnityAvatarActivity ===> saveTwiceReal() called with: imageResult = $imageResults"
                )

                val saveReq = JSONObject().apply {
                    put(
                        UnityMaterialConst.UnitImageKey.A_POSE_PATH.value,
                        imageResults[snapShootBean.getA_pose_path()]
                    )
                    put(
                        UnityMaterialConst.UnitImageKey.HEAD_PATH.value,
                        imageResults[snapShootBean.getHead_path()]
                    )
                    put(
                        UnityMaterialConst.UnitImageKey.EMPTY_STATE_PATH.value,
                        imageResults[snapShootBean.getEmpty_state_path()]
                    )
                    put(
                        UnityMaterialConst.UnitImageKey.HAS_STATE_PATH.value,
                        imageResults[snapShootBean.getHas_state_path()]
                    )
                }
                // The caller's callback receives the saveDress result, so the has-state copy and
                // the direct path each finish in their own way.
                UnityDressEditNewService.getInstance().saveDress(saveReq, dressChangeCallback)
            },
            {
                val trackParams = trackParamsBuilder().apply {
                    put("session_id", UnityDressEditNewService.getCachedKey())
                    setContent("false")
                    setDuration(System.currentTimeMillis() - screenshotStartTime)
                }
                LocalTrack.customEvent("picUpload", trackParams.build())
                // A failed upload clears isSaving, so the save button works again.
                isSaving = false
            }
        )
    }

    /**
     * Callback for single dress-item changes. Its failure path hides the overlay on the UI thread,
     * checking first that the activity still exists and is not destroyed.
     */
    class UnityUpdateCallback(activity: CreateUnityAvatarActivity) :
        ResponseCallback<UnityUpdateBean> {
        private val activityRef: WeakReference<CreateUnityAvatarActivity> = WeakReference(activity)

        override fun onFail(tips: String) {
            val activity = activityRef.get() ?: return
            activity.runOnUiThread {
                val current = activityRef.get()
                // The reference is read again on the UI thread because the activity may have been
                // destroyed between posting and running.
                if (current == null || current.isDestroyed) {
                    return@runOnUiThread
                }
                activityRef.get()?.hideLoading()
            }
        }

        override fun success(result: UnityUpdateBean) {
        }
    }

    /**
     * postValue lets service callbacks call this from any thread; the LiveData delivers the bean
     * on the main thread.
     */
    private fun applyUpdateBean(updateBean: UnityUpdateBean) {
        viewModel.unityUpdateBean.postValue(updateBean)
        LogUtils.e("unityUpdateCallback - refreshList", updateBean.getId_list().toString())
    }

    /**
     * Snapshot-request callback. It turns results into loadingState Failed or Done, which the
     * initData observer ignores until both the scene and menu gates are open.
     */
    class LoadingDismissCallback(activity: CreateUnityAvatarActivity) : ErrorCallback {
        private val activityRef: WeakReference<CreateUnityAvatarActivity> = WeakReference(activity)

        /**
         * The result is moved to the UI thread, and the destroyed-activity check runs there, not
         * in the calling thread.
         */
        override fun onFail(tips: String) {
            val activity = activityRef.get() ?: return
            activity.runOnUiThread {
                dispatchSaveFailure(tips)
            }
        }

        override fun success() {
            val activity = activityRef.get() ?: return
            activity.runOnUiThread {
                dispatchDone()
            }
        }

        private fun dispatchSaveFailure(message: String) {
            val activity = activityRef.get()
            if (activity == null || activity.isDestroyed) return
            activityRef.get()?.viewModel?.loadingState?.postValue(LoadingState.Failed(message))
        }

        private fun dispatchDone() {
            val activity = activityRef.get()
            if (activity == null || activity.isDestroyed) return
            activityRef.get()?.viewModel?.loadingState?.postValue(LoadingState.Done)
        }
    }

    /**
     * Marks the dress as not loaded, then posts the dress-info request 500 ms later. Both outcomes
     * set isSceneReady and call loadIfReady, so the overlay can close even when the load fails;
     * success also publishes the bean.
     */
    fun scheduleDressLoad() {
        viewModel.setDressLoaded(false)
        val info = UserInfoServiceManager.getUserInfo()
        val requestBody = JSONObject()
        requestBody.put("userId", info.getUserid())
        // The runnable is kept in a field so onDestroy can remove it if it has not run yet.
        pendingLoadTask = Runnable {
            UnityDressEditNewService.getInstance()
                .loadDressInfo(requestBody, object : ResponseCallback<UnityUpdateBean> {
                    override fun onFail(tips: String) {
                        isSceneReady = true
                        loadIfReady()
                    }

                    override fun success(result: UnityUpdateBean) {
                        isSceneReady = true
                        applyUpdateBean(result)
                        loadIfReady()
                    }
                })
        }
        binding.btnAvatarBack.postDelayed(pendingLoadTask, 500L)
    }

    /**
     * Sends an outfit update; remove-all passes an empty object. Success clears the collocation id
     * and the offline-item flag on the current bean, writes it back and refreshes the dress state.
     */
    private fun updateCollocation(object_: JSONObject) {
        UnityDressEditNewService.getInstance()
            .updateCollocation(object_, object : ResponseCallback<String> {
                override fun onFail(tips: String) {
                    viewModel.onSaveFailed(tips)
                    viewModel.saveCollocationState.postValue(false)
                }

                override fun success(result: String) {
                    viewModel.saveCollocationState.postValue(false)
                    val updateBeanData = viewModel.unityUpdateBean
                    val bean = viewModel.unityUpdateBean.value
                    bean?.setCollocation_id(null)
                    bean?.setHas_offline_item(false)
                    updateBeanData.value = bean
                    viewModel.refreshDressState()
                }
            })
    }

    /**
     * Handles the scene's dress-up result. Status 0 with offline items inside a saved outfit shows
     * loading and starts their removal, statuses 1 and 2 show their limit toasts, and any other
     * status only publishes the bean.
     */
    private fun handleDressUpCallback(json: JSONObject) {
        val result = GsonUtils.gson.fromJson(json.toString(), UnityUpdateBean::class.java)
        applyUpdateBean(result)
        when (result.getStatus()) {
            0 -> {
                if (result.getHas_offline_item() == true && !result.getCollocation_id().isNullOrEmpty()) {
                    setLoadingProgress()
                    viewModel.removeOfflineItems()
                }
            }

            1 -> ToastUtils.show(getString(R.string.mine_ootd_cloth_toast_sleeplimit))

            2 -> ToastUtils.show(getString(R.string.mine_ootd_cloth_toast_insomnia))
        }
    }

    /**
     * Builds the views once in onCreate: attaches the Unity container, sets up the snapping tab
     * strip and the fixed pager, binds the buttons and sets up the loading view.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        val binding = binding
        // Attaches the Unity view host to this activity.
        binding.unityContainer.attach(this)
        binding.btnAvatarBack.setImageResource(
            if (isRegister) {
                R.drawable.icon_back_left_large
            } else {
                R.drawable.close_btn_white
            }
        )
        snapHelper.attachToRecyclerView(binding.rcvAvatarTab)
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        binding.rcvAvatarTab.setLayoutManager(LinearLayoutManager(this, 0, false))

        // Only a scroll that began with a user drag can change the tab. Programmatic
        // smoothScrollToPosition calls from selectMenuTab never set isDragging, so they do not
        // select again.
        binding.rcvAvatarTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isDragging = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragging = true
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                if (!isDragging) {
                    return
                }
                isDragging = false
                // When no view has snapped into place there is nothing to select.
                val findSnapView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                val layoutPosition = recyclerView.layoutManager?.getPosition(findSnapView)
                val selectedIndex = unityMaterialMenuTabAdapter.indexOfSelected()
                // Selecting the tab that is already current does nothing.
                if (layoutPosition != null && layoutPosition != selectedIndex) {
                    val menu = unityMaterialMenuTabAdapter.selectItem(layoutPosition)
                    if (menu != null) {
                        selectMenuTab(menu)
                    }
                }
            }
        })
        // Swiping the pager is off; pages change only through tab selection in selectMenuInPager.
        binding.vpAvatarTabContent.setUserInputEnabled(false)
        // The panel consumes every touch, so taps on empty panel space never reach the views
        // behind it.
        binding.llAvatarBottom.setOnTouchListener { _, _ -> true }

        binding.btnAvatarBack.setOnClickListener { onBackClick() }
        binding.btnAvatarCompleted.setOnClickListener { onSaveClick() }
        binding.btnAvatarHead.setOnClickListener { onEditHeadClick() }
        binding.btnAvatarStyle.setOnClickListener { onEditBodyClick() }
        binding.ivColorPanelClose.setOnClickListener { onAvatarPanelToggleClick() }
        binding.tvPickSolidColor.setOnClickListener { onTabPanelShowWithPickerClick() }
        binding.tvPickGradientColor.setOnClickListener { onTabPanelShowClick() }
        binding.cbColorSync.setOnClickListener { onSaveOptionClick() }

        // Entering full screen asks for storage permission when it is missing and registers the
        // screenshot watchers if it is granted. The mode switches right away whatever the
        // permission result.
        binding.btnAvatarFullScreen.setOnSafeClickListener {
            if (!TrulyPermissionUtil.hasStoragePermission(this)) {
                PermissionRequester.requestStorage(this) { granted: Boolean ->
                    if (granted) {
                        screenShotObserver.register()
                        CardExposureTracker.register(screenShotLister)
                    }
                }
            }
            toggleFullScreen()

            val trackParams = LocalTrack.Builder()
            trackParams.setPage("PageSetVitualImage")
            trackParams.setElement("full_screen_card")
            trackParams.setContent("full_screen_on")
            LocalTrack.clickEvent(trackParams.build())
        }

        binding.btnAvatarSmallScreen.setOnSafeClickListener {
            toggleFullScreen()

            val trackParams = LocalTrack.Builder()
            trackParams.setPage("PageSetVitualImage")
            trackParams.setElement("full_screen_card")
            trackParams.setContent("full_screen_off")
            LocalTrack.clickEvent(trackParams.build())
        }

        binding.ivGoodsDetails.setOnSafeClickListener {
            viewModel.openGoodsDetails()
        }

        binding.rcvAvatarTab.setAdapter(unityMaterialMenuTabAdapter)

        // These controls are hidden here and shown again by showTabViews a few lines below, in the
        // same call.
        binding.btnAvatarCompleted.makeInVisible()
        binding.btnAvatarHead.makeInVisible()
        binding.btnAvatarStyle.makeInVisible()
        binding.flHeadBodyBg.makeInVisible()
        binding.rcvAvatarTab.makeInVisible()
        // The loading view gets a clothes animation, and its close button finishes the activity.
        binding.loadingView.setConfig(
            binding.loadingView.mConfig.copy(
                lottiePath = LottiePathUtil.getAnimationPath("cloth_loading.json"),
                closeClick = { onCloseClicked() }
            )
        )

        setLoadingProgress()
        showTabViews()

        binding.flWallet.setOnClickListener { onWalletClick(it) }
        binding.btnRemoveAllClothes.setOnClickListener { onRemoveClothesClick() }
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Save flow: opens the APM span and records step 1, then stops with a toast when the account
     * status is 300, and otherwise starts saveCardBitmap.
     */
    private fun onSaveClick() {
        getApmTrace().begin("avatarsave", ApmSpan("avatarsave", ApmTrace.now()))
        val trace = getApmTrace()
        val stepParams = ApmTrace.Builder()
        stepParams.setStage("click_save")
        trace.step("avatarsave", 1, stepParams.build())

        Analytics.getInstance().record("dress", "begin")

        // Status 300 blocks saving and shows the frozen-profile toast.
        if (UserInfoServiceManager.getAccountStatus() == 300) {
            ToastUtils.show(getString(R.string.mine_ootd_profile_toast_frozen))
            return
        }

        saveCardBitmap()
    }

    private fun onWalletClick(view: View) {
        val trackParams = LocalTrack.Builder()
        trackParams.setPage("PageSetVitualImage")
        trackParams.setElement("wallet_card")
        LocalTrack.clickEvent(trackParams.build())
        val serviceCall = ChatServiceCall("purse_service")
        serviceCall.setAction("open")
        val openData = JSONObject()
        openData.put("from", "PageSetVitualImage")
        serviceCall.setParams(openData)
        serviceCall.call()
    }

    private fun onEditHeadClick() {
        val trackParams = LocalTrack.Builder()
        trackParams.setPage("PageSetVitualImage")
        trackParams.setElement("edit_head_card")
        LocalTrack.clickEvent(trackParams.build())

        // Posting HEAD runs the unityType observer, which swaps the pager to head pages and moves
        // the camera to the head.
        viewModel.unityType.postValue(UnityType.HEAD)
        guideView?.makeGone()
    }

    private fun onEditBodyClick() {
        val trackParams = LocalTrack.Builder()
        trackParams.setPage("PageSetVitualImage")
        trackParams.setElement("edit_body_card")
        LocalTrack.clickEvent(trackParams.build())

        viewModel.unityType.postValue(UnityType.BODY)
    }

    private fun onRemoveClothesClick() {
        // The confirm action is set on each click, pointing the dialog at the empty-outfit update.
        removeAllClothesDialog.setOnConfirm { updateCollocation(JSONObject()) }
        removeAllClothesDialog.show()
    }

    /**
     * Fills the page-node parameters, installs all view-model observers, then starts loading, menu
     * loading and the wallet-switch query.
     */
    fun initData() {
        val node = TrackHelper.findPageNode(this)
        node?.putParam("is_new", isRegister)
        node?.putParam("previous_page", previousPage)

        viewModel.loadingState.observe(this) { uiState ->
            when (uiState) {
                is LoadingState.Progress -> setLoadingProgress(uiState.progress)

                is LoadingState.Toast -> {
                    ToastUtils.show(uiState.message)
                }

                is LoadingState.Failed -> {
                    // Failed and Done are ignored until the scene and menu data are both ready, so
                    // the overlay stays up through startup. loadIfReady dismisses it later.
                    if (!isSceneReady) return@observe
                    if (!isDataLoaded) return@observe
                    // Failure also clears isSaving, so the user can press save again.
                    isSaving = false
                    hideLoading()
                    ToastUtils.show(uiState.message)
                }

                is LoadingState.Done -> {
                    if (!isSceneReady) return@observe
                    if (!isDataLoaded) return@observe
                    hideLoading()
                }
            }
        }

        // Switches sides. When the chosen side is already selected, showHeadTab or showBodyTab
        // returns early, so the tab selection is applied here instead.
        viewModel.unityType.observe(this) { type ->
            viewModel.setCurrentItemId("")
            if (type == UnityType.HEAD) {
                if (binding.btnAvatarHead.isSelected) {
                    applyTabSelection(viewModel.menuResult.value)
                }
                showHeadTab()
            } else {
                if (binding.btnAvatarStyle.isSelected) {
                    applyTabSelection(viewModel.menuResult.value)
                }
                showBodyTab()
            }
            val list = viewModel.menuIdList
            // A deep link with a single menu id is spent once the side is chosen. Two-id lists are
            // cleared by applyTabSelection after the second id is matched.
            if (list != null && list.size == 1) {
                viewModel.menuIdList?.clear()
            }
        }

        // The first emission opens the data gate. Then the side is chosen: registration opens
        // head, no deep link opens body, and a deep link opens head when its menu's menu_type is 8
        // and body otherwise.
        viewModel.menuResult.observe(this) { data ->
            isDataLoaded = true
            loadIfReady()
            // Offline with no data: only the gate is opened, and the tabs stay empty.
            if (!NetworkChangeHelper.isNetworkAvailable(this) && data == null) {
                return@observe
            }
            if (data != null) {
                unityMaterialMenuTabAdapter.setCdnDomain(data.getCdn_domain())
                if (isRegister) {
                    viewModel.unityType.postValue(UnityType.HEAD)
                } else if (viewModel.menuIdList.isNullOrEmpty()) {
                    viewModel.unityType.postValue(UnityType.BODY)
                } else {
                    val menuIdList = viewModel.menuIdList
                    if (menuIdList != null) {
                        // Only the first id picks the side; the second id is used later to pick
                        // the tab within it.
                        val selectedMenuId = menuIdList[0]
                        for (menu in data.getList()) {
                            if (menu.getMenu_id() == selectedMenuId) {
                                viewModel.unityType.postValue(
                                    if (menu.getMenu_type() == 8) UnityType.HEAD else UnityType.BODY
                                )
                            }
                        }
                    }
                }
                // The pager data is filled after the side is posted. Because postValue is
                // asynchronous, the adapters hold the lists before the unityType observer runs.
                fillTabLists(data)
            }
        }
        viewModel.selectedMenu.observe(this) { selectMenu ->
            viewModel.setCurrentItemId("")
            selectMenuInPager(selectMenu)
            // Click tracking fires only when the menu id differs from the last one tracked.
            if (cachedToyIndex != selectMenu.getMenu_id()) {
                localTrackClickMenu(selectMenu)
                cachedToyIndex = selectMenu.getMenu_id()
            }
        }
        // Pick shows the single colour label; Gradient shows the solid/gradient pair with the
        // current choice selected plus the sync switch. A hidden variant, or visible false, hides
        // the whole bottom bar.
        viewModel.colorPickState.observe(this) { itemState ->
            when (itemState) {
                is ColorPickState.Hidden -> {
                    binding.clTabBottom.makeGone()
                }

                is ColorPickState.Pick -> {
                    if (itemState.visible) {
                        binding.clTabBottom.makeVisible()
                        binding.tvPickColor.makeVisible()
                        binding.tvPickSolidColor.makeGone()
                        binding.tvPickGradientColor.makeGone()
                        binding.llSwitch.makeGone()
                    } else {
                        binding.clTabBottom.makeGone()
                    }
                }

                is ColorPickState.Gradient -> {
                    if (itemState.visible) {
                        binding.clTabBottom.makeVisible()
                        binding.tvPickColor.makeGone()
                        binding.tvPickSolidColor.makeVisible()
                        binding.tvPickGradientColor.makeVisible()

                        // The solid flag selects exactly one of the two labels.
                        binding.tvPickSolidColor.isSelected = itemState.solid
                        binding.tvPickGradientColor.isSelected = !itemState.solid

                        binding.llSwitch.makeVisible()
                    } else {
                        binding.clTabBottom.makeGone()
                    }
                }

                else -> {
                }
            }
        }
        viewModel.setGoodsDetailsListener { showDetails: Boolean, menuType: Int ->
            if (showDetails) {
                // Menu type 17 uses the VIP details icon; every other type uses the goods icon.
                val drawable = if (menuType == 17) {
                    DrawableUtil.getDrawable(this, R.drawable.icon_vip_details)
                } else {
                    DrawableUtil.getDrawable(this, R.drawable.icon_goods_details)
                }
                binding.ivGoodsDetails.setImageDrawable(drawable)
                binding.ivGoodsDetails.visibility = View.VISIBLE
            } else {
                binding.ivGoodsDetails.visibility = View.GONE
            }
        }
        // Setting saveCollocationState to true starts an outfit snapshot. onUnitySnapShoot checks
        // the same state to send the result to the outfit branch.
        viewModel.saveCollocationState.observe(this) {
            if (it) {
                takeCollocationSnapShoot()
            }
        }
        viewModel.startLoading(500L)

        viewModel.loadMenus(isRegister, isShowDressUp, itemIdList)

        UserInfoServiceManager.queryWalletSwitch { enable: Boolean ->
            if (enable && !isRegister) {
                viewModel.setWalletEnable(true)
                binding.flWallet.visibility = View.VISIBLE
            } else {
                binding.flWallet.visibility = View.GONE
                binding.ivMall.visibility = View.GONE
            }
        }
    }

    /**
     * Shows loading and asks the scene for the images picked by getSnapImageKeys.
     */
    private fun takeCollocationSnapShoot() {
        viewModel.showLoading()
        captureScreenShot()
    }

    fun hideLoading() {
        binding.loadingView.dismiss()
    }

    fun isHeadTab(): Boolean = viewModel.unityType.value == UnityType.HEAD

    /**
     * Does nothing when head is already selected. Otherwise it sizes the panel, shows head pages,
     * points the camera at the head and applies the tab selection.
     */
    private fun showHeadTab() {
        if (binding.btnAvatarHead.isSelected) {
            return
        }
        binding.btnAvatarHead.isSelected = true
        binding.btnAvatarStyle.isSelected = false

        val screenHeight = ScreenUtils.getScreenHeight(this)
        // The panel height is capped at 60% of the screen height when the px2dp-converted head
        // panel height is larger than that limit.
        val headPanelDp = DensityUtil3.px2dp(HEAD_PANEL_HEIGHT)
        val maxPanelPx = screenHeight * 0.6
        if (headPanelDp > maxPanelPx) {
            binding.llAvatarBottom.layoutParams.height = maxPanelPx.toInt()
        } else {
            binding.llAvatarBottom.layoutParams.height = HEAD_PANEL_HEIGHT
        }
        // The new height takes effect only after the layout is requested again.
        binding.llAvatarBottom.requestLayout()
        binding.vpAvatarTabContent.setAdapter(headTabAdapter)
        lookAtHead()
        applyTabSelection(viewModel.menuResult.value)
    }

    /**
     * Body counterpart of showHeadTab, with the cap at 50% of the screen height.
     */
    private fun showBodyTab() {
        if (binding.btnAvatarStyle.isSelected) {
            return
        }
        binding.btnAvatarHead.isSelected = false
        binding.btnAvatarStyle.isSelected = true

        val screenHeight = ScreenUtils.getScreenHeight(this)
        val bodyPanelDp = DensityUtil3.px2dp(BODY_PANEL_HEIGHT)
        val maxPanelPx = screenHeight * 0.5
        if (bodyPanelDp > maxPanelPx) {
            binding.llAvatarBottom.layoutParams.height = maxPanelPx.toInt()
        } else {
            binding.llAvatarBottom.layoutParams.height = BODY_PANEL_HEIGHT
        }
        binding.llAvatarBottom.requestLayout()
        binding.vpAvatarTabContent.setAdapter(bodyTabAdapter)
        lookAtBody()
        applyTabSelection(viewModel.menuResult.value)
    }

    /**
     * Scrolls the strip to the menu, or to index 0 when it is not listed, stores it as this side's
     * choice, posts it as selectedMenu and tracks the click. Menu type 17 is tracked as the VIP
     * tab along with the user's VIP state.
     */
    private fun selectMenuTab(menu: UnityMaterialMenu) {
        val index = unityMaterialMenuTabAdapter.menuList?.indexOf(menu)
        binding.rcvAvatarTab.smoothScrollToPosition(if (index != null && index != -1) index else 0)
        if (isHeadTab()) {
            tabSelectedMap[INDEX_HEAD] = menu
        } else {
            tabSelectedMap[INDEX_BODY] = menu
        }
        viewModel.selectedMenu.postValue(menu)
        if (menu.getMenu_type() == 17) {
            val trackParams = LocalTrack.Builder()
            trackParams.setPage("PageSetVitualImage")
            trackParams.setElement("vip_tab_card")
            trackParams.put("user_is_vip", UserInfoServiceManager.isVip())
            LocalTrack.clickEvent(trackParams.build())
        } else {
            val trackParams = LocalTrack.Builder()
            trackParams.setPage("PageSetVitualImage")
            trackParams.setElement(if (isHeadTab()) "edit_head_card" else "edit_body_card")
            trackParams.setContent(MainApp.getAppContext().getString(menu.getName_key()))
            LocalTrack.clickEvent(trackParams.build())
        }
    }

    private fun localTrackClickMenu(menu: UnityMaterialMenu) {
        LocalTrack.clickEventAsync {
            LocalTrack.Builder().apply {
                setPage("PageSetVitualImage")
                setContent(MainApp.getAppContext().getString(menu.getName_key()))
            }.build()
        }
    }

    /**
     * Tells the view model the current menu id, jumps the pager to that menu's page without
     * animation, tells the current fragment that the menu changed, then marks the current page
     * selected and every other page unselected.
     */
    private fun selectMenuInPager(menu: UnityMaterialMenu) {
        viewModel.setCurrentMenuId(menu.getMenu_id())
        var currentItem = binding.vpAvatarTabContent.currentItem
        if (isHeadTab()) {
            val list = headTabAdapter.getMenuList()
            if (list != null) {
                currentItem = list.indexOf(menu)
                binding.vpAvatarTabContent.setCurrentItem(currentItem, false)
            }
        } else {
            val list = bodyTabAdapter.getMenuList()
            if (list != null) {
                currentItem = list.indexOf(menu)
                binding.vpAvatarTabContent.setCurrentItem(currentItem, false)
            }
        }
        val fragment = binding.vpAvatarTabContent.findCurrentFragment(supportFragmentManager)
        if (fragment is BaseTypeFragment) {
            fragment.onMenuChanged()
        }
        // With no adapter set yet there are no pages to notify.
        if (binding.vpAvatarTabContent.adapter == null) {
            return
        }
        val count = binding.vpAvatarTabContent.adapter?.itemCount ?: 0
        for (i in 0 until count) {
            // Looks up each page's fragment through the fragment manager; pages that were never
            // created yield nothing and are skipped by the type checks.
            val pageFragment = binding.vpAvatarTabContent.findFragmentByIndex(supportFragmentManager, i)
            if (i == currentItem) {
                if (pageFragment is TypeChildFragment) {
                    pageFragment.onSelected()
                }
            } else {
                if (pageFragment is BaseTypeFragment) {
                    pageFragment.onUnselected()
                }
            }
        }
    }

    /**
     * Tracks per-item loading from the scene. A missing id keeps LoadingStatus's default id. When
     * hidden, the matching asset's loading flag is cleared and it is removed from loadingItems.
     */
    private fun updateLoadingStatus(json: JSONObject) {
        val itemId = json.optString("id", "")
        val isShow = json.optBoolean("isShow")
        val status = LoadingStatus()
        if (itemId.isNotEmpty()) {
            status.id = itemId
        }
        status.show = isShow
        viewModel.updateLoadingStatus(status)
        if (!isShow && viewModel.loadingItems.containsKey(status.id)) {
            val item: DressUpAssetItemBean? = viewModel.loadingItems[status.id]
            item?.setLoading(false)
            viewModel.loadingItems.remove(status.id)
        }
    }

    /**
     * Gives each side's adapter its menu list; TabContentAdapter.setData removes type-14 menus
     * during registration.
     */
    private fun fillTabLists(data: UnityMaterialMenuResult?) {
        if (data != null) {
            headTabAdapter.setData(data.getHeadTabList())
            bodyTabAdapter.setData(data.getBodyTabList())
        }
    }

    /**
     * Chooses the active side's tab and fills the strip. Head: the first tab, or the one whose id
     * matches menuIdList[1]. Body: the first tab that is not type 14, or the deep-linked menu. A
     * tab stored in tabSelectedMap wins over both.
     */
    private fun applyTabSelection(data: UnityMaterialMenuResult?) {
        if (data == null) {
            return
        }
        if (isHeadTab()) {
            val headTabList = data.getHeadTabList() ?: return
            var menuTab = headTabList[0]
            for (menu in headTabList) {
                // Head matching uses the second id only, so lists with fewer than two ids keep the
                // first tab.
                if (viewModel.menuIdList.isNullOrEmpty()) {
                    continue
                }
                val list = viewModel.menuIdList
                if (list == null || list.size <= 1) {
                    continue
                }
                if (menu.getMenu_id() == list[1]) {
                    menuTab = menu
                    break
                }
            }
            val menu = tabSelectedMap[INDEX_HEAD] ?: menuTab
            unityMaterialMenuTabAdapter.setTabs(headTabList, menu)
            val indexOf = headTabList.indexOf(menu)
            binding.rcvAvatarTab.smoothScrollToPosition(if (indexOf != -1) indexOf else 0)
            viewModel.selectedMenu.postValue(menu)
        } else {
            val bodyTabList = data.getBodyTabList() ?: return
            var menuTab = bodyTabList[0]
            for (menu in bodyTabList) {
                if (viewModel.menuIdList.isNullOrEmpty()) {
                    // With no deep link, type-14 body menus are skipped and the first other menu
                    // becomes the default.
                    if (menu.getMenu_type() == 14) {
                        continue
                    }
                } else {
                    val list = viewModel.menuIdList ?: continue
                    // With menuIdList [5, 12], the body menu with id 12 is chosen. tabSelectedMap
                    // is cleared so the link wins, and the two-entry list is cleared so later
                    // calls fall back to normal defaults.
                    if (list.size > 1 && menu.getMenu_id() == list[1]) {
                        tabSelectedMap.clear()
                        if (list.size == 2) {
                            viewModel.menuIdList?.clear()
                        }
                    } else if (menu.getMenu_type() == 14) {
                        continue
                    }
                }
                menuTab = menu
                break
            }
            // For example, a body tab chosen earlier by the user stays selected after switching
            // back from head.
            val menu = tabSelectedMap[INDEX_BODY] ?: menuTab
            unityMaterialMenuTabAdapter.setTabs(bodyTabList, menu)
            val indexOf = bodyTabList.indexOf(menu)
            // Unlike the head branch, a menu missing from the list leaves the strip where it is
            // instead of scrolling to 0.
            if (indexOf != -1) {
                binding.rcvAvatarTab.smoothScrollToPosition(indexOf)
            }
            viewModel.selectedMenu.postValue(menu)
        }
    }

    /**
     * Makes the save, head/body and tab-strip controls visible.
     */
    fun showTabViews() {
        binding.btnAvatarCompleted.makeVisible()
        binding.btnAvatarHead.makeVisible()
        binding.btnAvatarStyle.makeVisible()
        binding.flHeadBodyBg.makeVisible()
        binding.rcvAvatarTab.makeVisible()
    }

    /**
     * Switches between editing and full-screen preview. Leaving restores the panel, the colour bar
     * if it was visible, and the top controls. Entering hides them, slides the panel out and
     * checks whether full screen is owned, to show the purchase tip.
     */
    private fun toggleFullScreen() {
        if (isFullScreen) {
            isFullScreen = false
            binding.btnRemoveAllClothes.visibility = View.VISIBLE
            // Leaving full screen sends "1" to enableSpriteScale; entering sends "0".
            setUnityFullScreen(true)
            exitUnityFullScreen()

            ObjectAnimator.ofFloat(
                binding.llAvatarBottom,
                "translationY",
                binding.llAvatarBottom.translationY,
                0f
            ).apply {
                duration = 400
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The panel is made visible at the start so the slide-up can be seen.
                        binding.llAvatarBottom.makeVisible()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()

            // The colour bar comes back only for a visible Pick or Gradient state; any other state
            // keeps it gone.
            val state = viewModel.colorPickState.value
            if (state != null) {
                if (state is ColorPickState.Pick) {
                    if (state.visible) {
                        binding.clTabBottom.makeVisible()
                    }
                } else if (state is ColorPickState.Gradient) {
                    if (state.visible) {
                        binding.clTabBottom.makeVisible()
                    }
                } else {
                    binding.clTabBottom.makeGone()
                }
            }

            binding.unityContainer.translationY = avatarTranslationY
            binding.ivGoodsDetails.visibility = if (viewModel.isShowGoodsDetails()) View.VISIBLE else View.GONE
            binding.btnAvatarBack.makeVisible()
            binding.btnAvatarCompleted.makeVisible()
            binding.btnAvatarHead.makeVisible()
            binding.btnAvatarStyle.makeVisible()
            binding.flHeadBodyBg.makeVisible()
            binding.ivMall.visibility = if (viewModel.isShowMall()) View.VISIBLE else View.GONE
            // The wallet returns only outside registration and only when the wallet switch enabled
            // it.
            if (!isRegister && viewModel.isWalletEnable()) {
                binding.flWallet.makeVisible()
            }
            binding.btnAvatarFullScreen.makeVisible()
            binding.btnAvatarSmallScreen.makeGone()
            binding.ivAvatarSmallScreenTitle.makeGone()
            binding.tvFullScreenPurchaseTips.makeGone()
        } else {
            isFullScreen = true
            binding.btnRemoveAllClothes.visibility = View.GONE
            setUnityFullScreen(false)
            loadPurchaseTips()

            // Slides the panel down by its own height over 400 ms and sets it to gone once the
            // slide ends.
            ObjectAnimator.ofFloat(
                binding.llAvatarBottom,
                "translationY",
                0f,
                binding.llAvatarBottom.height.toFloat()
            ).apply {
                duration = 400
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.llAvatarBottom.makeGone()
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()

            binding.unityContainer.translationY = 0f
            binding.clTabBottom.makeGone()
            binding.btnAvatarBack.makeGone()
            binding.btnAvatarCompleted.makeGone()
            binding.btnAvatarHead.makeGone()
            binding.btnAvatarStyle.makeGone()
            binding.flHeadBodyBg.makeGone()
            binding.ivMall.makeGone()
            binding.flWallet.makeGone()
            binding.btnAvatarFullScreen.makeGone()
            binding.ivGoodsDetails.makeGone()
            binding.btnAvatarSmallScreen.makeVisible()
            binding.ivAvatarSmallScreenTitle.makeVisible()
            guideView?.makeGone()
        }
    }

    fun setUnityFullScreen(isBack: Boolean) {
        UnityDressEditNewService.getInstance().enableSpriteScale(if (isBack) "1" else "0")
    }

    private fun setAppInForeground(isFront: Boolean) {
        isAppInForeground = isFront
    }

    /**
     * Dismisses loading only when both the scene and the menu data are ready. Each side calls it
     * after setting its own flag, so whichever arrives last ends the loading.
     */
    private fun loadIfReady() {
        if (!isSceneReady) return
        if (!isDataLoaded) return
        viewModel.dismissLoading()
    }

    /**
     * Registers the scene handler under "UserAvatarSettings"; onDestroy unregisters the same name
     * and handler.
     */
    fun registerSceneListener() {
        sceneProcessorManager().register(
            "UserAvatarSettings",
            userAvatarSceneListener
        )
    }

    /**
     * Removal is sent as 1 and wearing as 0. The reply goes to unityUpdateCallback.
     */
    private fun setupDressUpItem(item: DressUpAssetItemBean, isRemove: Boolean, menuId: Int) {
        UnityDressEditNewService.getInstance()
            .dressItem(if (isRemove) 1 else 0, item, menuId, unityUpdateCallback)
    }

    /**
     * A user screenshot asks for toy-card and head images only. Without a save running,
     * onUnitySnapShoot treats the result as a preview and opens the virtual-ID page.
     */
    private fun onScreenShot(imagePath: String) {
        val map: MutableMap<String, Any> = HashMap()
        map["snapImages"] = arrayListOf(
            UnityMaterialConst.UnitImageKey.TOY_CARD_PATH.value,
            UnityMaterialConst.UnitImageKey.HEAD_PATH.value
        )
        LogUtils.d("avatar_dev", "CreateUnityAvatarActivity ===> onScreenShot() called with: imagePath = $imagePath")
        takeSnapShot(map)
    }

    /**
     * Called from finish to restore the scene's view before the page closes.
     */
    fun cancelServiceTasks() {
        UnityDressEditNewService.getInstance().fullScreenToBefore("")
    }

    fun exitUnityFullScreen() {
        UnityDressEditNewService.getInstance().exitFullScreen("")
    }

    fun lookAtBody() {
        UnityDressEditNewService.getInstance().lookAtBody("")
    }

    private fun lookAtHead() {
        UnityDressEditNewService.getInstance().lookAtHead("")
    }

    /**
     * Asks whether full-screen mode is owned; the purchase tip is shown only when it is not. A
     * failure shows the service's tip.
     */
    fun loadPurchaseTips() {
        UnityDressEditNewService.getInstance()
            .checkFullScreenOwned("", object : ResponseCallback<Boolean> {
                override fun onFail(tips: String) {
                    ToastUtils.show(tips)
                }

                override fun success(result: Boolean) {
                    LogUtils.e("createunityAvatar", "isOwn$result")
                    binding.tvFullScreenPurchaseTips.visibility = if (!result) View.VISIBLE else View.GONE
                }
            })
    }

    /**
     * Sends the sync checkbox state to the scene, shows a toast on failure, and tracks the click.
     */
    private fun onSaveOptionClick() {
        UnityDressEditNewService.getInstance()
            .toggleSwitch(binding.cbColorSync.isChecked, object : ResponseCallback<Any> {
                override fun onFail(tips: String) {
                    ToastUtils.show(tips)
                }

                override fun success(result: Any) {
                }
            })
        LocalTrack.clickEventAsync {
            LocalTrack.Builder().apply {
                setPage("PageSetVitualImage")
            }.build()
        }
    }

    /**
     * Hides the colour bar but keeps its kind: Pick stays Pick(false), and any other state becomes
     * Gradient(false).
     */
    private fun onAvatarPanelToggleClick() {
        val state = viewModel.colorPickState.value
        if (state != null) {
            if (state is ColorPickState.Pick) {
                viewModel.colorPickState.postValue(ColorPickState.Pick(false))
            } else {
                viewModel.colorPickState.postValue(ColorPickState.Gradient(false))
            }
        }
    }

    /**
     * Gradient tab with solid false, so the gradient label shows as selected.
     */
    private fun onTabPanelShowClick() {
        viewModel.colorPickState.postValue(ColorPickState.Gradient(true, false))
        LocalTrack.clickEventAsync {
            LocalTrack.Builder().apply {
                setPage("PageSetVitualImage")
            }.build()
        }
    }

    /**
     * Gradient tab with solid true, so the solid label shows as selected.
     */
    private fun onTabPanelShowWithPickerClick() {
        viewModel.colorPickState.postValue(ColorPickState.Gradient(true, true))
        LocalTrack.clickEventAsync {
            LocalTrack.Builder().apply {
                setPage("PageSetVitualImage")
            }.build()
        }
    }

    private fun onCloseClicked() = finish()

    /**
     * An outfit save asks only for the collocation image. Registration asks for the toy card
     * instead of the has-state image, and a normal edit asks for the has-state image.
     */
    fun getSnapImageKeys(): List<String> {
        return when {
            viewModel.saveCollocationState.value == true -> {
                arrayListOf(UnityMaterialConst.UnitImageKey.COLLOCATION_PATH.value)
            }

            isRegister -> {
                arrayListOf(
                    UnityMaterialConst.UnitImageKey.A_POSE_PATH.value,
                    UnityMaterialConst.UnitImageKey.HEAD_PATH.value,
                    UnityMaterialConst.UnitImageKey.EMPTY_STATE_PATH.value,
                    UnityMaterialConst.UnitImageKey.TOY_CARD_PATH.value,
                    UnityMaterialConst.UnitImageKey.A_POSE_PART_3D.value,
                )
            }

            else -> {
                arrayListOf(
                    UnityMaterialConst.UnitImageKey.A_POSE_PATH.value,
                    UnityMaterialConst.UnitImageKey.HEAD_PATH.value,
                    UnityMaterialConst.UnitImageKey.EMPTY_STATE_PATH.value,
                    UnityMaterialConst.UnitImageKey.HAS_STATE_PATH.value,
                    UnityMaterialConst.UnitImageKey.A_POSE_PART_3D.value,
                )
            }
        }
    }

    /**
     * Makes sure the Screenshot cache folder exists, then requests the snapshot only when Unity is
     * enabled; otherwise nothing is requested.
     */
    fun captureScreenShot() {
        val cacheDir = File(externalCacheDir, "Screenshot")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        if (friendService().isUnityEnable()) {
            val map: MutableMap<String, Any> = HashMap(6)
            map["snapImages"] = getSnapImageKeys()
            LogUtils.d("avatar_dev", "CreateUnityAvatarActivity ===> ScreenShoot() called with:  snapImages=$map[\"snapImages\"] ")
            takeSnapShot(map)
        }
    }

    /**
     * Shows loading, marks a snapshot as pending and sends the map as Gson JSON, for example
     * {"snapImages":[...keys]}. The result comes back through onUnitySnapShoot, and request status
     * through dismissLoadingCallback.
     */
    fun takeSnapShot(obj: Any) {
        if (friendService().isUnityEnable()) {
            LogUtils.d("avatar_dev", "CreateUnityAvatarActivity ===> snapShoot() called with: map = $obj")
            setLoadingProgress()
            isSnapShotPending = true
            val service = dressEditService()
            val json = GsonUtils.gson.toJson(obj)
            service.snapShoot(json, dismissLoadingCallback)
        }
    }

    /**
     * Starts an avatar save unless one is already running. It sets the session key to
     * "<millis>_<userId>", starts the timer, shows loading, asks the avatar service to complete
     * the avatar and passes the reply to getPrivacyCheckResult.
     */
    fun saveCardBitmap() {
        if (isSaving) {
            return
        }
        isSaving = true
        UnityDressEditNewService.setCachedKey(
            System.currentTimeMillis().toString() + "_" + UserInfoServiceManager.getUserId()
        )
        val currentTime = System.currentTimeMillis()
        screenshotStartTime = currentTime
        UnityDressEditNewService.ignoreLongValue(currentTime)
        viewModel.showLoading()
        val cacheDir = File(externalCacheDir, "Screenshot")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // The session key is captured now, so tracking for this reply uses it even if another save
        // sets a new key later.
        val sessionId = UnityDressEditNewService.getCachedKey()
        val avatarService = ImSender.getAvatarService()
        val extra = JSONObject()
        extra.put("isRegister", isRegister)
        avatarService.completeAvatar(extra) { code, msg, tips, data ->
            getPrivacyCheckResult(sessionId, code, msg, tips, data)
        }
        GuidePraiseHelper.getInstance().onAvatarSaved()
    }

    /**
     * Handles the completeAvatar reply. Loading and isSaving are cleared first. Code "-102" opens
     * the cashier with the returned skus, "0" applies the new images and navigates, and any other
     * code shows msg as a toast.
     */
    private fun getPrivacyCheckResult(sessionId: String, code: String, msg: String, tips: String, data: Any?) {
        viewModel.dismissLoading()
        isSaving = false
        var json: JSONObject? = null
        // Data that does not parse as JSON leaves json null, and the reply is then dropped.
        try {
            json = JSONObject(data.toString())
        } catch (_: Exception) {
        }
        if (data == null) return
        if (json == null) return
        if (code == "-102") {
            val skus = json.optString("sku_id")
            // sku_id holds a JSON string array, which Gson turns into the list for the cashier.
            val list: List<String>? = Gson().fromJson(skus, object : TypeToken<List<String>>() {}.type)
            openCashierDesk(list)
        } else if (code == "0") {
            val aPosePath = json.optString("a_pose_path")
            val hasStatePath = json.optString("has_state_path")
            val emptyStatePath = json.optString("empty_state_path")
            val headPath = json.optString("head_path")
            val dressUpdateAt: Long = json.optLong("dress_update_at")

            // Queues background work carrying the update time, session key and the four new image
            // paths.
            val truelyWork = Work()
            val gson = GsonUtils.gson
            val changeAvatarModel = ChangeAvatarModel(
                dressUpdateAt,
                UnityDressEditNewService.getCachedKey()
            )
            changeAvatarModel.putAvatar(aPosePath, hasStatePath, emptyStatePath, headPath)
            truelyWork.setData(JSONObject(gson.toJson(changeAvatarModel)))
            TruelyWorkManager.enqueue(truelyWork, ChangeAvatarActuator())
            val u = UserManager.currentUser()
            // Each pair maps the user's current image to its new path in the image cache; missing
            // current values become empty strings.
            AvatarImageCache.replace(
                u.getProfile().orEmpty() to headPath,
                u.getApose().orEmpty() to aPosePath,
                u.getEntirety().orEmpty() to hasStatePath,
                (u.getAposepartEpt() ?: "") to emptyStatePath,
            )
            EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.AVATAR))
            Analytics.getInstance().record("dress", "end")
            LocalTrack.customEventAsync("picSave") {
                trackParamsBuilder().apply {
                    put("session_id", sessionId)
                    setContent("true")
                    setDuration(System.currentTimeMillis() - screenshotStartTime)
                }.build()
            }
            val trace = getApmTrace()
            val stepParams = ApmTrace.Builder()
            stepParams.setStage("pic_shot")
            stepParams.setResult("success")
            // Step 2 of the "avatarsave" APM span, begun in onSaveClick.
            trace.step("avatarsave", 2, stepParams.build())
            if (isRegister) {
                trackCompleteAvatar()
            }
            // Same branching as finishSaveSuccess, but the virtual-ID page receives the A-pose
            // image instead of the toy card.
            if (!isGotoVirtualIdPage && !isRegister) {
                finish()
            } else {
                val userid = UserInfoServiceManager.getUserInfo().getUserid()
                if (userid != null) {
                    FriendNavigator.openVirtualIdPage(
                        this.applicationContext,
                        userid,
                        true,
                        isRegister,
                        aPosePath
                    )
                }
                showSavedToast()
            }
        } else {
            ToastUtils.show(getString(msg))
        }
    }

    fun trackCompleteAvatar() {
        LocalTrack.afEvent("af_complete_avatar")
    }

    private fun showSaveFailure(message: String) {
        viewModel.onSaveFailed(message)
        isSaving = false
        val trackParams = trackParamsBuilder().apply {
            put("session_id", UnityDressEditNewService.getCachedKey())
            setContent("false")
            setDuration(System.currentTimeMillis() - screenshotStartTime)
        }
        LocalTrack.customEvent("picSave", trackParams.build())
    }

    /**
     * Shows the loading view at the given progress, 0 by default.
     */
    private fun setLoadingProgress(value: Long = 0L) {
        binding.loadingView.show(value)
    }

    /**
     * Reads the launch extras into fields and the view model. It runs after setContentView because
     * it hides the wallet through binding during registration, and before initView, which relies
     * on isRegister.
     */
    fun readIntentExtras() {
        isShowDressUp = intent.getBooleanExtra("isShowDressUp", false)
        itemIdList = intent.getStringExtra("itemIdList") ?: ""
        activityId = intent.getStringExtra("activityId") ?: ""
        val selectedMenuIdList = intent.getStringExtra("selectedMenuIdList") ?: ""
        if (selectedMenuIdList.isNotEmpty()) {
            // selectedMenuIdList is JSON for DressUpItemInfoBean; its menu id list drives the
            // deep-linked side and tab.
            val dressUpItemInfoBean: DressUpItemInfoBean =
                Gson().fromJson(selectedMenuIdList, object : TypeToken<DressUpItemInfoBean>() {}.type)
            viewModel.updateMenuIdList(dressUpItemInfoBean.getMenuIdList())
        }
        val scene = intent.getIntExtra("TempDressUpScene", 0)
        viewModel.setDressUpScene(scene)

        activityType = intent.getStringExtra("activityType") ?: ""

        isRegister = intent.getBooleanExtra("isRegister", false)
        isGotoVirtualIdPage = intent.getBooleanExtra("isGotoVirtualIdPage", false)
        previousPage = intent.getStringExtra("previousPage")
        viewModel.setCurrentStateInfo(
            intent.getSerializableExtra("currentStateInfo") as FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO?
        )
        // Registration always reports PageGoSet as the previous page, and the profile-edit source
        // is renamed to PageEditProfile.
        if (isRegister) {
            previousPage = "PageGoSet"
            binding.flWallet.visibility = View.GONE
        } else if (TextUtils.equals(previousPage, "personal_info_edit_page")) {
            previousPage = "PageEditProfile"
        }
        // Exposure is tracked only after previousPage has been normalised above.
        if (isShowDressUp) {
            trackExposePage()
        }
    }

    /**
     * Each activation hides the cover image, but the dress-info load is scheduled only on the
     * first one.
     */
    override fun onSceneActived(sceneName: String, sceneId: String) {
        LogUtils.i("test", "onSceneActived$sceneName,$sceneId")
        binding.ivSceneCover.visibility = View.GONE
        if (isSceneActivated) {
            return
        }
        isSceneActivated = true
        scheduleDressLoad()
        loadIfReady()
    }

    override fun finish() {
        // The scene is told to restore its view before the activity finishes.
        cancelServiceTasks()
        super.finish()
    }

    /**
     * Back is ignored while the loading view shows, and in full screen it only exits full screen.
     */
    override fun onBackPressed() {
        if (binding.loadingView.isShowing()) {
            return
        }
        if (isFullScreen) {
            toggleFullScreen()
            return
        }
        super.onBackPressed()
    }

    /**
     * Order matters: the binding must exist before readIntentExtras and initView, and observers
     * are in place before the scene listener and EventBus start delivering.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        binding = ActivityCreateUnityAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        ClickTrackView.bind(this, "PageSetVitualImage")
            .putParam("is_new", isRegister.toString())
        initView()
        initData()
        registerSceneListener()
        eventBusImp.register()
        AppLifecycleObserver.getInstance().addOnAppLifecycleListener(appLifecycleListener)
        val pageParams = LocalTrack.Builder()
        pageParams.put("page", "PageSetVitualImage")
        pageParams.put("previous_page", previousPage)
        pageParams.put("is_new", isRegister)
        LocalTrack.pageEvent(pageParams.build())
        // Only normal editing requests the recommendation dialog, and it is shown only if the
        // activity is still alive when the reply comes back.
        if (!isRegister) {
            RecommendDialog.request(1) { info ->
                if (!isDestroyed && !isFinishing) {
                    val dialog = RecommendDialog.newInstance(info, 1)
                    dialog.showDialog(this, supportFragmentManager)
                }
            }
        }
        viewModel.vipType.postValue(UserInfoServiceManager.getVipType())
    }

    /**
     * Undoes onCreate's registrations, hides the overlay and removes the pending dress-load
     * runnable if it has not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBusImp.unRegister()
        LogUtils.d("avatar_dev", "CreateUnityAvatarActivity ===> onDestroy() called")
        AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(appLifecycleListener)
        hideLoading()
        binding.btnAvatarBack.removeCallbacks(pendingLoadTask)
        sceneProcessorManager().unregister(
            "UserAvatarSettings",
            userAvatarSceneListener
        )
    }

    /**
     * A re-launch with a deep link hides the pager for 500 ms, stores the new menu ids and posts
     * the side of the first id. The unityType observer then applies the tab.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val selectedMenuIdList = intent?.getStringExtra("selectedMenuIdList") ?: ""
        if (selectedMenuIdList.isNotEmpty()) {
            binding.vpAvatarTabContent.visibility = View.INVISIBLE
            ThreadUtils.postOnUiThreadDelayed(
                {
                    showPagerDelayed()
                },
                500L
            )
            val dressUpItemInfoBean: DressUpItemInfoBean =
                Gson().fromJson(selectedMenuIdList, object : TypeToken<DressUpItemInfoBean>() {}.type)
            viewModel.updateMenuIdList(dressUpItemInfoBean.getMenuIdList())
            val menuIdList = viewModel.menuIdList
            if (menuIdList != null) {
                val result = viewModel.menuResult.value
                val menus = result?.getList()
                if (menus != null) {
                    val selectedMenuId = menuIdList[0]
                    for (menu in menus) {
                        if (menu.getMenu_id() == selectedMenuId) {
                            viewModel.unityType.postValue(
                                if (menu.getMenu_type() == 8) UnityType.HEAD else UnityType.BODY
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showPagerDelayed() {
        binding.vpAvatarTabContent.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The watchers are unregistered only when the permission is held, matching when onResume
        // registered them.
        if (TrulyPermissionUtil.hasStoragePermission(this)) {
            screenShotObserver.unregister()
            CardExposureTracker.unregister()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Rebinds the pager pages on each resume.
        binding.vpAvatarTabContent.adapter?.notifyDataSetChanged()
        if (TrulyPermissionUtil.hasStoragePermission(this)) {
            screenShotObserver.register()
            CardExposureTracker.register(screenShotLister)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        }
    }

    /**
     * Tab strip adapter. It keeps the menu list and the selected menu, and draws each tab as an
     * icon or text.
     */
    class UnityMaterialMenuTabAdapter(
        val onTabItemClick: (menu: UnityMaterialMenu) -> Unit
    ) : RecyclerView.Adapter<UnityMaterialMenuTabViewHolder>() {
        var menuList: List<UnityMaterialMenu>? = null
        var selectedMenu: UnityMaterialMenu? = null
        private var cdnDomain: String = ""

        override fun onBindViewHolder(holder: UnityMaterialMenuTabViewHolder, position: Int) {
            val list = menuList ?: return
            val menu = list[position]
            // Selection is decided by equals against selectedMenu.
            holder.bind(menu, menu == selectedMenu, cdnDomain)
            holder.itemView.setOnClickListener {
                onItemClicked(menu, list)
            }
        }

        override fun getItemCount(): Int = menuList?.size ?: 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): UnityMaterialMenuTabViewHolder {
            val viewBinding =
                ItemAvatarTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UnityMaterialMenuTabViewHolder(viewBinding)
        }

        fun setCdnDomain(value: String) {
            cdnDomain = value
        }

        /**
         * Re-clicking the selected tab does nothing. Otherwise the selection changes, the activity
         * callback runs, and only the old and new rows are redrawn.
         */
        private fun onItemClicked(menu: UnityMaterialMenu, list: List<UnityMaterialMenu>) {
            if (selectedMenu == menu) {
                return
            }
            val oldSelectedIndex = list.indexOf(selectedMenu)
            selectedMenu = menu
            onTabItemClick.invoke(menu)
            notifyItemChanged(oldSelectedIndex)
            notifyItemChanged(list.indexOf(selectedMenu))
        }

        fun indexOfSelected(): Int {
            return menuList?.indexOf(selectedMenu) ?: -1
        }

        /**
         * Selects by position for the snap listener and redraws the previous and new rows; with no
         * previous index it redraws row 0. The activity callback is not called, so the caller
         * calls selectMenuTab itself.
         */
        fun selectItem(pos: Int): UnityMaterialMenu? {
            val lastIndex = menuList?.indexOf(selectedMenu)
            selectedMenu = menuList?.get(pos)
            notifyItemChanged(lastIndex ?: 0)
            notifyItemChanged(pos)
            return selectedMenu
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setTabs(items: List<UnityMaterialMenu>, defaultMenu: UnityMaterialMenu) {
            menuList = items
            selectedMenu = defaultMenu
            notifyDataSetChanged()
        }
    }

    class UnityMaterialMenuTabViewHolder(val binding: ItemAvatarTabBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * show_app 1 shows an icon loaded from cdnDomain followed by the checked or default icon
         * path, joined with no separator. Otherwise a text label from name_key is shown, selected
         * when active.
         */
        fun bind(menu: UnityMaterialMenu, isSelect: Boolean, cdnDomain: String) {
            if (menu.getShow_app() == 1) {
                binding.tvTab.visibility = View.GONE
                binding.ivTab.visibility = View.VISIBLE
                val icon: UnityMaterialMenuIcon = menu.getIcon_list()
                val iconPath =
                    (cdnDomain
                            + if (isSelect) {
                        icon.getChecked()
                    } else {
                        icon.getDefault()
                    })
                Glide.with(binding.ivTab)
                    .load(iconPath)
                    .placeholder(R.drawable.ic_asset_placeholder)
                    .error(R.drawable.ic_unity_image_default)
                    .into(binding.ivTab)
            } else {
                binding.tvTab.visibility = View.VISIBLE
                binding.ivTab.visibility = View.GONE
                binding.tvTab.setText(MainApp.getAppContext().getString(menu.getName_key()))
                binding.tvTab.isSelected = isSelect
            }
        }
    }

    /**
     * Pager adapter for one side. It is an inner class because setData reads isRegister, and it
     * creates a BaseTypeFragment for each menu.
     */
    inner class TabContentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private var menuList: List<UnityMaterialMenu>? = null
        override fun createFragment(position: Int): Fragment {
            // Pages are created only for indexes below getItemCount, so menuList is set whenever
            // this runs.
            return BaseTypeFragment.newInstance(menuList!![position])
        }

        override fun getItemCount(): Int {
            return menuList?.size ?: 0
        }

        fun getMenuList(): List<UnityMaterialMenu>? = menuList

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: ArrayList<UnityMaterialMenu>?) {
            if (isRegister && list != null) {
                // During registration, type-14 menus are removed from the list that was passed in,
                // and that same list object is kept.
                list.removeIf { it.getMenu_type() == 14 }
            }
            this.menuList = list
            notifyDataSetChanged()
        }
    }
}
