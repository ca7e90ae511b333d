/*
 * Turns two callback-style badge requests into suspending calls. Each resumes with the BlopeeBadge
 * on success and with null on failure, so callers check for null instead of catching errors, and
 * errorMsg is dropped. Cancelling the caller does not stop the request, and a result that arrives
 * afterwards is ignored.
 */
package com.rallenia.obteto.local.footprints.repo

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.profile.bean.BlopeeBadge
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object BlopeeRepo {


    suspend fun fetchBlopeeBadge(): BlopeeBadge? {
        return suspendCancellableCoroutine {
            NetworkManager.getBlopeeRedDot(object : BaseObserver<BlopeeBadge>() {
                override fun onSuccess(t: BlopeeBadge) {
                    it.resume(t)
                }

                override fun onFailure(errorMsg: String) {
                    it.resume(null)
                }
            })
        }
    }

    suspend fun fetchBlopeeProfilePageBadge(): BlopeeBadge? {
        return suspendCancellableCoroutine {
            // The profile-page badge comes from getRedeemRedDot, not getBlopeeRedDot.
            NetworkManager.getRedeemRedDot(object : BaseObserver<BlopeeBadge>() {
                override fun onSuccess(t: BlopeeBadge) {
                    it.resume(t)
                }

                override fun onFailure(errorMsg: String) {
                    it.resume(null)
                }
            })
        }
    }
}
