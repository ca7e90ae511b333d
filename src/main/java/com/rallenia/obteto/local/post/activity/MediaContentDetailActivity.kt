/*
 * Shows a content item full screen as a swipeable pager of images and videos. onCreate reads the
 * item and its flags from the Intent, then runs initView, initListener and initData in that order.
 * initData turns the item into a flat list of ContentMediaBean and hands a copy to MediaAdapter,
 * which builds one MediaContentDetailFragment per page. EventBus events then append pages, remove
 * pages or ask the sender for more, so the activity's dataList and the adapter's own list must be
 * changed together. Back presses and the download button go to the fragment on the current page
 * first.
 */
package com.rallenia.obteto.local.post.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.databinding.ActivityMediaContentDetailBinding
import com.rallenia.obteto.extend.getScreenSizePair
import com.rallenia.obteto.local.post.bean.ContentImageBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.post.bean.ContentMultipleInfoBean
import com.rallenia.obteto.local.post.bean.StreamMediaBean
import com.rallenia.obteto.local.post.event.MediaPreviewAddMoreDataEvent
import com.rallenia.obteto.local.post.event.MediaPreviewItemDeleteEvent
import com.rallenia.obteto.local.post.event.MediaPreviewLoadMoreEvent
import com.rallenia.obteto.local.post.fragment.MediaContentDetailFragment
import com.rallenia.obteto.local.storyConsume.util.LoadResultListener
import com.rallenia.obteto.local.storyConsume.util.loadByGlide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des: 全屏查看作品详情， 支持图片与视频查看
 */
class MediaContentDetailActivity : BaseActivity() {

    /**
     * Fits the media box inside the screen area between the status and navigation bars, keeping
     * the image's aspect ratio. Example with a 1080 px width and 2000 px usable height: a
     * 1000x3000 image gives targetHeight 3240, which is too tall, so the box becomes 666x2000
     * after integer division. A 1000x500 image gives 1080x540. A missing size falls back to
     * 1080x1440, which is a 3:4 box. The passed params are changed in place and also returned.
     */
    private fun calculationLayoutParams(layoutParams: ViewGroup.LayoutParams, bean: StreamMediaBean):
            ViewGroup.LayoutParams {
        val imageWidth = bean.imageWidth
        val imageHeight = bean.imageHeight
        val screenWidth = getScreenSizePair().first.toInt()
        val screenHeight =
            getScreenSizePair().second.toInt() - ImmersionBar.getStatusBarHeight(this) -
                    ImmersionBar.getNavigationBarHeight(this)
        if (imageHeight > 0 && imageWidth > 0) {
            val targetHeight = imageHeight * screenWidth / imageWidth
            if (targetHeight > screenHeight) {
                layoutParams.height = screenHeight
                layoutParams.width = screenHeight * imageWidth / imageHeight
            } else {
                layoutParams.height = targetHeight
                layoutParams.width = screenWidth
            }
        } else {
            layoutParams.height = screenWidth * 4 / 3
            layoutParams.width = screenWidth
        }
        return layoutParams
    }

    /**
     * Item type 0 becomes a single page with dataType 0. Nothing is added if contentInfo is not a
     * ContentImageBean.
     */
    private fun createImageBean(item: ContentItemBean) {
        val bean = item.contentInfo as? ContentImageBean
        if (bean != null) {
            val imageUrl = bean.imageUrl
            val imageWidth = bean.imageWidth
            val imageHeight = bean.imageHeight
            dataList.add(ContentMediaBean(imageHeight = imageHeight, imageUrl = imageUrl,
                imageWidth = imageWidth, dataType = 0))
        }
    }

    /**
     * Item type 1 becomes a single page with dataType 1, which carries both the cover image and
     * the video URL.
     */
    private fun createLiveBean(item: ContentItemBean) {
        val bean = item.contentInfo as? ContentMediaBean
        if (bean != null) {
            val imageUrl = bean.imageUrl
            val imageWidth = bean.imageWidth
            val imageHeight = bean.imageHeight
            val videoUrl = bean.videoUrl
            dataList.add(ContentMediaBean(imageHeight = imageHeight, videoUrl = videoUrl,
                imageUrl = imageUrl, imageWidth = imageWidth, dataType = 1))
        }
    }

