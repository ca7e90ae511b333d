/*
 * Holds the state of the Unity avatar-building screen: it loads menus, pages the assets of each
 * menu, saves and deletes collocations, uploads avatar images and opens goods details.
 * getMaterialMenu picks either the new-user menu request or the regular one. getMaterialByMenuId
 * then fetches one asset page at a time, appends pages into menuDataCache, and tracks the next
 * cursor in httpLastIds and whether more pages exist in httpMenuHasMore. Results and loading
 * states are published with postValue, so network callbacks on any thread can report them.
 * Loading, scene-load and goods-detail events go out through plain callbacks stored on this model.
 */
package com.rallenia.obteto.local.unity.create

import android.text.TextUtils
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.bean.GoodsDetailDataBean
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenu
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenuResult
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.unity.utils.UnityNetworkObserver
import com.rallenia.obteto.local.utils.CreateAvatarManager
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.FriendAssetsBean
import com.rallenia.obteto.utils.YTrace
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject
import service.dress.ResourceDataService
import utils.UserInfoServiceManager
import java.util.concurrent.ConcurrentHashMap

class CreateUnityAvatarViewModel : ViewModel() {

    /**
     * Carries Loading (with an optional delay), Success, Fail and HideLoading. showSuccessValue
     * and showFailValue each post their state and then post HideLoading.
     */
    val viewState = MutableLiveData<ViewState>()
    val isSavingCollocation = MutableLiveData<Boolean>()
    val selectedUnityType = MutableLiveData<UnityType>()
    /**
     * Receives only the page that just arrived, not the list accumulated in menuDataCache. A
     * failed-but-answered request with a null result yields an empty bean that still carries the
     * menuId.
     */
    val menuDataValue = MutableLiveData<DressUpAssetListBean>()
    val userVipType = MutableLiveData<Int>()
    /**
     * For each menu id, this keeps the bean from its first page, and later pages are appended onto
     * that bean's list.
     */
    val menuDataCache = SparseArrayCompat<DressUpAssetListBean>()
    //数据是否加载完成
    var isLoadDataCompleted = false
    //是否加载完毕资源
    var isUnityLoadCompleted = false
    //用户是否注册
    var isRegister = false
    //最新一条数据的id
    val httpLastIds = SparseArrayCompat<Int>()
    //获取最新一条数据的id
    private fun getLastId(menuInt: Int) = httpLastIds.get(menuInt)?:0

    // 菜单数据
    private val _unityMaterialMenu = MutableLiveData<UnityMaterialMenuResult?>()
    /**
     * A read-only view of _unityMaterialMenu, so only this model can post menu results.
     */
    val unityMaterialMenu: LiveData<UnityMaterialMenuResult?> by lazy { _unityMaterialMenu }

    // 当前选中的一级菜单
    val selectedTab = MutableLiveData<UnityMaterialMenu?>()

    // 当前保存的搭配更新后数据
    val unityUpdateData = MutableLiveData<UnityUpdateBean>()

    // tab的底部加载状态
    private val httpMenuHasMore = SparseArrayCompat<Boolean>()

    // 底部选中的tab
    val bottomTabState = MutableLiveData<BottomTabState>()


    // 临时装扮的asset id
    var itemIds = ""
    // 临时装扮场景
    var tempDressUpScene = 0
    /**
     * Zero means no collocation menu is known, and refreshMyCollocation then does nothing.
     */
    var myCollocationMenuId = 0
    var myCollocationMenuUnitVersion = 0L

    // 我的所有搭配
    val myAllCollocationMenuMap by lazy { HashMap<Int, Long>() }
    var currentMenuId = 0

    /**
     * The menu whose list is showing; only its fragment updates the bottom bar and goods details.
     */
    fun setSelectedMenuId(menuId: Int) {
        currentMenuId = menuId
    }

    /**
     * 加载Loading 防闪现
     */
    companion object {
        private const val TAG = "UnityAvatarViewModel"
        /**
         * getMaterialMenu passes this into ViewState.Loading so that a short load does not flash
         * the loading view.
         */
        const val DELAY_TIME = 500L
    }

