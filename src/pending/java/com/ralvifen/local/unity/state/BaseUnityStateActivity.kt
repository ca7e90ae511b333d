/*
 * Base screen that hosts a Unity scene and feeds it a user's state JSON, taken either from the
 * launching intent or from the server. onCreate styles the window bars, registers a scene handler
 * under getSceneName(), runs initView and initData, then subscribes to EventBus; onDestroy undoes
 * both registrations. Three flags, sceneLoaded, detailRequested and loadFailed, decide in
 * refreshState and onSceneLoaded which JSON reaches momentEditService. Network and download
 * progress flow through loadingState, whose observer in initData shows or hides the loading view
 * and shows toasts. Subclasses supply the layout, scene name and loading view, and override the
 * empty hook methods.
 */
package com.ralvifen.local.unity.state

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.annotation.Keep
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.service.dress.momentEditService
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.ralvifen.local.unity.bean.ReceiveNoticePoke
import com.ralvifen.local.unity.material.MultitaskDownload
import com.ralvifen.local.unity.state.detail.StateDetailResultBean
import com.ralvifen.local.view.LottieLoadingCloseView
import com.ralvifen.local.zap.UnityBridge
import com.ralvifen.unity.bean.CurrentWeatherTypeEvent
import com.ralvifen.unity.bean.DownResourceParams
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.GsonUtils
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import service.friend.bean.NetFriendAssetsBean
import service.friend.friendServiceManager
import unnamed.ActionResolver
import unnamed.ErrorCallback
import unnamed.HttpClient
import unnamed.IntentResultContract
import unnamed.JsonParamUtil
import unnamed.LoadState
import unnamed.RequestCallback
import unnamed.SceneChangeListener
import unnamed.SceneHandler
import unnamed.SpriteRectEvent
import unnamed.ToastHelper
import unnamed.uh
import unnamed.w75
import java.lang.ref.WeakReference

abstract class BaseUnityStateActivity : BaseActivity(), SceneChangeListener {

    abstract fun getLayoutId(): Int

    abstract fun getSceneName(): String

    abstract fun getLoadingView(): LottieLoadingCloseView?

    var spriteJson: String? = null

    companion object {

    }

    /**
     * Starts empty but becomes null when no bean parses and the intent lacks "key_sprite_id";
     * downloadStateResources compares it with each event's userId to drop events for other users.
     */
    var userId: String? = ""
    var nickname: String = ""

    /**
     * Set only in onSceneLoaded and never reset; refreshState sends server detail only once this
     * is true.
     */
    private var sceneLoaded = false
    /**
     * Set by getStateDetail when it fetches; it switches refreshState from the intent's spriteJson
     * to stateDetail.
     */
    private var detailRequested = false
    /**
     * Set by getStateDetail's callbacks; when true at scene load, onSceneLoaded sends spriteJson
     * as a fallback.
     */
    private var loadFailed = false

    private val eventBus = EventBusImp()
    val loadingState = uh<LoadState>()
    val stateDetail = uh<StateDetailResultBean>()

