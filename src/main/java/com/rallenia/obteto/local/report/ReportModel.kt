/*
 * Extension functions that each return a copy of a ReportTemplate with some fields replaced. The
 * receiver itself is left untouched, so callers have to keep the returned value.
 */
package com.rallenia.obteto.local.report

import com.rallenia.obteto.extend.findField

/**
 * Builds one ImContent per map through its no-argument constructor. For each key, findField looks
 * up a field of that name, and if one exists it is set to value.toString(). Keys with no matching
 * field are skipped silently.
 */
internal fun ReportTemplate.transformChatContentList(reportContent: List<Map<String, Any>>): ReportTemplate {
    val imContentList = buildList<ImContent>(reportContent.size) {
        reportContent.forEach { contentMap ->
            // Instantiate through reflection and fill matching fields by name
            val constructor = ImContent::class.java.getDeclaredConstructor()
            // Makes the constructor reachable even if it isn't public.
            constructor.isAccessible = true
            val imContent: ImContent = constructor.newInstance()
            contentMap.forEach { (key, value) ->
                val field = findField(ImContent::class.java, key)
                if (field != null) {
                    field.isAccessible = true
                    field.set(imContent, value.toString())
                }
            }
            add(imContent)
        }
    }

    return copy(imContentList = imContentList)
}

/**
 * Each entry becomes one SubmitContent, in the map's iteration order. For example, {"a": 1}
 * becomes attribute "a" with content "1".
 */
internal fun ReportTemplate.transformReportContent(reportContent: Map<String, Any>): ReportTemplate {
    val submitContentList = buildList<SubmitContent>(reportContent.size) {
        reportContent.entries.forEach { submitMap ->
            add(
                SubmitContent(
                    attribute = submitMap.key,
                    content = submitMap.value.toString(),
                )
            )
        }
    }

    return copy(submitContentList = submitContentList)
}

/**
 * Keeps only the image map's values and drops its keys. A null map leaves reportScreenshotList
 * null, and reportDescription defaults to "".
 */
internal fun ReportTemplate.transformReportDescription(imageResult: Map<String, String>?, reasonDescription: String = ""): ReportTemplate {
    val reportImages = imageResult?.entries?.map {
        it.value ?: ""
    }

    return copy(
        reportScreenshotList = reportImages as ArrayList<String>?,
        reportDescription = reasonDescription,
    )
}

/**
 * Sets these six fields to null and keeps every other field as it was.
 */
internal fun ReportTemplate.transform(): ReportTemplate {
    return copy(
        reportType = null,
        reportReason = null,
        reportedUserName = null,
        reportedUserIcon = null,
        reportContent = null,
        reportTitle = null,
    )
}