    // 用于管理不同页面资源和数据的初始化状态
    var pageStateManager: PageStateManager? = null

    /**
     * 获取新用户换装互动菜单数据
     */
    private fun getNewUserDressMenu() {
        // Requests the menu for a registering user; getMaterialMenu chooses this path when
        // isRegister is true.
        NetworkManager.getNewUserDressMenu(object : UnityNetworkObserver<UnityMaterialMenuResult?>() {
            override fun onSuccess(result: UnityMaterialMenuResult?) {
                result?.let {
                    // cdnDomain is overwritten by every successful menu response, whichever of the
                    // two menu requests produced it.
                    cdnDomain = it.cdn_domain
                    _unityMaterialMenu.postValue(it)
                }
                // Success is shown even for a null result, in which case the menu LiveData keeps
                // its previous value.
                showSuccessValue()
            }

            override fun onFailure(errorMessage: String?) {
                //断网导致的失败不干预
                if (NetworkChangeHelper.isOnline(MainApp.getInstance())) {
                    _unityMaterialMenu.postValue(null)
                    showFailValue(errorMessage)
                }
            }
        })
    }

    /**
     * Fetches one asset page for a menu. lastId defaults to the stored cursor for that menu, read
     * when the call is made, so it is 0 before any page has loaded. isInit drops the cached pages
     * first, so a refresh starts over.
     */
    fun getMaterialByMenuId(menuId: Int, menuUnitVersion: Long, action: String,
                            lastId: Int = getLastId(menuId),isInit: Boolean = false) {
        // The request is built only after both whitelist callbacks have answered, and their
        // results are sent as "on" or "off".
        UserInfoServiceManager.checkVipWhiteList { vipSwitch ->
            UserInfoServiceManager.checkEntranceWhiteList { economicSwitch ->
                val map = HashMap<String, Any>()
                map["menu_id"] = menuId
                map["menu_unit_version"] = menuUnitVersion
                map["vip_entrance_switch"] = if (vipSwitch) "on" else "off"
                map["economic_entrance_switch"] = if (economicSwitch) "on" else "off"
                map["last_id"] = lastId
                map["is_register"] = if (isRegister) 1 else 0
                // Temporary-dress item ids and their scene are attached only to the
                // getTempAssetList action, and only when getMaterialMenu stored a non-empty
                // itemIds.
                if (action == "getTempAssetList" && itemIds.isNotEmpty()) {
                    map["item_ids"] = itemIds
                    map["scene"] = tempDressUpScene
                }
                ResourceDataService.getAssetList(
                    map,
                    action,
                    object : ResourceDataService.ResultCallback<DressUpAssetListBean> {
                        override fun onSuccess(result: DressUpAssetListBean?) {
                            result?.apply {
                                if (containNotOnline) {
                                    ToastUtils.show(getString(R.string.toast_asset_purchase_notallowed_area))
                                }
                                // A refresh clears the old cursor and cached pages, so the page
                                // below replaces them instead of being appended.
                                if (isInit) {
                                    httpLastIds.remove(menuId)
                                    menuDataCache.remove(menuId)
                                }
                                // The next request for this menu resumes from the cursor the
                                // server returned.
                                httpLastIds.put(menuId, this.lastId)
                                // A first page (requested lastId 0), or a menu with nothing
                                // cached, replaces the cache entry. Otherwise the new items are
                                // appended: with ten items cached, a page of ten more leaves
                                // twenty in the cached list.
                                if (menuDataCache[menuId] == null || lastId == 0) {
                                    menuDataCache.put(menuId, this)
                                } else {
                                    val menuList = this.list
                                    if (menuList != null) {
                                        menuDataCache[menuId]?.list?.addAll(menuList)
                                    }
                                }
                                // A returned cursor of -1 marks the last page, and
                                // canLoadMoreByMenuId then answers false for this menu.
                                httpMenuHasMore.put(menuId, this.lastId != -1)
                            }
                            val menuData = result ?: DressUpAssetListBean().apply {
                                this.menuId = menuId
                            }
                            menuDataValue.postValue(menuData)
                        }

                        override fun onFailure(errorMessage: String) {
                            // The ResourceDataService message is a sentinel that gets no toast;
                            // every other error text is shown as is.
                            if (errorMessage != "ResourceDataService") {
                                ToastUtils.show(errorMessage)
                            }
                        }
                    })
            }
        }

    }

