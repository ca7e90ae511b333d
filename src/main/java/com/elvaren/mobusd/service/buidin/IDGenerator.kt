/*
 * Shared counter; NativeService reads and post-increments id for each request sequence.
 */
package com.elvaren.mobusd.service.buidin

object IDGenerator {
    var id: Int = 6677
}
