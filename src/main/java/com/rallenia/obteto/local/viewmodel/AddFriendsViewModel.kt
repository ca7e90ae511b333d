/*
 * Declares an empty ViewModel whose only member is a private tag string.
 */
package com.rallenia.obteto.local.viewmodel

import androidx.lifecycle.ViewModel

class AddFriendsViewModel : ViewModel() {
    private val tag = "javaClass"
}
