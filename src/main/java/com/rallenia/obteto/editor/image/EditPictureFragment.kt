package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.service.AudioPlayObserver
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.databinding.LayoutEditorPublishEditFragmentNewBinding
import com.rallenia.obteto.editor.image.view.ImageEditLayout
import com.rallenia.obteto.editor.image.view.getClipSize
import com.rallenia.obteto.editor.image.view.getDisplayStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The single-picture editor EditPictureParentFragment opens for a gallery pick (from_where 2, one picture) or a
 * camera shot with a video. It stands nowhere in the tree: written from its callers (the parent, and its own
 * pieces EditPictureFragmentLoadImageTask, ...PlayerListener, ...PublishTask, ...Publish*SuccessTask) and its
 * binding LayoutEditorPublishEditFragmentNewBinding, with only the members they call; the publish step follows
 * the sibling PublishPictureFragment (convert2Webp, webpEnable) and ImageEditLayout's clip size for the ratio.
 */
class EditPictureFragment : BaseEditPictureFragment() {

    companion object {
        var webpEnable = false

        // As PublishPictureFragment's: no conversion for now, the path is returned as it is.
        fun convert2Webp(imagePath: String): String = imagePath
    }

    private var binding: LayoutEditorPublishEditFragmentNewBinding? = null
    var imageEditLayout: ImageEditLayout? = null
    var imagePath: String? = null
    var imageLightEditorPath: String? = null
    var lightEditorBitmap: Bitmap? = null
    var sourceBitmap: Bitmap? = null
    var isShowLivePhoto = false
    var isLongPressedLivePhoto = false
    var audioPlayObserver: AudioPlayObserver? = null
    var userId: String? = null
    private var videoPath: String? = null
    private var cutRatio = ImageEditLayout.DISPLAY_RATIO_3_4

    private val playerLazy = lazy {
        ExoPlayerFactory.newSimpleInstance(requireContext()).apply {
            addListener(EditPictureFragmentPlayerListener(this@EditPictureFragment))
        }
    }
    val player: SimpleExoPlayer by playerLazy

    private val loadingDialog: LoadingDialog? by lazy { context?.let { LoadingDialog(it, true) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutEditorPublishEditFragmentNewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        imageEditLayout = b.imageEditLayoutEditorPublish
        userId = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid
        cutRatio = arguments?.getFloat("cut_ratio", cutRatio) ?: cutRatio
        // The ratio the caller asks for (cut_ratio) shows on the button, as PublishPictureFragment's updateIvRatio does.
        when (cutRatio) {
            ImageEditLayout.DISPLAY_RATIO_1_1 -> b.ivRatio.aspectRatio = BaseCamera.AspectRatioGroup.ratio1to1
            ImageEditLayout.DISPLAY_RATIO_4_3 -> b.ivRatio.aspectRatio = BaseCamera.AspectRatioGroup.ratio4to3
        }
        imageEditLayout?.setDisplayRatio(cutRatio)
        b.ivBack.setOnClickListener { backToCamera(false) }
        b.ivRatio.setOnAspectRatioChangeListener { aspectRatio ->
            cutRatio = when (aspectRatio) {
                BaseCamera.AspectRatioGroup.ratio1to1 -> ImageEditLayout.DISPLAY_RATIO_1_1
                BaseCamera.AspectRatioGroup.ratio4to3 -> ImageEditLayout.DISPLAY_RATIO_4_3
                else -> ImageEditLayout.DISPLAY_RATIO_3_4
            }
            imageEditLayout?.setDisplayRatio(cutRatio)
        }
        b.btnEditorAddSticker.setOnClickListener {
            addStickerClickStatistic()
            showStickerItemDialog()
        }
        b.mbtnEditorPublishPicturePublish.setOnClickListener { publish() }
        // A picture handed over in the arguments (gallery pick) is loaded at once; camera data comes by setImagePath.
        arguments?.getString("image_path_key")?.takeIf { it.isNotEmpty() }?.let {
            setImagePath(it, arguments?.getString("video_path_key"), 0, null, false, null, null, null)
        }
    }

    override fun setImagePath(
        imagePath: String?, videoPath: String?, deviceOrientation: Int,
        filter: FilterDataItem?, isBeautyOn: Boolean,
        photoSize: String?, flashlightStatus: String?, cameraDirection: String?,
        videoWidth: Int?, videoHeight: Int?,
    ) {
        this.imagePath = imagePath
        this.videoPath = videoPath
        val path = imagePath ?: return
        lifecycleScope.launch {
            val bmp = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return@launch
            sourceBitmap = bmp
            val imageView = imageEditLayout?.imageView ?: return@launch
            EditPictureFragmentLoadImageTask(this@EditPictureFragment, imageView, bmp).run()
        }
    }

    /** A sticker picked from the sheet (the base's sticker event) goes on the layer canvas, as in PublishPictureFragment. */
    override fun addImageLayer(bean: EditImageBean, scale: Float, rotation: Float, translationX: Float, translationY: Float) {
        imageEditLayout?.layerContentLayout?.addImageLayer(bean, scale, rotation, translationX, translationY)
    }

    /** The picture shown is the final one (no filter pass here). */
    fun showFinalBitmap(bitmap: Bitmap?) {
        if (lightEditorBitmap == null || isShowLivePhoto) bitmap?.let { imageEditLayout?.imageView?.setImageBitmap(it) }
    }

    /** The live photo plays: its video shows over the still. */
    fun onPlayerStart() {
        imageEditLayout?.playerView?.visibility = View.VISIBLE
    }

    fun onPlayerPause() {
        imageEditLayout?.playerView?.visibility = View.GONE
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun backToCamera(backPressed: Boolean) {
        activity?.finish()
    }

    /** Saves the picture cut to the chosen ratio and hands it on (EditPictureFragmentPublishTask). */
    private fun publish() {
        val src = imagePath ?: return
        val bmp = lightEditorBitmap ?: sourceBitmap ?: return
        loadingDialog?.show()
        lifecycleScope.launch(Dispatchers.IO) {
            val w = bmp.width.toFloat()
            val h = bmp.height.toFloat()
            val clip = getClipSize(getDisplayStyle(w, h), cutRatio, w, h)
            val cw = clip[0].coerceAtMost(w).toInt()
            val ch = clip[1].coerceAtMost(h).toInt()
            val cut = Bitmap.createBitmap(bmp, ((w - cw) / 2).toInt(), ((h - ch) / 2).toInt(), cw, ch)
            val file = FileUtils.getImageExternalFilesDir(requireContext(), "${System.currentTimeMillis()}.jpg")
            FileUtils.saveBitmap(file, cut)
            EditPictureFragmentPublishTask(src, file.absolutePath, this@EditPictureFragment).run()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        if (playerLazy.isInitialized()) player.release()
        super.onDestroy()
    }
}
