/*
 * Animates the selection of an image item in a RecyclerView. The item's image shrinks to 0.946
 * scale while the list moves so that the item's centre reaches half of the screen height left
 * above a menu, either by scrolling or by animating the RecyclerView's translationY.
 * AnimationResourceGetter supplies the layout numbers: menu height, item count, default
 * translation, bottom placeholder and summed item heights. onBindSelectedModeViewHolder keeps a
 * weak reference to the selected holder, and resetOnBindSelectedMode uses it later to scale the
 * image back and restore the default translation. Both methods record the animation state and the
 * AnimatorSet in the image view's tags.
 */
package com.rallenia.obteto.editor.image.animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.ImageListViewHolder
import java.lang.ref.WeakReference
import kotlin.math.abs

@Deprecated("Deprecated")
class ItemSelectAnimation(
    private val recyclerView: RecyclerView,
    private val resourceGetter: AnimationResourceGetter
) {

    companion object {
        interface AnimationResourceGetter {
            fun getMenuHeight(): Int
            fun getAdapterItemCount(): Int // 数据个数
            fun getDefaultRecyclerViewTY(): Float //默认RecyclerView Y轴偏移量
            fun getBottomPlaceHolderHeight(): Int // 底部占位高度
            fun sumHeight(fromPosition: Int, toPosition: Int): Int // Int区间; 传入详细范围; 返回总高度
        }

        private const val ITEM_SELECTED_SCALE = 0.946f
    }

    private val sharedInterpolator: DecelerateInterpolator = DecelerateInterpolator()

    /**
     * If the referenced holder has been collected, the reset does nothing.
     */
    private var itemSelectedViewHolderRef: WeakReference<ImageListViewHolder>? = null


    fun onBindSelectedModeViewHolder(holder: ImageListViewHolder, position: Int) {
        itemSelectedViewHolderRef = WeakReference(holder)

        holder.imageView.clearAnimation()

        //待执行的动画
        val todoAnimatorSet = AnimatorSet()
        todoAnimatorSet.duration = 300L
        todoAnimatorSet.interpolator = sharedInterpolator

        val scaleXAnimator = ObjectAnimator.ofFloat(
            holder.imageView, View.SCALE_X, 1f,
            ITEM_SELECTED_SCALE
        )
        val scaleYAnimator = ObjectAnimator.ofFloat(
            holder.imageView, View.SCALE_Y, 1f,
            ITEM_SELECTED_SCALE
        )
        val todoAnimatorList = mutableListOf<Animator>()
        todoAnimatorList.add(scaleXAnimator)
        todoAnimatorList.add(scaleYAnimator)

        val itemTop: Int = holder.itemView.top //item 距离recycleView的top
        val itemBottom: Int = holder.itemView.bottom
        val itemHeight: Int = holder.itemView.height
        val itemCenterY = itemTop + itemHeight / 2

        //recyclerView item 中心的位置是否超过选择mode 选项 menu 中间位置 . 中间：menu top
        val recyclerViewItemTargetTranslationY =
            (ScreenUtils.getRealScreenHeight(BaseContext.context) - resourceGetter.getMenuHeight()) / 2
        //recyclerViewItemTargetTranslationY：应该偏移到的位置
        val diff = recyclerViewItemTargetTranslationY - itemCenterY
        //diff > 0 下滑
        //diff < 0 上滑
        //diff == 0 不需要动
        if (diff != 0) {
            val startIndex: Int
            val endIndex: Int
            // For diff > 0 the range runs from 0 to position, and for diff < 0 from position + 1
            // to the item count; sumHeight decides whether each bound is included.
            if (diff > 0) {
                startIndex = 0
                endIndex = position
            } else {//diff < 0
                startIndex = position + 1
                endIndex = resourceGetter.getAdapterItemCount()
            }

            //选中位置 至界限 item 的总高度。 >0
            val sumHeight = resourceGetter.sumHeight(startIndex, endIndex)


            //是否能够顶起或者 中心点偏移已经顶到底部了。
            val canMove: Boolean
            // canMove chooses translation over plain scrolling. It is true when the list must move
            // up but the items below are shorter than the distance. Otherwise it compares
            // sumHeight with abs(diff) minus abs(itemTop). Example: diff 300 and itemTop 100 give
            // 200, so items above totalling 150 allow the move.
            if (diff < 0 && sumHeight < abs(diff)) {
                canMove = true
            } else {
                val scrollToH = abs(diff) - abs(itemTop)
                canMove = sumHeight < scrollToH
            }

            if (canMove) {
                // moveHeight is the part of the item cut off by an edge. It is positive past the
                // bottom, negative or zero when at or above the top, and 0 when the item is fully
                // inside.
                val moveHeight = when {
                    itemBottom >= recyclerView.height -> {
                        itemBottom - recyclerView.height
                    }
                    itemTop <= recyclerView.top -> {
                        itemTop - recyclerView.top
                    }
                    else -> {
                        0
                    }
                }

                //recyclerView的偏移量
                when {
                    // When the item's centre is below the target, the list first scrolls instantly
                    // to reveal the whole item, then animates its translation by the rest of the
                    // distance.
                    itemCenterY > recyclerViewItemTargetTranslationY -> {
                        //RecyclerView 只移动到menu最顶部就可以停下来了 move系数相对于中心点超过menu最顶部的像素
                        //1.先滑动recyclerView至顶部
                        if (moveHeight != 0) {
                            recyclerView.scrollBy(0, moveHeight)
                        }
                        //2.再上滑 移动到 item高度刚好可显示全 即贴menu顶部的位置
                        val needFinishMoveHeight = abs(diff) - moveHeight
                        // When moving up with the item not clipped at the bottom, the bottom
                        // placeholder height is taken off. Example: a remainder of 200 and a
                        // placeholder of 50 end at 150.
                        var endMoveH =
                            (if (diff < 0 && (itemBottom < recyclerView.height) && resourceGetter.getBottomPlaceHolderHeight() > 0) needFinishMoveHeight - resourceGetter.getBottomPlaceHolderHeight() else needFinishMoveHeight).toFloat()
                        val offsetRyC = ValueAnimator.ofInt(
                            resourceGetter.getDefaultRecyclerViewTY().toInt(),
                            endMoveH.toInt()
                        )

                        offsetRyC.addUpdateListener {
                            val animated: Int = it.animatedValue as Int
                            // In this branch diff is negative and itemCenterY exceeds the target.
                            // Both conditions are therefore false, and translationY is set to
                            // minus the absolute animated value.
                            if (diff > 0 || (resourceGetter.getDefaultRecyclerViewTY() > 0 && itemCenterY < recyclerViewItemTargetTranslationY)) {
                                recyclerView.translationY = animated.toFloat()
                            } else {
                                recyclerView.translationY = -abs(animated.toFloat())
                            }
                        }
                        todoAnimatorList.add(offsetRyC)
                    }
                    // The centre is at or above the target, so the list only scrolls smoothly by
                    // the clipped amount.
                    moveHeight != 0 -> {//不需要偏移item
                        recyclerView.smoothScrollBy(0, moveHeight)
                    }
                    else -> {}
                }
            } else {
                // Translation is not needed, so the list scrolls by -diff over 300 ms. Example: a
                // diff of -200 scrolls the content by 200.
                recyclerView.smoothScrollBy(
                    0,
                    -diff,
                    sharedInterpolator,
                    300
                )
            }
        }
        // The scale animators, plus the translation when it was added, run together for 300 ms
        // with a decelerating interpolator.
        todoAnimatorSet.playTogether(todoAnimatorList)
        todoAnimatorSet.start()
        // These tags mark the image as animating and hold the running set for other code that
        // reads them.
        holder.imageView.setTag(R.id.id_editor_image_animate, true)
        holder.imageView.setTag(R.id.id_editor_image_animate_object, todoAnimatorSet)
    }

    /**
     * Scales the image from 0.946 back to 1 and animates translationY back to the default only
     * when the two differ. Afterwards the tags are cleared, but the holder reference is kept.
     */
    fun resetOnBindSelectedMode() {
        itemSelectedViewHolderRef?.get()?.let { viewHolderFromRef ->
            //图片缩放 动画
            //可执行的动画
            val doAnimatorSet = AnimatorSet()
            doAnimatorSet.duration = 300L
            doAnimatorSet.interpolator = sharedInterpolator
            val scaleXAnimator = ObjectAnimator.ofFloat(
                viewHolderFromRef.imageView, View.SCALE_X,
                ITEM_SELECTED_SCALE, 1f
            )
            val scaleYAnimator = ObjectAnimator.ofFloat(
                viewHolderFromRef.imageView, View.SCALE_Y,
                ITEM_SELECTED_SCALE, 1f
            )
            val doAnimatorList = mutableListOf<Animator>()
            doAnimatorList.add(scaleXAnimator)
            doAnimatorList.add(scaleYAnimator)

            //recyclerView Y轴偏移复原 动画
            if (recyclerView.translationY != resourceGetter.getDefaultRecyclerViewTY()) {
                val offsetRyC =
                    ValueAnimator.ofFloat(recyclerView.translationY, resourceGetter.getDefaultRecyclerViewTY())
                offsetRyC.addUpdateListener {
                    val animated = it.animatedValue as Float
                    recyclerView.translationY = animated
                }
                doAnimatorList.add(offsetRyC)
            }
            doAnimatorSet.playTogether(doAnimatorList)
            doAnimatorSet.start()
            viewHolderFromRef.imageView.setTag(R.id.id_editor_image_animate, false)
            viewHolderFromRef.imageView.setTag(R.id.id_editor_image_animate_object, null)
        }
    }
}
