/*
 * Holds an ordered, capacity-limited list of Parcelable items and tells registered listeners, by
 * index, when an item is added, replaced, removed or moved. Callers add, remove, update and swap
 * through the methods here, and each method that takes notifyGallery can skip the callbacks for
 * that one change. addAll, clear and direct writes to the public queue never notify listeners.
 * Parceling keeps only maxLength, so a restored instance starts empty and has no listeners.
 */
package com.rallenia.obteto.gallery.picker

import android.os.Parcel
import android.os.Parcelable

import java.util.Collections
import java.util.LinkedList

import kotlin.jvm.JvmField

class FixedOrderedQueue<T : Parcelable> (
    /**
     * 队列最大容量
     */
    val maxLength: Int
) : Parcelable {

    companion object {
        /**
         * Reading back reads only the capacity, matching writeToParcel, so no items or listeners
         * come back.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FixedOrderedQueue<Parcelable>> =
            object : Parcelable.Creator<FixedOrderedQueue<Parcelable>> {
                override fun createFromParcel(source: Parcel): FixedOrderedQueue<Parcelable> {
                    return FixedOrderedQueue(source)
                }

                override fun newArray(size: Int): Array<FixedOrderedQueue<Parcelable>?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 数据结构
     */
    val queue = LinkedList<T>()

    /**
     * 监听队列变化
     */
    var listeners = arrayListOf<OnQueueChangedListener>()

    /**
     * Positions passed to these callbacks are indices in the queue right after that single change.
     */
    interface OnQueueChangedListener {
        fun onAdd(position: Int)
        fun onUpdate(position: Int)
        fun onRemove(position: Int)
        fun onMove(from: Int, to: Int)
    }

    open class SimpleQueueChangedListener : OnQueueChangedListener {
        override fun onAdd(position: Int) {

        }

        override fun onUpdate(position: Int) {
        }

        override fun onRemove(position: Int) {
        }

        override fun onMove(from: Int, to: Int) {
        }

    }

    /**
     * Reads the single int written by writeToParcel and uses it as maxLength.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.maxLength)
    }

    fun addListener(listener: OnQueueChangedListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnQueueChangedListener) {
        listeners.remove(listener)
    }

    fun indexOf(t: T) = queue.indexOf(t)

    /**
     * Uses >= so a maxLength of 0 or less makes the queue count as full from the start.
     */
    fun isFull(): Boolean {
        return queue.size >= maxLength
    }

    fun isNotEmpty(): Boolean {
        return queue.size > 0
    }

    fun isInQueue(t: T): Boolean {
        return queue.indexOf(t) >= 0
    }

    fun size() = queue.size

    fun clear() {
        queue.clear()
    }

    /**
     * 队列是按序的
     */
    fun add(t: T, position: Int? = null, notifyGallery: Boolean = true) {
        // When the queue is full the item is dropped with no callback. Example: [a, b] with add(c,
        // 0) becomes [c, a, b] and reports onAdd(0), while add(c) reports onAdd(2).
        if (!isFull()) {
            val addPosition: Int
            if (position == null) {
                queue.add(t)
                addPosition = queue.size - 1
            } else {
                queue.add(position, t)
                addPosition = position
            }
            if (notifyGallery) listeners.forEach { it.onAdd(addPosition) }
        }
    }

    /**
     * 添加，直至队列满。（不通知图库并可能截断）
     */
    fun addAll(collection: Collection<T>) {
        // Stops at capacity, so with maxLength 3, an empty queue and five items only the first
        // three go in, with no callbacks.
        for (t in collection) {
            if (isFull())
                break
            queue.add(t)
        }
    }

    fun remove(t: T, notifyGallery: Boolean = true) {
        // Walks from the tail and counts position down from size, so each reported index is still
        // right for the items not yet visited. Every equal item is removed: [a, b, a] with
        // remove(a) reports onRemove(2) and then onRemove(0).
        val queueIterator = queue.descendingIterator()
        var position = queue.size
        while (queueIterator.hasNext()) {
            position--
            val t1 = queueIterator.next()
            if (t1 == t) {
                queueIterator.remove()
                if (notifyGallery) listeners.forEach { it.onRemove(position) }
            }
        }
    }

    fun removeExactly(t: T, notifyGallery: Boolean = true) {
        val queueIterator = queue.descendingIterator()
        var position = queue.size
        while (queueIterator.hasNext()) {
            position--
            val t1 = queueIterator.next()
            // Same backwards walk as remove(t), but matches by reference, so an equal copy that is
            // a different object stays in the queue.
            if (t1 === t) {
                queueIterator.remove()
                if (notifyGallery) listeners.forEach { it.onRemove(position) }
            }
        }
    }

    fun remove(position: Int, notifyGallery: Boolean = true) {
        // Positions past the end are ignored, with no callback.
        if (position > size() - 1) return
        queue.removeAt(position)
        if (notifyGallery) listeners.forEach { it.onRemove(position) }
    }

    fun update(t: T, position: Int, notifyGallery: Boolean = true) {
        // Replaces the item in place and reports onUpdate, so the size does not change.
        if (position > size() - 1) return
        queue[position] = t
        if (notifyGallery) listeners.forEach { it.onUpdate(position) }
    }


    /**
     * 队列内交换项目
     */
    fun swap(from: Int, to: Int, notifyGallery: Boolean = true) {
        // Only the upper bound is checked, and a single onMove(from, to) reports the exchange of
        // both slots.
        if (from < size() && to < size()) {
            Collections.swap(queue, from, to)
            if (notifyGallery) listeners.forEach { it.onMove(from, to) }
        }
    }

}
