/*
 * Builds a preview screen from intent extras: each path in "previewList" becomes a PhotoInfo,
 * "pickPath" chooses the starting index, and a size-limited queue is seeded with that single item
 * before the fragment takes over. Unlike IMPhotoPreviewActivity, it reads no incoming selection.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.fragments.IMPicturePreviewFragment
import unnamed.CameraManager2
import kotlin.math.max

class IMPicturePreviewActivity : BaseActivity() {
    /**
     * Created in onCreate with capacity from CameraManager2.getConfig(2).maxSize, and this same
     * instance is handed to the fragment.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gallery_base)
        val pickList = ArrayList<PhotoInfo>()
        intent.getStringArrayListExtra("previewList")?.let {
            it.forEach { s ->
                pickList.add(PhotoInfo(s, s))
            }
        }
        val pickPath = intent.getStringExtra("pickPath")
        val pickIndex = pickPath?.let {
            // For previewList [a, b, c], pickPath "c" gives 2, while an unknown path gives -1,
            // clamped to 0.
            max(0, pickList.indexOf(PhotoInfo(it, it)))
        } ?: 0
        val requestId = intent.getStringExtra("requestId") ?: ""
        // A missing "extra_map" gives null, which is passed on to the fragment unchanged.
        val extra = intent.getSerializableExtra("extra_map") as HashMap<String, Any>?

        val maxSize = CameraManager2.getConfig(2).maxSize
        selectedQueue = FixedOrderedQueue(maxSize)
        // With a non-empty list only the item at pickIndex starts selected; pickIndex is 0 when
        // pickPath is absent or not found.
        val pickedList = if (pickList.isEmpty()) ArrayList<PhotoInfo>() else mutableListOf(pickList[pickIndex])
        selectedQueue.queue.addAll(pickedList)
        IMPicturePreviewFragment.newInstance().showPreview(
            R.id.base_container,
            selectedQueue,
            pickList,
            pickedList,
            pickIndex,
            null,
            supportFragmentManager,
            false,
            requestId,
            extra
        )
    }
}
