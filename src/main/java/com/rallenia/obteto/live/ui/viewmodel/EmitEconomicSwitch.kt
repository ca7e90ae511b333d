/*
 * Publishes the entrance switch value on the view model's economicSwitchFlow.
 */
package com.rallenia.obteto.live.ui.viewmodel

suspend fun LiveViewModel.emitEconomicSwitch(entranceSwitch : Boolean) {
    economicSwitchFlow.emit(entranceSwitch)
}
