/*
 * Exposes two LiveData holders of GroupConversationBean that UI code can observe, one for fetched
 * group conversation info and one for updated group info; nothing in this class posts to either.
 */
package com.rallenia.obteto.local.chat.ui.group.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.rallenia.obteto.local.model.GroupConversationBean

/**
 * @ClassName GroupConversationViewModel
 */
class GroupConversationViewModel(application: Application) : AndroidViewModel(application){

    val   getGroupConversationInfoViewModel =  MutableLiveData<GroupConversationBean>()
    val   updateGroupInfoViewModel =  MutableLiveData<GroupConversationBean>()

}
