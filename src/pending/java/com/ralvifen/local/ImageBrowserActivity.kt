/*
 * Shows a horizontal, page-snapping gallery of the images in the "destroy_info" object of the
 * global settings JSON, opening at the index passed in the "position" extra. onCreate parses that
 * JSON, wires the RecyclerView with a PagerSnapHelper and sets the page counter. The nested
 * ScrollListener then rewrites the same counter each time scrolling stops, reading the activity's
 * binding and destoryInfo. The list is set up only when the JSON is non-empty and has that key.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.DestoryInfoBean
import com.ralvifen.local.service.GlobalSettingService
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityImageBrowserBinding
import unnamed.ImageBrowserAdapter
import com.gyf.immersionbar.ImmersionBar
import unnamed.JsonUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

class ImageBrowserActivity : BaseActivity(), View.OnClickListener {
    lateinit var imageBrowserBinding: ActivityImageBrowserBinding
    /**
     * Filled in onCreate from the settings JSON; ScrollListener reads its image list size for the
     * part of the counter after the slash.
     */
    var destoryInfo: DestoryInfoBean? = null
    /**
     * lateinit and assigned only inside the "destroy_info" branch of onCreate.
     */
    lateinit var imageBrowserAdapter: ImageBrowserAdapter

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> finish()
        }
    }

    /**
     * Zero-based starting index from the launching intent; the counter shows it as position + 1.
     */
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageBrowserBinding = ActivityImageBrowserBinding.inflate(layoutInflater)
        setContentView(imageBrowserBinding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        imageBrowserBinding.btnBack.setOnClickListener(this)
        // Missing extras give 0, so the gallery opens on the first image.
        position = intent.extras?.getInt("position") ?: 0
        val destroy = GlobalSettingService.instance.getFullJson()
        if (!TextUtils.isEmpty(destroy)) {
            // TextUtils.isEmpty is true for null, so the !! here only sees a non-empty string.
            JsonUtil.toJsonObject(destroy!!).apply {
                if (has("destroy_info")) {
                    val destroyInfoStr = getJSONObject("destroy_info").toString()
                    destoryInfo = JsonUtil.fromJson(destroyInfoStr, DestoryInfoBean::class.java)
                    // PagerSnapHelper settles on one item per fling, so each image acts as a page;
                    // the same helper is passed to ScrollListener to find the snapped item.
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(imageBrowserBinding.rvImageList)
                    imageBrowserAdapter = ImageBrowserAdapter()
                    imageBrowserBinding.rvImageList.layoutManager = object : LinearLayoutManager(this@ImageBrowserActivity, HORIZONTAL, false){}
                    imageBrowserBinding.rvImageList.addOnScrollListener(ScrollListener(snapHelper, this@ImageBrowserActivity))
                    imageBrowserBinding.rvImageList.adapter = imageBrowserAdapter
                    imageBrowserAdapter.J0(destoryInfo?.image)
                    // Called after the layout manager and adapter are attached.
                    imageBrowserBinding.rvImageList.scrollToPosition(position)
                    // Example: position 2 with five images gives "3/5".
                    imageBrowserBinding.tvPage.text = "${position + 1}/${destoryInfo?.image?.size}"
                    imageBrowserAdapter.setOnItemClickListener { adapter, view, position ->
                    }
                }
            }
        }
    }

    // Updates the page counter once scrolling settles on an image.
    class ScrollListener(private val snapHelper: SnapHelper, private val activity: ImageBrowserActivity) : RecyclerView.OnScrollListener() {

        /**
         * Only the idle state is handled, when the snap helper has settled on one view; dragging
         * and settling states leave the counter as it is.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // findSnapView returns the view the helper aligns to, or null when there is no
                // such view.
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                if (snapView != null) {
                    val position = recyclerView.layoutManager?.getPosition(snapView)
                    if (position != null) {
                        // Same format as onCreate: swiping from index 2 to 3 of five images gives
                        // "4/5".
                        activity.imageBrowserBinding.tvPage.text = "${position + 1}/${activity.destoryInfo?.image?.size}"
                    }
                }
            }

        }
    }
}
