/*
 * Picture previewer. initFromIntent hands the intent's models and options to an
 * IMThumbnailPreviewFragment and becomes its previewInterface. Page requests from the photo wall
 * go out on EventBus; when the ObtainNewPagePicturePreviewEvent reply arrives, obtainNewPageData
 * calls the completion stored in it. Original images are downloaded to a file, and
 * ThumbnailLoadListener reports the local path. The activity registers with XeventManager in
 * onCreate and unregisters in onDestroy.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvifen.common.PreviewDirection
import com.ralvifen.common.ThumbnailPreviewInterface
import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.event.ObtainNewPagePicturePreviewEvent
import com.ralvifen.common.event.RequestNewPagePictureEvent
import com.ralvifen.gallery.picker.fragments.IMThumbnailPreviewFragment
import com.ralvifen.xarc.xevent.XeventManager
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityHelper
import unnamed.DestroyHelper
import unnamed.ImageLoader
import unnamed.w75
import java.io.File

class PicturePreviewActivity : BaseActivity(), ThumbnailPreviewInterface {

    companion object;

    /**
     * Set in initFromIntent during onCreate; loadMoreData compares it with PhotoWallActivity.
     */
    private lateinit var fromPage: String
    private lateinit var previewFragment: IMThumbnailPreviewFragment
    private val previewModels = ArrayList<ThumbnailPreviewModel>()

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        w75.D0(this).apply {
            l(true)
            s0(R.color.black)
            u0(false)
        }.M()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_preview)
        XeventManager.getInstance().register3(this)
        initFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        XeventManager.getInstance().unregister2(this)
        DestroyHelper.onDestroy(this)
    }

    override fun loadMoreData(
        direction: PreviewDirection,
        currentModel: ThumbnailPreviewModel,
        completion: (PreviewDirection, ThumbnailPreviewModel, List<ThumbnailPreviewModel>) -> Unit
    ) {
        try {
            // Only paging to the right from the photo wall asks for more data
            if (fromPage == "PhotoWallActivity" && direction == PreviewDirection.RIGHT) {
                EventBus.getDefault()
                    .post(RequestNewPagePictureEvent(direction, currentModel, completion))
            }
        } catch (e: Exception) {
            // A failure is only printed. In that case, and for other pages or directions,
            // completion is never called.
            e.printStackTrace()
        }
    }

    @Subscribe
    fun obtainNewPageData(event: ObtainNewPagePicturePreviewEvent) {
        // The request carried in the reply supplies the direction, model and callback, so the
        // answer reaches whichever caller issued it.
        event.requestEvent.completion.invoke(
            event.requestEvent.direction,
            event.requestEvent.currentModel,
            event.newDataList,
        )
    }

    override fun requestOriginalImage(
        model: ThumbnailPreviewModel,
        completion: (ThumbnailPreviewModel) -> Unit
    ) {
        loadOriginalImage(model, completion)
    }

    private fun loadOriginalImage(
        model: ThumbnailPreviewModel,
        completion: (ThumbnailPreviewModel) -> Unit
    ) {
        // Nothing is loaded, and completion never runs, while ActivityHelper reports the activity
        // invalid.
        if (ActivityHelper.isActivityValid(this)) {
            ImageLoader.with(this).download(model.originImage)
                .addListener(ThumbnailLoadListener(completion, model))
                .preload()
        }
    }

    private fun initFromIntent() {
        // Absent extras fall back to defaults: from and position become empty strings, origin_list
        // gives no models, show_download is false, and preview_mode is 2.
        fromPage = intent.getStringExtra("from") ?: ""
        val originList: ArrayList<ThumbnailPreviewModel>? =
            intent.getParcelableArrayListExtra("origin_list")
        previewModels.addAll(originList ?: arrayListOf())

        val position = intent.getStringExtra("position") ?: ""
        val showDownloadButton = intent.getBooleanExtra("show_download", false)
        val previewMode = intent.getIntExtra("preview_mode", 2)
        // Defaults to the number of models read; for example, three models and no total_count give
        // 3.
        val totalItemCount = intent.getIntExtra("total_count", previewModels.size)

        previewFragment = IMThumbnailPreviewFragment.getInstance(
            previewModels,
            position,
            showDownloadButton,
            previewMode,
            totalItemCount
        )
        // Lets the fragment call back into loadMoreData and requestOriginalImage.
        previewFragment.previewInterface = this
        val transaction = supportFragmentManager.l()
        transaction.t(R.id.pic_fragment_container, previewFragment)
        transaction.k()
    }

    class ThumbnailLoadListener(
        private val completion: (ThumbnailPreviewModel) -> Unit,
        private val originalModel: ThumbnailPreviewModel
    ) : RequestListener<File> {

        override fun onResourceReady(
            resource: File?,
            model: Any?,
            target: Target<File>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            completion(
                ThumbnailPreviewModel(
                    originalModel.id,
                    originalModel.thumbnail,
                    resource?.absolutePath
                )
            )
            // Returning true tells Glide the result is handled, so no target is updated. The new
            // model keeps the id and thumbnail and takes the file's absolute path, or null when
            // resource is null.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, and completion is not called on
            // failure.
            return false
        }
    }

}
