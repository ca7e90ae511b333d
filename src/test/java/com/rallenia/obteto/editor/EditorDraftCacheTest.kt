package com.rallenia.obteto.editor

import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.common.CacheStatus
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.db.EditorDBHelper
import com.rallenia.obteto.main.LocalKit
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's draft cache (what LocalKit restores at start): a draft lives 15 minutes from its save. */
@RunWith(RobolectricTestRunner::class)
class EditorDraftCacheTest {

    @Test
    fun aFreshDraftIsKept_aStaleOneIsDropped() {
        LocalKit.init(ApplicationProvider.getApplicationContext())
        EditorDBHelper.save("u1", arrayListOf(EditorCacheInfo().apply { imagePath = "/tmp/a.jpg" }))
        assertEquals(CacheStatus.STATUS_CACHE_VALID, EditorDBHelper.getCacheStatus("u1"))
        assertEquals("/tmp/a.jpg", EditorDBHelper.get("u1")!![0].imagePath)

        val stale = System.currentTimeMillis() - 16 * 60 * 1000L
        MMKV.defaultMMKV().putString("u2", """[{"lastModifyTime":$stale,"imagePath":"/tmp/b.jpg"}]""")
        assertEquals(CacheStatus.STATUS_CACHE_TIMEOUT, EditorDBHelper.getCacheStatus("u2"))
        assertEquals(CacheStatus.STATUS_NO_CACHES, EditorDBHelper.getCacheStatus("u2"))
        assertNull(EditorDBHelper.get("none"))
    }
}
