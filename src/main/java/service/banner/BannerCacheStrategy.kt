package service.banner

/**
 * 缓存策略接口
 * 缓存cache处理通用接口，
 * 如果具体的实现类自己定义了一些别的节点，如切换前后台，页面切换等
 * 可以再添加对应的方法
 */
interface BannerCacheStrategy {

    /** 缓存是否有效 */
    fun isAvailable(): Boolean?

    /** 是否加入缓存 */
    fun addToCache(): Boolean

    /** 缓存到了超时时间时调用 */
    fun trackOnTimeout()

    /** 优先级排序权重 */
    fun sortWeight(): Int
}
