/*
 * Drives the avatar-creation screen by fetching the material menu and paginated dress-up asset
 * lists from the server, uploading the captured avatar images, and deleting saved collocations.
 * Network results are handed to the holders declared here, so the UI reacts to the menu, asset
 * pages, page state and update beans rather than to direct return values. Per-menu paging state
 * lives in lastIdMap, assetListCache and economicMap, all keyed by menu id and written only from
 * getMaterialByMenuId. getMaterialMenu records isRegister and itemIds, which later asset requests
 * read, so it is expected to run before the asset lists are paged. Goods-detail and scene-load
 * events reach the screen through single listeners that it registers.
 */
package com.ralvifen.local.unity.create

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.DressUpAssetListBean
import com.ralvifen.local.unity.UnityDressEditNewService
import com.ralvifen.local.unity.bean.GoodsDetailDataBean
import com.ralvifen.local.unity.create.bean.UnityMaterialMenu
import com.ralvifen.local.unity.create.bean.UnityMaterialMenuResult
import com.ralvifen.local.unity.create.bean.UnityUpdateBean
import com.ralvifen.local.utils.CreateAvatarManager
import com.ralvifen.local.utils.ImageUploadUtils
import com.ralvifen.local.utils.NetworkChangeHelper
import com.ralvifen.track.LocalTrack
import com.ralvifen.unity.bean.FriendAssetsBean
import com.ralvifen.utils.YTrace
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ChatServiceCall
import unnamed.DressUpAssetApi
import unnamed.HttpClient
import unnamed.LoadingStatus
import unnamed.PageState
import unnamed.ResourceUtil
import unnamed.ResultCallback
import unnamed.ResultEvent
import unnamed.ToastUtils
import unnamed.ViewModelBase
import unnamed.s3
import unnamed.uh
import utils.UserInfoServiceManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state for one avatar-creation screen; fields are public and mutable so the screen and its
 * panels can read and set them directly.
 */
class CreateUnityAvatarViewModel : ViewModelBase() {

    companion object {
        private const val TAG = "CreateUnityAvatarViewModel"
    }

    var deviceLevel: Int = 0

    val stateLiveData = uh<PageState>()
    val unityTypeLiveData = uh<UnityType?>()
    val assetListLiveData = uh<DressUpAssetListBean?>()
    val indexLiveData = uh<Int>()
    /**
     * The menu currently shown; reloadAssetList treats 0 as "no menu selected" and does nothing.
     */
    var menuId: Int = 0
    var menuUnitVersion = 0L

