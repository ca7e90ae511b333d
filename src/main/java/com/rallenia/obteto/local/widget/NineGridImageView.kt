/*
 * Shows a list of images as clickable rounded thumbnails arranged by how many there are.
 * setImageData stores the list and reuses, adds or removes child containers so the count matches.
 * Each container holds a rounded image plus a GIF badge, and images load through the pluggable
 * ImageLoader. onMeasure sizes the children and onLayout places them, both working from imageList,
 * where child index i corresponds to imageList[i]. A single image gets a size from its
 * width/height ratio, four images form a 2x2 block, and any other count fills three columns.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Px
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.Glide
import com.github.xiaofeidev.round.RoundImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import kotlin.math.max
import kotlin.math.min

/**
 * 九宫格图片布局
 *
 */
class NineGridImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Pluggable loader. type is the bean's type field; a type of 1 also shows the GIF badge.
     */
    interface ImageLoader {
        fun loadImage(imageView: ImageView, url: String, type: Int)
    }

    /**
     * position is the index in the current list. view is the inner image view, not its container.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var imageList: List<GridImageBean> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Gap between cells in px, 4dp by default.
     */
    @Px
    private var gridSpacing: Int = (context.resources.displayMetrics.density * 4).toInt()


    /**
     * Width cap for a single non-square image, 148dp by default. singleSquareSize caps the side of
     * a single near-square image.
     */
    @Px
    private var singleImageMaxWidth: Int =
        (context.resources.displayMetrics.density * 148).toInt()

    @Px
    private var singleSquareSize: Int =
        (context.resources.displayMetrics.density * 148).toInt()

    private var imageLoader: ImageLoader? = null

    init {
        // The default loader ignores type and waits for the image view's next pre-draw before
        // starting the Glide request.
        imageLoader = object : ImageLoader {
            override fun loadImage(imageView: ImageView, url: String, type: Int) {
                // 等到绘制前再加载图片
                OneShotPreDrawListener.add(imageView) {
                    Glide.with(imageView)
                        .load(url)
                        .placeholder(R.drawable.icon_default_pic)
                        .into(imageView)
                }
            }
        }

        // 读取自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView).apply {
            // Each attribute overrides the dp default above; any attribute that is absent keeps
            // its default.
            gridSpacing = getDimensionPixelSize(
                R.styleable.NineGridImageView_gridSpacing, gridSpacing
            )
            singleSquareSize = getDimensionPixelSize(
                R.styleable.NineGridImageView_singleSquareSize, singleSquareSize
            )
            singleImageMaxWidth = getDimensionPixelSize(
                R.styleable.NineGridImageView_singleImageMaxWidth, singleImageMaxWidth
            )
            recycle()
        }
    }

    /**
     * Builds the cell for position: a FrameLayout holding a full-size RoundImageView with an 8dp
     * corner radius and a 24dp GIF badge placed 6dp from the right and 1dp from the bottom. It
     * reads imageList[position], so setImageData assigns the new list before calling here.
     */
    private fun createImageContainer(position: Int): FrameLayout = FrameLayout(context).apply {
        id = View.generateViewId() // 添加唯一ID
        val imageView = RoundImageView(context).apply {
            id = View.generateViewId() // 添加唯一ID
            setRadius(DensityUtil.dp2px(8f))
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val gifIconView = ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.icon_gif_target)
        }
        val size = DensityUtil.dp2px(24f)
        val margin = DensityUtil.dp2px(6f)
        val bottomMargin = DensityUtil.dp2px(1f)

        val layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.END or Gravity.BOTTOM
            rightMargin = margin
            this.bottomMargin = bottomMargin
        }
        addView(
            imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        addView(gifIconView, layoutParams)
        // Captures position at creation. Since setImageData reuses containers by index, the
        // captured index still matches the cell.
        setOnClickListener { onItemClickListener?.onItemClick(imageView, position) }
        // 加载图片数据
        val imageBean = imageList[position]
        imageLoader?.loadImage(imageView, imageBean.url, imageBean.type)
        gifIconView.visibility = if (imageBean.type == 1) View.VISIBLE else View.GONE
    }

    /**
     * Collects the first child of each FrameLayout cell, which is the rounded image view, in grid
     * order. Children that are not FrameLayouts are skipped.
     */
    fun getAllImageViews(): List<ImageView> {
        val imageViews = mutableListOf<ImageView>()
        for (i in 0 until childCount) {
            (getChildAt(i) as? FrameLayout)?.getChildAt(0)?.let { view ->
                if (view is ImageView) {
                    imageViews.add(view)
                }
            }
        }
        return imageViews
    }

    /**
     * Assumes the children were measured by onMeasure from the same imageList size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (imageList.isEmpty()) return
        when {
            imageList.size == 1 -> {
                val child = getChildAt(0)
                // The single image sits at the top-left with its measured size. The view spans the
                // full width, so the spare space stays on the right.
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            }

            imageList.size == 4 -> {
                // Uses the three-column cell size even for four images, so the 2x2 block fills the
                // left two thirds. With a 300px width and 12px spacing, cells are (300 - 24) / 3 =
                // 92px, at x = 0 and x = 104.
                val itemSize = (measuredWidth - gridSpacing * 2) / 3
                for (i in 0 until 4) {
                    val row = i / 2
                    val col = i % 2
                    val left = col * (itemSize + gridSpacing)
                    val top = row * (itemSize + gridSpacing)
                    val right = left + itemSize
                    val bottom = top + itemSize
                    getChildAt(i).layout(left, top, right, bottom)
                }
            }

            else -> {
                val itemSize = (measuredWidth - gridSpacing * 2) / 3
                for (i in 0 until imageList.size) {
                    // Fills row by row in three columns; for example, index 4 goes to row 1,
                    // column 1.
                    val row = i / 3
                    val col = i % 3
                    val left = col * (itemSize + gridSpacing)
                    val top = row * (itemSize + gridSpacing)
                    val right = left + itemSize
                    val bottom = top + itemSize
                    getChildAt(i).layout(left, top, right, bottom)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets a provisional size, which every branch below replaces through
        // setMeasuredDimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // With no images the view has zero height but keeps the offered width.
        if (imageList.isEmpty()) {
            setMeasuredDimension(maxWidth, 0)
            return
        }

        when {
            imageList.size == 1 -> {
                val bean = imageList[0]
                val imageWidth = bean.width
                val imageHeight = bean.height
                // Short side over long side as a truncated percentage; only values above 75 count
                // as near-square. For example, 300x390 gives 76 and is drawn square, while 300x400
                // gives exactly 75 and falls through to the portrait case.
                val isAspect =
                    (min(imageWidth, imageHeight) / max(imageWidth, imageHeight).toFloat() * 100).toInt() > 75

                when {
                    imageWidth == imageHeight || isAspect -> {
                        // 1. 正方形或宽高比大于75%, 限制在singleSquareSize内
                        val targetSize = min(singleSquareSize, maxWidth)
                        val widthSpec = MeasureSpec.makeMeasureSpec(targetSize, MeasureSpec.EXACTLY)
                        val heightSpec = MeasureSpec.makeMeasureSpec(targetSize, MeasureSpec.EXACTLY)
                        getChildAt(0).measure(widthSpec, heightSpec)
                        setMeasuredDimension(maxWidth, targetSize)
                    }

                    imageHeight > imageWidth -> {
                        // 2. 竖图, 高度为宽度的4/3
                        val targetWidth = min(singleImageMaxWidth, maxWidth)
                        // For example, a 444px target width gives a 592px height.
                        val targetHeight = targetWidth * 4 / 3
                        val widthSpec =
                            MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY)
                        val heightSpec =
                            MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
                        getChildAt(0).measure(widthSpec, heightSpec)
                        setMeasuredDimension(maxWidth, targetHeight)
                    }

                    else -> {
                        // 3. 横图, 高度为宽度的3/4
                        val targetWidth = min(singleImageMaxWidth, maxWidth)
                        // For example, a 444px target width gives a 333px height.
                        val targetHeight = targetWidth * 3 / 4
                        val widthSpec =
                            MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY)
                        val heightSpec =
                            MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY)
                        getChildAt(0).measure(widthSpec, heightSpec)
                        setMeasuredDimension(maxWidth, targetHeight)
                    }
                }
            }

            else -> {
                // Three cells plus two gaps fill the width. Integer division can leave a few
                // pixels unused at the right.
                val itemSize = (maxWidth - gridSpacing * 2) / 3
                if (imageList.size == 4) {
                    // 4. 处理四张图片的布局
                    val itemSize = (maxWidth - gridSpacing * 2) / 3
                    // For example, 92px cells with 12px spacing give 92 * 2 + 12 = 196px.
                    val totalHeight = itemSize * 2 + gridSpacing  // 2行+1个间距
                    for (i in 0 until 4) {
                        val widthSpec =
                            MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
                        val heightSpec =
                            MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
                        getChildAt(i).measure(widthSpec, heightSpec)
                    }
                    setMeasuredDimension(maxWidth, totalHeight)
                } else {
                    // 5. 处理多张图片的布局
                    val rowCount = (imageList.size + 2) / 3
                    // rowCount rounds size / 3 up: 5 images need (5 + 2) / 3 = 2 rows, and 2
                    // images need 1 row. With 92px cells and 12px spacing, 5 images take 196px.
                    val totalHeight = itemSize * rowCount + gridSpacing * (rowCount - 1)
                    for (i in 0 until imageList.size) {
                        val widthSpec =
                            MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
                        val heightSpec =
                            MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY)
                        getChildAt(i).measure(widthSpec, heightSpec)
                    }
                    setMeasuredDimension(maxWidth, totalHeight)
                }
            }
        }
    }

    //------------------------------
    //  基础功能
    //------------------------------

    fun setGridSpacing(@Px spacing: Int) {
        // The layout is redone only when the value actually changes.
        if (gridSpacing != spacing) {
            this.gridSpacing = spacing
            requestLayout()
        }
    }

    /**
     * tip : 直接复用而不清空
     */
    fun setImageData(list: List<GridImageBean>) {
        // Children below min(old, new) are reused in place, new ones are appended, and extras are
        // removed from the end.
        val oldCount = this.imageList.size
        this.imageList = list
        val newCount = list.size
        // 1. 先更新已存在的视图
        val minCount = min(oldCount, newCount)
        for (i in 0 until minCount) {
            // These casts rely on the structure from createImageContainer: the image is child 0
            // and the GIF badge is child 1.
            val container = getChildAt(i) as FrameLayout
            val imageView = container.getChildAt(0) as ImageView
            val gifIconView = container.getChildAt(1) as ImageView
            imageLoader?.loadImage(imageView, imageList[i].url, imageList[i].type)
            gifIconView.visibility = if (imageList[i].type == 1) View.VISIBLE else View.GONE
        }
        // 2. 处理多出来的视图
        for (i in oldCount until newCount) {
            addView(createImageContainer(i))
        }
        // 3. 移除不需要的视图
        for (i in oldCount - 1 downTo newCount) {
            // Removing from the highest index down keeps the lower indexes valid. For example,
            // going from 5 images to 2 removes index 4, then 3, then 2.
            removeViewAt(i)
        }
        requestLayout()
    }

    /**
     * Only loads started afterwards use the new loader, so call this before setImageData for it to
     * apply to the first images.
     */
    fun setImageLoader(loader: ImageLoader) {
        this.imageLoader = loader
    }

    /**
     * Each cell reads this at click time, so it also applies to cells created earlier.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }
}
