/*
 * Binds a list of wallpaper beans into up to four card layouts, one per adapter position. It can
 * also inflate and lay out a single card off-screen at a fixed 840 by 1816 dp. getItemViewType
 * returns the position, so onCreateViewHolder picks the layout by position and onBindViewHolder
 * styles the background, logo and pose images by the same index. One pose bitmap is shared by
 * every card: setBitmap or the first finished Glide load fills it, and later binds reuse it.
 * createView calls onBindViewHolder, so mList must already hold the position it is given.
 */
package com.rallenia.obteto.local.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.extend.colorRes
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.unity.bean.VirtualWallpaperBean

class VirtualWallpaperAdapter : RecyclerView.Adapter<VirtualWallpaperAdapter.VirtualWallpaperViewHolder>(), View.OnClickListener {

    /**
     * Read by index in onBindViewHolder, so every position that is bound or passed to createView
     * must exist here. Replacing the list does not notify the adapter.
     */
    var mList: MutableList<VirtualWallpaperBean> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VirtualWallpaperViewHolder =
        VirtualWallpaperViewHolder(
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    // createView builds the same layout for each of the four pages.
                    0 -> R.layout.item_virtual_wallpaper1
                    // Positions 1 and 2 swap the numbering of their layout files, and createView's
                    // list repeats this order, so the two mappings must change together.
                    1 -> R.layout.item_virtual_wallpaper3
                    2 -> R.layout.item_virtual_wallpaper2
                    3 -> R.layout.item_virtual_wallpaper5
                    else -> R.layout.item_virtual_wallpaper1
                }, parent, false
            )
        )

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only recycled for the same position
        // and its layout always matches the branch chosen in onBindViewHolder. Positions past 3
        // all share layout 1.
        return position
    }

    fun createView(context: Context, position: Int): View? {
        // Index 4 is reachable only here. A position above 4 throws on this list, and a position
        // past the end of mList throws in onBindViewHolder.
        val layouts = arrayListOf(
            R.layout.item_virtual_wallpaper1,
            R.layout.item_virtual_wallpaper3,
            R.layout.item_virtual_wallpaper2,
            R.layout.item_virtual_wallpaper5,
            R.layout.item_virtual_wallpaper4
        )
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's own XML layout params are dropped. The child
        // views' params read below still come from the layout.
        val view = inflater.inflate(layouts[position], null)
        val holder = VirtualWallpaperViewHolder(view)
        // Binds with the same code as the list, so this view gets its pose from the shared bitmap
        // or from Glide in the same way.
        onBindViewHolder(holder, position)
        // 填充宽高
        holder.rootView.layoutParams = (holder.rootView.layoutParams as FrameLayout.LayoutParams).apply {
            width = DensityUtil.dp2px(840f)
            height = DensityUtil.dp2px(1816f)
        }
        holder.cardView.layoutParams = (holder.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = DensityUtil.dp2px(840f)
            height = DensityUtil.dp2px(1816f)
        }
        // Measures and lays out by hand so the detached view gets a real size without being added
        // to a window.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(840f), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(DensityUtil.dp2px(1816f), View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, DensityUtil.dp2px(840f), DensityUtil.dp2px(1816f))
        return view
    }

    /**
     * Shared by all positions. Once it is set, the pose branch stops starting downloads.
     */
    private var bitmap: Bitmap? = null

    override fun onBindViewHolder(holder: VirtualWallpaperViewHolder, position: Int) {
        val bean = mList[position]
        val options = RequestOptions()
            .override(SIZE_ORIGINAL, SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)

        // 设置背景和logo
        holder.ivBg.setBackgroundColor(Color.WHITE)
        // Clears the previous drawable and colour so that a rebind starts from an empty white
        // background.
        holder.ivBg.setImageDrawable(null)
        when (position) {
            0 -> {
                // colorRes on the bean holds a colour resource id, and the extension resolves it
                // to a colour value. The one selected colour swaps in a different logo mark.
                holder.ivBg.setBackgroundColor(bean.colorRes.colorRes)
                if (bean.colorRes == R.color.color_virtual_head_por_select_7) {
                    holder.logoView.setImageResource(R.mipmap.icon_virtual_wallpaper_mark_save3)
                } else {
                    holder.logoView.setImageResource(R.mipmap.icon_virtual_wallpaper_mark_save1)
                }

            }
            1 -> {
                holder.ivBg.setBackgroundResource(bean.bgRes)
                holder.logoView.makeGone()

            }
            2 -> {
                holder.ivBg.setBackgroundResource(bean.bgRes)
                holder.rootView.setBackgroundColor(bean.colorRes.colorRes)
            }
            3 -> {
                if (bean.colorRes == R.color.color_virtual_head_por_select_7) {
                    holder.logoView.setImageResource(R.mipmap.icon_virtual_wallpaper_mark_save4)
                } else {
                    holder.logoView.setImageResource(R.mipmap.icon_virtual_wallpaper_mark_save2)
                }

                // A colorRes of -1 means no colour was chosen, so the bean's background image is
                // used instead.
                if (bean.colorRes == -1) {
                    holder.ivBg.setBackgroundResource(bean.bgRes)
                } else {
                    holder.ivBg.setBackgroundColor(bean.colorRes.colorRes)

                }
                // While bitmap is still null, each of the four views starts its own request,
                // because the check runs before any load has finished. Each completed load
                // overwrites the shared bitmap.
                listOf(holder.ivPose1, holder.ivPose2, holder.ivPose3, holder.ivPose4).forEach { imageView ->
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    } else {
                        // Loads at the source size in RGB_565, skips the memory cache and keeps
                        // the decoded resource on disk.
                        GlideModule.withContext(holder.ivPose.context)
                            .setRequestOptions(options)
                            .loadBitmap(bean.poseUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Storing the result lets later binds and createView use it
                                    // without another request. isReady marks the bean as having
                                    // its pose shown.
                                    bitmap = resource
                                    imageView.setImageBitmap(bitmap)
                                    bean.isReady = true
                                }
                                // Removes the bitmap from the view when Glide clears the target,
                                // so the view stops drawing it.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    imageView.setImageDrawable(null)
                                }
                            })
                    }
                }
            }
        }

        // Posted so it runs after layout, when itemView has its real height. Example: an item 1000
        // px tall with 16 px of padding gives height 984 and width (984 × 0.46255508).toInt() =
        // 455, which keeps the 840:1816 ratio used in createView.
        holder.itemView.post {
            val padding = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_size_4) * 2
            val width = holder.itemView.width
            val height = holder.itemView.height - padding
            // 填充宽高
            holder.rootView.layoutParams = (holder.rootView.layoutParams as FrameLayout.LayoutParams).apply {
                this.width = (height * 0.46255508f).toInt()
                this.height = height
            }
            holder.cardView.layoutParams = (holder.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = (height * 0.46255508f).toInt()
                this.height = height
            }
        }

        // 填充pose
        if (bitmap != null) {
            // 没有回收过bitmap
            if (bitmap?.isRecycled == false) {
                // Runs for every position, not just 3, and skips a bitmap that has been recycled.
                holder.ivPose.setImageBitmap(bitmap)
                bean.isReady = true
            }

        }
    }

    override fun getItemCount(): Int = mList.size

    override fun onClick(v: View?) {

    }

    /**
     * Every layout used must contain all nine ids. A missing id makes the non-null property
     * assignment throw when the holder is built.
     */
    class VirtualWallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPose: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_pose)
        val ivBg: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_bg)
        val ivPose1: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_pose1)
        val ivPose2: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_pose2)
        val ivPose3: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_pose3)
        val ivPose4: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_pose4)
        val rootView: View = itemView.findViewById(R.id.iv_virtual_wallpaper_rootView)
        val cardView: View = itemView.findViewById(R.id.view_virtual_wallpaper_cardView)
        val logoView: ImageView = itemView.findViewById(R.id.iv_virtual_wallpaper_logo)
    }

    /**
     * Sets the shared pose without notifying the adapter, so only cards bound afterwards show it.
     */
    fun setBitmap(pose: Bitmap) {
        bitmap = pose
    }

}
