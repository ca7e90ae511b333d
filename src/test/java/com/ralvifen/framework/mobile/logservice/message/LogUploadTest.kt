package com.ralvifen.framework.mobile.logservice.message

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralvifen.framework.mobile.logservice.db.MsgTableManage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The periodic log upload: a batch of stored events is posted and removed once the log server takes it. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @Test
    fun refusedBatchStaysStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The log server answers HTTP 200 with a nonzero code: it did not take the batch.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.requestBody.readBytes()
            val answer = """{"code":1,"msg":"refused"}""".toByteArray()
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        try {
            val store = MsgTableManage.getInstance(context)
            val host = "http://127.0.0.1:${server.address.port}/log"
            store.insertData("""{"event":"AppStart","properties":{"log_host":"$host"}}""", "AppStart")

            // As the upload loop does: read the stored batch, post it with send type 2.
            MsgSendManager.uploadBatch(context, store.queryData(), 2, null)

            assertEquals(1L, store.count)
        } finally {
            server.stop(0)
        }
    }
}
