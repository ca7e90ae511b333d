/*
 * Binds profile feed cards into a list, where each card shows its text, either a video (card type
 * 4) or a nine-grid of images, a time and location footer, and like and comment counts. Taps are
 * passed to the assistant and logged through the analysis helper. The init block casts the context
 * to FragmentActivity and adds the adapter as an observer of its lifecycle, so the context must be
 * an activity. On create and destroy the adapter registers with and unregisters from EventBus.
 * While registered, bus events update counts in place, remove cards or file a report. After a
 * removal, resetSize sets the list height.
 */
package com.rallenia.obteto.local.profile.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextMiddle
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.ItemProfileContentFlowBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.StreamViewModel
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.fragment.SubjectDetailsFragment
import com.rallenia.obteto.local.fragment.PreviewVideoFragment
import com.rallenia.obteto.local.profile.helper.ProfileFlowAssistant
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.GridImageBean
import com.rallenia.obteto.local.widget.NineGridImageView
import com.rallenia.obteto.local.widget.ProfileLoadMoreView
import com.rallenia.obteto.local.widget.StreamVideoBean
import com.rallenia.obteto.local.widget.StreamVideoView
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.PostReportHelper

/**
 * ProfileContentFlowAdapter
 * Used to display profile content flow
 *
 * @param context, host activity whose lifecycle this adapter observes
 * @param analysisHelper, page analysis helper
 * @param assistant, interaction assistant
 */