    /**
     * 获取一级菜单数据
     */
    private fun getUserDressMenu(isShowDressUp: Boolean) {
        // Requests the menu for an existing user, with is_register fixed at 0 regardless of the
        // isRegister field.
        UserInfoServiceManager.checkVipWhiteList { vipSwitch ->
            UserInfoServiceManager.checkEntranceWhiteList { economicSwitch ->
                val map = HashMap<String, Any>()
                map["is_register"] = 0
                map["vip_entrance_switch"] = if (vipSwitch) "on" else "off"
                map["economic_entrance_switch"] = if (economicSwitch) "on" else "off"
                // The isShowDressUp flag is sent as 1 or 0 in is_temp_fitting.
                map["is_temp_fitting"] = if (isShowDressUp) 1 else 0
                NetworkManager.getDressMenu(
                    map,
                    object : UnityNetworkObserver<UnityMaterialMenuResult?>() {
                        override fun onSuccess(result: UnityMaterialMenuResult?) {
                            result?.let {
                                cdnDomain = it.cdn_domain
                                _unityMaterialMenu.postValue(it)
                            }
                            showSuccessValue()
                        }

                        override fun onFailure(errorMessage: String?) {
                            //断网导致的失败不干预
                            if (NetworkChangeHelper.isOnline(MainApp.getInstance())) {
                                _unityMaterialMenu.postValue(null)
                                showFailValue(errorMessage)
                            }
                        }
                    })
            }
        }

    }

    fun canLoadMoreByMenuId(menuId: Int): Boolean {
        // Menus that have never loaded a page are treated as having more, so the first load-more
        // request is allowed.
        return httpMenuHasMore.get(menuId) ?: true
    }

    /**
     * 获取当前选择菜单的缓存数据
     */
    fun getMaterialCacheByMenuId(menuId: Int): DressUpAssetListBean? {
        val value = menuDataCache.get(menuId)
        return if (value == null) {
            null
        } else {
            // Stamps the menu id onto the cached bean before returning it, so callers can tell
            // which menu it belongs to.
            menuDataCache.get(menuId).apply { this!!.menuId = menuId }
        }
    }

    /**
     * 获取一级菜单数据
     */
    fun getMaterialMenu(isRegister: Boolean, isShowDressUp: Boolean, itemIds: String) {
        // Stores isRegister and itemIds for later getMaterialByMenuId calls, then shows a delayed
        // loading state before requesting the menu.
        showLoadingValue(DELAY_TIME)
        this.isRegister = isRegister
        this.itemIds = itemIds
        if (isRegister) {
            getNewUserDressMenu()
        } else {
            getUserDressMenu(isShowDressUp)
        }
    }

    /**
     * 刷新我的所有搭配
     */
    fun refreshMyAllCollocation() {
        if (myAllCollocationMenuMap.isEmpty()) {
            return
        }
        // Reloads each remembered menu from its first page with isInit set, using the unit version
        // stored for that menu.
        for ((menuId, menuUnitVersion) in myAllCollocationMenuMap) {
            getMaterialByMenuId(menuId, menuUnitVersion, "getAssetList", 0, true)
        }
    }

    /**
     * 刷新我的搭配
     */
    fun refreshMyCollocation() {
        if (myCollocationMenuId == 0) {
            return
        }
        // Restarts the collocation menu from page one so that a saved or deleted collocation is
        // reflected.
        getMaterialByMenuId(myCollocationMenuId, myCollocationMenuUnitVersion, "getAssetList", 0, true)
    }

