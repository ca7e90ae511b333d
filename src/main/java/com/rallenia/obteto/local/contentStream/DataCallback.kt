/*
 * Generic callback that receives either a result of type T or a nullable error message.
 */
package com.rallenia.obteto.local.contentStream

interface DataCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(errorMessage: String?)
}
