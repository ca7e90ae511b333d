/*
 * Carries one routing request and collects its outcome: each ticket owns a request, a response and
 * a Tracker, plus three resolver objects that set status and pass a RouteXResult to the response.
 * Callbacks registered with the onX methods are stored on that response.
 */
package com.rallenia.obteto.xarc.xrouter

/**
 * Shared counter; each ticket reads it, then increments it.
 */
var seqIdc = 0

open class RouteTicket(
    val path: String,
    request: RouteRequest? = null
) {

    val tracker = Tracker(path)
    /**
     * The first ticket gets "page-req-0", the next "page-req-1".
     */
    val reqId: String = "page-req-${seqIdc++}"

    /**
     * Without a supplied request, one is built from the same path.
     */
    var request: RouteRequest = request ?: RouteRequest(path)
    val response: RouteResponse = RouteResponse()

    enum class Status { Valid, Stopped, Resulted }

    /**
     * Each resolver call overwrites this, so the last call made decides it.
     */
    var status = Status.Valid

    /**
     * 报文拦截操作者
     */
    val interceptor = InterceptOperator()

    inner class InterceptOperator : InterceptResolver {

        override fun pass() {
            // Nothing to do
        }

        // Sets Stopped and hands the result to response.succeed, whose callback onIntercept
        // stores.
        override fun stop(result: Any?) {
            status = Status.Stopped
            response.succeed(RouteXResult {
                stop(result)
            })
        }
    }

    /**
     * 报文结果处理者
     */
    val resultor = ResultOperator()

    inner class ResultOperator : ResultResolver {

        override fun fail(code: Int, msg: String?, tips: String?) {
            fail(code, msg, tips, null)
        }

        // Both fail forms and success deliver through response.error, the callback onResult
        // registers.
        override fun fail(code: Int, msg: String?, tips: String?, result: Any?) {
            status = Status.Resulted
            response.error(RouteXResult().failed(code, msg, tips, result))
        }

        override fun success(result: Any?) {
            status = Status.Resulted
            response.error(RouteXResult().success(result))
        }

    }

    /**
     * 到达者
     */
    val arrivalor = ArrivalOperator()

    inner class ArrivalOperator : ArrivalResolver {

        override fun arrival() {
            status = Status.Resulted
            response.finish()
        }

        // Only msg reaches the lost result; tips is not used.
        override fun lost(msg: String?, tips: String?) {
            status = Status.Resulted
            response.fail(RouteXResult().lost(msg))
        }
    }

    fun onArrival(onArrival: (() -> Unit)): RouteTicket {
        response.onDone = onArrival
        return this
    }

    fun onIntercept(onIntercepted: ((RouteXResult) -> Unit)): RouteTicket {
        response.onSuccess = onIntercepted
        return this
    }

    fun onLost(onLost: ((RouteXResult) -> Unit)): RouteTicket {
        response.onFail = onLost
        return this
    }

    fun onResult(onResult: ((RouteXResult) -> Unit)): RouteTicket {
        response.onError = onResult
        return this
    }

    /**
     * XRouter.Ticket overrides this to ship through the router's manager.
     */
    open fun ship() {

    }


    override fun toString(): String {
        return "RouteTicket:\n" +
                "path: $path\n" +
                "tracker: $tracker \n" +
                "reqId: $reqId\n" +
                "request: $request\n" +
                "response: $response\n"
    }

    fun withIdentifier(identifier: String): RouteTicket {
        request.identifier = identifier
        return this
    }

    fun withParams(request: Any?): RouteTicket {
        this.request.withParams(request)
        return this
    }

}
