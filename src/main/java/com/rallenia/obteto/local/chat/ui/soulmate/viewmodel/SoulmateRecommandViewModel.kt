/*
 * Loads soulmate recommendations one page at a time on the IO dispatcher and reports each outcome
 * through its own shared flow, which the UI collects. A cursor kept between calls tells the
 * repository which page to return next, so each call continues from the one before.
 */
package com.rallenia.obteto.local.chat.ui.soulmate.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.local.chat.ChatApiRepo
import com.rallenia.obteto.local.chat.ui.bean.MatchBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SoulmateRecommandViewModel : ViewModel() {
    val soulmateRecommandList = MutableSharedFlow<List<MatchBean>>()
    val soulmateRecommandError = MutableSharedFlow<Boolean>()
    val soulmateRecommandNoMore = MutableSharedFlow<Boolean>()
    val soulmateRecommandEmpty = MutableSharedFlow<Boolean>()
    /**
     * Page cursor sent with each request. It starts empty and is replaced by the value each
     * successful response returns.
     */
    private var lastId = ""

    fun fetchSoulmateRecommandList() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = ChatApiRepo.fetchSoulmateRecommandList(lastId)
            // A null response counts as a failure: the cursor stays as it was, so the next call
            // asks for the same page again.
            if (null == data) {
                soulmateRecommandError.emit(true)
                return@launch
            }
            // The cursor is stored before the empty check, so an empty page still moves it
            // forward.
            lastId = data.lastId
            if (data.matchList.isEmpty()) {
                soulmateRecommandEmpty.emit(true)
                return@launch
            }
            soulmateRecommandList.emit(data.matchList)
            // After a non-empty page, an empty cursor means no further pages.
            soulmateRecommandNoMore.emit(lastId.isEmpty())
        }
    }
}
