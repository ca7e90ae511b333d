/*
 * Converts between protobuf ByteString and Base64 text, so binary payloads can be stored or passed
 * as strings.
 */
package com.md.im.logic.utils

import android.util.Base64
import com.google.protobuf.ByteString

object ByteStringUtils {

    fun byteStringToString(byteString: ByteString): String {
        return Base64.encodeToString(byteString.toByteArray()!!, Base64.DEFAULT)
    }

    fun stringToByteString(str: String?): ByteString? {
        // A null string gives null rather than an empty ByteString.
        return if (str != null) ByteString.copyFrom(Base64.decode(str, Base64.DEFAULT)) else null
    }

}
