/*
 * Mutable tag record with a required id and a name that defaults to null.
 */
package com.elvaren.momarsd.clientlike.model

data class TagInfo(
    var tagId: String,
    var tagName: String? = null
)
