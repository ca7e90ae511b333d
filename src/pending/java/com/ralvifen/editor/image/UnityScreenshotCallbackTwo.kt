/*
 * Takes a CommandResult and ignores it, since its body is empty.
 */
package com.ralvifen.editor.image

import unnamed.CommandResult

val unityScreenshotCallbackTwo: (CommandResult)->Unit = {

}
