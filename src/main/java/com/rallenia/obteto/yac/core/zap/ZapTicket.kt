package com.rallenia.obteto.yac.core.zap

import com.rallenia.obteto.xarc.xrouter.RouteTicket
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.json.JSONObject

/**
 * @Description : 子分支派发票据(辅助工具类)
 */
class ZapTicket(path: String) : RouteTicket(path) {
    /**
     * 用来决定做什么
     */
    private var action: String = ""
    /**
     * 请求的参数
     */
    private var pars: JSONObject= JSONObject()
    /**
     * 选填参数
     */
    private var opts: JSONObject= JSONObject()

    override fun ship() {
        // The payload is assembled at ship time, so any with* call made before ship is included;
        // without withAction, action is an empty string.
        withParams(JSONObject(mapOf("action" to action, "params" to pars, "options" to opts)))
        YDXRouter.ship(this)
    }

    /** 设置执行行为 */
    fun withAction(action: String): ZapTicket {
        this.action = action
        return this
    }
    /** 设置服务参数 */
    fun withServiceParams(params: JSONObject): ZapTicket {
        // Replaces rather than merges, so only the last params object passed is sent.
        this.pars = params
        return this
    }
    /** 设置服务选项 */
    fun withServiceOptions(options: JSONObject): ZapTicket {
        this.opts = options
        return this
    }

    /**
     * Written from its caller (PublishPictureFragment): the service params of a call into the app's core
     * engine: the component, the engine object, its method and the value handed as a string.
     */
    fun buildAppCoreEngineStrOrigin(componentId: String, target: String, method: String, value: String): ZapTicket =
        withServiceParams(JSONObject().apply {
            put("componentId", componentId)
            put("target", target)
            put("method", method)
            put("value", value)
        })

}