    /**
     * Lazy, so one instance holding a weak reference serves every sendStateJson call.
     */
    private val dismissCallback: DismissLoadingCallback by lazy {
        DismissLoadingCallback(this@BaseUnityStateActivity)
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity starts; a result with code 1234 finishes this screen.
     */
    private val resultLauncher =
        registerForActivityResult(IntentResultContract()) { result -> finishOnResult(result) }

    fun getDismissCallback(): DismissLoadingCallback = dismissCallback

    private fun finishOnResult(result: ActivityResult) {
        if (result.resultCode == 1234) {
            finish()
        }
    }

    private val sceneListener = SceneHandler { scene, action, params, resolver ->
        handleBridgeCall(scene, action, params, resolver)
    }

    /**
     * Only "updateLoadingStatus" is acted on, and only when params convert to a non-null
     * JSONObject; every call, whatever its action, is resolved with an empty JSONObject so the
     * caller always gets an answer.
     */
    private fun handleBridgeCall(scene: String, action: String, params: Any, resolver: ActionResolver) {
        if (action == "updateLoadingStatus") {
            val body = JsonParamUtil.toJsonObject(params)
            if (body != null) {
                onLoadingStatusUpdate(body)
            }
        }
        resolver.success(JSONObject())
    }

    abstract fun onLoadingStatusUpdate(body: JSONObject)

    /**
     * Keyed by getSceneName(); onDestroy unregisters the same pair, so the name must stay stable
     * for the activity's lifetime.
     */
    fun registerSceneListener() {
        sceneProcessorManager.registerHandler(getSceneName(), sceneListener)
    }

    /**
     * Example: the detail request failed before the scene loaded, so detailRequested and
     * loadFailed are true and stateDetail is null; refreshState sends nothing, and spriteJson is
     * sent here instead.
     */
    override fun onSceneLoaded(sceneName: String, sceneId: String) {
        sceneLoaded = true
        refreshState()
        if (loadFailed) {
            sendStateJson(spriteJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super always receives a non-null bundle, an empty one on first launch.
        super.onCreate(savedInstanceState ?: Bundle())
        // The same bar sequence runs again in onWindowFocusChanged whenever focus returns.
        val bar = w75.D0(this)
        bar.s0(R.color.transparent)
        bar.u0(true)
        bar.J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.M()
        setContentView(getLayoutId())
        // EventBus is registered last, so events arrive only after initData has filled userId and
        // spriteJson.
        registerSceneListener()
        initView()
        initData()
        eventBus.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unRegister()
        sceneProcessorManager.unregisterHandler(getSceneName(), sceneListener)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val bar = w75.D0(this)
            bar.s0(R.color.transparent)
            bar.u0(true)
            bar.J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            bar.M()
        }
    }

    open fun initData() {
        val extras = intent
        spriteJson = extras.getStringExtra("key_sprite_json")
        // Gson returns null for a null string, so a missing extra leads to the "key_sprite_id"
        // fallback; a parsed bean with no userInfo gives an empty id.
        val bean =
            GsonUtils.getGson().fromJson(spriteJson, NetFriendAssetsBean.UserInfoBean::class.java)
        userId = if (bean != null) {
            bean.userInfo?.userId ?: ""
        } else {
            extras.getStringExtra("key_sprite_id")
        }
        nickname = bean?.userInfo?.nickname ?: ""
        // Observed with this lifecycle. Failure hides the loading view and toasts; Toast only
        // toasts and leaves the loading view as it is.
        loadingState.observe(this) { state ->
            when (state) {
                is LoadState.Failure -> {
                    hideLoading()
                    ToastHelper.show(state.message)
                }

                is LoadState.Loading -> showLoading()
                is LoadState.Success -> hideLoading()
                is LoadState.Toast -> ToastHelper.show(state.message)
            }
        }
    }

    open fun initView() {
        // Safe-call because a subclass layout may have no btn_back.
        findViewById<View>(R.id.btn_back)?.apply {
            setOnSafeClickListener {
                finish()
            }
        }
    }

    /**
     * Before any detail request, spriteJson is sent whether or not the scene has loaded. After
     * one, it waits for both detail data and a loaded scene; since it is called from onSceneLoaded
     * and from the request's success, whichever happens second does the send. onStateUpdated runs
     * only when something was sent.
     */
    fun refreshState() {
        if (!detailRequested) {
            sendStateJson(spriteJson)
            onStateUpdated()
            return
        }
        if (stateDetail.value != null && sceneLoaded) {
            sendStateJson(stateDetail.value.toJson())
            onStateUpdated()
        }
    }

    /**
     * 状态 JSON 发送给 Unity 后调用。
     */
    abstract fun onStateUpdated()

    fun setLoadFailed(failed: Boolean) {
        this.loadFailed = failed
    }

    fun showFailValue(msg: String? = null) {
        loadingState.m(LoadState.Failure(msg))
    }

    fun showLoading() {
        // Guards against late download or network callbacks on a closing activity; hideLoading has
        // no such guard.
        if (!isFinishing && !isDestroyed) {
            getLoadingView()?.show()
        }
    }

    fun hideLoading() {
        getLoadingView()?.hideAndReset()
    }

    fun postLoading() {
        loadingState.m(LoadState.Loading())
    }

    fun postSuccess() {
        loadingState.m(LoadState.Success)
    }

    /**
     * EventBus 订阅者
     */
    @Keep
    inner class EventBusImp {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun downloadStateResources(bean: DownResourceParams.DownResourceState) {
            LogUtils.e("ldw", "EventBusImp downloadStateResources ")
            if (userId != bean.userId) {
                return
            }
            val resources = mutableMapOf<String, MultitaskDownload.MultitaskData>()
            bean.assetIds?.forEachIndexed { i, id ->
                val url = bean.urls[i]
                val hash = bean.md5s[i]
                resources[id] = MultitaskDownload.MultitaskData(id, url, hash)
            }

            // Only when all three lists are non-null and empty is the bean forwarded directly; if
            // any list is null, the download branch runs with an empty map.
            if (bean.assetIds?.isEmpty() == true && bean.urls?.isEmpty() == true && bean.md5s?.isEmpty() == true) {
                val param = GsonUtils.getGson().toJson(bean)
                if (!isFinishing && isResume) {
                    updateStateModels(param)
                }
            } else {
                postLoading()
                // On success each url is replaced with the downloaded file's local path before the
                // bean goes to Unity; if the screen is not resumed, the result is dropped.
                MultitaskDownload().download(resources, {
                    postSuccess()
                    bean.assetIds?.forEachIndexed { i, s ->
                        bean.urls[i] = resources[s]?.localPath()
                    }
                    val param = GsonUtils.getGson().toJson(bean)
                    if (!isFinishing && isResume) {
                        updateStateModels(param)
                    }
                }, {
                    showFailValue()
                })
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onCurrentWeatherType(event: CurrentWeatherTypeEvent) {
            onWeatherChanged(event.type)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSpriteDoubleClick(event: ReceiveNoticePoke.ExtraDTO) {
            onSpriteDoubleClicked()
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSpriteRectEvent(bean: SpriteRectEvent) {
            val pos = bean.rect
            if (pos?.scene == getSceneName()) {
                if (isResume) {
                    onSpriteRectChanged(bean.rect.x.toInt(), bean.rect.y.toInt())
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        @Throws(JSONException::class)
        fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
            // The qualified this is needed; an unqualified call would recurse into this same inner
            // method.
            this@BaseUnityStateActivity.onUnitySnapShoot(snapShootBean)
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Hooks default to doing nothing.
     */
    open fun onWeatherChanged(type: Int) {

    }

    open fun onSpriteDoubleClicked() {

    }

    open fun onSpriteRectChanged(x: Int, y: Int) {

    }

    @Throws(JSONException::class)
    open fun onUnitySnapShoot(snapShootBean: SnapShootBean) {

    }

    /**
     * 将状态 JSON 发送给 Unity
     */
    fun sendStateJson(body: String?) {
        // A null body is sent as an empty string; Unity's success or failure report then hides the
        // loading view through the dismiss callback.
        momentEditService.applyStateJson(body ?: "", getDismissCallback())
    }

    fun requestStateDetail(
        userId: String,
        onSuccess: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        postLoading()
        val params = mutableMapOf<String, String>()
        params["user_id"] = userId
        // On success the result, possibly null, is handed to getStateLiveData() before onSuccess
        // runs, so refreshState called from onSuccess can read it.
        HttpClient.fetchStateDetail(params, object : RequestCallback<StateDetailResultBean>() {

            override fun onSuccess(t: StateDetailResultBean?) {
                postSuccess()
                getStateLiveData().o(t)
                onSuccess?.invoke()
            }

            override fun onFailure(errorMsg: String) {
                showFailValue(errorMsg)
                onFailed?.invoke()
            }
        })
    }

    fun playNextAnimation() {
        // In moment edit mode the animation goes through momentEditService; otherwise a message
        // goes straight to the "Main Camera" object.
        if (friendServiceManager.isMomentEditMode()) {
            momentEditService.playNextAnimation()
        } else {
            UnityBridge.sendMessage("Main Camera", "PlayNextAnimation", "NA")
        }
    }

    /**
     * Holds the activity weakly so a pending Unity callback does not retain a closed screen; both
     * outcomes hop to the UI thread, skip a destroyed activity and hide the loading view the same
     * way.
     */
    class DismissLoadingCallback(activity: BaseUnityStateActivity) :
        ErrorCallback {

        private val activityRef = WeakReference(activity)

        override fun onFailure(tips: String) {
            activityRef.get()?.runOnUiThread { dismissOnFailure() }
        }

        override fun success() {
            activityRef.get()?.runOnUiThread { dismissOnSuccess() }
        }

        fun dismissOnFailure() {
            activityRef.get()?.let {
                if (it.isDestroyed) {
                    return
                }
            }
            activityRef.get()?.hideLoading()
        }

        fun dismissOnSuccess() {
            activityRef.get()?.let {
                if (it.isDestroyed) {
                    return
                }
            }
            activityRef.get()?.hideLoading()
        }
    }

    fun getStateLiveData(): uh<StateDetailResultBean> = stateDetail

    fun getStateDetail(
        userId: String,
        fresh: Boolean = false,
        fail: ((String?) -> Unit)? = null
    ) {
        // Example: with empty spriteJson, detailRequested becomes true and success calls
        // refreshState, which sends the detail if the scene has loaded. With spriteJson present
        // and fresh false, the fetch still runs without callbacks and detailRequested stays false,
        // so the intent JSON remains what refreshState sends.
        if (TextUtils.isEmpty(spriteJson) || fresh) {
            detailRequested = true
            requestStateDetail(userId, {
                setLoadFailed(false)
                refreshState()
            }, {
                setLoadFailed(true)
                fail?.invoke(spriteJson)
            })
        } else {
            requestStateDetail(userId, null, null)
        }
    }

    fun updateStateModels(param: String?) {
        // param is forwarded unchanged, and may be null.
        UnityBridge.sendMessage("Main Camera", "UpdateStateModels", param)
    }
}
