/*
 * Logs a music-list load failure message, which may be null, as an error.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.utils.Logger

internal object MusicLoadErrorLogger: (String?) -> Unit {
    override fun invoke(t: String?) {
        Logger.e("PublishPictureFragment", "loadMusicList: $t")
    }
}
