/*
 * Drives the final step of avatar creation: it saves the dressed avatar, shares a snapshot, or
 * saves a clothing collocation. Each flow asks the Unity dress service for snapshots through
 * snapShoot, and the images come back as a SnapShootBean event in onUnitySnapShoot. The flags
 * isSendSnapShoot, isSaving and viewModel.isSavingCollocation decide which flow handles that
 * event. Uploaded images then go to the view model and the dress service. A SkuIds result opens
 * the cashier desk, while other results refresh state, navigate or finish the activity.
 */
package com.rallenia.obteto.local.unity.create.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.FragmentCreateUnityAvatarCompletedBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.registerEventBusWithLifecycle
import com.rallenia.obteto.extend.safeDismiss
import com.rallenia.obteto.extend.safeShow
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.local.helper.GuidePraiseHelper
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshBean
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshType
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarViewModel
import com.rallenia.obteto.local.unity.create.ViewState
import com.rallenia.obteto.local.unity.create.bean.SkuIds
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.A_POSE_PART_3D
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.A_POSE_PATH
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.COLLOCATION_PATH
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.EMPTY_STATE_PATH
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.HAS_STATE_PATH
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.HEAD_PATH
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst.UnitImageKey.TOY_CARD_PATH
import com.rallenia.obteto.local.unity.helper.AsyncAvatarUploadHelper
import com.rallenia.obteto.local.unity.unityDressEditNewService
import com.rallenia.obteto.local.unity.widget.BubbleGuideLottieView
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.multi_image_selector.utils.FileUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.yac.core.zap.ZapTicket
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.dress.OnUnityCallback
import service.friend.friendServiceManager
import service.widget.BubbleMaskWidget
import utils.AppStateObservable
import utils.UserInfoServiceManager
import utils.track.ApmTrace
import utils.track.apmTrace

class CreateUnityAvatarCompletedFragment : BaseBindFragment<FragmentCreateUnityAvatarCompletedBinding>() {
    /**
     * Scoped to the host activity, so the collocation flags and view states are shared with the
     * activity and its other fragments.
     */
    val viewModel: CreateUnityAvatarViewModel by activityViewModels()
    /**
     * Keeps the last snapshot whose pose name equals A_POSE_PATH; both save and saveTwice write
     * it.
     */
    private var aPoseBean: SnapShootBean? = null
    private var isGotoVirtualIdPage = false
    private var isShowDressUp = false
    /**
     * Becomes true after the first cashier request, so only that first request carries
     * page_from_register.
     */
    private var hasEvokeCash=false
    /**
     * Reset at several stages, so each tracked or logged duration covers only the stage since the
     * last reset, not the whole save.
     */
    var startTime =0L
    /**
     * Re-entry guard for the dress save. Set on the complete tap, and cleared only by the save or
     * upload callbacks.
     */
    private var isSaving=false
    /**
     * Set just before a snapshot request and cleared when a snapshot event arrives. Snapshot
     * events this fragment did not ask for are therefore ignored.
     */
    private var isSendSnapShoot=false
    private val loadingDialog by lazy { LoadingDialog(requireActivity()) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Needed for onUnitySnapShoot to receive SnapShootBean events posted on the event bus.
        registerEventBusWithLifecycle(this)
    }

