/*
 * Loads profile tags for one tag type in viewModelScope and reports the result on one of two
 * shared flows: the wrapped list on success, or an error code when the repository returns null.
 */
package com.rallenia.obteto.local.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.extend.DataWrapper
import com.rallenia.obteto.local.profile.repo.ProfileTagRepo
import com.rallenia.obteto.local.profile.repo.TagType

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ProfileTypeListViewModel : ViewModel() {

    /**
     * Neither flow replays, so a collector must subscribe before a fetch starts or the emission is
     * lost.
     */
    val tagTypeListSharedFlow = MutableSharedFlow<List<DataWrapper<TagType>>>()
    val networkErrorSharedFlow = MutableSharedFlow<Int>()

    fun fetchProfileTagList(tagType: Int = 0) {
        viewModelScope.launch {
            val list = ProfileTagRepo.fetchProfileTagList(mapOf("tag_type" to tagType))
            // An empty list still counts as success and emits an empty list, not an error.
            if (list != null) {
                // Mark the entry matching the requested tag type as selected
                val wrapperList = list.mapTo(ArrayList()) {
                    DataWrapper(it.tagType == tagType, it)
                }
                tagTypeListSharedFlow.emit(wrapperList)
            } else {
                networkErrorSharedFlow.emit(1)
            }
        }
    }
}
