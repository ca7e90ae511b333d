/*
 * Makes a deep copy of a Serializable object graph by writing it to an in-memory byte array with
 * Java serialization and reading it back. Any failure, such as a field that can't be serialized,
 * is printed and gives null.
 */
package com.ralvifen.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object CloneUtils {
    // Deep copy through a serialization round trip
    fun <T : Serializable?> clone(obj: T): T? {
        var cloneObj: Serializable? = null
        try {
            val byteOut = ByteArrayOutputStream()
            val out = ObjectOutputStream(byteOut)
            out.writeObject(obj)
            out.close()
            val byteIn = ByteArrayInputStream(byteOut.toByteArray())
            val inStream = ObjectInputStream(byteIn)
            cloneObj = inStream.readObject() as Serializable
            inStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cloneObj as T
    }
}
