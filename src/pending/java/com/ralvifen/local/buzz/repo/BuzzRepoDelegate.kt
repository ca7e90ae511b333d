/*
 * Loads buzz records for a BuzzType and hands them to a callback. It reads the local store first
 * when the type allows it, then asks the network unless the cached records are still fresh. Each
 * query variant wraps an HttpClient callback in a suspending call, so the main flow can await the
 * network result like a plain value. The success callbacks stamp the returned wrapper with a
 * BuzzType carrying the server's last_id. Failures show a toast and become a null result instead
 * of an exception.
 */
package com.ralvifen.local.buzz.repo

import com.ralvifen.local.buzz.bean.BuzzModel
import com.ralvifen.local.buzz.bean.BuzzWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ApiCallback
import unnamed.AppScope
import unnamed.BuzzLocalStore
import unnamed.BuzzType
import unnamed.CoroutineDispatchers2
import unnamed.HttpClient
import unnamed.ToastUtils

class BuzzRepoDelegate {


    /**
     * Runs on the IO dispatcher and may call receiver twice: once with cached records, then again
     * with the network result, which can be null. Both calls run on the background dispatcher.
     */
    fun queryByIdentifier(buzzType: BuzzType, receiver: (BuzzWrapper?) -> Unit) {
        AppScope.get().launch(CoroutineDispatchers2.io()) {
            // Only an empty identifier is served from the local store
            val localDeferred = if (buzzType.identifier == "") {
                async {
                    BuzzLocalStore.load(buzzType)
                }
            } else null

            var fromLocal = null as BuzzWrapper?
            val loaded = localDeferred?.await()
            // A cached wrapper with null or empty records is never delivered, so in that case the
            // caller only sees the network result.
            if (loaded != null && !loaded.records.isNullOrEmpty()) {
                withContext(CoroutineDispatchers2.background()) {
                    receiver(loaded)
                }
                fromLocal = loaded
            }
            // Fresh local records make the network request unnecessary
            if (fromLocal != null && !fromLocal.records.isNullOrEmpty()) {
                // Age is measured from the first record's updateTime, and a missing time counts as
                // 0, so the cache looks stale. For example, now 10000, updateTime 4000 and
                // maxAgeMillis 5000 give an age of 6000, which is not below the limit, so the
                // fetch goes ahead. forceRefresh forces the fetch even for fresh records.
                val isValid =
                    (System.currentTimeMillis() - (fromLocal.records?.firstOrNull()?.updateTime
                        ?: 0L)) < buzzType.maxAgeMillis && !buzzType.forceRefresh
                if (isValid) return@launch
            }
            // The when is used as a value and has no else branch, so it must cover every BuzzType
            // subtype the compiler knows of. Adding a subtype needs a branch here.
            val network = async {
                when (buzzType) {
                    is BuzzType.ByUser -> {
                        queryByUser(buzzType)
                    }

                    is BuzzType.ByLastId -> {
                        queryByLastId(buzzType)
                    }

                    is BuzzType.ById -> {
                        queryById(buzzType)
                    }

                }
            }.await()
            withContext(CoroutineDispatchers2.background()) {
                receiver(network)
            }
        }

    }

    /**
     * Resumes its continuation once per callback, because resuming a CancellableContinuation a
     * second time throws. If the awaiting coroutine was cancelled in the meantime, the resume is
     * ignored.
     */
    private class ByIdCallback internal constructor(
        private val cont: CancellableContinuation<BuzzWrapper?>,
        private val buzzType: BuzzType.ById
    ) : ApiCallback<BuzzWrapper>() {

        override fun onSuccess(data: BuzzWrapper?) {
            if (data != null) {
                // Keeps the requested coordinates and selection but takes the server's last_id, so
                // reusing this type sends that id in a later request.
                data.buzzType = buzzType.copy(lastId = data.last_id)
                cont.resume(data)
            } else {
                cont.resume(null)
            }
        }

        /**
         * Errors surface only as a toast, and the caller sees the same null it gets for an empty
         * response.
         */
        override fun onFailure(errorMessage: String) {
            ToastUtils.show(errorMessage)
            cont.resume(null)
        }
    }

    //region API helpers
    private suspend fun queryById(buzzType: BuzzType.ById): BuzzWrapper? =
        suspendCancellableCoroutine { cont ->
            if (buzzType.lat.isNotEmpty() && buzzType.lon.isNotEmpty()) {
                HttpClient.fetchById(
                    mapOf(
                        "last_id" to buzzType.lastId,
                        "lat" to buzzType.lat,
                        "lon" to buzzType.lon,
                        "selected_user_id" to buzzType.selectedUserId,
                        "selected_buzz_id" to buzzType.selectedBuzzId,
                        "buzz_id" to buzzType.buzzId
                    ), ByIdCallback(cont, buzzType)
                )
            } else {
                // Unless both coordinates are non-empty, no request is made and the result is null
                // straight away.
                cont.resume(null)
            }
        }


    private class ByUserCallback internal constructor(
        private val cont: CancellableContinuation<BuzzWrapper?>,
        private val buzzType: BuzzType.ByUser
    ) : ApiCallback<BuzzWrapper>() {

        override fun onSuccess(data: BuzzWrapper?) {
            if (data != null) {
                data.buzzType = buzzType.copy(lastId = data.last_id)
                cont.resume(data)
            } else {
                cont.resume(null)
            }
        }

        override fun onFailure(errorMessage: String) {
            ToastUtils.show(errorMessage)
            cont.resume(null)
        }
    }

    /**
     * Unlike queryById, this sends the request with no argument check. Its parameter key is
     * lastId, while the other two requests use last_id.
     */
    private suspend fun queryByUser(buzzType: BuzzType.ByUser): BuzzWrapper? =
        suspendCancellableCoroutine { cont ->

            HttpClient.fetchByUser(
                mapOf(
                    "target_userid" to buzzType.targetUserId,
                    "lastId" to buzzType.lastId
                ), ByUserCallback(cont, buzzType)
            )

        }

    private class ByLastIdCallback internal constructor(
        private val cont: CancellableContinuation<BuzzWrapper?>,
        private val buzzType: BuzzType.ByLastId
    ) : ApiCallback<BuzzWrapper>() {

        override fun onSuccess(data: BuzzWrapper?) {
            if (data != null) {
                // ByLastId is updated through withLastId rather than copy, so how the new id is
                // applied depends on that method.
                data.buzzType = buzzType.withLastId(data.last_id)
                cont.resume(data)
            } else {
                cont.resume(null)
            }
        }

        override fun onFailure(errorMessage: String) {
            ToastUtils.show(errorMessage)
            cont.resume(null)
        }
    }

    private suspend fun queryByLastId(buzzType: BuzzType.ByLastId): BuzzWrapper? =
        suspendCancellableCoroutine { cont ->
            HttpClient.fetchByLastId(
                mapOf("last_id" to buzzType.lastId),
                ByLastIdCallback(cont, buzzType)
            )
        }

    //endregion

    private fun storeBuzzBy(buzzType: BuzzType, list: List<BuzzModel>) {
        AppScope.get().launch(CoroutineDispatchers2.io()) {
            BuzzLocalStore.clear(buzzType.modelType)
            val buzzes: MutableList<BuzzModel> = mutableListOf()
            buzzes.addAll(list)
            for (bm in buzzes) {
                bm.buzzModelType = buzzType.modelType
            }
            BuzzLocalStore.save(buzzes)
        }
    }




}
