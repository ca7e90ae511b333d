/*
 * Three ways of opening: App, Shortcut and Push.
 */
package com.ralvifen.main

enum class OpenType {
    App,
    Shortcut,
    Push
}