    fun deleteCollocation(collocationId: String, callback: () -> Unit) {
        showLoadingValue()
        // On success, the id is removed from the current update bean, the Unity side is told
        // through UnityDressEditNewService, and only then does the callback run.
        NetworkManager.deleteUserCollocation(collocationId, object : BaseObserver<Any>() {
            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                showFailValue(errorMessage)
            }

            override fun onSuccess(result: Any?) {
                showSuccessValue()
                // The same bean instance is reposted after the removal so observers see the
                // shortened id_list; if no bean exists, null is posted.
                val unityUpdateBean = unityUpdateData.value
                unityUpdateBean?.id_list?.remove(collocationId)
                unityUpdateData.postValue(unityUpdateBean)
                val sendData = JSONObject()
                sendData.put("collocation_id", collocationId)
                UnityDressEditNewService.instance.deleteCollocation(sendData)
                callback()
            }

        })
    }

    /**
     * Only raises the flag; if it is already true, the call returns without posting again.
     */
    fun saveCollocation() {
        val send = isSavingCollocation.value
        if (send == true) return
        isSavingCollocation.postValue(true)
    }

    /**
     * 图片上传
     */
    fun uploadImageData(
        imagePath: String, success: (ossMap: Map<String, String?>) -> Unit,
        saveFail: () -> Unit
    ) {
        // Both failure arguments are ignored: any failure shows the generic network error and then
        // calls saveFail.
        ImageUploadUtils.upload(imagePath, success) { _: Map<String, String?>, _: String ->
            showFailValue(getString(R.string.global_toast_network_popup_error))
            saveFail()
        }
    }


    /**
     * 图片上传
     */
    fun saveVirtualUserProfile(
        aPosePath: String = "", headPath: String = "",
        emptyStatePath: String?,
        statePath: String?,
        @Suppress("UNUSED_PARAMETER") toyCardPath: String?,
        @Suppress("UNUSED_PARAMETER") posePathName: String?,
        aPosePart3d: String?,
        finish: Boolean,
        success: ((ossMap: Map<String, String?>) -> Unit),
        saveFail: () -> Unit
    ) {
        // A head image is required for both paths; without it nothing is uploaded and saveFail
        // runs at once.
        if (headPath.isEmpty()) {
            LogUtils.e("CreateUnityAvatar", "headPath is empty ")
            saveFail()
            return
        }
        // When not finished, only the head image is uploaded, through uploadImageData.
        if (!finish) {
            showLoadingValue()
            uploadImageData(headPath, success, saveFail)
        } else {
            showLoadingValue()
            // The head image is always first, and each of the other four images is added only when
            // its path is non-empty.
            val paths = arrayListOf<String>()
            paths.add(headPath)
            if (aPosePath.isNotEmpty()) {
                paths.add(aPosePath)
            }
            if (!statePath.isNullOrEmpty()) {
                paths.add(statePath)
            }
            if (!emptyStatePath.isNullOrEmpty()) {
                paths.add(emptyStatePath)
            }
            if (!aPosePart3d.isNullOrEmpty()) {
                paths.add(aPosePart3d)
            }
            if (!TextUtils.isEmpty(aPosePath)) {
                CreateAvatarManager.getInstance().savePoseBitmap(aPosePath)
            }
            // The state image is preferred for the user-info bitmap, and the empty-state image is
            // used only when no state path was given.
            if (!TextUtils.isEmpty(statePath)) {
                statePath?.let { CreateAvatarManager.getInstance().saveUserInfoBitmap(it) }
            } else {
                if (!TextUtils.isEmpty(emptyStatePath)) {
                    emptyStatePath?.let { CreateAvatarManager.getInstance().saveUserInfoBitmap(it) }
                }
            }
            YTrace.start("Step：upload image")
            // Uploads all collected images in one batch under user-avatar. Each uploaded result is
            // then stored under its own key, for example the head image under aposepart and the
            // state image under entirety.
            ImageUploadUtils.upload(paths, "user-avatar", { imageResult ->
                val map = HashMap<String, String>()
                imageResult[headPath]?.let { map["aposepart"] = it }
                imageResult[emptyStatePath]?.let { map["empty"] = it }
                imageResult[aPosePath]?.let { map["apose"] = it }
                imageResult[aPosePart3d]?.let { map["aposepart3d"] = it }
                imageResult[statePath]?.let { map["entirety"] = it }
                CreateAvatarManager.getInstance().saveParamsAsync(map)
                YTrace.end("Step：upload image")
                // success receives the full upload result rather than the renamed map handed to
                // saveParamsAsync.
                success(imageResult)
            },
                { _, _ ->
                    showFailValue(getString(R.string.global_toast_network_popup_error))
                    saveFail()
                }, )
        }
    }

    fun showSuccessValue() {
        viewState.postValue(ViewState.Success)
        hideLoadingValue()
    }

    fun showLoadingValue(delayTime: Long = 0) {
        viewState.postValue(ViewState.Loading(delayTime))

    }

    fun showFailValue(errorMsg: String?) {
        viewState.postValue(ViewState.Fail(errorMsg))
        hideLoadingValue()
    }

    fun hideLoadingValue() {
        viewState.postValue(ViewState.HideLoading)
    }

    /**
     * 更新Asset的new状态
     */
    fun updateAssetNewStatus(assetId: String?) {
        // A null id sends nothing; otherwise the request is sent and its response is not handled.
        if (assetId == null) {
            return
        }
        NetworkManager.updateAssetNewStatus(assetId, object : BaseObserver<JSONObject?>() {})
    }

    /**
     * A concurrent map, so it can be filled and read from different threads.
     */
    val loadingItemMap by lazy { ConcurrentHashMap<String, DressUpAssetItemBean>() }

    // loading状态回调列表
    private val loadingStatusCallbackList by lazy { ArrayList<((AssetsLoadingState) -> Unit)>() }
    /**
     * Any number of listeners can be registered, and setLoadingStatus calls them in the order they
     * were added.
     */
    fun registerLoadingStatusCallback(loadingStatusCallback: (AssetsLoadingState) -> Unit) {
        loadingStatusCallbackList.add(loadingStatusCallback)
    }

    /**
     * Removal matches by equality, so the same function instance that was registered must be
     * passed.
     */
    fun removeLoadingStatusCallback(loadingStatusCallback: (AssetsLoadingState) -> Unit) {
        loadingStatusCallbackList.remove(loadingStatusCallback)
    }

    fun setLoadingStatus(loadingState: AssetsLoadingState) {
        loadingStatusCallbackList.forEach {
            it.invoke(loadingState)
        }
    }

    var lastClickId = ""
    /**
     * The CDN domain from the latest successful menu response.
     */
    var cdnDomain = ""

    // 用于记录当前三级tab 所选状态
    val threeLevelTabSelectedMap by lazy { HashMap<Int, UnityMaterialMenu>() }


    // 场景加载完成回调
    private var sceneLoadFinishListener: ((Boolean) -> (Unit))? = null
    /**
     * Holds a single listener; each call replaces the one set before.
     */
    fun setSceneLoadFinishCallback(
        sceneLoadFinishListener: ((Boolean) -> Unit),
    ) {
        this.sceneLoadFinishListener = sceneLoadFinishListener
    }

    fun sceneLoadFinish(isFinish: Boolean) {
        sceneLoadFinishListener?.invoke(isFinish)
    }

    /**
     * 已获取资产
     */
    val ownAssetObjList by lazy { ArrayList<GoodsPurchaseSuccessBean.AssetObjectBean>() }

    var isHasDetails = false
    private var goodsDetailDataBean: GoodsDetailDataBean? = null
    private var goodsDetailBtnIsShow: ((Boolean, Int) -> (Unit))? = null
    /**
     * Stores a single callback, which updateGoodsDetailData invokes whenever new goods detail data
     * arrives.
     */
    fun getGoodsDetailsBtnShow(goodsDetailBtnIsShow: (Boolean, Int) -> (Unit)) {
        this.goodsDetailBtnIsShow = goodsDetailBtnIsShow
    }


    /**
     * Builds the commodity-detail request from the last bean given to updateGoodsDetailData, opens
     * it through purse_service, and then records a click event.
     */
    fun evokeCommodity() {
        val sendData = JSONObject().also { data ->
            val cardType = goodsDetailDataBean?.cardType
            val detailId = goodsDetailDataBean?.id ?: ""
            var commodityBSkuId = ""
            var commoditySkuId = ""
            var commodityAssetId = ""
            var commodityGoodsId = ""
            // Exactly one commodity id field receives the detail id. For example, cardType "sku"
            // with id "42" sets commoditySkuId to "42" and leaves the other three empty. Any other
            // type, including null, fills commodityAssetId.
            when (cardType) {
                "bsku" -> {
                    commodityBSkuId = detailId
                }

                "sku" -> {
                    commoditySkuId = detailId
                }

                "activity" -> {
                    commodityGoodsId = detailId
                }

                else -> {
                    commodityAssetId = detailId
                }
            }
            data.put("isRegister", isRegister)
            data.put("fromPage", "PageSetVitualImage")
            data.put("commodityBSkuId", commodityBSkuId)
            data.put("commoditySkuId", commoditySkuId)
            data.put("commodityAssetId", commodityAssetId)
            data.put("commodityGoodsId", commodityGoodsId)
            data.put("commodityCardType", goodsDetailDataBean?.cardType ?: "")
            data.put("commodityActivityUrl", goodsDetailDataBean?.activityUrl ?: "")
            data.put("commodityActivityType", goodsDetailDataBean?.activityType ?: 0)
            // Set to true only when the card type is "bag".
            data.put(
                "commodityIsFromMyAssets",
                goodsDetailDataBean?.cardType == "bag"
            )
            data.put("commodityIsFullScreen", false)
            data.put(
                "commodityActivityFetchDesc",
                goodsDetailDataBean?.activityFetchDesc ?: ""
            )
            data.put(
                "commodityActivityActionDesc",
                goodsDetailDataBean?.activityActionDesc ?: ""
            )

        }
        ZapTicket("purse_service")
            .withAction("CommodityDetails")
            .withServiceParams(sendData)
            .ship()
        localClickDetail()
    }

    // 选中的菜单id列表
    var selectedMenuIdList: ArrayList<Int>? = null

    // 添加人的状态信息
    var currentStateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null

    /**
     * Stores the bean used by evokeCommodity and localClickDetail. The isHasDetails argument goes
     * only to the callback; the field of that name is not written here.
     */
    fun updateGoodsDetailData(
        menuType: Int,
        isHasDetails: Boolean,
        goodsDetailData: GoodsDetailDataBean
    ) {
        this.goodsDetailDataBean = goodsDetailData
        goodsDetailBtnIsShow?.invoke(isHasDetails, menuType)
    }


    /**
     * Falls back to an empty asset id and menu -1 when no detail bean exists, and reports
     * asset_is_vip as "1" only for the vip card type.
     */
    private fun localClickDetail() {
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageSetVitualImage")
                .setCard("detail_card")
                .addParams("asset_id", goodsDetailDataBean?.id ?: "")
                .addParams("menu", goodsDetailDataBean?.menuId ?: -1)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .addParams(
                    "asset_is_vip",
                    if (goodsDetailDataBean?.cardType == "vip") "1" else "0"
                )
                .build()
        }
    }

    /**
     * Asks UnityItemShopService for the balance without forcing a refresh. The callback runs only
     * when a result comes back, and a missing balance key reads as 0.0.
     */
    fun getBBeansBalance(result: (balance: Double) -> Unit) {
        val sendData = JSONObject().apply {
            put("isRefresh", false)
        }
        ZapTicket("UnityItemShopService")
            .withAction("creditCheck")
            .withServiceParams(sendData)
            .onResult { callback ->
                callback.result?.let { callbackResult ->
                    result((callbackResult as JSONObject).optDouble("balance", 0.0))
                }
            }.ship()
    }


    /**
     * Sends empty params. A missing bonEnergyBalance reads as 0, and result is never called when
     * the service returns no result.
     */
    fun getBonEnergyBalance(result: (balance: Long) -> Unit) {
        val sendData = JSONObject().apply {
        }
        ZapTicket("UnityItemShopService")
            .withAction("queryBonEnergyBalance")
            .withServiceParams(sendData)
            .onResult { cs ->
                cs.result?.let { callbackResult ->
                    result((callbackResult as JSONObject).optLong("bonEnergyBalance", 0L))
                }
            }.ship()
    }
}
