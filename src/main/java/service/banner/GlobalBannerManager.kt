/*
 * Coordinates in-app notification banners: a caller builds a BannerBean through the shared
 * factory, and the manager posts it to the UI thread, gates it on the conversation's
 * do-not-disturb state, picks an overlay-window or top-activity host, and routes it by type to a
 * show, refresh or cache path. Beans that cannot appear yet wait in a weight-sorted cache, which
 * is drained from the front when a shown view's hide callback fires or an activity resumes. The
 * current host, the static bannerViewMap of bound views, the cache and the drain guard flag are
 * shared by all these paths. A lifecycle listener, registered when the singleton is built, hides
 * window-hosted banners on background and re-attaches top-activity banners on each resume.
 */
package service.banner

import android.provider.Settings
import android.text.TextUtils
import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.service.lifecycleService
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AnyActionManager
import utils.SoulmateTrack
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor is private, so the lazily built instance is the single manager; its init block
 * registers the lifecycle listener exactly once.
 */
class GlobalBannerManager private constructor() {

    companion object {
        val instance by lazy { GlobalBannerManager() }

        const val TAG = "GlobalBannerManager"

        const val SHOWING_TIME = 5000L
        private const val EVENT_DISMISS_BANNER = 1

        /**
         * 300000 ms, which is five minutes, compared by isInInputCoolDown against the time elapsed
         * since lastInputShowTime.
         */
        private const val INPUT_COOL_DOWN_TIME = 300000L
    }

    /**
     * Copy-on-write, so iterating the cache is not disturbed by adds and removes; addBannerToCache
     * keeps it ordered by descending sortWeight, and contains/remove go by the bean's equals.
     */
    private val cacheBeans = CopyOnWriteArrayList<BannerBean>()

    val beanFactory by lazy { BannerBeanFactory() }

    /**
     * When true, tryShowFirstCacheBean returns before touching the cache; each page check on a
     * cached bean sets it back to false.
     */
    private var isTryFindCacheBean = false

    /**
     * The bean is built on the calling thread, and the rest of the flow (do-not-disturb checks,
     * host choice, routing) runs later on the UI thread.
     */
    fun showBanner(createBanner: (BannerBeanFactory) -> BannerBean) {
        val bean = createBanner.invoke(beanFactory)
        runOnUiThreadV2 {
            showBanner(bean)
        }
    }

    /**
     * Created by initBanner only after a bean passes its do-not-disturb check; while it is null,
     * hide, refresh and show requests leave the screen untouched.
     */
    private var banner: IGlobalBanner<BannerBean>? = null
    /**
     * Stamped each time a common-message banner is routed, whether it is refreshed or newly shown.
     */
    private var lastInputShowTime = 0L

