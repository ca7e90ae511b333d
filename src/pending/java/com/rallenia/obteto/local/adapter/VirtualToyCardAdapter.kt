/*
 * Renders four card templates in a RecyclerView, one per position, from the VirtualNewCard items
 * in mList, and can also build the same cards as detached views for saving. getItemViewType maps
 * each position to a type. onCreateViewHolder inflates that type's layout and loads its
 * background. onBindViewHolder fills in the nickname, join date, shared pose bitmap and QR code.
 * resetView then fits each card to a 284:458 box and scales its text; setNameTextStyle runs after
 * it to size the name label. createAllView drives the same resetView and bind steps on views it
 * inflates itself, at a fixed 284x458 dp. The pose image appears only if setAposeBitmap was called
 * before the bind.
 */
package com.rallenia.obteto.local.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.unity.bean.VirtualNewCard
import com.rallenia.obteto.local.utils.QRCodeUtil
import com.rallenia.obteto.local.widget.SingleLineTextView
import com.rallenia.obteto.multi_image_selector.utils.TimeUtils

class VirtualToyCardAdapter : RecyclerView.Adapter<VirtualToyCardAdapter.VirtualToyCardViewHolder>(), View.OnClickListener {

    /**
     * Pose image shared by every card, set through setAposeBitmap and applied on each bind while
     * it is not recycled.
     */
    private var bitmap: Bitmap? = null
    private var firstHeight = 0
    /**
     * Width/height pairs in dp, one per position, read by resetView as sizeList[position]. Only
     * four entries exist, so position 4 or higher throws IndexOutOfBoundsException there.
     */
    var sizeList = arrayListOf(
        arrayListOf(284f, 458f), arrayListOf(284f, 458f), arrayListOf(284f, 458f), arrayListOf(284f, 458f)
    )
    /**
     * Backing data: getItemCount returns its size, and createAllView builds nothing while it is
     * empty.
     */
    var mList: List<VirtualNewCard> = ArrayList()
    var index = 0
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder to pick a
     * layout and background.
     */
    companion object {
        const val VirtualTOYCard1 = 0x3e9
        const val VirtualTOYCard2 = 0x3ea
        const val VirtualTOYCard3 = 0x3eb
        const val VirtualTOYCard4 = 0x3ec
        const val VirtualTOYCard5 = 0x3ed
        const val VirtualTOYCard6 = 0x3ee

    }




    /**
     * Binds text, pose and QR for one card, then defers sizing to resetView once the item has real
     * dimensions.
     */
    override fun onBindViewHolder(holder: VirtualToyCardViewHolder, position: Int) {
        val cardData = mList[position]

        holder.tvName.text = String.format("@%s", cardData.userInfo.nickname)
        val joinTime = TimeUtils.formatDate(cardData.cardInfo.joinTime)
        // Only a result with at least three dash-separated parts is shown, as year, month, day in
        // that order. Otherwise the three fields keep whatever text a recycled holder already had.
        val split = joinTime.split("-")
        if (split.size>2){
            holder.tvYear.text = split[0]
            holder.tvMonth.text = split[1]
            holder.tvDay.text = split[2]
        }

        // Posted so it runs after layout, when itemView width and height are no longer 0. isSave
        // is false, so text only shrinks when the card is under 458dp tall.
        holder.itemView.post {
            resetView(holder,holder.itemView.width.toFloat(),holder.itemView.height.toFloat(),position, false)
        }

        // With no bitmap set yet, the progress frame stays visible and isReady is left unchanged.
        bitmap?.let {
            if (!it.isRecycled) {
                holder.ivPose.setImageBitmap(bitmap)
                holder.progress.visibility = View.GONE
                cardData.cardInfo.isReady = true
            }
        }
        if (!TextUtils.isEmpty(cardData.cardInfo.shareUrl)){
            holder.ivQrBg.visibility = View.VISIBLE
            val shareUrl = cardData.cardInfo.shareUrl
            val with = holder.ivQr.resources.getDimensionPixelOffset(R.dimen.dp_size_34)
            var foreColor = Color.BLACK
            var backColor = Color.WHITE
            // The third card gets white modules on #0080E6FF. Color.parseColor reads an 8-digit
            // value as AARRGGBB, so alpha 00 makes that background fully transparent.
            if (position == 2) {
                foreColor = Color.WHITE
                backColor = Color.parseColor("#0080E6FF")
            }
            // The local bitmap shadows the shared pose field; only the QR view receives it. Its
            // width and height both come from dp_size_34, converted to pixels.
            val bitmap = QRCodeUtil.generateBitmap(shareUrl!!,with,with,foreColor, backColor)
            holder.ivQr.setImageBitmap(bitmap)
        }else{
            holder.ivQrBg.visibility = View.GONE
        }

    }


