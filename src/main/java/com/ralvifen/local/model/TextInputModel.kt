/*
 * Holds an optional text length that stays null until set.
 */
package com.ralvifen.local.model

class TextInputModel {
    var textLength: Int? = null
}