    /**
     * Requests one page of assets for a menu, sending the VIP and economic switches read at call
     * time. lastId defaults to the cursor stored for the menu, so a bare call fetches the next
     * page and lastId 0 restarts from the first page.
     */
    fun getMaterialByMenuId(
        menuId :Int,
        menuUnitVersion :Long,
        action: String,
        lastId: Int = getLastId(menuId),
        isInit: Boolean = false,
    ) {
        // The two switch lookups are nested, so the request is built only after both answers are
        // known.
        UserInfoServiceManager.getVipEntranceSwitch { showVip ->
            UserInfoServiceManager.getEconomicEntranceSwitch { economicOn ->
                val params = HashMap<String, Any>()
                params["menu_id"] = menuId
                params["menu_unit_version"] = menuUnitVersion
                params["vip_entrance_switch"] = if (showVip) "on" else "off"
                params["economic_entrance_switch"] = if (economicOn) "on" else "off"
                params["last_id"] = lastId
                params["is_register"] = if (isRegister) 1 else 0
                // Only getTempAssetList calls carry item_ids and scene, and only once
                // getMaterialMenu has stored non-empty itemIds; with action "getAssetList" both
                // are omitted.
                if (action == "getTempAssetList" && itemIds.isNotEmpty()) {
                    params["item_ids"] = itemIds
                    params["scene"] = scene
                }
                DressUpAssetApi.request(
                    params,
                    action,
                    object : DressUpAssetApi.Callback<DressUpAssetListBean?> {
                        // Errors are only toasted; assetListLiveData is not updated, so observers
                        // keep the previous list.
                        override fun onError(errorMessage: String) {
                            ToastUtils.show(errorMessage)
                        }

                        override fun onSuccess(bean: DressUpAssetListBean?) {
                            bean?.let {
                                if (it.containNotOnline == true) {
                                    ToastUtils.show(ResourceUtil.getString(R.string.toast_asset_purchase_notallowed_area))
                                }
                                // With isInit, the menu's entries in lastIdMap and assetListCache
                                // go through m before the new page is recorded.
                                if (isInit) {
                                    lastIdMap.m(menuId)
                                    assetListCache.m(menuId)
                                }
                                lastIdMap.l(menuId, it.lastId)
                                // a non-zero lastId appends the page to the cached list
                                if (assetListCache.f(menuId) == null || lastId == 0) {
                                    assetListCache.l(menuId, it)
                                } else {
                                    it.list?.let { list ->
                                        assetListCache.f(menuId)?.list?.addAll(list)
                                    }
                                }
                                // A returned lastId of -1 marks the menu as economic-off; any
                                // other cursor, including 0, marks it on.
                                economicMap.l(menuId, it.lastId != -1)
                            }
                            // A null response still notifies observers, through an empty bean
                            // carrying the requested menuId so they can tell which menu came back
                            // empty.
                            val newBean = bean ?: DressUpAssetListBean().apply {
                                this.menuId = menuId
                            }
                            assetListLiveData.m(newBean)
                        }
                    }
                )
            }
        }
    }
    /**
     * Menu used by reloadLastMenu; 0 means there is nothing to reload.
     */
    var lastMenuId = 0
    var lastMenuVersion = 0L

    val assetListCache = s3<DressUpAssetListBean>()

    val loadingFlag = uh<Boolean>()

    val loadingItemMap: ConcurrentHashMap<String, DressUpAssetItemBean> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Per-menu paging cursor, returned by the server as lastId and read back through getLastId.
     */
    val lastIdMap = s3<Int>()

    /**
     * Per-menu economic flag, read through isEconomicSwitchOn.
     */
    private val economicMap = s3<Boolean>()

    val resultLiveData = uh<ResultEvent>()
    /**
     * Listeners run by notifyLoadingState in the order they were added.
     */
    val loadingStatusCallbackList: ArrayList<((loadingState: LoadingStatus) -> Unit)> by lazy { arrayListOf() }

    /**
     * Sent as "scene" alongside item_ids in getTempAssetList requests.
     */
    var scene = 0
    var isTempFitting = false
    var isRegister = false
    var isPreviewMode = false

    /**
     * Filled from the menu response's cdn_domain; stays empty until getMaterialMenu succeeds.
     */
    var cdnDomain = ""
    var extraInfo = ""

