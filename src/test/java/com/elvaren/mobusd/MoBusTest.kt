package com.elvaren.mobusd

import com.elvaren.mobusd.client.HttpLoader
import com.elvaren.mobusd.client.MoMarsService
import com.elvaren.mobusd.client.NAServiceService
import com.elvaren.mobusd.proto.Mobusd
import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FileRequest
import unnamed.JsonResult
import unnamed.ProgressEvent
import unnamed.ServiceCallRequest
import unnamed.TransferResult

/**
 * B's IM layer (com/elvaren): calls over the mobusd bus, with the test playing the native side that the
 * device library (MoBusD, a stand-in here) would be.
 */
@RunWith(RobolectricTestRunner::class)
class MoBusTest {

    @After
    fun noNativeSide() {
        MoBusD.device = null
    }

    private fun common(category: Int, command: Int) =
        Mobusd.BusCommonHeader.newBuilder().setCategory(category).setCommand(command).build()

    /** A download goes to the native HTTP loader (category 1, command 0); its progress and its result come back. */
    @Test
    fun downloadReportsProgressThenTheTransfer() {
        var asked: Mobusd.BusRequest? = null
        MoBusD.device = { request, answer ->
            asked = request
            val file = FileRequest.parseFrom(request.reqParams.body)
            answer(MoBusD.response(request.reqHeader.common, Mobusd.BusRspStatus.BusRspStatus_Pending, Ret {
                setResult(ProgressEvent.newBuilder().setCurrent(40).setTotal(file.url.length.toLong() * 10).build().toByteString())
            }))
            answer(MoBusD.response(request.reqHeader.common, Mobusd.BusRspStatus.BusRspStatus_Resolved, Ret {
                setResult(TransferResult.newBuilder().setCost(file.path.length).build().toByteString())
            }))
        }
        val progress = mutableListOf<Pair<Double, Double>>()
        var done: Triple<Int, Int, Int>? = null

        HttpLoader.download("http://h/f.bin", "/data/f.bin", { type, code, cost -> done = Triple(type, code, cost) },
            md5 = "abc", onProgress = { current, total -> progress.add(current to total) })

        val header = asked!!.reqHeader
        assertEquals(1, header.common.category)
        assertEquals(0, header.common.command)
        assertEquals(false, header.ignoreProcedure)
        val file = FileRequest.parseFrom(asked!!.reqParams.body)
        assertEquals("http://h/f.bin" to "/data/f.bin", file.url to file.path)
        assertEquals("abc", file.md5)
        assertEquals(listOf(40.0 to 140.0), progress)
        assertEquals(Triple(0, 0, 11), done)
    }

    /** The native side calls a client service (category 10): the listener's answer goes back resolved, as JSON. */
    @Test
    fun aNativeServiceCallIsAnsweredByTheListener() {
        NAServiceService.listeners = { name, action, params, _, cb -> cb(0, null, mapOf("call" to "$name.$action($params)")) }
        var got: Mobusd.BusResponse? = null
        val call = ServiceCallRequest.newBuilder().setServiceName("profile").setServiceAction("get").setServiceParams("u1").build()

        MoBusD.fromNativeToClient(
            Mobusd.BusRequest.newBuilder()
                .setReqHeader(Mobusd.BusReqHeader.newBuilder().setCommon(common(10, 0)))
                .setReqParams(Mobusd.BusParams.newBuilder().setBody(call.toByteString()))
                .build()
        ) { got = it }

        assertEquals(Mobusd.BusRspStatus.BusRspStatus_Resolved, got!!.rspHeader.status)
        assertEquals("{\"call\":\"profile.get(u1)\"}", JsonResult.parseFrom(got!!.rspResult.result).json)
        NAServiceService.listeners = null
    }

    /** A message the IM core receives (category 4, command 6) reaches MoMarsService's listeners, flagged as it came. */
    @Test
    fun aReceivedMessageReachesTheListeners() {
        val received = mutableListOf<Pair<Boolean, Long>>()
        MoMarsService.addMessageReceivedListener { duplicated, message -> received.add(duplicated to message.dbMsgId) }
        val message = MomarsLocal.LpcMessage.newBuilder().setDbMsgId(42)
            .setRemoteMessage(MomarsRemote.MsgData.newBuilder().setHeader(MomarsRemote.MsgHeader.newBuilder().setFromUserId("u2")))
        var answered: Mobusd.BusRspStatus? = null

        MoBusD.fromNativeToClient(
            Mobusd.BusRequest.newBuilder()
                .setReqHeader(Mobusd.BusReqHeader.newBuilder().setCommon(common(4, 6)))
                .setReqParams(Mobusd.BusParams.newBuilder().setBody(
                    MomarsLocal.LpcCmdMessageReceivedReq.newBuilder().setDuplicated(true).setLpcMessage(message).build().toByteString()
                ))
                .build()
        ) { answered = it.rspHeader.status }

        assertEquals(listOf(true to 42L), received)
        assertEquals(Mobusd.BusRspStatus.BusRspStatus_Resolved, answered)
    }
}
