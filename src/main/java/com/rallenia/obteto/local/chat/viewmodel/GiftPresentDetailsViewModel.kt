/*
 * Loads the details of a present or gift order and sends the user's handling choice for it,
 * reporting results to the UI through a state flow and a one-off event flow. Both public methods
 * route by PresentSendType: BUY_SEND uses the present endpoints, and every other type uses the
 * gift endpoints. Network callbacks switch into viewModelScope before touching either flow, so
 * nothing is published after the ViewModel is cleared.
 */
package com.rallenia.obteto.local.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.model.PresentDetailsBean
import com.rallenia.obteto.local.purse.model.PresentSendType

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

class GiftPresentDetailsViewModel : ViewModel() {

    /**
     * details keeps the last successful result even after a later failure, and errorMessage
     * becomes "" rather than null when the server gives no message.
     */
    data class UiState(
        val isLoading: Boolean,
        val details: PresentDetailsBean?,
        val errorMessage: String?
    )

    private val _uiState = MutableStateFlow(UiState(false, null, null))
    val uiState: StateFlow<UiState> = _uiState

    sealed class UiEvent {
        data class ShowToast(val message: String) : UiEvent()
        data class HandleSuccess(val handleOpt: Int) : UiEvent()
        data class HandleFailure(val code: Int, val message: String, val handleOpt: Int) : UiEvent()
    }

    /**
     * With replay = 1, a collector that subscribes later, such as a recreated screen, receives the
     * most recent event again, so a toast or handle result can arrive twice.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>(replay = 1)
    val uiEvent: SharedFlow<UiEvent> = _uiEvent

    fun loadDetails(orderId: String, type: PresentSendType) {
        val params = HashMap<String, Any>()
        params["order_id"] = orderId
        // The type is sent as its ordinal, so reordering the PresentSendType constants changes the
        // value the server receives.
        params["type"] = type.ordinal


        // Start loading: keep the current details, clear any previous error
        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
        if (type == PresentSendType.BUY_SEND){
            NetworkManager.getPresentDetail(params, object: BaseObserver<PresentDetailsBean>(){
                override fun onSuccess(result: PresentDetailsBean) {
                    viewModelScope.launch {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                details = result,
                                errorMessage = null
                            )
                        }
                    }
                }

                // On failure the previous details stay in place, and the same message is also
                // emitted as a toast.
                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    viewModelScope.launch {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = msg ?: ""
                            )
                        }
                        _uiEvent.emit(UiEvent.ShowToast(msg ?: ""))
                    }
                }
            })
        }else{
            NetworkManager.getGiftDetail(
                params,
                object : BaseObserver<PresentDetailsBean>() {
                    override fun onSuccess(result: PresentDetailsBean) {
                        viewModelScope.launch {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    details = result,
                                    errorMessage = null
                                )
                            }
                        }
                    }

                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        viewModelScope.launch {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    errorMessage = msg ?: ""
                                )
                            }
                            _uiEvent.emit(UiEvent.ShowToast(msg ?: ""))
                        }
                    }
                }
            )
        }

    }

    /**
     * This method never updates uiState, so no loading flag is set. The outcome arrives only as an
     * event carrying handleOpt, which lets the collector tell which action finished.
     */
    fun handlePresent(orderId: String, handleOpt: Int, type: PresentSendType) {
        val params = HashMap<String, Any>()
        params["order_id"] = orderId
        params["handle_opt"] = handleOpt


        // A single observer serves both endpoints, so results are reported the same way whichever
        // branch below runs.
        val observer = object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                viewModelScope.launch {
                    _uiEvent.emit(UiEvent.HandleSuccess(handleOpt))
                }
            }

            // This overrides the four-argument failure callback and passes the server code on, so
            // the UI can react to specific failures.
            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
                viewModelScope.launch {
                    _uiEvent.emit(UiEvent.HandleFailure(code, msg ?: "", handleOpt))
                }
            }
        }
        if (type == PresentSendType.BUY_SEND){
            NetworkManager.handlePresent(params, observer)
        }else{
            NetworkManager.handleGift(params, observer)
        }

    }
}
