/*
 * Routes bridged calls to protobuf sub-services. For commonAction, params becomes JSON, and its
 * "data" string is Base64-decoded and parsed as a CommonMessage. That message's serviceName
 * selects a registered BasePBService, which receives the inner action, payload bytes and resolver.
 * A call for an unregistered name, or for any other action, returns without touching the resolver.
 */
package com.rallenia.obteto.common.services

import android.util.Base64
import com.obteto.naunity.proto.base.CommonMessageOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapService

class PbService private constructor() : ZapService() {

    companion object {
        const val TAG = "PbService"
        const val SERVICE_NAME = "PbService"
        /**
         * Lazily built singleton; JvmName renames the generated getter, which would otherwise
         * clash with getInstance().
         */
        @get:JvmName("instanceLazy") private val instance: PbService by lazy { PbService() }
        fun getInstance() = instance

        /**
         * Shared registry keyed by serviceName; registering a name again replaces the earlier
         * service.
         */
        val pbCommonServices: HashMap<String, BasePBService> = hashMapOf()

        /**
         * 注册 二段
         */
        fun registerService(serviceName: String, service: BasePBService) {
            pbCommonServices[serviceName] = service
        }

        val ACTION_COMMON = "commonAction"
    }

    override fun onInit() {
    }

    override fun onExit() {
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            ACTION_COMMON -> {
                params.getJSONObject()?.let {
                    val commonMsg =
                        CommonMessageOuterClass.CommonMessage.parseFrom(Base64.decode(it.optString("data"), Base64.DEFAULT))
                    MDLog.d(TAG, "onAction commonMsg:$commonMsg")
                    pbCommonServices[commonMsg.serviceName]?.onAction(commonMsg.action, commonMsg.data.toByteArray(), resolver)
                }

            }
        }
    }

}
