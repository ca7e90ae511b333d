/*
 * Resolves every call, rather than rejecting it, with errorType and errorCode both set to 1,
 * regardless of req.
 */
package com.elvaren.mobusd.service.buidin

import com.elvaren.mobusd.service.Req
import com.elvaren.mobusd.service.Ret
import com.elvaren.mobusd.service.Rsp
import com.elvaren.mobusd.service.Svc

class NotFoundService : Svc() {
    override fun onCall(req: Req, rsp: Rsp) {
        rsp.resolve(Ret {
            setErrorType(1)
            setErrorCode(1)
        })
    }
}
