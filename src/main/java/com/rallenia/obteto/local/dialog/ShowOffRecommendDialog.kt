/*
 * Shows a bottom-anchored dialog that pages through promotional activities in an auto-looping
 * banner, and decides in canShow whether such a dialog should appear at all. canShow skips the
 * network request when a show time from the same calendar day is stored, and otherwise fetches,
 * filters and caps the activity list. A list it delivers can be passed to create, which stores it
 * as JSON in the fragment arguments. onCreateView parses that JSON back, builds the banner, tab
 * indicators and click routing, and writes the current server time to disk, the same value canShow
 * reads on its next call.
 */
package com.rallenia.obteto.local.dialog

import android.content.Context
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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.adapter.OnItemClickListener
import com.rallenia.obteto.local.adapter.ShowOffRecommendDialogBannerAdapter
import com.rallenia.obteto.local.model.ShowOffRecommendActivityListInfo
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xstorage.YacStorageType
import com.rallenia.obteto.xarc.xstorage.getXStorageManager
import com.rallenia.obteto.yac.core.zap.getZap
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import org.json.JSONObject
import service.routePath.openPage
import utils.UserInfoServiceManager
import zap.ZapTicket
import java.util.Calendar

class ShowOffRecommendDialog : NoLeakDialogFragment() {

    private var mContext: Context? = null

    /**
     * Built on first access; it is null when the fragment has no context at that moment, and the
     * lazy value is then kept as null.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        context?.let {
            LoadingDialog(it)
        }
    }

    /**
     * Routes through the PageRouterService ticket with routePath open_html_page; the url sits
     * inside a nested params object alongside three fields that are always sent empty.
     */
    internal fun jumpToHtmlPage(url: String?) {
        val params = JSONObject()
        params.put("url", url)
        params.put("previousPage", "")
        params.put("centerTitle", "")
        params.put("identifier", "")

        val serviceParams = JSONObject()
        serviceParams.put("routePath", "open_html_page")
        serviceParams.put("params", params)

        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(serviceParams)
            .ship()


    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val infoList = arrayListOf<ShowOffBannerData>()

        // The JSON comes from create, which serialized the same model type with Gson, so the
        // TypeToken here yields the matching class.
        val jsonString = arguments?.getString(RECOMMEND_ACTIVITY_LIST_INFO)
        val infoList2 =
            Gson().fromJson<ShowOffRecommendActivityListInfo>(
                jsonString,
                object : TypeToken<ShowOffRecommendActivityListInfo>() {}.type
            )
        val type = arguments?.getInt(TYPE)

        val view = inflater.inflate(R.layout.dialog_recommend, null)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogFragmentFromBottomAnimation
        isCancelable = true
        // Returning true for KEYCODE_BACK consumes back presses, so the back key does not close
        // the dialog even though isCancelable is true; the ivBack button and item clicks close it
        // instead.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            (keyCode == KeyEvent.KEYCODE_BACK)
        }

        val tablayout = view.findViewById<TabLayout>(R.id.tablayout)
        // With a zero-height indicator, the tabs act only as dot indicators whose icons are
        // swapped in onPageSelected.
        tablayout.setSelectedTabIndicatorHeight(0)


