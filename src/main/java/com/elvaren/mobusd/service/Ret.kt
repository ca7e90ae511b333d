package com.elvaren.mobusd.service

import com.google.protobuf.ByteString

/**
 * The outcome of one bus call: error type, code, tips and message from the response header, and the result
 * payload. Written from its callers (the first commit has no copy): the services build it with
 * `Ret { setErrorCode(..) }`, the handlers read the values.
 */
class Ret() {
    var errorType: Int = 0
        private set
    var errorCode: Int = 0
        private set
    var errorTips: String = ""
        private set
    var errorMesg: String = ""
        private set
    var result: ByteString = ByteString.EMPTY
        private set

    constructor(init: Ret.() -> Unit) : this() {
        init()
    }

    fun setErrorType(value: Int) { errorType = value }
    fun setErrorCode(value: Int) { errorCode = value }
    fun setErrorTips(value: String) { errorTips = value }
    fun setErrorMesg(value: String) { errorMesg = value }
    fun setResult(value: ByteString) { result = value }
}
