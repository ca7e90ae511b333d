/*
 * Holds the saved editor state of one image or video: source paths, edit layers, music, matrix
 * values, ratios and selection flags, plus in-memory bitmaps, filter and composite data.
 * EditorDBHelper stores lists of these as JSON and stamps lastModifyTime on each item to judge how
 * old the cache is. clear() returns most fields to their declared defaults so that one instance
 * can be reused.
 */
package com.ralvifen.editor.db

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ralvifen.common.api.bean.MusicItemBean
import com.ralvifen.common.filter.ImageProcess
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.editor.image.MEDIA_TYPE
import unnamed.CompositeCacheInfo
import java.io.Serializable

@Keep
class EditorCacheInfo: Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorCacheInfo> = CacheInfoCreator()
    }

    /**
     * 最后一次编辑记录时间（可以用于缓存时效性判断）
     */
    var lastModifyTime: Long = 0L

    /**
     * 图片路径
     */
    var imagePath: String? = null

    var videoPath:String? = null

    /**
     * 文件图片方向
     */
    var fileOrientation: Int = 0

    /**
     * 图片编辑层级信息
     */
    var layers: Array<EditorLayerInfo>? = null

    /**
     * 该图片对应的音乐
     */
    var music: MusicItemBean? = null

    /**
     * 该图片是否属于LivePhoto
     */
    var isLivePhoto: Boolean = false

    /**
     * 图片描述
     */
    var desc: String? = null

    /**
     * 从那个页面过来判断前置页面
     */
    var fromPrePage: Int = -1

    /**
     * cacheInfo 创建者
     */
    class CacheInfoCreator : Parcelable.Creator<EditorCacheInfo> {
        override fun createFromParcel(parcel: Parcel): EditorCacheInfo {
            val cacheInfo = EditorCacheInfo()
            parcel.readInt()
            return cacheInfo
        }

        /**
         * { 创建空数组 } .
         */
        override fun newArray(size: Int): Array<EditorCacheInfo?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    /**
     * 保存视频的初始宽度
     */
    var videoOriginalWidth: Int = -1

    /**
     * 保存视频的初始高度
     */
    var videoOriginalHeight: Int = -1

    @Transient
    var lastImageMatrix: Matrix? = null

    var videoState: VideoState = VideoState.NOMAL

    var playerViewState: PlayerViewState = PlayerViewState.NOMAL

    /**
     * 图片的matrix矩阵数据
     */
    var imageMatrixValues: FloatArray? = null

    /**
     * These are nullable, so null can be told apart from a zero offset.
     */
    var translationX: Float? = null
    var translationY: Float? = null


    var isShowLivePhoto: Boolean = false

    var imageLightEditorPath: String? = null

    var isSelected: Boolean = false

    var mediaType = MEDIA_TYPE.IMAGE

    @Transient
    var lightEditorBitmap: Bitmap? = null

    /**
     * 原图bitmap
     */
    @Transient
    var sourceBitmap: Bitmap? = null


    /**
     * 滤镜bitmap
     */
    @Transient
    var filterBitmap: Bitmap? = null

    @Transient
    var imageProcess = ImageProcess()

    @Transient
    var filter: FilterDataItem? = null

    var isFilterSelected = false

    var isFixEditRatio = false

    var isDraft = false

    /**
     * 3/4f divides Int 3 by Float 4, so the default is 0.75f, not the integer 0.
     */
    var ratio: Float = 3/4f

    var cutRatio:Float = 3/4f

    var displayRatio = -1f

    @Transient
    var compositeCacheInfo:CompositeCacheInfo? = null

    @Transient
    var compositeState = 0

    /**
     * Resets to the same values as the declarations. It leaves translationX/Y, isShowLivePhoto,
     * mediaType, isFilterSelected's neighbours isFixEditRatio and isDraft, ratio, cutRatio and
     * compositeState as they are.
     */
    fun clear(){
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
        // A new ImageProcess is assigned rather than null because the field is non-nullable.
        imageProcess = ImageProcess()
        filter = null
        playerViewState = PlayerViewState.NOMAL
        isFilterSelected = false
        displayRatio = -1f
        compositeCacheInfo = null
    }
}
