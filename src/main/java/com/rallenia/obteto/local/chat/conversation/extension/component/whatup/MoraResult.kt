package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

/**
 * Maps the three hand choices to integer codes 1, 2 and 3.
 */
enum class MoraResult( val result:Int) {
    ROCK(1),
    PAPER(2),
    SCISSORS(3)
}
