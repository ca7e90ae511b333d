/*
 * Deep-copies a Serializable object by writing it with Java serialization into an in-memory byte
 * array and reading a fresh object back from those bytes. Any failure, such as a non-serializable
 * field, is printed and gives null; a null input also comes back as null.
 */
package com.rallenia.obteto.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object CloneUtils {

    fun <T : Serializable> clone(obj: T?): T? {
        var clonedObj: T? = null
        try {
            // 写入字节流
            val out = ByteArrayOutputStream()
            val obs = ObjectOutputStream(out)
            obs.writeObject(obj)
            obs.close()

            // 分配内存，写入原始对象，生成新对象
            val ios = ByteArrayInputStream(out.toByteArray())
            val ois = ObjectInputStream(ios)
            @Suppress("UNCHECKED_CAST")
            clonedObj = ois.readObject() as T?
            ois.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return clonedObj
    }
}
