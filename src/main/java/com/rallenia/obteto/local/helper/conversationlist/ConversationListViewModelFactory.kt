/*
 * Builds ConversationListViewModel instances that carry the Application and a
 * ConversationListType, which the default AndroidViewModelFactory constructor cannot supply.
 */
package com.rallenia.obteto.local.helper.conversationlist

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationListViewModelFactory(private val application: Application, private val conversationListType: ConversationListType) :
    ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * Any requested class that ConversationListViewModel cannot be assigned to is rejected with
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ConversationListViewModel::class.java)) ConversationListViewModel(
            application,
            conversationListType
        ) as T else
            throw IllegalArgumentException("Unknown ViewModel class")


}
