package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Mgr
import com.elvaren.mobusd.service.buidin.NativeService
import unnamed.InitConfig
import unnamed.ReportRequest
import unnamed.SenderBody

/**
 * Holds no state; every call is encoded as protobuf bytes and posted to service 5 through Mgr.
 */
object DataReport {

    /**
     * Runs once, on first access of the object, so service 5 is registered before init or report
     * can post to it.
     */
    init {
        Mgr.on(5, NativeService())
    }

    /**
     * Explain: init package module
     * @param cacheDir               cache directory
     * @param maxPackItemCount       data pack max item count
     * @param maxWaitTimeIntervalMs  max wait time interval in milliseconds
     * @param maxSendConcurrency     concurrency send request
     * */
    fun init(
        cacheDir: String,
        maxPackItemCount: Int = 50,
        maxWaitTimeIntervalMs: Int = 30000,
        maxSendConcurrency: Int = 5
    ) {
        val config = InitConfig.newBuilder().apply {
            this.cacheDir = cacheDir
            this.maxPackItemCount = maxPackItemCount
            this.maxWaitTimeIntervalMs = maxWaitTimeIntervalMs
            this.maxSendConcurrency = maxSendConcurrency
        }.build().toByteString()

        // Command 0 of service 5 carries the configuration; report posts command 1.
        Mgr.ticket(5, 0).withParams(config).post()
    }

    /**
     * Explain: report data
     * @param url       report address
     * @param body      report record body content
     * @param compress  whether to compress the data
     * */
    fun report(url: String, body: SenderBody, compress: Boolean = false) {
        val request = ReportRequest.newBuilder().apply {
            this.url = url
            this.compress = compress
            this.body = body
        }.build().toByteString()

        // Nothing waits for a result, so a failed send is not seen by the caller.
        Mgr.ticket(5, 1).withParams(request).post()
    }

}