class ProfileContentFlowAdapter(
    context: Context,
    analysisHelper: ProfileAnalysisHelper,
    private val assistant: ProfileFlowAssistant
) : AbsMultiItemAdapter<FeedStreamBean, ProfileAnalysisHelper>(null, analysisHelper),
    DefaultLifecycleObserver {

    /**
     * Set to true after the first resetSize call. Once it is true and there are more than five
     * cards, later resizes are skipped.
     */
    private var hasResize = false

    init {
        // Types 100 and 103 share one layout, so convert binds both the same way.
        addItemType(100, R.layout.item_profile_content_flow)
        addItemType(103, R.layout.item_profile_content_flow)

        /*
         * Load more module settings
         */
        customLoadMoreView = ProfileLoadMoreView()
        // The load-more footer for paging is drawn by ProfileLoadMoreView.
        loadMoreModule.loadMoreView = customLoadMoreView

        // A tap on the whole card logs "post" and opens comments with false. The comment icon and
        // comment count pass true instead.
        setOnItemClickListener { adapter, view, position ->
            analysisHelper.onFlowItemClick("post")
            val item = adapter.data[position] as FeedStreamBean
            assistant.onCommentItemClick(item, false)
        }
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    /**
     * Holders are recycled, so every visibility, text and listener is set again on each bind,
     * including both branches of each state.
     */
    override fun convert(holder: BaseViewHolder, item: FeedStreamBean) {
        val binding = ItemProfileContentFlowBinding.bind(holder.itemView)
        val showData = item.showData

        /*
         * 1. Show content
         */
        binding.tvActiveContent.visibility = if (showData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Null text becomes an empty string. The view is hidden above in that case anyway.
        binding.tvActiveContent.setText(showData?.text ?: "")
        // An expand is reported only when the context is a LifecycleOwner, which the activity cast
        // in init implies.
        binding.tvActiveContent.setExpandedClickListener {
            (context as? LifecycleOwner)?.let { owner ->
                PostReportHelper.onReportPost(owner, item.cardId, "expanded")
            }
        }
        (context as? LifecycleOwner)?.let {
            // Runs on every bind, so a card that scrolls back into view is reported as "exposed"
            // again.
            PostReportHelper.onReportPost(it, item.cardId, "exposed")
        }

        // Empty subject strings are ignored, so only a non-empty subject opens the detail page.
        binding.tvActiveContent.setSubjectClickListener {
            if (it.isNotEmpty()) {
                goSubjectDetailPage(it)
            }
        }

        // Both media views are hidden first so that a recycled holder never keeps the previous
        // card's video or images.
        binding.nineGridImageView.visibility = View.GONE
        binding.layoutVideo.visibility = View.GONE

        val video = showData?.video
        val images = showData?.images

        /*
         * 2. Show video or Nine-grid image
         */
        if (item.cardType == 4) {
            // A type 4 card with no video shows no media at all, even when it has images.
            if (video != null) {
                binding.layoutVideo.visibility = View.VISIBLE
                binding.layoutVideo.setVideoBean(
                    StreamVideoBean(
                        video.url,
                        video.videoUrl,
                        video.width,
                        video.height
                    )
                )
                binding.layoutVideo.setOnVideoClickListener(object :
                    StreamVideoView.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Hard cast. It relies on the same FragmentActivity requirement as the
                        // init block.
                        val activity = context as FragmentActivity
                        PreviewVideoFragment.openPage(
                            activity,
                            video.url,
                            video.videoUrl,
                            video.width,
                            video.height,
                            shareView = binding.layoutVideo
                        )
                    }
                })

            }

        } else if (images != null && images.isNotEmpty()) {

            /*
             * 1.1 Convert to [GridImageBean]
             */
            val imageList = ArrayList<GridImageBean>(images.size)
            // The loop variable shadows the card only inside this loop. The click listener below
            // refers to the card again.
            for (item in images) {
                imageList.add(
                    GridImageBean(
                        item.originUrl,
                        item.width,
                        item.height,
                        item.type
                    )
                )
            }

            binding.nineGridImageView.visibility = View.VISIBLE
            binding.nineGridImageView.setImageData(imageList)
            binding.nineGridImageView.setOnItemClickListener(object :
                NineGridImageView.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    analysisHelper?.onFlowItemClick("picture")
                    // The tapped position indexes imageList, whose order matches images, so the
                    // preview opens at that image's original URL.
                    assistant.goPreviewImage(item, imageList[position].url, binding.nineGridImageView)
                }
            })
        }

        /*
         * 3. Show footer data
         */
        val locationName = showData?.locationName
        // TextUtils.isEmpty is true for both null and "". That is why the later non-null assertion
        // on locationName only runs when a value is present.
        val hasLocation = !TextUtils.isEmpty(locationName)

        // The footer always shows the creation time. Location, marker and separator appear only
        // together.
        val timeText = DateFormatter.formatLong(item.createTime)
        binding.tvStreamTime.setTextMiddle(timeText.toString())
        if (hasLocation) {
            binding.ivLocationMarker.visibility = View.VISIBLE
            binding.tvStreamLocation.visibility = View.VISIBLE
            binding.tvStreamSplit.visibility = View.VISIBLE
            binding.tvStreamLocation.setTextMiddle(locationName!!)
            // Asks for a new layout pass after the location text changes.
            binding.tvStreamLocation.requestLayout()
        } else {
            binding.ivLocationMarker.visibility = View.GONE
            binding.tvStreamLocation.visibility = View.GONE
            binding.tvStreamSplit.visibility = View.GONE
        }

        /*
         * 3.1 Show Like state
         */
        if (!item.likeFlag) {
            // When the card is not liked, the like animation is shown at frame 0. When it is
            // liked, the unlike animation is shown instead.
            binding.lottieLikeAnim.makeVisible()
            binding.lottieUnlikeAnim.makeInVisible()
            binding.lottieLikeAnim.setFrame(0)
        } else {
            binding.lottieLikeAnim.makeInVisible()
            binding.lottieUnlikeAnim.makeVisible()
            binding.lottieUnlikeAnim.setFrame(0)
        }

        // A positive count is shown abbreviated with an argument of 1. Zero or a negative count
        // shows the verb string instead, and the comment count follows the same rule.
        binding.tvLikeCount.text =
            if (item.likesNum > 0) item.likesNum.formatAbbreviated(1) else getStrRes(
                R.string.content_view_contentstream_like_verb
            )
        binding.tvCommentCount.text =
            if (item.commentsNum > 0) item.commentsNum.formatAbbreviated(1) else getStrRes(R.string.content_view_contentstream_comment_verb)

        /*
         * 3.2 Like, cancel like, comment item click listener
         */
        binding.layoutLike.setOnClickListener {
            // The label is chosen from the state before the toggle: a liked card logs "unlike".
            analysisHelper?.onFlowItemClick(if (item.likeFlag) "unlike" else "like")
            assistant.onLikeItemClick(binding, item) {
                // adapterPosition is read when the callback runs, not at bind time, so the refresh
                // hits the card's current row.
                notifyItemChanged(holder.adapterPosition)
            }
        }
        // The count text repeats the like handler so that tapping the number also toggles.
        binding.tvLikeCount.setOnClickListener {
            analysisHelper?.onFlowItemClick(if (item.likeFlag) "unlike" else "like")
            assistant.onLikeItemClick(binding, item) {
                notifyItemChanged(holder.adapterPosition)
            }
        }
        binding.ivCommentIcon.setOnClickListener {
            assistant.onCommentItemClick(item, true)
        }
        // A tap on the text opens comments using the assistant's default for the second argument.
        binding.tvActiveContent.setOnSafeClickListener {
            assistant.onCommentItemClick(item)
        }
        binding.tvCommentCount.setOnClickListener {
            assistant.onCommentItemClick(item, true)
        }
    }

    /**
     * Does nothing when the context is not a FragmentActivity. The page name falls back to "" when
     * there is no analysis helper.
     */
    private fun goSubjectDetailPage(text: String) {
        val activity = context as? FragmentActivity ?: return
        SubjectDetailsFragment.openSubjectDetailPage(activity, text, analysisHelper?.page ?: "")
    }

    /**
     * Delivered on the main thread, so the notify calls below touch the list on the UI thread. The
     * event name picks the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentChanged(event: XBaseEvent) {
        when (event.name) {
            "kBuzzLikeNotification" -> {
                val body = event.body as? JSONObject
                val contentID = body?.optString("content_id") ?: ""
                // With a missing body, likeCount and likeFlag are null and become 0 and false
                // below.
                val likeCount = body?.optInt("like_count")
                val likeFlag = body?.optBoolean("like_flag", false)
                if (data.isEmpty()) return
                // Only the first card whose id matches is updated, and only that row is redrawn.
                for ((index, item) in data.withIndex()) {
                    if (item.cardId == contentID) {
                        item.likesNum = likeCount ?: 0
                        item.likeFlag = likeFlag ?: false
                        notifyItemChanged(index)
                        break
                    }
                }
            }

            "kBuzzCommentNotification" -> {
                val body = event.body as? JSONObject
                val contentID = body?.optString("content_id") ?: ""
                val commentCount = body?.optInt("new_comment_count")
                if (data.isEmpty()) return
                for ((index, item) in data.withIndex()) {
                    if (item.cardId == contentID) {
                        item.commentsNum = commentCount ?: 0
                        notifyItemChanged(index)
                        break
                    }
                }
            }

            "kAdReportNotification" -> {
                // The body is re-parsed from its string form, so a JSONObject or a JSON string
                // both work. Parsing runs inside tryCatch.
                tryCatch {
                    val jsonObj = JSONObject(event.body.toString())
                    val contentId = jsonObj.optString("contentId")
                    if (data.isNotEmpty()) {
                        for ((index, item) in data.withIndex()) {
                            if (item.cardId == contentId) {
                                // The break right after the removal ends the loop before the
                                // iterator moves over the changed list.
                                data.remove(item)
                                // Removing the last card triggers a full refresh and returns from
                                // tryCatch, so resetSize is not called in that case.
                                if (data.isEmpty()) {
                                    notifyDataSetChanged()
                                    return@tryCatch
                                } else {
                                    notifyItemRemoved(index)
                                }
                                break
                            }
                        }
                    }
                    resetSize()
                }
            }

            "kShowOffListOpera" -> {
                tryCatch {
                    val jsonObj = JSONObject(event.body.toString())
                    val contentId = jsonObj.optString("show_off_id")
                    val operaType = jsonObj.optString("opera")
                    // Only the "delete" operation removes a card. Any other operation only calls
                    // resetSize.
                    if (operaType == "delete") {
                        if (data.isNotEmpty()) {
                            for ((index, item) in data.withIndex()) {
                                if (item.cardId == contentId) {
                                    data.remove(item)
                                    if (data.isEmpty()) {
                                        // Unlike the ad branch, this path still reaches resetSize
                                        // after the list empties.
                                        notifyDataSetChanged()
                                    } else {
                                        notifyItemRemoved(index)
                                    }
                                    break
                                }
                            }
                        }
                    }
                    resetSize()
                }
            }

            "eventReportPicture" -> {
                // Files a report with the matching card's user id and card id. If no card matches,
                // or the context is not an activity, nothing happens.
                val activity = context as? FragmentActivity ?: return
                val body = event.body as? JSONObject
                val contentID = body?.optString("content_id") ?: ""
                val item = data.find { it.cardId == contentID }
                item?.let {
                    StreamViewModel.reportContent(activity, it.userId, it.cardId)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Pairs with the unregister in onDestroy, so events are only received while the host
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().unregister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        // The pause, resume, start and stop callbacks only call super.
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun resetSize() {
        // Example: with 7 cards and a resize already done, this returns early. With 3 cards it
        // runs every time.
        if (data.size > 5 && hasResize) return
        tryCatch {
            val view = recyclerView
            // The RecyclerView's layout params are cast to ConstraintLayout.LayoutParams, and this
            // runs inside tryCatch.
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // The params object is read now but written 50 ms later on the view's handler, using
            // the data size at that moment.
            view.postDelayed({
                // With 5 or more cards the height is fixed at five times 250 dp in pixels. With 4
                // cards it wraps its content.
                layoutParams.height = if (data.size >= 5) getDpToPx(250) * 5 else ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = layoutParams
            }, 50L)
        }

        // Set even when the posted update has not run yet.
        hasResize = true
    }
}
