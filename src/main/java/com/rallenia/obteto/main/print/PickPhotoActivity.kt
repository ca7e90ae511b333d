/*
 * Shows a pager of print pages in pick mode together with a horizontal strip of candidate photos
 * for the page's weekday, and submits the chosen photos for the order. Turning a page selects the
 * matching weekday tab and reloads the strip with that day's photos, preselecting the page's
 * current picture. Tapping a strip photo updates both the visible page fragment and the
 * PictureInfo at the current pager position. Finishing collects every PictureInfo that has a
 * selection and sends it through OrderAPI; on success it posts a RefreshPrintListEvent and closes.
 * Page exposures and the finish click are also reported through StatisticUtils.
 */
package com.rallenia.obteto.main.print

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rallenia.obteto.common.api.OrderAPI
import com.rallenia.obteto.common.api.bean.SubmitPrintDataBean
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.findCurrentFragment
import com.rallenia.obteto.common.utils.findFragmentByIndex
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.event.RefreshPrintListEvent
import com.rallenia.obteto.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PickPhotoActivity : PhotoPreviewOrPickActivity() {

    private lateinit var rcvPick: RecyclerView
    private lateinit var btnCompleted: View
    private var pictureAdapter: PictureAdapter? = null

    //是不是第一次进入界面发起的统计
    private var isFirstResumed = true

    override fun getContentView(): Int {
        return R.layout.main_activity_pick_photo
    }

    override fun initCustomView() {
        tvTitle.setText(R.string.main_pick_photo_print)
        btnCompleted = findViewById(R.id.btn_main_photo_preview_completed)
        rcvPick = findViewById(R.id.rcv_main_pick_photo)
    }

    /**
     * Switches each page fragment that findFragmentByIndex returns as a PhotoPaperFragment to pick
     * mode, then flags the adapter so pages it creates later also start in pick mode.
     */
    override fun updateView() {
        // The non-null assertion requires initCustomData to have created the adapter before this
        // runs.
        for (i in 0 until photoPaperAdapter!!.itemCount) {
            val photoPaperFragment = vpPhotoPreview.findFragmentByIndex(supportFragmentManager, i)
            if (photoPaperFragment is PhotoPaperFragment) {
                photoPaperFragment.setIsPickMode(true)
            }
        }
        photoPaperAdapter?.setIsPickMode(true);
    }

    override fun initCustomData() {
        //初始化适配器
        photoPaperAdapter = PhotoPaperAdapter(this, true)
        vpPhotoPreview.adapter = photoPaperAdapter
        vpPhotoPreview.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {

                //当前的数据源为空，不需要执行下面这坨代码
                var pictureInfo: PictureInfo? = photoPaperAdapter?.getPictureInfo(position)
                // A position with no data leaves the tab and the strip unchanged.
                if (pictureInfo == null) {
                    return
                }
                //滚动到pictureTab对应的tab页面
                tabAdapter?.setSelectedTab(pictureInfo.weekDay);
                rcvTab.smoothScrollToPosition(tabAdapter?.currentPosition ?: 0);
                // A replaced picture takes priority, then the order's original picture; null makes
                // the strip preselect its placeholder at index 0.
                var selectedPhotoUrl: String? = if (pictureInfo.isUpdateImage) pictureInfo.newSelectedData.image_urls else {
                    if (pictureInfo.orderPicBean != null) {
                        pictureInfo.orderPicBean?.pictureInfo?.url
                    } else {
                        null;
                    }
                };
                updatePictureList(pictureInfo.weekDay, selectedPhotoUrl)
            }
        })

        // 图片选择的适配器
        pictureAdapter =
            PictureAdapter(rcvPick) { photoUrl: String?, photoId: String?, date: String? ->
                (vpPhotoPreview.findCurrentFragment(supportFragmentManager) as? PhotoPaperFragment)?.setImageUrl(
                    photoUrl
                )
                // The current pager item is the page whose fragment was just updated, so the
                // selection is stored on the same PictureInfo.
                val position: Int = vpPhotoPreview.currentItem
                photoPaperAdapter?.getPictureInfo(position)
                    ?.updateSelectedData(photoUrl, photoId, date)
            }

        rcvPick.adapter = pictureAdapter
        getWeekPicList()

        // Reports the first exposure here; onResume skips its first call so that this one is not
        // counted twice.
        doExposeStatistics()
    }

    override fun initCustomListener() {
        btnCompleted.setOnSafeClickListener {
            val param = JSONObject()
            param.put("page", "PagePrintChoose")
            param.put("card", "finish_card")
            // Both flags are computed from the adapter data when the button is tapped.
            param.put("has_print_otherday",hasPrintOtherDay())
            param.put("has_print_today",hasPrintToday())
            StatisticUtils.onEventStatistic("clickWidget",param);
            completed()
        };
    }

    /**
     * Reports exposure again on each later resume, for example when the user comes back from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstResumed) {
            doExposeStatistics();
        }
        isFirstResumed = false;
    }

    /**
     * 完成图片选择，提交到服务器
     */
    private fun completed() {
        // Only entries with a selection are sent, but the list may be empty and is still
        // submitted; the full page list is handed to the refresh event.
        val dataBeanList = ArrayList<SubmitPrintDataBean>()
        val pictureInfoList = photoPaperAdapter?.data;
        if (pictureInfoList != null) {
            for (data in pictureInfoList) {
                if (data.hasSelectedData()) {
                    dataBeanList.add(data.newSelectedData)
                }
            }
            submitImageToServer(dataBeanList, pictureInfoList)
        }

    }

    private fun submitImageToServer(
        dataBeanList: ArrayList<SubmitPrintDataBean>,
        picList: List<PictureInfo>
    ) {
        // With no orderBean nothing is submitted and the screen stays open.
        orderBean?.let { order ->
                OrderAPI().submitPrint(order.orderId, dataBeanList, {
                    // The event's flag is true only when at least one selection was submitted.
                    EventBus.getDefault().post(RefreshPrintListEvent(!dataBeanList.isEmpty(),picList));
                    finish()
                }, {
                    // A null failure message shows no toast.
                    if (it != null) {
                        AppCompatToast.instance.showMsg(this, it, 0)
                    }
                })

        }
    }

    /**
     * 根据 index 获取对应的图片列表数据, 并滚动到当前选中的图片
     * @param weekDay: 星期几, 0-6
     * @param selectedPicUrl: 默认选中的图片链接，下标默认为0
     */
    private fun updatePictureList(
        weekDay: Int,
        selectedPicUrl: String?
    ) {

        // Index 0 maps to Monday through 5 for Saturday; 6 and any other value, such as -1, fall
        // through to Sunday.
        pictureAdapter?.setData(when (weekDay) {
            0 -> weekBean?.Monday
            1 -> weekBean?.Tuesday
            2 -> weekBean?.Wednesday
            3 -> weekBean?.Thursday
            4 -> weekBean?.Friday
            5 -> weekBean?.Saturday
            else -> weekBean?.Sunday
        }, selectedPicUrl)

        // Scrolls to the preselected photo, or to the placeholder at 0 when that URL is not in the
        // list.
        rcvPick.scrollToPosition(pictureAdapter?.selectedPosition ?: 0)
    }

    override fun processWeekImagesCustom() {
        val index: Int = tabAdapter?.currentPosition ?: 0;
        // The tab's position is used as the weekday index, so tab 0 loads Monday's photos.
        updatePictureList(index, currentOrderPicBean?.pictureInfo?.url);
    }

    override fun doExposeStatistics() {
        val param = JSONObject();
        param.put("page", "PagePrintChoose");
        StatisticUtils.onEventStatistic("exposePage", param);
    }

    /**
     * True when any page whose order picture is flagged isToday == 1 has been replaced; pages
     * without an orderPicBean are skipped.
     */
    private fun hasPrintToday(): Boolean {
        photoPaperAdapter?.data?.let {
            for (pictureInfo in it) {
                pictureInfo.orderPicBean?.let { picBean ->
                    if (picBean.isToday == 1 && pictureInfo.isUpdateImage) {
                        return true
                    };
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasPrintToday, but for pictures flagged isToday == 0.
     */
    private fun hasPrintOtherDay(): Boolean {
        photoPaperAdapter?.data?.let {
            for (pictureInfo in it) {
                pictureInfo.orderPicBean?.let { picBean ->
                    if (picBean.isToday == 0 && pictureInfo.isUpdateImage) {
                        return true
                    };
                }
            }
        }
        return false;
    }


}
