package com.rallenia.obteto.local

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.YacBaseApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainAppTest {
    @Test
    fun manifestApplicationStartsAsMainProcess() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is MainApp)
        assertSame(app, MainApp.getInstance())
        assertSame(app, MainApp.instance)
        assertSame(app, YacBaseApplication.context)
        assertTrue((app as MainApp).isMainProcess())
        assertNotNull(app.getGlobalViewModel())
    }
}
