/*
 * Shows a bottom-anchored, swipeable banner dialog of recommended activities and routes a tap on
 * each card to a web page, a VIP page, an in-place try-on request or the shop. fetchIfDue reads
 * per-user disk timestamps and requests the list only when enough time has passed.
 * ActivityListCallback then hands a non-empty result to the caller, which can build the dialog
 * with newInstance and show it with showSafely. newInstance stores the list as JSON in the
 * arguments, and onCreateView parses it back, wires the banner, tab indicators, click handling and
 * view tracking, and writes the show timestamp that fetchIfDue reads next time. The type value
 * passed through selects the timestamp key, the tracking page name and how shop cards behave.
 */
package com.ralvifen.local.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.model.RecommendActivityListInfo
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.DressUpAssetListBean
import com.ralvifen.local.recourse.ItemListInfo
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.unity.UnityDressEditNewService
import com.ralvifen.track.LocalTrack
import com.ralvifen.web.WebViewActivity
import com.ralvifen.xarc.xstorage.YacStorageType
import com.ralvifen.xarc.xstorage.getXStorageManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AudioCommand
import unnamed.BannerAdapter
import unnamed.BannerItem
import unnamed.ChatMessageSender
import unnamed.DataLoader
import unnamed.HttpClient
import unnamed.ImageTarget
import unnamed.OnItemClickListener
import unnamed.ToastUtils
import utils.UserInfoServiceManager

/**
 * Several steps in onCreateView use dialog!!, so they rely on the base dialog fragment having
 * created its dialog before the view is built.
 */
class RecommendDialog : NoLeakDialogFragment() {

    /**
     * The lazy value is computed once, so it stays null if first read while no context is
     * attached; every use therefore goes through a safe call.
     */
    private val loadingDialog by lazy { context?.let { LoadingDialog(it) } }

