/*
 * Tracks which RecyclerView items have become visible enough and reports them through
 * IOnExposureListener. On every scroll, and once at the first global layout with children,
 * checkChildExposeStatus walks the attached children and tests the visible part of each against
 * the EXPOSURE_TYPE threshold. New positions go into mExposureList, which holds what is currently
 * counted as exposed, and into mUploadList, which holds what is still unreported. The pending list
 * is handed to onUpload only while scrolling is idle, and it is kept until the listener returns
 * true.
 */
package com.rallenia.obteto.local.widget

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class RVItemExposureListener(
    private val mRecyclerView: RecyclerView,
    private val mExposureListener: IOnExposureListener?,
    private val exposureEType: EXPOSURE_TYPE
) {

    //曝光的范围
    enum class EXPOSURE_TYPE {
        ONE_PX,  // 曝光1像素
        HALF, // 曝光区域高度一半高度
        FULL // 完全曝光
    }

    //滑动状态
    private var mScrollState = RecyclerView.SCROLL_STATE_IDLE

    //已经曝光的item position
    private val mExposureList: MutableList<Int> = ArrayList()

    //待上报的item position
    private val mUploadList: MutableList<Int> = ArrayList()

    //是否需要更新子view曝光状态
    private var mCheckChildViewExposure = true

    //item显示区域
    private val mViewVisible = Rect()

    init {
        // Acts only until a layout with children occurs; after that the flag stays false, so later
        // checks come from scrolling or resumeExpose.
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
                // Stored before uploadList so that its idle check sees the new state.
                mScrollState = newState
                uploadList()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkChildExposeStatus()
            }
        })
    }

    //校验是否已经曝光
    private fun checkExposure(position: Int): Boolean {
        // An already exposed position gets no repeat callback until it leaves view and is removed
        // from this list.
        if (mExposureList.contains(position)) {
            return false
        }
        mExposureList.add(position)
        // A position can leave view and return before an upload clears the pending list, so this
        // check stops it from being queued twice.
        if (!mUploadList.contains(position)) {
            mUploadList.add(position)
        }
        if (mExposureListener != null) {
            mExposureListener.onExposure(position)
            return true
        }
        return true
    }

    //返回判断item曝光的长度
    private fun getJudgeHeight(height: Int, exposureEType: EXPOSURE_TYPE): Int {
        var mHeight = height
        when (exposureEType) {
            EXPOSURE_TYPE.ONE_PX -> mHeight = 1
            // Integer division: a 101px child needs 50 visible pixels.
            EXPOSURE_TYPE.HALF -> mHeight /= 2
            EXPOSURE_TYPE.FULL -> {}
        }
        return mHeight
    }

    //上报每项上报的数据
    private fun uploadList() {
        //只在停止滑动的时候上报
        if (mScrollState == RecyclerView.SCROLL_STATE_IDLE && mUploadList.size > 0) {
            // If there is no listener or onUpload returns false, the list is kept and offered
            // again at the next idle upload.
            if (mExposureListener != null
                && mExposureListener.onUpload(mUploadList)
            ) {
                mUploadList.clear()
            }
        }
    }

    //校验Item曝光状态
    fun checkChildExposeStatus() {
        val childCount = mRecyclerView.childCount
        if (childCount == 0) {
            return
        }
        //遍历全部可视的view
        for (i in 0 until childCount) {
            val childAt = mRecyclerView.getChildAt(i) ?: continue
            // Fills the shared rect with the part of the child that is not clipped; it is
            // overwritten for each child.
            childAt.getLocalVisibleRect(mViewVisible)
            //获取Position
            val position = mRecyclerView.getChildAdapterPosition(childAt)
            // Views that are being removed or are not yet bound report -1 and are skipped.
            if (position < 0) continue

            //获取曝光高度
            val judgeHeight = getJudgeHeight(childAt.height, exposureEType)

            // Besides the visible height, the child must overlap the RecyclerView's own bounds;
            // anything that fails is dropped from the exposed list so it can count again later.
            if (mViewVisible.height() >= judgeHeight && childAt.top < mRecyclerView.height && childAt.bottom > 0) {
                checkExposure(position)
            } else {
                mExposureList.remove(position)
            }
        }
    }


    //清空已曝光记录并重新曝光
    fun resumeExpose() {
        // Only the exposed list is cleared; pending uploads stay, and nothing is uploaded here.
        mExposureList.clear()
        checkChildExposeStatus()
    }
}
