@file:JvmName("FriendRelationManagerKt")

package service.friend

/**
 * Initialized once on first access and shared thereafter.
 */
val friendRelationManager: FriendRelationManager by lazy {
    FriendRelationManager.getInstance()
}