    private val materialMenuResult = uh<UnityMaterialMenuResult?>()
    /**
     * Loads the menu tree and stores isRegister and itemIds for later asset requests. The loading
     * state is posted with a 500 ms delay; success posts Done even when the result is null.
     */
    fun getMaterialMenu(
        isRegister: Boolean,
        isShowDressUp: Boolean,
        itemIds: String,
    ) {
        setLoadingState(500)
        this.isRegister = isRegister
        this.itemIds = itemIds
        UserInfoServiceManager.getVipEntranceSwitch { showVip ->
            UserInfoServiceManager.getEconomicEntranceSwitch { economicOn ->
                val params = HashMap<String, Any>()
                params["is_register"] = if (isRegister) 1 else 0
                params["vip_entrance_switch"] = if (showVip) "on" else "off"
                params["economic_entrance_switch"] = if (economicOn) "on" else "off"
                params["is_temp_fitting"] =
                    if (isShowDressUp) 1 else 0
                HttpClient.getMaterialMenu(params,
                    object : ResultCallback<UnityMaterialMenuResult?>() {
                        override fun onSuccess(result: UnityMaterialMenuResult?) {
                            result?.let {
                                LogUtils.d("UnityAvatarViewModel", "onSuccess: $result")
                                cdnDomain = it.cdn_domain
                                materialMenuResult.m(it)
                            }
                            setLoadingDone()
                        }

                        override fun onFailure(s: String?) {
                            LogUtils.d("UnityAvatarViewModel", "onFailure: $s")
                            // A failure while the network check reports no connection posts
                            // neither a null menu nor an error, leaving the page in its loading
                            // state.
                            if (NetworkChangeHelper.isNetworkAvailable(MainApp.getStartTime())){
                                materialMenuResult.m(null)
                                setErrorState(s)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Exposes the private materialMenuResult under the read-only LiveData type.
     */
    val _unityMaterialMenu: LiveData<UnityMaterialMenuResult?> by lazy { materialMenuResult }

    /**
     * Returns the cached bean itself, with menuId stamped onto it, so callers share the object
     * that later pages are appended to.
     */
    fun getAssetListByMenuId(menuId: Int): DressUpAssetListBean? {
        return assetListCache.f(menuId)?.apply {
            this.menuId = menuId
        }
    }

    val materialMenu = uh<UnityMaterialMenu?>()

    private var goodsDetailData: GoodsDetailDataBean? = null

    var hasGoodsDetail = false

    //商品详情准备好的回调
    private var goodsDetailBtnListener: ((hasGoods: Boolean, menuId: Int) -> Unit)? = null

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setGoodsDetailBtnIsShow(goodsDetailBtnIsShow: (hasGoods: Boolean, menuId: Int) -> Unit) {
        goodsDetailBtnListener = goodsDetailBtnIsShow
    }

    var friendStateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null

    var selectedIds: ArrayList<Int>? = null
    var itemIds = ""

    //unity场景加载完成通知
    private var sceneLoadFinishListener: ((isFinish: Boolean) -> Unit)? = null

    fun setSceneLoadFinishListener(sceneLoadFinishListener: (isFinish: Boolean) -> Unit) {
        this.sceneLoadFinishListener = sceneLoadFinishListener
    }

    /**
     * Stores the detail used by the tracking methods, then fires the listener with isList as its
     * hasGoods argument.
     */
    fun updateGoodsDetail(
        menuId: Int,
        isList: Boolean,
        goodsDetailData: GoodsDetailDataBean,
    ) {
        this.goodsDetailData = goodsDetailData
        goodsDetailBtnListener?.invoke(isList, menuId)
    }

    val updateLiveData = uh<UnityUpdateBean?>()

    /**
     * Menus never requested start at cursor 0, the first page.
     */
    fun getLastId(menuId: Int): Int =
        lastIdMap.f(menuId) ?: 0

    /**
     * Uploads the avatar images and reports the resulting URLs through success. An empty headPath
     * fails at once without posting a loading state. Without uploadSmallAvatar, only the head
     * image goes through uploadImageData; otherwise every non-empty path is uploaded together.
     */
    fun saveVirtualUserProfile(
        aPosePath: String,
        headPath: String,
        emptyStatePath: String?,
        statePath: String?,
        @Suppress("UNUSED_PARAMETER") avatar: String?,
        @Suppress("UNUSED_PARAMETER") avatarThumbUrl: String?,
        aPosePart3d: String?,
        uploadSmallAvatar: Boolean,
        success: (Map<String, String>) -> Unit,
        saveFail: () -> Unit,
    ) {
        if (headPath.isEmpty()) {
            // 记录业务异常日志
            LogUtils.e(TAG, "headPath is empty ")
            saveFail()
            return
        }
        if (!uploadSmallAvatar) {
            setLoadingState()

            uploadImageData(
                headPath,
                success,
                saveFail
            )
        } else {
            setLoadingState()

            // Upload order: head, A-pose, state, empty-state, 3D part; optional paths that are
            // null or empty are left out.
            val uploadList = ArrayList<String>()
            uploadList.add(headPath)
            if (aPosePath.isNotEmpty()) {
                uploadList.add(aPosePath)
            }

            if (!statePath.isNullOrEmpty()) {
                uploadList.add(statePath)
            }
            if (!emptyStatePath.isNullOrEmpty()) {
                uploadList.add(emptyStatePath)
            }
            if (!aPosePart3d.isNullOrEmpty()) {
                uploadList.add(aPosePart3d)
            }

            if (!TextUtils.isEmpty(aPosePath)) {
                CreateAvatarManager.getLazyInstance().saveBabyCabinetPic(aPosePath)
            }

            // The user picture comes from statePath when it is set and falls back to
            // emptyStatePath; with neither, saveUserPic is not called.
            if (!TextUtils.isEmpty(statePath)) {
                statePath?.let {
                    CreateAvatarManager.getLazyInstance().saveUserPic(it)
                }
            } else if (!TextUtils.isEmpty(emptyStatePath)) {
                emptyStatePath?.let {
                    CreateAvatarManager.getLazyInstance().saveUserPic(it)
                }
            }

            YTrace.start("Step\uff1aupload image")

            ImageUploadUtils.uploadImages(
                uploadList,
                { imageResult ->
                    val map = HashMap<String, String>()

                    imageResult[headPath]?.let {
                        map["aposepart"] = it
                    }

                    imageResult[emptyStatePath]?.let {
                        map["empty"] = it
                    }

                    imageResult[aPosePath]?.let {
                        map["apose"] = it
                    }

                    imageResult[aPosePart3d]?.let {
                        map["aposepart3d"] = it
                    }

                    imageResult[statePath]?.let {
                        map["entirety"] = it
                    }

                    CreateAvatarManager.getLazyInstance().saveParams(map)

                    YTrace.end("Step\uff1aupload image")
                    // Callers receive the raw path-to-URL result, not the renamed map.
                    success(imageResult)
                },
                { _, _ ->
                    setErrorState(ResourceUtil.getString(R.string.mine_ootd_cloth_toast_networkerror))
                    saveFail()
                },
                true
            )
        }
    }

    /**
     * Uploads a single avatar image; failure posts the network error before calling saveFail.
     */
    fun uploadImageData(
        imagePath: String,
        success: (Map<String, String>) -> Unit,
        saveFail: () -> Unit,
    ) {
        ImageUploadUtils.uploadAvatar(
            imagePath,
            { success(it) },
            { _, _ ->
                setErrorState(ResourceUtil.getString(R.string.mine_ootd_cloth_toast_networkerror))
                saveFail()
            }
        )

    }

    /**
     * Forces lastId 0 and isInit so the current menu is refetched from the first page.
     */
    fun reloadAssetList() {
        if (menuId == 0) return
        getMaterialByMenuId(menuId, menuUnitVersion, "getAssetList", 0, true)
    }

    fun reloadLastMenu() {
        if (lastMenuId == 0) return
        getMaterialByMenuId(lastMenuId, lastMenuVersion, "getAssetList", 0, true)
    }


    fun notifySceneLoadFinish(isFinish: Boolean) {
        sceneLoadFinishListener?.invoke(isFinish)
    }

    fun addLoadingStatusCallback(
        loadingStatusCallback: ((loadingState: LoadingStatus) -> Unit),
    ) {
        loadingStatusCallbackList.add(loadingStatusCallback)
    }

    fun removeLoadingStatusCallback(
        loadingStatusCallback: ((loadingState: LoadingStatus) -> Unit),
    ) {
        loadingStatusCallbackList.remove(loadingStatusCallback)
    }

    /**
     * Runs on the calling thread, over the list as it stands when called.
     */
    fun notifyLoadingState(loadingState: LoadingStatus) {
        loadingStatusCallbackList.forEach {
            it(loadingState)
        }
    }

    fun markLoading() {
        if (loadingFlag.f() == true) return
        loadingFlag.m(true)
    }

    /**
     * Menus with no recorded answer count as on, so a menu is off only after a page returned
     * lastId -1.
     */
    fun isEconomicSwitchOn(menuId: Int): Boolean {
        return economicMap.f(menuId) ?: true
    }

    /**
     * Deletes a collocation on the server. On success the current update bean's id_list loses that
     * id and the bean is handed back to updateLiveData, the Unity edit service is told through a
     * JSON object holding collocation_id, and only then does callback run; on failure callback is
     * never invoked.
     */
    fun removeCollocation(collocationId: String, callback: () -> Unit) {
        setLoadingState()
        HttpClient.deleteCollocation(
            collocationId,
            object : ApiCallback<Any?>() {
                override fun onSuccess(result: Any?) {
                    setLoadingDone()
                    updateLiveData.m(updateLiveData.f()?.apply {
                        id_list?.remove(collocationId)
                    })

                    val json = JSONObject().apply {
                        put("collocation_id", collocationId)
                    }
                    UnityDressEditNewService.Companion.getInstance()
                        .deleteCollocation(json)
                    callback.invoke()
                }

                override fun onFailure(s: String) {
                    super.onFailure(s)
                    setErrorState(s)
                }
            }
        )
    }

    /**
     * Page state moves through Loading, Done or Error; every network call in this class ends in
     * one of the last two, except a menu failure with no network.
     */
    fun setErrorState(errorMessage: String?) {
        stateLiveData.m(PageState.Error(errorMessage))
    }

    fun setLoadingState(delayTimeMs: Long = 0) {
        stateLiveData.m(PageState.Loading(delayTimeMs))
    }

    fun setLoadingDone() {
        stateLiveData.m(PageState.Done)
    }

    var isBackFromDetail = false

    /**
     * Records a detail-card click; without goodsDetailData the asset id is sent as empty and the
     * menu as -1, and asset_is_vip is "1" only for cardType "vip".
     */
    fun localClickDetail() {
        LocalTrack.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage("PageSetVitualImage")
                withCard("detail_card")
                withParam("asset_id", goodsDetailData?.id ?: "")
                withParam("menu", goodsDetailData?.menuId ?: -1)
                withParam("user_is_vip", UserInfoServiceManager.isUserVip())
                withParam("asset_is_vip", if (goodsDetailData?.cardType == "vip") "1" else "0")
            }.toJson()
        }
    }

    /**
     * Opens the commodity details through the purse service, then logs the click. The detail id
     * goes to exactly one of three keys by cardType: "sku" fills commoditySkuId, "activity" fills
     * commodityGoodsId, and any other value, null included, fills commodityAssetId. For example
     * cardType "bag" sends the id as commodityAssetId with commodityIsFromMyAssets true.
     */
    fun trackCommodityDetails() {
        val params = JSONObject().apply {
            put("fromPage", "PageSetVitualImage")
            put(
                "commoditySkuId",
                if (goodsDetailData?.cardType == "sku") goodsDetailData?.id ?: "" else ""
            )
            put(
                "commodityAssetId",
                if (goodsDetailData?.cardType != "sku" && goodsDetailData?.cardType != "activity") goodsDetailData?.id
                    ?: "" else ""
            )
            put(
                "commodityGoodsId",
                if (goodsDetailData?.cardType == "activity") goodsDetailData?.id ?: "" else ""
            )
            put("commodityCardType", goodsDetailData?.cardType ?: "")
            put("commodityActivityUrl", goodsDetailData?.activityUrl ?: "")
            put("commodityActivityType", goodsDetailData?.activityType ?: 0)

            put("commodityIsFromMyAssets", goodsDetailData?.cardType == "bag")
            put("commodityIsFullScreen", false)
        }

        val request = ChatServiceCall("purse_service").apply {
            setMethod("CommodityDetails")
            setParams(params)
        }
        request.send()
        localClickDetail()
    }

    /**
     * A null id sends no request.
     */
    fun requestById(id: String?) {
        if (id == null) return
        HttpClient.requestById(id, JsonResponseCallback())
    }

    class JsonResponseCallback : ApiCallback<JSONObject>()

}
