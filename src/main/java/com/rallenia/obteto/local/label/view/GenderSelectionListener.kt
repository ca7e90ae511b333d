/*
 * Callback that receives the chosen gender code and whether saving succeeded.
 */
package com.rallenia.obteto.local.label.view

interface GenderSelectionListener {
    fun onGenderSelected(gender: Int, success: Boolean = false)
}
