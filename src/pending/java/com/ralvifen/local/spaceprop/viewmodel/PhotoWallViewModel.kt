/*
 * Manages a photo wall: it uploads local images and turns the returned URLs into a JSON array,
 * sends those URLs to the server, pages through the wall's photos, fetches photos by id and
 * deletes photos. Server results arrive asynchronously through ApiCallback or UploadTask listeners
 * and are handed back to the caller as lambdas. The fields spaceId, type, propId and spacePropId
 * must be set before calling deletePhotos or loadPhotos, which read them. Across loadPhotos calls,
 * page, hasMore, count and thumbnails carry the paging state.
 */
package com.ralvifen.local.spaceprop.viewmodel

import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.local.spaceprop.bean.PictureWallItemMode
import com.ralvifen.local.spaceprop.bean.PictureWallItemModeWithStatus
import com.ralvifen.local.spaceprop.bean.WrapPictureWallItemModeWithIndex
import com.rallenia.obteto.R
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ImageUploader
import unnamed.ToastUtils
import unnamed.UploadTask
import unnamed.ViewModelBase

class PhotoWallViewModel : ViewModelBase() {

    /**
     * Total from the last page response that was accepted; it is not updated when a later page
     * comes back empty.
     */
    var count = 0
    /**
     * Accumulates every loaded page in order; it is cleared only when page 1 is loaded again.
     */
    val thumbnails = ArrayList<ThumbnailPreviewModel>()
    var photoIds: String = ""
    var spaceId: String = ""
    var type = 1
    var propId: String = ""
    var spacePropId: String = ""
    /**
     * Next page to request; it advances only after a page with data has been accepted.
     */
    var page = 1
    var hasMore = true

    /**
     * Starts one upload per path. After all of them finish, result gets the successful URLs in the
     * order of the input list, or null if none succeeded, plus images.size. With an empty list no
     * upload starts, so result is never invoked.
     */
    fun uploadImages(images: ArrayList<String>, result: (JSONArray?, Int) -> Unit) {
        var currentCount = 0;
        // Maps each upload task back to its source path so onSuccess can find the slot for that
        // path.
        var tempMap = HashMap<UploadTask<*, *>, String>()
        // One slot per input position; a slot stays null if its upload failed.
        val tempResult = arrayOfNulls<String>(images.size)

        // Reports the collected URLs only once every upload has finished
        fun collectUploadedUrls(currentCount: Int, allCount: Int) {
            if (currentCount == allCount) {
                if (tempResult.size == allCount) {

                    result.invoke(JSONArray().apply {
                        tempResult.forEach { item ->
                            val mTemp = if (item.isNullOrEmpty()) null else item
                            mTemp?.let { nonNullTemp ->
                                this.put(nonNullTemp)
                            }
                        }
                    }.takeIf { it.length() != 0 }, allCount)
                } else {
                    result.invoke(null, allCount)
                }
            }
        }
        images.forEach {
            val k = ImageUploader.instance.upload(
                    it,
                    "gigi_photowall",
                    object : UploadTask.Listener() {
                        override fun onProgress(task: UploadTask<*, *>?, current: Int, total: Int) {
                            super.onProgress(task, current, total)
                        }

                        override fun onFailure(task: UploadTask<*, *>?) {
                            super.onFailure(task)
                            // A failure still counts toward completion, so one bad upload does not
                            // stop the result from being reported.
                            currentCount++
                            collectUploadedUrls(currentCount, images.size)
                        }

                        override fun onSuccess(task: UploadTask<*, *>?) {
                            super.onSuccess(task)
                            (task?.data as HashMap<String, String>)["image_url"]?.let {
                                val key = tempMap[task]
                                // indexOf returns the first match, so duplicate paths share one
                                // slot: for [a, a], both successes write slot 0, slot 1 stays
                                // null, and the array holds one URL.
                                val index = key?.let { it1 -> images.indexOf(it1) } ?: -1
                                if (index != -1) {
                                    tempResult[index] = it
                                } else {
                                    return
                                }
                            }
                            currentCount++
                            collectUploadedUrls(currentCount, images.size)
                        }
                    }
            )
            // Registers the task-to-path mapping that onSuccess looks up.
            tempMap[k] = it
        }
    }

    /**
     * Converts server items into preview models: the photo URL fills both image fields, and a
     * missing update_at becomes 0.
     */
    fun toThumbnails(source: List<PictureWallItemMode>): java.util.ArrayList<ThumbnailPreviewModel> {
        val newList = ArrayList<ThumbnailPreviewModel>()
        source.forEach {
            val thumb = ThumbnailPreviewModel(
                    it.id,
                    it.photo,
                    it.photo,
                    it.nickname,
                    it.profile,
                    it.userid,
                    it.update_at?.toLong() ?: 0L
            )
            newList.add(thumb)
        }
        return newList
    }

