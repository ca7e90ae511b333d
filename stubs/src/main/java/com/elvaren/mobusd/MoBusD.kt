/*
 * Stand-in for com.elvaren.mobusd.MoBusD, the Java face of libmobusd: the bus's native side (the Mars IM core,
 * log redirect, HTTP loader, data report and net checker services), a device-only library the tree lacks. It
 * carries no native services: a request from the client goes to `device` when a test sets one (a test's own native
 * side, answering from the request), else it is rejected (error type and code 1, as the bus's NotFoundService
 * answers) with nothing sent anywhere. fromNativeToClient is the way in from the native side: it hands a request to
 * the client's services (com.elvaren.mobusd.service.Mgr) and its answer back. Nothing hidden is decoded.
 */
package com.elvaren.mobusd

import com.elvaren.mobusd.proto.Mobusd
import com.elvaren.mobusd.service.Head
import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.Params
import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp

object MoBusD {
    /** The native side when a test plays it: gets each request and answers it (pending any times, then once). */
    @JvmStatic
    var device: ((request: Mobusd.BusRequest, answer: (Mobusd.BusResponse) -> Unit) -> Unit)? = null

    fun fromClientToNative(
        request: Mobusd.BusRequest,
        onResult: ((Mobusd.BusResponse) -> Unit)?,
        onProcedure: ((Mobusd.BusResponse) -> Unit)?
    ) {
        val answer: (Mobusd.BusResponse) -> Unit = { response ->
            if (response.rspHeader.status == Mobusd.BusRspStatus.BusRspStatus_Pending) onProcedure?.invoke(response)
            else onResult?.invoke(response)
        }
        val native = device
        if (native != null) {
            native(request, answer)
        } else {
            answer(response(request.reqHeader.common, Mobusd.BusRspStatus.BusRspStatus_Rejected, Ret {
                setErrorType(1)
                setErrorCode(1)
                setErrorMesg("no native mobusd on this host")
            }))
        }
    }

    /** A request the native side makes of the client: handed to the service of its category; answered through answer. */
    fun fromNativeToClient(request: Mobusd.BusRequest, answer: ((Mobusd.BusResponse) -> Unit)?) {
        val common = request.reqHeader.common
        val reply = { status: Mobusd.BusRspStatus -> { ret: Ret -> answer?.invoke(response(common, status, ret)); Unit } }
        Mgr.call(
            Req(Head(common.category, common.command), Params(request.reqParams.body)),
            Rsp(
                reply(Mobusd.BusRspStatus.BusRspStatus_Resolved),
                reply(Mobusd.BusRspStatus.BusRspStatus_Rejected),
                reply(Mobusd.BusRspStatus.BusRspStatus_Pending)
            )
        )
    }

    @JvmStatic
    fun response(common: Mobusd.BusCommonHeader, status: Mobusd.BusRspStatus, ret: Ret): Mobusd.BusResponse =
        Mobusd.BusResponse.newBuilder()
            .setRspHeader(
                Mobusd.BusRspHeader.newBuilder().setCommon(common).setStatus(status)
                    .setErrorType(ret.errorType).setErrorCode(ret.errorCode)
                    .setErrorTips(ret.errorTips).setErrorMsg(ret.errorMesg)
            )
            .setRspResult(Mobusd.BusResult.newBuilder().setResult(ret.result))
            .build()
}
