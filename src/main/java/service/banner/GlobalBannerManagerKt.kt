@file:JvmName("GlobalBannerManagerKt")

package service.banner

/**
 * Shorthand for the singleton manager, resolved on first access.
 */
val bannerManager: GlobalBannerManager by lazy {
    GlobalBannerManager.instance
}
    @JvmName("bannerManager") get

/** The same instance, for callers written against the accessor. */
fun getBannerManager(): GlobalBannerManager = bannerManager
