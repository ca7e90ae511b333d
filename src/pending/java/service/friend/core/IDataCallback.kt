/*
 * Reports an async task's result or failure message; both hooks default to doing nothing.
 */
package service.friend.core

import com.rallenia.obteto.local.service.friend.core.ASyncTask

interface IDataCallback<T> {

    fun onSuccess(task: ASyncTask<T>, data: T) {}

    fun onFailure(task: ASyncTask<T>, msg: String) {}

}
