/*
 * Print submission data: a document id, image URLs held in one string, and a date time.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubmitPrintDataBean(var doc_id: String?, var image_urls: String?, var date_time: String?) : Serializable