        // With a missing or empty activity list, none of the setup below runs: the bare layout is
        // returned and no show time is recorded, so canShow will not treat today as already shown.
        if (infoList2?.activity != null && infoList2.activity!!.isNotEmpty()) {
            infoList2.activity?.forEach {
                // Each entry starts with a null drawable; the Glide targets below fill it in once
                // the background image arrives.
                infoList.add(ShowOffBannerData(null, it))
            }
            val banner = view.findViewById<Banner<ShowOffBannerData, ShowOffRecommendDialogBannerAdapter>>(R.id.banner_banner)
            val adapter = ShowOffRecommendDialogBannerAdapter(this, infoList)
            if (type != null) {
                adapter.setType(type)
            }
            // Keeps two pages on each side of the current one attached; the banner then advances
            // automatically every 3000 ms.
            banner.viewPager2.offscreenPageLimit = 2
            banner.setAdapter(adapter, true)
            banner.setLoopTime(3000)
            infoList2.activity?.forEachIndexed { index, it ->

                val activityId = it.activityId
                val totalSize = infoList2.activity!!.size

                // The index is captured per target because image loads finish asynchronously and
                // in any order; for example, if image 2 arrives before image 0, it is still
                // written to infoList[2].
                val customTarget = object : ShowOfBannerCustomTarget(index) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        infoList[targetIndex].resourceDrawable = resource
                        // Rebinds every page so the page whose drawable just arrived shows its
                        // image.
                        adapter.notifyDataSetChanged()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }
                Glide.with(this).load(it.backgroundImg).into(customTarget)


            }
            view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                dismiss()
            }

            // Adds one tab per activity with the first marked selected, matching the banner's
            // initial page 0; for three activities this gives one selected icon followed by two
            // unselected ones.
            for (i in 0 until infoList2.activity!!.size) {
                if (i == 0) {
                    tablayout.addTab(tablayout.newTab().setIcon(R.mipmap.icon_recommend_banner_selected))
                } else {
                    tablayout.addTab(tablayout.newTab().setIcon(R.mipmap.icon_recommend_banner_unselected))
                }
            }
            // A single activity needs no page indicator.
            if (infoList2.activity!!.size == 1) {
                tablayout.visibility = View.GONE
            }
            banner.addOnPageChangeListener(object : OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Walks every tab, so exactly one tab, the one at position, carries the
                    // selected icon after each page change.
                    for (i in 0 until infoList2.activity!!.size) {
                        if (position == i) {
                            val tab: TabLayout.Tab? = tablayout.getTabAt(position)
                            tab?.setIcon(R.mipmap.icon_recommend_banner_selected)
                        } else {
                            val tab: TabLayout.Tab? = tablayout.getTabAt(i)
                            tab?.setIcon(R.mipmap.icon_recommend_banner_unselected)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onClick(view: View, position: Int) {
                    // position is used directly as an index into the parsed activity list, which
                    // has the same order and size as infoList given to the adapter.
                    val activity = infoList2.activity!![position]
                    if (activity.linkType == 5) { //打开秀场
                        // The permission check is asynchronous; dismiss() below runs without
                        // waiting for it, and the page opens from the result callback only when
                        // the "result" object reports hasPermission true.
                        getZap().ticket("NaSpeechService").withAction("showOffPermission")
                            .onResult { result ->
                                try {
                                    val json = result.toJson()
                                    val dataObj = JSONObject(json)
                                    // A missing "result" object throws here and is caught below,
                                    // so a malformed reply only logs and opens nothing.
                                    val data = dataObj.optJSONObject("result")!!
                                    if (data.optBoolean("hasPermission")) {
                                        val linkParams = activity.linkParams
                                        openPage("unityContainerPage") {
                                            put("previousPage", "PageShowoffMap")
                                            put("sceneName", linkParams?.sceneName)
                                            // sceneData is serialized to a JSON string and
                                            // reparsed so it is passed as a JSONObject.
                                            put("sceneData", JSONObject(linkParams?.sceneData.toJson()))
                                        }
                                    }

                                } catch (e: Exception) {
                                    LogUtils.e("ShowOffRecommendDialog", "onResult: $e")

                                }
                            }
                            .ship()
                    }
                    else activity.linkUrl?.let {
                        jumpToHtmlPage(it)
                    }

                    // The click is tracked with the activity id for every link type, before the
                    // dialog is dismissed.
                    LocalTrack.clickDialog(LocalTrack.Builder()
                        .addParams("card", "activity_popup_card")
                        .addParams("previous_page", "PageMapFind")
                        .addParams("activity_id", activity.activityId).build())
                    dismiss()
                }

            })

            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window: Window? = dialog!!.getWindow()
            val windowParams: WindowManager.LayoutParams = window!!.attributes
            // Anchors the dialog to the bottom of the screen at full width, matching the
            // bottom-entry window animation set above.
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = windowParams

            // Stores the server time, not the device clock, under SPACE_SHOW_TIME; canShow
            // compares this value's calendar day with the current server time, limiting the dialog
            // to one showing per day.
            getXStorageManager().setValue(
                GlobalSettingService.getServiceMillisecond(),
                SPACE_SHOW_TIME,
                YacStorageType.DISK,
                RECOMMEND_ACTIVITY
            )
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            // Width is the full display width in pixels from the activity's display metrics;
            // height follows the content.
            window?.setLayout(dm.widthPixels, WRAP_CONTENT)
        }
    }

    override fun setOnDismissListener(listener: OnDismissListener) {
        super.setOnDismissListener(listener)
    }

    companion object {
        private const val RECOMMEND_ACTIVITY_LIST_INFO = "recommend_activity_list_info"
        private const val TYPE = "type"

        private const val SHOW_TIME = "show_time"

        const val TYPE_SET_CLOTH = 1
        const val TYPE_SHOP = 2
        const val TYPE_SPACE = 3

        const val RECOMMEND_ACTIVITY = "show_off_recommend_activity_"

        private const val SPACE_SHOW_TIME = "show_off_space_show_time"
        const val SPACE_SHOW_COUNT = "show_off_space_show_count"

        /**
         * Delivers null when the dialog should not show, or the fetched model with its activity
         * list filtered and trimmed to at most five entries. If the request succeeds with a null
         * body or a null activity list, the callback is not invoked at all.
         */
        fun canShow(type: Int, callback: (dialog: ShowOffRecommendActivityListInfo?) -> Unit) {
            val currentTime = GlobalSettingService.getServiceMillisecond()
            val lastshowTime =
                getXStorageManager().getValue(SPACE_SHOW_TIME, YacStorageType.DISK, RECOMMEND_ACTIVITY, 0L, Long::class.java) ?: 0L

            val cal = Calendar.getInstance()
            cal.timeInMillis = lastshowTime // 获取上次展示时间

            val start = Calendar.getInstance()
            start.timeInMillis = currentTime // 获取服务器当前时间

            // The comparison uses year and day-of-year in the device's default time zone. For
            // example, a last show at 23:50 and a current time of 00:10 the next day fall on
            // different days and trigger a fetch, as do Dec 31 and Jan 1 because their years
            // differ. With nothing stored, the 0L default falls on a different day from any
            // current date.
            if (cal.get(Calendar.YEAR) == start.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == start.get(Calendar.DAY_OF_YEAR)
            ) {
                callback.invoke(null)
            } else {
                NetworkManager.getPopupActivities(type, object : BaseObserver<ShowOffRecommendActivityListInfo>() {
                    override fun onSuccess(t: ShowOffRecommendActivityListInfo?) {
                        if (t != null && t.activity != null) {
                            if (t.activity!!.isEmpty()) {
                                callback.invoke(null)
                            } else {
                                val activity = t.activity
                                val activityDtoList =
                                    arrayListOf<ShowOffRecommendActivityListInfo.ShowOffRecommendActivityInfo>()
                                activity!!.forEach {
                                    // Only H5 and TOPIC link types are kept; every other link type
                                    // is dropped before the per-activity limit is checked.
                                    if (it.linkType == ShowOfLinKType.H5.value || it.linkType == ShowOfLinKType.TOPIC.value) {
                                        activityDtoList.add(it)
                                    }
                                }

                                if (activityDtoList.isEmpty()) {
                                    callback.invoke(null)
                                } else {
                                    val activityShowInfoList =
                                        arrayListOf<ShowOffRecommendActivityListInfo.ShowOffRecommendActivityInfo>()
                                    activityDtoList.forEach {
                                        // An activity stays only while its stored show count is
                                        // below showLimitNum; for example, a limit of 3 keeps it
                                        // with a count of 2 and drops it with a count of 3, and a
                                        // limit of 0 or less always drops it.
                                        if (it.showLimitNum > 0 && (it.showLimitNum > getCountById(it.activityId.toString()))) {
                                            activityShowInfoList.add(it)
                                        }
                                    }
                                    if (activityShowInfoList.size > 5) {
                                        // Keeps the first five entries in server order; for
                                        // example, seven eligible activities become the first
                                        // five.
                                        t.activity = activityShowInfoList.subList(0, 5)
                                    } else {
                                        t.activity = activityShowInfoList
                                    }
                                    if (activityShowInfoList.isNotEmpty()) {
                                        callback.invoke(t)
                                    } else {
                                        callback.invoke(null)
                                    }
                                }
                            }
                        }
                    }

                })
            }
        }

        /**
         * Reads a per-user counter keyed by the activity id, in a storage group that joins
         * SPACE_SHOW_COUNT with the current user id, defaulting to 0 when nothing is stored.
         */
        internal fun getCountById(id: String): Int {
            return getXStorageManager().getValue(id, YacStorageType.DISK, SPACE_SHOW_COUNT + UserInfoServiceManager.userId, 0, Int::class.java) ?: 0
        }

        /**
         * The model is carried as a JSON string so the fragment arguments survive recreation;
         * onCreateView decodes it with the matching type.
         */
        @Synchronized
        fun create(info: ShowOffRecommendActivityListInfo, type: Int): ShowOffRecommendDialog {
            val fragment = ShowOffRecommendDialog()
            val bundle = Bundle()
            bundle.putString(RECOMMEND_ACTIVITY_LIST_INFO, Gson().toJson(info))
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
