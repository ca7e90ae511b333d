package com.ralvifen.local.unity.dialog.event

/**
 * Written from its callers (OpenEventDetailPageHandler, EventDetailDialog): where the event detail sheet was opened
 * from, carried as the route's "from" string. The string values are stated nowhere in the tree and are inferred.
 */
enum class EventDetailFrom(val value: String) {
    AR("ar"), BUZZ("buzz"), STAGE("stage")
}
