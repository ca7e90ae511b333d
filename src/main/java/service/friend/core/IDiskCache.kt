/*
 * Reads, writes and clears one persisted value; getData may return null.
 */
package service.friend.core

interface IDiskCache<D> {

    fun getData(): D?

    fun saveData(data: D?)

    fun clear()

}
