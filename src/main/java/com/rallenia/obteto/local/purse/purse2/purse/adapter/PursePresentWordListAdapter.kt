/*
 * Shows a list of received presents, one row per PresentWordInfo, with the sender, the count, an
 * optional message and the time. update replaces the whole backing list and redraws every row.
 * Each ViewHolder fills its row through view binding and hides the parts that have nothing to
 * show.
 */
package com.rallenia.obteto.local.purse.purse2.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseItemPresentWordBinding
import com.rallenia.obteto.local.purse.model.PresentWordBean.PresentWordInfo
import java.text.SimpleDateFormat

class PursePresentWordListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dataList by lazy { arrayListOf<PresentWordInfo>() }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_present_word))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ViewHolder).setData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: ArrayList<PresentWordInfo>?) {
        // A null list leaves the current rows unchanged instead of clearing them.
        if (null == newData) return
        dataList.clear()
        dataList.addAll(newData)
        // Redraws all rows because the list is replaced wholesale; the matching lint warning is
        // suppressed above.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val viewBind = PurseItemPresentWordBinding.bind(view)
        fun setData(
            presentWordInfo: PresentWordInfo
        ) {
            // Puts the sender's nickname into the localized resource template.
            viewBind.tvFriendName.text = String.format(
                getString(R.string.wallet_item_detail_recieved_from),
                presentWordInfo.fromNickname
            )
            // The count shows only above 1: cnt 3 shows "x 3", while cnt 1 hides the view.
            viewBind.tvPresentNum.visibility =
                if (presentWordInfo.cnt > 1) View.VISIBLE else View.GONE
            viewBind.tvPresentNum.text = "x ${presentWordInfo.cnt}"
            // An empty message hides the message view.
            viewBind.tvPresentWord.visibility =
                if (presentWordInfo.presentWord.isNotEmpty()) View.VISIBLE else View.GONE
            viewBind.tvPresentWord.text = presentWordInfo.presentWord
            // Uses the device's default locale and time zone for the time text.
            viewBind.tvPresentTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(presentWordInfo.presentTime)
        }
    }
}
