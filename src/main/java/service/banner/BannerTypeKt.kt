@file:JvmName("BannerTypeKt")

package service.banner

/**实时消息弹跳业务**/
val listRealTimeBanner: List<BannerType> = listOf(BannerType.IM_CALLING, BannerType.COMMON_MSG)
