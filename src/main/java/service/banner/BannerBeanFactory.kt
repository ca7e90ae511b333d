/*
 * Builds a BannerBean for each banner kind, filling shared fields directly and putting
 * kind-specific values into the bean's extra Bundle under string keys. Each method starts from a
 * fresh bean and sets its bannerType and bannerViewType. Common message and IM calling banners are
 * REAL_TIME_MESSAGE_TYPE, while soulmate, floating and game pops are NON_REAL_TIME_MESSAGE_TYPE
 * with a dismissTime set from the clock. The methods keep no state between calls, so they can be
 * called in any order.
 */
package service.banner

import android.os.Bundle
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import service.friend.friendRelationManager

class BannerBeanFactory {

    /**
     * 创建通用Banner
     */
    fun createCommonBanner(
        userId: String?,
        messageType: String,
        name: String?,
        profile: String?,
        content: String?,
        isReplacedMessage: Boolean = false,
        count: Int = 0,
        contentColor: Int? = null,
        message: Message? = null,
        showLimitFilter: OnPageLimit? = null,
        bannerType: String,
        page: String,
        isDNAUpdate: Boolean = false,
        roomId: String = ""
    ): BannerBean {
        // The bannerType argument does not set the bean's type. It is only stored in extra under
        // the "bannerType" key, next to page, isDNAUpdate and roomId, and the bean itself is
        // always marked COMMON_MSG.
        return BannerBean().apply {
            this.targetId = userId
            this.name = name
            this.messageType = messageType
            this.profile = profile
            this.content = content
            this.bannerType = BannerType.COMMON_MSG
            this.bannerViewType = BannerViewType.REAL_TIME_MESSAGE_TYPE
            // The green default is written first so that the later contentColor check replaces it
            // only when the caller passes a color. With null, the default stays.
            this.contentColor = R.color.color_00a82f
            this.isReplacedMessage = isReplacedMessage
            this.count = count
            this.message = message
            this.extra.putString("bannerType", bannerType)
            this.extra.putString("page", page)
            this.extra.putBoolean("isDNAUpdate", isDNAUpdate)
            this.extra.putString("roomId", roomId)
            // Without a filter argument, the bean keeps whatever showLimitFilter it was created
            // with.
            showLimitFilter?.let { filter -> this.showLimitFilter = filter }
            contentColor?.let { color -> this.contentColor = color }
        }
    }


    /**创建搭讪banner**/
     fun createSoulmatePopBanner(userId: String?, userAvatar: String?, apose: String?, nickName: String?, isOnline:Boolean,
                                        dnaDesc:String, showLimitFilter: OnPageLimit? = null,
                                        page: String, op: Int, onlineStatus: Int, timeStamp: Long, msgId: String, greeting: String? = null) : BannerBean{
     // Only targetId is set as a field. Avatar, name, online state, op, timestamp and message id
     // travel in extra, where the view reads them back by key.
     return BannerBean().apply {
             this.targetId = userId
             showLimitFilter?.let { filter -> this.showLimitFilter = filter }
             this.bannerType = BannerType.SOULMATE_POP
             this.bannerViewType = BannerViewType.NON_REAL_TIME_MESSAGE_TYPE
             // popShowTime is read from the fresh bean, so the pop expires that long after
             // creation. For example, a popShowTime of 5000 at time 1000000 gives a dismissTime of
             // 1005000.
             this.dismissTime = System.currentTimeMillis() + this.popShowTime
             this.extra.putString("userAvatar", userAvatar)
             this.extra.putString("apose", apose)
             this.extra.putBoolean("isOnline", isOnline)
             this.extra.putString("nickName", nickName)
             this.extra.putString("dnaDesc", dnaDesc)
             this.extra.putString("page", page)
             this.extra.putInt("op", op)
             this.extra.putInt("onlineStatus", onlineStatus)
             this.extra.putLong("timeStamp", timeStamp)
             this.extra.putString("msgId", msgId)
             this.extra.putString("greeting",greeting)
         }
     }

    /**创建悬浮pop**/
     fun createFloatingPopBanner(userId: String?, messageType:String, routeType: Int, routeDesc: String, gender: Int, duration: Int,
                                        popTitle: String, popDesc: String, language: String, msgId: String, showLimitFilter: OnPageLimit? = null,
                                        buttonDesc:String) : BannerBean{
        return BannerBean().apply {
            this.targetId = userId
            this.messageType = messageType
            showLimitFilter?.let { filter -> this.showLimitFilter = filter }
            this.bannerType = BannerType.FLOATING_POP
            this.bannerViewType = BannerViewType.NON_REAL_TIME_MESSAGE_TYPE
            // This uses the same expiry rule as the soulmate pop: creation time plus the bean's
            // popShowTime.
            this.dismissTime = System.currentTimeMillis() + this.popShowTime
            this.extra.putInt("routeType", routeType)
            this.extra.putString("routeDesc", routeDesc)
            this.extra.putInt("gender", gender)
            this.extra.putInt("duration", duration)
            this.extra.putString("popTitle", popTitle)
            this.extra.putString("popDesc", popDesc)
            this.extra.putString("language", language)
            this.extra.putString("msgId", msgId)
            this.extra.putString("buttonDesc", buttonDesc)
        }
    }

    /**创建游戏banner**/
    fun createGamePopBanner(gameId: String): BannerBean =
        BannerBean().apply {
            // The filter approves every page, so the game banner is not held back by page.
            this.showLimitFilter = object : OnPageLimit {
                override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
                    callBack.invoke(true)
                }
            }
            this.bannerType = BannerType.GAME_DOWNLOAD_POP
            this.bannerViewType = BannerViewType.NON_REAL_TIME_MESSAGE_TYPE
            this.dismissTime = System.currentTimeMillis() + this.popShowTime
            this.extra.putString("gameId", gameId)
        }


    /**创建IM正在呼叫banner**/
    fun createImCallingBanner(userId: String, callMessageType: Int): BannerBean {
        return BannerBean().apply {
            // Name and avatar come from the friend list, and both stay null for a user whose
            // getFriend lookup returns null.
            val friendInfo = friendRelationManager.getFriend(userId)
            this.profile = friendInfo?.profile
            this.targetId = userId
            this.name = friendInfo?.nickname
            this.content = this.content
            this.bannerType = BannerType.IM_CALLING
            this.bannerViewType = BannerViewType.REAL_TIME_MESSAGE_TYPE
            this.contentColor = R.color.color_FFFFFF_60
            this.bgColor = R.color.color_0b0b0b_80
            this.dismissTime = Long.MAX_VALUE           // 持续存在，直到主动关闭
            // A new Bundle replaces extra instead of adding to it, so this banner's extra carries
            // only callMessageType.
            this.extra = Bundle().apply {
                putInt("callMessageType", callMessageType)
            }
            // As with the game banner, the page check is bypassed: the callback receives true at
            // once for any message.
            this.showLimitFilter = object : OnPageLimit {
                override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
                    callBack.invoke(true)
                }
            }
        }
    }
}
