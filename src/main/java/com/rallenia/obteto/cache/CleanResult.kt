/*
 * Holds the sizes reported after one cleanup, each stored as a String.
 */
package com.rallenia.obteto.cache

data class CleanResult(

    /** 本次清理释放的空间 */
    val deletedBytes: String,
    /** 本次清理后剩余的目标空间，如果总大小超过目标空间则等于目标空间。 */
    val remainingBytes: String,
    /** 本次清理后，总空间剩余的大小。 */
    val totalRemainingBytes: String
)
