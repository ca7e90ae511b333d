package com.rallenia.obteto.network.intercepter

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test

/** A stored request snapshot is rebuilt for its retry. */
class PersistentRequestDataTest {

    @Test
    fun emptyPostIsRebuiltForItsRetry() {
        val request = Request.Builder().url("http://127.0.0.1/api/like").post(ByteArray(0).toRequestBody()).build()

        val retry = PersistentRequestData.fromRequest(request).toRequest()

        assertEquals("POST", retry.method)
        assertEquals(0L, retry.body!!.contentLength())
    }
}
