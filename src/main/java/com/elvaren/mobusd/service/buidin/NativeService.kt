/*
 * Forwards a service call to the native side as a protobuf BusRequest and maps replies back onto
 * the Rsp. onCall fills the request's common header from req.head, a timestamp and the shared
 * sequence counter, then copies the rsp ignore flags and the params body. It hands the request to
 * MoBusD.fromClientToNative with up to two callbacks that convert each BusResponse into a Ret.
 */
package com.elvaren.mobusd.service.buidin

import com.elvaren.mobusd.MoBusD
import com.elvaren.mobusd.proto.Mobusd
import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp
import com.elvaren.mobusd.service.Svc

class NativeService : Svc() {
    override fun onCall(req: Req, rsp: Rsp) {
        // Nested messages are immutable, so each is rebuilt via toBuilder and assigned back.
        val request: Mobusd.BusRequest = Mobusd.BusRequest.newBuilder().apply {
            this.reqHeader = this.reqHeader.toBuilder().apply {
                this.common = this.common.toBuilder().apply {
                    this.category = req.head.category
                    this.command = req.head.command
                    this.sendTime = System.currentTimeMillis()
                    // Post-increment: the first call sends 6677 and leaves the counter at 6678.
                    this.sequence = IDGenerator.id++
                }.build()
                this.ignoreProcedure=rsp.ignoreProcedure()
                this.ignoreResult=rsp.ignoreResult()
            }.build()
            this.reqParams = this.reqParams.toBuilder().apply {
                this.body = req.params.params
            }.build()
        }.build()
        MoBusD
            .fromClientToNative(
                request,
                if (rsp.ignoreResult()) null else ({
                    rep: Mobusd.BusResponse ->
                    val ret = Ret {
                        setErrorType(rep.rspHeader.errorType)
                        setErrorCode(rep.rspHeader.errorCode)
                        setErrorTips(rep.rspHeader.errorTips)
                        setErrorMesg(rep.rspHeader.errorMsg)
                        setResult(rep.rspResult.result)
                    }
                    // Only Resolved and Rejected statuses settle the call here; any other status,
                    // Pending included, is dropped by this callback.
                    when (rep.rspHeader.status) {
                        Mobusd.BusRspStatus.BusRspStatus_Resolved -> rsp.resolve(ret)
                        Mobusd.BusRspStatus.BusRspStatus_Rejected -> rsp.reject(ret)
                        else -> {}
                    }
                }),
                if (rsp.ignoreProcedure() || rsp.ignoreResult()) null else ({
                    rep: Mobusd.BusResponse ->
                    val ret = Ret {
                        setErrorType(rep.rspHeader.errorType)
                        setErrorCode(rep.rspHeader.errorCode)
                        setErrorTips(rep.rspHeader.errorTips)
                        setErrorMesg(rep.rspHeader.errorMsg)
                        setResult(rep.rspResult.result)
                    }
                    // This second callback is passed as null when either ignore flag is set, and
                    // it reacts only to Pending.
                    when (rep.rspHeader.status) {
                        Mobusd.BusRspStatus.BusRspStatus_Pending -> rsp.pending(ret)
                        else -> {}
                    }
                })
            )
    }
}
