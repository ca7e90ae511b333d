/*
 * Lets the user swap the photo on each page of a print order. A ViewPager2 of PhotoPaperFragment
 * pages sits above a horizontal list of candidate photos for the current page's weekday. Turning a
 * page re-selects the date tab and reloads that list from weekBean, with the page's current pick
 * highlighted. Tapping a list item writes the chosen url into the visible fragment and into that
 * page's PictureInfo. The finish button logs a click event, submits every page with complete
 * selected data for orderBean, then posts a PickResultEvent and closes on success, or shows a
 * toast with the error message.
 */
package com.ralvifen.main.print

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.api.OrderAPI
import com.ralvifen.common.api.bean.SubmitPrintDataBean
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.findCurrentFragment
import com.ralvifen.common.utils.findFragmentByIndex
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.PhotoPagerAdapter
import unnamed.PickResultEvent

class PickPhotoActivity : PhotoPreviewOrPickActivity() {

    /**
     * Starts true so the first onResume skips the exposure event that initCustomData already sent;
     * every later resume sends one.
     */
    private var firstResume = true //页面：首个resume页面事件
    private lateinit var btnCompleted: View  //下单按钮

    private lateinit var rcvPick: RecyclerView  //照片底部 拾取图片列表
    private var pictureAdapter: PictureAdapter? = null //照片底部 拾取图片列表 适配器


    override fun getLayoutId(): Int {
        return R.layout.main_activity_pick_photo
    }

