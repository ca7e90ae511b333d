/*
 * Shows IMPhotoPreviewFragment over a list of image paths and returns the chosen paths as the
 * result. onCreate turns the "KEY_SELECTED_LIST" and "previewList" path lists into PhotoInfo
 * items. It finds the starting page from "pickPath" and fills a FixedOrderedQueue whose capacity
 * comes from the mode-2 gallery option. The same queue is shared with the fragment, so changes
 * made there are what onBackPressed reads. On back, the current queue paths go back as RESULT_OK
 * under "KEY_SELECTED_LIST".
 */
package com.rallenia.obteto.gallery.picker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.fragments.IMPhotoPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max

class IMPhotoPreviewActivity : BaseActivity() {

    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity; only sourceImagePath
        // of each queued item is returned.
        val intent = Intent()
        val list = arrayListOf<String?>()
        for (queue in selectedQueue.queue) {
            list.add(queue.sourceImagePath)
        }
        intent.putStringArrayListExtra("KEY_SELECTED_LIST", list)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gallery_base)

        // Each path is used for both PhotoInfo arguments, and a missing extra gives an empty list.
        val selectedList : ArrayList<PhotoInfo> = intent.getStringArrayListExtra("KEY_SELECTED_LIST")?.map {
            PhotoInfo(it, it)
        }?.let {
            arrayListOf(*it.toTypedArray())
        } ?: arrayListOf()

        val previewList : ArrayList<PhotoInfo> = intent.getStringArrayListExtra("previewList")?.map {
            PhotoInfo(it, it)
        }?.let {
            arrayListOf(*it.toTypedArray())
        } ?: arrayListOf()

        val pickPath = intent.getStringExtra("pickPath")
        // indexOf relies on PhotoInfo equality. A path that is not in the list gives -1, which max
        // turns into 0, so the preview opens on the first item.
        val previewPosition = if (pickPath == null) {
            0
        } else {
            val photoInfo = PhotoInfo(pickPath, pickPath)
            max(0, previewList.indexOf(photoInfo))
        }

        val requestId = intent.getStringExtra("requestId") ?: ""
        @Suppress("UNCHECKED_CAST")
        val extraMap = intent.getSerializableExtra("extra_map") as HashMap<String, Any>?
        val maxSize = GlobalConfig.getGalleryOption(2).selectMaxSize
        selectedQueue = FixedOrderedQueue<PhotoInfo>(maxSize).apply {
            // Writes straight to the underlying list, so maxSize does not limit the initial
            // selection and no listener is told.
            queue.addAll(selectedList)
        }
        IMPhotoPreviewFragment.newInstance().show(
            R.id.base_container, selectedQueue, previewList,
            previewPosition, null, supportFragmentManager, false, requestId = requestId,
            extraMap = extraMap
        )
    }

}
