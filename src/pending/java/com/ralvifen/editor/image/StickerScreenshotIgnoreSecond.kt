/*
 * A second singleton callback of the same shape, which also discards the command result.
 */
package com.ralvifen.editor.image

import unnamed.CommandResult

object StickerScreenshotIgnoreSecond : (commandResult: CommandResult) -> Unit {
    override fun invoke(commandResult: CommandResult) {
        //忽略回调结果
    }
}
