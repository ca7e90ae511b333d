/*
 * Holds shared flows that emit topic items and location-alias models, the current and selected
 * alias, and a counter that tells a first location load from a later one.
 */
package com.rallenia.obteto.local.showOff.viewmodel

import androidx.lifecycle.ViewModel
import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel
import com.rallenia.obteto.local.showOff.model.LocationAliasModel
import com.rallenia.obteto.local.showOff.model.TopicListItem
import kotlinx.coroutines.flow.MutableSharedFlow

class ShowOffEventsViewModel : ViewModel() {

    val topicFlow = MutableSharedFlow<TopicListItem>()

    var locationAliasModel : LocationAliasModel? = null
    val locationOsmFlow = MutableSharedFlow<LocationAliasModel>()

    var selectLocationAliasItemModel : LocationAliasItemModel? = null

    /**
     * Starts at 1, so isLoadMore stays false until one increment makes it 2.
     */
    private var locationOsmCount = 1
    fun incrementLocationOsmCount() {
        ++ locationOsmCount
    }

    fun isLoadMore(): Boolean {
        return locationOsmCount > 1
    }
    
    fun resetLocationOsmCount() {
        locationOsmCount = 1
    }

    private var lastLocationAliasId: String? = null

}
