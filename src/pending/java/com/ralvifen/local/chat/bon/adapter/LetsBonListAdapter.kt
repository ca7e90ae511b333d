/*
 * Shows each LetsBonListDTO as a RecyclerView row with name, brief, start and finish date and
 * time, a screenshot image and a status badge. Each row gets one click handler when it is created,
 * and onBindViewHolder puts the bound item in the row's tag on every bind. Clicks therefore report
 * whichever item the row last showed. Callers change the list through getDataList, and this
 * adapter never calls notify methods itself.
 */
package com.ralvifen.local.chat.bon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.local.chat.R
import com.ralvifen.local.model.LetsBonListBean.LetsBonListDTO

import unnamed.ImageLoader

class LetsBonListAdapter :
    RecyclerView.Adapter<LetsBonListAdapter.ViewHolder>() {


    private var dataList: ArrayList<LetsBonListDTO> = ArrayList()
    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_letsbon_list, parent, false)
        // The handler reads the item from the view tag rather than keeping a position, so a
        // recycled row reports its current item, not the one it was created for.
        inflate.setOnClickListener {
            itemClickListener?.let {voidl->
                val postion= it.tag as LetsBonListDTO
                voidl.onItemClick(postion)
            }
        }
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * This returns the same list that getItemCount and onBindViewHolder read, so callers' edits
     * show up after RecyclerView is notified.
     */
    fun getDataList(): ArrayList<LetsBonListDTO> {
        return dataList
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemData= dataList[position]
            holder.title.text=itemData.name
            holder.introduction.text=itemData.brief
            // A null startTime or finishTime falls back to the current time. For example, a null
            // start bound at 14:05 shows today's date and 14:05.
            holder.startDay.text=TimeUtils.long2Str((itemData.startTime?: System.currentTimeMillis()),"yyyy-MM-dd")
            holder.startTime.text=TimeUtils.long2Str((itemData.startTime?: System.currentTimeMillis()),"HH:mm")
            holder.endDay.text=TimeUtils.long2Str((itemData.finishTime?: System.currentTimeMillis()),"yyyy-MM-dd")
            holder.endTime.text=TimeUtils.long2Str((itemData.finishTime?: System.currentTimeMillis()),"HH:mm")
            val imageLoader = ImageLoader.with(holder.pic)
            imageLoader.setScaleType("center")
            imageLoader.load(itemData.locationScreenshotUrl)
                .into(holder.pic)
        // Codes 10, 2 and 1 choose a badge. NORMAL (0) and any unknown code get resource 0, which
        // clears the image so a recycled row does not keep an old badge.
        when(itemData.letsBonStatus){
            LetsBonStatus.DONE.code->{
                holder.bonFlag.setImageResource(R.drawable.icon_letsbon_done)
            }
            LetsBonStatus.INVALID.code->{
                holder.bonFlag.setImageResource(R.drawable.icon_letsbon_ivnalid)
            }
            LetsBonStatus.NEW.code->{
                holder.bonFlag.setImageResource(R.drawable.icon_letsbon_new)
            }
            else->{
                holder.bonFlag.setImageResource(0)
            }
        }

        // This is set on every bind because the click handler from onCreateViewHolder reads the
        // item only from this tag.
        holder.itemView.tag=itemData
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val introduction: TextView = itemView.findViewById(R.id.tv_introduction)
        val startDay: TextView = itemView.findViewById(R.id.tv_start_day)
        val startTime: TextView = itemView.findViewById(R.id.tv_start_time)
        val endDay: TextView = itemView.findViewById(R.id.tv_end_day)
        val endTime: TextView = itemView.findViewById(R.id.tv_end_time)
        val pic: ImageView = itemView.findViewById(R.id.iv_pic)
        val bonFlag: ImageView = itemView.findViewById(R.id.iv_bon_flag)
    }

    fun interface ItemClickListener {
        fun onItemClick(item: LetsBonListDTO)
    }


    /**
     * The codes are compared with letsBonStatus in onBindViewHolder. NORMAL has no branch there
     * and shows no badge.
     */
    enum class LetsBonStatus(val code: Int) {
        NORMAL(0),
        NEW(1),
        INVALID(2),  // 无效状态
        DONE(10);    // 完成状态(显示完成标签)
    }
}
