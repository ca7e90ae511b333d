/*
 * Shows a nickname in a text view followed by three badge icons (VIP, BFF, office account), all
 * inflated from a layout into this ConstraintLayout. The constructor reads the XML attributes in a
 * set order: first the text color, size and content, then the icon size, margins, drawables and
 * starting VIP/BFF visibility, and last it sizes the icons. At runtime, setData sets the text and
 * all three badge visibilities together and then requests a layout. setVipIcon and setBffIcon swap
 * the drawables and force the badge visible.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener

/**
 * 昵称文本框
 */
class NickNameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 组件
    private val nameTextView: TextView
    private val vipIconView: ImageView
    private val bffIconView: ImageView
    private val officeAccountIconView: ImageView
    private var llIconContainer: LinearLayout

    // 配置
    private var vipIconRes: Int = R.drawable.icon_vip_new
    private var bffIconRes: Int = R.drawable.icon_bff_logo
    private var officersIconRes: Int = R.drawable.icon_profile_office_account
    /**
     * Current badge visibility. The office flag is never read from XML, so that badge starts
     * hidden until setData passes isOffice = true.
     */
    private var showVipIcon: Boolean = false
    private var showBffIcon: Boolean = false
    private var showOfficeIcon: Boolean = false
    /**
     * Pixel values filled in from attributes during construction. iconSize is both the width and
     * the height of each badge.
     */
    private var iconSize: Int = 0
    private var textIconMargin: Int = 0
    private var iconSpacing: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_nickname_text, this, true)
        nameTextView = findViewById(R.id.contentText)
        vipIconView = findViewById(R.id.ivVipIcon)
        bffIconView = findViewById(R.id.ivBffIcon)
        officeAccountIconView = findViewById(R.id.ivOfficeIcon)
        llIconContainer = findViewById(R.id.llIconContainer)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NickNameTextView,
            defStyleAttr,
            0
        )
        // setupTextView must run before setupIconAttributes. The iconSize default is the text
        // view's size after android:textSize has been applied, so a 42px text size gives 42x42 px
        // badges when iconSize is absent.
        try {
            setupTextView(typedArray)
            setupIconAttributes(typedArray)
        } finally {
            // Recycled in finally so the pooled TypedArray is returned even if reading an
            // attribute throws.
            typedArray.recycle()
        }
        // Only in the layout editor: shows a sample name with the VIP and BFF badges visible.
        if (isInEditMode) {
            setupEditModePreview()
        }
        // Runs after updateIconMargins and writes over the params it installed. They hold the same
        // size unless iconSize is 0, in which case the text size is used instead.
        updateIconSizes()
    }

    /**
     * Truncates rather than rounds. At density 2.75, 4dp gives 11px and 2dp gives 5px (5.5
     * truncated).
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun setText(text: CharSequence) {
        nameTextView.text = text
    }

    private fun setupEditModePreview() {
        setData("NiniN", true, true)
    }

    private fun setupIconAttributes(typedArray: TypedArray) {
        iconSize = typedArray.getDimensionPixelSize(
            R.styleable.NickNameTextView_iconSize,
            nameTextView.textSize.toInt()
        )
        // Defaults are a 4dp gap between the text and the first badge and 2dp between later
        // badges.
        textIconMargin = typedArray.getDimensionPixelSize(
            R.styleable.NickNameTextView_textIconMargin,
            dpToPx(4)
        )
        iconSpacing = typedArray.getDimensionPixelSize(
            R.styleable.NickNameTextView_iconSpacing,
            dpToPx(2)
        )
        vipIconRes = typedArray.getResourceId(
            R.styleable.NickNameTextView_vipIconDrawable,
            vipIconRes
        )

        bffIconRes = typedArray.getResourceId(
            R.styleable.NickNameTextView_bffIconDrawable,
            bffIconRes
        )

        showVipIcon = typedArray.getBoolean(
            R.styleable.NickNameTextView_showVipIcon,
            false
        )
        showBffIcon = typedArray.getBoolean(
            R.styleable.NickNameTextView_showBffIcon,
            false
        )
        // An id of 0 means no drawable, so the image inflated from the layout is kept.
        if (vipIconRes != 0) vipIconView.setImageResource(vipIconRes)
        if (bffIconRes != 0) bffIconView.setImageResource(bffIconRes)
        if (officersIconRes != 0) officeAccountIconView.setImageResource(officersIconRes)
        vipIconView.visibility = if (showVipIcon) View.VISIBLE else View.GONE
        bffIconView.visibility = if (showBffIcon) View.VISIBLE else View.GONE
        officeAccountIconView.visibility = if (showOfficeIcon) View.VISIBLE else View.GONE
        updateIconMargins()
    }


    /**
     * The size is read in pixels and applied with COMPLEX_UNIT_PX so it is not scaled twice. Color
     * defaults to black. The text is replaced only when android:text is set.
     */
    private fun setupTextView(typedArray: TypedArray) {
        val textColor = typedArray.getColor(
            R.styleable.NickNameTextView_android_textColor,
            Color.BLACK
        )
        nameTextView.setTextColor(textColor)
        val textSize = typedArray.getDimension(
            R.styleable.NickNameTextView_android_textSize,
            nameTextView.textSize
        )
        nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        val text = typedArray.getString(R.styleable.NickNameTextView_android_text)
        text?.let { nameTextView.text = it }
    }

    /**
     * bff 标识icon
     *
     */
    private fun showBffIcon(show: Boolean) {
        showBffIcon = show
        bffIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showOfficeIcon(show: Boolean) {
        showOfficeIcon = show
        officeAccountIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * vip标识icon
     *
     */
    private fun showVipIcon(show: Boolean) {
        showVipIcon = show
        vipIconView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Gives every child fresh iconSize x iconSize params. The child at index 0 gets textIconMargin
     * on its left and later ImageViews get iconSpacing. Hidden children still count for the index,
     * so if the first child is GONE, the first visible badge sits only iconSpacing from the text.
     */
    private fun updateIconMargins() {
        llIconContainer.children.forEachIndexed { index, view ->
            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)

            if (view is ImageView) {
                val margin = if (index == 0) {
                    textIconMargin
                } else {
                    iconSpacing
                }
                layoutParams.setMargins(margin, 0, 0, 0)
            }

            view.layoutParams = layoutParams
        }
    }

    /**
     * Edits the existing layout params in place without requesting a layout. It is only called
     * from init, before the first layout pass.
     */
    private fun updateIconSizes() {
        val size = if (iconSize != 0) iconSize else nameTextView.textSize.toInt()
        vipIconView.layoutParams.width = size
        vipIconView.layoutParams.height = size
        bffIconView.layoutParams.width = size
        bffIconView.layoutParams.height = size
        officeAccountIconView.layoutParams.width = size
        officeAccountIconView.layoutParams.height = size
    }

    fun getText(): CharSequence = nameTextView.text

    fun setTextColor(@ColorInt color: Int) {
        nameTextView.setTextColor(color)
    }

    /**
     * Forces the VIP badge visible without changing showVipIcon. A later setData sets the
     * visibility again from its isVip argument.
     */
    fun setVipIcon(resId: Int) {
        vipIconRes = resId
        vipIconView.setImageResource(resId)
        vipIconView.visibility = View.VISIBLE
    }

    /**
     * Same as setVipIcon: the badge is forced visible and showBffIcon is left as it was.
     */
    fun setBffIcon(resId: Int) {
        bffIconRes = resId
        bffIconView.setImageResource(resId)
        bffIconView.visibility = View.VISIBLE
    }

    /**
     * Every flag defaults to false, so setData(name) alone hides all three badges.
     */
    fun setData(
        nickName: CharSequence,
        isVip: Boolean = false,
        isBff: Boolean = false,
        isOffice: Boolean = false
    ) {
        setText(nickName)
        showVipIcon(isVip)
        showBffIcon(isBff)
        showOfficeIcon(isOffice)
        requestLayout()
    }

    /**
     * Clicks are caught on the nickname text only, through setOnSafeClickListener, and reported
     * with this view as the source. Passing null still installs a wrapper that does nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        nameTextView.setOnSafeClickListener { l?.onClick(this) }
    }
}
