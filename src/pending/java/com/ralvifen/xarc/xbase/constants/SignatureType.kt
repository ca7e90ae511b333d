/*
 * Maps each supported digest kind to the algorithm name passed to MessageDigest.getInstance.
 */
package com.ralvifen.xarc.xbase.constants

enum class SignatureType(val typeName: String) {

    MD5("MD5"), SHA1("SHA-1")
}
