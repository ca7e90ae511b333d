/*
 * Supplies LightEditorViewModel instances to ViewModelProvider and rejects any requested class
 * they cannot be assigned to.
 */
package com.rallenia.obteto.editor.lightEditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LightEditorViewModelFactory (

) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(LightEditorViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // Each call builds a fresh instance; ViewModelProvider handles reuse.
        return LightEditorViewModel() as T
    }
}
