package com.rallenia.obteto.common.utils

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A comment's time (CommentLikeItemAdapter): a createTime that is a date, not milliseconds, is shown as that date. */
@RunWith(RobolectricTestRunner::class)
class TimeUtilsTest {

    @Test
    fun aCommentTimeGivenAsADateIsShownAsThatDate() {
        val now = System.currentTimeMillis()
        assertEquals("2024-01-05", TimeUtils.getCommentTimeString(ApplicationProvider.getApplicationContext(), "2024-01-05", now))
    }
}
