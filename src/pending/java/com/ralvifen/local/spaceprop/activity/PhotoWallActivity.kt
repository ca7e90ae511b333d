/*
 * Shows a paged photo wall for one space prop on a screen whose Unity scene and container it
 * supplies to its UnityActivity base. Intent extras fill the view model, whose loadPhotos results
 * go to the adapter on first load, pull-to-refresh and scroll-triggered load-more. An upload runs
 * upload, then report of URLs, then reload, then a chat notification, quota use and a broadcast of
 * image URLs. EventBus events from the preview page ask for more pages, delete photos and scroll
 * back to the last viewed item; these handlers are registered in onCreate and unregistered in
 * onDestroy. A space type of 1 maps to a group conversation and any other value to a private one.
 */
package com.ralvifen.local.spaceprop.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.event.ObtainNewPagePicturePreviewEvent
import com.ralvifen.common.event.PhotoWallDeleteImageEvent
import com.ralvifen.common.event.PhotoWallDeleteImageResultEvent
import com.ralvifen.common.event.PreviewPageFinishEvent
import com.ralvifen.common.event.RequestNewPagePictureEvent
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.spaceprop.PictureWallManager
import com.ralvifen.local.spaceprop.adapter.PhotoWallAdapter
import com.ralvifen.local.spaceprop.viewmodel.PhotoWallViewModel
import com.ralvifen.local.unity.UnityActivity
import com.ralvifen.local.widget.LoadingButton
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.Preferences
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityPhotoWallBinding
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ChatMessageSender
import unnamed.ChatService
import unnamed.EventBusManager
import unnamed.MediaAbilityService
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.w75
import utils.UserInfoServiceManager

class PhotoWallActivity : UnityActivity() {

    /**
     * Inflated on first access, so setContentView and getUnityContainer get the same view tree
     * whichever of them reads it first.
     */
    private val binding by lazy { ActivityPhotoWallBinding.inflate(layoutInflater) }
    private val viewModel: PhotoWallViewModel by viewModels()
    /**
     * Created on demand by ensurePictureWall or after a successful upload, whichever comes first,
     * and then shared by both; onDestroy unregisters its events.
     */
    private var pictureWallManager: PictureWallManager? = null
    private val adapter: PhotoWallAdapter by lazy {
        PhotoWallAdapter().apply {
            loadMoreOffset = 2 // 可以调整预加载的位置
            // Load-more calls loadPhotos without the initLoad flag and appends the result.
            // Clearing loading after setData lets the adapter fire this listener again for the
            // next page.
            loadMoreListener = {
                viewModel.loadPhotos { newList ->
                    setData(newList)
                    loading = false
                }

            }
        }
    }

    // ==================== UnityActivity abstract impl ==================== //

