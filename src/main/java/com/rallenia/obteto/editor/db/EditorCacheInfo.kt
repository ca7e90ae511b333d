/*
 * Per-item editing state for one picture or video: media paths and original size, crop ratios and
 * offset, sticker layers, filter and light-editor choices, music and player states. EditorDBHelper
 * saves lists of it as JSON and stamps lastModifyTime. The bitmaps, matrix, filter and composite
 * info are transient, so Java serialization leaves them out, and the image matrix is kept as its
 * value array instead.
 */
package com.rallenia.obteto.editor.db

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.rallenia.obteto.common.api.bean.MusicItemBean
import com.rallenia.obteto.common.filter.ImageProcess
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.editor.image.MEDIA_TYPE
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class EditorCacheInfo : Serializable, Parcelable {
    /**
     * -1 is also what clear() restores, as for the original video width and height.
     */
    var fromPrePage = -1
    var imagePath: String? = null
    var imageLightEditorPath: String? = null
    var videoPath: String? = null
    var videoOriginalWidth: Int = -1//原始视频尺寸
    var videoOriginalHeight: Int = -1

    var mediaType = MEDIA_TYPE.IMAGE;
    var isLivePhoto = false//照片类型为live photo
    var ratio: Float = 0.75f//相对视频原始尺寸裁剪的窗口尺寸
    var translationX:Float? = null
    var translationY:Float? = null

    var isSelected = false
    var fileOrientation = 0
    /**
     * Stickers placed on the media, each a text or an image with its own transform.
     */
    var layers: Array<EditorLayerInfo>? = null
    @Transient
    var lastImageMatrix: Matrix? = null
    /**
     * Holds the nine values Matrix.getValues gives, since lastImageMatrix is transient and not
     * serialized.
     */
    var imageMatrixValues: FloatArray? = null // for Matrix.setValues
    var showCutRatio = false
    var isFilterSelected: Boolean = false
    var isFixEditRatio: Boolean = false//是否固定照片为编辑裁剪窗口尺寸一致
    var videoState = VideoState.NOMAL
    var isDraft: Boolean = false
    var desc: String? = null
    /**
     * Set by EditorDBHelper.save to the save time; the first item's value decides whether a cached
     * list is still valid.
     */
    var lastModifyTime: Long = 0
    var displayRatio: Float = -1f


    var playerViewState = PlayerViewState.NOMAL
    var compositeState: Int = 0

    var isShowLivePhoto = false

    var cutRatio = 0.75f//相对裁剪后的窗口尺寸

    @Transient
    var sourceBitmap: Bitmap? = null //原图bitmap
    @Transient
    var filterBitmap: Bitmap? = null //滤镜bitmap
    @Transient
    var lightEditorBitmap: Bitmap? = null //原图亮度调整bitmap
    @Transient
    var imageProcess: ImageProcess = ImageProcess()

    @Transient
    var filter: FilterDataItem? = null

    @Transient
    var compositeCacheInfo: CompositeCacheInfo? = null

    var music: MusicItemBean? = null

    // Written from PublishPictureFragment's auto repair (the repaired picture, and that the item has been
    // repaired) and its light editor (the files of its steps, and who asked for the edit).
    @Transient
    var autoRepairBitmap: Bitmap? = null
    var repaired: Boolean = false
    var lightEditorCachePathList: List<String>? = null
    @Transient
    var imageBean: com.rallenia.obteto.editor.lightEditor.LightEditorImageBean? = null

    /**
     * Resets paths, layers, music, matrix, bitmaps, filter, states and size fields; ratio,
     * cutRatio, translations, mediaType, isDraft, compositeState and the repair fields keep their
     * values.
     */
    fun clear() {
        lastModifyTime = 0L
        imagePath = null
        videoPath = null
        fileOrientation = 0
        layers = null
        music = null
        isLivePhoto = false
        desc = null
        fromPrePage = -1
        videoOriginalWidth = -1
        videoOriginalHeight = -1
        lastImageMatrix = null
        videoState = VideoState.NOMAL
        imageMatrixValues = null
        imageLightEditorPath = null
        isSelected = false
        lightEditorBitmap = null
        sourceBitmap = null
        filterBitmap = null
        // imageProcess is non-null, so a fresh instance replaces it.
        imageProcess = ImageProcess()
        filter = null
        playerViewState = PlayerViewState.NOMAL
        isFilterSelected = false
        displayRatio = -1f
        compositeCacheInfo = null
    }
}
