/*
 * Fills one day section's four-column story grid. setData replaces the records, stores the group
 * context and redraws. Each cell loads the record's image with one of two styles, chosen by the
 * image's aspect, and shows a featured marker depending on scope.
 */
package com.ralvifen.local.profile.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.service.story.StoryModel
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R
import unnamed.ColorResourceUtil
import unnamed.ImageLoader
import java.util.Collections

class MomentStoryItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Group dates, section index and nextId are handed down from the outer adapter on each
     * setData. They are also passed to new holders at creation.
     */
    var groupList = ArrayList<String>()
    private val dataListLazy = lazy  {ArrayList<StoryModel>()}
    private val dataList by dataListLazy
    var currentGroup = 0
    var nextId = ""

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<StoryModel>, groupList: ArrayList<String>, currentPosition: Int, nextId: String) {
        dataList.clear()
        // Collections.reverse reorders the caller's list object itself, so the grid shows records
        // in the opposite order from the order in which they arrived.
        Collections.reverse(list)
        dataList.addAll(list)
        this.groupList = groupList
        currentGroup = currentPosition
        this.nextId = nextId
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is valid because onCreateViewHolder only ever creates StoryItemViewHolder.
        val viewHolder = holder as StoryItemViewHolder
        val recordsBean = dataList[position]
        viewHolder.bindRecord(recordsBean, currentGroup, nextId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Of the values passed here, the holder keeps only nextId, and bindRecord overwrites it on
        // every bind.
        return StoryItemViewHolder(
            ViewHolderUtil.createItemView(
                parent, R.layout.monent_story_item
            ), currentGroup, groupList, nextId
        )
    }

    internal class StoryItemViewHolder(
        itemView: View, currentGroup: Int, groupList: ArrayList<String>, nextId: String
    ) : RecyclerView.ViewHolder(itemView) {

        val backgroundView = itemView.findViewById<ImageView>(R.id.storyBg)
        val featuredView = itemView.findViewById<ImageView>(R.id.featured)
        var nextId: String = nextId

        init {
            // Method references bind the two listeners once per holder, not on every bind.
            backgroundView.setOnClickListener(::onBackgroundClick)
            featuredView.setOnClickListener(::onFeaturedClick)
        }

        private fun onFeaturedClick(v: View) {

        }

        @SuppressLint("SetTextI18n")
        fun bindRecord(recordsBean: StoryModel, currentGroup: Int, nextId: String) {
            this.nextId = nextId
            // Both views are tagged with the record id on every bind, so a recycled cell carries
            // the id of the record it currently shows.
            backgroundView.tag = recordsBean.id
            featuredView.tag = recordsBean.id
            // A scope of 0 hides the featured marker; any other value shows it.
            featuredView.visibility = if (recordsBean.scope == 0) View.GONE else View.VISIBLE

            // 图片高度大于宽度时使用圆角变换，否则按比例缩放
            if (recordsBean.imageHeight > recordsBean.imageWidth) {
                // For portrait images, the background is cleared and the rounded transform is
                // applied to the image itself.
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
                ImageLoader.with(backgroundView)
                    .load(recordsBean.imageUrl)
                    .placeholder(R.mipmap.user_smile)
                    .error(R.mipmap.user_smile)
                    .transform(GlideRoundTransform(1))
                    .into(backgroundView)

            } else {
                // Square and landscape images, such as 800×800 or 1200×800, take this branch. The
                // shape drawable sits behind an image that is fitted without cropping.
                backgroundView.setBackground(
                    ColorResourceUtil.getDrawable(
                        backgroundView.context.resources,
                        R.drawable.moment_item_shape, null
                    )
                )
                ImageLoader.with(backgroundView)
                    .load(recordsBean.imageUrl)
                    .placeholder(R.mipmap.user_smile)
                    .error(R.mipmap.user_smile)
                    .optionalFitCenter()
                    .into(backgroundView)
            }
        }

        private fun onBackgroundClick(v: View) {

        }
    }
}