    override fun onUnityLoaded() {
    }
    /**
     * The Unity base reads these settings: this scene is not reused, and it keeps running while
     * the activity is in the background.
     */
    override fun getSceneName(): String = "GridZoneScene"
    override fun getUnityContainer(): ViewGroup = binding.flAvatarUnity
    override fun isSceneReusable(): Boolean = false
    override fun isPauseOnBackground(): Boolean = false
    override fun isImmersive(): Boolean = false

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        w75.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        // Registered before the first load so the three @Subscribe handlers below are live for the
        // whole life of the activity.
        EventBusManager.getInstance().register(this)
        initData()
        initView()
        initClickListeners()
    }


    private fun initData() {
        // Missing string extras become empty strings, and a missing space_type defaults to 1,
        // which is later treated as a group conversation.
        viewModel.targetId = intent.getStringExtra("target_id") ?: ""
        viewModel.spaceId = intent.getStringExtra("space_id") ?: ""
        viewModel.type = intent.getIntExtra("space_type", 1)
        viewModel.propId = intent.getStringExtra("prop_id") ?: ""
        viewModel.spacePropId = intent.getStringExtra("space_prop_id") ?: ""
        val action = intent.getStringExtra("action") ?: ""
        // initLoad = true makes this the first load; the same call is repeated when the retry
        // button on the error stub runs initData again.
        viewModel.loadPhotos(initLoad = true) {
            showPhotoList(it)
            //上传图片
            if (action == "upload" && it != null) {
                val pictureList = intent.getStringArrayListExtra("images")
                intent.removeExtra("action")
                pictureList?.let { uploadPictures(it) }
            }
        }
    }


    private fun initClickListeners() {
        // The first tap builds the PictureWallManager; every tap then opens the gallery for the
        // current prop and space prop.
        binding.btnPastePhoto.setOnSafeClickListener { ensurePictureWall() }
        binding.btnBack.setOnSafeClickListener { onBackPressed() }
    }

    private fun initView() {
        binding.rvPhotoWall.layoutManager = LinearLayoutManager(this)
        binding.rvPhotoWall.adapter = adapter

        adapter.setOnItemClickListener(object : PhotoWallAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                LocalTrack.instance.clickWidgetLogged(with(LocalTrack.PageParams()) {
                    withPage("PagePhotoWall")
                    withCard("photo_card")
                    toJson()
                })
                // viewModel.count is passed as the total, so the preview can know how many photos
                // exist beyond the pages loaded so far.
                openImagePreview(position, viewModel.count)
            }
        })
        binding.refreshLayout.K {
            viewModel.loadPhotos(true) {
                showPhotoList(it)
            }
            it.a()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation replaces the default one; 0 means the
        // screen underneath appears with no enter animation.
        overridePendingTransition(0, R.anim.from_top_to_bottom_out)
    }

    /**
     * Sends the adapter's originImages as the "imageURLs" field; it runs after each successful
     * upload and each deletion so the receiver gets the list again.
     */
    fun sendImageUrls() {
        val chatSender = ChatMessageSender.get()
        val dataObject = JSONObject()
        val imageList = adapter.originImages
        dataObject.put("imageURLs", imageList)
        chatSender.send(dataObject)
    }

    /**
     * There are three states: null means the load failed, an empty list with no thumbnails in the
     * view model means the wall is empty, and anything else goes to the list. For example, an
     * empty page while the view model still holds 5 thumbnails takes the last branch and keeps the
     * list visible.
     */
    private fun showPhotoList(list: ArrayList<ThumbnailPreviewModel>?) {
        if (list == null) {
            try {
                // A ViewStub can only be inflated once, so a second failure throws here. The catch
                // then sets visibility on the stub, which passes it to the layout inflated
                // earlier; the retry listener is attached only on the first inflation.
                binding.stubLoadError.inflate().findViewById<LoadingButton>(R.id.request_retry)
                    .setOnClickListener {
                        // Retry reruns the whole initData, which re-reads the intent extras; an
                        // "upload" action is removed once its upload has started.
                        initData()
                    }
            } catch (e: Exception) {
                binding.stubLoadError.visibility = View.VISIBLE
            }
            binding.stubEmpty.visibility = View.GONE
            binding.rvPhotoWall.visibility = View.GONE
        } else if (list.isEmpty() && viewModel.thumbnails.size == 0) {
            showEmptyView()
        } else {
            binding.rvPhotoWall.visibility = View.VISIBLE
            binding.stubLoadError.visibility = View.GONE
            binding.stubEmpty.visibility = View.GONE
            adapter.setData(list, true)
        }

    }

    /**
     * Uses the same inflate-once pattern as the error stub: the first call inflates the empty
     * layout, and later calls show it again through the stub.
     */
    private fun showEmptyView() {
        try {
            binding.stubEmpty.inflate().visibility = View.VISIBLE
        } catch (e: Exception) {
            binding.stubEmpty.visibility = View.VISIBLE
        }
        binding.rvPhotoWall.visibility = View.GONE
        binding.stubLoadError.visibility = View.GONE
    }

    /**
     * Keeps a single dialog. The first call creates and shows it, and later calls show it again
     * only if it is hidden and the activity is still alive.
     */
    private fun showLoading() {
        loadingDialog?.let {
            if (!it.isShowing && !isDestroyed) {
                it.show()
            }
        } ?: run {
            loadingDialog = LoadingDialog(this).apply {
                setCanceledOnTouchOutside(true)
                show()
            }
        }
    }

    /**
     * Does nothing if showLoading was never called, because the dialog is only created there.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing && !isDestroyed) {
                it.dismiss()
            }
        }
    }

    private fun ensurePictureWall() {
        if (pictureWallManager == null) {
            pictureWallManager =
                PictureWallManager(
                    activity = this,
                    targetId = viewModel.targetId,
                    spaceId = viewModel.spaceId,
                    type = if (viewModel.type == 1) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
                )
        }
        pictureWallManager?.openGallery(viewModel.propId, viewModel.spacePropId)
    }

    private fun openImagePreview(position: Int, totalImageCount: Int) {

        // The media service is looked up by name; if it is not registered, the tap does nothing.
        val mediaAbilityService = ServiceLocator.getInstance()
            .getService("MediaAbilityService") as MediaAbilityService?
        mediaAbilityService?.let {
            val bundle = Bundle().apply {
                putString("from", "PhotoWallActivity")
                putParcelableArrayList("origin_list", adapter.visibleItems)
                // The "position" key carries the id of the tapped item as a string, not its index.
                putString("position", adapter.sourceDataCopy[position].id)
                putBoolean("show_download", true)
                putInt("total_count", totalImageCount)

            }

            it.openPage("im_picture_preview", bundle)
        }
    }

    /**
     * Each step runs inside the callback of the step before it. A null images result or an empty
     * ids result ends the chain with a failure popup, and both paths dismiss the loading dialog
     * first.
     */
    fun uploadPictures(pictureList: ArrayList<String>) {
        showLoading()
        viewModel.uploadImages(pictureList) { images, count ->
            if (images == null) {
                // count is inserted into the load_fail string to build the toast text.
                val msg = String.format(getString(R.string.load_fail), count)
                ToastUtils.show(msg)
                dismissLoadingDialog()
                trackUploadFailPopup()
                return@uploadImages
            }
            viewModel.reportPhotoUrls(
                images,
                viewModel.spaceId,
                viewModel.type,
                viewModel.propId,
                viewModel.spacePropId
            ) { ids ->
                dismissLoadingDialog()
                showLoading()
                if (ids.isNullOrEmpty()) {
                    dismissLoadingDialog()
                    trackUploadFailPopup()
                    return@reportPhotoUrls
                }
                val msg = String.format(getString(R.string.posted_photo), count)
                ToastUtils.show(msg)
                // The reload restarts from the first page so the new photos appear. The chat
                // message, quota use and URL broadcast run only when this reload returns a
                // non-null list.
                viewModel.loadPhotos(true) {
                    showPhotoList(it)
                    dismissLoadingDialog()
                    // 封装 ext
                    it?.let {
                        val chatService =
                            ServiceLocator.getInstance().getService("ChatService") as ChatService?
                        chatService?.sendMessage(
                            isUnity = true,
                            targetId = viewModel.targetId,
                            conversationType = if (viewModel.type == 1) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE,
                            type = 1,
                            content = null,
                            pushData = mapOf(UserInfoServiceManager.getUserId() to UserInfoServiceManager.getNickname()),
                            pushTitle = getString(R.string.to),
                            groupName = Preferences.getSP().getValue(
                                "photoframe",
                                ""
                            ),
                            extras = emptyMap(),
                            pushContent = getString(R.string.new_photos_posted_on_wall),
                            stickerList = null,
                            stickerKey = "",
                            stickerTitle = getString(R.string.message_chatsession_messagepreview_taptoview),
                            stickerStatus = 2,
                            hostParam = "picture_preview_page",
                            extraParams = hashMapOf(
                                "photoIds" to ids,
                                "targetId" to viewModel.targetId,
                                "spaceId" to viewModel.spaceId,
                                "type" to "${viewModel.type}",
                                "spacePropId" to viewModel.spacePropId
                            ),
                            hiddenNotificationContent = String.format(
                                getString(R.string.new_photos_posted_on_photo_wall),
                                UserInfoServiceManager.getNickname()
                            ), postIds = "",
                            null
                        )
                        // The manager may not exist yet, for example when the upload came from the
                        // intent's "upload" action and not from the paste button.
                        if (pictureWallManager == null) {
                            pictureWallManager = PictureWallManager(
                                activity = this,
                                targetId = viewModel.targetId,
                                spaceId = viewModel.spaceId,
                                type = if (viewModel.type == 1) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
                            )
                        }

                        // Quota is charged by images.length(), the number of uploaded images, not
                        // by the number of ids returned.
                        pictureWallManager?.consumeQuota(images.length())
                        sendImageUrls()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        // Both unregistrations run before super.onDestroy, so no event reaches a destroyed
        // activity.
        EventBusManager.getInstance().unregister(this)
        pictureWallManager?.unregisterEvents()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPagePreviewSlideEnd(event: RequestNewPagePictureEvent) {
        // When hasMore is false, no reply event is posted.
        if (viewModel.hasMore) {
            viewModel.loadPhotos {
                it?.apply {
                    // The reply carries the original request together with the new page, so the
                    // preview can match it. The same page is also appended to the wall.
                    EventBus.getDefault().post(
                        ObtainNewPagePicturePreviewEvent(
                            event, this
                        )
                    )
                    adapter.setData(this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPictureDeleteEvent(event: PhotoWallDeleteImageEvent) {
        // Everything below runs in the deletion callback: toast, mark the item deleted, report the
        // result, resend the URLs, and show the empty view if no visible items remain.
        viewModel.deletePhotos(event.id) {
            ToastUtils.show(getString(R.string.removed_from_photo_wall))
            adapter.markItemDeleted(event.id)
            EventBus.getDefault().post(PhotoWallDeleteImageResultEvent(event.id, true))
            sendImageUrls()
            if (adapter.visibleItems.isEmpty()) {
                showEmptyView()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewFinishPage(event: PreviewPageFinishEvent) {
        // When the preview closes, the list scrolls to the row of the photo last viewed there.
        val position = adapter.findRowPositionById(event.currentId)
        binding.rvPhotoWall.smoothScrollToPosition(position)
    }

    /**
     * Logs the upload failure popup; it is called from both failure branches of uploadPictures.
     */
    private fun trackUploadFailPopup() {
        LocalTrack.instance.viewDialog(with(LocalTrack.PageParams()) {
            withPage("PagePhotoWallDetail")
            withCard("upload_fail_popup_card")
            toJson()
        })
    }

}