    /**
     * 初始化/照片选择
     * */
    override fun initCustomData() {
        photoAdapter = PhotoPagerAdapter(this, true)
        vpPhotoPreview.adapter = photoAdapter
        // Keeps the date tabs and the bottom photo list in step with whichever page is shown.
        vpPhotoPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                //同步页面变化时底部列表状态
                val pictureInfo = photoAdapter?.pictureInfoAt(position)
                if (pictureInfo != null) {
                    //刷新头部日期标签
                    tabAdapter?.selectTab(pictureInfo.weekDay)
                    rcvTab.smoothScrollToPosition(tabAdapter?.selectedPosition ?: 0)
                    //刷新底部列表图片
                    val weekDay = pictureInfo.weekDay
                    // A page already edited in this session highlights its new pick; otherwise the
                    // photo currently on the order is highlighted.
                    val selectedUrl = if (pictureInfo.isUpdateImage) {
                        pictureInfo.newSelectedData.image_urls
                    } else {
                        pictureInfo.orderPicBean?.pictureInfo?.url
                    }
                    showWeekDayPhotos(weekDay, selectedUrl)
                }
            }
        })

        //照片选择点击
        val picClickListener: (String?, String?, String?) -> Unit = { imageUrl, photoId, photoDate ->
            //刷新当前页面状态
            val fragment = findCurrentFragment(vpPhotoPreview, supportFragmentManager)
            if (fragment is PhotoPaperFragment) {
                fragment.setPaperUrl(imageUrl)
            }
            //更新待修改状态信息
            val pictureInfo = photoAdapter?.pictureInfoAt(vpPhotoPreview.currentItem)
            if (pictureInfo != null) {
                // The page is marked as changed even when the pick is cleared to null, so it
                // counts in the click statistics, while hasSelectedData keeps it out of the
                // submission.
                pictureInfo.updateSelectedData(imageUrl, photoId, photoDate)
            }
        }
        pictureAdapter = PictureAdapter(rcvPick, picClickListener)
        rcvPick.adapter = pictureAdapter

        //刷新列表
        loadWeekPics()

        exposePageStatistic()
    }


    /**
     * 初始化页面点击事件
     * @return unit
     */
    override fun initCustomListener() {
        // 完成打印
        btnCompleted.setOnSafeClickListener {
            val statisticParams = JSONObject().apply {
                put("page", "PagePrintChoose")
                put("card", "finish_card")
                // Both flags count only pages the user changed, split by the order's isToday value
                // of 0 or 1; a page without orderPicBean counts in neither.
                put("has_print_otherday", hasOtherDayChanges())
                put("has_print_today", hasTodayChanges())
            }
            StatisticUtils.onEventStatistic("clickWidget", statisticParams)
            //提交所有已经选择的照片到服务器
            submitSelectedPictures()
        }
    }

    /**
     * 查找按钮
     * @return unit
     */
    override fun findActionButtons() {
        tvTitle.setText(R.string.main_pick_photo_print)
        btnCompleted = findViewById(R.id.btn_main_photo_preview_completed)
        rcvPick = findViewById<RecyclerView>(R.id.rcv_main_pick_photo)
    }

    /**
     * 刷新拾取图
     * @return unit
     */
    override fun refreshPickButtons() {
        // The selected tab position doubles as the weekday index for showWeekDayPhotos, where 0
        // maps to monday.
        val pickWeekDay = tabAdapter?.selectedPosition ?: 0
        val selectUrl = currentPicBean?.pictureInfo?.url
        showWeekDayPhotos(pickWeekDay, selectUrl)
    }


    /**
     * 将所有页面切换为选择模式
     * @return unit
     */
    override fun updateButtonVisibility() {
        // The !! throws if photoAdapter is still null; an index whose lookup does not give a
        // PhotoPaperFragment is skipped.
        for (i in 0 until photoAdapter!!.itemCount) {
            val fragment = findFragmentByIndex(vpPhotoPreview, supportFragmentManager, i)
            if (fragment is PhotoPaperFragment) {
                fragment.setPickMode(true)
            }
        }
        photoAdapter?.setPickMode(true)
    }


    /**
     * 提交打印数据
     *
     * @return unit
     */
    private fun submitSelectedPictures() {
        // Nothing happens without a pager adapter; otherwise the list is submitted even when it is
        // empty.
        val pictureInfoList = photoAdapter?.pictureInfos
        if (pictureInfoList != null) {
            //收集所有选择好的数据
            val dataBeanList = ArrayList<SubmitPrintDataBean>()
            for (pictureInfo in pictureInfoList) {
                if (pictureInfo.hasSelectedData()) {
                    dataBeanList.add(pictureInfo.newSelectedData)
                }
            }
            // The full page list is passed along as well, so the result event carries every page,
            // not just the submitted ones.
            submitImageToServer(dataBeanList, pictureInfoList)
        }
    }

    /**
     * 是否有任何其它日期的变化
     *
     * @return true 有 false 没有
     */
    private fun hasOtherDayChanges(): Boolean {
        val pictureInfoList = photoAdapter?.pictureInfos
            ?: return false
        for (pictureInfo in pictureInfoList) {
            // Pages without order data are skipped; the first changed page whose isToday is 0 ends
            // the scan with true.
            val orderPicBean = pictureInfo.orderPicBean ?: continue
            if (orderPicBean.isToday() == 0 && pictureInfo.isUpdateImage) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有任何今天日期的变化
     *
     * @return true 有 false 没有
     */
    private fun hasTodayChanges(): Boolean {
        val pictureInfoList = photoAdapter?.pictureInfos
            ?: return false
        for (pictureInfo in pictureInfoList) {
            val orderPicBean = pictureInfo.orderPicBean ?: continue
            if (orderPicBean.isToday() == 1 && pictureInfo.isUpdateImage) { //今天
                return true
            }
        }
        return false
    }

    /**
     * 提交修改后的订单到服务器
     */
    private fun submitImageToServer(dataBeanList: List<SubmitPrintDataBean>, picList: List<PictureInfo>) {
        // Nothing is sent if orderBean is null. On success the event's flag is true only when at
        // least one page had complete selected data, and the activity finishes. On failure a null
        // message shows no toast and the screen stays open.
        orderBean?.let {
            OrderAPI().submitPrint(it.orderId, dataBeanList, {
                EventBus.getDefault().post(PickResultEvent(dataBeanList.isNotEmpty(), picList))
                finish()
            }, {
                if (it != null) {
                    AppCompatToast.getInstance().showMsg(this, it, Toast.LENGTH_SHORT)
                }
            })
        }
    }

    /**
     * 展示某一天底部的图片列表
     */
    private fun showWeekDayPhotos(weekDay: Int, selectedUrl: String?) {
        // Weekdays 0 to 5 map to monday through saturday; every other value, 6 or out of range,
        // loads sunday. Example: weekDay 2 loads weekBean.wednesday.
        pictureAdapter?.setWeekDayData(
            when (weekDay) {
                0 -> weekBean?.monday
                1 -> weekBean?.tuesday
                2 -> weekBean?.wednesday
                3 -> weekBean?.thursday
                4 -> weekBean?.friday
                5 -> weekBean?.saturday
                else -> weekBean?.sunday
            }, selectedUrl
        )
        // getSelectedPosition returns 0 for an unknown url, so the list then scrolls back to the
        // placeholder item.
        val position = pictureAdapter?.getSelectedPosition() ?: 0
        rcvPick.scrollToPosition(position)
    }


    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            exposePageStatistic()
        }
        firstResume = false
    }

    /**
     * 曝光页面事件
     * */
    private fun exposePageStatistic() {
        val statisticParams = JSONObject().apply {
            put("page", "PagePrintChoose")
        }
        StatisticUtils.onEventStatistic("exposePage", statisticParams)
    }


}
