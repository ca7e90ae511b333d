/*
 * Previews IM photos. onCreate turns the selected and preview path lists from the intent into
 * PhotoInfo items. It seeds a FixedOrderedQueue, sized by the type-2 CameraConfig, with the
 * selection. It then shows an IMPhotoPreviewFragment in base_container with that queue. On back,
 * it returns the queue's paths as the result.
 */
package com.ralvifen.gallery.picker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.fragments.IMPhotoPreviewFragment
import unnamed.CameraManager2
import kotlin.math.max

class IMPhotoPreviewActivity : BaseActivity() {
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    /**
     * Sends RESULT_OK with the source paths of whatever the queue holds at that moment. setResult
     * must come before super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putStringArrayListExtra(
            "KEY_SELECTED_LIST",
            selectedQueue.queue.mapTo(ArrayList()) { it.sourceImagePath }
        )
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_gallery_base)
        val selectedList = ArrayList<PhotoInfo>()
        intent.getStringArrayListExtra("KEY_SELECTED_LIST")?.let {
            it.forEach { s ->
                selectedList.add(PhotoInfo(s, s))
            }
        }
        val pickList = ArrayList<PhotoInfo>()
        intent.getStringArrayListExtra("previewList")?.let {
            it.forEach { s ->
                pickList.add(PhotoInfo(s, s))
            }
        }
        val pickPath = intent.getStringExtra("pickPath")
        // indexOf gives -1 when the path is not in previewList, and that is clamped to 0; a null
        // pickPath also gives 0. For example, pickPath c with the list a, b, c gives 2.
        val pickIndex = pickPath?.let {
            max(0, pickList.indexOf(PhotoInfo(it, it)))
        } ?: 0
        val requestId = intent.getStringExtra("requestId") ?: ""
        val extra = intent.getSerializableExtra("extra_map") as HashMap<String, Any>?

        val maxSize = CameraManager2.getConfig(2).maxSize
        selectedQueue = FixedOrderedQueue(maxSize)
        selectedQueue.queue.addAll(selectedList)
        IMPhotoPreviewFragment.newInstance().show(
            R.id.base_container,
            selectedQueue,
            pickList,
            pickIndex,
            null,
            supportFragmentManager,
            false,
            requestId,
            extra
        )
    }
}
