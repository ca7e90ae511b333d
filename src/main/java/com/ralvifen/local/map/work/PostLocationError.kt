/*
 * A singleton function object that accepts a Throwable and discards it.
 */
package com.ralvifen.local.map.work

object PostLocationError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
