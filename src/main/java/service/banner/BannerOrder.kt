package service.banner

/**
 * 业务banner弹窗优先排序
 */
object BannerOrder {

    /** ai搭讪弹窗 */
    const val ORDER_SOULMATE_POP = 1

    /** 悬浮弹窗 */
    const val ORDER_FLOATING_POP = 2

    /** 游戏弹窗 */
    const val ORDER__GAME_DOWNLOAD_POP = 3
}
