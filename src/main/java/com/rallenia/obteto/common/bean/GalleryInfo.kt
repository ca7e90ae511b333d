package com.rallenia.obteto.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class GalleryInfo(
    var showCutRatio: Boolean = true,
    var supportMultiple: Boolean = false,
    var showEdit: Boolean = false,
    var isQuickPick: Boolean = false,
    var fromPage: String = "",
    var isReplace: Boolean = false,
    var showDelete: Boolean = false,
    var page: String = "",
    // Options the post editor passes to the album and the preview (PostPublishFragment, PostPublishImageAdapter).
    var showFolders: Boolean = false,
    var showCamera: Boolean = false,
    var showAllMedia: Boolean = false,
    var showGifs: Boolean = false,
    var isGallery: Boolean = false,
    var enableRename: Boolean = false,
    var isRecent: Boolean = false,
    var isThaw: Boolean = false,
    var enableEditRotate: Boolean = false,
    // The editor's buttons, as the post preview's edit button asks for them (CustomLayerFragmentCreate).
    var needsOriginalBtn: Boolean = false,
    var needsRotationBtn: Boolean = false,
    var needsCropRatioBtn: Boolean = false,
    var needsSelectBtn: Boolean = false,
    var needsGenerateModelBtn: Boolean = false
) : Parcelable {
    /**
     * Prints only showCutRatio; other fields are left out of logs.
     */
    override fun toString(): String {
        return "GalleryInfo-- showCutRatio:$showCutRatio"
    }
}
