/*
 * A RecyclerView adapter for PhotoInfo items. A leading item whose id is CAMERA_ID gets its own
 * layout, and tapping it sends an "openPage" service call to open the camera. Every other item
 * loads its image with Glide, and when a load succeeds or fails it posts a GalleryTransitionEvent
 * with the holder's position. A loading dialog is shown as the adapter is built and is dismissed
 * whenever refreshAdapter delivers data. Item ids come from each item's adapterId.
 */
package com.ralvifen.gallery.picker.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.event.GalleryTransitionEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.widget.LoadingDialogWithTips
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.global.GalleryConst.CameraMode

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ChatServiceCall
import unnamed.applyTransitionName

open class GalleryPickerAdapter(
    context: Context,
    @LayoutRes itemLayoutRes: Int = R.layout.layout_gallery_picker_item,
    private val camereMode: CameraMode = CameraMode.NONE,
    var isGalleryToday: Boolean = false
) : BaseAdapter<PhotoInfo>(context, itemLayoutRes) {
    companion object {
        /**
         * This is a sentinel id. An item carrying it is treated as the camera entry.
         */
        const val CAMERA_ID = -1
    }

    /**
     * The dialog is created lazily, but init forces it at construction, so it appears as soon as
     * the adapter exists.
     */
    val loadingDialog: LoadingDialogWithTips by lazy {
        LoadingDialogWithTips(context)
    }

    init {
        // Stable ids require each item's adapterId to be unique and to stay the same for that item
        // across refreshes.
        setHasStableIds(true)
        loadingDialog.show()
    }

    override fun getItemId(position: Int): Long {
        return currentDataList[position].adapterId
    }

    // The camera entry can only sit at the first position
    override fun getItemViewType(position: Int): Int {
        // For a list [camera(-1), photo], position 0 gets type 0 and position 1 gets type 1. A
        // camera item at position 2 gets type 1, but bind still treats it as the camera because
        // bind checks the id.
        return if (position == 0
            && currentDataList.isNotEmpty()
            && currentDataList[0].id == CAMERA_ID
        ) 0 else 1
    }

    override fun bind(viewHolder: BaseViewHolder, item: PhotoInfo?, position: Int) {
        item ?: return
        // The camera entry loads no image. Its only behaviour is the click that opens the camera.
        if (item.id == CAMERA_ID) {
            viewHolder.getView<View>(R.id.item_view)
                ?.setOnSafeClickListener {
                    openCameraPage()
                }
            return
        }
        viewHolder.getView<ImageView>(R.id.iv_gallery_pick)?.apply {
            this.applyTransitionName(item.sourceImagePath)
            Glide.with(this@GalleryPickerAdapter.context)
                .load(item.sourceImagePath)
                .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on to show the error drawable. By the time
                        // a load completes, adapterPosition can be RecyclerView.NO_POSITION if the
                        // holder has been unbound.
                        postTransitionEvent(viewHolder.adapterPosition)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the drawable on the ImageView as usual.
                        postTransitionEvent(viewHolder.adapterPosition)
                        return false
                    }

                })
                .into(this)
        }
    }

    /**
     * This is open so subclasses can route the camera tap elsewhere.
     */
    open fun openCameraPage() {
        with(
            ChatServiceCall("PageRouterService")
        ) {
            setMethod("openPage")
            setParams(JSONObject()
                .apply {
                    put("routePath", "openCamera")
                    put("params", JSONObject().apply {
                        put("isGalleryToday", isGalleryToday)
                        // The camera is limited to photos only when the adapter was built with
                        // CameraMode.ONLY_PHOTO.
                        put("onlyPhoto", camereMode == CameraMode.ONLY_PHOTO)
                    })
                })
            call()
        }
    }

    fun postTransitionEvent(position: Int) {
        EventBus.getDefault().post(
            GalleryTransitionEvent(
                position = position,
                sourceComponent = GalleryPickerAdapter::class.java.simpleName
            )
        )
    }

    override fun refreshAdapter(dataList: List<PhotoInfo>) {
        super.refreshAdapter(dataList)
        // The dialog is dismissed after every refresh, including one with an empty list.
        loadingDialog.dismiss()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // View type 0 comes only from getItemViewType's camera check and gets the camera layout.
        // Everything else uses the layout passed to the constructor.
        if (viewType == 0) {
            return BaseViewHolder(
                mLayoutInflater.inflate(
                    R.layout.layout_gallery_camera_item,
                    viewGroup,
                    false
                )
            )
        }
        return BaseViewHolder(
            mLayoutInflater.inflate(itemLayoutRes, viewGroup, false)
        )
    }
}
