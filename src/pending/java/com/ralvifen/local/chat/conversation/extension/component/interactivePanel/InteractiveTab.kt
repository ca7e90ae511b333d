/*
 * Builds and drives one grid page of a chat panel. On the first inflation it creates a four-column
 * RecyclerView, loads items page by page through InteractiveDataManager, and listens for network
 * state and EventBus messages until release is called. A tap must pass the network check, the
 * supported-type check and the vipType check. It then goes either to the conversation background
 * path (menuType 16) or to a scale animation plus an operate message sent through
 * ChatMessageSender, and both paths log a tracking event. Scroll movement is accumulated and
 * forwarded to PanelScrollNotifier.
 */
package com.ralvifen.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.chat.R
import com.ralvifen.local.model.InteractiveItemBean
import com.ralvifen.local.utils.NetworkChangeHelper
import com.ralvifen.track.LocalTrack
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.rong.imlib.model.Conversation
import java.util.Collections
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ActivityLifecycleHook
import unnamed.ChatMessageSender
import unnamed.CountKeyBuilder
import unnamed.EventBusManager
import unnamed.EventMessage
import unnamed.InteractiveAdapter
import unnamed.InteractiveCardTypes
import unnamed.InteractiveItemDecoration
import unnamed.NetworkState
import unnamed.NetworkStateListener
import unnamed.PanelScrollNotifier
import unnamed.ResourceUtil
import unnamed.ToastUtils
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * 表情/互动 TAB
 */