    /**
     * Falls back to layout item1 for any type not matched here. For such a type bgResId stays 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirtualToyCardViewHolder {
        var itemViewId = R.layout.layout_virtual_toy_card_item1
        var bgResId = 0
        when (viewType) {
            VirtualTOYCard1 -> {
                bgResId = R.mipmap.icon_virtual_toy_card_1
            }

            VirtualTOYCard2 -> {
                itemViewId = R.layout.layout_virtual_toy_card_item2
                bgResId = R.mipmap.icon_virtual_toy_card_2
            }

            VirtualTOYCard3 -> {
                itemViewId = R.layout.layout_virtual_toy_card_item3
                bgResId = R.mipmap.icon_virtual_toy_card_3
            }

            VirtualTOYCard5 -> {
                itemViewId = R.layout.layout_virtual_toy_card_item5
                bgResId = R.mipmap.icon_virtual_toy_card_5
            }

        }
        val itemView = LayoutInflater.from(parent.context).inflate(itemViewId, parent, false)
        val ivCardBg = itemView.findViewById<ImageView>(R.id.iv_virtual_toy_card)
        // Skips the memory cache and decodes as RGB_565, which uses 2 bytes per pixel instead of
        // ARGB_8888's 4, to keep these large backgrounds cheap.
        GlideModule.withContext(itemView.context).loadResource(bgResId)
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(ivCardBg)

        return VirtualToyCardViewHolder(itemView)
    }

    /**
     * Fits the card into a with by height area while keeping the position's aspect ratio. It then
     * resizes the card, root and pose views, and shrinks text only when needed or when saving.
     */
    private fun resetView(
        holder: VirtualToyCardViewHolder, with: Float, height: Float, position: Int, isSave: Boolean
    ) {
        val scale = sizeList[position][0] / sizeList[position][1]
        val resWidth: Float
        val resHeight: Float
        // Example: scale is 284/458, about 0.620. In a 1080x1600 area, 0.675 is greater than
        // 0.620, so height limits: 992x1600. In a 600x1200 area, 0.5 is less than 0.620, so width
        // limits: 600x967.
        if (with / height > scale) {
            resWidth = height * scale
            resHeight = height
        } else {
            resWidth = with
            resHeight = with / scale
        }

        // Ratio of the fitted height in dp to the 458dp design height; a 229dp card gives 0.5.
        // Every font and box size below is multiplied by it.
        val resSacle = DensityUtil.px2dp(resHeight) / 458f//缩放值

        val layoutParams =
            holder.ivToyCard.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = resWidth.toInt()
        layoutParams.height = resHeight.toInt()
        holder.ivToyCard.layoutParams = layoutParams

        val rlLayoutParams =
            holder.rlRootView.layoutParams as ConstraintLayout.LayoutParams
        rlLayoutParams.width = resWidth.toInt()
        rlLayoutParams.height = resHeight.toInt()
        holder.rlRootView.layoutParams = rlLayoutParams

        val ivPoseParams =
            holder.ivPose.layoutParams as ConstraintLayout.LayoutParams
        // The pose image always takes 49% of the fitted card height; its width is left to the
        // layout.
        ivPoseParams.height = (resHeight * 0.49f).toInt()
        holder.ivPose.layoutParams = ivPoseParams

        // At 458dp or taller, unless saving, the layout's own text sizes and name styling are
        // kept. Each branch sets the same background onCreateViewHolder picked for that position's
        // type; position 3 uses the item5 art.
        if (DensityUtil.px2dp(resHeight) < 458 || isSave) {
            when (position) {
                0 -> {
                    holder.ivToyCard.setImageResource(R.mipmap.icon_virtual_toy_card_1)

                    holder.tvYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * resSacle)
                    holder.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * resSacle)
                    holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * resSacle)

                    val div1 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div1)
                    val div2 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div2)

                    div1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * resSacle)
                    div2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f * resSacle)

                }

                1 -> {
                    holder.ivToyCard.setImageResource(R.mipmap.icon_virtual_toy_card_2)

                    holder.tvYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * resSacle)
                    holder.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * resSacle)
                    holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * resSacle)

                    val div1 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div1)
                    val div2 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div2)

                    div1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * resSacle)
                    div2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * resSacle)
                }

                2 -> {
                    holder.ivToyCard.setImageResource(R.mipmap.icon_virtual_toy_card_3)

                    val dayView =
                        holder.itemView.findViewById<RelativeLayout>(R.id.rl_virtual_toy_card_join_time_day)
                    val dayViewLayoutParams =
                        dayView.layoutParams as ConstraintLayout.LayoutParams
                    // The day badge is a square 13dp scaled by resSacle, so it is about 6.5dp on a
                    // 229dp-tall card.
                    dayViewLayoutParams.height =
                        (DensityUtil.dp2px(13f) * resSacle).toInt()
                    dayViewLayoutParams.width =
                        (DensityUtil.dp2px(13f) * resSacle).toInt()
                    dayView.layoutParams = dayViewLayoutParams

                    val yearLayoutParams =
                        holder.tvYear.layoutParams as ConstraintLayout.LayoutParams
                    // setMargins takes pixels, so this 4 is not scaled by density or resSacle.
                    yearLayoutParams.setMargins(4, 0, 0, 0)

                    holder.tvYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5f * resSacle)
                    holder.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 5f * resSacle)

                    val monthLayoutParams =
                        holder.tvMonth.layoutParams as ConstraintLayout.LayoutParams
                    monthLayoutParams.setMargins(4, 0, 0, 0)
                    holder.tvMonth.layoutParams = monthLayoutParams

                    holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)

                    if (isSave) {
                        val day =
                        holder.itemView.findViewById<MaterialButton>(R.id.mb_virtual_toy_card_join_time_day)
                        // When saving, the rounded day button gets a 13dp radius in pixels,
                        // without resSacle.
                        day.cornerRadius = DensityUtil.dp2px(13f)
                    }
                }

                3 -> {
                    holder.ivToyCard.setImageResource(R.mipmap.icon_virtual_toy_card_5)

                    holder.tvYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)
                    holder.tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)
                    holder.tvDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)

                    val div1 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div1)
                    val div2 =
                        holder.itemView.findViewById<TextView>(R.id.tv_virtual_toy_card_join_time_div2)

                    div1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)
                    div2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7f * resSacle)
                }

            }
            // Posted on the name view so the label is styled after its current layout pass.
            holder.tvName.post {
                setNameTextStyle(
                    holder.itemView,
                    resHeight,
                    resWidth,
                    position,
                    holder.tvName,
                    resSacle,
                    isSave
                )
            }
        }
    }
    /**
     * Sizes the name label from fractions of the fitted card. At the 284x458 dp design size,
     * position 0 gets a maximum width of 159dp and a height of 22dp. resPx scales the base font,
     * so 18 times 0.5 gives 9dp.
     */
    private fun setNameTextStyle(
        parentView: View,
        baseHeight: Float,
        baseWidth: Float,
        position: Int,
        nameView: TextView,
        resPx: Float,
        isSave: Boolean
    ) {
        val layoutParams = nameView.layoutParams as ConstraintLayout.LayoutParams
        var nameHeight = 0f
        var maxWidth = 0f
        var textSize = 0
        var isFinish = false
        if (position == 0) {
            maxWidth = baseWidth * 0.55985916f
            // Names shorter than 7 characters get a fixed width equal to the maximum. Longer names
            // keep the layout's width and are capped by maxWidth.
            if (nameView.text.toString().length < 7) {
                layoutParams.width = maxWidth.toInt()
            }
            nameHeight = 0.048034936f
            textSize = 18
            if (isSave) {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item1)
            } else {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item1)
            }
        } else if (position == 1) {
            // At 284dp this is 135dp. The saved and live cards use the same background here.
            maxWidth = baseWidth * 0.4753521f
            if (nameView.text.toString().length < 7) {
                layoutParams.width = (baseWidth * 0.4753521f).toInt()
            }
            nameHeight = 0.048034936f
            textSize = 18
            if (isSave) {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item2)
            } else {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item2)
            }

        } else if (position == 2) {
            // Width is fixed regardless of name length, 106dp at 284dp wide, with a height of 20dp
            // at 458dp tall.
            maxWidth = baseWidth * 0.37323943f
            layoutParams.width = (baseWidth * 0.37323943f).toInt()
            nameHeight = 0.04366812f
            textSize = 12
            if (isSave) {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item3)
            } else {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item3)
            }
        } else if (position == 3) {
            maxWidth = baseWidth * 0.55985916f
            if (nameView.text.toString().length < 7) {
                layoutParams.width = (baseWidth * 0.55985916f).toInt()
            }
            textSize = 18
            // isFinish keeps the layout's own height for this card; nameHeight stays 0 and is
            // never applied.
            isFinish = true
            if (isSave) {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item5)
            } else {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item5)
            }
        } else {
            // For any other position the maximum is 186dp at 284dp wide, the height is 38dp at
            // 458dp, and the base font is 24.
            maxWidth = baseWidth * 0.6549296f
            if (nameView.text.toString().length < 7) {
                layoutParams.width = maxWidth.toInt()
            }
            nameHeight = 0.082969435f
            textSize = 24
            if (isSave) {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_save_bg_item6)
            } else {
                nameView.setBackgroundResource(R.drawable.virtual_toy_card_bg_item6)
            }
        }

        nameView.maxWidth = maxWidth.toInt()
        if (!isFinish) {
            layoutParams.height = (baseHeight * nameHeight).toInt()
        }
        nameView.layoutParams = layoutParams

        // Setting minWidth to the same value as maxWidth makes a wrap-content label measure to
        // exactly that width.
        nameView.minWidth = maxWidth.toInt()
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * resPx)
    }


    /**
     * Builds cards as standalone views at 284x458 dp for saving. With isAll it creates all four
     * templates and binds items 0 to 3, so mList then needs at least four entries. Otherwise it
     * creates only the template for position. The list is empty when mList is empty.
     */
    fun createAllView(context: Context, position: Int, isAll: Boolean): List<View> {
        val saveWidth = DensityUtil.dp2px(284f)
        val saveHeight = DensityUtil.dp2px(458f)

        val viewList: MutableList<View> = ArrayList()
        val mutableListOf = mutableListOf(
            R.layout.layout_virtual_toy_card_item1,
            R.layout.layout_virtual_toy_card_item2,
            R.layout.layout_virtual_toy_card_item3,
            R.layout.layout_virtual_toy_card_item5
        )
        val resList: MutableList<Int> = ArrayList<Int>()
        if (isAll) resList.addAll(mutableListOf) else resList.add(mutableListOf[position])
        if (mList.size > 0) {
            resList.forEachIndexed { index, _ ->
                val inflaterView =
                    LayoutInflater.from(context).inflate(resList[index], null as ViewGroup?)
                val holder = VirtualToyCardViewHolder(inflaterView)
                if (!isAll) {
                    // resetView runs with isSave true before the bind, so the saved text sizes and
                    // backgrounds are applied even at full size.
                    resetView(holder, saveWidth.toFloat(), saveHeight.toFloat(), position, true)
                    onBindViewHolder(holder, position)
                } else {
                    resetView(
                        holder, saveWidth.toFloat(), saveHeight.toFloat(), index, true
                    )
                    onBindViewHolder(holder, index)
                }

                // The views are never attached to a parent. Measuring with AT_MOST and then laying
                // out at the full save size gives them real bounds before they are returned.
                inflaterView.measure(
                    View.MeasureSpec.makeMeasureSpec(saveWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(saveHeight, View.MeasureSpec.AT_MOST)
                )
                inflaterView.layout(0, 0, saveWidth, saveHeight)
                viewList.add(inflaterView)
            }
        }
        return viewList
    }

    override fun onClick(v: View?) {
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Positions 0 to 3 map to cards 1, 2, 3 and 5, and any later position maps to card 1. Each of
     * the first four positions therefore has its own type, so holders are never reused across
     * templates.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VirtualTOYCard1
            1 -> VirtualTOYCard2
            2 -> VirtualTOYCard3
            3 -> VirtualTOYCard5
            else -> VirtualTOYCard1
        }
    }

    /**
     * Looks up every child once. Each layout passed in must contain all these ids: a missing one
     * makes findViewById return null, and assigning that null to a non-null property throws while
     * the holder is constructed.
     */
    class VirtualToyCardViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val ivToyCard: ImageView = itemView.findViewById(R.id.iv_virtual_toy_card)
        val ivPose: ImageView = itemView.findViewById(R.id.iv_virtual_toy_card_photo)

        val ivQr: ImageView = itemView.findViewById(R.id.iv_virtual_toy_card_qr)
        val ivQrBg: ImageView = itemView.findViewById(R.id.iv_virtual_toy_card_qr_bg)


        val tvName: SingleLineTextView = itemView.findViewById(R.id.tv_virtual_toy_card_name)
        val tvYear: TextView = itemView.findViewById(R.id.tv_virtual_toy_card_join_time_year)
        val tvMonth: TextView = itemView.findViewById(R.id.tv_virtual_toy_card_join_time_month)
        val tvDay: TextView = itemView.findViewById(R.id.tv_virtual_toy_card_join_time_day)
        val progress: FrameLayout = itemView.findViewById(R.id.virtual_id_progress)
        val rlRootView: ConstraintLayout = itemView.findViewById(R.id.cl_virtual_toy_card_root)

    }

    /**
     * Only stores the image; nothing here notifies the adapter, so cards already on screen show it
     * only on their next bind.
     */
    fun setAposeBitmap(apose: Bitmap) {
        bitmap = apose

    }
}
