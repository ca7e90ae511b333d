/*
 * Holds the current user's VIP record in memory. It fetches the record over HTTP on the first
 * request or when isForce is set, and serves the cached copy after that. A successful fetch keeps
 * only the first entry of vips, caches it and saves its status through UserInfoServiceManager.
 * clearVip makes the next load fetch again.
 */
package com.ralvifen.local.purse

import com.ralvifen.local.model.UserVipInfo
import unnamed.ApiCallback
import unnamed.HttpClient
import utils.UserInfoServiceManager

class VipInfoCache private constructor() {

    private var vip: UserVipInfo.VipsDTO? = null

    fun clearVip() {
        vip = null
    }

    @Synchronized
    fun loadVip(isForce: Boolean = false, onSuccess: ((UserVipInfo.VipsDTO) -> Unit)? = null, onFailure: ((Int, String?) -> Unit)? = null) {
        if (vip != null && !isForce) {
            vip?.let { onSuccess?.invoke(it) }
            return
        }

        val param = UserInfoServiceManager.getUserId()
        HttpClient.getUserVipInfo(1, param, object : ApiCallback<UserVipInfo>() {
            override fun onSuccess(userVipInfo: UserVipInfo?) {
                // A null response or an empty vips list leaves the cache unchanged and calls
                // neither callback.
                if (userVipInfo != null) {
                    // Only the first entry of vips is used.
                    val dto = userVipInfo.vips.firstOrNull()
                    if (dto != null) {
                        vip = dto
                        UserInfoServiceManager.saveVipStatus(dto.vipCurrentUserStatus)
                        onSuccess?.invoke(dto)
                    }
                }
            }

            override fun onFailure(httpCode: Int, code: String?, message: String?) {
                onFailure?.invoke(httpCode, message)
            }
        })
    }
    companion object {
        val instance by lazy { VipInfoCache() }
    }

    /**
     * Changes only the cached copy and does nothing while no record is cached.
     */
    fun updateVipStatus(type: Int, status: Int) {
        vip?.vipType = type
        vip?.vipCurrentUserStatus = status
    }

}
