package com.ralvifen.local.purse.purse2.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseItemPresentWordBinding
import com.ralvifen.local.purse.model.PresentWordBean
import unnamed.ResourceUtil
import java.text.SimpleDateFormat

/**
 * Shows received present messages. setData replaces the whole list each time.
 */
class PursePresentWordListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List to hold all present word info objects for display.
    val dataList: ArrayList<PresentWordBean.PresentWordInfo> by lazy {
        ArrayList()
    }

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Sets the present word list data and updates the adapter.
     *
     * @param list List of present word info beans.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<PresentWordBean.PresentWordInfo>?) {
        // A null list keeps the current rows, while an empty list clears them.
        list ?: return
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val viewHolder = holder as PresentWordViewHolder
        viewHolder.bind(item)
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PresentWordViewHolder(
            ViewHolderUtil.createItemView(
                parent,
                R.layout.purse_item_present_word,
            ),
        )
    }

    /**
     * ViewHolder class for displaying present word items.
     */
    class PresentWordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // ViewBinding for item views.
        val binding: PurseItemPresentWordBinding =
            PurseItemPresentWordBinding.bind(itemView)

        /**
         * Binds present word info data to the item views.
         *
         * @param presentWordInfo The present word info bean to display.
         */
        fun bind(presentWordInfo: PresentWordBean.PresentWordInfo) {
            // The format string takes exactly one argument, the sender's nickname.
            binding.tvFriendName.text =
                String.format(
                    ResourceUtil.getString(R.string.wallet_item_detail_recieved_from),
                    presentWordInfo.fromNickname,
                )
            // The count shows only above 1, but the text is still set, so a hidden view holds "x
            // 1".
            if (presentWordInfo.cnt > 1) {
                binding.tvPresentNum.visibility = View.VISIBLE
            } else {
                binding.tvPresentNum.visibility = View.GONE
            }
            binding.tvPresentNum.text = "x " + presentWordInfo.cnt
            // An empty word hides its row.
            if (presentWordInfo.presentWord.isEmpty()) {
                binding.tvPresentWord.visibility = View.GONE
            } else {
                binding.tvPresentWord.visibility = View.VISIBLE
            }
            binding.tvPresentWord.text = presentWordInfo.presentWord

            // format(Object) accepts a Date or a Number read as epoch milliseconds and throws for
            // other types. It uses the device's default locale and time zone.
            binding.tvPresentTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(presentWordInfo.presentTime)
        }
    }
}
