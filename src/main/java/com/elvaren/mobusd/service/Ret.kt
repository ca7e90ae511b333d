package com.elvaren.mobusd.service

import com.google.protobuf.ByteString

/**
 * The outcome of one bus call: error type, code, tips and message from the response header, and the result
 * payload. Written from its callers (the first commit has no copy): the services build it with
 * `Ret { setErrorCode(..) }` or set the values (`r.errorCode = code`, NAServiceService), the handlers read them.
 */
class Ret() {
    var errorType: Int = 0
    var errorCode: Int = 0
    var errorTips: String = ""
    var errorMesg: String = ""
    var result: ByteString = ByteString.EMPTY

    constructor(init: Ret.() -> Unit) : this() {
        init()
    }

    @JvmName("putErrorType") fun setErrorType(value: Int) { errorType = value }
    @JvmName("putErrorCode") fun setErrorCode(value: Int) { errorCode = value }
    @JvmName("putErrorTips") fun setErrorTips(value: String) { errorTips = value }
    @JvmName("putErrorMesg") fun setErrorMesg(value: String) { errorMesg = value }
    @JvmName("putResult") fun setResult(value: ByteString) { result = value }
}
