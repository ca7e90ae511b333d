/*
 * Records which adapter positions of a RecyclerView have come into view and passes them to a
 * listener in batches. Scroll callbacks run the visibility check, and the upload runs only when
 * the scroll state is idle. A one-time layout pass does the first check and upload. mExposureList
 * stops a position from being reported twice while it stays on screen. mUploadList holds reported
 * positions until onUpload returns true.
 */
package com.rallenia.obteto.local.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @Introduction:rv item 曝光
 */
class RVItemExposureListener(private val mRecyclerView: RecyclerView, private val mExposureListener: IOnExposureListener?, private val exposureEType:EXPOSURE_TYPE) {

    
    /**
     * Latest state from onScrollStateChanged. It starts at 0, the idle state, so the first layout
     * pass can upload.
     */
    private var mScrollState = 0
    private val mExposureList: MutableList<Int>// 曝光校验列表
    private val mUploadList: MutableList<Int>// 待上传曝光列表
    /**
     * Lets the global layout callback act only once. It is set false after the first pass that
     * finds children. The callback stays registered but does nothing after that.
     */
    private var mCheckChildViewExposure: Boolean = false
    private val mViewVisible = Rect()

    init {
        this.mExposureList = java.util.ArrayList()
        this.mUploadList = java.util.ArrayList()
        this.mCheckChildViewExposure = true
        mRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (mRecyclerView.childCount != 0 && mCheckChildViewExposure) {
                checkChildExposeStatus()
                uploadList()
                mCheckChildViewExposure = false

            }
        }

        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mScrollState = newState
                uploadList()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkChildExposeStatus()
            }
        })
    }

    /**
     * check whether position is exposed before
     *
     * @param position
     * @return add if has not exposed
     */
    private fun checkExposure(position: Int): Boolean {
        // A position already in the list is skipped, so onExposure fires once for each stay on
        // screen.
        return if (mExposureList.contains(position)) {
            false
        } else {
            // The position stays here until the visibility check removes it, which happens once
            // its visible height drops below the threshold.
            mExposureList.add(position)
            // prevent has exposed but not upload
            if (!mUploadList.contains(position)) {
                mUploadList.add(position)
            }
            mExposureListener?.onExposure(position)
            true

        }
    }

    /**
     * Minimum visible height a child needs to count as exposed. For a 200px child, FULL needs 200,
     * HALF needs 100 and ONE_PX needs 1.
     */
    private fun getJugdeHeight(height: Int, etype: EXPOSURE_TYPE): Int {
        return when (etype) {
            EXPOSURE_TYPE.FULL -> height
            EXPOSURE_TYPE.HALF -> height / 2
            EXPOSURE_TYPE.ONE_PX -> 1
        }
    }

    private fun uploadList() {
        // upload pending exposures once scrolling has stopped
        if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // The batch is cleared only when the listener returns true. A null listener or a false
            // return keeps the positions for the next idle upload.
            if (mUploadList.size > 0 && mExposureListener?.onUpload(mUploadList) == true) {
                mUploadList.clear()
            }
        }
    }

    /**
     * records newly visible children and forgets those that left the visible area
     */
    fun checkChildExposeStatus() {
        val childCount = mRecyclerView.childCount
        if (childCount == 0) return
        // check each child
        for (i in 0..childCount-1) {
            val child = mRecyclerView.getChildAt(i) ?: continue
            // Fills mViewVisible with the child's visible part in its own coordinates. The
            // returned flag is false when no part is visible.
            val isVisible = child.getLocalVisibleRect(mViewVisible)
            val adapterPosition = mRecyclerView.getChildAdapterPosition(child)
            // Children with no adapter position, such as those being removed, are skipped.
            if (adapterPosition < 0)
                continue
            if (mViewVisible.height() >= getJugdeHeight(child.height, exposureEType)) {
                if (isVisible) {
                    checkExposure(adapterPosition)
                } else {
                    mExposureList.remove(adapterPosition)
                }
            } else {
                // Removing the position from the list lets it be reported again when it next
                // scrolls into view.
                mExposureList.remove(adapterPosition)
            }
        }
    }

    /**
     * Clearing the list makes each child that is visible now fire onExposure again and join the
     * upload batch. This method does not trigger an upload itself.
     */
    fun resumeExpose() {
        mExposureList.clear()
        checkChildExposeStatus()
    }

    interface IOnExposureListener {
        fun onExposure(position: Int)
        fun onUpload(exposureList: List<Int>?):Boolean
    }

}
