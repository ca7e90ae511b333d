/*
 * Holds the three visit type strings self, friend and guest as constants.
 */
package com.ralvifen.local.model

class VisitType {
    companion object{
        const val SELF="self"
        const val FRIEND="friend"
        const val GUEST="guest"
    }
}
