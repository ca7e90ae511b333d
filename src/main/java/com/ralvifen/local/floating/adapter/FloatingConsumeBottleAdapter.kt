/*
 * Shows floating bottle entries in a RecyclerView, picking a text-only or image row layout for
 * each entry and binding its text, image, time, new marker and up to three reply avatars. Rows
 * come from dataList, which addItems, clearItems and removeByBottleId change before sending the
 * matching notify call. Content clicks and delete clicks go to the callback set by
 * setClickCallback, which receives an action name, the bottle id, the current adapter position and
 * the master comment id. Swiping to reveal the delete area is enabled only when the adapter was
 * built with canDelete true.
 */
package com.ralvifen.local.floating.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.ralvifen.local.model.BottleInfoBean
import com.rallenia.obteto.view.SwipeMenuLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.rallenia.obteto.R
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * canDelete is applied to each row's swipe menu every time the row is bound.
 */
class FloatingConsumeBottleAdapter(private var canDelete: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Iteration over a CopyOnWriteArrayList uses a snapshot, so removeByBottleId can remove
     * entries while looping over it without a concurrent modification error.
     */
    val dataList: CopyOnWriteArrayList<BottleInfoBean> by lazy { CopyOnWriteArrayList() }
    private var actionCallback: ((String, String, Int, String) -> Unit)? = null

    /**
     * For example, an image with no text and no avatars gives 0, an image with text gives 1, and
     * no image gives 0 whatever else is set.
     */
    override fun getItemViewType(position: Int): Int {
        val bottleInfoBean = dataList[position]

        val contentImage = bottleInfoBean.contentImage
        val contentText = bottleInfoBean.contentText
        val userAvatars = bottleInfoBean.userAvatars
        //0: text layout, 1: image layout (image together with text or replies)
        return if (contentImage.isNullOrEmpty()
            || (contentText.isNullOrEmpty() && userAvatars.isNullOrEmpty())
        ) 0 else 1
    }

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(list: ArrayList<BottleInfoBean>?) {
        list?.let {
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun removeByBottleId(bottleId: String) {
        // Each entry whose bottleId matches is removed and reported at its index in the list
        // after earlier removals.
        var removedCount = 0
        // The loop walks a snapshot taken before any removal, so index is the original position;
        // for example, with [A, B, A] and A's id, it reports positions 0 and then 2 - 1 = 1.
        dataList.forEachIndexed { index, bottleInfo ->
            if (bottleId == bottleInfo.bottleId) {
                dataList.remove(bottleInfo)
                notifyItemRemoved(index - removedCount)
                removedCount++
            }
        }
    }

    fun setClickCallback(clickCallback: (String, String, Int, String) -> Unit) {
        this.actionCallback = clickCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            BottleViewHolder(ViewHolderUtil.createItemView(parent, R.layout.item_floating_text_consume))
        } else {
            BottleViewHolder(
                ViewHolderUtil.createItemView(
                    parent,
                    R.layout.item_floating_image_consume
                )
            )
        }
    }

    /**
     * The click listeners capture bottleInfo at bind time but read the position again when
     * clicked, because the row may have moved since it was bound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as BottleViewHolder).let { holder ->
            holder.getSwipeMenuLayout().setSwipeEnable(canDelete)
            val bottleInfo = dataList[position]
            holder.bind(bottleInfo)

            holder.getDeleteLayout().setOnClickListener {
                // The callback arguments are the action name, bottleId, the adapter position
                // at click time, and masterCommentId.
                val currentPosition = holder.adapterPosition
                // adapterPosition is NO_POSITION while the holder no longer maps to an item, such
                // as just after its item was removed, so the click is dropped.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                actionCallback?.invoke(
                    "actionDelete",
                    bottleInfo.bottleId,
                    currentPosition,
                    bottleInfo.masterCommentId
                )
            }

            holder.getContentLayout().setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Clearing isNew on the bean makes the rebind started by notifyItemChanged keep
                // the new icon hidden; hiding it here updates the view at once.
                if (bottleInfo.isNew) {
                    holder.getNewIcon().visibility = View.GONE
                    bottleInfo.isNew = false
                    notifyItemChanged(currentPosition)
                }
                actionCallback?.invoke(
                    "actionDetail",
                    bottleInfo.bottleId,
                    currentPosition,
                    bottleInfo.masterCommentId
                )
            }
        }
    }

    /**
     * Both row layouts must provide every id looked up below, because each view is assigned to a
     * non-null property when the holder is built.
     */
    class BottleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val swipeMenuLayout: SwipeMenuLayout = itemView.findViewById(R.id.sml)
        private val contentLayout: RelativeLayout = itemView.findViewById(R.id.rly_content)
        private val deleteLayout: RelativeLayout = itemView.findViewById(R.id.rly_delete)
        private val newIcon: AppCompatImageView = itemView.findViewById(R.id.iv_new)
        private val contentText: TextView = itemView.findViewById(R.id.tv_content)
        private val replyLayout: LinearLayout = itemView.findViewById(R.id.lly_reply)
        private val timeText: TextView = itemView.findViewById(R.id.tv_time)
        private val imageLayout: FrameLayout = itemView.findViewById(R.id.fly_image)
        private val contentImage: AppCompatImageView = itemView.findViewById(R.id.iv_image)
        private val firstAvatar: RoundedImageView = itemView.findViewById(R.id.iv_firstAvatar)
        private val secondAvatar: RoundedImageView = itemView.findViewById(R.id.iv_secondAvatar)
        private val thirdAvatar: RoundedImageView = itemView.findViewById(R.id.iv_thirdAvatar)

        fun getNewIcon() = newIcon

        fun getContentLayout() = contentLayout

        fun getDeleteLayout() = deleteLayout

        fun getSwipeMenuLayout() = swipeMenuLayout

        /**
         * Every branch sets visibility in both directions, because a recycled holder may still
         * show an earlier entry's views.
         */
        fun bind(bottleInfo: BottleInfoBean) {
            val contentText = bottleInfo.contentText
            if (contentText.isNullOrEmpty()) {
                this.contentText.visibility = View.GONE
            } else {
                this.contentText.text = contentText
                this.contentText.visibility = View.VISIBLE
            }

            val subIconUrl = bottleInfo.contentImage
            if (subIconUrl.isNullOrEmpty()) {
                imageLayout.visibility = View.GONE
            } else {
                Glide.with(itemView.context).load(subIconUrl).into(contentImage)
                imageLayout.visibility = View.VISIBLE
                // This contentText is the local String from the bean, not the TextView it shadows,
                // so an image with no text tilts one way and an image with text tilts the other.
                if (contentText.isNullOrEmpty()) {
                    // The tilt is posted so it runs after layout, when width and height are
                    // measured and the pivot lands on the real centre.
                    imageLayout.post {
                        tiltImageLeft(this)
                    }
                } else {
                    imageLayout.post {
                        tiltImageRight(this)
                    }
                }
            }

            if (bottleInfo.isNew) {
                newIcon.visibility = View.VISIBLE
            } else {
                newIcon.visibility = View.GONE
            }

            val createAt = bottleInfo.createAt
            // createAt is read as epoch milliseconds only when it parses as a Long; other values
            // leave timeText as it was.
            if (!createAt.isNullOrBlank() && createAt.toLongOrNull() != null) {
                val date = Date(createAt.toLong())
                timeText.text = TimeUtils.date2String(date)
            }

            val avatars = bottleInfo.userAvatars
            if (avatars.isNullOrEmpty()) {
                replyLayout.visibility = View.GONE
            } else {
                replyLayout.visibility = View.VISIBLE
                val firstUrl = avatars[0]
                Glide.with(itemView.context).load(firstUrl).into(firstAvatar)
                // The second and third avatars are hidden first and shown only when the list is
                // long enough, so one avatar shows just the first, and entries beyond the third
                // are not shown.
                secondAvatar.visibility = View.GONE
                thirdAvatar.visibility = View.GONE
                if (avatars.size > 1) {
                    val secondUrl = avatars[1]
                    Glide.with(itemView.context).load(secondUrl).into(secondAvatar)
                    secondAvatar.visibility = View.VISIBLE
                }
                if (avatars.size > 2) {
                    val thirdUrl = avatars[2]
                    Glide.with(itemView.context).load(thirdUrl).into(thirdAvatar)
                    thirdAvatar.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            /**
             * The rotation is 2 degrees around the centre of imageLayout, set from its measured
             * size.
             */
            private fun tiltImageLeft(holder: BottleViewHolder) {
                holder.imageLayout.pivotX = holder.imageLayout.width.toFloat() / 2
                holder.imageLayout.pivotY = holder.imageLayout.height.toFloat() / 2
                holder.imageLayout.rotation = (2f)
            }

            /**
             * Same as tiltImageLeft but with a rotation of -2 degrees.
             */
            private fun tiltImageRight(holder: BottleViewHolder) {
                holder.imageLayout.pivotX = holder.imageLayout.width.toFloat() / 2
                holder.imageLayout.pivotY = holder.imageLayout.height.toFloat() / 2
                holder.imageLayout.rotation = (-2f)
            }
        }
    }
}
