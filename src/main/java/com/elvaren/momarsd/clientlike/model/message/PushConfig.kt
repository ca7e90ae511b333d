/*
 * Push settings for a message; every field is nullable except the strategy, which defaults to
 * DEFAULT.
 */
package com.elvaren.momarsd.clientlike.model.message

data class PushConfig(
    var pushContent: String? = null,
    var pushData: String? = null,
    var pushTitle: String? = null,
    var collapseId: String? = null,
    var pushAction: PushAction? = null,
    var pushStrategy: PushStrategy = PushStrategy.DEFAULT
)
