/*
 * Lists the ways the app can be opened: App, Shortcut, Push.
 */
package com.rallenia.obteto.main

enum class OpenType {
    App,
    Shortcut,
    Push
}
