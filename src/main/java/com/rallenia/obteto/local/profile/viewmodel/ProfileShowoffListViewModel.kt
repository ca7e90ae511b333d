/*
 * Loads pages of showoff items for a profile and publishes each page through three shared flows:
 * the list (null on failure), whether a successful page was empty, and whether no page follows.
 * fetchChildShowoffList walks the caller-set showOffIds ten at a time and asks for their details
 * in one batch, while fetchShowoffList pages with a server cursor. Both modes write lastId, so
 * mixing them on one instance makes each affect the other's state. Each network callback is turned
 * into a suspend result with suspendCancellableCoroutine. The flows have no replay, so values
 * emitted while nothing collects are dropped.
 */
package com.rallenia.obteto.local.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.googleMap.bean.MapShowoffBean
import com.rallenia.obteto.local.profile.bean.ProfileShowoffListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.min

class ProfileShowoffListViewModel : ViewModel() {

    /**
     * Zero-based page into showOffIds; only a successful batch request advances it, and a refresh
     * resets it.
     */
    private var showOffPageIndex = 0

    private val defaultPageSize = 10

    /**
     * Blank means no further page; fetchShowoffList also sends it as next_id.
     */
    private var lastId = ""

    /**
     * Must be set before fetchChildShowoffList; while it is null, child fetches resume with null.
     */
    var showOffIds: ArrayList<String>? = null

    var userId: String? = null

    val showoffListFlow: MutableSharedFlow<List<MapShowoffBean>?> = MutableSharedFlow()

    val emptyFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val noMoreFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Example: with 23 ids, page 1 takes ids 10 to 20 and page 2 takes 20 to 23. A page that
     * starts exactly at the list size is empty and resumes with an empty model without a request.
     */
    private suspend fun fetchShowoffChildListFromNetwork() =
        suspendCancellableCoroutine<ProfileShowoffListModel?> { continuation ->
            showOffIds?.let { allList ->

                val subIds = allList.subList(
                    showOffPageIndex * defaultPageSize,
                    (showOffPageIndex * defaultPageSize)
                            + min(10, (allList.size - showOffPageIndex * defaultPageSize))
                )

                val params: ArrayList<Map<String, String>> = arrayListOf()
                // A missing userId is sent as an empty string in every entry.
                subIds.forEach {
                    params.add(
                        mapOf(
                            "show_off_id" to it,
                            "user_id" to (userId ?: "")
                        )
                    )
                }

                if (params.isEmpty()) {
                    continuation.resume(ProfileShowoffListModel(listOf(), 0, ""))
                } else {
                    NetworkManager.getShowoffBatchDetail(
                        mapOf(
                            "show_off_list" to params,
                            "scene" to 1
                        ),
                        object : BaseObserver<ProfileShowoffListModel>() {
                            // Worked example: with 23 ids, the final page starts at 20 and has 3
                            // params, reaching 23, so nextId is blank. The same holds when the id
                            // count is a multiple of ten and the last page is full.
                            override fun onSuccess(data: ProfileShowoffListModel) {
                                // The page is the last one when it reaches the end of the id list
                                continuation.resume(
                                    data.copy(
                                        nextId = if (showOffPageIndex * defaultPageSize + params.size >= allList.size) {
                                            ""
                                        } else {
                                            params.last()["show_off_id"].toString()
                                        }
                                    )
                                )
                                // The index moves only here, so after a failed request the next
                                // call asks for the same page again.
                                showOffPageIndex++
                            }

                            override fun onFailure(errorMessage: String?) {
                                super.onFailure(errorMessage)
                                continuation.resume(null)
                            }
                        }
                    )
                }
            } ?: kotlin.run {
                continuation.resume(null)
            }
        }

    private suspend fun fetchShowoffListFromNetwork(params: Map<String, String>) =
        suspendCancellableCoroutine<ProfileShowoffListModel?> { continuation ->
            NetworkManager.manageShowoff(params, object : BaseObserver<ProfileShowoffListModel>() {
                override fun onSuccess(data: ProfileShowoffListModel) {
                    continuation.resume(data)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    continuation.resume(null)
                }
            })
        }

    /**
     * A refresh restarts at the first ten ids; lastId is left alone here and replaced once the
     * result arrives.
     */
    fun fetchChildShowoffList(refresh: Boolean = false) {
        if (refresh) {
            showOffPageIndex = 0
        }

        viewModelScope.launch(Dispatchers.IO) {
            val res = fetchShowoffChildListFromNetwork()
            showoffListFlow.emit(res?.showoffList)
            // A failed request clears lastId, so the next fetchShowoffList call starts again with
            // a blank next_id.
            lastId = res?.nextId ?: ""
            // Both flags are false after a failure, so the null list on showoffListFlow is the
            // only failure signal.
            emptyFlow.emit(res != null && res.showoffList.isEmpty())
            noMoreFlow.emit(res != null && lastId.isEmpty())
        }
    }

    fun fetchShowoffList(refresh: Boolean = false) {
        if (refresh) {
            lastId = ""
        }

        viewModelScope.launch(Dispatchers.IO) {
            val res =
                fetchShowoffListFromNetwork(mapOf("next_id" to lastId))
            showoffListFlow.emit(res?.showoffList)
            // Example: a nextId of "x" makes the next call send next_id "x", while a blank one
            // makes noMoreFlow emit true.
            lastId = res?.nextId ?: ""
            emptyFlow.emit(res != null && res.showoffList.isEmpty())
            noMoreFlow.emit(res != null && lastId.isEmpty())
        }
    }
}
