@file:JvmName("FriendRelationManagerKt")

package service.friend

/**
 * Initialized once on first access and shared thereafter.
 */
val friendRelationManager: FriendRelationManager by lazy {
    FriendRelationManager.instance
}
    @JvmName("friendRelationManager") get

/** The same instance, for callers written against the accessor. */
fun getFriendRelationManager(): FriendRelationManager = friendRelationManager
