/*
 * Names the three surfaces a banner can use: overlay, notification, top activity.
 */
package service.banner

enum class BannerShowType {

    /** 系统悬浮窗  */
    BANNER_WINDOW,

    /** 系统通知 */
    BANNER_NOTIFICATION,

    /** 顶部activity */
    BANNER_TOP_ACTIVITY
}
