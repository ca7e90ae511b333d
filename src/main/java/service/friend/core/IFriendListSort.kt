/*
 * Picks and orders items from a map by target ids, and may return null.
 */
package service.friend.core

interface IFriendListSort<T> {

    fun sortDataAndReturnResult(
        targetIds: List<String>?,
        sourceMap: Map<String, T>
    ): List<T>?
}
