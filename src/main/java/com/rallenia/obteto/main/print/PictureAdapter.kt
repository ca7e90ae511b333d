/*
 * Lists one day's photos as a placeholder item at position 0 followed by every URL of the given
 * WeekDayDataBeans, in order. Selection is held as a URL string, with the NONE_PIC sentinel
 * standing for the placeholder, and selectedPosition maps it back to an index. A tap centres the
 * item, records its URL, reports the URL with the photoId and dateTime of the bean containing it,
 * and redraws every item.
 */
package com.rallenia.obteto.main.print

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.api.bean.WeekDayDataBean
import com.rallenia.obteto.common.utils.RecyclerViewUtils
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R

/**
 * @describe 图片选择适配器
 */
class PictureAdapter(
    private val recyclerView: RecyclerView,
    private val picClickListener: (photoUrl: String?, photoId: String?, date: String?) -> Unit
) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {
    private var weekDayDataBeans: List<WeekDayDataBean>? = null

    //这些不要直接操作，需要操作一下唯一的更新方法
    private var photoUrls: ArrayList<String> = ArrayList()
    //当然选中的url
    private var selectedUrl: String = NONE_PIC;

    companion object {
        //没有图片，使用占位符
        private const val NONE_PIC = "none";
    }

    /**
     * For beans holding [a, b] and [c], the list becomes [none, a, b, c], and selecting c gives
     * position 3. When the list is null, the selected URL still changes but the old URLs stay and
     * nothing is redrawn.
     */
    fun setData(weekDayDataBeans: List<WeekDayDataBean>?, selectedPicUrl: String?) {
        this.weekDayDataBeans = weekDayDataBeans;
        selectedUrl = selectedPicUrl ?: NONE_PIC;
        if (weekDayDataBeans != null) {
            photoUrls.clear();
            photoUrls.add(NONE_PIC);
            for (weekDayDataBean in weekDayDataBeans) {
                weekDayDataBean.photoUrls?.let {
                    photoUrls.addAll(it);
                }
            }
            notifyDataSetChanged()
        }
    }


    //对外提供的主动选中方法，传入的是图片的url，根据url判断当前的下标
    fun setSelectedPhotoUrl(photoUrl: String?): Int {
        // Null or empty input selects the placeholder; no items are redrawn, only the stored URL
        // and the returned index change.
        val newPhotoUrl = if (TextUtils.isEmpty(photoUrl)) NONE_PIC else photoUrl;
        this.selectedUrl = newPhotoUrl!!;
        return selectedPosition
    }

    val selectedPosition: Int
        get() {
            val index = photoUrls.indexOf(selectedUrl);
            // Not found (-1) and the placeholder (0) both give 0.
            return if (index <= 0) 0 else index
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        val inflater = LayoutInflater.from(recyclerView.context)
        val itemView = inflater.inflate(R.layout.main_list_item_photo, parent, false)
        return PictureViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {

        // The scale type is set on both branches because holders are reused between the
        // placeholder and photo items.
        if (position == 0) {
            holder.ivPicture.scaleType = ImageView.ScaleType.FIT_CENTER;
            Glide.with(holder.itemView.context).load(R.drawable.ic_common_default_image_smile)
                .into(holder.ivPicture);
        } else {
            holder.ivPicture.scaleType = ImageView.ScaleType.CENTER_CROP;
            //加载图片
            Glide.with(holder.itemView.context).load(photoUrls[position]).into(holder.ivPicture);
        }

        // A URL listed under two beans marks both items as selected.
        holder.ivSelect.isSelected = photoUrls[position] == selectedUrl


        // 点击事件
        holder.itemView.setOnSafeClickListener {
            // 滚动图片选择的 RecyclerView
            RecyclerViewUtils.scrollToCenterX(
                position,
                recyclerView
            )
            selectedUrl = (photoUrls[position].toString())
            // 回调给外界
            invokeListener()
            // 刷新
            notifyDataSetChanged()
        }

    }

    private fun invokeListener() {
        // Choosing the placeholder reports null for all three values.
        val photoUrl = if (selectedUrl == NONE_PIC) null else selectedUrl;
        if (photoUrl != null) {
            weekDayDataBeans?.let {
                // The first bean whose photoUrls contains the URL supplies the photoId and date.
                for (weekDayDataBean in it) {
                    if (weekDayDataBean.photoUrls != null &&
                        weekDayDataBean.photoUrls?.contains(photoUrl) == true
                    ) {
                        picClickListener(
                            photoUrl,
                            weekDayDataBean.photoId,
                            weekDayDataBean.dateTime
                        )
                        return;
                    }
                }
                // A URL found in no bean is reported without a photoId or date.
                picClickListener(photoUrl, null, null)
            } ?: picClickListener(photoUrl, null, null)
        } else {
            picClickListener(photoUrl, null, null)
        }
    }


    override fun getItemCount() = photoUrls.size;


    inner class PictureViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.iv_main_item_picture);
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_main_item_picture_select);
    }
}
