/*
 * Describes one in-app banner as a parcelable value and routes it to a view. getBannerView picks
 * one IBannerView per bannerType and keeps it in a companion map shared by every BannerBean, so
 * banners of the same type reuse the same view. The cache-strategy calls are forwarded to the
 * optional cacheStrategy and fall back to false, null or 0 when none is set. Timing comes from
 * dismissTime, which defaults to five seconds after the bean is created and drives leftShowTime
 * and stillCanShow.
 */
package service.banner

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.R
import com.rallenia.obteto.local.MainApp
import java.util.concurrent.ConcurrentHashMap
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so fields declared in the body, such as
 * cacheStrategy, popShowTime and showLimitFilter, come back at their defaults after unparceling.
 */
@Parcelize
class BannerBean(
    var bannerType: BannerType = BannerType.INTERACTION,
    var bannerViewType: BannerViewType = BannerViewType.NON_REAL_TIME_MESSAGE_TYPE,
    var messageType: String? = null,
    var isReplacedMessage: Boolean = false,
    var actionType: InteractiveType = InteractiveType.URGE_ACTION,
    var profile: String? = null,
    var targetId: String? = null,
    var name: String? = null,
    var content: String? = null,
    var assetId: String? = null,
    @ColorRes var contentColor: Int = R.color.color_0b0b0b_60,
    var bgColor: Int = R.color.color_ffffff,
    var nameColor: Int = R.color.content_1_p100,
    var count: Int = 0,
    var showAnimation: Boolean = true,
    var justUpdateContent: Boolean = false,
    var dismissTime: Long = System.currentTimeMillis() + 5000L,
    var message: Message? = null,
    var extra: Bundle = Bundle()
) : Parcelable, BannerCacheStrategy {

    var cacheStrategy: BannerCacheStrategy? = null
    var groupMemberName: String? = null
    var popShowTime: Long = 5000

    /**
     * The default filter rejects every page, so canShowInCurrentPage reports false until another
     * filter is assigned.
     */
    var showLimitFilter: OnPageLimit = object : OnPageLimit {
        override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
            callBack.invoke(false)
        }
    }

    var conversationType = Conversation.ConversationType.PRIVATE

    override fun addToCache(): Boolean {
        return cacheStrategy?.addToCache() ?: false
    }

    fun canShowInCurrentPage(callBack: (Boolean) -> Unit) {
        showLimitFilter.canShowInCurrentPage(message) {
            callBack.invoke(it)
        }
    }

    /**
     * Returns the shared IBannerView for this banner type, creating and caching it on first use.
     */
    fun getBannerView(): IBannerView {

        // The key is the enum name, so the first bean of a type creates the view and every later
        // bean of that type, from any instance, gets the same one.
        if (bannerViewMap.containsKey(bannerType.name)) {
            return bannerViewMap[bannerType.name]!!
        }

        val bannerView: IBannerView = when (bannerType) {
            BannerType.FLOATING_POP -> {  // highOrder
                FloatingBannerView(context = MainApp.instance)
            }
            BannerType.SOULMATE_POP -> {  // highOrder
                SoulmateBannerView(context = MainApp.instance)
            }
            BannerType.COMMON_MSG -> {
                GlobalBannerView(context = MainApp.instance)
            }
            BannerType.IM_CALLING -> {
                HoldingBannerView(context = MainApp.instance)
            }
            BannerType.GAME_DOWNLOAD_POP -> {
                GameDownloadBannerView(context = MainApp.instance)
            }
            else -> {
                GlobalBannerView(context = MainApp.instance)
            }
        }
        bannerViewMap[bannerType.name] = bannerView
        return bannerView
    }

    fun getLastShowBannerBean(): BannerBean? {
        return getBannerView().getBindBanner()
    }

    override fun isAvailable(): Boolean? {
        return cacheStrategy?.isAvailable()
    }

    /**
     * This scans all cached views, not just this bean's type. It is true if any of them is showing
     * a floating or soulmate banner.
     */
    fun isHighOrderPopShowing(): Boolean {
        bannerViewMap.values.forEach {
            if (it.isShowing() && (it.getBindBanner()?.bannerType == BannerType.FLOATING_POP
                        || it.getBindBanner()?.bannerType == BannerType.SOULMATE_POP)) {
                return true
            }
        }
        return false
    }


    fun justUpdate(bannerBean: BannerBean): Boolean {
        // Only this bean's isReplacedMessage is checked. With equal targetId and messageType it
        // returns true if this is a replaced message, whatever the argument's flag.
        return (this.targetId == bannerBean.targetId && this.messageType == bannerBean.messageType && this.isReplacedMessage)
    }


    /**
     * A default bean created at time t gives 5000 at t, 2000 at t+3000 and -1000 at t+6000.
     */
    fun leftShowTime(): Long {
        return dismissTime - System.currentTimeMillis()
    }

    fun stillCanShow(): Boolean {
        return System.currentTimeMillis() < dismissTime
    }

    override fun toString(): String {
        return "${super.toString()}targetId = $targetId, name = $name,type = $bannerType, content = $content, dismissTime = $dismissTime leftShowTime = ${leftShowTime()}"
    }

    override fun sortWeight(): Int {
        return cacheStrategy?.sortWeight() ?: 0
    }

    override fun trackOnTimeout() {
        cacheStrategy?.trackOnTimeout()
    }

    companion object {
        /**
         * This map is shared by all BannerBean instances and is never cleared here.
         */
        val bannerViewMap = ConcurrentHashMap<String, IBannerView>()
    }

}
