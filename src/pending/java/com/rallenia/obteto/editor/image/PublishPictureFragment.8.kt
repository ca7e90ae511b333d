package com.rallenia.obteto.editor.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rallenia.obteto.common.anim.AnimMode
import com.rallenia.obteto.common.base.withAnimationMode
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.view.EditAspectRatioButton
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.activity.EditTextActivity
import com.rallenia.obteto.editor.bean.EditImageBean
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.image.adapter.ImageEditAdapter
import com.rallenia.obteto.editor.image.adapter.ImageEditItemListener
import com.rallenia.obteto.editor.image.adapter.ImageEditPreviewAdapter
import com.rallenia.obteto.editor.image.function.ImageFunctionRemoveFragment
import com.rallenia.obteto.yac.core.zap.getZap
import org.json.JSONObject

class PublishPictureFragment : BaseEditPictureFragment(), ImageEditItemListener {
    private var currentPosition = 0
    private lateinit var sourceEditDataList: ArrayList<EditorCacheInfo>
    private lateinit var launchEditTextForResult: ActivityResultLauncher<Intent>
    private lateinit var launchEditDescForResult: ActivityResultLauncher<Intent>
    private var showDescribeText = false
    private var needsEdit: Boolean = false
    private var isFixEditRatio = false

    private var rvEditPreview: RecyclerView? = null
    private var btnAddText: ImageView? = null
    private var btnAddSticker: ImageView? = null
    private var btnFilter: AppCompatImageView? = null
    private var etDescribe: TextView? = null
    private var btnResetTakePic: ImageView? = null
    private var btnPublish: MaterialButton? = null
    private var ivRatio: EditAspectRatioButton? = null
    var imageEditAdapter: ImageEditAdapter? = null
        private set
    private var editPreviewAdapter: ImageEditPreviewAdapter? = null

    private var mediaType: MEDIA_TYPE = MEDIA_TYPE.IMAGE
    private var lastImageMatrix: Matrix? = null
    private var isShowLivePhoto = false
    private var lastEditTextTime = 0L

    private var currentClickTextWidgetId: Int = -1

    private lateinit var galleryInfo: GalleryInfo
    private var removeFragment: Fragment? = null
    private var endCount = 0

    private var layerContentLayoutUpperLevel: Boolean? = null

