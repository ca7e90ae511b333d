/*
 * Base class for router-driven services. onRoute makes sure the service is initialised, unpacks
 * the request payload into action, params and options, and hands them to onAction. initIfNeed runs
 * onInit only while the status is Initialize and then marks the service Running.
 */
package com.rallenia.obteto.yac.core.zap

import com.google.protobuf.InvalidProtocolBufferException
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

/**
 * 服务基类
 */
abstract class ZapService : RouteHandler() {
    // 服务状态
    var status = Status.Initialize
    // 自定服务分支类型，默认在分发时初始化
    var type=Type.InitWhenDispatch

    init { if (type == Type.InitImmediately) { initIfNeed() } }


    /**
     * 初始化
     */
    abstract fun onInit()

    /**
     * Synchronized so that two threads calling at once cannot both see Initialize and both run
     * onInit.
     */
    @Synchronized
    fun initIfNeed() {
        if(status==Status.Initialize){  /**必要的初始化操作*/onInit();status= Status.Running }
    }
    /**
     * 处理分发事件
     * @param [path]Path标识
     * @param [action]action表明要执行的动作
     * @param [params]为service提供额外的参数
     * @param [options]选项
     */
    @Throws(
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
        JSONException::class
    )
    abstract fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver)

    abstract fun onExit()

    /**
     * 能够处理分发事件
     */
    override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
        initIfNeed()
        // The payload must be a JSONObject, or this cast throws, and its keys match the ones
        // ZapTicket.ship packs. A missing action key makes get throw JSONException.
        val data=(request.payload as JSONObject)
        val action=data.get("action")
        // Missing or non-object params or options become empty objects, so onAction never receives
        // null for them.
        val params=data.optJSONObject("params") ?: JSONObject()
        val opts=data.optJSONObject("options") ?: JSONObject()
        onAction(path, action as String, params, opts, result)
    }
}
