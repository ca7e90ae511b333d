/*
 * Operations for banners of one BannerShowType: show, refresh or hide a bean.
 */
package service.banner

interface IGlobalBanner<T> {
    fun getBannerType(): BannerShowType
    fun refreshBanner(bean: T)
    fun showBanner(bean: T)
    fun hideBanner(bean: T, showAnimation: Boolean = true)
}
