/*
 * Extends BaseAdapter with header and footer views placed before and after the data rows.
 * Positions fall into three bands, and each header or footer gets its own negative view type: odd
 * for headers and even for footers. onCreateViewHolder decodes that type back into an index into
 * headerViews or footerViews. Data rows use type 0 and the inflated item layout, and only they are
 * bound, at their position minus headerCount().
 */
package com.ralvifen.common.recycleview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 支持头尾view的adapter基类
 */
abstract class BaseWrapAdapter<T>(context: Context, itemLayoutResId:Int, type:Any = 0, dataSource: MutableList<T> = ArrayList()) :
    BaseAdapter<T>(context, itemLayoutResId, type, dataSource) {


    val headerViews: ArrayList<View> = ArrayList()
    val footerViews: ArrayList<View> = ArrayList()


    /**
     * 获取头部的个数
     *
     * @return
     */
    fun headerCount(): Int = headerViews.size

    /**
     * 去取尾部的个数
     *
     * @return
     */
    fun footerCount(): Int = footerViews.size

    override fun getItemCount(): Int = super.getItemCount() + headerCount() + footerCount()

    /**
     * Headers get ids -1, -3, -5…, data rows their data index, and footers -2, -4…; e.g. with 2
     * headers and 3 items, position 5 is the first footer, with id -2.
     */
    override fun getItemId(position: Int): Long =
        if (position < headerCount()) {
            -((position * 2 + 1).toLong())
        } else if (position < headerCount() + super.getItemCount()) {
            (position - headerCount()).toLong()
        } else {
            -((position - (headerCount() + super.getItemCount())) * 2 + 2).toLong()
        }

    override fun getItemViewType(position: Int): Int {
        return if (position < headerCount()) {
            -((position * 2 + 1))
        } else if (position < headerCount() + super.getItemCount()) {
            0
        } else {
            -((position - (headerCount() + super.getItemCount())) * 2 + 2)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position >= headerCount() && position <= headerCount() + super.getItemCount() - 1) {
            super.onBindViewHolder(holder, position - headerCount())
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View? = when {
            viewType < 0 && abs(viewType) % 2 == 1 -> {
                // Type -3 gives header index 1, and type -4 below gives footer index 1.
                headerViews.get(abs(viewType) / 2)
            }
            viewType < 0 && abs(viewType) % 2 == 0 -> {
                footerViews.get(abs(viewType) / 2 - 1)
            }
            else -> {
                null
            }
        }
        if (view != null){
            return BaseViewHolder(view)
        }
        return super.onCreateViewHolder(viewGroup, viewType)
    }




}
