package com.rallenia.obteto.local.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.unity.bean.VirtualNewCard
import com.rallenia.obteto.local.unity.widget.AutoFitPathTextView
import com.rallenia.obteto.local.unity.widget.CubicCurve

class VirtualToyCardNewAdapter(context1: Context?) :
    RecyclerView.Adapter<VirtualToyCardNewAdapter.VirtualToyCardNewViewHolder>(),
    View.OnClickListener {
    var mList = mutableListOf<VirtualNewCard>()
    var index = 0
    private var bezierController: MutableList<List<CubicCurve>>? = null
    private var bitmap:Bitmap ?= null

    /**
     * Any failure to read or parse the curve file leaves bezierController null.
     */
    init {
        try {
            val inputStream = context1?.assets?.open("animator_config/tony_card_cubic_path.json")
            val jsonString = inputStream?.bufferedReader().use { it?.readText() }
            inputStream?.close()
            val gson = Gson()
            val type =
                object : TypeToken<ArrayList<List<CubicCurve>>>() {}.type
            bezierController = gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            // Without the curve config the names are drawn without a path
        }
    }

    override fun onBindViewHolder(holder: VirtualToyCardNewViewHolder, position: Int) {
        val card = mList[position]
        // Every card shows the same bitmap. It stays null until setAposeBitmap is called.
        holder.ivPose.setImageBitmap(bitmap)
        holder.tvName.text = String.format("@%s", card.userInfo.nickname)
        holder.tvCheckInDate.text = DateFormatter.formatDate(card.cardInfo.joinTime)
        if (holder.tvName is AutoFitPathTextView) {
            // Curve paths are configured from the fourth card on
            val curveList = tryGet(null) { bezierController?.get(position - 3) } ?: return
            holder.tvName.setCurves(curveList)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VirtualToyCardNewViewHolder {
        // Any unmatched view type falls back to the first card layout.
        var layoutId = R.layout.layout_virtual_toy_card_new_item1

        when (viewType) {
            VirtualTOYCard1 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item1
            }

            VirtualTOYCard2 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item2
            }

            VirtualTOYCard3 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item3
            }

            VirtualTOYCard4 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item4
            }

            VirtualTOYCard5 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item5
            }

            VirtualTOYCard6 -> {
                layoutId = R.layout.layout_virtual_toy_card_new_item6
            }
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VirtualToyCardNewViewHolder(view)
    }

    /**
     * Widths and heights are fractions of the rendered card size. With resWidth 284 and resHeight
     * 458, the widths are 159, 135, 106 and 186 and the heights are 22, 20 and 38.
     */
    private fun setNameTextStyle(
        itemView: View, resWidth: Float, resHeight: Float, position: Int, tvName: TextView,
        arScaleY: Float, isSave: Boolean
    ) {
        val layoutParams = tvName.layoutParams
        layoutParams as ConstraintLayout.LayoutParams
        val maxWidth: Int
        val textSize: Int
        var height = 0.048034936f
        var minHeight = false

        when (position) {
            0 -> {
                textSize = 18
                maxWidth = (resWidth * 0.55985916f).toInt()
                tvName.maxWidth = maxWidth
                // Names under 7 characters get a fixed width of maxWidth.
                if (tvName.text.toString().length < 7) {
                    layoutParams.width = maxWidth
                }
                if (isSave) {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item1)
                } else {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item1)
                }
            }

            1 -> {
                textSize = 18
                maxWidth = (resWidth * 0.4753521f).toInt()
                tvName.maxWidth = maxWidth
                if (tvName.text.toString().length < 7) {
                    layoutParams.width = maxWidth
                }
                if (isSave) {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item2)
                } else {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item2)
                }
            }

            2 -> {
                height = 0.04366812f
                textSize = 12
                maxWidth = (resWidth * 0.37323943f).toInt()
                tvName.maxWidth = maxWidth
                layoutParams.width = maxWidth
                if (isSave) {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item3)
                } else {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item3)
                }
            }

            // With minHeight set, the height from the layout file is kept and the fraction is not
            // applied.
            3 -> {
                height = 0f
                minHeight = true
                textSize = 18
                maxWidth = (resWidth * 0.55985916f).toInt()
                tvName.maxWidth = maxWidth
                if (tvName.text.toString().length < 7) {
                    layoutParams.width = maxWidth
                }
                if (isSave) {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item5)
                } else {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item5)
                }
            }

            else -> {
                height = 0.082969435f
                textSize = 24
                maxWidth = (resWidth * 0.6549296f).toInt()
                tvName.maxWidth = maxWidth
                if (tvName.text.toString().length < 7) {
                    layoutParams.width = maxWidth
                }
                if (isSave) {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item6)
                } else {
                    tvName.setBackgroundResource(R.drawable.virtual_toy_card_bg_item6)
                }
            }
        }
        val hi = (resHeight * height).toInt()
        if (!minHeight) {
            layoutParams.height = hi
        }
        tvName.layoutParams = layoutParams
        // Setting minWidth equal to maxWidth pins the name's width to maxWidth.
        tvName.minWidth = maxWidth
        // Unit 1 is density-independent pixels, scaled by arScaleY. For example, 18 × 1.5 gives 27
        // dp.
        tvName.setTextSize(1, arScaleY * textSize)
    }


    /**
     * Builds detached card views sized for capture. With currentState true, all six layouts are
     * bound to positions 0–5, so mList needs at least six entries. Otherwise only layout `current`
     * is built, and current must be 0–5.
     */
    fun createAllView(context: Context, current: Int, currentState: Boolean): MutableList<View> {
        val card_w = DensityUtil.dp2px(284f)
        val card_h = DensityUtil.dp2px(458f)

        val rtmList = mutableListOf<View>()

        val listItem =
            mutableListOf(
                R.layout.layout_virtual_toy_card_new_item1,
                R.layout.layout_virtual_toy_card_new_item2,
                R.layout.layout_virtual_toy_card_new_item3,
                R.layout.layout_virtual_toy_card_new_item4,
                R.layout.layout_virtual_toy_card_new_item5,
                R.layout.layout_virtual_toy_card_new_item6
            )
        val views = mutableListOf<Int>()
        if (currentState) {
            views.addAll(listItem)
        } else {
            views.add(listItem[current])
        }

        // An empty mList yields an empty result.
        if (mList.isNotEmpty()) {
            views.forEachIndexed { i, _ ->
                val view = LayoutInflater.from(context).inflate(views[i], null)
                val holder = VirtualToyCardNewViewHolder(view)
                if (!currentState){

                    onBindViewHolder(holder,current)
                }else{
                    onBindViewHolder(holder,i)
                }
                // Measures within 284 × 458 dp at most, then lays the view out at the full card
                // size.
                fun measure(w: Int, h: Int) {
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            card_w,
                            View.MeasureSpec.AT_MOST
                        ), View.MeasureSpec.makeMeasureSpec(card_h, View.MeasureSpec.AT_MOST)
                    )
                    view.layout(0, 0, card_w, card_h)
                }
                measure(card_w, card_h)

                rtmList.add(view)
            }
        }
        return rtmList
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Positions beyond the sixth reuse the first card style.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> {
                return VirtualTOYCard1
            }

            1 -> {
                return VirtualTOYCard2
            }

            2 -> {
                return VirtualTOYCard3
            }

            3 -> {
                return VirtualTOYCard4
            }

            4 -> {
                return VirtualTOYCard5
            }

            5 -> {
                return VirtualTOYCard6
            }

            else -> {

                return VirtualTOYCard1
            }
        }
    }

    override fun onClick(v: View?) {
    }

    class VirtualToyCardNewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivPose = itemView.findViewById<ImageView>(R.id.ivAPost)
        val tvName = itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_name)
        val tvCheckInDate = itemView.findViewById<TextView>(R.id.tvCheckInDate)

    }

    /**
     * These are view type keys only and are not positions.
     */
    companion object {
        const val VirtualTOYCard1 = 1001
        const val VirtualTOYCard2 = 1002
        const val VirtualTOYCard3 = 1003
        const val VirtualTOYCard4 = 1004
        const val VirtualTOYCard5 = 1005
        const val VirtualTOYCard6 = 1006
    }

    fun setAposeBitmap(apose: Bitmap) {
        bitmap =apose
    }
}
