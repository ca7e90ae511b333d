/*
 * Shows a list of color swatches, one per asset item, and tracks one selected color id. isTail
 * decides whether each item's colorShadeInfo or colorInfo supplies both the swatch color and the
 * id, and every lookup goes through getColor so the two stay consistent. Binding works out the
 * swatch color, mixing left, mid and right by slidePercent for skin-flesh assets. A tap stores the
 * id, redraws every row, then calls onItemClick. setData and setSelectedColorId both refresh the
 * whole list.
 */
package com.rallenia.obteto.local.unity.create

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.DressUpColorItemBean
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst

/** 颜色列表 */
class ColorListAdapter(val isTail: Boolean = false, private val onItemClick: (DressUpAssetItemBean) -> Unit) :
    RecyclerView.Adapter<ColorListAdapter.ColorViewHolder>() {

    // 数据列表
    private val dataList: ArrayList<DressUpAssetItemBean> by lazy { ArrayList() }

    // 选中的颜色ID
    private var selectedColorId: String? = null

    // 梯度颜色求解工具
    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val bean = dataList[position]
        // A null color info sets neither image nor selection, so the recycled holder keeps
        // whatever it showed before.
        getColor(bean)?.let {
            //计算出肤色颜色
            val originColorWhenFleshColor = getOriginColorWhenFleshColor(it)
            holder.image.setImageDrawable(ColorDrawable(originColorWhenFleshColor))
            // A null selectedColorId marks no row, and a null assetId never matches a non-null id.
            holder.itemView.isSelected = selectedColorId != null
                    && it.assetId == selectedColorId
        }

        holder.itemView.setOnClickListener {
            // Reads the same field as getColor. The callback runs only after the new selection is
            // stored and the refresh is requested.
            val colorId = if (isTail) bean.colorShadeInfo?.assetId else bean.colorInfo?.assetId
            selectedColorId = colorId
            // A full refresh is needed so the row that was selected before also loses its state.
            notifyDataSetChanged()
            onItemClick.invoke(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_unity_colors, parent, false)
        return ColorViewHolder(view)
    }

    private fun getColor(bean: DressUpAssetItemBean): DressUpColorItemBean? {
        return if (isTail) {
            bean.colorShadeInfo
        } else {
            bean.colorInfo
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Exposes the live backing list, not a copy. Callers that change it must notify the adapter
     * themselves, as ColorTypeFragment.resetInitData does.
     */
    val data: ArrayList<DressUpAssetItemBean> get() = dataList

    /**
     * Non-skin assets use selectColor when it is non-empty, else mid. Color.parseColor throws on
     * strings it cannot parse. For skin-flesh assets, 0, 50 and 100 pick left, mid and right
     * exactly. Other values blend: 25 gives percent 0.5 between left and mid, and 75 gives
     * (75-50)/50 = 0.5 between mid and right.
     */
    fun getOriginColorWhenFleshColor(color: DressUpColorItemBean): Int {
        var originColor =
            Color.parseColor(if (!color.selectColor.isNullOrEmpty()) color.selectColor else color.mid)

        if (UnityMaterialConst.isSkinFleshColor(color.assetId)) {
            when (color.slidePercent) {
                0 -> {
                    originColor = Color.parseColor(color.left)
                }
                50 -> {
                    originColor = Color.parseColor(color.mid)
                }
                100 -> {
                    originColor = Color.parseColor(color.right)
                }
                else -> {
                    var start = color.left
                    var end = color.mid
                    //梯度颜色所在位置百分比
                    var time = color.slidePercent ?: 50
                    var percent = time / 50.0f
                    if (time > 50) {
                        start = color.mid
                        end = color.right
                        percent = (time - 50) / 50.0f
                    }
                    originColor = argbEvaluator.evaluate(
                        percent,
                        Color.parseColor(start), Color.parseColor(end)
                    ) as Int
                }
            }
        }
        return originColor
    }

    /**
     * Returns -1 when no id is selected or no row matches. Otherwise it returns the first matching
     * row, compared through getColor so isTail is respected.
     */
    fun getSelectedIndex(): Int {
        return selectedColorId?.run {
            dataList.indexOfFirst {
                getColor(it)?.assetId == selectedColorId
            }
        } ?: -1
    }

    fun setData(list: List<DressUpAssetItemBean>?) {
        // A null list is ignored and the current rows stay. An empty list clears them.
        list?.let {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setSelectedColorId(selectedColorId: String?) {
        // Skips the full redraw when the id is unchanged.
        if (this.selectedColorId != selectedColorId) {
            this.selectedColorId = selectedColorId
            notifyDataSetChanged()
        }
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ShapeableImageView = itemView.findViewById(R.id.image)
    }

}
