/*
 * Loads location results through NetworkManager and hands them to observers through shared flows.
 * locationAliasList feeds locationAliasFlow and caches the latest result, while locationOsmList
 * feeds locationOsmFlow and records the search text that the adapter highlights. Both requests
 * send the same page counter, which callers reset to 1 for a new search and increment before
 * fetching the next page. Failures still emit a model, so collectors are not left waiting.
 */
package com.rallenia.obteto.local.address.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LocationViewModel: ViewModel() {
    /**
     * Created with no replay, so a value emitted while nothing is collecting is lost rather than
     * delivered later.
     */
    val locationAliasFlow = MutableSharedFlow<LocationAliasModel>()
    val locationOsmFlow = MutableSharedFlow<LocationAliasModel>()
    val aliasInfoFlow = MutableSharedFlow<Boolean>()

    /**
     * Page number shared by both list requests; it starts at 1.
     */
    private var locationOsmCount = 1
    var lastLocationAliasId:String? = null
    var locationAliasModel: LocationAliasModel? = null
    var selectLocationAliasItemModel:LocationAliasItemModel? = null
    var searchName: String = ""

    fun locationAliasList(
        lon: Double, lat: Double, countryCode: String? = null,
        activityId: String? = null, isActivity: Boolean = false
    ) {
        val params = linkedMapOf<String, Any>()
        // NaN coordinates are sent as 0.0 instead.
        params["lon"] = if (lon.isNaN()) { 0.0 } else { lon }
        params["lat"] = if (lat.isNaN()) { 0.0 } else { lat }
        countryCode?.let { params["country_code"] = it }
        params["page_num"] = locationOsmCount
        if (isActivity) {
            // activity_id is sent only for activity requests, and as an empty string when no id is
            // given.
            params["activity_id"] = activityId ?: ""
        }
        NetworkManager.getAddressAliasList(params, object : BaseObserver<LocationAliasModel>() {
            override fun onSuccess(result: LocationAliasModel?) {
                super.onSuccess(result)
                // emit is a suspend function, so the callback launches it in viewModelScope, which
                // also stops delivery once the view model is cleared.
                viewModelScope.launch {
                    lastLocationAliasId = result?.lastItemId
                    locationAliasModel = result
                    result?.let { locationAliasFlow.emit(it) }
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
                viewModelScope.launch {
                    // On failure an empty model is emitted in place of a result.
                    locationAliasFlow.emit(LocationAliasModel())
                }
            }
        })
    }

    // 获取地址列表
    fun locationOsmList(lon: Double, lat: Double, countryCode: String? = null, osmName: String? = null, sceneType: Int = 0) {
        val params = linkedMapOf<String, Any>()
        params["lon"] = if (lon.isNaN()) { 0.0 } else { lon }
        params["lat"] = if (lat.isNaN()) { 0.0 } else { lat }
        countryCode?.let { params["country_code"] = it }
        params["osm_name"] = osmName ?: ""
        params["page_size"] = 50
        params["page_num"] = locationOsmCount
        params["scene_type"] = sceneType
        // Stored before the request is sent, so the adapter highlights the text matching this
        // query.
        searchName = osmName ?: ""
        NetworkManager.getOsmAddressList(params, object : BaseObserver<LocationAliasModel>() {
            override fun onSuccess(result: LocationAliasModel?) {
                super.onSuccess(result)
                viewModelScope.launch {
                    result?.let { locationOsmFlow.emit(it) }
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
                viewModelScope.launch {
                    // A count of -1 lets collectors tell a failed request apart from an empty
                    // result.
                    locationOsmFlow.emit(LocationAliasModel().apply { count = -1 })
                }
            }
        })
    }

    fun incrementLocationOsmCount() {
        locationOsmCount++
    }

    fun isLoadMore(): Boolean {
        return locationOsmCount > 1
    }

    fun resetLocationOsmCount() {
        locationOsmCount = 1
    }

    fun resetSearchName() {
        searchName = ""
    }
}
