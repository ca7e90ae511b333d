/*
 * Builds a toolbar from a left back slot, a centre title slot and a right slot, each configured by
 * an icon, text, size and color. The attribute constructor reads those twelve values from the
 * CommonToolbalView styleable, packs them into three ToolbarItem objects and passes them to
 * setupToolbar. setupToolbar inflates view_toolbar_common into this view, binds the public fields,
 * and reveals only the text and icon views that received content. The one-argument constructor
 * neither inflates nor binds, so its callers must call setupToolbar before touching titleTv,
 * rightTv or backIv.
 */
package com.ralvifen.local.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.rallenia.obteto.R

class CommonToolbarView : FrameLayout {
    /**
     * These three lateinit fields are assigned only in setupToolbar, and reading one before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var titleTv: TextView
    lateinit var rightTv: TextView
    lateinit var backIv: ImageView

    /**
     * This constructor leaves the view empty until setupToolbar is called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonToolbalView
        )
        // Only the left slot has a default icon, R.mipmap.back; the right and title slots default
        // to 0, which setupToolbar treats as no icon.
        val leftImgResId = typedArray.getResourceId(R.styleable.CommonToolbalView_common_left_src,
            R.mipmap.back
        )
        val leftText = typedArray.getString(R.styleable.CommonToolbalView_common_left_text)
        // Text sizes default to sp values converted to pixels, so 14 with a scaledDensity of 2
        // gives 28 px; this is why setupToolbar applies sizes with COMPLEX_UNIT_PX.
        val leftTextSize = typedArray.getDimension(
            R.styleable.CommonToolbalView_common_left_size,
            14 * resources.displayMetrics.scaledDensity
        )
        // A color of 0 means the layout's own text color is kept, since setupToolbar only calls
        // setTextColor for non-zero values.
        val leftTextColor = typedArray.getColor(
            R.styleable.CommonToolbalView_common_left_text_color,
            0
        )
        val rightImgResId =
            typedArray.getResourceId(R.styleable.CommonToolbalView_common_right_src, 0)
        val rightText = typedArray.getString(R.styleable.CommonToolbalView_common_right_text)
        val rightTextSize = typedArray.getDimension(
            R.styleable.CommonToolbalView_common_right_size,
            14 * resources.displayMetrics.scaledDensity
        )
        val rightTextColor = typedArray.getColor(
            R.styleable.CommonToolbalView_common_right_text_color,
            0
        )
        val titleImgResId =
            typedArray.getResourceId(R.styleable.CommonToolbalView_common_title_src, 0)
        val titleText = typedArray.getString(R.styleable.CommonToolbalView_common_title_text)
        val titleTextSize = typedArray.getDimension(
            R.styleable.CommonToolbalView_common_title_size,
            20 * resources.displayMetrics.scaledDensity
        )
        val titleTextColor = typedArray.getColor(
            R.styleable.CommonToolbalView_common_title_text_color,
            0
        )
        setupToolbar(
            ToolbarItem(
                leftImgResId,
                leftText,
                leftTextSize,
                leftTextColor
            ),
            ToolbarItem(
                rightImgResId,
                rightText,
                rightTextSize,
                rightTextColor
            ),
            ToolbarItem(
                titleImgResId,
                titleText,
                titleTextSize,
                titleTextColor
            )
        )
        // The TypedArray is recycled only after every value has been copied into the ToolbarItem
        // objects.
        typedArray.recycle()
    }

    /**
     * Views keep their layout state, including any visibility the layout sets, unless an item
     * supplies text or a non-zero icon. Calling this method again inflates another copy of the
     * layout into the same FrameLayout.
     */
    fun setupToolbar(leftItem: ToolbarItem, rightItem: ToolbarItem, titleItem: ToolbarItem) {
        inflate(context, R.layout.view_toolbar_common, this)
        backIv = findViewById(R.id.iv_common_back)
        // The left text view is shown only for non-null, non-empty text.
        if (!TextUtils.isEmpty(leftItem.text)) {
            val backTv = findViewById<TextView>(R.id.tv_common_back)
            backTv.visibility = View.VISIBLE
            backTv.text = leftItem.text
            backTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftItem.textSize)
            if (leftItem.textColor != 0) backTv.setTextColor(leftItem.textColor)
        }
        // The back icon is set whatever the item holds, unlike the title and right icons, which
        // are skipped when the value is 0.
        backIv.setImageResource(leftItem.iconRes)
        titleTv = findViewById(R.id.tv_common_center)
        // The title image is shown only for a non-zero resource id.
        if (titleItem.iconRes != 0) {
            findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_title).setImageResource(titleItem.iconRes)
        }
        if (!TextUtils.isEmpty(titleItem.text)) {
            titleTv.visibility = View.VISIBLE
            titleTv.text = titleItem.text
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleItem.textSize)
            if (titleItem.textColor != 0) {
                titleTv.setTextColor(titleItem.textColor)
            }
        }
        rightTv = findViewById(R.id.tv_right)
        // The right slot follows the same rules as the title: the icon appears only for a non-zero
        // id, and the text only when non-empty.
        if (rightItem.iconRes != 0) {
            findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_right).setImageResource(rightItem.iconRes)
        }
        if (!TextUtils.isEmpty(rightItem.text)) {
            rightTv.visibility = View.VISIBLE
            rightTv.text = rightItem.text
            rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightItem.textSize)
            if (rightItem.textColor != 0) {
                rightTv.setTextColor(rightItem.textColor)
            }
        }
    }

    /**
     * Holds one slot's settings: iconRes 0 means no icon, textSize is in pixels, and textColor 0
     * means the layout's text color is kept.
     */
    class ToolbarItem(val iconRes: Int, val text: String?, val textSize: Float, val textColor: Int)
}
