package com.rallenia.obteto.common.api.http.exe

import com.rallenia.obteto.common.api.bean.ResultBean

/**
 * Written from its callers (SimpleHttpClient.netWorkRequest, LocalKit.setNetWorkEngine): the engine that sends a
 * kit request by service and action instead of through SimpleHttpClient's own OkHttp client.
 */
interface INetWorKEngine {
    fun <T> netWorkExecute(
        serviceName: String,
        action: String,
        method: String,
        url: String,
        module: String,
        params: Map<String, String>?,
        cls: Class<T>,
        success: (ResultBean<T>) -> Unit,
        error: (code: String, msg: String?) -> Unit
    )
}
