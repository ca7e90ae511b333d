/*
 * Lists area entries in a RecyclerView and reports the tapped entry to a single callback. Each row
 * shows the area name, looked up as a string resource by name, together with the area code.
 * Clicking a row passes the entry at that position to the callback set with
 * addClickCompleteListener.
 */
package com.rallenia.obteto.local.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.wallet.AreaInfoBean

class OverseasAreaDialogAdapter(val areaList: List<AreaInfoBean>) : RecyclerView.Adapter<OverseasAreaDialogAdapter.ViewHolder>() {
    private var mClickCompleteListener: ((AreaInfoBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.area_item,parent,false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rankdata = areaList[position]
        // areaName holds a resource name, not display text; getIdentifier turns it into a string
        // id in the app package and returns 0 when no such resource exists.
        holder.areaName.text = getString(MainApp.instance.resources.getIdentifier(rankdata.areaName, "string", MainApp.instance.packageName))
        holder.areaId.text = rankdata.areaCode
        holder.itemView.setOnClickListener {
                // The position captured at bind time is used to index areaList when the row is
                // clicked.
                onArrayClick(position)
        }
    }
    private fun onArrayClick(position: Int) {
        // Nothing happens when no callback has been set; a later addClickCompleteListener call
        // replaces the earlier one.
        mClickCompleteListener?.invoke(areaList[position])
    }

    fun addClickCompleteListener(clickCompleteListener: (AreaInfoBean) -> Unit) {
        this.mClickCompleteListener = clickCompleteListener
    }

    override fun getItemCount(): Int {
        return areaList.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val areaName: TextView = view.findViewById(R.id.areaName)
        val areaId: TextView = view.findViewById(R.id.areaId)
    }
}
