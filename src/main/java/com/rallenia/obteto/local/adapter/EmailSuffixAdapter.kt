/*
 * Shows a list of email suffix strings in EmailSuffixHolder rows and reports row taps with the
 * bound position. setData only swaps the list reference without notifying, so the caller must
 * refresh the RecyclerView afterwards; getItemCount returns 0 until data is set.
 */
package com.rallenia.obteto.local.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R

/**
 * 邮箱后缀列表
 *
 */
class EmailSuffixAdapter : RecyclerView.Adapter<EmailSuffixHolder>() {

    private var dataList: ArrayList<String>? = null
    private var itemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: EmailSuffixHolder, position: Int) {
        holder.tvSuffix.text = dataList?.get(position)
        holder.itemView.setOnClickListener {
            // position is captured at bind time, so it can be out of date if items shift without a
            // rebind.
            itemClickListener?.onClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailSuffixHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_email_suffix, parent, false)
        return EmailSuffixHolder(view)
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    fun setData(data: ArrayList<String>) {
        this.dataList = data
    }

    fun setOnItemClickListener(itemClickListener: OnItemClickListener) {
        this.itemClickListener = itemClickListener
    }
}
