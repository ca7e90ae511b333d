/*
 * Builds the share panel entries for a business scenario. Two public maps link channel and region
 * keys to their implementation classes. A private map gives each scenario its regular and overflow
 * channel classes. getExtendedSharePlatform looks up the scenario and creates each configured
 * class by reflection. For scenarios in offsiteList it appends the installed overseas apps to the
 * regular list. It then configures every regular and overflow entry with the scenario's edit flag
 * and watermark name. The public maps are exposed for other code; this class itself never reads
 * them.
 */
package com.rallenia.obteto.share

import com.rallenia.obteto.local.share.OverseasShareUtil
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.BonShare
import com.rallenia.obteto.local.share.destination.CardShare
import com.rallenia.obteto.local.share.destination.ChatShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.DeleteShare
import com.rallenia.obteto.local.share.destination.InstagramShare
import com.rallenia.obteto.local.share.destination.InterTutorialShare
import com.rallenia.obteto.local.share.destination.KakaoTalkShare
import com.rallenia.obteto.local.share.destination.LineShare
import com.rallenia.obteto.local.share.destination.LocalShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.destination.MomentShare
import com.rallenia.obteto.local.share.destination.PostShare
import com.rallenia.obteto.local.share.destination.RecentConversationShare
import com.rallenia.obteto.local.share.destination.RemoveStrangerShare
import com.rallenia.obteto.local.share.destination.ReportShare
import com.rallenia.obteto.local.share.destination.TiktokShare
import com.rallenia.obteto.local.share.destination.TwitterShare
import com.rallenia.obteto.local.share.destination.ViberMessengerShare
import com.rallenia.obteto.local.share.destination.VisibilityShare
import com.rallenia.obteto.local.share.destination.WhatsAppShare
import com.rallenia.obteto.local.share.region.IndonesiaRegionShareImpl
import com.rallenia.obteto.local.share.region.JpRegionShareImpl
import com.rallenia.obteto.local.share.region.KrRegionShareImpl
import com.rallenia.obteto.local.share.region.MalayRegionShareImpl
import com.rallenia.obteto.local.share.region.PhilippinesRegionShareImpl
import com.rallenia.obteto.local.share.region.SingaporeRegionShareImpl
import com.rallenia.obteto.local.share.region.ThaiRegionShareImpl
import com.rallenia.obteto.local.share.region.TwRegionShareImpl
import com.rallenia.obteto.share.annotation.IShare
import kotlin.reflect.KClass

/**
 * All configuration lives in instance fields built at construction. Only getExtendedSharePlatform
 * reads shareItemCollector, needEditList, needMaskList and offsiteList.
 */
class ShareCollectorImpl {

    /**
     * 所有分享渠道实现合集
     */
    val sharePlatformCollector: HashMap<String, Class<out IShare>> = hashMapOf(
        "bon" to BonShare::class.java,
        "visibility" to VisibilityShare::class.java,
        "line" to LineShare::class.java,
        "recent_conversation" to RecentConversationShare::class.java,
        "save" to LocalShare::class.java,
        "instagram" to InstagramShare::class.java,
        "viber" to ViberMessengerShare::class.java,
        "delete" to DeleteShare::class.java,
        "moment" to MomentShare::class.java,
        "sendChat" to ChatShare::class.java,
        "twitter" to TwitterShare::class.java,
        "post" to PostShare::class.java,
        "messenger" to MessengerShare::class.java,
        "tiktok" to TiktokShare::class.java,
        "whatapp" to WhatsAppShare::class.java,
        "contact" to ContactShare::class.java,
        "report" to ReportShare::class.java,
        "stranger" to RemoveStrangerShare::class.java,
        "kakao_talk" to KakaoTalkShare::class.java,
        "card" to CardShare::class.java,
        "copy_link" to CopyLinkShare::class.java,
        "InterTutorial" to InterTutorialShare::class.java
    )

    /**
     * 所有分享地区实现合集
     */
    val shareRegionCollector: HashMap<String, Class<out Any>> = hashMapOf(
        "tw" to TwRegionShareImpl::class.java,
        "sg" to SingaporeRegionShareImpl::class.java,
        "th" to ThaiRegionShareImpl::class.java,
        "jp" to JpRegionShareImpl::class.java,
        "kr" to KrRegionShareImpl::class.java,
        "ph" to PhilippinesRegionShareImpl::class.java,
        "id" to IndonesiaRegionShareImpl::class.java,
        "my" to MalayRegionShareImpl::class.java
    )