    /**
     * Holds the whole parsed list and the dialog type, so the tapped position indexes
     * info.activity directly and type decides between try-on and shop routing.
     */
    class ItemClickListener(
        private val dialog: RecommendDialog,
        private val info: RecommendActivityListInfo,
        private val type: Int?
    )
        : OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val activityInfo = info.activity[position]
        // Default action name for tracking; every branch below overwrites it except H5, which
        // keeps go_to_see.
        var behaviorType = "go_to_see"
        when (activityInfo.linkType) {
            LinKType.H5.value -> {
                //活动页
                val intent = Intent(dialog.context, WebViewActivity::class.java)
                intent.putExtra("url", activityInfo.linkUrl)
                dialog.startActivity(intent)
                dialog.dismiss()
            }
            LinKType.SUBSCRIBE.value -> {
                //跳往购买页
                behaviorType = "go_to_unlock"
                dialog.jumpToVipPage()
                dialog.dismiss()
            }
            LinKType.SHOP.value -> {
                // Only type 1 does the try-on request; any other or null type opens the shop at
                // the card's menu id instead.
                if (type != null && type == 1) {
                    //单品换装
                    behaviorType = "try_on_it"
                    val param: MutableMap<String, Any> = hashMapOf()
                    activityInfo.skuIds?.let {
                        // Joins the ids with commas and no leading separator, e.g. skuIds [11, 22,
                        // 33] gives "11,22,33".
                        var listSku = ""
                        for (skuId in it) {
                            listSku += if (listSku.isNullOrEmpty()) {
                                skuId
                            } else {
                                ",$skuId"
                            }
                        }
                        param["sku_ids"] = listSku
                    }
                    // The loading indicator is dismissed in both onSuccess and onError, so it does
                    // not stay up once the request ends.
                    dialog.loadingDialog?.show()
                    DataLoader.request(
                        param,
                        "getRecommendList",
                        object : DataLoader.Callback<DressUpAssetListBean> {
                            override fun onSuccess(data: DressUpAssetListBean?) {
                                dialog.loadingDialog?.dismiss()
                                data?.run {
                                    val dressUpAssetItemBean = DressUpAssetItemBean()
                                    this.list?.let { it ->
                                        val itemList = ArrayList<ItemListInfo>()
                                        // Keeps only the item lists of entries marked neither
                                        // unsupported nor canNotWear and flattens them into one
                                        // list, e.g. three entries with the second unsupported
                                        // contribute the first and third lists.
                                        it.forEach{
                                            val items = it.itemList
                                            if (items != null && !it?.unsupported!! && !it?.canNotWear!!) {
                                                itemList.addAll(items)
                                            }
                                        }
                                        dressUpAssetItemBean.itemList = itemList
                                        // Menu id falls back to 0 when the card has no u3dData or
                                        // no menuId.
                                        UnityDressEditNewService.getInstance().setDressupItemAction(0, dressUpAssetItemBean, activityInfo?.u3dData?.menuId?: 0, null)
                                    }
                                }
                            }

                            override fun onError(errorMessage: String) {
                                dialog.loadingDialog?.dismiss()
                                ToastUtils.show(errorMessage)
                            }
                        })
                }else{
                    val mpt = ChatMessageSender.getShopRouter()
                    val mJsonObject = JSONObject()
                    mJsonObject.put("menu_id", activityInfo.u3dData?.menuId)
                    mpt.openShop(mJsonObject)
                }
                // Runs right after the request is issued, not inside its callbacks, so the dialog
                // closes while the loading indicator is still showing.
                dialog.dismiss()
            }
            else -> {
                //直接关闭
                behaviorType = "get_it"
                dialog.dismiss()
            }
        }
        // Tracking runs after the branch so it records the final behaviorType, and it is skipped
        // when the card has no activityId.
        activityInfo.activityId?.let { activityId ->
            dialog.localTrackClick(
                if(type?.let { it == 1 } == true) "PageSetVitualImage" else "PageDecorate",
                activityId,
                behaviorType
            )
        }
    }
    }

    /**
     * A named subclass gives Gson a concrete type, so the argument JSON parses back into
     * RecommendActivityListInfo.
     */
    private class ActivityListTypeToken : TypeToken<RecommendActivityListInfo>()

    class BannerPageListener(private val info: RecommendActivityListInfo, private val layout: TabLayout): OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        /**
         * Sets the selected icon on the new page's tab and the unselected icon on every other tab.
         * This matches the tabs built in onCreateView, where index 0 starts selected.
         */
        override fun onPageSelected(position: Int) {
            for (i in 0 until info.activity.size) {
                if (position == i) {
                    layout.getTabAt(position)?.setIcon(R.mipmap.icon_recommend_banner_selected)
                } else {
                    layout.getTabAt(i)?.setIcon(R.mipmap.icon_recommend_banner_unselected)
                }
            }
        }
    }

    /**
     * Banner items start with a null drawable. This Glide target fills in the item at its own
     * index once the background image loads.
     */
    class BannerImageTarget(
        position: Int,
        private val list: ArrayList<BannerItem>,
        private val adapter: BannerAdapter
    ) : ImageTarget(position) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            list[position].setDrawable(resource)
            // A full refresh makes the banner rebind the page that now has its drawable.
            adapter.notifyDataSetChanged()
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    companion object {
        @Synchronized
        fun newInstance(info: RecommendActivityListInfo, type: Int): RecommendDialog {
            val dialog = RecommendDialog()
            val args = Bundle()
            val gson = Gson()
            args.putString("recommend_activity_list_info", gson.toJson(info))
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }

        /**
         * The last-show time is read from disk storage scoped by user id and defaults to 0, so a
         * user with no stored record counts as due.
         */
        fun fetchIfDue(type: Int, callback: (RecommendActivityListInfo) -> Unit) {
            var key = "show_time"
            // Type 3 has its own timestamp key; every other type shares show_time.
            if (type == 3) {
                key = "space_show_time"
            }
            val time =
                getXStorageManager().getValue(
                    key, YacStorageType.DISK, "recommend_activity_" + UserInfoServiceManager.getUserId(), 0L, Long::class.java) ?:
                0L
            val curTime = GlobalSettingService.getServerMilliTime()
            var isDay = false
            // Types other than 3 also wait 12 hours after a space dialog. For example, show_time
            // from 4 days ago with space_show_time from 5 hours ago means no request.
            if (key == "show_time") {
                val spaceTime =
                    getXStorageManager().getValue(
                        "space_show_time", YacStorageType.DISK, "recommend_activity_" + UserInfoServiceManager.getUserId(), 0L, Long::class.java) ?:
                    0L
                // 3天 / 12小时
                if (curTime - time > 259200000L && curTime - spaceTime > 43200000L) {
                    isDay = true
                }
            } else {
                // 3天
                if (curTime - time > 259200000L) {
                    isDay = true
                }
            }
            // Nothing is stored here. onCreateView writes the timestamp when it builds the banner,
            // so a list that is fetched but never shown leaves the timer unchanged.
            if (isDay) {
                HttpClient.getRecommendActivityList(type, ActivityListCallback(callback))
            }
        }
    }

    /**
     * Returns without showing when the dialog is already on screen or when G0() on the manager
     * returns true; otherwise shows with a null tag.
     */
    fun showSafely(context: Context?, dialogFragmentManager: FragmentManager) {
        if (this.dialog != null && dialog!!.isShowing) {
            return
        }
        if (dialogFragmentManager.G0()) {
            return
        }
        super.show(dialogFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bannerArray = ArrayList<BannerItem>()
        // Reads back what newInstance stored. type is null only when arguments is null, and getInt
        // gives 0 if the key is missing.
        val jsonInfo = arguments?.getString("recommend_activity_list_info")
        val info: RecommendActivityListInfo? =
            Gson().fromJson(jsonInfo, ActivityListTypeToken().type)
        val type = arguments?.getInt("type")

        val layout: View
        layout = inflater.inflate(R.layout.dialog_recommend, null)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
        isCancelable = true
        // Returning true for KEYCODE_BACK consumes the back key, so the back button does not close
        // the dialog even though isCancelable is true.
        dialog!!.setOnKeyListener { dialog, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        val tabLayout = layout.findViewById<TabLayout>(R.id.tablayout)
        // A zero-height indicator hides the underline, so selection shows only through the tab
        // icons.
        tabLayout.setSelectedTabIndicatorHeight(0)
        info?.run {
            // With a null or empty list nothing below runs: the bare layout is returned and no
            // show timestamp is written.
            if (activity != null && activity.isNotEmpty()) {
                for (i in activity.indices) {
                    bannerArray.add(BannerItem(null, activity[i]))
                }
                val banner = layout.findViewById<Banner<BannerItem, BannerAdapter>>(R.id.banner_banner)
                val bannerAdapter = BannerAdapter(this@RecommendDialog, bannerArray)
                type?.let { bannerAdapter.setType(it) }
                // Two pages on each side stay built, and the banner auto-advances every 3000 ms.
                banner.viewPager2.offscreenPageLimit = 2
                banner.setAdapter(bannerAdapter)
                banner.setLoopTime(3000L)
                var activityIds = StringBuilder()
                // Builds a comma-joined id string (e.g. ids 7 and 9 give "7,9") and starts one
                // Glide load per card, each aimed at the matching banner index.
                activity.forEachIndexed { index, activityInfo ->
                    activityIds.append(activityInfo.activityId)
                    if (index < activity.size - 1) {
                        activityIds.append(",")
                    }
                    Glide.with(this@RecommendDialog).load(activityInfo.backgroundImg).into(
                        BannerImageTarget(
                            index,
                            bannerArray,
                            bannerAdapter
                        ))
                }
                // Page name for view and close tracking; any type other than 1 or 2, including 3,
                // maps to PageSpace.
                val previousPage = when (type) {
                    1 -> "PageSetVitualImage"
                    2 -> "PageDecorate"
                    else -> "PageSpace"
                }
                localTrack(previousPage, activityIds.toString())
                val ivBack = layout.findViewById<ImageView>(R.id.ivBack)
                ivBack.setOnClickListener {
                    dismiss()
                    localTrackClick(previousPage, activityIds.toString(), "close")
                }
                for (i in activity.indices) {
                    if (i == 0) {
                        tabLayout.addTab(
                            tabLayout.newTab().setIcon(R.mipmap.icon_recommend_banner_selected)
                        )
                    } else {
                        tabLayout.addTab(
                            tabLayout.newTab().setIcon(R.mipmap.icon_recommend_banner_unselected)
                        )
                    }
                }
                // A single card needs no page indicator.
                if (activity.size == 1) {
                    tabLayout.visibility = View.GONE
                }
                banner.addOnPageChangeListener(BannerPageListener(this, tabLayout))
                bannerAdapter.setOnItemClickListener(ItemClickListener(this@RecommendDialog, this, type))
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog!!.window
                val wlp = window!!.attributes
                // Anchors the dialog window to the bottom of the screen at full width.
                wlp.gravity = Gravity.BOTTOM
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = wlp
                // Stores the current server time under the same key fetchIfDue checks for this
                // type, which starts the next waiting period.
                val key = if (type == 3) "space_show_time" else "show_time"
                getXStorageManager().setValue(
                    GlobalSettingService.getServerMilliTime(),
                    key,
                    YacStorageType.DISK,
                    "recommend_activity_" + UserInfoServiceManager.getUserId()
                )
            }
        }
        return layout
    }

    /**
     * The transparent background lets the layout's own shape show, and the window is sized to the
     * display's pixel width with wrap-content height.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val dialogWindow = dialog!!.window
            if (dialogWindow != null) {
                dialogWindow.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Members with a VIP level above 0 go to the VIP center and other members go to the purchase
     * page, both with activity_popup_card as the previous page. Non-members get a toast instead.
     */
    private fun jumpToVipPage() {
        UserInfoServiceManager.checkVipStatus { isMember ->
            if (isMember) {
                //调往购买页面
                val ept = JSONObject()
                ept.put(
                    "previousPage",
                    "activity_popup_card"
                )
                if (UserInfoServiceManager.getVipLevel() > 0) {
                    val jt = AudioCommand("purse_service")
                    jt.setAction("openVipCenterPage")
                    jt.setParams(ept)
                    jt.execute()
                }else{
                    val jt = AudioCommand("purse_service")
                    jt.setAction("vip_purchase_page")
                    jt.setParams(ept)
                    jt.execute()
                }
            }else{
                ToastUtils.show(getString(R.string.bondeeplus_click_icon_area_not_supported))
            }
        }
    }

    /**
     * Sends one view event for the whole card list, with activityId holding the comma-joined ids.
     */
    private fun localTrack(previousPage: String, activityId: String) {
        LocalTrack.viewDialogAsync {
            LocalTrack.PageParams().run {
                withCard("activity_popup_card")
                withPreviousPage(previousPage)
                withParam("activity_id", activityId)
                return@run this
            }.toJson()
        }
    }

    /**
     * Sends the same parameters as localTrack plus the action id, such as close, go_to_see or
     * try_on_it.
     */
    private fun localTrackClick(previousPage: String, activityId: String, actionId: String) {
        LocalTrack.clickDialogAsync {
            LocalTrack.PageParams().run {
                withCard("activity_popup_card")
                withPreviousPage(previousPage)
                withActionId(actionId)
                withParam("activity_id", activityId)
                return@run this
            }.toJson()
        }
    }

    /**
     * Invokes the callback only for a non-null response with at least one activity; other
     * responses are dropped here.
     */
    class ActivityListCallback(private val callback: (RecommendActivityListInfo) -> Unit) : ApiCallback<RecommendActivityListInfo?>() {
        override fun onSuccess(data: RecommendActivityListInfo?) {
            data?.run {
                if (activity != null && activity.isNotEmpty()) {
                    callback(this)
                }
            }
        }
    }
}
