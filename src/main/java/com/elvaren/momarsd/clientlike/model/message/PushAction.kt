/*
 * Mutable holder of a push action's path and parameters, both nullable.
 */
package com.elvaren.momarsd.clientlike.model.message

data class PushAction(
    var path: String? = null,
    var parameters: String? = null
)
