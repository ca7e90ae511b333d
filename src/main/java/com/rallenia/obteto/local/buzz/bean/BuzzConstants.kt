/*
 * String codes that classify buzz records, plus a lookup from c-type to BON index type. The same
 * text appears in different groups, so "101" is both a video buzz type and a content index type.
 * Compare each constant only against the field it belongs to.
 */
package com.rallenia.obteto.local.buzz.bean

class BuzzConstants private constructor() {
    companion object {
        const val BON_C_TYPE_CONTENT = "1"
        const val BON_C_TYPE_EVENT = "7"
        const val BON_C_TYPE_ITEM = "11"
        const val BON_C_TYPE_CONTENT_ANCHOR = "9"

        const val BUZZ_TYPE_IMAGE = "100"
        const val BUZZ_TYPE_VIDEO = "101"

        const val BUZZ_INDEX_TYPE_CONTENT = "101"
        const val BUZZ_INDEX_TYPE_EVENT = "102"
        const val BUZZ_INDEX_TYPE_ITEM = "103"

        const val CONTENT_TYPE_IMAGE = "0"
        const val CONTENT_TYPE_LIVE = "1"
        const val CONTENT_TYPE_VIDEO = "2"
        const val CONTENT_TYPE_STATUS = "3"
        const val CONTENT_TYPE_TEXT = "4"
        const val CONTENT_TYPE_MULTI_IMAGE = "5"
        const val CONTENT_TYPE_TEAM = "201"
        const val CONTENT_TYPE_EXCHANGE = "202"
        const val CONTENT_TYPE_VOTE = "301"

        /**
         * Only the content, event and item c-types have entries, so the anchor c-type maps to
         * nothing.
         */
        private val cTypeToBonIndexType = hashMapOf(
            BON_C_TYPE_CONTENT to BUZZ_INDEX_TYPE_CONTENT,
            BON_C_TYPE_EVENT to BUZZ_INDEX_TYPE_EVENT,
            BON_C_TYPE_ITEM to BUZZ_INDEX_TYPE_ITEM
        )

        /**
         * A null or unmapped c-type returns null; for example "7" returns "102".
         */
        fun cTypeToBonIndexType(cType: String?): String? {
            return cType?.let {
                cTypeToBonIndexType[cType]
            }
        }
    }
}
