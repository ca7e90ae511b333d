/*
 * Handles the result of pasting photos to the wall. A non-null array is reported through the
 * manager's view model, together with the manager's space id and type and this handler's prop ids.
 * A null array shows a failure toast instead, with successCount filled into its format string.
 */
package com.ralvifen.local.spaceprop

import com.rallenia.obteto.R

import org.json.JSONArray

import unnamed.ResourceUtils
import unnamed.ToastUtils

internal class PasteToPhotoWallHandler(
    private val manager: PictureWallManager,
    private val propId: String,
    private val spacePropId: String,
    private val uiMessageId: String
) : (JSONArray?, Int) -> Unit {
    override fun invoke(array: JSONArray?, successCount: Int) {
        array?.also {
            manager.viewModel.reportPhotoUrls(
                it,
                manager.spaceId,
                manager.spaceType,
                propId,
                spacePropId,
                uiMessageId,
                PasteToPhotoWallSuccess(manager, spacePropId, it)
            )
        } ?: run {
            ToastUtils.show(String.format(ResourceUtils.getString(R.string.load_photo_fail), successCount))
        }
    }
}
