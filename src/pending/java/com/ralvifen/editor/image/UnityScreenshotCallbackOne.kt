/*
 * Accepts a CommandResult and does nothing with it.
 */
package com.ralvifen.editor.image

import unnamed.CommandResult

val unityScreenshotCallbackOne: (CommandResult)->Unit = {

}
