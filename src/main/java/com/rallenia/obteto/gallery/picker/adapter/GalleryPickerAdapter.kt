package com.rallenia.obteto.gallery.picker.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.GalleryTransitionEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.image.FileModifiedKey
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialogWithTips
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.yac.core.zap.ZapTicket

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Photo grid; an entry whose id equals CAMERA_ID is drawn as a camera tile instead of a photo.
 */
open class GalleryPickerAdapter(context: Context,
                                itemLayoutRes: Int = R.layout.layout_gallery_picker_item,
                                private val camereMode: GalleryConst.CameraMode = GalleryConst.CameraMode.NONE,
                                private var isGalleryToday: Boolean = false)
    : BaseAdapter<PhotoInfo>(context, itemLayoutRes), SourceImageViewIdGet<PhotoInfo> {

    init {
        // Stable ids come from adapterId, so every item needs a unique adapterId.
        setHasStableIds(true)
    }

    companion object {
        /**
         * Marker id for the camera entry; it only gets the camera layout when it is at position 0.
         */
        const val CAMERA_ID = -1

        private const val ITEM_VIEW_TYPE_CAMERA = 0

        private const val ITEM_VIEW_TYPE_NORMAL = 1
    }

    val loadingDialog: LoadingDialogWithTips by lazy {
        LoadingDialogWithTips(context)
    }

    override fun getImageViewId(data: PhotoInfo?, position: Int): Int {
        return R.id.iv_gallery_pick
    }

    override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
        itemData ?: return
        // The camera tile has no image, so binding stops after wiring its click.
        if (itemData.id == CAMERA_ID) {
            viewHolder.getView<View>(R.id.item_view)
                ?.setOnSafeClickListener {
                    jumpToCamera()
                }
            return
        }
        viewHolder.getView<ImageView>(R.id.iv_gallery_pick)?.run {
            // GIFs load as a bitmap, so only a still frame is shown, with the iv_gif badge marking
            // them.
            if (itemData.sourceImagePath.endsWith(".gif", true)) {
                Glide.with(this@GalleryPickerAdapter.context)
                    .asBitmap()
                    .load(itemData.sourceImagePath)
                    .apply(RequestOptions()
                        .error(R.drawable.ic_common_default_image_smile))
                    .into(this)
                viewHolder.getView<ImageView>(R.id.iv_gif)?.run { visibility = View.VISIBLE }
            } else {
                // The path doubles as the transition name, which must match on the viewer side.
                ViewCompat.setTransitionName(
                    this,
                    itemData.sourceImagePath,
                )
                val file = File(itemData.sourceImagePath)
                // A missing file gets the error drawable directly, with no load started and no
                // transition event posted.
                if (file.exists()) {
                    Glide.with(this@GalleryPickerAdapter.context)
                        .load(itemData.sourceImagePath)
                        .signature(FileModifiedKey(itemData.sourceImagePath))
                        .apply(RequestOptions()
                            .error(R.drawable.ic_common_default_image_smile))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Posted whether loading succeeds or fails so the enter transition
                                // is never left waiting.
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                startEnterTransition(viewHolder.adapterPosition)
                                return false
                            }
                        })
                        .into(this)
                } else {
                    setImageResource(R.drawable.ic_common_default_image_smile)
                }
                // Reset for recycled holders that last showed a GIF.
                viewHolder.getView<ImageView>(R.id.iv_gif)?.run { visibility = View.GONE }
            }


        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        // The camera type uses its own layout; every other item uses itemLayoutRes.
        if (viewType == ITEM_VIEW_TYPE_CAMERA) {
            val view = mLayoutInflater.inflate(R.layout.layout_gallery_camera_item, viewGroup, false)

            return BaseViewHolder(view)
        }

        val view = mLayoutInflater.inflate(itemLayoutRes, viewGroup, false)

        return BaseViewHolder(view)
    }

    override fun refreshAdapter(dataList: List<PhotoInfo>?) {
        super.refreshAdapter(dataList)
        // The loading dialog is dismissed each time new data arrives.
        loadingDialog.dismiss()
    }

    override fun getItemId(position: Int): Long = currentDataList[position].adapterId.toLong()

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the camera tile; a CAMERA_ID entry anywhere else falls through to
        // the normal type.
        if (position == 0 && currentDataList.size > 0 && currentDataList[0].id == CAMERA_ID) {
            return ITEM_VIEW_TYPE_CAMERA
        }

        return ITEM_VIEW_TYPE_NORMAL
    }

    fun jumpToCamera() {
        // Opens the camera through the page router service; the options below go along as route
        // params.
        val ticket = ZapTicket("PageRouterService").withAction("openPage")
        val root = JSONObject()
        root.put("routePath", "openCamera")
        val params = JSONObject()
        params.put("isGalleryToday", isGalleryToday)
        // onlyPhoto is true only in ONLY_PHOTO mode.
        params.put("onlyPhoto", camereMode == GalleryConst.CameraMode.ONLY_PHOTO)
        root.put("params", params)
        ticket.withServiceParams(root).ship()
    }

    fun startEnterTransition(position: Int) {
        EventBus.getDefault().post(
            GalleryTransitionEvent(
                position,
                GalleryPickerAdapter::class.java.simpleName
            )
        )
    }
}
