package unnamed

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.ralvifen.local.model.MusicInfo

/**
 * A link's parse answer (written from MusicSearchViewModel's call): the track is handed on with the url it was asked
 * for, so the caller can drop answers to older links; a failure hands on the server's code and message.
 */
class ParseMusicCallback(
    private val url: String,
    private val onParsed: (MusicInfo, String) -> Unit,
    private val onError: (Int, String) -> Unit
) : BaseObserver<MusicInfo>() {
    override fun onSuccess(result: MusicInfo?) {
        if (result != null) onParsed(result, url) else onError(-1, "")
    }

    override fun onFailure(code: Int, status: String?, msg: String?) {
        onError(code, msg.orEmpty())
    }
}