    //内容的多媒体
    private fun createMultiMediaBean(item: ContentItemBean) {
        (item.contentInfo as? ContentMultipleInfoBean)?.run {
            // Each entry is round-tripped through JSON, so the pager gets its own ContentMediaBean
            // objects. Setting dataType on them then does not touch the item's itemList.
            for (itemBean in this.itemList) {
                // deep copy through JSON
                val json = itemBean.toJson()
                // An empty serialization or a parse failure skips that entry, so the other entries
                // still become pages.
                val bean: ContentMediaBean? = if (!json.isNullOrEmpty()) {
                    try {
                        GsonUtil.gson.fromJson<ContentMediaBean>(json, object : TypeToken<ContentMediaBean>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                bean?.let {
                    // Only 1 survives as a distinct type; any other value, 2 included, becomes 0.
                    bean.dataType = if (bean.dataType == 1) {
                        1
                    } else {
                        0
                    }
                    dataList.add(bean)
                }
            }
        }
    }

    /**
     * Item type 2 becomes a single page with dataType 2.
     */
    private fun createVideoBean(item: ContentItemBean) {
        val bean = item.contentInfo as? ContentMediaBean
        if (bean != null) {
            val imageUrl = bean.imageUrl
            val imageWidth = bean.imageWidth
            val imageHeight = bean.imageHeight
            val videoUrl = bean.videoUrl
            dataList.add(ContentMediaBean(imageHeight = imageHeight,
                videoUrl = videoUrl, imageUrl = imageUrl, imageWidth = imageWidth, dataType = 2))
        }
    }

    /**
     * Lazy, so it is created with this activity as its FragmentActivity the first time initView
     * attaches it to the pager.
     */
    private val adapter: MediaAdapter by lazy { MediaAdapter(this) }

    private val binding: ActivityMediaContentDetailBinding by lazy { ActivityMediaContentDetailBinding.inflate(layoutInflater) }

    /**
     * Index of the page shown, first set from the Intent and then kept in step by onPageSelected.
     * currentFragment and the load-more check both read it.
     */
    private var currentPosition = 0

    private val currentFragment: MediaContentDetailFragment?
        get() {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and
            // the adapter gives each page's bean its own item id, so this finds the fragment on the current page
            // or null if it has not been created yet.
            val tag = "f" + adapter.getItemId(currentPosition)
            val findFragmentByTag = supportFragmentManager.findFragmentByTag(tag)
            return findFragmentByTag as? MediaContentDetailFragment
        }

    /**
     * The activity's own list, separate from the adapter's list. Additions and removals must be
     * applied to both so that positions stay aligned with dataList[currentPosition].
     */
    private val dataList: ArrayList<ContentMediaBean> by lazy { ArrayList() }

    private var mediaBean: ContentItemBean? = null

    /**
     * When true, the more button is shown and dragging near the end of the list asks for more
     * pages.
     */
    private var needsShowMore = false

    private var needsDownload = true

    /**
     * True when a shared-element enter transition is used. It makes initView postpone the enter
     * transition and makes back presses finish through finishAfterTransition.
     */
    private var hasTransient = false

    private fun initData() {
        // Without the item from the Intent, there are no pages to build.
        val mediaBean = this.mediaBean ?: return
        // Any itemType other than 0, 1, 2 or 5 adds no pages.
        when (mediaBean.itemType) {
            0 -> {
                createImageBean(mediaBean)
            }
            1 -> {
                createLiveBean(mediaBean)
            }
            2 -> {
                createVideoBean(mediaBean)
            }
            5 -> {
                createMultiMediaBean(mediaBean)
            }
        }
        // Only without a transition is the list pushed to the pager here. setCurrentItem must come
        // after setData, because the pager needs the items before it can move to the stored index,
        // and false jumps there without a scroll animation.
        if (!hasTransient) {
            adapter.setData(dataList)
            binding.vp2Media.setCurrentItem(currentPosition, false)
        }
    }

    private fun initListener() {
        binding.apply {
            ivClose.setOnSafeClickListener { onBackPressed() }
            // Download applies to whichever fragment is on screen. Nothing happens if that page's
            // fragment does not exist yet.
            ivDownload.setOnSafeClickListener { currentFragment?.onDownloadClick() }
            ivMore.setOnSafeClickListener {
                dataList[currentPosition]
            }
        }
    }

    private fun initTransition(localBean: StreamMediaBean) {
        // The transition name must match the one used by the launching view for the shared-element
        // animation to pair them.
        binding.ivTransition.transitionName = "streamImage"
        val layoutParams = binding.ivTransition.layoutParams
        calculationLayoutParams(layoutParams, localBean)
        binding.ivTransition.loadByGlide(
            localBean.imageUrl,
            R.drawable.icon_status_place_holder_cornerless
        ) {
            // The postponed enter transition is resumed on success and on error alike, so a failed
            // image load does not leave the screen waiting on it.
            listener(object : LoadResultListener {
                override fun onSuccess(drawable: Drawable?) {
                    supportStartPostponedEnterTransition()
                }

                override fun onError(throwable: Throwable?) {
                    supportStartPostponedEnterTransition()
                }
            })
        }
    }

    private fun initView() {
        // Keeps one neighbouring page on each side alive, so a fragment next to the current one
        // can already exist when the user swipes.
        binding.vp2Media.offscreenPageLimit = 1
        binding.vp2Media.adapter = adapter
        binding.vp2Media.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The check runs once, when a drag starts. Example with 5 pages: dragging from
                // index 3 or 4 posts the event. With 2 pages, only index 1 does, because the
                // second-to-last rule needs more than 2 pages.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (needsShowMore &&
                        ((dataList.size > 2 && currentPosition == (dataList.size - 2)) || (currentPosition == dataList.size - 1))
                    ) {
                        EventBus.getDefault().post(MediaPreviewLoadMoreEvent(true))
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })
        // The first child of ViewPager2 is its inner RecyclerView, and the overscroll glow is
        // switched off there.
        binding.vp2Media.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        binding.ivDownload.visibility = if (needsDownload) View.VISIBLE else View.GONE
        binding.ivMore.visibility = if (needsShowMore) View.VISIBLE else View.GONE
        // Holds the enter animation until initTransition's image load calls
        // supportStartPostponedEnterTransition.
        if (hasTransient) {
            postponeEnterTransition()
        }
        // The description and its background are shown or hidden together, depending on whether
        // the item has text.
        if (!mediaBean?.getContentText().isNullOrEmpty()) {
            binding.tvDesc.makeVisible()
            binding.flDescBg.makeVisible()
            binding.tvDesc.text = mediaBean?.getContentText()
        } else {
            binding.tvDesc.makeGone()
            binding.flDescBg.makeGone()
        }
    }

    /**
     * Pairs a fade-out exit with the fade-in that open applies on entry.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fade_out)
    }

    fun hideTransactionView() {
        binding.ivTransition.makeGone()
    }

    override fun onBackPressed() {
        // The current page's fragment gets the first chance to consume the back press. Only when
        // it returns false does the activity close. With no fragment, the default back handling
        // runs.
        currentFragment?.let {
            if (!it.onBackEvent()) {
                if (hasTransient) {
                    finishAfterTransition()
                } else {
                    super.onBackPressed()
                }
            }
        } ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The guard avoids registering twice, which EventBus rejects. The registration is matched
        // by unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()
        // The non-null cast needs the MEDIA_BEAN extra to be present; open always puts it.
        mediaBean = intent.getSerializableExtra(MEDIA_BEAN) as ContentItemBean
        currentPosition = intent.getIntExtra(MEDIA_POSITION, 0)
        needsDownload = intent.getBooleanExtra(MEDIA_NEEDS_DOWNLOAD, true)
        needsShowMore = intent.getBooleanExtra(MEDIA_NEEDS_SHOW_MORE, false)
        hasTransient = intent.getBooleanExtra(HAS_TRANSITION, false)
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPreviewAddMoreDataEvent(event: MediaPreviewAddMoreDataEvent) {
        // Appended pages are all forced to dataType 0, which is image. They are added to both
        // lists so that indexes still match.
        if (event.list.isNotEmpty()) {
            event.list.forEach {
                it.dataType = 0
            }
            dataList.addAll(event.list)
            adapter.addItems(event.list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPreviewItemDeleteEvent(event: MediaPreviewItemDeleteEvent) {
        // Pages are matched by imageUrl. When several share it, only the first match is removed,
        // from the adapter and from dataList alike.
        if (event.imageUrl.isNotNullOrEmpty()) {
            val removeList = mutableListOf<ContentMediaBean>()
            dataList.forEach {
                if (event.imageUrl == it.imageUrl) {
                    removeList.add(it)
                }
            }
            if (removeList.size > 0) {
                adapter.removeItem(removeList[0])
                dataList.remove(removeList[0])
            }
        }
    }

    /**
     * Holds its own copy of the pages. Its ids come from object identity, so a page keeps its
     * fragment when other pages are added or removed.
     */
    class MediaAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val dataList: ArrayList<ContentMediaBean> by lazy { ArrayList() }

        fun addItems(list: List<ContentMediaBean>) {
            dataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            return MediaContentDetailFragment.newInstance(dataList[position])
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * The id is the identity hash of the bean at that position. currentFragment rebuilds the
         * fragment tag from this same value.
         */
        override fun getItemId(position: Int): Long {
            val item = dataList.getOrNull(position) ?: return RecyclerView.NO_ID
            return System.identityHashCode(item).toLong()
        }

        /**
         * Lets FragmentStateAdapter tell, after notifyDataSetChanged, which saved fragments still
         * belong to a page and which to drop.
         */
        override fun containsItem(itemId: Long): Boolean {
            return dataList.any { System.identityHashCode(it).toLong() == itemId }
        }

        /**
         * Removal is by equality on the given bean. The full refresh then rebinds pages, and
         * containsItem lets the removed page's fragment go.
         */
        fun removeItem(item: ContentMediaBean) {
            dataList.remove(item)
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(dataList: ArrayList<ContentMediaBean>) {
            // The list is copied rather than kept, so later changes to the caller's list reach the
            // pager only through addItems and removeItem.
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    /**
     * Intent extra keys shared by open and onCreate.
     */
    companion object {
        private const val MEDIA_BEAN = "mediaBean"
        private const val MEDIA_NEEDS_DOWNLOAD = "media_needs_download"
        private const val MEDIA_NEEDS_SHOW_MORE = "media_needs_show_more"
        private const val MEDIA_POSITION = "media_position"
        private const val HAS_TRANSITION = "has_transition"
        /**
         * Starts the viewer with a fade-in and no exit animation for the caller. position picks
         * the first page shown, and the two flags control the download and more buttons.
         */
        fun open(
            activity: Activity,
            bean: ContentItemBean,
            position: Int = 0,
            transientView: View? = null,
            needsDownload: Boolean = true,
            needShowMore: Boolean = false
        ) {
            val intent = Intent(activity, MediaContentDetailActivity::class.java)
            intent.putExtra(MEDIA_BEAN, bean)
            intent.putExtra(MEDIA_POSITION, position)
            intent.putExtra(MEDIA_NEEDS_DOWNLOAD, needsDownload)
            intent.putExtra(MEDIA_NEEDS_SHOW_MORE, needShowMore)
            // Launches through this method always start with the transition flag off.
            intent.putExtra(HAS_TRANSITION, false)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, 0)
        }
    }
}
