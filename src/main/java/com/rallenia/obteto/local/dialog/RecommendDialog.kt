/*
 * Shows a bottom-anchored carousel of recommended activities, at most once per throttling window
 * for each user. Callers first ask the companion's canShow, which reads the last display time from
 * per-user disk storage and only then fetches activities from the network. The fetched list goes
 * to create, which stores it as JSON in the fragment arguments, and then to show. onCreateView
 * rebuilds the list, fills the banner and tab indicators, loads each background image, writes a
 * new display time and routes banner clicks by link type. Exposure and click events are reported
 * through LocalTrack with a page name derived from the dialog type.
 */
package com.rallenia.obteto.local.dialog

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
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.OnItemClickListener
import com.rallenia.obteto.local.adapter.RecommendDialogBannerAdapter
import com.rallenia.obteto.local.model.RecommendActivityListInfo
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpAssetListBean
import com.rallenia.obteto.local.recourse.ItemListInfo
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.xStorageManager
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.json.JSONObject
import service.dress.ResourceDataService
import utils.UserInfoServiceManager
import zap.ZapTicket
import zap.unity.UnityRequest
import java.util.HashMap

/*
 * 推荐弹窗
 */
class RecommendDialog : NoLeakDialogFragment() {
    /**
     * Storage keys and the dialog types; TYPE_SPACE keeps its own timestamp, while every other
     * type shares SHOW_TIME.
     */
    companion object {
        private const val TYPE = "type"
        private const val SHOW_TIME = "show_time"
        private const val SPACE_SHOW_TIME = "space_show_time"
        private const val RECOMMEND_ACTIVITY_LIST_INFO = "recommend_activity_list_info"
        private const val RECOMMEND_ACTIVITY = "recommend_activity_"
        const val TYPE_SET_CLOTH = 1 //“换装”处弹窗
        const val TYPE_SHOP = 2 //“装扮”处弹窗
        const val TYPE_SPACE = 3 //“空间”处弹窗

        //具备弹出条件回调
        fun canShow(type: Int, callback: (info: RecommendActivityListInfo) -> Unit) {
            // Example: type 1 or 2 reads SHOW_TIME, type 3 reads SPACE_SHOW_TIME, and any other
            // number also falls to SHOW_TIME. The storage group is suffixed with the user id, so
            // each user is throttled separately, and a missing value reads as 0L, which always
            // passes the gap check.
            val key = if (type == TYPE_SPACE) SPACE_SHOW_TIME else SHOW_TIME
            val lastTime = xStorageManager.getValue(
                key,
                YacStorageType.DISK,
                RECOMMEND_ACTIVITY + UserInfoServiceManager.getUserId(),
                0L,
                Long::class.java
            ) ?: 0L
            val now: Long = GlobalSettingService.getServiceMillisecond()
            // For the shared key, both gaps must pass. The last display of this popup must be more
            // than 3 days ago (259,200,000 ms), and the space popup must be more than 12 hours ago
            // (43,200,000 ms). For example, a space popup 5 hours earlier blocks the request even
            // if this popup has not shown for a week.
            if (key == SHOW_TIME) {
                val spaceLastTime = xStorageManager.getValue(
                    SPACE_SHOW_TIME,
                    YacStorageType.DISK,
                    RECOMMEND_ACTIVITY + UserInfoServiceManager.getUserId(),
                    0L,
                    Long::class.java
                ) ?: 0L
                if (now - lastTime > 3 * 24 * 60 * 60 * 1000 && now - spaceLastTime > 12 * 60 * 60 * 1000) {
                    NetworkManager.getRecommendActivities(type, object : BaseObserver<RecommendActivityListInfo>() {
                        override fun onSuccess(info: RecommendActivityListInfo?) {
                            info?.let {
                                // The callback fires only for a non-null response whose activity
                                // list has at least one entry. A failed request or an empty list
                                // calls nothing.
                                if (it.activity?.isNotEmpty() == true) {
                                    callback(it)
                                }
                            }
                        }
                    })
                }
            } else {
                // The space popup checks only its own 3-day gap and ignores when the other popups
                // last appeared.
                if (now - lastTime > 3 * 24 * 60 * 60 * 1000) {
                    NetworkManager.getRecommendActivities(type, object : BaseObserver<RecommendActivityListInfo>() {
                        override fun onSuccess(info: RecommendActivityListInfo?) {
                            info?.let {
                                if (it.activity?.isNotEmpty() == true) {
                                    callback(it)
                                }
                            }
                        }
                    })
                }
            }
        }

        /**
         * The list travels as a JSON string in the arguments Bundle, so a fragment rebuilt by the
         * system can read it back in onCreateView.
         */
        @Synchronized
        fun create(info: RecommendActivityListInfo, type: Int): RecommendDialog {
            val dialog = RecommendDialog()
            val bundle = Bundle()
            val gson = Gson()
            val infoJson = gson.toJson(info)
            bundle.putString(RECOMMEND_ACTIVITY_LIST_INFO, infoJson)
            bundle.putInt(TYPE, type)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * This is built on first use from whatever context is attached at that moment. If there is
     * none, it stays null for this instance, and the later show and dismiss calls are skipped.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }

    private var mContext: Context? = null
    /**
     * Set by show before the transaction is committed and cleared once the fragment attaches. This
     * blocks a second show call made in between.
     */
    private var isShowPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isShowPending = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val list = arrayListOf<BannerData>()
        val gson = Gson()
        val json = arguments?.getString(RECOMMEND_ACTIVITY_LIST_INFO)
        val info: RecommendActivityListInfo? = gson.fromJson(json, object : TypeToken<RecommendActivityListInfo>() {}.type)
        // If arguments exist but hold no type, getInt returns 0, which matches no branch below and
        // is treated like the space type in the exposure page name.
        val type: Int? = arguments?.getInt(TYPE)
        val mView = inflater.inflate(R.layout.dialog_recommend, null)
        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogFragmentFromBottomAnimation //设置窗口弹出动画
        isCancelable = true
        // 拦截返回键
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        val tabLayout = mView.findViewById<TabLayout>(R.id.tablayout)
        tabLayout.setSelectedTabIndicatorHeight(0)  //去掉滑动游标
        // Nothing below runs when the info is null or has no activities. The view is still
        // returned, and the display time is not updated.
        info?.let {
            if (!it.activity.isNullOrEmpty()) {
                it.activity.let { shopList ->
                    shopList.forEach { item ->
                        list.add(BannerData(null, item))
                    }
                }
                // Each banner entry starts with a null drawable. The images arrive asynchronously
                // from the Glide loads below.
                val rvBanner = mView.findViewById<Banner<BannerData, RecommendDialogBannerAdapter>>(R.id.banner_banner)
                val adapter = RecommendDialogBannerAdapter(this, list)
                type?.also { adapter.setType(it) }
                rvBanner.viewPager2.offscreenPageLimit = 2
                rvBanner.setAdapter(adapter)
                rvBanner.setLoopTime(3000L)
                // Collects every activity id joined by commas for tracking. For example, ids 11,
                // 12 and 13 give "11,12,13", with no trailing comma because the last index skips
                // it.
                val binner_id = StringBuilder()
                it.activity.forEachIndexed { index, e ->
                    binner_id.append(e.activityId)
                    if (index < it.activity.size - 1) {
                        binner_id.append(",")
                    }
                    Glide.with(this)
                        .load(e.backgroundImg)
                        .into(object : BannerCustomTarget(index) {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                list[targetIndex].resourceDrawable = resource
                                adapter.notifyDataSetChanged()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
                // 1.换装处2.装饰3.空间
                val previous_page = when (type) {
                    TYPE_SET_CLOTH -> {
                        "PageSetVitualImage"
                    }
                    TYPE_SHOP -> {
                        "PageDecorate"
                    }
                    else -> {
                        "PageSpace"
                    }
                }
                localTrack(previous_page, binner_id.toString())

                val ivBack = mView.findViewById<ImageView>(R.id.ivBack)
                ivBack.setOnClickListener {
                    dismiss()
                    localTrackClick(previous_page, binner_id.toString(), "close")
                }

                //初始化tablayout
                for (i in 0 until it.activity.size) {
                    if (i == 0) {
                        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.icon_recommend_banner_selected))
                    } else {
                        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.icon_recommend_banner_unselected))
                    }
                }
                // A single activity needs no page indicator, so the tab row is hidden.
                if (it.activity.size == 1) {
                    tabLayout.visibility = View.GONE
                }
                rvBanner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    // Repaints every indicator on each page change: the selected position gets the
                    // selected icon, and all others get the unselected icon.
                    override fun onPageSelected(position: Int) {
                        for (i in it.activity.indices) {
                            if (position == i) {
                                tabLayout.getTabAt(position)?.setIcon(R.mipmap.icon_recommend_banner_selected)
                            } else {
                                tabLayout.getTabAt(i)?.setIcon(R.mipmap.icon_recommend_banner_unselected)
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onClick(view: View, position: Int) {
                        var action_id = ""
                        val shopItem = it.activity[position]
                        when (shopItem.linkType) {
                            // For the dress-up type, a shop link resolves the SKUs into wearable
                            // items and applies them. Any other type instead opens the shop menu
                            // through the Unity bridge.
                            LinKType.SHOP.value -> {
                                if (type == TYPE_SET_CLOTH) {
                                    //换装处弹窗直接换装
                                    action_id = "try_on_it"
                                    val dressUpAssetService = ResourceDataService
                                    val map = HashMap<String, String>()
                                    // Joins the SKU ids with commas. For example, ["a","b"]
                                    // becomes "a,b". When skuIds is null, the map is sent empty.
                                    shopItem.skuIds?.let { skuIds ->
                                        var sku_ids = ""
                                        skuIds.forEach { skuId ->
                                            if (sku_ids.isNotEmpty()) {
                                                sku_ids += ","
                                            }
                                            sku_ids += skuId
                                        }
                                        map["sku_ids"] = sku_ids
                                    }
                                    loadingDialog?.show()
                                    dressUpAssetService.getAssetList(map, "getRecommendList", object : ResourceDataService.ResultCallback<DressUpAssetListBean> {
                                        override fun onSuccess(result: DressUpAssetListBean?) {
                                            loadingDialog?.dismiss()
                                            // Drops groups that are unsupported or conflict with
                                            // what is worn, then flattens the rest into one item
                                            // list. The clothes change falls back to menu id 0
                                            // when no Unity data is present.
                                            result?.let { data ->
                                                val item = DressUpAssetItemBean()
                                                data.list?.let { list ->
                                                    val itemInfoList = arrayListOf<ItemListInfo>()
                                                    for (beanItem in list) {
                                                        val itemList = beanItem?.itemList
                                                        if (beanItem != null && itemList != null) {
                                                            // 过滤掉暂不支持和穿戴互斥的
                                                            if (!beanItem.unsupported && !beanItem.canNotWear) {
                                                                itemInfoList.addAll(itemList)
                                                            }
                                                        }
                                                    }
                                                    item.itemList = itemInfoList
                                                    UnityDressEditNewService.instance.changeClothes(0, item, shopItem.u3dData?.menuId ?: 0,null)
                                                }
                                            }
                                        }

                                        override fun onFailure(error: String) {
                                            loadingDialog?.dismiss()
                                            ToastUtils.show(error)
                                        }
                                    })
                                } else {
                                    action_id = "go_to_see"
                                    // 去商城看一看
                                    UnityRequest.api().showMenuId(JSONObject().apply {
                                        put("menu_id", shopItem.u3dData?.menuId)
                                    })
                                }
                                // This runs right after the asset request is issued, so the
                                // request callback fires after the dialog has already been
                                // dismissed.
                                dismiss()
                            }
                            LinKType.SUBSCRIBE.value -> {
                                action_id = "go_to_unlock"
                                //购买VIP
                                jumpToVipPage()
                                dismiss()
                            }
                            LinKType.H5.value -> {
                                action_id = "go_to_see"
                                //打开h5
                                val intent = Intent(context, WebViewActivity::class.java)
                                intent.putExtra("url", shopItem.linkUrl)
                                startActivity(intent)
                                dismiss()
                            }
                            else -> {
                                action_id = "get_it"
                                dismiss()
                            }
                        }
                        // The click event uses just two page names. Every type other than
                        // TYPE_SET_CLOTH reports the decorate page, and nothing is tracked when
                        // the activity id is null.
                        shopItem.activityId?.let {
                            val previous_page = if (type == TYPE_SET_CLOTH) "PageSetVitualImage" else "PageDecorate"
                            localTrackClick(previous_page, it, action_id)
                        }
                    }
                })

                // Anchors the window to the bottom edge at full width.
                dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog!!.window
                val layoutParams = window!!.attributes
                layoutParams!!.gravity = Gravity.BOTTOM //重力，底部
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
                window.attributes = layoutParams
                // Writes the current server time under the same key canShow reads. This restarts
                // the 3-day window, and for the space type the 12-hour window as well, when the
                // view is created rather than when the user acts.
                val key = if (type == TYPE_SPACE) SPACE_SHOW_TIME else SHOW_TIME
                xStorageManager.setValue(
                    GlobalSettingService.getServiceMillisecond(),
                    key,
                    YacStorageType.DISK, RECOMMEND_ACTIVITY + UserInfoServiceManager.getUserId())
            }
        }
        return mView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The transparent background lets the layout's own shape show through. The width is
            // then forced to the full screen width in pixels, with the height wrapping the
            // content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val dialogWindow = dialog.window
            dialogWindow?.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Opens a VIP page only when the whitelist callback reports true; otherwise it shows a
     * not-supported toast. Users whose vipType is above zero get the VIP center page, and everyone
     * else gets the purchase page.
     */
    private fun jumpToVipPage() {
        UserInfoServiceManager.checkVipWhiteList { prohibitOpen ->
            if (prohibitOpen) {
                val params: JSONObject = JSONObject()
                params.put("previousPage", "activity_popup_card")
                if (UserInfoServiceManager.vipType() > 0) {
                    // 已经购买过就不能进行购买了
                    ZapTicket("purse_service").withAction("openVipCenterPage")
                        .withServiceParams(params)
                        .ship()
                } else {
                    ZapTicket("purse_service").withAction("vip_purchase_page")
                        .withServiceParams(params)
                        .ship()
                }
            } else {
                ToastUtils.show(getString(R.string.bondeeplus_click_icon_area_not_supported))
            }
        }
    }

    /**
     * When the fragment manager has already saved its state, nothing is shown and the pending flag
     * stays false, so a later call can try again.
     */
    fun show(context: Context?, dialogFragmentManager: FragmentManager) {
        // A second show while the dialog is queued or already visible is ignored.
        if (isShowPending || (this.dialog != null && this.dialog!!.isShowing)) return
        mContext = context
        if (!dialogFragmentManager.isStateSaved) {
            isShowPending = true
            super.show(dialogFragmentManager, null)
        }
    }

    /*
    * 曝光
    * activity_id: banner id,多个拼接在一起
    * */
    private fun localTrack(previous_page: String, activity_id: String) {
        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setCard("activity_popup_card")
                .setPreviousPage(previous_page)
                .addParams("activity_id", activity_id)
                .build()
        }
    }

    /*
    * 点击
    * action_id: 按钮名称
    * activity_id: banner id,多个拼接在一起
    * */
    private fun localTrackClick(previous_page: String, activity_id: String, action_id: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setCard("activity_popup_card")
                .setPreviousPage(previous_page)
                .setActionId(action_id)
                .addParams("activity_id", activity_id)
                .build()
        }
    }
}
