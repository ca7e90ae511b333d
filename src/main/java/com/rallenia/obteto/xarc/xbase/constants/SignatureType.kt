/*
 * Names two digest algorithms, each with its algorithm name string.
 */
package com.rallenia.obteto.xarc.xbase.constants

enum class SignatureType(
    val typeName: String
) {

    MD5("MD5"),

    SHA1("SHA-1")

}
