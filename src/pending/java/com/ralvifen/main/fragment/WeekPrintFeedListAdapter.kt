/*
 * Binds a list of per-day OrderPicBean entries to PrintFeedHolder rows for a print feed fragment.
 * For each row it either loads the day's photo through Glide or inflates one of several
 * placeholder layouts (go take photo, go choose photo, no pictures). updateOrderList replaces
 * dataList, adds a today placeholder for order type 2 when the list is empty, refreshes the list
 * and then may send a page exposure event. Binding reads the order type and read-only text from
 * the fragment on every call, so the fragment's state at bind time decides each row's layout.
 * photoTargets pairs each holder with its current Glide target so that rebinding a holder cancels
 * the old request first.
 */
package com.ralvifen.main.fragment

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.api.bean.OrderPicBean
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.recycleview.LoadingMoreListAdapter
import com.ralvifen.common.utils.RegexUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import unnamed.PrintFeedHolder

class WeekPrintFeedListAdapter(
    private val fragment: WeekPrintFragment
): LoadingMoreListAdapter<PrintFeedHolder>() {

    companion object {
        /**
         * Both formats are used only from onBindDataViewHolder, and they get timestamps that are
         * converted from seconds to milliseconds before formatting.
         */
        private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    }

    val dataList: ArrayList<OrderPicBean> by lazy {
        ArrayList()
    }

    /**
     * An entry is removed and cleared when its holder is bound again; holders that show a
     * placeholder instead of a photo have no entry.
     */
    private val photoTargets = HashMap<PrintFeedHolder, PhotoBitmapTarget>()

    /**
     * Bounds are set to the intrinsic size so drawCircle receives an already sized drawable; lazy
     * loading defers the resource read to the first bind.
     */
    val normalCircleDrawable: Drawable by lazy {
        val drawable = BaseContext.getContext().resources.getDrawable(R.drawable.gradient_normal_circle)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    val selectedCircleDrawable: Drawable by lazy {
        val drawable = BaseContext.getContext().resources.getDrawable(R.drawable.gradient_selected_circle)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): PrintFeedHolder {
        val holder = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_list_item_week_print_feed, parent, false)
        return PrintFeedHolder(holder)
    }

    /**
     * Sends nothing in read-only mode, when the feed view is missing, or when the view's visible
     * top lies below half of the ScreenUtils value. Otherwise the counts come from the current
     * dataList, so call this only after updateOrderList has filled it.
     */
    fun reportExposure(orderBean: OrderBean?) {
        if (!fragment.getReadOnlyText().isNullOrEmpty()) {
            return
        }
        val recyclerView = fragment.getFeedListView() ?: return
        val rect = Rect()
        recyclerView.getGlobalVisibleRect(rect)
        val screenHeight = ScreenUtils.getScreenWidth(BaseContext.getContext())
        if (rect.top > screenHeight / 2) {
            // 如果RecyclerView都还不可见，则判断不曝光
            return
        }
        // A null orderBean also takes this branch, because null is not equal to 2.
        if (orderBean?.getOrderType() != 2) {
            // 一周合拍
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageWeekPrint")
            jsonObject.put("choose_print_num", countChosenPrint())
            jsonObject.put("shoot_no_choose_num", countShootNoChoose())
            jsonObject.put("no_shoot_num", countNoShoot())
            StatisticUtils.onEventStatistic("exposePage", jsonObject)
        } else {
            // 首单合拍
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageFirstPrint")
            jsonObject.put("choose_print_num", countChosenPrint())
            StatisticUtils.onEventStatistic("exposePage", jsonObject)
        }
    }

    fun updateOrderList(orderBean: OrderBean?, list: List<OrderPicBean>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }
        // The placeholder has today=1, tookPicture=0 and no picture info, so it binds as an unshot
        // today row and shows the take photo button when the fragment allows shooting.
        if (dataList.isEmpty() && orderBean?.getOrderType() == 2) {
            // 首单合拍无数据时添加一个当天的占位项
            val bean = OrderPicBean()
            bean.setToday(1)
            bean.setTookPicture(0)
            dataList.add(bean)
        }
        notifyDataSetChanged()
        // Runs after notifyDataSetChanged and reports only if the fragment still has an exposure
        // pending.
        reportExposureIfNeeded(orderBean)
    }

    override fun getDataItemCount(): Int {
        return dataList.size
    }

    override fun onBindDataViewHolder(holder: PrintFeedHolder, position: Int) {
        val orderBean = fragment.getOrderBean()
        // Order types other than 1 and 2 fall back to 0; such rows get the normal circle and the
        // type-2 wording in bindNoPhotoUrl's else branches.
        val orderType = orderBean?.getOrderType() ?: 0
        val orderPicBean = dataList[position]
        val today = orderPicBean.isToday() == 1
        if (today) {
            // 当天使用较大的选中圆, 平移以保持对齐
            val translationX = (selectedCircleDrawable.intrinsicWidth - normalCircleDrawable.intrinsicWidth) / 2f
            holder.circleView().translationX = translationX
        } else {
            holder.circleView().translationX = 0F
        }
        // Clearing the old placeholder views and the old Glide request stops a late bitmap for the
        // previous position from landing in this recycled holder.
        holder.holderContainer().removeAllViews()
        photoTargets.remove(holder)?.let { Glide.with(fragment).clear(it) }
        val pictureInfo = orderPicBean.getPictureInfo()
        if (orderType == 1) {
            // 一周合拍模式
            holder.dateText().visibility = View.VISIBLE
            if (today) {
                holder.dayText().text = BaseContext.getContext().resources.getString(R.string.main_week_print_flag_today)
            } else {
                holder.dayText().text = orderPicBean.getWeekDayTime()
            }
        } else if (orderType == 2) {
            // 首单合拍模式
            holder.dateText().visibility = View.GONE
            if (!pictureInfo?.getUrl().isNullOrEmpty()) {
                // 已上传图片
                val todayTime = orderPicBean.getTodayTime()
                // Only all-digit values are formatted; any other value clears the text so a
                // recycled row does not keep another day's time.
                if (todayTime != null && RegexUtils.numberRegex.matches(todayTime)) {
                    holder.dayText().text = timeFormat.format(Date(todayTime.toLong() * 1000L))
                } else {
                    holder.dayText().text = null
                }
            } else {
                // 无上传图片
                holder.dayText().text = BaseContext.getContext().resources.getString(R.string.main_today_print_flag_today)
            }
        }
        if (orderType == 1) {
            // 一周合拍
            val drawable: Drawable
            if (today) {
                drawable = selectedCircleDrawable
            } else {
                drawable = normalCircleDrawable
            }
            holder.circleView().drawCircle(drawable)
            val todayTime = orderPicBean.getTodayTime()
            if (todayTime != null && RegexUtils.numberRegex.matches(todayTime)) {
                holder.dateText().text = dateFormat.format(Date(todayTime.toLong() * 1000L))
            } else {
                holder.dateText().text = null
            }
        } else {
            holder.circleView().drawCircle(normalCircleDrawable)
        }
        val isTookPhoto = orderPicBean.isTookPicture() == 1
        val isFirstDay = orderPicBean.isFirstDay() == 1
        // With no URL, read-only mode always shows the generic no-pictures view; otherwise
        // bindNoPhotoUrl picks a layout from the shot state, the day and the order type.
        if (pictureInfo?.getUrl().isNullOrEmpty()) {
            // 无图片, 可能情况如下:
            if (fragment.getReadOnlyText().isNullOrEmpty()) {
                bindNoPhotoUrl(orderType, orderPicBean, isTookPhoto, today, isFirstDay, holder)
            } else {
                showNoPictures(holder)
            }
            holder.holderContainer().visibility = View.VISIBLE
            holder.photoView().visibility = View.GONE
        } else {
            holder.holderContainer().visibility = View.GONE
            holder.photoView().visibility = View.VISIBLE
            // The target is stored before the load starts so that the next bind of this holder can
            // clear it.
            val target = PhotoBitmapTarget(holder)
            photoTargets[holder] = target
            // The request is tied to the fragment's lifecycle, and the target holds the holder;
            // the request is cleared when the holder is bound again.
            Glide.with(fragment)
                .asBitmap()
                .load(pictureInfo!!.getUrl())
                .into(target)
            // The editor always opens with false here; the click event is counted only outside
            // read-only mode.
            holder.photoView().setOnSafeClickListener {
                if (fragment.getReadOnlyText().isNullOrEmpty()) {
                    val jsonObject = JSONObject()
                    jsonObject.put("page", if (orderType == 1) "PageWeekPrint" else "PageFirstPrint")
                    jsonObject.put("card", "print_photo_card")
                    StatisticUtils.onEventStatistic("clickWidget", jsonObject)
                }
                fragment.openPictureEdit(orderPicBean, false)
            }
        }
    }

    fun showNoPictures(holder: PrintFeedHolder) {
        val view = inflateHolderLayout(holder, R.layout.main_no_photo_holder_layout)
        val textView = view.findViewById<TextView>(R.id.tv_no_pictures_can_print)
        textView.setText(R.string.main_week_type_no_pictures_can_print_today)
    }

    /**
     * Inflating with attachToRoot false and then calling addView returns the inflated root rather
     * than the container, while the container's layout params still apply.
     */
    fun inflateHolderLayout(holder: PrintFeedHolder, layoutId: Int): View {
        val view = LayoutInflater.from(fragment.requireContext())
            .inflate(layoutId, holder.holderContainer(), false)
        holder.holderContainer().addView(view)
        return view
    }

    /**
     * Each call adds exactly one placeholder view to the container, which onBindDataViewHolder has
     * already emptied.
     */
    fun bindNoPhotoUrl(
        orderType: Int,
        orderPicBean: OrderPicBean,
        isTookPhoto: Boolean,
        today: Boolean,
        isFirstDay: Boolean,
        holder: PrintFeedHolder
    ) {
        // Decision table: not shot and today with shooting allowed gives the take photo button;
        // not shot otherwise gives a no-pictures text chosen by order type; shot with type 1 gives
        // the choose photo button; shot with any other type gives the day no-pictures text.
        if (!isTookPhoto) {
            // 未拍摄
            if (today && fragment.canTakePhoto()) {
                // 当日未拍摄并且可以拍摄时, 前往拍照
                val view = inflateHolderLayout(holder, R.layout.main_goto_take_photo_holder_layout)
                val btnGotoTakePhoto = view.findViewById<View>(R.id.btn_goto_take_photo)
                btnGotoTakePhoto.setOnSafeClickListener {
                    if (fragment.getReadOnlyText().isNullOrEmpty()) {
                        val page = if (orderType == 1) "PageWeekPrint" else "PageFirstPrint"
                        val jsonObject = JSONObject()
                        jsonObject.put("page", page)
                        jsonObject.put("card", "go_shoot_card")
                        StatisticUtils.onEventStatistic("clickWidget", jsonObject)
                    }
                    fragment.gotoTakePhoto()
                }
            } else {
                val view = inflateHolderLayout(holder, R.layout.main_no_photo_holder_layout)
                val textView = view.findViewById<TextView>(R.id.tv_no_pictures_can_print)
                if (orderType == 1) {
                    // 一周合拍
                    textView.setText(R.string.main_week_type_no_pictures_can_print_today)
                } else {
                    // 首单合拍
                    textView.setText(R.string.main_day_type_no_pictures_can_print_today)
                }
            }
        } else {
            // 已拍摄
            if (orderType == 1) {
                // 一周合拍, 已拍摄可以选择照片用于打印
                val view = inflateHolderLayout(holder, R.layout.main_goto_choose_photo_holder_layout)
                val btnGotoChoosePhoto = view.findViewById<View>(R.id.btn_goto_choose_photo)
                btnGotoChoosePhoto.setOnSafeClickListener {
                    // Here the editor opens with true, while the photo view's click passes false.
                    fragment.openPictureEdit(orderPicBean, true)
                }
            } else {
                // 首单合拍
                val view = inflateHolderLayout(holder, R.layout.main_no_photo_holder_layout)
                val textView = view.findViewById<TextView>(R.id.tv_no_pictures_can_print)
                textView.setText(R.string.main_day_type_no_pictures_can_print_today)
            }
        }
    }

    /**
     * ignoreResume forces a report. The pending flag is cleared before reportExposure runs, so one
     * pending flag leads to at most one attempt even if reportExposure returns early.
     */
    fun reportExposureIfNeeded(orderBean: OrderBean?, ignoreResume: Boolean = false) {
        if (ignoreResume || fragment.isExposurePending()) {
            fragment.setExposurePending(false)
            reportExposure(orderBean) //曝光埋点
        }
    }

    /**
     * Counts entries with no URL and tookPicture equal to 0. For example, with entries [URL], [no
     * URL, took 1] and [no URL, took 0], the three count methods each return 1.
     */
    fun countNoShoot(): Int {
        var count = 0
        for (bean in dataList) {
            val pictureInfo = bean.getPictureInfo()
            if (!pictureInfo?.getUrl().isNullOrEmpty() || bean.isTookPicture() != 0) {
                continue
            }
            count++
        }
        return count
    }

    /**
     * Counts entries with no URL and tookPicture equal to 1; a tookPicture value other than 0 or 1
     * is counted by neither this method nor countNoShoot.
     */
    fun countShootNoChoose(): Int {
        var count = 0
        for (bean in dataList) {
            val pictureInfo = bean.getPictureInfo()
            if (!pictureInfo?.getUrl().isNullOrEmpty() || bean.isTookPicture() != 1) {
                continue
            }
            count++
        }
        return count
    }

    /**
     * Counts any entry whose picture info has a non-empty URL, whatever its tookPicture value.
     */
    fun countChosenPrint(): Int {
        var count = 0
        for (bean in dataList) {
            val pictureInfo = bean.getPictureInfo()
            if (!pictureInfo?.getUrl().isNullOrEmpty()) {
                count++
            }
        }
        return count
    }

    /**
     * Holds the holder that started the request; onBindDataViewHolder clears the target through
     * Glide before that holder shows another row.
     */
    class PhotoBitmapTarget(
            private val holder: PrintFeedHolder
    ) : SimpleTarget<Bitmap>() {
        /**
         * A recycled bitmap is ignored and the photo view keeps its current content.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!resource.isRecycled) {
                holder.photoView().setPhotoBitmap(resource)
            }
        }
    }

}