    private fun showRemoveFragment() {
        removeFragment = ImageFunctionRemoveFragment.newFragmentWithMargin(0f, false)
            .withAnimationMode(AnimMode.FADE_IN_OUT)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_editor_remove, removeFragment!!).commitAllowingStateLoss()
    }

    /**
     * Restores the controls hidden while the image was edited alone; each view is optional, so a
     * missing one is skipped without error.
     */
    private fun showViewExceptImage() {
        getCurrentImageEditFragment()?.showLayerContentLayout()
        btnResetTakePic?.makeVisible()
        // A fixed edit ratio hides the ratio button; otherwise the gallery settings decide whether
        // cropping ratios are offered.
        if (isFixEditRatio) {
            ivRatio?.makeGone()
        } else {
            ivRatio?.isVisible = galleryInfo.showCutRatio
        }
        if (needsEdit) {
            // The preview strip appears only when editing is on and neither a fixed ratio nor the
            // description text is in use.
            rvEditPreview?.isVisible = !isFixEditRatio && !showDescribeText
            getCurrentImageEditLayout()?.etDesc?.makeVisible()
            btnAddText?.makeVisible()
            btnAddSticker?.makeVisible()
        }
        if (showDescribeText) {
            etDescribe?.makeVisible()
        }
        btnPublish?.makeVisible()
        // The filter button stays hidden in every mode
        if (mediaType == MEDIA_TYPE.VIDEO || isShowLivePhoto || isFixEditRatio) {
            btnFilter?.makeGone()
        } else {
            btnFilter?.makeGone()
        }
        // Runs last so the live photo switch is set after the other controls have been shown.
        showLivePhotoSwitchVisible()
    }

    /**
     * Tells the sticker service that screenshot capture is done; the result and loss callbacks are
     * left empty, so nothing waits on the reply.
     */
    private fun stickerFinishScreenshotToUnity() {
        val params = JSONObject()
        params.put("isFinish", true)

        getZap().ticket("StickerService")
            .withAction("FinishScreenshot")
            .withServiceParams(params)
            .onResult {}
            .onLost {}
            .ship()
    }

    /**
     * The new state is the inverse of the view's current selection, so both fields are set from
     * the selection before the view itself is updated.
     */
    private fun switchLivePhotoSatus(view: ImageView) {
        isShowLivePhoto = !view.isSelected
        notifyPreviewList("isShowLivePhoto", !view.isSelected)
        btnFilter?.isVisible = false
        view.isSelected = isShowLivePhoto
        AppCompatToast.getInstance()
            .showMsg(
                requireContext(),
                if (isShowLivePhoto) R.string.content_shoting_camera_toast_liveon else R.string.content_shoting_camera_toast_liveoff,
                0
            )
        // Checked before the matrix is saved or restored, so the size is settled first.
        checkAndChangeImageSize()
        if (isShowLivePhoto) {
            // The matrix is copied, so later changes to the view's matrix leave the saved one
            // unchanged when it is restored.
            val matrix = Matrix(getCurrentImageEditLayout()?.imageView?.getImageMatrix())
            lastImageMatrix = matrix
            notifyPreviewList("lastImageMatrix", matrix)
            getCurrentImageEditLayout()?.imageView?.resetMatrix()

            getCurrentImageEditFragment()?.showAndPlayVideo()
        } else {
            // Restores the matrix saved when live mode was switched on; if none was saved, the
            // image keeps its current matrix.
            lastImageMatrix?.let {
                getCurrentImageEditLayout()?.imageView?.setImageMatrix(it)
            }
            lastImageMatrix = null
            getCurrentImageEditFragment()?.hideVideo()
        }
        // While live mode is on, the preview list does not allow adding more items.
        editPreviewAdapter?.setCanAdd(!isShowLivePhoto)
        ivRatio?.isVisible = galleryInfo.showCutRatio
        editPreviewAdapter?.notifyDataSetChanged()
        save()
        liveCardStatistic()
    }

    override fun addImageLayer(
        bean: EditImageBean,
        scale: Float,
        rotation: Float,
        translationX: Float,
        translationY: Float
    ) {
        getCurrentImageEditLayout()?.layerContentLayout?.addImageLayer(
            bean,
            scale,
            rotation,
            translationX,
            translationY
        )
        save()
    }

    override fun backToCamera(backPressed: Boolean) {
        // A back press that the fragment handles itself skips the discard dialog.
        if (backPressed && onBackPressed()) {
            return
        }

        // The dialog cannot be cancelled and has no cancel view, so the user must pick keep
        // editing or discard; only discard returns to the camera.
        SystemDialog.create(childFragmentManager)
            .setTitle(getString(R.string.content_shoting_edit_discard_popup_title))
            .setContent(getString(R.string.content_shoting_edit_discard_popup_text))
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setPositive(getString(R.string.content_shoting_edit_discard_popup_forgo))
            .setCanCancelable(false)
            .showCancelView(false)
            .setRequestCode(-1)
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    cancelDiscardStatistic()
                }
            })
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    confirmDiscardStatistic()
                    realBackToCamera(backPressed)
                }
            })
            .show(activity)
    }

    override fun filterSelectState(isSelected: Boolean) {
        btnFilter?.setSelected(isSelected)
    }

    override fun filterViewVisibleState(isVisible: Boolean) {
        // The filter button is always kept hidden, whatever is requested
        btnFilter?.isVisible = false
    }

    fun getPublishData(success: () -> Unit) {
        // Clears the counter before this publish run starts.
        endCount = 0
        val mediaItemEdit = sourceEditDataList[currentPosition]
        // The success callback runs only once the current image has been rendered.
        getCurrentImageEditFragment()?.createCurrentImageEditPic {
            success()
        }
    }

    fun goAlbum() {
        // Marks this editor page as the source of the album request.
        galleryInfo.fromPage = "PageEditPhoto"
        // The album opens only after storage permission is granted; a denial or a never ask again
        // answer changes nothing.
        RequestPermissionUtil.requestPermission(
            context as Activity,
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            { goAlbum(galleryInfo) },
            onDenied = {},
            onNeverAskAgain = {}
        )
    }

    /**
     * Returns false and does nothing when called within 1000 ms of the last accepted call, so a
     * fast double tap opens one editor, not two.
     */
    fun goEditTextActivity(args: EditTextBean?): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastEditTextTime < 1000) {
            return false
        }
        // Reads the clock again, so the stored time can be slightly later than the value used for
        // the check.
        lastEditTextTime = SystemClock.elapsedRealtime()
        // A value of -1 means no existing text widget was tapped, as when args is null.
        currentClickTextWidgetId = args?.widgetId ?: -1
        getCurrentImageEditLayout()?.etDesc?.clearFocus()
        // A mutable ARGB_8888 copy is handed to the text editor, so it does not depend on the
        // view's bitmap, and a recycled bitmap is never copied.
        getCurrentImageEditLayout()?.imageView?.getViewBitmap()?.let {
            if (!it.isRecycled) {
                EditTextActivity.sColorBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            }
        }
        hideViewExceptImage()
        // Stays empty if there is no layer layout; the editor is then given a zero rect.
        val viewLocation = Rect()
        getCurrentImageEditLayout()?.layerContentLayout?.getGlobalVisibleRect(viewLocation)
        // Launching needs an attached fragment and a context, but the flag below is set either
        // way.
        if (isAdded)
            getContext()?.let {
                launchEditTextForResult.launch(
                    EditTextActivity.getIntent(it, args, 0f, viewLocation)
                )
            }
        layerContentLayoutUpperLevel = true
        return true
    }

    override fun imageEditDescOnclick() {
        getCurrentImageEditFragment()?.hideVideo()
        // A missing description becomes the text "null" once toString is called on the null value.
        launchEditDescForResult.launch(EditTextDialogActivity.getIntent(requireContext(), getCurrentImageEditLayout()?.etDesc?.text.toString()))
        editTextCardStatistic()
    }

    fun hasLayerItem(): Boolean {
        return getCurrentImageEditLayout()?.layerContentLayout?.hasLayerItem() ?: false
    }

    companion object {
        var webpEnable = false

        /**
         * Returns the path unchanged; no conversion happens here.
         */
        private fun convert2Webp(imagePath: String): String {
            return imagePath
        }
    }
}
