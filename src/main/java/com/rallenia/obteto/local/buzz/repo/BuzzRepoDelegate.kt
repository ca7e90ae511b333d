/*
 * Loads and saves buzz lists for three kinds of feed, reading the local BuzzRepo store and the
 * NetworkManager endpoints. Each network query turns a BaseObserver callback into a suspend call.
 * That call resumes with the server's BuzzWrapper or with null, and it shows a toast when the
 * request fails. queryByIdentifier reads the cache only for a first page. It can hand the receiver
 * cached records on the main thread and then the network result, so the receiver may run twice.
 * storeBuzzBy replaces everything stored under a buzz type with a new list.
 */
package com.rallenia.obteto.local.buzz.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzType
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class BuzzRepoDelegate : IBuzzRepo {


    private suspend fun queryProfileBuzzThrowNetwork(buzzType: BuzzType.ProfileBuzz): BuzzWrapper? {
        return suspendCancellableCoroutine { continuation ->
            val param = mapOf(
                "target_userid" to buzzType.target_userid,
                "lastId" to buzzType.last_id,
            )
            NetworkManager.getHomepageQueryList(param, object : BaseObserver<BuzzWrapper?>() {
                override fun onSuccess(result: BuzzWrapper?) {
                    if (result != null) {
                        // The wrapper gets a copy of the request type carrying the server's
                        // last_id, so passing result.buzzType back in asks for the next page.
                        result.buzzType = buzzType.copy(last_id = result.last_id)
                        continuation.resume(result)
                    } else continuation.resume(null)
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.show(errorMessage)
                    continuation.resume(null)
                }
            })
        }
    }


    /**
     * 用于查询 Nearby Buzz
     */
    private suspend fun queryNearbyBuzzByNetwork(buzzType: BuzzType.NearbyBuzz): BuzzWrapper? {
        return suspendCancellableCoroutine { continuation ->
            if (buzzType.lat.isEmpty() || buzzType.lon.isEmpty())
                continuation.resume(null)
            else {
                val param = mapOf(
                    "last_id" to buzzType.last_id,
                    "lat" to buzzType.lat, "lon" to buzzType.lon,
                    "selected_user_id" to buzzType.selected_user_id,
                    "selected_buzz_id" to buzzType.selected_buzz_id,
                    "buzz_id" to buzzType.buzz_id,
                )
                NetworkManager.getVicinityList(param, object : BaseObserver<BuzzWrapper?>() {
                    override fun onSuccess(result: BuzzWrapper?) {
                        if (result != null) {
                            result.buzzType = buzzType.copy(last_id = result.last_id)
                            continuation.resume(result)
                        } else continuation.resume(null)
                    }

                    override fun onFailure(errorMessage: String) {
                        ToastUtils.show(errorMessage)
                        continuation.resume(null)
                    }
                })
            }
        }
    }


    /**
     * 用于查询推荐 Buzz
     */
    private suspend fun queryRecommendedBuzzByNetwork(buzzType: BuzzType.RecommendedBuzz): BuzzWrapper? {
        return suspendCancellableCoroutine { continuation ->
            val param = mapOf("last_id" to buzzType.last_id)
            NetworkManager.getRecommenderList(param, object : BaseObserver<BuzzWrapper?>() {
                override fun onSuccess(result: BuzzWrapper?) {
                    if (result != null) {
                        // The copy here passes result.last_id by position, so it fills the first
                        // constructor parameter of RecommendedBuzz.
                        result.buzzType = buzzType.copy(result.last_id)
                        continuation.resume(result)
                    } else continuation.resume(null)
                }

                override fun onFailure(errorMessage: String) {
                    ToastUtils.show(errorMessage)
                    continuation.resume(null)
                }
            })
        }
    }


    /**
     * Each call starts its own MainScope coroutine on the IO dispatcher. The receiver always runs
     * on the main thread.
     */
    override fun queryByIdentifier(buzzType: BuzzType, receiver: (BuzzWrapper?) -> Unit) {
        MainScope().launch(Dispatchers.IO) {
            var wrapper: BuzzWrapper?

            val monsterBuzz = if (buzzType.last_id == "") async { BuzzRepo.queryByIdentifier(buzzType) } else null
            // monsterBuzz is null unless last_id is empty, so only first-page queries read
            // BuzzRepo and later pages go straight to the network.
            monsterBuzz?.await().also {
                wrapper = it
                if (it?.records.isNullOrEmpty().not()) {
                    // Deliver the cached records first; skip the network while they are still fresh
                    withContext(Dispatchers.Main) { wrapper?.also { receiver(it) } }
                    // Age is measured from the first record's updateTime, and a missing time
                    // counts as 0, which makes the records look very old. For example, with
                    // expiration 60000 and a record updated 30000 ms ago, a request with refresh
                    // false returns here and never calls the network.
                    if (System.currentTimeMillis() - (it?.records?.getOrNull(0)?.updateTime ?: 0L)
                        < buzzType.expiration && buzzType.refresh.not()
                    )
                        return@launch
                }
            }

            // The when covers the three BuzzType subtypes used here, and each branch resumes with
            // null on failure instead of throwing.
            val criminal = async {
                when (buzzType) {
                    is BuzzType.ProfileBuzz -> queryProfileBuzzThrowNetwork(buzzType)
                    is BuzzType.RecommendedBuzz -> queryRecommendedBuzzByNetwork(buzzType)
                    is BuzzType.NearbyBuzz -> queryNearbyBuzzByNetwork(buzzType)
                }
            }

            val network = criminal.await()
            // This may be a second delivery after the cached one, and it is null when the request
            // failed or had no coordinates.
            withContext(Dispatchers.Main) { receiver(network) }
        }
    }

    override fun storeBuzzBy(buzzType: BuzzType, list: List<BuzzModel>) {
        MainScope().launch(Dispatchers.IO) {
            // All stored entries of this type are cleared before the insert, so the stored list
            // ends up holding only the new one.
            BuzzRepo.clearBuzz(buzzType.buzzType)
            // toMutableList copies the list but not its elements, so the caller's BuzzModel
            // objects get their buzzModelType changed.
            list.toMutableList().also {
                for (e in it) { e.buzzModelType = buzzType.buzzType }
                BuzzRepo.insertBuzz(it)
            }
        }
    }


}
