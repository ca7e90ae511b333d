/*
 * Captures the full List<ReportTextConfig> type so Gson can read feedback reason lists.
 */
package com.ralvifen.local

import com.google.gson.reflect.TypeToken
import service.config.ReportTextConfig

internal class FeedbackTypeToken : TypeToken<List<ReportTextConfig>>()
