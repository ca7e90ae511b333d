/*
 * Shows the candidate photos for one weekday as a horizontal list. After setWeekDayData with a
 * non-null list, position 0 is a placeholder meaning no photo, followed by every url of each
 * WeekDayDataBean in order. The selection is held as a url string, with DEFAULT_URL standing for
 * the placeholder. A tap stores the tapped url as the selection, centres the item, reports url,
 * photo id and date through picClickListener, and rebinds all rows to move the highlight.
 */
package com.ralvifen.main.print

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.api.bean.WeekDayDataBean
import com.ralvifen.common.utils.RecyclerViewUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R

/** 图片展示适配器 */
class PictureAdapter(
    private val recyclerView: RecyclerView,
    val picClickListener: (String?, String?, String?) -> Unit
) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    companion object {
        /**
         * Sentinel url used both for the placeholder row and for having no selection.
         */
        private const val DEFAULT_URL = "none"
    }

    private var weekDayDataList: List<WeekDayDataBean>? = null
    private var photoUrls = ArrayList<String>()
    private var selectedUrl = DEFAULT_URL

    override fun getItemCount(): Int = photoUrls.size

    /**
     * 获取当前选择的位置
     * @return
     */
    fun getSelectedPosition(): Int {
        // indexOf gives -1 for an unknown url and 0 for the placeholder, and both end as 0.
        // Example: list [none, a, b] with selection b returns 2.
        val indexOf = photoUrls.indexOf(selectedUrl)
        return if (indexOf > 0) {
            indexOf
        } else {
            0
        }
    }

    /**
     * 图片点击
     * @return unit
     */
    private fun dispatchSelection() {
        // The placeholder maps to a null url, id and date, which PictureInfo then treats as no
        // data to submit.
        val imageUrl: String? = if (selectedUrl == DEFAULT_URL) {
            null
        } else {
            selectedUrl
        }
        var photoId: String? = null
        var photoDate: String? = null
        if (imageUrl != null) {
            // Id and date come from the first bean whose url list contains the url; if no bean
            // does, both stay null.
            val dataBean = weekDayDataList?.find { it?.photoUrls?.contains(imageUrl) ?: false }
            if (dataBean != null) {
                photoId = dataBean.photoId
                photoDate = dataBean.dateTime
            }
        }
        picClickListener.invoke(imageUrl, photoId, photoDate)
    }



    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        //渲染图片
        if (position == 0) { //第一个为默认空数据
            // The placeholder shows a local drawable fitted whole, while real photos are cropped
            // to fill the cell.
            holder.pictureView.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(holder.itemView.context)
                .load(R.drawable.ic_common_default_image_smile)
                .into(holder.pictureView)
        } else {
            holder.pictureView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.itemView.context)
                .load(photoUrls[position])
                .into(holder.pictureView)
        }

        //是否选中
        holder.selectView.isSelected = photoUrls[position] == selectedUrl

        //点击事件
        holder.itemView.setOnSafeClickListener {
            // The position is captured at bind time; notifyDataSetChanged rebinds every row, so
            // each listener gets a fresh position and the highlight moves.
            RecyclerViewUtils.scrollToCenterX(position, recyclerView)
            selectedUrl = photoUrls[position]
            dispatchSelection()
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val view = LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.main_list_item_photo, parent, false)
        return PictureViewHolder(view)
    }


    /**
     * 设置数据
     *
     * @param weekDayBeans         集合
     * @param selectedUrl 当前选中的图片
     * @return unit
     */
    fun setWeekDayData(
        weekDayBeans: List<WeekDayDataBean>?,
        selectedUrl: String?
    ) {
        this.weekDayDataList = weekDayBeans
        // The selection is stored even when the list is null, in which case the urls already shown
        // are kept.
        this.selectedUrl = selectedUrl ?: DEFAULT_URL
        if (weekDayBeans != null) {
            photoUrls.clear()
            photoUrls.add(DEFAULT_URL)
            // Null beans and beans with null url lists are skipped; duplicate urls stay, and
            // indexOf then finds the first one.
            for (item: WeekDayDataBean? in weekDayBeans) {
                item?.photoUrls?.let {
                    photoUrls.addAll(it)
                }
            }
            notifyDataSetChanged()
        }
    }

    inner class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //图片展示
        val pictureView: ImageView = itemView.findViewById(R.id.iv_main_item_picture)

        //图片选择标识
        val selectView: ImageView = itemView.findViewById(R.id.iv_main_item_picture_select)
    }
}
