/*
 * Converts objects to bytes and back with Java serialization: object2ByteArray writes one
 * Serializable into an in-memory buffer, and byteArray2Object reads one object from such bytes,
 * which the caller must cast.
 */
package com.rallenia.obteto.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectUtils {

    /**
     * Byte stream to object
     *
     * @param byteArray ByteArray
     * @return Object
     */
    fun byteArray2Object(byteArray: ByteArray): Any? {
        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        var objectInputStream: ObjectInputStream? = null
        return try {
            objectInputStream = ObjectInputStream(byteArrayInputStream)
            // Exceptions from a bad stream header or an unreadable class reach the caller; only an
            // IOException from close is swallowed.
            objectInputStream.readObject()
        } finally {
            try {
                objectInputStream?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Object to byte stream
     *
     * @param obj Serializable
     * @return ByteArray
     */
    fun object2ByteArray(obj: Serializable): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(obj)
            // Flushing pushes the stream's buffered block data into the byte buffer, so
            // toByteArray sees the whole object.
            objectOutputStream.flush()
            return byteArrayOutputStream.toByteArray()
        } finally {
            try {
                byteArrayOutputStream.close()
            } catch (e: IOException) {
            }
        }
    }
}
