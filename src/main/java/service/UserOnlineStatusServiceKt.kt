/*
 * Null-safe online check that treats a missing status as offline.
 */
@file:JvmName("UserOnlineStatusServiceKt")

package service

fun UserOnlineStatus?.online(): Boolean {
    return this?.isOnline() ?: false
}