    /**
     * Places a guide bubble over the top activity's content view, positioned relative to the given
     * view. For example, with a screen 1080 wide and a view 400 wide, the horizontal offset is
     * -(540 - 300) = -240. With a screen 2400 high and the view's top at y 2000, the vertical
     * offset is 400, which is the distance from the view's top to the screen bottom.
     */
    fun showBubbleWidget(view: View, direction: BubbleGuideLottieView.Direction, remark: String) {
        val screenHeight = ScreenUtils.getRealScreenHeight(AppStateObservable.topActivity)
        val screenWidth = ScreenUtils.getScreenWidth(AppStateObservable.topActivity)
        // 获取该 View 的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val guide = BubbleMaskWidget.BubbleGuide()

        guide.type = "show"
        guide.id = 1
        guide.content = remark.getStrRes()
        guide.arrowType = direction.direction
        guide.horizontalOffset =
                -(screenWidth / 2.0 - view.width * 3.0 / 4.0)
        guide.verticalOffset =
                screenHeight.toDouble() - location[1]

        val anchor = AppStateObservable.topActivity
                .findViewById<View>(android.R.id.content)
        BubbleGuideLottieView.show(AppStateObservable.topActivity, anchor as ViewGroup, guide)
    }
    /**
     * Entry point of the complete button. It skips the snapshot and event path and gets the final
     * dress JSON straight from the Unity scene manager.
     */
    private fun completedChangeDressAndUploadPicture() {
        if(isSaving){
            return
        }
        isSaving=true
        // Session id is the current millis, an underscore and the user id. It lives on the
        // service, so the later tracking calls in saveFailed, saveSuccess and the upload lambdas
        // report the same session.
        UnityDressEditNewService.sessionId=System.currentTimeMillis().toString()+"_"+UserInfoServiceManager.getUserId()
        startTime=System.currentTimeMillis()
        UnityDressEditNewService.logStartTime=startTime
        // Shows loading through the view model. Nothing in this method hides it again, because
        // success finishes the activity.
        viewModel.showLoadingValue()
        val screenShotPath = File(
            requireActivity().externalCacheDir,
            "Screenshot"
        )
        if (!screenShotPath.exists()) {
            screenShotPath.mkdirs()
        }
        val sessionId= UnityDressEditNewService.sessionId
        lifecycleScope.launch {
            (activity as CreateUnityAvatarActivity).unitySceneManager.saveDressCompleted().let { (username,username2,jsonParam) ->
                val jsonParamStr=tryGet {
                    org.json.JSONObject(jsonParam.toString())
                }
                // If parsing fails, tryGet yields null and this whole block is skipped. Then no
                // upload, tracking or finish happens, and isSaving stays true.
                jsonParamStr?.let {
                    AsyncAvatarUploadHelper.uploadAvatar(it)
                    ApmDataManager.get().addDuration("dress","end")
                    LocalTrack.track("picSave"){
                        LocalTrack.Builder()
                            .setPage("PageSetVitualImage")
                            .addParams("is_new",false)
                            .addParams("session_id", sessionId)
                            .setActionId("true")
                            .setDuration(System.currentTimeMillis()-startTime)
                            .build()
                    }
                    apmTrace.trace("avatarsave",2,ApmTrace.Builder().apply {
                        cpName = "pic_shot"
                        cpStatus = "success"
                    }.build())
                    tryCatch {
                        InAppReviewsManager.hadChangedAvatar=true
                        // Finishing is wrapped because requireActivity throws once the fragment is
                        // detached, which can happen before the coroutine resumes.
                        requireActivity().finish()
                    }
                }
            }
        }
        // Runs right away, before the coroutine above has finished.
        GuidePraiseHelper.instance.updateTouchOffTime()
    }

    /**
     * Sends the cashier-desk action to the purse service with one entry per SKU, each with count
     * 1. For example, ["a","b"] gives skuInfoList [{skuId:a,count:1},{skuId:b,count:1}]. A null
     * list sends nothing.
     */
    private fun evokeCashierDesk(skuIds: List<String>?) {
        if (skuIds == null) {
            return
        }
        val skuList = JSONArray()
        for (sku in skuIds) {
            val skuInfo = JSONObject()
            skuInfo.put("skuId", sku)
            skuInfo.put("count", 1)
            skuList.put(skuInfo)
        }
        val mParam = JSONObject()
        mParam.put("skuInfoList", skuList)
        // fromPage depends on isShowDressUp; nothing in this class sets that flag.
        mParam.put("fromPage", if (isShowDressUp) "PageDressSample" else "PageSetVitualImage")
        if(!hasEvokeCash){
            hasEvokeCash=true
            mParam.put("page_from_register",false)
        }
        ZapTicket("purse_service")
            .withAction("ActionCashierDesk")
            .withServiceParams(mParam)
            .ship()
    }

    /**
     * Picks which images Unity should render. A collocation save needs only the collocation image,
     * while a dress save needs the five pose and state images.
     */
    private fun getScreenShootMap():List<String>{
        if(viewModel.isSavingCollocation.value==true){
            return arrayListOf(
                COLLOCATION_PATH.value,
            )
        }
        return arrayListOf(
            A_POSE_PATH.value,
            HEAD_PATH.value,
            EMPTY_STATE_PATH.value,
            HAS_STATE_PATH.value,
            A_POSE_PART_3D.value,
        )
    }

