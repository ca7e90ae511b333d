/*
 * Shows a full-screen preview of the ThumbnailPreviewModel list passed in the intent by hosting
 * IMThumbnailPreviewFragment, which calls back into this activity through
 * ThumbnailPreviewInterface. requestOriginalImage downloads a model's origin image to a local file
 * and returns a copy of the model that points at that file. loadMoreData posts a
 * RequestNewPagePictureEvent on EventBus carrying its own completion, and the reply comes back as
 * ObtainNewPagePicturePreviewEvent in obtainNewPageData, which runs that completion. The activity
 * registers with XeventManager in onCreate and unregisters in onDestroy.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle
import androidx.annotation.MainThread
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.PreviewDirection
import com.rallenia.obteto.common.ThumbnailPreviewInterface
import com.rallenia.obteto.common.ThumbnailPreviewModel
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.event.ObtainNewPagePicturePreviewEvent
import com.rallenia.obteto.common.event.RequestNewPagePictureEvent
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.gallery.picker.fragments.IMThumbnailPreviewFragment
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.xarc.xevent.XeventManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File

class PicturePreviewActivity : BaseActivity(), ThumbnailPreviewInterface {

    /**
     * Intent extra keys that initData reads when it builds the preview fragment.
     */
    companion object {
        const val ORIGIN_LIST = "origin_list"
        const val POSITION = "position"
        const val SHOW_DOWNLOAD = "show_download"
        const val PREVIEW_MODE = "preview_mode"
        const val TOTAL_COUNT = "total_count"
        const val FROM = "from"
    }

    /**
     * Filled once from the ORIGIN_LIST extra and handed to the fragment.
     */
    private val lists = ArrayList<ThumbnailPreviewModel>()
    /**
     * Set in initData and compared in loadMoreData; it is an empty string when the FROM extra is
     * missing.
     */
    private lateinit var fromPage: String
    private lateinit var previewFragment: IMThumbnailPreviewFragment

    /**
     * Returns without ever calling completion when SystemUtils.isValid fails or the download
     * fails. On success it builds a new model that keeps receiveTime, id and thumbnail and uses
     * the downloaded file's absolute path as the origin image.
     */
    private fun getBigPic(thumbnailPreviewModel: ThumbnailPreviewModel, @MainThread completion: (ThumbnailPreviewModel) -> Unit) {
        if(!SystemUtils.isValid(this)) return
        GlideModule.l(this)
                .downloadOnly(thumbnailPreviewModel.originImage) // the call's obfuscated h(): the File request
                .addListener(object : RequestListener<File>{
                    override fun onResourceReady(
                            resource: File,
                            model: Any, target: Target<File>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean): Boolean {
                        val model1 = ThumbnailPreviewModel(
                            thumbnailPreviewModel.receiveTime,
                            thumbnailPreviewModel.id, thumbnailPreviewModel.thumbnail,
                                resource.absolutePath)
                        completion(model1)
                        // Returning true tells Glide the result has been handled here, so the
                        // target is not given the resource.
                        return true
                    }

                    // Returning false leaves the failure to Glide's default handling, and
                    // completion is not invoked, so the caller gets no reply for a failed
                    // download.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                }).preload()
    }

    private fun initData() {
        // Defaults for missing extras are an empty source and position, download hidden and
        // preview mode 2.
        fromPage = intent.getStringExtra(FROM) ?: ""
        lists.addAll(intent.getParcelableArrayListExtra(ORIGIN_LIST) ?: arrayListOf<ThumbnailPreviewModel>())
        val position = intent.getStringExtra(POSITION) ?: ""
        val showDownload = intent.getBooleanExtra(SHOW_DOWNLOAD, false)
        val previewMode = intent.getIntExtra(PREVIEW_MODE, 2)
        // This default depends on lists already being filled, so with 5 models and no TOTAL_COUNT
        // extra the fragment gets 5.
        val totalCount = intent.getIntExtra(TOTAL_COUNT, lists.size)

        previewFragment = IMThumbnailPreviewFragment.newInstance(lists, position, showDownload, previewMode, totalCount)
        previewFragment.thumbnailPreviewInterface = this // the fragment's property (the call used its Java setter)

        // Allows the commit even after the state has been saved, at the cost that the transaction
        // can be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.pic_fragment_container, previewFragment).commitAllowingStateLoss()
    }

    override fun requestOriginalImage(model: ThumbnailPreviewModel, @MainThread completion: (ThumbnailPreviewModel) -> Unit) {
        getBigPic(model, completion)
    }

    /**
     * Posts a request only when opened from PhotoWallActivity and paging to the RIGHT. In every
     * other case it returns without calling completion. Any exception is printed and swallowed.
     */
    override fun loadMoreData(direction: PreviewDirection,
                              currentModel: ThumbnailPreviewModel,
                              @MainThread completion: (direction: PreviewDirection,
                                                       currentModel: ThumbnailPreviewModel,
                                                       newDataList: List<ThumbnailPreviewModel>) -> Unit) {
        try {
            // Further pages can only be requested when opened from the photo wall, and only to the right
            val fromPhotoWall: PicturePreviewActivity? = if (fromPage == "PhotoWallActivity") this else null
            if(fromPhotoWall == null) return

            if(direction == PreviewDirection.RIGHT) {
                // The completion travels inside the event, and the handler of this request answers
                // with an ObtainNewPagePicturePreviewEvent.
                EventBus.getDefault().post(RequestNewPagePictureEvent(direction, currentModel, completion))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event. It
     * unpacks the original request and passes its direction, model and the new list to the stored
     * completion.
     */
    @Subscribe
    fun obtainNewPageData(event: ObtainNewPagePicturePreviewEvent) {
        event.requestEvent.completion.invoke(event.requestEvent.direction,
                event.requestEvent.currentModel,
                event.newDataList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set up before super.onCreate: a black status bar with light icons, and content fitted
        // inside the system windows.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false).init()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_preview)
        XeventManager.INSTANCE.register(this)
        // Runs after setContentView because the fragment replaces the content of
        // pic_fragment_container.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        XeventManager.INSTANCE.unRegister(this)
        // ActivityCompat's obfuscated c(this) stays unmapped (no member of ActivityCompat matches an onDestroy call).
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

}
