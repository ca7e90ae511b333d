package com.rallenia.obteto.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributeView
import java.nio.file.attribute.FileTime
import java.util.concurrent.TimeUnit

/**
 * Cache expiry: content files expire after 7 days, IM files after 30; allowlisted files stay.
 */
@RunWith(RobolectricTestRunner::class)
class CacheTimeGcTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val now = TimeUnit.DAYS.toMillis(1000)

    private fun file(dir: File, name: String, ageDays: Long): File {
        val f = File(dir, name).apply { parentFile?.mkdirs(); writeText(name) }
        val t = FileTime.fromMillis(now - TimeUnit.DAYS.toMillis(ageDays))
        Files.getFileAttributeView(f.toPath(), BasicFileAttributeView::class.java).setTimes(t, t, null)
        return f
    }

    @Test
    fun filesOlderThanTheirCategoryTtlAreDeleted() {
        val content = tmp.newFolder("content")
        val im = tmp.newFolder("im")
        val provider = object : CacheDirectoriesProvider {
            override fun getContentMediaDirs(context: Context) = listOf(content)
            override fun getContentTextDirs(context: Context) = emptyList<File>()
            override fun getImMediaDirs(context: Context) = listOf(im)
            override fun getImTextDirs(context: Context) = emptyList<File>()
            override fun getU3dDirs(context: Context) = emptyList<File>()
        }
        val oldContent = file(content, "a/old.jpg", 8)
        val freshContent = file(content, "fresh.jpg", 6)
        val keptContent = file(content, "keep.jpg", 40)
        val monthIm = file(im, "voice.amr", 8)
        val oldIm = file(im, "old.amr", 31)

        CacheTimeGc(provider) { it.name == "keep.jpg" }
            .run(ApplicationProvider.getApplicationContext(), now)

        assertEquals(
            listOf(false, true, true, true, false),
            listOf(oldContent, freshContent, keptContent, monthIm, oldIm).map { it.exists() }
        )
    }
}
