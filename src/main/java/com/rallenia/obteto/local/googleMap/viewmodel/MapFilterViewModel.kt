/*
 * Builds the list of map filter items and tracks the selected one. handleArgument sets
 * currentFilterItem from the Bundle, or keeps the existing selection, or falls back to the hot
 * filter, and then runs the caller's block. It then requests keywords from the server, and
 * needUpdateFilter skips later calls. The response is appended after the local defaults, kept only
 * for screen types 0 to 3, marked selected and handed to mapFilterFlow. On failure the defaults go
 * to mapFilterFlow instead.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.floating.postData
import com.rallenia.obteto.local.googleMap.adapter.MapFilterItem
import com.rallenia.obteto.local.googleMap.adapter.MapFilterWrapper
import kotlinx.coroutines.flow.MutableSharedFlow

class MapFilterViewModel : ViewModel() {

    /**
     * Mutable because onFailure can append the current item, so every later fallback list also
     * carries it.
     */
    private val defaultItem = mutableListOf(
        MapFilterItem(
            title = "map_overview_filter_hot",
            screenType = 0, icon = "",
            screenValue = "default", isSelected = true
        ),
        MapFilterItem(
            title = "map_overview_filter_friends",
            screenType = 0, icon = "",
            screenValue = "my_friends", isSelected = false
        )
    )

    val mapFilterFlow = MutableSharedFlow<List<MapFilterItem>>()

    val currentFilterItem = MutableLiveData<MapFilterItem>()

    /**
     * Items of any other screen type are dropped from the merged list.
     */
    private val defaultScreenType by lazy {
        listOf(0, 1, 2, 3)
    }

    var needUpdateFilter = true

    private fun fetchMapFilter(countryCode: String) {
        val currentItem = currentFilterItem.value
        val params = hashMapOf<String, Any?>()
        params["country_code"] = countryCode
        params["screen_type"] = currentItem?.screenType
        params["screen_value"] = currentItem?.screenValue

        NetworkManager.getScreenKeywordsList(params,
            object : BaseObserver<MapFilterWrapper>() {
                override fun onSuccess(result: MapFilterWrapper?) {
                    super.onSuccess(result)
                    result ?: run {
                        onFailure("result is null")
                    }

                    val tempItems = result?.data ?: emptyList()
                    // copy implies a data class, so hashCode covers every field, isSelected
                    // included; the default hot item matches a hot current item field for field.
                    val mapFilterList = mutableListOf<MapFilterItem>().apply {
                        addAll(defaultItem)
                        addAll(tempItems)
                    }.filter {
                        defaultScreenType.contains(it.screenType)
                    }.map { it.copy(isSelected = it.hashCode() == (currentFilterItem.value?.hashCode() ?: 0)) }

                    mapFilterFlow.postData(viewModelScope, mapFilterList)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    // A current item of type 0 is not appended; any other type is appended so the
                    // fallback list still shows it.
                    if (currentItem != null && currentItem.screenType != 0) {
                        defaultItem.add(currentItem)
                    }

                    mapFilterFlow.postData(viewModelScope, defaultItem)
                }
            })
    }

    fun handleArgument(argument: Bundle?, countryCode: String, block: ()->Unit) {
        // After the first run, calls return at once until a caller sets needUpdateFilter back to
        // true.
        if (!needUpdateFilter) {
            return
        }

        argument?.let {
            val screenType = it.getInt("screen_type", 0)
            val screenValue = it.getString("screen_value", "")
            val dipKey = it.getString("dip_key", "")
            val icon = it.getString("icon_url", "")

            // An empty screen_value keeps the current selection; dip_key becomes the title.
            currentFilterItem.value = if (screenValue.isNotEmpty() ) {
                MapFilterItem(dipKey, screenType, icon, screenValue, true)
            } else {
                currentFilterItem.value ?: MapFilterItem(
                    title = "map_overview_filter_hot",
                    screenType = 0, icon = "",
                    screenValue = "default", isSelected = true
                )
            }
            // The block runs only when a Bundle was given, after the selection is set.
            block()
        }
        // fetchMapFilter reads currentFilterItem, so it must follow the assignment above.
        fetchMapFilter(countryCode)
        needUpdateFilter = false
    }
}
