/*
 * Keeps the first VIP record fetched for the current user in memory so later callers can reuse it.
 * getVipInfo answers from the cache unless it is empty or a refresh is asked for; otherwise it
 * fetches, stores the result and pushes the status to UserInfoServiceManager. clearCache and
 * updatePresentUserStatus change the cached record between fetches.
 */
package com.rallenia.obteto.local.purse

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.UserVipInfo

import utils.UserInfoServiceManager

class VipInfoCache private constructor() {

    companion object {
        /**
         * One shared cache per process, created on first access; the default lazy mode is
         * synchronized.
         */
        val instance: VipInfoCache by lazy {
            VipInfoCache()
        }
    }

    /**
     * Null until a fetch succeeds with at least one entry, and again after clearCache.
     */
    private var vipInfo: UserVipInfo.VipsDTO? = null

    /**
     * After this the next getVipInfo call goes to the network even without isRefresh.
     */
    fun clearCache() {
        vipInfo = null
    }

    /**
     * 获取vip 信息
     *
     */
    @Synchronized
    fun getVipInfo(
        isRefresh: Boolean = false,
        successResult: ((vipInfo: UserVipInfo.VipsDTO) -> Unit)? = null,
        failResult: ((code: Int, msg: String?) -> Unit)? = null
    ) {

        // Cache hit: success runs at once on the caller's thread and no request is made.
        if (vipInfo != null && isRefresh.not()) {
            vipInfo?.let { it -> successResult?.invoke(it) }
        } else {
            // The lock only covers starting the request; the callbacks run later, outside it.
            NetworkManager.getVipUserInfo(
                1,
                UserInfoServiceManager.getUserId(),
                object : BaseObserver<UserVipInfo?>() {
                    override fun onSuccess(result: UserVipInfo?) {
                        // Only the first entry is kept. A null result or an empty list calls
                        // neither callback and leaves the cache as it was.
                        result?.vips?.firstOrNull()?.apply {
                            vipInfo = this
                            // The global user status is updated before the caller is notified, so
                            // the caller sees both in step.
                            UserInfoServiceManager.updateVipCurrentUserStatus(
                                vipCurrentUserStatus = vipCurrentUserStatus
                            )
                            successResult?.invoke(this)
                        }
                    }

                    // A failure leaves any earlier cached value in place; reason is dropped and
                    // only code and msg are passed on.
                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        failResult?.invoke(code, msg)
                    }
                })
        }
    }


    /**
     * 更新缓存中的会员类型和订阅状态
     */
    fun updatePresentUserStatus(vipType: Int, vipStatus: Int) {
        // Edits the cached object in place and does nothing when no record is cached.
        vipInfo?.vipType = vipType
        vipInfo?.vipCurrentUserStatus = vipStatus
    }
}
