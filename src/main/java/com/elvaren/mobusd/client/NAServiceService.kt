/*
 * Relays incoming service calls with command 0 to one optional handler held in listeners, and
 * turns the handler's callback into the reply. NAServiceReceiver decodes a ServiceCallRequest and
 * passes its name, action, params and options strings to the handler. The handler's code, message
 * and result then become a Ret. The init block registers the receiver with Mgr under id 10 when
 * NAServiceService is first accessed.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp
import com.elvaren.mobusd.service.Svc
import com.elvaren.momarsd.clientlike.utils.toJson
import unnamed.JsonResult
import unnamed.ServiceCallRequest

object NAServiceService {
    /**
     * Holds at most one handler, so assigning replaces any earlier one.
     */
    var listeners: (((serviceName:String, action:String, arguments:String, options:String, cb:(code:Int,msg:String?, result: Any?)->Unit)-> Unit)?) = null
    object NAServiceReceiver: Svc(){
        override fun onCall(req: Req, rsp: Rsp) {
            when (req.head.command) {
                0 -> {
                    val k = ServiceCallRequest.parseFrom(req.params.params)
                    listeners?.invoke(k.serviceName ,k.serviceAction, k.serviceParams, k.serviceOptions) { code, msg, result ->
                        val r = Ret()
                        r.errorCode = code
                        if (null != msg) {
                            r.errorMesg = msg
                        }

                        if (null != result) {
                            // Strings pass through unchanged, maps and lists go through toJson,
                            // and anything else uses toString before being wrapped in a
                            // JsonResult.
                            val s = when (result) {
                                is String -> result
                                is Map<*, *> -> result.toJson()
                                is List<*> -> result.toJson()
                                else -> result.toString()
                            }
                            r.result = JsonResult.newBuilder()
                                .setJson(s)
                                .build().toByteString()

                        }
                        // The reply is sent only once the handler invokes this callback.
                        rsp.resolve(r)
                    }
                }
            }
        }

    }

    init {
        Mgr.on(10, NAServiceReceiver)
    }
}
