package service.banner

/**
 * Separate from BannerViewType; COMMON_MSG and IM_CALLING are the real-time kinds listed in
 * listRealTimeBanner.
 */
enum class BannerType {
     /**显示互动banner*/
     INTERACTION,
     /**显示what's up banner*/
     WHAT_UP,
     /**显示正在输入状态banner*/
     INPUT_STATUS,
     /**显示LetsBon banner*/
     LETS_BON,
     /**显示浮窗pop banner*/
     FLOATING_POP,
     /**显示普通消息banner*/
     COMMON_MSG,
     /**显示ai搭讪banner*/
     SOULMATE_POP,
     /** im通话相关的banner**/
     IM_CALLING,
     /**显示游戏banner*/
     GAME_DOWNLOAD_POP
}
