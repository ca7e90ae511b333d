/*
 * Common shape for errors: a numeric code with a readable message.
 */
package com.elvaren.momarsd.clientlike.model

interface IMError {
    val code: Int
    val msg: String
}
