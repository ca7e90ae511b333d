/*
 * Shows IMPicturePreviewFragment over the "previewList" paths, opening on the page that matches
 * "pickPath", or on the first page if there is none. The picture shown first starts out as the
 * only selected item. It is placed in a FixedOrderedQueue whose capacity comes from the mode-2
 * gallery option. The queue, the full list and the starting selection all go to the fragment. The
 * request id and extra map are passed through unchanged.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle

import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.fragments.IMPicturePreviewFragment
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.max

class IMPicturePreviewActivity : BaseActivity() {

    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gallery_base)

        val previewList : ArrayList<PhotoInfo> = intent.getStringArrayListExtra("previewList")?.map {
            PhotoInfo(it, it)
        }?.let {
            arrayListOf(*it.toTypedArray())
        } ?: arrayListOf()

        val pickPath = intent.getStringExtra("pickPath")
        val previewPosition = if (pickPath == null) {
            0
        } else {
            val photoInfo = PhotoInfo(pickPath, pickPath)
            // A missing or unknown path gives index 0 through max(0, -1).
            max(0, previewList.indexOf(photoInfo))
        }

        val requestId = intent.getStringExtra("requestId") ?: ""
        @Suppress("UNCHECKED_CAST")
        val extraMap = intent.getSerializableExtra("extra_map") as HashMap<String, Any>?
        val maxSize = GlobalConfig.getGalleryOption(2).selectMaxSize
        val selectedList = mutableListOf<PhotoInfo>()
        // The guard keeps an empty preview list from being indexed; the selection is then empty.
        if (previewList.isNotEmpty()){
            selectedList.add(previewList[previewPosition])
        }
        selectedQueue = FixedOrderedQueue<PhotoInfo>(maxSize).apply {
            // Writes straight to the underlying list, so no listener is told.
            queue.addAll(selectedList)
        }

        IMPicturePreviewFragment.newInstance().show(
            R.id.base_container,
            selectedQueue,
            previewList,
            selectedList,
            previewPosition,
            null,
            supportFragmentManager,
            false,
            requestId = requestId,
            extraMap = extraMap
        )
    }


}
