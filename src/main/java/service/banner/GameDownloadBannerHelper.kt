package service.banner

/**
 * The game-download pop of the global banner: shown when a game's resources finish downloading,
 * and taken down when the user leaves for a live room or follows a deep link, where it would
 * cover the page being opened.
 */
object GameDownloadBannerHelper {

    fun displayGameDownloadBanner(gameId: String) {
        bannerManager.showBanner { it.createGamePopBanner(gameId) }
    }

    fun onJumpLive() {
        hideGameDownloadBanner()
    }

    fun onDeepLinkCheck(json: Any?) {
        hideGameDownloadBanner()
    }

    private fun hideGameDownloadBanner() {
        val view = BannerBean.bannerViewMap[BannerType.GAME_DOWNLOAD_POP.name] ?: return
        view.getBindBanner()?.let { bannerManager.hideBanner(it, false) }
    }
}
