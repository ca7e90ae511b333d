/*
 * Builds one page of a chat's interactive panel: a four-column grid of items loaded page by page
 * through InteractiveDataManager, with each page appended both to interactiveAssetInfoBean and to
 * the adapter's data. obtainTabPager must run first, because it stores the context and inflates
 * the view once, registering the network listener, the user-info observer and the event-manager
 * subscription; onDestroy later undoes the network and event registrations. A tapped item follows
 * one of two paths chosen by menuType: 16 sets or previews the chat background, and any other
 * value plays a scale animation and sends a JSON payload to Unity with a per-target action count.
 * A scroll listener turns accumulated deltas into strings on
 * InteractiveTabInstance.scrollLiveData. Per-item loading spinners are switched by background
 * failures and by "chatInteractiveActionEvent" events.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.md.imlib.model.Conversation.ConversationType
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.ui.tools.ColorUtils
import com.rallenia.obteto.local.model.InteractiveItemBean
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.RiskControlHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.unity.UnityRequest
import java.util.Collections
import kotlin.math.abs

/**
 * menuId and menuUnitVersion go into every prop-list request, and menuId also fills the tracking
 * card field; targetId keys the action counts, background requests and tracking; menuType 16
 * switches clicks to background handling.
 */
class InteractiveTab(
    private val menuId: Int,
    private val menuUnitVersion: String,
    private val showAssetName :Boolean,//是否展示资产名称
    val conversationType: ConversationType,
    private val targetId: String,
    private val menuType: Int,
    private val firstLineTopPadding:Int = 0
    ) {

    /**
     * Cached page view; initView inflates and registers listeners only while this is null, so
     * repeated obtainTabPager calls return the same view without registering twice.
     */
    private var view: View? = null

    val manualChangeMenuTabLiveData = MutableLiveData<Int>(0)
    private var emojiAdapter: EmojiAdapter? = null

    /**
     * Set before each request and cleared in both callbacks, so a load-more that arrives while a
     * request is in flight is dropped instead of queued.
     */
    private var isLoadingMore = false
    /**
     * Paired with lastClickTime in isFastClick; an empty id matches only an item whose click id is
     * also empty.
     */
    private var lastClickId: String = ""

    private var lastClickTime: Long = 0
    private var context: Context? = null

    /**
     * Scroll distance not yet reported; reset after each report and whenever the scroll state
     * changes.
     */
    private var totalDy = 0
    private var onScrollListener: OnScrollListener? = null
    var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Local copy of the loaded pages: lastId is the paging cursor and cdnDomain prefixes thumbnail
     * paths when the background failure dialog builds its image URL.
     */
    private var interactiveAssetInfoBean: InteractiveAssetInfoBean = InteractiveAssetInfoBean()
    var isVerticallyTop = false
    var preItemView: ViewGroup? = null
    private val networkChangeHelper = NetworkChangeHelper()
    /**
     * Starts true, so clicks work until the helper first reports a state other than Available.
     */
    private var networkStateAvailable = true

    var lottieAnimationView :ActiveRecycleLottieAnimatorView ?= null
    var bitmapMap = HashMap<String, Bitmap>() //存放路径和bitmap的映射
    /**
     * Wrapped in a synchronized list so that each single add or remove is atomic across threads.
     */
    var lottieBeanList = ArrayList<LottieBean>().let { Collections.synchronizedList(it) }//防止不同线程操作
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Tracking parameter key, chosen by conversation type like getPage below.
     */
    private fun getId(): String = if (conversationType == ConversationType.GROUP) "group_id" else "friend_id"
    private fun getPage(): String = if (conversationType == ConversationType.GROUP) "PageGroupChat" else "PagePrivateLetterChat"

    @SuppressLint("NotifyDataSetChanged")
    private fun getPropList(isRefresh: Boolean = false) {
        if(isLoadingMore){
            return
        }
        isLoadingMore = true
        InteractiveDataManager.getPropList(menuId, menuUnitVersion, interactiveAssetInfoBean.lastId, { interactiveItemBean: InteractiveAssetInfoBean ->
            LogUtils.i("InteractiveTab", "interactiveItemBean:" + interactiveItemBean.toJson())

            if (isRefresh) {
                interactiveAssetInfoBean.listInfo?.clear()
                emojiAdapter?.data?.clear()
            }

            emojiAdapter?.cdnDomain = interactiveItemBean.cdnDomain
            val listInfo = interactiveItemBean.listInfo
            if(listInfo != null){
                interactiveAssetInfoBean.listInfo?.addAll(listInfo)
                emojiAdapter?.data?.addAll(listInfo)
            }
            // The response's cursor replaces the stored one, so the next load-more continues after
            // this page.
            interactiveAssetInfoBean.lastId = interactiveItemBean.lastId
            interactiveAssetInfoBean.cdnDomain = interactiveItemBean.cdnDomain

            emojiAdapter?.notifyDataSetChanged()
            smartRefreshLayout?.finishLoadMore()
            isLoadingMore = false
        }, { errorMsg: String ->
            LogUtils.i("InteractiveTab", "errorMsg:" + errorMsg)
            // On failure lastId is left unchanged, so the next load-more asks for the same page
            // again.
            smartRefreshLayout?.finishLoadMore()
            isLoadingMore = false
        }, isRefresh)
    }

    private fun getPushContent(interactiveItemBean: InteractiveItemBean): String {
        return interactiveItemBean.pushMsgKey
    }

    private fun initView(context: Context, root: ViewGroup): View {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rc_ext_interactive_pager, root, false)
            val rvEmoji = view!!.findViewById<RecyclerView>(R.id.rv_emoji)

                // Four columns; the decoration below spaces them with 64dp and 18dp values
                // converted to pixels.
                rvEmoji.layoutManager = GridLayoutManager(context, 4)


            emojiAdapter = EmojiAdapter(conversationType, menuType,showAssetName)
            // The item is read from the adapter's data by position, which is the same list
            // getPropList appends to.
            emojiAdapter?.setOnItemClickListener { _, view, position ->
                val interactiveItemBean = emojiAdapter?.data?.get(position)
                if (networkStateAvailable) {
                    onItemClickListener(context, view, interactiveItemBean)
                } else {
                    ToastUtils.show(R.string.global_toast_network_popup_error)
                }
            }
            rvEmoji.adapter = emojiAdapter
            rvEmoji.addItemDecoration(AverageGridItemDecoration(DensityUtil.dp2px(64F), DensityUtil.dp2px(18F)))
            onScrollListener = OnScrollListener()
            onScrollListener?.let {
                rvEmoji.addOnScrollListener(it)
            }

            smartRefreshLayout = view!!.findViewById(R.id.refreshLayout)
            // Pull-to-refresh is off; new pages come only from load-more, and the first page from
            // the refresh request below.
            smartRefreshLayout?.setEnableRefresh(false)

            smartRefreshLayout?.setOnLoadMoreListener {
                getPropList()
            }

            networkChangeHelper.register(context, object : NetworkChangeListener {
                override fun onNetworkChange(state: NetworkState) {
                    networkStateAvailable = state == NetworkState.Available
                }
            })

            // Initial load runs as a refresh, clearing whatever the lists held.
            getPropList(true)
            // The user-info observer takes the activity on top when the view is first built as its
            // owner.
            val topActivity = AppStateObservable.topActivity as FragmentActivity
            UserInfoServiceManager.observeUserInfo(topActivity) { userInfo ->

                val bg:View ?= view?.findViewById<View>(R.id.obtetoVipSubscribeBg)

                bg?.let {
                    // 订阅入口只在背景菜单且用户不是VIP时显示
                    val allowShowLoop  = when{
                        userInfo.vipType == 1 -> false
                        !isBackgroundAction() -> false
                        else ->  true
                    }
                    bg.visibility = if(allowShowLoop) View.VISIBLE else View.GONE

                    // The click listener is set again each time user info is delivered, replacing
                    // the previous one.
                    bg.setOnSafeClickListener {
                        ChatBackgroundManager.PageDispatcher.openH5ToSubscribePage("InteractiveTab")
                    }
                }



            }
            // Enables chatActionLoadingEvent below; onDestroy unregisters.
            getXEventManager().register(this)

        }
        return view!!
    }

    private fun isBackgroundAction(): Boolean = menuType == 16

    /**
     * Reports a repeat when the same id is tapped within 500 ms of the last tap; e.g. taps at 1000
     * and 1400 on one id give true, while a different id at 1400 gives false. The time is updated
     * even for rejected taps, so a run of taps under 500 ms apart keeps being rejected.
     */
    private fun isFastClick(clickId: String): Boolean {
        val time = System.currentTimeMillis()
        val isDoubleClick = time - lastClickTime < 500L && clickId == lastClickId
        lastClickTime = time
        lastClickId = clickId
        return isDoubleClick
    }

    /**
     * Items whose first content has categoryOne 13 get the fallback push key in
     * sendClickActionToUnity.
     */
    private fun isFurniturList(interactiveItemBean: InteractiveItemBean): Boolean{
        return interactiveItemBean.getFirstContent()?.categoryOne == 13
    }
    private fun normalActionClick(interactiveItemBean: InteractiveItemBean,context: Context, itemView: ViewGroup,sendMsg: String) {
        // The count is kept per target and per asset id, falling back to cardId when the asset id
        // is null.
        val actionCount = ActionCountUtil.addAndGetActionCount(targetId, interactiveItemBean.getAssetId() ?: interactiveItemBean.cardId)
        //播放动画
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.interactive_icon_scale)
        // The scale animation runs on the item's first child rather than the whole cell.
        itemView.getChildAt(0).startAnimation(animation)
        //发送点击事件
        sendClickActionToUnity(interactiveItemBean, actionCount)
    }

    private fun onItemClickListener(context: Context, view: View, interactiveItemBean: InteractiveItemBean?) {
        if (interactiveItemBean == null) return
        val itemView = view as ViewGroup
        // Only card types listed in InteractiveConstants.cardType with vipType 0 or 1 are handled;
        // any other item shows the update toast.
        if (InteractiveConstants.cardType.contains(interactiveItemBean.cardType) && interactiveItemBean.vipType <= 1) {
            // Checked before tracking, so rejected repeat taps are not tracked either.
            if (isFastClick(interactiveItemBean.getClickId())) {
                return
            }
            val pushMsgKey = getPushContent(interactiveItemBean)
            if (isBackgroundAction()) {
                //打点
                trickBGItemClick(interactiveItemBean.cardId, interactiveItemBean.isVip)
                backgroundActionClick(itemView, interactiveItemBean)
            } else {
                //打点
                trickItemClick(interactiveItemBean.cardId)
                normalActionClick( interactiveItemBean, context, itemView, pushMsgKey)
            }
        } else {
            ToastUtils.show(getString(com.rallenia.obteto.R.string.mine_ootd_cloth_toast_update))
        }
    }

    private fun backgroundActionClick(
        itemView: ViewGroup,
        interactiveItemBean: InteractiveItemBean
    ) {
        // Returning here also skips the input-view event posted at the end of this method.
        if (RiskControlHelper.isUserAbnormal()) return
        val isVip = interactiveItemBean.isVip

        // A VIP asset tapped by a non-VIP user opens the Unity preview, passing an empty asset id
        // when none is set, instead of requesting the background.
        if (isVip && !UserInfoServiceManager.isVip()) {
            ChatBackgroundManager.PageDispatcher.toUnityBackgroundPreview(
                "PagePrivateLetterChat",
                interactiveItemBean.getAssetId().orEmpty(),
                targetId
            )
        } else {
            // Success needs no local work; the failure callback clears the item's spinner before
            // checking the code.
            InteractiveDataManager.setBackground(conversationType, targetId, interactiveItemBean.cardId, {
                //设置背景成功
            }
            ) { errorMsg: Int? ->
                refreshShowLoading(interactiveItemBean.cardId, false)
                LogUtils.i("InteractiveTab", "errorMsg:" + errorMsg)
                if (errorMsg != null) {
                    // Only error -109 opens the bottom sheet, built from the cached cdnDomain plus
                    // the item's thumbPath and its localized intro text.
                    if (-109 == errorMsg) {
                        val imageUrl: String =
                            interactiveAssetInfoBean.cdnDomain + interactiveItemBean.thumbPath
                        val title = itemView.context.getString(interactiveItemBean.introKey)
                        showStickerItemDialog(imageUrl, title, interactiveItemBean.cardId)
                    }
                }
            }
        }

        // Posted after both branches, including the preview path, with operateType 2.
        getXEventManager().post(XBaseEvent("eventOperateInputViewAction", JSONObject().put("operateType", 2)))
    }


    /**
     * Turns the spinner on or off for the first adapter item whose cardId matches; an empty id or
     * empty data does nothing.
     */
    private fun refreshShowLoading(itemId: String, isShowLoading: Boolean) {
        if (itemId.isNotEmpty()) {
            val data = emojiAdapter?.data
            if (!data.isNullOrEmpty()) {
                for (i in 0 until data.size) {
                    if (itemId == data[i].cardId) {
                        emojiAdapter?.isShowLoading(isShowLoading, i)
                        break
                    }
                }
            }
        }
    }

    /**
     * @param itemBean    数据源
     * @param actionCount 点击次数
     */
    private fun sendClickActionToUnity(itemBean: InteractiveItemBean, actionCount: Int) {
        // Fills an empty pushMsgKey on the bean itself, so later clicks reuse it: furniture items
        // or an empty showNameKey get the fallback key; a showNameKey whose localized text
        // contains "[" is used directly; otherwise the gift-sender key and showNameKey are joined
        // around the literal separator text.
        if (itemBean.pushMsgKey.isEmpty()) {
            if(isFurniturList(itemBean) || (TextUtils.isEmpty(itemBean.showNameKey))){
                itemBean.pushMsgKey = "backend_message_push_im_norecognition_backup"
            } else if (MainApp.instance.getString(itemBean.showNameKey).contains("[")){
                itemBean.pushMsgKey = itemBean.showNameKey
            }else{
                itemBean.pushMsgKey = "message_chatsession_gift_sender_content\\x7F"+itemBean.showNameKey
            }
        }
        // The payload starts as the bean's own JSON, so every bean field is sent along with the
        // fields added here.
        val params = JSONObject(itemBean.toJson())
        params.put("actionCount", actionCount)
        // Icon URL is the adapter's cdnDomain concatenated with the item's thumbPath.
        params.put("actionIcon", emojiAdapter?.cdnDomain + itemBean.thumbPath)

        params.put("nickName", UserInfoServiceManager.nickName)
        params.put("profile", UserInfoServiceManager.profile)
        // JSONObject.put replaces an existing key, so the value sent for isDark is the second one:
        // the darkness of the first content's color in the first item, or false when either list
        // is null or empty.
        var isDark = ColorUtils.isColorDark(itemBean.getColor() ?: "")
        params.put("isDark", isDark)
        isDark = false
        if(itemBean.itemList != null && itemBean.itemList!!.isNotEmpty() && itemBean.itemList!![0].contentList != null && itemBean.itemList!![0].contentList!!.isNotEmpty()){
            isDark = ColorUtils.isColorDark(itemBean.itemList!![0].contentList!![0].color)
        }
        params.put("isDark", isDark)
        UnityRequest.api().chatUseAssetEvent(params.toString())
    }

    private fun showStickerItemDialog(imageUrl: String, title: String, actionId: String) {
        val bottomSheetDialog = BackgroundBottomSheetFragment()
        // The bottom sheet reads these four argument keys; actionId is passed as the asset id.
        bottomSheetDialog.arguments = bundleOf("title" to title, "imageUrl" to imageUrl, "assetId" to actionId, "conversationType" to conversationType.toString())
        val topActivity = AppStateObservable.topActivity as FragmentActivity
        bottomSheetDialog.show(topActivity.supportFragmentManager, TAG)
    }

    /**
     * Background clicks add the user's VIP type and whether the asset is VIP ("1" or "0") to the
     * common page, card and target fields.
     */
    private fun trickBGItemClick(actionId: String, isVip: Boolean) {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage(getPage())
                .setCard(menuId.toString())
                .setActionId(actionId)
                .addParams(getId(), targetId)
                .addParams("user_is_vip", UserInfoServiceManager.vipTypeString())
                .addParams("asset_is_vip", if (isVip) "1" else "0")
                .build()
        )
    }

    private fun trickItemClick(actionId: String) {
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage(getPage())
                .setCard(menuId.toString())
                .setActionId(actionId)
                .addParams(getId(), targetId)
                .build()
        )
    }

    /**
     * Stores the context so onDestroy can unregister the network listener.
     */
    fun obtainTabPager(context: Context, viewGroup: ViewGroup): View {
        this.context = context
        return initView(context, viewGroup)
    }

    /**
     * The network listener is unregistered only if obtainTabPager has supplied a context.
     */
    fun onDestroy() {
        val context = this.context
        if (context != null) {
            networkChangeHelper.unregister(context)
        }

        lottieAnimationView?.onDestroy()

        //卸载监听
        getXEventManager().unRegister(this)

    }

    /**
     * Reports scrolling of the item grid to InteractiveTabInstance.scrollLiveData as string
     * values.
     */
    inner class OnScrollListener : RecyclerView.OnScrollListener() {
        var scrollY = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            isVerticallyTop = !recyclerView.canScrollVertically(-1) // -1到顶 1到底
            LogUtils.i(TAG, "EmojiTab  newState: " + newState + "   isVerticallyTop：" + isVerticallyTop)
            if (isVerticallyTop) {
                // "10" is posted whenever scrolling settles in any state with the list at its top.
                InteractiveTabInstance.scrollLiveData.postValue("10")
            }
            totalDy = 0
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Running total since creation; it is only written to the log.
            scrollY += dy
            if (dy > 0) {
                isVerticallyTop = false
            }
            totalDy += dy
            LogUtils.i(TAG, "onScrolled " + " dy: " + dy + "    totalDy:" + totalDy + "    isVerticallyTop：" + isVerticallyTop + "    scrollY:" + scrollY)

            // Reports once at least 2px have accumulated, then resets: totalDy 3 posts "2", 40
            // posts "20", -10 posts "-2", -30 posts "-15"; a single 1px move is kept until the
            // next one.
            if (abs(totalDy) >= 2) {
                if (totalDy > 0) {
                    if (totalDy > 15) {
                        InteractiveTabInstance.scrollLiveData.postValue((totalDy / 2).toString())
                    } else {
                        InteractiveTabInstance.scrollLiveData.postValue("2")
                    }
                } else if (totalDy < -15) {
                    InteractiveTabInstance.scrollLiveData.postValue((totalDy / 2).toString())
                } else {
                    InteractiveTabInstance.scrollLiveData.postValue("-2")
                }
                totalDy = 0
            }

        }
    }



    /**
     * Delivered on the main thread; only events named "chatInteractiveActionEvent" are handled,
     * and their body is cast to JSONObject.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatActionLoadingEvent(event: XBaseEvent) {
        if ("chatInteractiveActionEvent" == event.name) {
            val jsonObject: JSONObject = event.body as JSONObject
            // A missing item_id becomes an empty string, which refreshShowLoading ignores; a
            // missing isShow hides the spinner.
            val item_id = jsonObject.optString("item_id", "")
            val isShow = jsonObject.optBoolean("isShow", false)
            refreshShowLoading(item_id, isShow)
        }
    }

    /**
     * Log tag, also used as the fragment tag for the bottom sheet.
     */
    companion object {
        private const val TAG = "InteractiveTab"
    }
}
