/*
 * Holds the category and command that NativeService copies into each request header.
 */
package com.elvaren.mobusd.service

data class Head(
    var category: Int,
    var command: Int
)