    /**
     * Passes the whole snapshot to the virtual ID page as Gson JSON. The call is wrapped because
     * requireActivity throws when detached.
     */
    private fun jumpVirtualPage(snapShootBean: SnapShootBean) {
        tryCatch {
            VirtualIDActivity.open(
                requireActivity(),
                true,
                UserInfoServiceManager.getUserId(),
                GsonUtils.gson.toJson(snapShootBean)
            )
        }
    }

    /**
     * Share flow: asks only for the toy card and head images. The result is routed to
     * jumpVirtualPage because neither isSaving nor isSavingCollocation is set. The source argument
     * is not used.
     */
    private fun onlySnapShoot(source: String) {
        val snapImages = arrayListOf(TOY_CARD_PATH.value, HEAD_PATH.value)
        val map = hashMapOf<String, Any>(
            "snapImages" to snapImages
        )
        snapShoot(map)
    }

    private fun reportNewUserAvatar() {
        LocalTrack.afTrack("af_complete_avatar")
    }


    /**
     * Save path used when the friend service is disabled. Unlike saveTwiceReal, it does no
     * has-state file copy and shows success before opening the cashier.
     */
    private fun save(snapShootBean: SnapShootBean) {
        if (snapShootBean.pose_path_name == A_POSE_PATH.value) {
            aPoseBean=snapShootBean
        }
        // A SkuIds result opens the cashier for those SKUs instead of completing the save. Any
        // other result counts as a finished save.
        saveSnapShootAndUpload(snapShootBean,object : UnityCallBack<Any> {
            override fun success(result: Any) {
                isSaving=false
                if (result is SkuIds) {
                    viewModel.showSuccessValue()
                    evokeCashierDesk(result.sku_id)
                    return
                }
                saveSuccess(snapShootBean)
            }

            override fun failed(tips: String) {
               saveFailed(tips)
            }
        })


    }

    /**
     * Shared failure handler. It shows the tips, releases the isSaving guard and tracks picSave
     * with action false.
     */
    private fun saveFailed(tips: String){
        viewModel.showFailValue(tips)
        isSaving=false
        LocalTrack.track("picSave",
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .addParams("is_new",false)
                .addParams("session_id", UnityDressEditNewService.sessionId)
                .setActionId("false")
                .setDuration(System.currentTimeMillis()-startTime)
                .build()
        )
    }

    /**
     * Two stages. First the view model uploads the local image files; then the uploaded results
     * are sent to the dress service, which reports to callBack. If the upload fails, callBack is
     * never called, and only isSaving is cleared here.
     */
    private fun saveSnapShootAndUpload(snapShootBean: SnapShootBean, callBack: UnityCallBack<Any>) {
        viewModel.saveVirtualUserProfile(
            snapShootBean.a_pose_path,
            snapShootBean.head_path,
            snapShootBean.empty_state_path,
            snapShootBean.has_state_path,
            snapShootBean.toy_card_path,
            snapShootBean.pose_path_name,
            snapShootBean.a_pose_part_3d,
            snapShootBean.isFinish,
            { imageResult ->
                LocalTrack.track("picUpload",
                    LocalTrack.Builder()
                        .setPage("PageSetVitualImage")
                        .addParams("is_new",false)
                        .addParams("session_id", UnityDressEditNewService.sessionId)
                        .setActionId("true")
                        .setDuration(System.currentTimeMillis()-startTime)
                        .build()
                )
                LogUtils.d("CreateUnityAvatar","The total time spent uploading all images on the reload page: "+(System.currentTimeMillis()-startTime))
                // Restarted so that durations tracked after saveDress measure only the saveDress
                // call.
                startTime = System.currentTimeMillis()
                LogUtils.d("CreateUnityAvatar","CreateUnityAvatarActivity ===> saveTwiceReal() called with: imageResult = $imageResult")
                // imageResult maps each local path to its uploaded value. Only four of the images
                // are forwarded, keyed by their image-key names; the toy card and 3D part are not
                // included.
                val imageParams = JSONObject()
                imageParams.put(A_POSE_PATH.value, imageResult[snapShootBean.a_pose_path])
                imageParams.put(HEAD_PATH.value, imageResult[snapShootBean.head_path])
                imageParams.put(EMPTY_STATE_PATH.value, imageResult[snapShootBean.empty_state_path])
                imageParams.put(HAS_STATE_PATH.value, imageResult[snapShootBean.has_state_path])
                UnityDressEditNewService.instance.saveDress(imageParams, callBack)
            },
            {
                LocalTrack.track("picUpload",
                    LocalTrack.Builder()
                        .setPage("PageSetVitualImage")
                        .addParams("is_new",false)
                        .addParams("session_id", UnityDressEditNewService.sessionId)
                        .setActionId("false")
                        .setDuration(System.currentTimeMillis()-startTime)
                        .build()
                )
                isSaving=false
            }
        )
    }

