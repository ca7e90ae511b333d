/*
 * Shows the goods from a purchase result, each with its image and name, in one of two modes chosen
 * by isPresent. In present mode every row shows only the present background and the name.
 * Otherwise rows show the goods image and shadow, and the first row alone loads its image as a
 * bitmap, then plays a Lottie effect together with a pop-in scale animation. isPresent is read at
 * bind time and setIsPresent does not notify, so it must be set before update triggers the redraw.
 */
package com.rallenia.obteto.local.purse.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.model.GoodsBuyResultBean
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

import kotlinx.android.extensions.LayoutContainer

class PurseBuyResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: ArrayList<GoodsBuyResultBean> by lazy { ArrayList() }

    private var isPresent = false

    /**
     * Replaces the whole list; a null argument keeps the current rows and skips the refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: List<GoodsBuyResultBean>?) {
        if (newData != null) {
            dataList.clear()
            dataList.addAll(newData)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setData(dataList[position], position, isPresent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_buy_result))
    }

    fun setIsPresent(isPresent: Boolean) {
        this.isPresent = isPresent
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView

        private val ivGoodsImage: AppCompatImageView = itemView.findViewById(R.id.iv_goodsImage)
        private val ivPresentBg: AppCompatImageView = itemView.findViewById(R.id.iv_presentBg)
        private val rlav: RecycleLottieAnimatorView = itemView.findViewById(R.id.rlav)
        private val tvGoodsName: TextView = itemView.findViewById(R.id.tv_goodsName)
        private val ivShadow: AppCompatImageView = itemView.findViewById(R.id.iv_shadow)

        fun setData(goodsBuyResult: GoodsBuyResultBean, index: Int, isPresent: Boolean) {
            // Each branch sets the visibility of the views it uses, since a recycled holder may
            // still carry the state of the other mode or of the animated first row.
            if (isPresent) {
                ivPresentBg.visibility = View.VISIBLE
                ivGoodsImage.visibility = View.GONE
                ivShadow.visibility = View.GONE
                rlav.visibility = View.GONE
            } else {
                ivPresentBg.visibility = View.GONE
                ivGoodsImage.visibility = View.VISIBLE
                ivShadow.visibility = View.VISIBLE
                if (index == 0) { // 有动效
                    rlav.visibility = View.VISIBLE
                    // The bitmap target waits for the image to arrive, so the effect and scale
                    // animation start only once the goods image can be shown.
                    Glide.with(itemView.context).asBitmap().load(goodsBuyResult.goodsImage)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                rlav.setAnimation(LottiePathUtil.getAnimationPath("buy_success/buy/buy_success.json"))
                                ivGoodsImage.setImageBitmap(resource)
                                // Keyframes sit at evenly spaced fractions of the 600 ms run, so
                                // the image goes 0 to 1.16 to 0.90 to 1 while the shadow grows
                                // from 0 to 1 over the whole run.
                                val imgScaleX =
                                    ObjectAnimator.ofFloat(ivGoodsImage, "scaleX", 0f, 1.16f, 0.90f, 1f)
                                val imgScaleY =
                                    ObjectAnimator.ofFloat(ivGoodsImage, "scaleY", 0f, 1.16f, 0.90f, 1f)
                                val shadowScaleX =
                                    ObjectAnimator.ofFloat(ivShadow, "scaleX", 0f, 1f)
                                val shadowScaleY =
                                    ObjectAnimator.ofFloat(ivShadow, "scaleY", 0f, 1f)
                                val animatorSet = AnimatorSet()
                                animatorSet.playTogether(
                                    imgScaleX,
                                    imgScaleY,
                                    shadowScaleX,
                                    shadowScaleY
                                )
                                animatorSet.duration = 600L
                                animatorSet.start()
                                // The Lottie effect, loaded from buy_success.json above, starts
                                // together with the scale set.
                                rlav.playAnimation()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    Glide.with(itemView.context).load(goodsBuyResult.goodsImage)
                        .into(ivGoodsImage)
                    // Rows after the first get a plain image load and no effect view.
                    rlav.visibility = View.GONE
                }
            }
            // The name is set in both modes.
            tvGoodsName.text = goodsBuyResult.goodsName
        }
    }
}
