/*
 * Binds gift entries into a list and animates repeated sends of the selected gift. convert reads
 * each GiftInfoBean's selection flag, image URL, name key, price and send counts, then switches
 * between a normal layout and a continuous-send layout. When an item is selected and has sends, it
 * hands off to playCountineGift. That method plays only when sendCount has just grown by one over
 * preSendCount. The first send sets the starting scale and fade-in, and later sends cycle through
 * three steps whose background and border colors each start where the previous step ended.
 */
package com.rallenia.obteto.live.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.purse.model.GiftListBean.GiftInfoBean

class GiftIteAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * The two roots and the present label are registered so taps on them reach the adapter's
     * child-click listener with their own view id, letting a listener tell them apart.
     */
    init {
        addChildClickViewIds(R.id.clyNormalRoot)
        addChildClickViewIds(R.id.clyContinuousRoot)
        addChildClickViewIds(R.id.tvGiftPresent)
        // Only type 0 is registered, with item_gift_present, so entities reporting any other
        // itemType have no layout here.
        addItemType(0, R.layout.item_gift_present)
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each branch below sets every
     * visibility explicitly to undo what the holder showed before. Items must be GiftInfoBean; any
     * other entity fails the cast with ClassCastException.
     */
    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val giftInfoBean = item as GiftInfoBean
        // This is set before the branches so a recycled holder never keeps the previous item's
        // selected state.
        holder.getView<View>(R.id.clyNormalRoot).isSelected = giftInfoBean.isSelected
        val giftImgUrl = giftInfoBean.giftImgUrl
        // The same URL feeds three image views: the static icon in the normal layout, and the two
        // stacked copies the continuous layout animates against each other (one pulses, the other
        // grows and fades).
        Glide.with(context)
            .load(giftImgUrl)
            .into(holder.getView<ImageView>(R.id.ivGiftImg))

        Glide.with(context)
            .load(giftImgUrl)
            .into(holder.getView<ImageView>(R.id.ivGiftSendImg0))

        Glide.with(context)
            .load(giftImgUrl)
            .into(holder.getView<ImageView>(R.id.ivGiftSendImg1))

        // The name is resolved through the application instance rather than the holder's context,
        // keyed by giftKey.
        holder.getView<TextView>(R.id.tvGiftName).text = MainApp.instance.getString(giftInfoBean.giftKey)
        // The price is divided by 10000 as a Double before format(); e.g. giftPrice 25000 becomes
        // 2.5. The same text fills both the normal and the continuous layout.
        val diamond = (giftInfoBean.giftPrice.toDouble() / 10000).format()
        holder.getView<TextView>(R.id.tvGiftPrice).text = diamond
        holder.getView<TextView>(R.id.tvSendPrice).text = diamond
        // There are three display states. Unselected shows the normal root with the name. Selected
        // with no sends swaps the name for the present label. Selected with sends shows only the
        // continuous root with an x count (sendCount 3 shows x3) and may animate.
        if (giftInfoBean.isSelected) {
            if (giftInfoBean.sendCount > 0) {
                holder.getView<View>(R.id.clyNormalRoot).visibility = View.GONE
                holder.getView<View>(R.id.clyContinuousRoot).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvGiftSendImgCount).text = "x${giftInfoBean.sendCount}"
                // This is called on every such bind; playCountineGift itself decides whether the
                // bind is a new send.
                playCountineGift(giftInfoBean, holder)
            } else {
                holder.getView<View>(R.id.clyNormalRoot).visibility = View.VISIBLE
                holder.getView<View>(R.id.clyContinuousRoot).visibility = View.GONE
                holder.getView<TextView>(R.id.tvGiftName).visibility = View.GONE
                holder.getView<TextView>(R.id.tvGiftPresent).visibility = View.VISIBLE
            }
        } else {
            holder.getView<View>(R.id.clyNormalRoot).visibility = View.VISIBLE
            holder.getView<View>(R.id.clyContinuousRoot).visibility = View.GONE
            holder.getView<TextView>(R.id.tvGiftName).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvGiftPresent).visibility = View.GONE
        }
    }

    /**
     * Animates only the bind where sendCount is exactly preSendCount + 1. preSendCount 0 is the
     * first send and sets up the start state. Later sends pick a step from (preSendCount - 1) % 3,
     * so preSendCount 1, 2, 3, 4 give steps 0, 1, 2, 0. Because convert already requires sendCount
     * > 0, preSendCount is never negative here, and every later send lands in one of the three
     * when branches.
     */
    private fun playCountineGift(item: GiftInfoBean, holder: BaseViewHolder) {
        // For example, preSendCount 2 with sendCount 3 animates, while preSendCount 3 with
        // sendCount 3, or 1 with 3, returns without touching any view.
        if (item.preSendCount + 1 != item.sendCount) return
        // For preSendCount 0 this is -1, since Kotlin's % keeps the sign, but that case takes the
        // first branch and never reads index.
        val index = (item.preSendCount - 1) % 3
        val ivGiftSendBg = holder.getView<View>(R.id.ivGiftSendBgLayout)
        val ivGiftSendImg0 = holder.getView<ImageView>(R.id.ivGiftSendImg0)
        val ivGiftSendImg1 = holder.getView<ImageView>(R.id.ivGiftSendImg1)
        val viewGiftSendBorderLayer = holder.getView<View>(R.id.viewGiftSendBorderLayer)
        val tvGiftSendImgCount = holder.getView<View>(R.id.tvGiftSendImgCount)
        // Each view's running ViewPropertyAnimator is cancelled and its property reset first, so a
        // reused holder starts from scale 1.0 or alpha 0. Both images end at 0.73, the scale the
        // cycle steps below take as their start value.
        if (item.preSendCount == 0) {
            LogUtils.i("GameGiftFragment", "init anim state")
            ivGiftSendImg0.animate().cancel()
            ivGiftSendImg0.scaleX = 1.0f
            ivGiftSendImg0.scaleY = 1.0f
            ivGiftSendImg0.animate().scaleX(0.73f).scaleY(0.73f).setDuration(167).start()

            ivGiftSendImg1.animate().cancel()
            ivGiftSendImg1.scaleX = 1.0f
            ivGiftSendImg1.scaleY = 1.0f
            ivGiftSendImg1.animate().scaleX(0.73f).scaleY(0.73f).setDuration(167).start()

            viewGiftSendBorderLayer.animate().cancel()
            viewGiftSendBorderLayer.alpha = 0.0f
            viewGiftSendBorderLayer.animate().alpha(1.0f).setDuration(167).start()

            tvGiftSendImgCount.animate().cancel()
            tvGiftSendImgCount.alpha = 0.0f
            tvGiftSendImgCount.animate().alpha(1.0f).setDuration(167).start()

            //背景渐变
            val bgView = context.getDrawable(R.drawable.bg_gift_item_layout) as GradientDrawable
            // The static bg_gift_item_layout drawable stays as the background until the first
            // cycle step replaces it with generated ones.
            ivGiftSendBg.background = bgView

        } else {
            LogUtils.i("GameGiftFragment", "index: $index")
            // The three steps share the same image motion and differ only in color ranges. Each
            // background and border animation starts at the color the previous step ended on, and
            // step 2 ends where step 0 starts, which closes the loop.
            when (index) {
                0 -> {
                    ivGiftSendImg1.animate().cancel()
                    // A single ValueAnimator with a listener drives both axes, so scaleX and
                    // scaleY always get the same value on each frame. The back image goes 0.73,
                    // 0.83, then back to 0.73, ending at its baseline.
                    val upAnimator = ValueAnimator.ofFloat(0.73f, 0.83f, 0.73f)
                    upAnimator.duration = 167
                    // Control points (0.33, 0) and (0.67, 1) form an ease-in-out cubic curve.
                    // Every animator here shares it and the 167 ms duration, so all the effects of
                    // a step finish together.
                    upAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    upAnimator.addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGiftSendImg1.scaleX = value
                        ivGiftSendImg1.scaleY = value
                    }
                    upAnimator.start()

                    ivGiftSendImg0.animate().cancel()
                    // The front image grows from 0.73 to 0.95 while its alpha goes from 1 to 0.
                    // The explicit start values make each step restart at full opacity, even
                    // though the previous step left the image at alpha 0.
                    val downScaleXAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleX", 0.73f, 0.95f)
                    val downScaleYAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleY", 0.73f, 0.95f)
                    downScaleXAnimator.duration = 167
                    downScaleYAnimator.duration = 167
                    downScaleXAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleYAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleXAnimator.start()
                    downScaleYAnimator.start()

                    val alphaAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "alpha", 1f, 0f)
                    alphaAnimator.duration = 167
                    alphaAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    alphaAnimator.start()

                    //背景渐变 #00FFA0 -> #00BEFD
                    val animator = ValueAnimator.ofArgb(Color.parseColor("#00FFA0"), Color.parseColor("#00BEFD"))
                    animator.duration = 167
                    animator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    // Each frame builds a new GradientDrawable with the interpolated ARGB color
                    // and a 12 dp corner radius, then sets it as the background.
                    animator.addUpdateListener { animation ->
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.setColor(ColorStateList.valueOf(animation.animatedValue as Int))
                        gradientDrawable.cornerRadius = DensityUtil.dp2px(12f).toFloat()
                        ivGiftSendBg.background = gradientDrawable
                    }
                    animator.start()

                    //边框渐变 (SRC_IN) 先背景建图片
                    val bgView3 = context.getDrawable(R.mipmap.fg_gift_layer) as BitmapDrawable
                    // A fresh fg_gift_layer bitmap is installed on every step, and the listener
                    // below recolors it. With SRC_IN, the filter keeps the bitmap's alpha and
                    // replaces its color, so only the opaque pixels take the animated color.
                    viewGiftSendBorderLayer.background = bgView3

                    //边框渐变 #00BEFD -> #FF95F7
                    val borderColorAnimator = ValueAnimator.ofArgb(Color.parseColor("#00BEFD"), Color.parseColor("#FF95F7"))
                    borderColorAnimator.duration = 167
                    borderColorAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    borderColorAnimator.addUpdateListener { animation ->
                        val color = animation.animatedValue as Int
                        val drawable = viewGiftSendBorderLayer.background.mutate() // mutate() 防止影响其他图片
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        viewGiftSendBorderLayer.background = drawable
                    }
                    borderColorAnimator.start()

                }
                // This is the same image motion as step 0; only the background and border color
                // ranges differ.
                1 -> {
                    ivGiftSendImg1.animate().cancel()
                    val upAnimator = ValueAnimator.ofFloat(0.73f, 0.83f, 0.73f)
                    upAnimator.duration = 167
                    upAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    upAnimator.addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGiftSendImg1.scaleX = value
                        ivGiftSendImg1.scaleY = value
                    }
                    upAnimator.start()

                    ivGiftSendImg0.animate().cancel()
                    val downScaleXAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleX", 0.73f, 0.95f)
                    val downScaleYAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleY", 0.73f, 0.95f)
                    downScaleXAnimator.duration = 167
                    downScaleYAnimator.duration = 167
                    downScaleXAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleYAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleXAnimator.start()
                    downScaleYAnimator.start()

                    val alphaAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "alpha", 1f, 0f)
                    alphaAnimator.duration = 167
                    alphaAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    alphaAnimator.start()

                    //背景渐变 #00BEFD -> #A366FF
                    val bgView = context.getDrawable(R.drawable.bg_gift_item_layout) as GradientDrawable
                    val animator = ValueAnimator.ofArgb(Color.parseColor("#00BEFD"), Color.parseColor("#A366FF"))
                    animator.duration = 167
                    animator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    animator.addUpdateListener { animation ->
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.setColor(ColorStateList.valueOf(animation.animatedValue as Int))
                        gradientDrawable.cornerRadius = DensityUtil.dp2px(12f).toFloat()
                        ivGiftSendBg.background = gradientDrawable
                    }
                    animator.start()

                    //边框渐变 (SRC_IN) 先背景建图片
                    val bgView3 = context.getDrawable(R.mipmap.fg_gift_layer) as BitmapDrawable
                    viewGiftSendBorderLayer.background = bgView3

                    //边框渐变 #FF95F7 -> #00FFA0
                    val borderColorAnimator = ValueAnimator.ofArgb(Color.parseColor("#FF95F7"), Color.parseColor("#00FFA0"))
                    borderColorAnimator.duration = 167
                    borderColorAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    borderColorAnimator.addUpdateListener { animation ->
                        val color = animation.animatedValue as Int
                        val drawable = viewGiftSendBorderLayer.background.mutate() // mutate() 防止影响其他图片
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        viewGiftSendBorderLayer.background = drawable
                    }
                    borderColorAnimator.start()
                }
                // This is the last step of the cycle. Its end colors equal step 0's start colors,
                // so the next send continues without a color jump.
                2 -> {
                    ivGiftSendImg1.animate().cancel()
                    val upAnimator = ValueAnimator.ofFloat(0.73f, 0.83f, 0.73f)
                    upAnimator.duration = 167
                    upAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    upAnimator.addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGiftSendImg1.scaleX = value
                        ivGiftSendImg1.scaleY = value
                    }
                    upAnimator.start()

                    ivGiftSendImg0.animate().cancel()
                    val downScaleXAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleX", 0.73f, 0.95f)
                    val downScaleYAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "scaleY", 0.73f, 0.95f)
                    downScaleXAnimator.duration = 167
                    downScaleYAnimator.duration = 167
                    downScaleXAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleYAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    downScaleXAnimator.start()
                    downScaleYAnimator.start()

                    val alphaAnimator = ObjectAnimator.ofFloat(ivGiftSendImg0, "alpha", 1f, 0f)
                    alphaAnimator.duration = 167
                    alphaAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    alphaAnimator.start()

                    //背景渐变 #A366FF -> #00FFA0
                    val bgView = context.getDrawable(R.drawable.bg_gift_item_layout) as GradientDrawable
                    val animator = ValueAnimator.ofArgb(Color.parseColor("#A366FF"), Color.parseColor("#00FFA0"))
                    animator.duration = 167
                    animator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    animator.addUpdateListener { animation ->
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.setColor(ColorStateList.valueOf(animation.animatedValue as Int))
                        gradientDrawable.cornerRadius = DensityUtil.dp2px(12f).toFloat()
                        ivGiftSendBg.background = gradientDrawable
                    }
                    animator.start()

                    //边框渐变 (SRC_IN) 先背景建图片
                    val bgView3 = context.getDrawable(R.mipmap.fg_gift_layer) as BitmapDrawable
                    viewGiftSendBorderLayer.background = bgView3

                    //边框渐变 #00FFA0 -> #00BEFD
                    val borderColorAnimator = ValueAnimator.ofArgb(Color.parseColor("#00FFA0"), Color.parseColor("#00BEFD"))
                    borderColorAnimator.duration = 167
                    borderColorAnimator.interpolator = PathInterpolatorCompat.create(0.33f, 0.0f, 0.67f, 1f)
                    borderColorAnimator.addUpdateListener { animation ->
                        val color = animation.animatedValue as Int
                        val drawable = viewGiftSendBorderLayer.background.mutate() // mutate() 防止影响其他图片
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        viewGiftSendBorderLayer.background = drawable
                    }
                    borderColorAnimator.start()
                }
            }
        }
    }
}
