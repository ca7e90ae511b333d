/*
 * Shows a profile's stories as cards in a RecyclerView. Entries whose headType is 1 render as a
 * rounded header card with a day icon, and all others render as story cards stamped with a date.
 * Each ViewHolder is an inner class, so it reads and writes the adapter's dataList, stories and
 * itemHeight directly. Binding stores the position in the item view's tag. A click reads that tag
 * back to find the entry, update its today flag, work out its place among the non-header stories
 * and log a tracking event.
 */
package com.ralvifen.local.profile.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.service.story.StoryModel
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GlideRoundTransform
import com.rallenia.obteto.R

import unnamed.DateFormatter
import unnamed.ImageLoader

import utils.UserInfoServiceManager

class ProfileDetailStoryItemAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userId: String? = null
    /**
     * Shared pixel height for every card's background; it stays 0 until the first holder is
     * created.
     */
    var itemHeight = 0
    /**
     * When non-null, openProfile partitions this list in place of dataList.
     */
    var stories: ArrayList<StoryModel>? = null

    /**
     * Backs getItemCount and every lookup by position, including the tag-based lookup on click, so
     * its entries must match what the RecyclerView was told it holds.
     */
    private val dataList: ArrayList<StoryModel> by lazy {
        ArrayList<StoryModel>()
    }

    /**
     * Screen width minus 32 dp, read once when the adapter is constructed.
     */
    private val contentWidth =
            DensityUtil.getScreenWidth() - DensityUtil.dp2px(32f)

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder builds only StoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoryViewHolder).bind(position, userId)
    }

    /**
     * The second argument is the view type; it is ignored because every row inflates the same
     * layout.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            position: Int
    ): RecyclerView.ViewHolder {
        return StoryViewHolder(
                ViewHolderUtil.createItemView(
                        parent,
                        R.layout.profile_detail_story_item
                )
        )
    }

    /**
     * Inner so it can read the adapter's lists, itemHeight and contentWidth without having them
     * passed in.
     */
    inner class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val storyBg: ImageView
        private val dayText: TextView
        private val monthText: TextView
        private val timeDayIcon: AppCompatImageView
        private val currentDayContainer: LinearLayout
        private val marvellousContainer: RelativeLayout
        /**
         * Overwritten with the adapter's userId on each bind.
         */
        var userId: String? = null

        /**
         * Partitions the adapter's stories, or dataList when stories is null, around this holder's
         * position.
         */
        fun openProfile(userId: String?) {
            partitionStories(stories ?: dataList)
        }

        /**
         * Finds the entry through the position that bind stored in the clicked view's tag, so the
         * tag must be set before any click. Header entries only update the today flag, while other
         * entries also go through openProfile. The tracking event is logged in both cases, naming
         * the host page when the signed-in user wrote the story and the friend page otherwise.
         */
        private fun handleClick(adapter: ProfileDetailStoryItemAdapter, holder: StoryViewHolder, view: View) {
            val dataList: ArrayList<StoryModel> = adapter.dataList
            val storyModel: StoryModel = dataList.get(view.getTag() as Int)
            holder.markCurrentDay(view.getTag() as Int)
            if (storyModel.headType != 1) {
                openProfile(storyModel.userId)
            }

            LocalTrack.clickWidgetLogged(LocalTrack.PageParams().apply {
                withParam(
                    "page",
                    if (UserInfoServiceManager.getCurrentUserId() == storyModel.userId) "PageProfileHost" else "PageProfileFriend"
                )
                withParam("card", "doc_card")
                withParam("author_id", storyModel.userId)
                withParam("doc_id", storyModel.docId)
            }
            .toJson());
        }

        /**
         * The init block sits after this property so the listener already exists when it is
         * registered, since Kotlin runs initializers in declaration order.
         */
        var onClickListener: View.OnClickListener = View.OnClickListener { view ->
            handleClick(this@ProfileDetailStoryItemAdapter, this, view)
            Unit
        }

        /**
         * Counts the header entries at or before this holder's position and collects every
         * non-header entry in order, so the first value is the position's index within the
         * returned list. Example: for [header, story, story, header, story] at position 2, one
         * header precedes it, giving index 1 in a three-story list. Returns null for an empty
         * list.
         */
        fun partitionStories(dataList: List<StoryModel>): Pair<Int, ArrayList<StoryModel>>? {
            if (dataList.isEmpty()) return null
            var headers = 0
            val stories = ArrayList<StoryModel>()
            dataList.forEachIndexed { index, storyModel ->
                if (storyModel.headType == 1) {
                    if (index <= adapterPosition) {
                        headers++
                    }
                } else {
                    stories.add(storyModel)
                }
            }
            return Pair(adapterPosition - headers, stories)
        }

        @SuppressLint("SetTextI18n")
        fun bind(
                position: Int,
                userId: String?
        ) {
            this.userId = userId
            val entry = dataList[position]
            // handleClick reads this tag back as the entry's index.
            itemView.tag = position
            // Headers show the day icon and the current-day container; stories hide both and show
            // day and month text taken from createDate.
            if (entry.headType == 1) {
                timeDayIcon.visibility = View.VISIBLE
                marvellousContainer.visibility = View.GONE
                currentDayContainer.visibility = View.VISIBLE
            } else {
                dayText.text = DateFormatter.formatDay(
                        entry.createDate
                )
                monthText.text = DateFormatter.formatMonth(
                        entry.createDate
                )
                timeDayIcon.visibility = View.GONE
                marvellousContainer.visibility = View.VISIBLE
                currentDayContainer.visibility = View.GONE
            }

            // Headers get the rounded placeholder and 3 dp side margins; both kinds take the
            // shared itemHeight.
            var resId = R.mipmap.user_smile
            if (entry.headType == 1) {
                val params = storyBg.layoutParams as RelativeLayout.LayoutParams
                params.height = itemHeight
                params.setMargins(DensityUtil.dp2px(3f), 0, DensityUtil.dp2px(3f), 0)
                storyBg.layoutParams = params
                resId = R.mipmap.user_smiler_round
            } else {
                val params = storyBg.layoutParams as RelativeLayout.LayoutParams
                params.height = itemHeight
                params.setMargins(0, 0, 0, 0)
                storyBg.layoutParams = params
            }

            // Portrait images are center-cropped over a transparent background, while square or
            // landscape ones are fitted whole on black, which leaves bars. Headers pass 12 to the
            // round transform and stories pass 1.
            if (entry.imageHeight > entry.imageWidth) {
                storyBg.setBackgroundColor(Color.TRANSPARENT)

                ImageLoader.load(storyBg)
                    .load(entry.imageUrl)
                    .placeholder(resId)
                    .error(resId)
                    .apply(
                        RequestOptions().optionalCenterCrop().transform(
                            GlideRoundTransform(
                                if (entry.headType == 1) 12 else 1
                            )
                        )
                    )
                    .into(storyBg)
            } else {
                storyBg.setBackgroundColor(Color.BLACK)
                ImageLoader.load(storyBg)
                    .load(entry.imageUrl)
                    .placeholder(resId)
                    .error(resId)
                    .apply(
                        RequestOptions().optionalFitCenter().transform(
                            GlideRoundTransform(
                                if (entry.headType == 1) 12 else 1
                            )
                        )
                    )
                    .into(storyBg)
            }
        }

        /**
         * Sets the today flag only when the entry is the header at position 0; any other clicked
         * entry has the flag cleared.
         */
        fun markCurrentDay(pos: Int) {
            val item = dataList[pos]
            item.currentSelectedIsToday = pos == 0 && item.headType == 1
        }

        init {
            itemView.setOnClickListener(onClickListener)
            storyBg = itemView.findViewById(R.id.storyBg)
            dayText = itemView.findViewById(R.id.day)
            monthText = itemView.findViewById(R.id.month)
            timeDayIcon = itemView.findViewById(R.id.iv_time_day)
            currentDayContainer = itemView.findViewById(R.id.container_current_day)
            marvellousContainer = itemView.findViewById(R.id.container_marvellous)
            // Runs in every holder's init and overwrites the adapter-wide itemHeight with a 9:16
            // pixel height from contentWidth. Example: a 1080 px content width
            // gives 1080 * 16 / 9 = 1920 px.
            itemHeight = contentWidth * 16 / 9
        }
    }

}
