/*
 * A base cache strategy that treats an entry as valid for cacheTime() milliseconds after
 * construction.
 */
package service.banner

/**
 * 本地缓存的弹窗的缓存策略
 * [cacheTime] 缓存超时时间
 */
abstract class BaseBannerCacheStrategy() : BannerCacheStrategy {
    val createTime = System.currentTimeMillis()

    /** 缓存时间 */
    open fun cacheTime(): Long = 0

    /**
     * With the default of 0, an entry counts as expired from the moment it is created.
     */
    override fun isAvailable(): Boolean? = System.currentTimeMillis() - createTime < cacheTime()

}
