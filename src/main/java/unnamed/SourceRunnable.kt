package unnamed

import com.ralvifen.local.view.LivePlayerView

/**
 * Plays what a cache fetch handed back, on the thread it is posted to: the local cache path when
 * the fetch succeeded (code 0), else the source url itself.
 */
class SourceRunnable(
    private val playerView: LivePlayerView,
    private val cachePath: String,
    private val sourceUrl: String,
    private val code: Int
) : Runnable {
    override fun run() {
        playerView.playUrl(if (code == 0) cachePath else sourceUrl)
    }
}
