/*
 * Renders a rounded profile card that shows a user's featured posts as a list, or an add prompt
 * when there are none. Callers store the model and analysis helper first through setProfileModel
 * and setAnalysisHelper. setFeatures then either removes the card from its parent, inflates the
 * empty layout or inflates the list layout. The inner FeatureAdapter binds each Feature to a
 * thumbnail, a time text and a stroke color, and on tap opens a details page and logs the click. A
 * tap on the card itself is forwarded to the adapter's first item.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.xiaofeidev.round.RoundImageView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.databinding.ViewProfileBoopBinding
import com.rallenia.obteto.databinding.ViewProfileBoopEmptyBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.post.view.RoundRectLayout
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.bean.Feature
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import service.routePath.openPage

class ProfileBoopView : RoundRectLayout, IProfileView {

    private var analysisHelper: ProfileAnalysisHelper? = null
    private var profileModel: ProfileModel? = null
    private var isEmptyView = false

    /**
     * Lazy, so the adapter captures whatever analysisHelper holds on first access.
     * setAnalysisHelper must therefore run before the first non-empty setFeatures, or the adapter
     * keeps null.
     */
    private val featureAdapter by lazy {
        FeatureAdapter(analysisHelper)
    }
    /**
     * Unthemed context kept for inflating children, so the card style applied to this layout is
     * not passed on to the inflated content.
     */
    private var noThemeContext: Context

    /**
     * The superclass receives a ContextThemeWrapper with the card style, so the rounded layout
     * itself is styled by it. Padding and a 16dp radius on all four corners are set here, and
     * clipping is turned off so children may draw outside the padding.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        ContextThemeWrapper(
            context, R.style.profile_card_style
        ), attrs
    ) {
        noThemeContext = context
        setPadding(12.getDpToPx(), 12.getDpToPx(), 12.getDpToPx(), 16.getDpToPx())
        setRadius(
            16f.getDpToPx().toFloat(),
            16f.getDpToPx().toFloat(),
            16f.getDpToPx().toFloat(),
            16f.getDpToPx().toFloat()
        )
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Inflates the empty layout straight into this view (attachToRoot is true) and binds against
     * this view, so the binding finds the children just added. The add icon leads to the
     * footprints page.
     */
    private fun isEmptyViewBinding(from: LayoutInflater, root: ViewGroup): ViewBinding {
        from.inflate(R.layout.view_profile_boop_empty, this, true)
        return ViewProfileBoopEmptyBinding.bind(root).apply {
            tvBoop.setTextBold(fontWeight = 600)
            ivBoopAdd.setOnSafeClickListener {
                toFootprintsPage()
            }
        }
    }

    /**
     * Inflates the list layout. The all-posts link is visible only on the user's own profile, so
     * profileModel must be set before this runs. This layout is only inflated when features is
     * non-empty, so the root click's position 0 always refers to an existing item; it fires the
     * adapter's item listener exactly as a tap on the first row would.
     */
    private fun notEmptyViewBinding(from: LayoutInflater, root: ViewGroup): ViewBinding {
        from.inflate(R.layout.view_profile_boop, this, true)
        return ViewProfileBoopBinding.bind(root).apply {
            tvBoop.setTextBold(fontWeight = 600)
            tvAllPost.isVisible = isSelf(profileModel)
            tvAllPost.setOnSafeClickListener {
                toFootprintsPage()
            }
            this.root.setOnSafeClickListener {
                featureAdapter.getOnItemClickListener()?.onItemClick(
                    featureAdapter, featureAdapter.recyclerView, 0
                )
            }
        }
    }

    /**
     * Both layouts are inflated with the unthemed context, not the themed one passed to the
     * superclass.
     */
    private fun inflateView(isEmpty: Boolean): ViewBinding {
        val binding = if (isEmpty) {
            isEmptyViewBinding(LayoutInflater.from(noThemeContext), this)
        } else {
            notEmptyViewBinding(LayoutInflater.from(noThemeContext), this)
        }
        return binding
    }

    /**
     * Logs a footprint click with true and an empty id, then opens the all-footprints page with
     * the profile's user id and the helper's page name. Either value may be null when model or
     * helper is unset.
     */
    private fun toFootprintsPage() {
        analysisHelper?.clickFootprint(true, "")
        openPage("allfootprints_page") {
            put("userId", profileModel?.userInfo?.userid)
            put("previousPage", analysisHelper?.page)
        }
    }

    override fun onResume() {
        // Delegates to the interface's default onResume, since both the superclass and
        // IProfileView supply one.
        super<IProfileView>.onResume()
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    /**
     * There are three outcomes. An empty or null list on someone else's profile removes this card
     * from its parent. An empty list on the user's own profile shows the add prompt. A non-empty
     * list shows the list. removeAllViews is needed because every call inflates a fresh layout
     * into this view.
     */
    fun setFeatures(features: List<Feature>?) {
        // Local extension that reads the features argument, so both checks below see the same
        // list.
        fun ProfileBoopView.isEmptyList() = features == null || features.isEmpty()
        if (isEmptyList() && !isSelf(profileModel)) {
            ((parent as? ViewGroup)?.removeView(this))
        } else {
            removeAllViews()
            val binding = inflateView(isEmptyList())
            // Only the list layout has a RecyclerView. The empty binding needs no adapter.
            when (binding) {
                is ViewProfileBoopBinding -> {
                    // Copies into a mutable list because the adapter takes ownership and may
                    // change it.
                    featureAdapter.setNewInstance(features?.toMutableList())
                    binding.rvPostList.adapter = featureAdapter
                }

                else -> {}
            }
        }
    }


    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
    }


    /**
     * Inner class, so the click handler reads the outer card's current profileModel at tap time
     * rather than a copy.
     */
    inner class FeatureAdapter(analysisHelper: ProfileAnalysisHelper?) :
        AbsMultiItemAdapter<Feature, AbsAnalysisHelper>(analysisHelper = analysisHelper) {
        /**
         * Built on the first bind and then reused for every later row of this adapter, so the
         * decode and redraw happen only once.
         */
        private var placeHolderDrawable: Drawable? = null

        init {
            // Only type 1 is registered, and it maps to the post-thumbnail row layout.
            addItemType(1, R.layout.item_profile_boop_list)
            // Load-more is fully off, since the card shows a fixed list.
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.isEnableLoadMore = false
            loadMoreModule.loadMoreView = customLoadMoreView
            // Each tap builds the extras for the details page from the tapped Feature and the
            // outer profile, then pushes the page and logs the click with that item's showOffId.
            // Missing user id or page name become empty strings.
            setOnItemClickListener { _, _, i ->
                val extras = LinkedHashMap<String, Any>().apply {
                    put("open_type", 1)
                    put("user_id", profileModel?.userInfo?.userid ?: "")
                    put("show_off_id", getItem(i).showOffId)
                    put("create_time", getItem(i).createAt)
                    put("is_show_comment", false)
                    put("is_feature", true)
                    put("from_page", analysisHelper?.page ?: "")
                }

                NavigatorManager.push(
                    context,
                    "recommend_details_page",
                    extras
                )
                analysisHelper?.clickFootprint(false, getItem(i).showOffId)
            }
        }

        /**
         * Binds one Feature: the thumbnail image, the short-formatted creation time and a stroke
         * color for the thumbnail frame.
         */
        override fun convert(holder: BaseViewHolder, item: Feature) {
            with(GlideModule.withContext(context)) {
                // Starts a plain URL load into the thumbnail view. The custom target below then
                // loads the same URL as a bitmap for the rounded result.
                loadUrl(item.showOffImage).into(
                    holder.getView<ImageView>(R.id.ivShowoffShotCut)
                )
                // Example: if 15dp is 45px, a 100×100 logo becomes a 190×190 placeholder, with the
                // tinted logo centered inside a transparent border.
                if (placeHolderDrawable == null) {
                    // 在此处创建默认的 Drawable
                    val drawable = BitmapFactory.decodeResource(
                        holder.itemView.context.resources, R.drawable.icon_logo
                    )
                    // 创建一个空的 Bitmap，与原始 Bitmap 具有相同的大小和颜色配置
                    val bitmap =
                        Bitmap.createBitmap(drawable.width, drawable.height, drawable.config)

                    // 使用 Canvas 和 Paint 对象设置颜色滤镜并绘制原始 Bitmap
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    // SRC_IN keeps the logo's alpha mask but replaces every visible pixel with the
                    // given color, which gives a flat silhouette.
                    val colorFilter = PorterDuffColorFilter(
                        getColorRes(R.color.color_1A0b0b0b), PorterDuff.Mode.SRC_IN
                    )
                    paint.colorFilter = colorFilter
                    canvas.drawBitmap(drawable, 0f, 0f, paint)
                    // 定义边框的宽度（以像素为单位）
                    val borderWidth: Int = 15.getDpToPx()

                    // 创建一个新的 Bitmap，在原始 Bitmap 的基础上加上边框
                    val bitmapWithBorder = Bitmap.createBitmap(
                        bitmap.width + borderWidth * 2,
                        bitmap.height + borderWidth * 2,
                        bitmap.config
                    )

                    // 将新的 Bitmap 和边框填充到新的 Canvas 中，以创建带有边框的图像
                    val canvasWithBorder = Canvas(bitmapWithBorder)
                    canvasWithBorder.drawColor(Color.TRANSPARENT) // 设置透明背景

                    // 将原始 Bitmap 绘制在新的 Bitmap 中心
                    canvasWithBorder.drawBitmap(
                        bitmap,
                        borderWidth.toFloat(),
                        borderWidth.toFloat(),
                        null
                    )
                    placeHolderDrawable = BitmapDrawable(
                        holder.itemView.context.resources,
                        bitmapWithBorder
                    )
                }
                // Captured into a local so the target callbacks below do not depend on the
                // nullable field.
                val default = placeHolderDrawable!!
                val shotCut = holder.getView<RoundImageView>(R.id.ivShowoffShotCut)
                (shotCut.getTag(R.id.ivShowoffShotCut) as? CustomTarget<*>)?.let {
                    Glide.with(holder.itemView.context).clear(it)
                }
                // Shows the placeholder while loading, when cleared and on failure. When the load
                // succeeds, it shows the bitmap with 32dp rounded corners.
                val target = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        val roundedDrawable = RoundedBitmapDrawableFactory.create(
                            holder.itemView.context.resources, resource
                        )
                        roundedDrawable.cornerRadius = 32.getDpToPx().toFloat()
                        holder.getView<RoundImageView>(R.id.ivShowoffShotCut)
                            .setImageDrawable(roundedDrawable)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        holder.getView<RoundImageView>(R.id.ivShowoffShotCut).setImageDrawable(
                            default
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        holder.getView<RoundImageView>(R.id.ivShowoffShotCut).setImageDrawable(
                            default
                        )
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        holder.getView<RoundImageView>(R.id.ivShowoffShotCut).setImageDrawable(
                            default
                        )
                    }
                }
                // Saved on the view so the next bind of this holder can find and clear it.
                shotCut.setTag(R.id.ivShowoffShotCut, target)
                GlideModule.withContext(holder.itemView.context).loadBitmap(item.showOffImage).into(target)
            }
            holder.setText(R.id.tvShowoffTime, DateFormatter.formatShort(item.createAt))
            holder.getView<RoundImageView>(R.id.ivShowoffShotCut).setStrokeColor(
                try {
                    if (item.voiceEmotionColor == null) throw Exception()
                    Color.parseColor(item.voiceEmotionColor)
                } catch (e: Exception) {
                    // The literal always matches the pattern, so the fallback is always #59FFA9.
                    val patternColor =
                        "^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$".toRegex().matches("#59FFA9")
                    Color.parseColor(if (patternColor) "#59FFA9" else "#00000000")
                })
        }
    }

}
