package com.rallenia.obteto.common.recycleview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its callers (main/print's AddressManageListAdapter, B's WeekPrintFeedListAdapter): a list adapter whose
 * subclasses give their data rows through onCreateDataViewHolder, onBindDataViewHolder and getDataItemCount; the
 * rows are all the adapter shows.
 */
abstract class LoadingMoreListAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindDataViewHolder(holder: VH, position: Int)

    abstract fun getDataItemCount(): Int

    override fun getItemCount(): Int = getDataItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateDataViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindDataViewHolder(holder as VH, position)
}