    /**
     * Ends a successful dress save. It either opens the virtual page with the toy card path, or
     * records the APM end and finishes the activity. In both cases it then tells other pages to
     * refresh the avatar and posts Success.
     */
    private fun saveSuccess(snapShootBean: SnapShootBean){
        LocalTrack.track("picSave",
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .addParams("is_new",false)
                .addParams("session_id", UnityDressEditNewService.sessionId)
                .setActionId("true")
                .setDuration(System.currentTimeMillis()-startTime)
                .build()
        )
        LogUtils.d("CreateUnityAvatar","Calling the interface to save dressing information on the dressing page takes time(saveProfile): "+(System.currentTimeMillis()-startTime))
        isSaving=false
        if (isGotoVirtualIdPage) {
            // With no local user id, no navigation happens, but the refresh event and Success
            // state below are still sent.
            UserInfoServiceManager.getLocalUserInfo().userid?.let {
                tryCatch {
                    NavigatorPageRoute.toVirtualPage(
                        requireContext(),
                        it,
                        true,
                        false,
                        snapShootBean.toy_card_path
                    )
                }
            }
        } else {
            ApmDataManager.get().addDuration("dress","end")
            tryCatch { requireActivity().finish() }
        }
        // Posted even after finish() has been requested, so subscribers elsewhere still refresh
        // their avatar.
        EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.AVATAR))
        viewModel.viewState.postValue(ViewState.Success)
    }

    /**
     * Both branches end in saveTwiceReal; the isFinish check does not change the path taken.
     */
    private fun saveTwice(snapShootBean: SnapShootBean) {
        if (snapShootBean.pose_path_name == A_POSE_PATH.value) {
            aPoseBean = snapShootBean
        }
        if (!snapShootBean.isFinish) {
            saveTwiceReal(snapShootBean)
            return
        }
        saveTwiceReal(snapShootBean)
    }

    /**
     * Save path used when the friend service is enabled. After a successful save, it also keeps a
     * per-user copy of the has-state image.
     */
    private fun saveTwiceReal(snapShootBean: SnapShootBean) {
        var pathSrc = ""
        var pathTmp = ""
        val userId = UserInfoServiceManager.getLocalUserInfo().userid
        if (!TextUtils.isEmpty(snapShootBean.has_state_path)) {
            pathSrc = snapShootBean.has_state_path
            // Replaces every ".png" in the path with the user id followed by ".png". For example,
            // ".../has_state.png" with user id 42 becomes ".../has_state42.png". A null id is
            // inserted as the text null.
            pathTmp = snapShootBean.has_state_path.replace(
                ".png",
                "$userId.png"
            )
        }
        saveSnapShootAndUpload(snapShootBean,object : UnityCallBack<Any> {
            override fun success(result: Any) {
                isSaving=false
                if (result is SkuIds) {
                    viewModel.viewState.postValue(ViewState.Success)
                    evokeCashierDesk(result.sku_id)
                    return
                }
                // The copy and preference update run on another thread. saveSuccess below does not
                // wait for them, so the activity may finish before the copy is done.
                Util.execute {
                    if (!TextUtils.isEmpty(pathSrc)) {
                        FileUtils.copyFile(
                            pathSrc,
                            pathTmp
                        )
                        // The old key is removed before the new copied path is written for this
                        // user.
                        val sp = Preferences.getSP("local_common_sp")
                        sp.removeKey("save_has_state$userId")
                        sp.putValue("save_has_state$userId", pathTmp)
                        UserInfoServiceManager.updateVirtualProfile(pathTmp)
                    }
                }
                ApmDataManager.get().addDuration("dress","dress_image_upload_success")
                saveSuccess(snapShootBean)
            }

            override fun failed(tips: String) {
                saveFailed(tips)
                // The failure path records the same APM marker as the success path.
                ApmDataManager.get().addDuration("dress","dress_image_upload_success")
            }
        } )
    }

    /**
     * Runs when isSavingCollocation turns true. The dialog stays up until a collocation callback
     * or an empty collocation path dismisses it.
     */
    private fun savingCollocation() {
        loadingDialog.safeShow()
        screenShootForSave()
    }

    private fun screenShootForSave() {
        // Leaves without snapshotting if the fragment is no longer attached.
        if (context == null) return
        val screenShotPath = File(
            context?.externalCacheDir,
            "Screenshot"
        )
        if (!screenShotPath.exists()) {
            screenShotPath.mkdirs()
        }
        // With the friend service disabled, no snapshot is requested, so no event comes back to
        // continue the save.
        if (friendServiceManager.serviceEnable) {
            val map = hashMapOf<String, Any>(
                "snapImages" to getScreenShootMap(),
            )
            LogUtils.d(
                "CreateUnityAvatar",
                "CreateUnityAvatarActivity ===> ScreenShoot() called with:  snapImages=$map[\"snapImages\"] "
            )
            snapShoot(map)
        }
    }

    /**
     * Serializes the request, for example {"snapImages":[...]}, and sends it to Unity. The images
     * arrive later through onUnitySnapShoot, while DismissLoadingCallback only updates the loading
     * and result state.
     */
    private fun snapShoot(map: Any) {
        if (friendServiceManager.serviceEnable) {
            LogUtils.d(
                "CreateUnityAvatar",
                "CreateUnityAvatarActivity ===> snapShoot() called with: map = $map"
            )
            // Set before sending, so the matching event is accepted even if it arrives quickly.
            isSendSnapShoot=true
            val json = GsonUtils.gson.toJson(map)
            unityDressEditNewService.snapShoot(json, DismissLoadingCallback(activity as CreateUnityAvatarActivity))
        }
    }

    /**
     * Creates a new collocation. Clearing isSavingCollocation lets the observer in initListener
     * dismiss the dialog.
     */
    private fun saveCollocationByU3d(imageStr: JSONObject) {
        UnityDressEditNewService.instance.saveCollocation(imageStr,object :
            UnityCallBack<Any> {
            override fun success(result: Any) {
                viewModel.isSavingCollocation.postValue(false)
                when (result) {
                    is SkuIds -> {
                        viewModel.viewState.postValue(ViewState.Success)
                        evokeCashierDesk(result.sku_id)
                    }

                    is String -> {
                        // Reassigns the same data object after appending the new id, so observers
                        // of unityUpdateData are notified.
                        viewModel.unityUpdateData.value = viewModel.unityUpdateData.value?.also {
                            it.id_list?.add(result)
                        }
                        viewModel.refreshMyCollocation()
                        loadingDialog.safeDismiss()
                    }
                }

            }

            override fun failed(tips: String) {
                viewModel.showFailValue(tips)
                viewModel.isSavingCollocation.postValue(false)
            }
        })
    }

    /**
     * Updates an existing collocation. On success it clears collocation_id and has_offline_item,
     * so the next save goes through saveCollocationByU3d.
     */
    private fun updateCollocationByU3d(imageStr: JSONObject) {
        UnityDressEditNewService.instance.updateCollocation(imageStr,object : UnityCallBack<String> {
            override fun success(result: String) {
                viewModel.isSavingCollocation.postValue(false)
                viewModel.unityUpdateData.value = viewModel.unityUpdateData.value?.also {
                    it.collocation_id = null
                    it.has_offline_item = false
                }
                viewModel.refreshMyCollocation()
            }

            override fun failed(tips: String) {
                viewModel.showFailValue(tips)
                viewModel.isSavingCollocation.postValue(false)
            }
        })
    }

    /**
     * Uploads the rendered collocation image. It then updates the existing collocation when the
     * current data has offline items, and creates a new one otherwise.
     */
    private fun uploadSnapshootAndSaveCollocation(collocationPath: String?) {
        if (collocationPath.isNullOrEmpty()) {
            // An empty path only dismisses the dialog; isSavingCollocation is not changed.
            loadingDialog.safeDismiss()
            return
        }
        viewModel.uploadImageData(
            collocationPath, {
                JSONObject().apply {
                    put(
                        COLLOCATION_PATH.value,
                        it[collocationPath]
                    )
                }.let {
                    val value = viewModel.unityUpdateData.value
                    if (value?.has_offline_item == true) {
                        // The update needs the existing collocation_id next to the new image.
                        it.put("collocation_id", value.collocation_id)
                        updateCollocationByU3d(it)
                    } else {
                        saveCollocationByU3d(it)
                    }
                }
            },{
                // Upload failure clears the flag, and the observer then dismisses the dialog.
                viewModel.isSavingCollocation.postValue(false)
            }
        )
    }

    /**
     * Holds the activity weakly, so a pending Unity callback does not keep a finished activity in
     * memory.
     */
    inner class DismissLoadingCallback(activity: CreateUnityAvatarActivity) : OnUnityCallback {
        private val weakHolder: WeakReference<CreateUnityAvatarActivity> =
            WeakReference(activity)

        override fun success() {
            weakHolder.get()?.runOnUiThread(Runnable {
                // Skips the UI update if the activity was destroyed before the runnable ran.
                if (weakHolder.get()?.isDestroyed == true) {
                    return@Runnable
                }
                weakHolder.get()?.viewModel?.showSuccessValue()
                weakHolder.get()?.viewModel?.hideLoadingValue()
            })
        }

        override fun failed(tips: String) {
        weakHolder.get()?.runOnUiThread(Runnable {
            if (weakHolder.get()?.isDestroyed == true) {
                return@Runnable
            }
            weakHolder.get()?.viewModel?.showFailValue(tips)
            weakHolder.get()?.viewModel?.hideLoadingValue()
        }) }
    }

    override fun initListener() {
        super.initListener()
        viewBind.btnAvatarShare.setOnSafeClickListener {
            LogUtils.d("CreateUnityAvatar","CreateUnityAvatarCompletedFragment ===> initListener() called")
            LocalTrack.clickWidget{org.json.JSONObject().apply {
                put("page","PageSetVitualImageComplete")
                put("action_id","share")
            }}
            onlySnapShoot("")
        }
        viewBind.btnAvatarCompleted.setOnSafeClickListener {
            LogUtils.d("CreateUnityAvatar","CreateUnityAvatarCompletedFragment ===> initListener() called")
            LocalTrack.clickWidget{org.json.JSONObject().apply {
                put("page","PageSetVitualImageComplete")
                put("action_id","complete")
            }}
            completedChangeDressAndUploadPicture()
        }
        // Observed with the fragment as lifecycle owner. Turning the flag on starts the
        // collocation snapshot, and turning it off dismisses the loading dialog.
        viewModel.isSavingCollocation.observe(this){
            if(it){
                savingCollocation()
            }else{
                loadingDialog.safeDismiss()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        LogUtils.d("CreateUnityAvatar","EventBusImp ===> onUnitySnapShoot() called with: snapShootBean = $snapShootBean")
        if(isSendSnapShoot) {
            isSendSnapShoot = false
            if(viewModel.isSavingCollocation.value==true){
                uploadSnapshootAndSaveCollocation(snapShootBean.collocation_path)
            } else if(isSaving){
                // A blank head image drops the event. isSendSnapShoot is already cleared and
                // isSaving stays true.
                if (snapShootBean.head_path.isNullOrBlank()) return
                LogUtils.d(
                    "CreateUnityAvatar",
                    "${System.currentTimeMillis() - startTime}"
                )
                startTime = System.currentTimeMillis()
                // Picks the save path from the friend-service switch. saveTwice adds the per-user
                // has-state copy.
                if (friendServiceManager.serviceEnable) {
                    saveTwice(snapShootBean)
                } else save(snapShootBean)
            }else {
                viewModel.showSuccessValue()
                // Share flow without a toy card image only shows success and does not open the
                // virtual page.
                if (snapShootBean.toy_card_path.isNullOrEmpty()) {
                    return
                }
                jumpVirtualPage(snapShootBean)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden)  {
            LocalTrack.exposePage {
                org.json.JSONObject().apply {
                    put("page","PageSetVitualImageComplete")
                }
            }
            // The one-time guide is shown 300 ms after the fragment becomes visible, giving the
            // layout time to settle before the button's position is measured. The stored flag is
            // set only after the bubble has been shown.
            if(!MMKVHelper.getValue<Boolean>("user_create_avatar_has_show_guide",false)){
                viewBind.root.postDelayed({
                    showBubbleWidget(viewBind.btnAvatarShare, BubbleGuideLottieView.Direction.MIDDLE_BOTTOM,"mine_sharecard_sharecard_bubble_toycard")
                    MMKVHelper.putValue("user_create_avatar_has_show_guide",true)
                },300)
            }
        }
    }
}
