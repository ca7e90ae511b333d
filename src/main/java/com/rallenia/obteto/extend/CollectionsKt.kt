/*
 * Extensions for lists and iterables. They reorder a list in place, pad a list to a length, toggle
 * whether an element is present, loop over elements, and convert elements into a JSONArray or a
 * key-ordered map.
 */
package com.rallenia.obteto.extend

import org.json.JSONArray

/**
 * 把element移动到指定位置
 * @param index 目标index
 * @param element 需要移动的值
 */
fun <T> MutableList<T>.moveElementToIndex(index: Int, element: T) {
    // Only the first occurrence moves. The target index applies after removal, so moving c to 0 in
    // [a, b, c] gives [c, a, b]. An absent element leaves the list as it is.
    if (indexOf(element) != -1) {
        removeAt(indexOf(element))
        add(index, element)
    }
}

fun <T> List<T>.padToLength(targetSize: Int,defaultValue: T): List<T> {
    // If the list is already long enough, the receiver itself is returned. Otherwise a new list is
    // built, so [1, 2] padded to 4 with 0 gives [1, 2, 0, 0].
    return if (size >= targetSize) {
        this
    } else {
        this + List(targetSize - size) { defaultValue }
    }
}

/**
 * 若value存在于列表中则删除，否则添加
 */
inline fun <reified T> MutableList<T>.putOrRemove(element: T) {
    if (indexOf(element) != -1) {
        // Only the first matching occurrence is removed.
        remove(element)
    } else {
        add(element)
    }
}


inline fun<T> Iterable<T>.safeForEach(action: (T) -> Unit): Unit {
    for(element in this){
        action(element)
    }
}
inline fun <T> Collection<T>.toJsonArray(transform: (T) -> Any?): JSONArray {
    val jsonArray = JSONArray()
    forEach { element ->
        jsonArray.put(transform(element))
    }
    return jsonArray
}

/**
 * 用action把每个元素转成键值对，按顺序收集到Map中，键相同时后者覆盖前者
 */
inline fun <T> Iterable<T>.toMap(action: (T)-> Pair<String, T>):Map<String, T> {
    val destination = LinkedHashMap<String, T>()
    forEach {
        val pair = action(it)
        destination[pair.first] = pair.second
    }
    return destination
}
