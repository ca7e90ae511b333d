/*
 * Callback for events on a LocationAliasItemModel; implementers must handle onEventOccurred, while
 * handling custom-name edit clicks is optional.
 */
package com.rallenia.obteto.local.showOff.listener

import com.rallenia.obteto.local.showOff.model.LocationAliasItemModel

interface OnLocationEventListener {
    fun onEventOccurred(data: LocationAliasItemModel)
    fun onClickCustomNameEdit(data: LocationAliasItemModel) {}
}