    private val appLifecycle = object : AppLifecycleService.AppLifecycleListener2 {
        override fun onAppBackground() {
            // Only a window host hides its banners when the app goes to background; hideBanner's
            // default resetTime also zeroes dismissTime there, while top-activity banners are left
            // alone.
            when (banner?.getBannerType()) {
                BannerShowType.BANNER_WINDOW -> {
                    // A snapshot copy of the values is iterated, so changes made to the map while
                    // hiding cannot break the loop.
                    BannerBean.bannerViewMap.values.toList().forEach {
                        it.getBindBanner()?.let { bean -> hideBanner(bean, false) }
                    }
                }

                else -> {}
            }
        }

        override fun onActivityPostResumed() {
            super.onActivityPostResumed()
            // Every bound banner that still can show asks whether the newly resumed page allows
            // it; the answer arrives through a callback.
            val iterator = BannerBean.bannerViewMap.values.toList().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                next.getBindBanner()?.let {
                    if (it.stillCanShow()) {
                        it.canShowInCurrentPage { canShow ->
                            MDLog.d(
                                TAG,
                                "onActivityResumed can show banner canShow = $canShow",
                            )
                            if (canShow) {
                                when (banner?.getBannerType()) {
                                    // A top-activity banner is moved to the resumed activity by
                                    // hiding it without animation and without resetting its time,
                                    // then showing it again without animation, so it keeps its
                                    // remaining display time.
                                    BannerShowType.BANNER_TOP_ACTIVITY -> {
                                        hideBanner(it, showAnimation = false, resetTime = false)
                                        it.showAnimation = false
                                        showBanner(it)
                                    }

                                    else -> {
                                        //Window类型不需要切换
                                    }
                                }
                            } else {
                                // The page rejects the banner, so it is hidden with animation and
                                // the last shown bean's dismissTime is reset to 0.
                                hideBanner(it, showAnimation = true, resetTime = true)
                            }
                        }
                    }
                }
            }
            // Runs after the loop whatever each banner's page check decided, giving a cached bean
            // the chance to appear.
            tryShowFirstCacheBean(null, "onActivityPostResumed")
        }
    }
    /**
     * Attached to every routed banner view at the end of showBanner, so each hide pulls the next
     * bean from the front of the cache.
     */
    private val hideCallBack = {
        MDLog.d(TAG, "on hideCallBack")
        tryShowFirstCacheBean(null, "hideCallBack")
    }

    init {
        lifecycleService.addOnAppLifecycleChangeListener2(appLifecycle)
    }

    private fun showBanner(bannerBean: BannerBean) {
        val curBannerType = bannerBean.bannerType
        MDLog.d(TAG, "bean = $curBannerType , banner = $banner")
        // Everything below runs only if the do-not-disturb gate calls the lambda; a bean that
        // fails the gate is dropped, not cached.
        checkCanShowBanner(bannerBean) {
            // The host is chosen before routing, because the checkAndShow paths read the static
            // view map, which a host switch clears.
            initBanner()
            when (bannerBean.bannerType) {
                BannerType.COMMON_MSG -> {
                    checkAndShowCommonBanner(bannerBean)
                }

                BannerType.FLOATING_POP,
                BannerType.SOULMATE_POP, BannerType.GAME_DOWNLOAD_POP,
                    -> {
                    checkAndShowFloatingBanner(bannerBean)
                }

                BannerType.IM_CALLING -> {
                    checkAndShowImCallingBanner(bannerBean)
                }


                else -> {
                    // Unrouted types leave the lambda before the hide callback is attached, so
                    // nothing is shown, although initBanner has already run.
                    return@checkCanShowBanner
                }
            }
            // Set for every routed type, including beans that were only cached, which keeps the
            // callback on the bean's view.
            bannerBean.getBannerView().setHideCallBack(hideCallBack)
        }
    }


    /**
     * A common message first clears non-real-time banners from the screen, then either updates the
     * previous bean's content or shows itself fresh.
     */
    private fun checkAndShowCommonBanner(bannerBean: BannerBean) {
        MDLog.d(
            TAG,
            "checkAndShowCommonBanner bannerBean = $bannerBean , banner = $banner isHighOrderPopShowing = ${bannerBean.isHighOrderPopShowing()}",
        )

        // 隐藏正在展示的非实时Banner
        val needShowBanner = BannerBean.bannerViewMap.values.filter {
            // Views whose bound bean type is in listRealTimeBanner stay on screen; every other
            // showing view is hidden without animation.
            it.isShowing() && !listRealTimeBanner.contains(it.getBindBanner()?.bannerType)
        }
        needShowBanner.forEach {
            it.getBindBanner()?.let { bean -> hideBanner(bean, false) }

        }

        val lastBannerBean = bannerBean.getLastShowBannerBean()
        lastInputShowTime = System.currentTimeMillis()
        if (lastBannerBean?.stillCanShow() == true) {
            // The previous bean is still valid, so its content is merged through justUpdate, and
            // the result is kept on the new bean, which is refreshed in place; this path reports
            // no view track.
            bannerBean.justUpdateContent = lastBannerBean.justUpdate(bannerBean)
            refreshBannerUi(bannerBean)
        } else {
            lastBannerBean?.let {
                hideBanner(it, false)
            }
            // Otherwise the stale previous bean is hidden without animation, which also zeroes its
            // dismissTime, and the new bean gets a full show plus a view track.
            showBannerUi(bannerBean)
        }
    }

    private fun checkAndShowFloatingBanner(bannerBean: BannerBean) {
        MDLog.d(
            TAG,
            "checkAndShowFloatingBanner isBannerShowing = ${bannerBean.getBannerView().isShowing()}",
        )
        // The floating action is started before any decision, so it is recorded even when the bean
        // ends up cached.
        trackAction(bannerBean, true)

        val lastBannerBean = bannerBean.getLastShowBannerBean()
        if (BannerBean.bannerViewMap.values.isNotEmpty()) {
            // Any showing view at all, real-time or not, sends the floating bean to the cache.
            if (BannerBean.bannerViewMap.values.any { it.isShowing() }) {
                MDLog.d(TAG, "有Banner正在显示，添加到缓存: $bannerBean")
                addBannerToCache(bannerBean)
                return
            }
        }
        // While the last shown bean is still valid, the new one is shown straight away to replace
        // it.
        if (lastBannerBean?.stillCanShow() == true) {
            showBannerUi(bannerBean)
        } else {

            if (bannerBean.isHighOrderPopShowing()) {
                addBannerToCache(bannerBean)
                return
            }
            // For example, a FLOATING_POP that follows an expired FLOATING_POP hides that view and
            // shows itself, while a SOULMATE_POP after a SOULMATE_POP drops to the else branch,
            // where a showing view means caching.
            if (bannerBean.bannerType == lastBannerBean?.bannerType && bannerBean.bannerType != BannerType.SOULMATE_POP) {
                if (bannerBean.getBannerView().isShowing()) {
                    hideBanner(bannerBean, false)
                }
                showBannerUi(bannerBean)
            } else {
                if (bannerBean.getBannerView().isShowing()) {
                    addBannerToCache(bannerBean)
                } else {
                    showBannerUi(bannerBean)
                }
            }
        }
    }

    private fun checkAndShowImCallingBanner(bannerBean: BannerBean) {
        MDLog.d(
            TAG,
            "checkAndShowImCallingBanner bannerBean = $bannerBean , banner = $banner",
        )
        //来音视频时，移除其他的非实时banner
        val needRemoveBannerList = mutableListOf<IBannerView>()
        // Views are collected first and hidden afterwards, so the map is not changed while it is
        // being walked.
        BannerBean.bannerViewMap.values.forEach {
            if (it.isShowing() && !listRealTimeBanner.contains(it.getBindBanner()?.bannerType)) {
                needRemoveBannerList.add(it)
            }

        }
        needRemoveBannerList.forEach { bannerView ->
            bannerView.getBindBanner()?.let {
                hideBanner(it, false)
            }
        }

        // 来音视频时，找到正在展示的音视频，用新来的内容显示
        val callingBannerList = mutableListOf<IBannerView>()
        BannerBean.bannerViewMap.values.forEach {
            if (it.isShowing() && it.getBindBanner()?.bannerType == BannerType.IM_CALLING) {
                callingBannerList.add(it)
            }
        }
        // The first showing calling view takes the new bean and the method returns at once, so at
        // most one existing calling view is updated and no view track is reported.
        callingBannerList.forEach {
            it.showBanner(bannerBean)
            return
        }

        if (callingBannerList.isEmpty()) {
            showBannerUi(bannerBean)
        }

    }

    private fun checkCanShowBanner(bannerBean: BannerBean, enable: () -> Unit) {
        // Game download pops skip the conversation check; private and group beans are checked, and
        // any other conversation type never calls enable, so it is dropped.
        if (bannerBean.bannerType == BannerType.GAME_DOWNLOAD_POP) {
            // 下载弹窗不需要取检查会话消息免打扰
            enable.invoke()
            return
        }
        if (bannerBean.conversationType == Conversation.ConversationType.PRIVATE) {
            checkFriendDoNotDisturb(bannerBean, enable)
        } else if (bannerBean.conversationType == Conversation.ConversationType.GROUP) {
            checkGroupDoNotDisturb(bannerBean, enable)
        }
    }

    private fun checkFriendDoNotDisturb(bannerBean: BannerBean, enable: () -> Unit) {
        val id = bannerBean.targetId
        // A bean without a target id is dropped without calling enable.
        id ?: return

        val conversationInfo = ConversationService.getIMConversationByCache(id)
        // A muted private conversation blocks only COMMON_MSG banners; other types, and
        // conversations missing from the cache, pass.
        if (conversationInfo != null && conversationInfo.muted == 1) {
            //对应的会话开启免打扰，则判断是否为普通消息
            if (bannerBean.bannerType == BannerType.COMMON_MSG) {
                return
            }
        }
        enable.invoke()
    }

    private fun checkGroupDoNotDisturb(bannerBean: BannerBean, enable: () -> Unit) {
        val targetId = bannerBean.targetId
        targetId ?: return
        // The group lookup runs asynchronously; a muted group lets only IM_CALLING through, and
        // since error is null, enable is invoked only from the success callback.
        GroupManagerService.getGroupConversationInfo(
            targetId,
            success = {
                if (it.mute == 1) {
                    //开启免打扰
                    if (bannerBean.bannerType == BannerType.IM_CALLING) {
                        //RTC消息可以显示
                        enable.invoke()
                    }
                } else {
                    enable.invoke()
                }
            },
            error = null,
        )
    }

    /**
     * Ends the action tracking, asks the current host to hide the bean, and by default zeroes the
     * dismissTime of the bean returned by getLastShowBannerBean, which is read before the host
     * hides anything.
     */
    fun hideBanner(bannerBean: BannerBean, showAnimation: Boolean = true, resetTime: Boolean = true) {
        MDLog.d(
            TAG,
            "banner = ${bannerBean.bannerType} , showAnimation = $showAnimation , resetTime = $resetTime , banner = $banner",
        )

        trackAction(bannerBean, false)
        val lastShowBannerBean = bannerBean.getLastShowBannerBean()
        banner?.hideBanner(bannerBean, showAnimation)

        // Runs even when no host exists yet, so the time is reset even though nothing was hidden
        // on screen.
        if (resetTime && lastShowBannerBean != null) {
            lastShowBannerBean.dismissTime = 0
        }
        MDLog.d(TAG, showAnimation.toString())
    }

    /**
     * Expired beans, those whose isAvailable() is false, get their timeout track and are removed
     * before the next candidate is picked.
     */
    private fun findFirstCacheBean(bannerBean: BannerBean?): BannerBean? {
        val timeoutList = mutableListOf<BannerBean>().apply {
            cacheBeans.forEach {
                if (it.isAvailable() == false) {
                    this.add(it)
                }
            }
        }
        val iterator = timeoutList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.trackOnTimeout()
        }

        cacheBeans.removeAll(timeoutList.toSet())
        val toMutableList = cacheBeans
        // The live cache list is searched, not a copy.
        return findNextObject(toMutableList, bannerBean)
    }

    /**
     * With list [A, B, C]: null gives A, B gives C, and C (the last) or any object not in the list
     * gives null, which is how the retry chain in tryShowFirstCacheBean ends.
     */
    private fun <T> findNextObject(list: List<T>, obj: T?): T? {
        if (obj != null) {
            val index = list.indexOf(obj)
            if (index != -1 && index < list.size - 1) {
                return list.getOrNull(index + 1)
            }
        } else {
            return list.firstOrNull()
        }
        return null
    }


    private fun initBanner() {
        // Overlay permission is checked on every show, so granting or revoking it swaps the host
        // type; a swap clears the static view map, dropping views bound to the old host.
        banner = if (Settings.canDrawOverlays(MainApp.instance)) {
            if (banner is FloatBannerWindow) {
                banner
            } else {
                BannerBean.bannerViewMap.clear()
                FloatBannerWindow()
            }
        } else {
            if (banner is FloatBannerTopActivity) {
                banner
            } else {
                MDLog.d(TAG, "initBanner FloatBannerTopActivity")
                BannerBean.bannerViewMap.clear()
                FloatBannerTopActivity()
            }
        }
    }


    private fun isInInputCoolDown(): Boolean {
        // For example, a common message shown 100000 ms ago gives 100000 < 300000, so the
        // cool-down is still active.
        val itLeft = System.currentTimeMillis() - lastInputShowTime
        return itLeft < INPUT_COOL_DOWN_TIME
    }

    private fun refreshBannerUi(bannerBean: BannerBean) {
        MDLog.d(TAG, "bean = ${bannerBean.bannerType} ,banner = $banner")
        banner?.refreshBanner(bannerBean)
    }

    private fun resetShowTime() {
    }

    private fun showBannerUi(bannerBean: BannerBean) {
        MDLog.d(
            TAG,
            "showBannerUi bean = ${bannerBean.bannerType} ,banner = $banner",
        )
        resetShowTime()
        // The view track is reported after the host call even when no host exists.
        banner?.showBanner(bannerBean)
        reportTrack(bannerBean)
    }

    private fun reportTrack(bannerBean: BannerBean) {
        // Each report carries the fixed card name plus the type string from getTackMessageType.
        LocalTrack.viewDialog(
            JSONObject()
                .put("card", "message_banner_card")
                .put("message_type", getTackMessageType(bannerBean.bannerType)),
        )
    }

    private fun trackAction(bannerBean: BannerBean, isShow: Boolean) {
        val bannerType = bannerBean.bannerType
        // Only floating and soulmate pops map to action names: showing calls onStart, hiding calls
        // onEnd, and all other types are not tracked.
        if (bannerType in arrayOf(BannerType.FLOATING_POP, BannerType.SOULMATE_POP)) {
            val name = when (bannerType) {
                BannerType.FLOATING_POP -> {
                    "action_floating"
                }

                BannerType.SOULMATE_POP -> {
                    "action_dna"
                }

                else -> ""
            }
            if (!TextUtils.isEmpty(name)) {
                if (isShow) {
                    AnyActionManager.onStart(name)
                } else {
                    AnyActionManager.onEnd(name)
                }
            }
        }
    }

    /**
     * 尝试去抓取一个弹窗展示
     * 如果有指定[bannerBean]则，抓取列表中[bannerBean]的下一个，否则抓取第一个
     */
    @Synchronized
    private fun tryShowFirstCacheBean(bannerBean: BannerBean?, from: String) {
        val size = cacheBeans.size
        MDLog.d(TAG, "findFirstBeanTryShow bannerBean = $bannerBean , size = $size")

        // The guard is checked after logging, so a blocked attempt still shows in the log with the
        // current cache size.
        if (isTryFindCacheBean) return

        // 有实时Banner正在展示时，不展示缓存的Banner
        // 这里要判断所有正在展示的弹窗，保证多个弹窗正在展示的时候也有效
        BannerBean.bannerViewMap.forEach {
            // A showing real-time banner in any view blocks draining, even when several views are
            // on screen.
            if (it.value.isShowing() && it.value.getBindBanner()?.bannerType in listRealTimeBanner) {
                return
            }
        }

        val targetBanner = findFirstCacheBean(bannerBean)
        if (targetBanner != null) {
            // The bean leaves the cache before the asynchronous page check so it cannot be picked
            // twice.
            cacheBeans.remove(targetBanner)
            targetBanner.canShowInCurrentPage {
                if (it) {
                    // For example, with a current time of 1000000 ms and popShowTime 5000,
                    // dismissTime becomes 1005000 before the bean re-enters the public showBanner,
                    // which repeats the do-not-disturb check.
                    targetBanner.dismissTime =
                        System.currentTimeMillis() + targetBanner.popShowTime
                    showBanner {
                        targetBanner
                    }
                    isTryFindCacheBean = false
                } else {
                    isTryFindCacheBean = false
                    // A rejected bean is put back in weight order, and the next bean after it is
                    // tried; the chain stops once findNextObject returns null.
                    addBannerToCache(targetBanner)
                    tryShowFirstCacheBean(targetBanner, "canNotShowSelf")
                }
            }
        }
    }

    fun addBannerToCache(bannerBean: BannerBean) {
        // Duplicates by equals are ignored, so re-adding a waiting bean does not change its
        // position.
        if (cacheBeans.contains(bannerBean)) return
        val size = cacheBeans.size
        MDLog.d(TAG, "addBannerToCache bannerBean = $bannerBean size = $size")
        cacheBeans.add(bannerBean)

        if (cacheBeans.size > 1) {
            // Sorted by descending weight; the sort is stable, so beans of equal weight keep their
            // arrival order, and the front of the list is what draining picks first.
            cacheBeans.sortByDescending {
                it.sortWeight()
            }
        }
        SoulmateTrack.viewCardPopList(cacheBeans)
    }

    fun getTackMessageType(bannerType: BannerType): String {
        // The strings are fixed track values and are sent exactly as written; types not listed map
        // to "unknown_message".
        return when (bannerType) {
            BannerType.LETS_BON -> {
                "letsbon_message"
            }

            BannerType.INPUT_STATUS -> {
                "typing_message"
            }

            BannerType.IM_CALLING -> {
                "im_calling_message"
            }

            BannerType.INTERACTION -> {
                "interaction_message"
            }

            BannerType.FLOATING_POP -> {
                "floating_messgae"
            }

            BannerType.SOULMATE_POP -> {
                "soulmate_pop"
            }

            BannerType.WHAT_UP -> {
                "im_message"
            }

            BannerType.COMMON_MSG -> {
                "common_message"
            }

            else -> {
                "unknown_message"
            }
        }
    }

    /**
     * Only the cache is cleared; shown banners, the host and the view map are left as they are.
     */
    fun reset() {
        cacheBeans.clear()
    }

    fun onUnittStatueChange(status: Boolean) {
        BannerBean.bannerViewMap.values.toList().forEach {
            it.getBindBanner()?.let { bean ->
                if (bean.bannerViewType == BannerViewType.REAL_TIME_MESSAGE_TYPE || bean.bannerType == BannerType.SOULMATE_POP) {
                    return
                }
                if (bean.stillCanShow()) {
                    // A true status re-shows each still-valid bean without animation and keeps its
                    // remaining time; false hides it and also keeps the time.
                    if (status) {
                        MDLog.d(TAG, "onUnittStatue can show banner it = $it")
                        hideBanner(bean, showAnimation = false, resetTime = false)
                        bean.showAnimation = false
                        showBanner(bean)
                    } else {
                        hideBanner(bean, showAnimation = false, resetTime = false)
                    }
                }
            }
        }
    }

    fun onUnitySceneChange(newScene: String) {
        MDLog.d(TAG, "onUnitySceneChange newScene = $newScene")
        try {
            // While any view is showing, the scene change is ignored, so the loop below only
            // reaches beans whose views are hidden; an exception in this check is printed and
            // processing continues.
            if (BannerBean.bannerViewMap.values.isNotEmpty()) {
                if (BannerBean.bannerViewMap.values.any { it.isShowing() }) {
                    MDLog.d(TAG, "onUnitySceneChange banner is showing, do not change banner")
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val iterator = BannerBean.bannerViewMap.values.toList().iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            next.getBindBanner()?.let {
                if (it.bannerViewType == BannerViewType.REAL_TIME_MESSAGE_TYPE || it.bannerType == BannerType.SOULMATE_POP) {
                    return
                }
                if (it.stillCanShow()) {
                    // Only the MapSquare and EchoSquare scenes bring back still-valid beans
                    // without animation; any other scene hides them and keeps their remaining
                    // time.
                    if (newScene in arrayOf("MapSquare", "EchoSquare")
                    ) {
                        MDLog.d(
                            TAG,
                            "onActivityResumed can show banner it = $next",
                        )
                        hideBanner(it, showAnimation = false, resetTime = false)
                        it.showAnimation = false
                        showBanner(it)
                    } else {
                        hideBanner(it, showAnimation = false, resetTime = false)
                    }
                }
            }
        }
    }

}
