/*
 * Fetches the room resource config for one game id and publishes the outcome on a shared flow.
 * initConfig builds the request and runs it on the IO dispatcher in viewModelScope, so the call is
 * cancelled when the ViewModel is cleared. It then emits the Pair of Int code and nullable
 * response.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BonShowViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A replay of one lets a collector that subscribes after the emit still receive the latest
     * result.
     */
    val bonShowConfigResponseFlow = MutableSharedFlow<Pair<Int, APIGameRoomResourcesConfig.Response?>>(replay = 1)

    fun initConfig(gameId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = APIGameRoomResourcesConfig.Request.newBuilder()
                .setGameId(gameId)
                .build()
            val result = LiveNetRequestManager.requestBonShowConfig(request)
            bonShowConfigResponseFlow.emit(result)
            MDLog.d(TAG, "initConfig failed, code: ${result.first}")
        }
    }

    companion object {
        private const val TAG = "BonShowViewModel"
    }
}
