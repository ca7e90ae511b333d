/*
 * Holds two process-wide LiveData holders, a string and an integer height, shared by observers.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import androidx.lifecycle.MutableLiveData

object InteractiveTabInstance {
    val scrollLiveData = MutableLiveData<String>()
    val emotionTabBaHeight = MutableLiveData<Int>()
}
