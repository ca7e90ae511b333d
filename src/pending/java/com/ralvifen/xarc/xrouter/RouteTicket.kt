/*
 * Holds one routing request and its response, and hands out handler objects that record the
 * outcome. Building a ticket takes the next number from RequestSequence for its id and wraps
 * either the given request or a new one for the path. The interceptor, result and redirect
 * handlers each set status and post a CommandResult to the shared response. Callers chain
 * onResult, onLost and the with-methods before dispatch, which subclasses define.
 */
package com.ralvifen.xarc.xrouter

import unnamed.ActionResolver
import unnamed.CommandResult
import unnamed.InterceptHandle
import unnamed.RedirectHandler
import unnamed.RequestSequence
import unnamed.RouteRequest
import unnamed.RouteResponse
import unnamed.RouteTracker

abstract class RouteTicket(val path: String, w: RouteRequest? = null) {

    /**
     * 用于外部观察：发起路由-拦截-跳转-成败的过程的表示对象
     */
    val tracker = RouteTracker(path)

    /**
     * 用于标记路由ticket
     */
    val requestId: String

    /**
     * The id uses the sequence value read before it is bumped: if current() returns 7, requestId
     * becomes "page-req-7" and the sequence moves to 8.
     */
    init {
        val seq = RequestSequence.current()

        RequestSequence.update(seq + 1)

        requestId = "page-req-$seq"
    }

    /**
     * 作为发起请求的过程中使用的对象
     */
    var request: RouteRequest = w ?: RouteRequest(path)

    /**
     * 作为响应过程中使用的执行结果
     */
    val response: RouteResponse = RouteResponse()

    /**
     * Starts Valid; stop() moves it to Stopped, and success, fail, onRedirect and complete move it
     * to Resulted. Nothing here checks it before posting.
     */
    var status: Status = Status.Valid

    enum class Status {
        Valid,
        Stopped,
        Resulted,
    }

    val interceptor = InterceptOperator()

    inner class InterceptOperator : InterceptHandle {
        override fun proceed() {
        }

        // Marks the ticket Stopped and sends the stop outcome through response.postStop, not
        // through the result path.
        fun stop(data: Any?) {

            status = Status.Stopped
            val xrslt = CommandResult {
                stop(data)
            }

            response.postStop(xrslt)

        }
    }


    val resultCallback = ResultCallback()

    inner class ResultCallback : ActionResolver {

        // The value is stored with putData and posted as a result, so success and fail reach the
        // same onResult consumer.
        override fun success(result: Any?) {

            status = Status.Resulted

            val xrslt = CommandResult()

            xrslt.putData(result)

            response.postResult(xrslt)

        }

        // Delegates with null data, so both fail overloads build the same failure result.
        override fun fail(code: Int, msg: String?, detail: String?) {
            fail(code, msg, detail, null)
        }

        override fun fail(code: Int, msg: String?, detail: String?, data: Any?) {
            status = Status.Resulted

            val xrslt = CommandResult()

            xrslt.putFailure(code, msg, detail, data)

            response.postResult(xrslt)

        }

    }

    val redirectCallback = RedirectCallback()

    inner class RedirectCallback : RedirectHandler {

        // Only target is stored; origin is ignored.
        override fun onRedirect(target: String?, origin: String?) {
            status = Status.Resulted
            val xrslt = CommandResult()
            xrslt.putRedirect(target)
            response.postRedirect(xrslt)
        }

        // Ends the ticket with no payload, through postComplete.
        fun complete() {
            status = Status.Resulted
            response.postComplete()
        }
    }

    /**
     * 处理请求结果的回调
     */
    fun onResult(onResult: (CommandResult) -> Unit): RouteTicket {
        // These setters return this, so handlers and request data can be chained before
        // dispatch().
        response.setOnResult(onResult)
        return this
    }

    /**
     * 处理请求丢失的回调
     */
    fun onLost(onLost: (CommandResult) -> Unit): RouteTicket {
        response.setOnLost(onLost)
        return this
    }

    /**
     * 添加标记
     */
    fun withIdentifier(identifier: String): RouteTicket {
        request.addIdentifier(identifier)
        return this
    }

    fun withRequestBody(data: Any?): RouteTicket {
        request.putBody(data)
        return this
    }

    abstract fun dispatch()

    override fun toString(): String {
        return "RouteTicket:\n" +
                "path: $path\n" +
                "tracker: $tracker \n" +
                "reqId: $requestId\n" +
                "request: $request\n" +
                "response: $response\n"
    }
}
