/*
 * Publish job states, each carrying its request map; InProgress adds a progress value, and Cancel
 * permits a null map.
 */
package com.rallenia.obteto.local.publish.viewmodel

sealed class PublishStatus {
    data class InProgress(val progress: Int, val publishData: HashMap<String, Any>) : PublishStatus()
    data class Success(val publishData: HashMap<String, Any>) : PublishStatus()
    data class Failure(val publishData: HashMap<String, Any>) : PublishStatus()
    data class Cancel(val publishData: HashMap<String, Any>?) : PublishStatus()
}
