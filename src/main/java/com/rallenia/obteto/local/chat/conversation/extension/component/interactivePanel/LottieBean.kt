/*
 * Holds an animation name with start and end values, both defaulting to 0, and a loop flag
 * defaulting to false.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

class LottieBean {
    var name: String
    var start: Int
    var end: Int
    var loop: Boolean

    constructor(name: String, start: Int = 0, end: Int = 0, loop: Boolean = false) {
        this.name = name
        this.start = start
        this.end = end
        this.loop = loop
    }
}
