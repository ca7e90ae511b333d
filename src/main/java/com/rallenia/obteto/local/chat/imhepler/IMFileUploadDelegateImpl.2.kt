package com.rallenia.obteto.local.chat.imhepler

/**
 * 14天（秒）
 */
private const val EXPIRE = (86400 * 14).toInt()
private const val TAG = "IMFileUploadDelegateImpl"
/**
 * Runs block, then closes every element even if block throws; a failing close is swallowed so the
 * rest still get closed.
 */
inline fun <T, R> autoClose(closeable: Array<T>, block: () -> R): R? where T : AutoCloseable =
    try {
        block();
    } finally {
        closeable.forEach {
            try {
                it?.close();
            } catch (e: Exception) {

            }
        }
    }
