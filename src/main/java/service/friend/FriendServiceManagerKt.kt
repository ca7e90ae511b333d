/*
 * Exposes the manager singleton as a top-level lazy property.
 */
@file:JvmName("FriendServiceManagerKt")

package service.friend

val friendServiceManager by lazy { FriendServiceManager.instance }
