/*
 * Feeds a ViewPager2 with one PhotoPaperFragment page for each PictureInfo in paperList. setData
 * first builds seven pages, Monday to Sunday. It matches each order picture's weekDayTime against
 * the localized day names. It then drops every page that has hasPickImages false and no URL.
 * setDataByDay instead keeps only the pictures with a non-empty URL, in the order given. Both
 * methods replace the whole list and call notifyDataSetChanged. After filtering, a page's list
 * position no longer matches its day, so getPaperPosition searches the stored week index (0 for
 * Monday to 6 for Sunday) instead.
 */
package com.rallenia.obteto.main.print

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rallenia.obteto.common.api.bean.OrderPicBean
import com.rallenia.obteto.common.api.bean.WeekBean
import com.rallenia.obteto.main.R

/**
 * 照片纸页面Adapter
 */
class PhotoPaperAdapter(fa: FragmentActivity, isChooseMode: Boolean) : FragmentStateAdapter(fa) {

    private val paperList = ArrayList<PictureInfo>(7)
    /**
     * This value is read only when a page fragment is created, so changing it has no effect on
     * fragments that already exist.
     */
    private var isPickMode = isChooseMode

    val data: List<PictureInfo>
        get() = paperList

    fun setIsPickMode(isPickMode: Boolean) {
        this.isPickMode = isPickMode
    }

    fun setDataByDay(context: Context, picList: ArrayList<OrderPicBean>?) {
        paperList.clear()
        picList?.forEach { orderPicBean ->
            orderPicBean.pictureInfo?.url?.let {
                if (it.isNotEmpty()) {
                    // The week index comes from getWeekDayInt, so a null or unrecognised day name
                    // becomes 0. The third PictureInfo argument is always null on this path.
                    paperList.add(PictureInfo(getWeekDayInt(context, orderPicBean.weekDayTime), orderPicBean, null))
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setData(context: Context, picList: ArrayList<OrderPicBean>?, weekBean: WeekBean?) {
        initData(context, picList, weekBean)
        // 移除既不可选图又没有图片的页面
        paperList.iterator().run {
            while (this.hasNext()) {
                val pictureInfo = next()
                // Removal goes through the iterator so the list can shrink while it is being
                // walked. For example, if only Tuesday has a URL and every page has hasPickImages
                // false, a single page with weekDay 1 remains.
                if (!pictureInfo.hasPickImages) {
                    val orderPicBean = pictureInfo.orderPicBean
                    val url = orderPicBean?.pictureInfo?.url
                    if (TextUtils.isEmpty(url)) {
                        remove()
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * This fixes day indices 0 to 6 in list order, so position and weekDay match until setData
     * filters the list.
     */
    private fun initData(context: Context, picList: ArrayList<OrderPicBean>?, weekBean: WeekBean?) {
        paperList.clear()
        paperList.add(
            PictureInfo(
                0,
                getPicByDay(context.getString(R.string.main_monday), picList),
                weekBean?.Monday
            )
        )
        paperList.add(
            PictureInfo(
                1,
                getPicByDay(context.getString(R.string.main_tuesday), picList),
                weekBean?.Tuesday
            )
        )
        paperList.add(
            PictureInfo(
                2,
                getPicByDay(context.getString(R.string.main_wednesday), picList),
                weekBean?.Wednesday
            )
        )
        paperList.add(
            PictureInfo(
                3,
                getPicByDay(context.getString(R.string.main_thursday), picList),
                weekBean?.Thursday
            )
        )
        paperList.add(
            PictureInfo(
                4,
                getPicByDay(context.getString(R.string.main_friday), picList),
                weekBean?.Friday
            )
        )
        paperList.add(
            PictureInfo(
                5,
                getPicByDay(context.getString(R.string.main_saturday), picList),
                weekBean?.Saturday
            )
        )
        paperList.add(
            PictureInfo(
                6,
                getPicByDay(context.getString(R.string.main_sunday), picList),
                weekBean?.Sunday
            )
        )
    }

    /**
     * Returns the first picture whose weekDayTime exactly equals the localized day name. Returns
     * null when the list is null or nothing matches, and ignores later entries for the same day.
     */
    private fun getPicByDay(weekName: String, picList: ArrayList<OrderPicBean>?): OrderPicBean? {
        picList?.forEach {
            if (weekName == it.weekDayTime) {
                return it
            }
        }
        return null
    }

    /**
     * Maps a week index to the page that shows it. In the one-page example above, weekDay 1 gives
     * position 0. A day with no page also falls back to position 0.
     */
    fun getPaperPosition(weekDay: Int): Int {
        paperList.forEach {
            if (weekDay == it.weekDay) {
                return paperList.indexOf(it)
            }
        }
        return 0
    }

    fun getPictureInfo(position: Int) = paperList[position]

    override fun getItemCount(): Int {
        return paperList.size
    }

    override fun createFragment(position: Int): Fragment {
        return PhotoPaperFragment.newInstance(paperList[position], isPickMode)
    }

    /**
     * Reverses the day names used in initData. Monday, null and any unrecognised name all give 0.
     */
    private fun getWeekDayInt(context: Context, weekName: String?): Int {
        return when {
            weekName == context.getString(R.string.main_tuesday) -> 1
            weekName == context.getString(R.string.main_wednesday) -> 2
            weekName == context.getString(R.string.main_thursday) -> 3
            weekName == context.getString(R.string.main_friday) -> 4
            weekName == context.getString(R.string.main_saturday) -> 5
            weekName == context.getString(R.string.main_sunday) -> 6
            else -> 0
        }
    }
}
