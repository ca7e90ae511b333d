/*
 * Shows a post's media full screen in a swipeable ViewPager2, one MediaContentDetailFragment per
 * item. The launching Intent supplies the post and flags, and initData flattens the post into
 * ContentMediaBean pages by its itemType and hands them to MediaAdapter. The activity keeps its
 * own dataList beside the adapter's copy, and EventBus events append or delete pages in both so
 * positions line up. Dragging near the end posts a load-more event, and back presses go first to
 * the fragment on screen.
 */
package com.ralvifen.local.post.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.post.bean.ContentImageBean
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.bean.ContentMultipleInfoBean
import com.ralvifen.local.post.fragment.MediaContentDetailFragment
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMediaContentDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MediaPreviewAddMoreDataEvent
import unnamed.MediaPreviewItemDeleteEvent
import unnamed.MediaPreviewLoadMoreEvent
import unnamed.w75

class MediaContentDetailActivity : BaseActivity() {
    private val binding by lazy { ActivityMediaContentDetailBinding.inflate(layoutInflater) }
    private val adapter by lazy { MediaAdapter(this) }

    private val dataList by lazy { arrayListOf<ContentMediaBean>() }

    private var mediaBean: ContentItemBean? = null
    /**
     * Index of the page on screen, set from the Intent and then by onPageSelected.
     */
    private var position = 0
    private var needsDownload = true
    private var needsShowMore = false
    private var hasTransition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        settingStatusBar()
        // Must run before initViews and initData, which read mediaBean and the flags set here.
        getIntentParam()

        initViews()
        initListeners()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPreviewAddMoreDataEvent(event: MediaPreviewAddMoreDataEvent) {
        // An empty batch is ignored; otherwise every new item is marked dataType 0 and appended to
        // both lists, after the existing pages.
        if (event.dataList.isNotEmpty()) {
            event.dataList.forEach { it.dataType = 0 }
            dataList.addAll(event.dataList)
            adapter.addItems(event.dataList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPreviewItemDeleteEvent(event: MediaPreviewItemDeleteEvent) {
        // Pages are matched on imageUrl and only the first match leaves both lists, so with two
        // pages sharing a URL one event removes the earlier one; a null or empty URL does nothing.
        if (event.imageUrl.isNotNullOrEmpty()) {
            val list: MutableList<ContentMediaBean> = mutableListOf()
            dataList.forEach { item ->
                if (event.imageUrl == item.imageUrl) {
                    list.add(item)
                }
            }
            if (list.size > 0) {
                adapter.removeItem(list[0])
                dataList.remove(list[0])
            }
        }
    }

    private fun settingStatusBar() {
        w75.D0(this).apply {
            s0(R.color.black)
            u0(false)
            M()
        }
    }

    private fun getIntentParam() {
        // mediaBean is required, since the non-null cast throws when the extra is missing; the
        // other extras fall back to their defaults.
        mediaBean = intent.getSerializableExtra("mediaBean") as ContentItemBean
        position = intent.getIntExtra("media_position", 0)
        needsDownload = intent.getBooleanExtra("media_needs_download", true)
        needsShowMore = intent.getBooleanExtra("media_needs_show_more", false)
        hasTransition = intent.getBooleanExtra("has_transition", false)
    }

    private fun initData() {
        // itemType 0, 1, 5 and 2 choose how the post is flattened; any other type adds no pages
        // and the pager stays empty.
        mediaBean?.let { media ->
            when (media.itemType) {
                0 -> addImageItem(media)
                1 -> addVideoItem(media)
                5 -> addMultipleItems(media)
                2 -> addSecondaryMediaItem(media)
            }

            // With a transition, the pages are not handed to the adapter here; otherwise the
            // adapter gets a copy and the pager jumps straight to position.
            if (!hasTransition) {
                adapter.replaceData(dataList)
                binding.vp.setCurrentItem(position, false)
            }
        }
    }

    private fun initViews() {
        binding.vp.apply {
            offscreenPageLimit = 1
            adapter = this@MediaContentDetailActivity.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    this@MediaContentDetailActivity.position = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // At the start of each drag on the last page, or the second-to-last when there
                    // are more than two, a load-more event is posted: with 5 items pages 3 and 4
                    // qualify, with 2 only page 1.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        if (needsShowMore) {
                            if ((dataList.size > 2 && position == dataList.size - 2) ||
                                position == dataList.size - 1
                            ) {
                                EventBus.getDefault().post(MediaPreviewLoadMoreEvent(true))
                            }
                        }
                    }
                }
            })
            // Child 0 of a ViewPager2 is its internal RecyclerView; turning off its overscroll
            // removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }

        binding.apply {
            ivDownload.visibility = if (needsDownload) View.VISIBLE else View.GONE
            ivMore.visibility = if (needsShowMore) View.VISIBLE else View.GONE
        }

        if (hasTransition) {
            // The enter transition stays held until supportStartPostponedEnterTransition is
            // called, which InitTransitionLoader does when its image load ends either way.
            postponeEnterTransition()
        }

