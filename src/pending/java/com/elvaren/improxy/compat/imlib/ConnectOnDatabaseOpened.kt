/*
 * Turns a database-open flag into a DatabaseOpenStatus for an optional ConnectCallback. A value of
 * true gives DATABASE_OPEN_SUCCESS, and false gives DATABASE_OPEN_ERROR.
 */
package com.elvaren.improxy.compat.imlib

class ConnectOnDatabaseOpened(private val connectCallback: RongIMClient.ConnectCallback?) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        connectCallback?.onDatabaseOpened(
            if (it) {
                RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS
            } else {
                RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_ERROR
            }
        )
    }
}
