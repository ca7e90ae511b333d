/*
 * Splits banners into real-time message banners and timed, scheduled ones.
 */
package service.banner

enum class BannerViewType {
    /**实时消息弹跳业务**/
    REAL_TIME_MESSAGE_TYPE,
    /**定时业务**/
    NON_REAL_TIME_MESSAGE_TYPE
}
