/*
 * Provides helpers that send requests to other services through ZapTicket. Both openPage forms
 * wrap a route path and its parameters into a PageRouterService "openPage" request.
 * openConversation merges user fields with optional extra keys and sends them to ChatService.
 * popPage forwards its parameters to the router's "pop" action.
 */
package service.routePath

import com.rallenia.obteto.xarc.xrouter.RouteXResult
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject

/**
 * 发送route request, 打开结果路由，调用之前要确定路径是否正确
 */
fun openPage(routePath: String, serviceParams: JSONObject, onResult: ((RouteXResult) -> Unit)? = null) {
    // The request shape is {"routePath": path, "params": serviceParams}.
    val param = JSONObject().apply {
        put("routePath", routePath)
        put("params", serviceParams)
    }
    ZapTicket("PageRouterService")
        .withAction("openPage")
        .withServiceParams(param)
        .onResult {
            // The result is dropped when no callback is given.
            onResult?.invoke(it)
        }
        .ship()
}

fun openPage(routePath: String, serviceParams: JSONObject.() -> Unit) {
    val param = JSONObject()
    val realParam = JSONObject().apply {
        put("routePath", routePath)
        put("params", param)
    }
    serviceParams(param)
    // The same builder runs on both objects, so every key it puts appears both in the nested
    // params and at the top level of the request.
    serviceParams(realParam)
    ZapTicket("PageRouterService")
        .withAction("openPage")
        .withServiceParams(realParam)
        .ship()
}

fun openConversation(userId: String, nickName: String, profile: String, extra: JSONObject? = null) {
    val jsonObject = JSONObject()
    jsonObject.put("userId", userId)
    jsonObject.put("nickname", nickName)
    jsonObject.put("profile", profile)
    if (extra != null) {
        //拷贝键值到提供的json里面
        val keys = extra.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // An extra key named "userId", "nickname" or "profile" replaces the value set above.
            jsonObject.put(key, extra.get(key))
        }
    }
    zap.ZapTicket("ChatService")
        .withAction("open_conversation")
        .withServiceParams(jsonObject)
        .ship()
}

/**
 * 关闭当前页面
 */
fun popPage(serviceParams: JSONObject, onResult: ((RouteXResult) -> Unit)? = null) {
    ZapTicket("PageRouterService")
        .withAction("pop")
        .withServiceParams(serviceParams)
        .onResult {
            // As with openPage, the router's result reaches the caller only when a callback is
            // given.
            onResult?.invoke(it)
        }
        .ship()
}