    /**
     * On failure the server message is shown as a toast and success is not called.
     */
    fun deletePhotos(deletePhotoId: String, success: () -> Unit) {
        HttpClient.postDeletePhotos(mapOf(
                "space_id" to spaceId,
                "type" to type,
                "prop_id" to propId,
                "photo_ids" to deletePhotoId,
                "space_prop_id" to spacePropId
        ), object : ApiCallback<Any>() {
            override fun onFailure(message: String) {
                ToastUtils.showToast(message)
            }

            override fun onSuccess(data: Any) {
                success.invoke()
            }
        })
    }

    /**
     * Fetches the page in page, or page 1 when isResetPageCount is true. On success it appends
     * that page to thumbnails and hands only the new items to the callback.
     */
    fun loadPhotos(isResetPageCount: Boolean = false, newPageDataCallback: (ArrayList<ThumbnailPreviewModel>?) -> Unit = {}) {
        if (isResetPageCount) {
            page = 1
        }
        HttpClient.getPhotoPage(mapOf(
                "space_id" to spaceId,
                "type" to type,
                "page" to page,
                "show_type" to 2,
                "space_prop_id" to spacePropId
        ), object : ApiCallback<WrapPictureWallItemModeWithIndex>() {
            override fun onSuccess(data: WrapPictureWallItemModeWithIndex) {
                // An empty page after the first marks the end: hasMore becomes false, page stays
                // the same, and the callback is not invoked. An empty first page goes through the
                // else branch and clears the list.
                if (data.count == 0 && page != 1) {
                    this@PhotoWallViewModel.hasMore = false
                } else {
                    this@PhotoWallViewModel.hasMore = true
                    this@PhotoWallViewModel.count = data.count
                    val newThumbnails = toThumbnails(data.data)
                    // Example: with page 1 the list is cleared, filled, and page becomes 2, so the
                    // next call requests page 2 and appends to it.
                    if (page == 1) {
                        thumbnails.clear()
                    }
                    page++
                    thumbnails.addAll(newThumbnails)

                    newPageDataCallback.invoke(newThumbnails)
                }
            }

            override fun onFailure(message: String) {
                // page is unchanged here, so calling again retries the same page.
                newPageDataCallback.invoke(null)
            }
        })
    }

    /**
     * Reads its parameters instead of the view-model fields, and invokes the callback only with a
     * non-empty result or null on failure.
     */
    fun fetchPhotosByIds(photoIds: String, spaceId: String, type: Int, spacePropId: String, callback: (java.util.ArrayList<ThumbnailPreviewModel>?) -> Unit) {
        HttpClient.getPhotosByIds(photoIds, type, spaceId, spacePropId, object : ApiCallback<PictureWallItemModeWithStatus>() {
            override fun onSuccess(data: PictureWallItemModeWithStatus) {
                // A status of 2 in either field, or an empty list, only shows a toast; the
                // callback is not called.
                if (data.prop_status == 2) {
                    ToastUtils.showToast(YacBaseApplication.getContext().getString(R.string.photo_wall_collapsed))
                } else if (data.is_have_photo == 2) {
                    ToastUtils.showToast(YacBaseApplication.getContext().getString(R.string.photo_wall_empty))
                } else {
                    val data = data.data
                    if (data.isEmpty()) {
                        ToastUtils.showToast(YacBaseApplication.getContext().getString(R.string.photo_deleted))
                    } else if (data.isNotEmpty()) {
                        callback.invoke(toThumbnails(data))
                    }
                }
            }

            override fun onFailure(message: String) {
                callback.invoke(null)
            }
        })
    }

    /**
     * Sends the URL array as its JSON string and passes the server's photo_ids string to the
     * callback, or null on failure.
     */
    fun reportPhotoUrls(photoList: JSONArray, spaceId: String, type: Int, propId: String, spacePropId: String, group_msg_id: String = "", callback: (String?) -> Unit = {}) {
        HttpClient.reportPhotos(mapOf(
                "space_id" to spaceId,
                "prop_id" to propId,
                "type" to type,
                "photos" to photoList.toString(),
                "space_prop_id" to spacePropId,
                "group_msg_id" to group_msg_id
        ), object : ApiCallback<JSONObject>() {


            override fun onSuccess(data: JSONObject) {
                // optString returns an empty string rather than null when photo_ids is absent.
                val photoIds = data.optString("photo_ids")
                callback.invoke(photoIds)
            }

            override fun onFailure(message: String) {
                callback.invoke(null)
                ToastUtils.showToast(message)
            }
        })
    }
}