        if (mediaBean?.contentText?.isNotEmpty() == true) {
            makeVisible(binding.flDescBg)
            makeVisible(binding.tvDesc)
            binding.tvDesc.text = mediaBean?.contentText
        } else {
            makeGone(binding.flDescBg)
            makeGone(binding.tvDesc)
        }
    }

    private fun initListeners() {
        binding.ivClose.setOnSafeClickListener {
            onBackPressed()
        }

        binding.ivDownload.setOnSafeClickListener {
            // Download is delegated to the fragment on screen; nothing happens if that fragment
            // cannot be found.
            currentFragment?.onDownloadClick()
        }

        binding.ivMore.setOnSafeClickListener {
            val media = dataList[position]
        }
    }

    fun hideTransitionView() {
        makeGone(binding.ivTransition)
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, and the default id is the
     * position, so page 3 is found under "f3"; null if it has no fragment yet.
     */
    private val currentFragment: MediaContentDetailFragment?
        get() {
            val tag = "f" + adapter.getItemId(position)
            return supportFragmentManager.findFragmentByTag(tag) as? MediaContentDetailFragment
        }

    /**
     * The fragment on screen gets the first chance and a true result consumes the press; otherwise
     * the activity closes, reversing the shared-element transition when one was used.
     */
    override fun onBackPressed() {
        val fragment = currentFragment
        if (fragment == null) {
            super.onBackPressed()
            return
        }
        if (!fragment.onBackPressed()) {
            if (hasTransition) {
                finishAfterTransition()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied on each finish call, so the activity exits with a fade-out.
        overridePendingTransition(0, R.anim.fade_out)
    }

    /**
     * Copies size and URL from a ContentImageBean into a new image page with dataType 0; any other
     * contentInfo type adds nothing.
     */
    private fun addImageItem(media: ContentItemBean) {
        (media.contentInfo as? ContentImageBean)?.let { imageMedia ->
            dataList.add(
                ContentMediaBean(
                    imageHeight = imageMedia.imageHeight,
                    imageUrl = imageMedia.imageUrl,
                    imageWidth = imageMedia.imageWidth,
                    dataType = 0
                )
            )
        }
    }

    /**
     * Same copy for video content, also keeping videoUrl and marking the page dataType 1.
     */
    private fun addVideoItem(media: ContentItemBean) {
        (media.contentInfo as? ContentMediaBean)?.let { videoMedia ->
            dataList.add(
                ContentMediaBean(
                    imageHeight = videoMedia.imageHeight,
                    imageUrl = videoMedia.imageUrl,
                    imageWidth = videoMedia.imageWidth,
                    videoUrl = videoMedia.videoUrl,
                    dataType = 1
                )
            )
        }
    }

    /**
     * Same as addVideoItem except the page is marked dataType 2.
     */
    private fun addSecondaryMediaItem(media: ContentItemBean) {
        (media.contentInfo as? ContentMediaBean)?.let { videoMedia ->
            dataList.add(
                ContentMediaBean(
                    imageHeight = videoMedia.imageHeight,
                    imageUrl = videoMedia.imageUrl,
                    imageWidth = videoMedia.imageWidth,
                    videoUrl = videoMedia.videoUrl,
                    dataType = 2
                )
            )
        }
    }

    /**
     * Each entry of itemList becomes a ContentMediaBean through a JSON round trip with GsonUtil,
     * so fields map by name; entries giving empty JSON or failing to parse are logged and skipped,
     * and dataType 2 ends up as 0.
     */
    private fun addMultipleItems(media: ContentItemBean) {
        (media.contentInfo as? ContentMultipleInfoBean)?.let { multipleInfo ->
            multipleInfo.itemList.forEach {
                val json = it.toJson()
                val data: ContentMediaBean? = if (!json.isNullOrEmpty()) {
                    try {
                        GsonUtil.gson.fromJson<ContentMediaBean>(
                            json,
                            object : TypeToken<ContentMediaBean>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                data?.let { mediaData ->
                    // anything other than a video is shown as an image
                    mediaData.dataType = if (mediaData.dataType == 1) 1 else 0
                    dataList.add(mediaData)
                }
            }
        }
    }

    /**
     * Holds its own copy of the pages, and each change calls notifyDataSetChanged so ViewPager2
     * refreshes the whole set.
     */
    class MediaAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        private val dataList by lazy { arrayListOf<ContentMediaBean>() }

        override fun createFragment(position: Int): Fragment {
            return MediaContentDetailFragment.newInstance(dataList[position])
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        fun addItems(list: List<ContentMediaBean>) {
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        fun removeItem(item: ContentMediaBean) {
            dataList.remove(item)
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(dataList: ArrayList<ContentMediaBean>) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Passes the post as a Serializable extra along with the flags read by getIntentParam,
         * then fades the screen in; has_transition is written as false, so this path fills the
         * pager at once.
         */
        fun start(
            activity: Activity,
            media: ContentItemBean,
            position: Int = 0,
            transitionView: View? = null,
            needsDownload: Boolean = true,
            needsShowMore: Boolean = false
        ) {
            val intent = Intent(activity, MediaContentDetailActivity::class.java)
            intent.putExtra("mediaBean", media)
            intent.putExtra("media_position", position)
            intent.putExtra("media_needs_download", needsDownload)
            intent.putExtra("media_needs_show_more", needsShowMore)
            intent.putExtra("has_transition", false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, 0)
        }
    }
}
