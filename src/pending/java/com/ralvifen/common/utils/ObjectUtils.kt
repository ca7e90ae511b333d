/*
 * Converts between Serializable objects and byte arrays using Java object streams, closing the
 * streams in finally blocks and ignoring errors on close.
 */
package com.ralvifen.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object ObjectUtils {
    @Throws(IOException::class, ClassNotFoundException::class)
    fun byteArray2Object(byteArray: ByteArray): Any? {
        var obj: Any? = null
        val bi = ByteArrayInputStream(byteArray)
        var oi: ObjectInputStream? = null
        try {
            oi = ObjectInputStream(bi)
            // Read and class-lookup failures reach the caller; only a failing close is swallowed.
            obj = oi.readObject()
        } finally {
            try {
                oi?.close()
            } catch (e: IOException) {
            }
        }
        return obj
    }

    @Throws(IOException::class)
    fun object2ByteArray(obj: Serializable): ByteArray {
        val byteArray: ByteArray
        val bo = ByteArrayOutputStream()
        try {
            val oo = ObjectOutputStream(bo)
            oo.writeObject(obj)
            // Flush pushes buffered block data into bo so that toByteArray holds the whole
            // serialized object.
            oo.flush()
            byteArray = bo.toByteArray()
        } finally {
            try {
                bo.close()
            } catch (e: IOException) {
            }
        }
        return byteArray
    }
}