internal class InteractiveTab(
    private  val menuId:Int,
    private val menuUnitVersion: String,
    private val showAssetName: Boolean,//是否显示资源名称
    private  val conversationType: Conversation.ConversationType,
    private   val targetId:String,
    private val menuType: Int,
    // 首行顶部 padding 距离
    private val firstLineTopPadding: Int
) {
    /**
     * Looked up in the inflated layout during the first createView call, so it stays null before
     * inflation.
     */
    var refreshLayout: SmartRefreshLayout? = null

    /**
     * Cached root view. createView builds everything only while this is null, so repeated
     * inflateView calls return the same view and register the listeners and EventBus subscription
     * once.
     */
    private var pagerView: View? = null
    private  var adapter:InteractiveAdapter?=null
    /**
     * True when the list cannot scroll further up. It is recomputed on each scroll state change
     * and cleared by any positive dy in onScrolled.
     */
    var isVerticallyTop = false
    /**
     * Scroll distance gathered since the last report to PanelScrollNotifier. It is reset after
     * each report and on every scroll state change.
     */
    private var totalScrollY = 0

    /**
     * Mirrors the loaded pages. lastId is the paging cursor sent with the next getPropList call,
     * and cdnDomain is the prefix for thumbnail URLs shown in the background bottom sheet.
     */
    private  var assetInfo:InteractiveAssetInfoBean = InteractiveAssetInfoBean()



    private var scrollListener: ScrollListener? = null
    private  var context:Context?=null
    private  var lottieView: ActiveRecycleLottieAnimatorView? = null
    /**
     * Written only by the network listener. It starts true, so taps work before the first network
     * callback arrives.
     */
    private var networkConnected = true
    // 存储网络监听器回调的对象
    private val networkHelper = NetworkChangeHelper()

    private val healingAssetMap = HashMap<String, Boolean>()
    private val effectDeque = Collections.synchronizedList(mutableListOf<LottieBean>())

    companion object {
        private const val TAG = "InteractiveTab"

    }

    private val handler = Handler(Looper.getMainLooper())



    /**
     * 特效入口
     */
    internal fun inflateView( context: Context, viewGroup: ViewGroup): View {
        // Kept so that release can unregister the network listener with the same context it was
        // registered with.
        this.context = context
        return createView( context, viewGroup)
    }

    private fun createView( context: Context, viewGroup: ViewGroup): View {
        if (pagerView == null) {
            pagerView =
                LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_pager, viewGroup, false)
            val recyclerView = pagerView!!.findViewById<RecyclerView>(R.id.rv_emoji)
            // Four items per row.
            val layoutManager = GridLayoutManager(context, 4)

            recyclerView.layoutManager = layoutManager
            adapter = InteractiveAdapter(conversationType, menuType, showAssetName)
            // The item is read from the adapter's current data, so it follows the list after a
            // refresh. A null item is ignored in handleItemClick.
            adapter?.setOnItemClickListener { _, view, position ->
                val interactiveItemBean = adapter?.data?.get(position)

                // Offline taps only show a toast and never reach handleItemClick.
                if (networkConnected) {
                    handleItemClick(context,view,interactiveItemBean)
                } else {
                    ToastUtils.showResToast(
                        R.string.settings_setting_default_toast_networkerror
                    )
                }
            }
            recyclerView.adapter = adapter
            // The decoration receives 64dp and 18dp plus firstLineTopPadding. For example, a
            // firstLineTopPadding of 6 gives dp2px(24F) as the second value.
            recyclerView.addItemDecoration(
                InteractiveItemDecoration(
                    DensityUtil.dp2px(64F),
                    DensityUtil.dp2px(18F + firstLineTopPadding)
                )
            )
            scrollListener = ScrollListener()
            recyclerView.addOnScrollListener(scrollListener!!)

            refreshLayout = pagerView!!.findViewById(R.id.refreshLayout)
            refreshLayout?.G(false)
            // The callback passed here calls loadPropList with isRefresh false, so it appends the
            // page after assetInfo.lastId instead of replacing the list.
            refreshLayout?.J { loadPropList() }
            // 注册网络变化监听器
            networkHelper.register(context, object : NetworkStateListener {
                override fun onNetworkStateChanged(state: NetworkState) {
                    networkConnected = state == NetworkState.NetworkStateConnected
                }
            })
            // The first load uses isRefresh true, which empties both lists before filling them.
            // EventBus registration follows, so chatActionLoadingEvent starts receiving events.
            loadPropList(true)
            EventBusManager.getDefault().register(this)
        }

        return pagerView!!
    }

    private fun handleItemClick(
        context: Context,
        view: View,
        interactiveItemBean: InteractiveItemBean?
    ) {
        if (interactiveItemBean == null) {
            return
        }

        val viewGroup = view as ViewGroup
        val giftType = interactiveItemBean.cardType
        // Items whose cardType is not in the supported set, or whose vipType is above 1, stop here
        // with a toast. For example, vipType 2 is rejected, while 0 and 1 pass.
        if (!InteractiveCardTypes.instance.getSupportedTypes().contains(giftType) || interactiveItemBean.vipType > 1) {
            ToastUtils.showToast(
                ResourceUtil.getString(
                    com.rallenia.obteto.R.string.mine_ootd_cloth_toast_update
                )
            )
            return
        }
        val pushMsgKey = getPushMsgKey(interactiveItemBean)
        // menuType 16 takes the background path with VIP tracking. Every other menu logs a plain
        // click and plays the animation.
        if (isSpecialMenu()) {
            trackVipClick(interactiveItemBean.cardId, interactiveItemBean.isVip)
            handleBackgroundClick(viewGroup, interactiveItemBean)
        } else {
            trackClick(interactiveItemBean.cardId)
            playClickAnimation(interactiveItemBean, context, viewGroup, pushMsgKey)
        }
    }

    /**
     * 菜单类型为 16 时, 点击切换会话背景
     */
    fun isSpecialMenu(): Boolean = menuType == 16


    @SuppressLint("NotifyDataSetChanged")
    private fun loadPropList(isRefresh: Boolean = false) {
        InteractiveDataManager.instance.getPropList(
            menuId,
            menuUnitVersion,
            assetInfo.lastId,
            {
                LogUtils.i(TAG, "interactiveItemBean:${it.toJson()}")
                // On a refresh, assetInfo.listInfo and the adapter data are both emptied before
                // the new items are added, so the two lists keep the same items in the same order.
                if (isRefresh) {
                    assetInfo.listInfo?.clear()
                    adapter?.data?.clear()
                }
                adapter?.setCdnDomain(it.cdnDomain)
                it.listInfo?.let {
                    assetInfo.listInfo?.addAll(it)
                    adapter?.data?.addAll(it)
                }
                // The response's lastId becomes the cursor for the next call. A value of -1
                // selects the first branch below, and any other value selects the second.
                assetInfo.lastId = it.lastId
                assetInfo.cdnDomain = it.cdnDomain
                adapter?.notifyDataSetChanged()
                if (it.lastId == -1) {
                    refreshLayout?.apply {
                        q()
                        D(true)
                        H(0)
                    }
                } else {
                    refreshLayout?.apply {
                        c()
                    }
                }
            },{
                // A failed load only logs the error and leaves lastId and both lists unchanged.
                LogUtils.i(TAG, "errorMsg:${it}")
                refreshLayout?.apply {
                    c()
                }
            },
            isRefresh
        )
    }

    /**
     * 退出时调用
     */
    fun release() {
        // context is null only if inflateView never ran, and in that case no network listener was
        // registered.
        context?.let {
            // 注销网络变化监听
            networkHelper.unregister(it)
        }
        lottieView?.releaseResources()
        EventBusManager.getDefault().unregister(this)
    }



    //region 底部弹层
    private fun showBackgroundBottomSheet(imageUrl: String, title: String, assetId: String) {
        val fragment = BackgroundBottomSheetFragment().apply {
            arguments = bundleOf(
                Pair("title", title),
                Pair("imageUrl", imageUrl),
                Pair("assetId", assetId),
                Pair("conversationType", conversationType.toString())
            )
        }
        // The sheet is shown on the activity returned by AppStateObservable, not on the context
        // the tab was inflated with.
        val context = AppStateObservable.instance.getCurrentActivity() as FragmentActivity
        context.let {
            fragment.show(it.supportFragmentManager, TAG)
        }
    }

    /**
     * Logs the same event fields as trackClick, plus user_is_vip from UserInfoServiceManager and
     * asset_is_vip as "1" or "0".
     */
    fun trackVipClick(cardId: String, isVip: Boolean) {
        com.ralvifen.track.LocalTrack.instance.clickWidgetLogged(
            com.ralvifen.track.LocalTrack.PageParams().apply {
                withPage(
                    getPageName()
                )
                withCard(menuId.toString())
                withActionId(cardId)
                withParam(
                    getTargetIdKey(),
                    targetId
                )
                withParam(
                    "user_is_vip",
                    UserInfoServiceManager.instance.getVipStatus()
                )
                withParam("asset_is_vip", if (isVip) "1" else "0")
            }.toJson()
        )
    }

    fun trackClick(cardId: String) {
        LocalTrack.instance.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withPage(
                    getPageName()
                )
                withCard(menuId.toString())
                withActionId(cardId)
                withParam(
                    getTargetIdKey(),
                    targetId
                )
            }.toJson()
        )
    }

    private fun getTargetIdKey():String{
       // Group chats log group_id, and every other conversation type logs friend_id.
       return when(conversationType){
            Conversation.ConversationType.GROUP -> "group_id"
            else -> "friend_id"

        }
    }

    private fun getPageName():String{
        return when(conversationType){
            Conversation.ConversationType.GROUP -> "PageGroupChat"
            else -> "PagePrivateLetterChat"
        }
    }


    // 监听流程
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatActionLoadingEvent(eventMessage: EventMessage) {
        // Only chatInteractiveActionEvent is handled, and its data must be a JSONObject. A missing
        // item_id defaults to an empty string, which updateItemState then drops, and a missing
        // isShow defaults to false.
        if (eventMessage.getType() == "chatInteractiveActionEvent") {
            val content = eventMessage.getData() as JSONObject
            val itemId = content.optString("item_id", "")
            val isShow = content.optBoolean("isShow", false)
            updateItemState(itemId, isShow)
        }
    }



    private fun updateItemState(itemId: String, isShow: Boolean) {
        if(itemId.isEmpty()){
            return
        }
        val list = adapter?.data
        if(list.isNullOrEmpty()){
            return
        }
        // The linear search stops at the first item whose cardId matches, so only that position's
        // loading state changes.
        for(i in list.indices){
            if (itemId == list[i].cardId) {
                adapter?.updateLoadingState(isShow,i)
                break
            }
        }
    }

    private fun handleBackgroundClick(group: ViewGroup, interactiveItemBean: InteractiveItemBean) {
        // A blocked click returns before any request is made and before the input view event below
        // is posted.
        if (ActivityLifecycleHook.instance.shouldBlockClick()) {
            return
        }
        // A VIP asset tapped by a non-VIP user opens the bottom sheet instead of calling the
        // server. The thumbnail URL is cdnDomain followed directly by thumbPath.
        if (interactiveItemBean.isVip && !UserInfoServiceManager.instance.isVip()) {
            val imageUrl = assetInfo.cdnDomain + interactiveItemBean.thumbPath
            showBackgroundBottomSheet(
                imageUrl,
                group.context.getString(interactiveItemBean.introKey),
                interactiveItemBean.cardId
            )
        } else {
            // The success callback does nothing. On failure, the item's loading state is cleared,
            // and error code -109 also opens the bottom sheet.
            InteractiveDataManager.instance.requestConversationBackground(
                conversationType,
                targetId,
                interactiveItemBean.cardId,
                {},
                {
                    updateItemState(interactiveItemBean.cardId, false)
                    LogUtils.i(TAG, "errorMsg:${it}")
                    if (it == -109) {
                        val imageUrl = assetInfo.cdnDomain + interactiveItemBean.thumbPath
                        showBackgroundBottomSheet(
                            imageUrl,
                            group.context.getString(interactiveItemBean.introKey),
                            interactiveItemBean.cardId
                        )
                    }
                }
            )
        }
        // Posted with operateType 2 after either branch, without waiting for the request result.
        EventBusManager.getDefault().post(
            EventMessage("eventOperateInputViewAction", JSONObject().apply {
                put("operateType", 2)
            })
        )
    }




    fun playClickAnimation(
        interactiveItemBean: InteractiveItemBean,
        context: Context,
        group: ViewGroup,
        pushMsgKey: String
    ) {
        // The count comes from CountKeyBuilder for this target and card, and it travels in the
        // operate message.
        val actionCount =
            CountKeyBuilder.instance.getActionCount(
                targetId,
                interactiveItemBean.cardId
            )
        val scaleAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.interactive_icon_scale
        )
        // Animates only the first child of the tapped item view. The message is sent right after
        // the animation starts, not after it ends.
        group.getChildAt(0).startAnimation(scaleAnimation)
        sendOperateEvent(interactiveItemBean, actionCount)
    }

    private fun sendOperateEvent(interactiveItemBean: InteractiveItemBean, actionCount: Int) {
        // An empty pushMsgKey is replaced on the bean itself, so the fallback key stays on the
        // item for later taps and also appears in the JSON built on the next line.
        if (interactiveItemBean.pushMsgKey.isEmpty()) {
            interactiveItemBean.pushMsgKey = "backend_message_push_im_norecognition_backup"
        }
        // The message is the item's JSON plus actionCount, along with the current user's nickName
        // and profile.
        val operateEventJsonObj = JSONObject(interactiveItemBean.toJson())
        operateEventJsonObj.put("actionCount", actionCount)
        operateEventJsonObj.put("nickName", UserInfoServiceManager.instance.getNickName())
        operateEventJsonObj.put("profile", UserInfoServiceManager.instance.getProfile())
        ChatMessageSender.getInstance().sendOperateMessage(operateEventJsonObj.toString())
    }

    private fun getPushMsgKey(interactiveItemBean: InteractiveItemBean): String {
        return interactiveItemBean.pushMsgKey
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        var scrollY = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // canScrollVertically(-1) is false when the list cannot scroll further up, that is,
            // when it is at the top. At the top, PanelScrollNotifier receives "10".
            isVerticallyTop = !recyclerView.canScrollVertically(-1)
            LogUtils.i(TAG, "EmojiTab  newState: $newState   isVerticallyTop：$isVerticallyTop")
            if (isVerticallyTop) {
                PanelScrollNotifier.Companion.getInstance().onPanelScroll("10")
            }
            // Resetting on every state change drops any remainder below the 2-pixel threshold
            // between gestures.
            totalScrollY = 0
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            if (dy > 0) {
                isVerticallyTop = false
            }
            totalScrollY += dy
            LogUtils.i(
                TAG,
                "onScrolled  dy: $dy    totalDy:${totalScrollY}    isVerticallyTop：$isVerticallyTop    scrollY:$scrollY"
            )
            // A report is sent once the accumulated distance reaches 2 in either direction. Totals
            // from 2 to 15 send "2", and totals from -2 to -15 send "-2". Larger totals send half
            // the total with truncating division, so 40 sends "20" and -31 sends "-15". A total of
            // 1 is kept for the next onScrolled call.
            if (abs(totalScrollY) >= 2) {
                if (totalScrollY > 0) {
                    if (totalScrollY > 15) {
                        PanelScrollNotifier.Companion.getInstance().onPanelScroll((totalScrollY / 2).toString())
                    } else {
                        PanelScrollNotifier.Companion.getInstance().onPanelScroll("2")
                    }
                } else {
                    if (totalScrollY < -15) {
                        PanelScrollNotifier.Companion.getInstance().onPanelScroll((totalScrollY / 2).toString())
                    } else {
                        PanelScrollNotifier.Companion.getInstance().onPanelScroll("-2")
                    }
                }
                totalScrollY = 0
            }
        }
    }

}
