package unnamed

import com.rallenia.obteto.local.helper.ProtocolUrlHelper

/**
 * The web pages of the music page's desc button (written from MusicEditActivity's call): built as A builds its
 * agreement pages (ProtocolUrlHelper). No line of either tree names the music desc page's path: "music-desc" is
 * inferred beside the agreement pages' names.
 */
object AgreementUrls {
    fun buildUrl(path: String): String = ProtocolUrlHelper.getProtectionUrl(path)

    fun getMusicDescPath(): String = "music-desc"
}
