/*
 * Declares UserConfigCache, a class with no members or state.
 */
package com.rallenia.obteto.local.chat.storage

class UserConfigCache {
}
