package com.md.gson.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's lenient Gson: a number that does not fit its field reads as 0 and the rest of the object still reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GsonUtilsTest {
    class Counts {
        var total: Long = 0
        var count: Int = 0
        var name: String? = null
    }

    @Test
    fun fractionalLongReadsAsZeroAndTheFieldsAfterItStillRead() {
        val counts = GsonUtils.fromJson("{\"total\": 2.5, \"name\": \"kept\"}", Counts::class.java)

        assertNotNull(counts)
        assertEquals(0L, counts!!.total)
        assertEquals("kept", counts.name)
    }

    @Test
    fun fractionalIntReadsAsZeroAndTheFieldsAfterItStillRead() {
        val counts = GsonUtils.fromJson("{\"count\": 1.5, \"name\": \"kept\"}", Counts::class.java)

        assertNotNull(counts)
        assertEquals(0, counts!!.count)
        assertEquals("kept", counts.name)
    }
}
