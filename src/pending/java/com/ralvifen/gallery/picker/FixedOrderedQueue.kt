/*
 * Bounded ordered list of parcelable items that tells listeners the index of each insertion or
 * removal. Once the size reaches maxLength, add silently drops new items. Each changing method can
 * skip callbacks through its notify flag. Only maxLength is written to a parcel, not the items or
 * listeners, so a restored queue starts empty.
 */
package com.ralvifen.gallery.picker

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedList

class FixedOrderedQueue<T : Parcelable>(val maxLength:Int) : Parcelable {

    val queue = LinkedList<T>()
    private var listeners = ArrayList<OnQueueChangeListener>()

    interface OnQueueChangeListener {
        fun onItemRemoved(index: Int)
        fun onItemAdded(index: Int)
    }
    /**
     * Open empty implementation, so callers can override only the callback they need.
     */
    open class NoOpQueueListener: OnQueueChangeListener {
        override fun onItemRemoved(index: Int) {
        }
        override fun onItemAdded(index: Int) {
        }
    }

    fun addListener(listener: OnQueueChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnQueueChangeListener) {
        listeners.remove(listener)
    }

    /**
     * With no pos the item is appended and the reported index is the new last slot; for example, a
     * two-item queue reports 2. With a pos the item is inserted there and pos is reported.
     */
    fun add(media: T, pos: Int? = null, notify: Boolean = true) {
        if (!isFull()){
            val index = if (pos == null) {
                queue.add(media)
                queue.size - 1
            } else {
                queue.add(pos, media)
                pos
            }
            if (notify) {
                listeners.forEach { listener ->
                    listener.onItemAdded(index)
                }
            }
        }
    }

    fun clear(){
        queue.clear()
    }

    fun indexOf(item: T): Int {
        return queue.indexOf(item)
    }

    fun isFull(): Boolean {
        return queue.size >= maxLength
    }

    fun contains(item: T): Boolean {
        return queue.indexOf(item) >= 0
    }

    fun isNotEmpty(): Boolean {
        return queue.size > 0
    }

    fun removeAt(pos: Int, notify: Boolean = true) {
        // Positions past the last index return without any change or callback.
        if (pos > size() -1) return
        queue.removeAt(pos)
        if (notify) {
            listeners.forEach { listener ->
                listener.onItemRemoved(pos)
            }
        }
    }

    fun removeAllMatching(item: T, notify: Boolean = true) {
        // Walking from the tail means each reported index was correct for the list just before
        // that removal; for example, removing a from [a, b, a] reports 2 and then 0.
        val iterator = queue.descendingIterator()
        var index = queue.size
        while (iterator.hasNext()) {
            val element = iterator.next()
            index -= 1
            if (element == item) {
                iterator.remove()
                if (notify) {
                    listeners.forEach { listener ->
                        listener.onItemRemoved(index)
                    }
                }
            }
        }
    }

    fun size() = queue.size

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxLength)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FixedOrderedQueue<Parcelable>> = object : Parcelable.Creator<FixedOrderedQueue<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): FixedOrderedQueue<Parcelable> {
                return FixedOrderedQueue(parcel)
            }

            override fun newArray(size: Int): Array<FixedOrderedQueue<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
