/*
 * Tells whether a path is an HTTP or HTTPS URL, case-insensitively.
 */
package service.media.audio.player2

import java.util.Locale

fun isRemoteUrl(path: String): Boolean {
    val lowercasePath = path.lowercase(Locale.getDefault())
    return lowercasePath.startsWith("http") || lowercasePath.startsWith("https")
}
