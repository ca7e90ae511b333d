package com.rallenia.obteto.yac.core.zap

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.xarc.xbase.protocol.XError
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorageinterface.IXStorageService
import com.rallenia.obteto.xarc.xstorageservice.XStorageService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZapBusTest {

    @Before
    fun initZap() {
        // As AppInitializer does at start-up, then the registration XStorageApp makes.
        zap.init(ApplicationProvider.getApplicationContext()) {}
        zap.addService(IXStorageService.name, XStorageService())
    }

    private fun ship(action: String, params: JSONObject): RouteXResult? {
        var result: RouteXResult? = null
        zap.ticket(IXStorageService.name).withAction(action).withServiceParams(params)
            .onResult { result = it }
            .ship()
        return result
    }

    @Test
    fun ticketReachesItsServiceAndCarriesTheResultBack() {
        val memory = YacStorageType.MEMORY.value
        val set = ship("setValue", JSONObject().put("domain", "bus_test").put("storageType", memory)
            .put("dataType", "String").put("key", "greeting").put("value", "hello"))
        assertEquals(XError.SUCCESS, set!!.code)

        val get = ship("getValue", JSONObject().put("domain", "bus_test").put("storageType", memory)
            .put("dataType", "String").put("key", "greeting"))
        assertEquals(XError.SUCCESS, get!!.code)
        assertEquals("hello", (get.result as JSONObject).getString("value"))
    }

    @Test
    fun ticketToAMissingServiceIsLost() {
        var lost: RouteXResult? = null
        var result: RouteXResult? = null
        zap.ticket("NoSuchService").withAction("anything")
            .onLost { lost = it }
            .onResult { result = it }
            .ship()
        assertEquals(XError.LOST, lost!!.code)
        assertEquals("NoSuchService 不存在", lost!!.mesg)
        assertNull(result)
        assertNull(zap.of<ZapService>("NoSuchService"))
    }
}