    /**
     * 跟业务强关联，需要二次配置的对象
     * <业务类型,<常规渠道，溢出渠道>>
     */
    private val shareItemCollector: HashMap<String, Pair<List<KClass<out Any>>, List<KClass<out Any>>>>  =
        hashMapOf(
            "CommonMediaShare" to Pair(
                mutableListOf<KClass<out Any>>(
                    RecentConversationShare::class,//最近聊天
                    PostShare::class,//扔纸球
                    ChatShare::class
                ), mutableListOf<KClass<out Any>>(LocalShare::class)//本地保存
            ),
            "PersonalSpaceShare" to Pair(
                mutableListOf<KClass<out Any>>(
                    RecentConversationShare::class,//最近聊天
                    PostShare::class,//扔纸球
                    ChatShare::class
                ), mutableListOf<KClass<out Any>>(LocalShare::class,InterTutorialShare::class)//本地保存
            ),
            "CommonOffsiteShare" to Pair(
                mutableListOf<KClass<out Any>>(), mutableListOf<KClass<out Any>>()
            ),
            "CommonFriendShare" to Pair(
                mutableListOf<KClass<out Any>>(
                    RecentConversationShare::class,//最近聊天
                    ChatShare::class
                ), mutableListOf<KClass<out Any>>(CopyLinkShare::class)//复制链接
            ),
            "CommonChatShare" to Pair(
                mutableListOf<KClass<out Any>>(
                    RecentConversationShare::class,//最近聊天
                    ChatShare::class
                ), mutableListOf<KClass<out Any>>(CopyLinkShare::class)//复制链接
            ),
            "LivePhotoShare" to Pair(
                mutableListOf<KClass<out Any>>(), mutableListOf<KClass<out Any>>(LocalShare::class)//本地保存
            ),
            "LudoShare" to Pair(
                mutableListOf<KClass<out Any>>(
                    RecentConversationShare::class,//最近聊天
                    PostShare::class,//扔纸球
                    ChatShare::class
                ), mutableListOf<KClass<out Any>>(LocalShare::class)//本地保存
            )
        )

    /**
     * 需要编辑的海外渠道
     */
    private val needEditList = listOf("")

    /**
     * <业务，水印名称>
     */
    private val needMaskList = hashMapOf(
        "CommonOffsiteShare" to "image_water_mask",
        "LivePhotoShare" to "image_water_mask"
    )

    /**
     * 需要追加海外渠道的业务
     */
    private val offsiteList = listOf(
        "PersonalSpaceShare",
        "CommonMediaShare",
        "CommonOffsiteShare",
        "CommonChatShare",
        "LudoShare",
        "LivePhotoShare",
        "CommonFriendShare"
    )


    /**
     * 获取业务配置的常规渠道和溢出渠道
     * @param itemName 业务名称
     * @param userId 用户ID
     */
    fun getExtendedSharePlatform(itemName: String, userId: String) : Pair<List<Any>, List<Any>>{
        // Regular channels for the main row; this list stays empty when itemName is not a key of
        // shareItemCollector.
        val toShowShares = ArrayList<BaseShare>()
        // Overflow channels for the secondary list; this list also stays empty for an unknown
        // itemName.
        val toMoreShares= ArrayList<BaseShare>()
        // An unknown scenario name skips the whole block, so the caller gets a pair of two empty
        // lists rather than an error.
        shareItemCollector[itemName]?.let { pair ->
            pair.first.forEach {
                // Every configured class must have a public no-argument constructor, because
                // Class.newInstance calls it, and must extend BaseShare for the cast to succeed.
                // Each call creates fresh instances, so no entry is shared between panels.
                val share = it.java.newInstance() as BaseShare
                toShowShares.add(share)
            }
            // Every key of shareItemCollector is also in offsiteList, so this branch runs for all
            // known scenarios. Overseas apps come after the configured classes: CommonFriendShare
            // gives RecentConversationShare, then ChatShare, then the installed apps in the order
            // OverseasShareUtil returns them.
            if (offsiteList.contains(itemName)){
                //添加海外渠道
                toShowShares.addAll(OverseasShareUtil.getMyInstalledShareAppsByOrder(userId, true))
            }
            // Configuration runs after the overseas apps are added, so they receive the same
            // settings as the configured classes.
            toShowShares.forEach {
                // The first argument is whether needEditList contains the scenario. The second is
                // its watermark name from needMaskList, for example "image_water_mask" for
                // CommonOffsiteShare and LivePhotoShare; all other scenarios get the fallback
                // value.
                it.config(needEditList.contains(itemName), needMaskList[itemName] ?: "")
            }
            // Overflow entries come only from the scenario configuration; overseas apps are never
            // added to this list.
            pair.second.forEach {
                val share = it.java.newInstance() as BaseShare
                toMoreShares.add(share)
            }
            // Overflow entries get the same edit flag and watermark name as the regular ones.
            toMoreShares.forEach {
                it.config(needEditList.contains(itemName), needMaskList[itemName] ?: "")
            }
        }
        // For LivePhotoShare this returns only the installed overseas apps as regular entries and
        // a single LocalShare as overflow, all configured with "image_water_mask". The lists are
        // typed as List<Any>, so callers cast the entries back to BaseShare.
        return Pair(toShowShares, toMoreShares)
    }
}
