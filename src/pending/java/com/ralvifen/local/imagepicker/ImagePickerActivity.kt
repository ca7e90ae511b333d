/*
 * Shows device images in a three-column grid and returns the tapped image's path to the caller as
 * the "path" extra with RESULT_OK. Back, whether from the toolbar button or the system, returns
 * RESULT_CANCELED instead. onCreate builds the views and starts ImageLoadTask through
 * ResourceUtils.execute. FolderLoadCallback then fills the grid with the first folder and creates
 * the folder popup. Tapping the title opens that popup, and picking a folder refills the grid and
 * dismisses it, which turns the title arrow back down.
 */
package com.ralvifen.local.imagepicker

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.LogUtils
import com.rallenia.obteto.R
import unnamed.FolderListView
import unnamed.FolderLoadListener
import unnamed.FolderPopupWindow
import unnamed.ImageFolder
import unnamed.ImageItem
import unnamed.ImagePickerAdapter
import unnamed.ResourceUtils
import unnamed.SpaceItemDecoration
import unnamed.w75

class ImagePickerActivity : BaseActivity(), ImagePickerAdapter.OnImageItemClickListener,
    FolderListView.OnImageFolderChangeListener {

    private lateinit var rlRoot: RelativeLayout
    private lateinit var layoutActionBar: RelativeLayout
    private lateinit var mLLTitle: LinearLayout
    private lateinit var mIvTitleArrow: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mRecyclerView: androidx.recyclerview.widget.RecyclerView
    private var progressDialog: ProgressDialog? = null
    private var folderPopup: FolderPopupWindow? = null
    private lateinit var mImagePickerAdapter: ImagePickerAdapter
    /**
     * The adapter receives this list at creation, and afterwards it is only cleared and refilled
     * in place before notifyDataSetChanged.
     */
    private lateinit var mMediaFileList: MutableList<ImageItem>
    /**
     * Assigned only when a non-empty folder list arrives, so the popup that calls onFolderChange
     * never exists before it.
     */
    private lateinit var mMediaFolderList: List<ImageFolder>

    companion object {
        private const val TAG = "ImagePickerActivity"
    }
    override fun onImageClick(path: String) {
        val data = Intent()
        data.putExtra("path", path)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * position indexes mMediaFolderList, and an empty folder name keeps the previous title.
     */
    override fun onFolderChange(view: View, position: Int) {
        val folder = mMediaFolderList[position]
        val folderName = folder.name
        if (!TextUtils.isEmpty(folderName)) {
            mTvTitle.text = folderName
        }
        // Clearing before adding replaces the grid contents rather than appending the new folder's
        // images to the old ones.
        mMediaFileList.clear()
        mMediaFileList.addAll(folder.mediaFileList)
        mImagePickerAdapter.notifyDataSetChanged()
        folderPopup?.dismiss()
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state reaches super as an empty Bundle.
        super.onCreate(savedInstanceState ?: Bundle())
        w75.D0(this).apply {
            s0(R.color.WHITE)
            u0(true)
        }.M()
        setContentView(R.layout.activity_imagepicker)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only a popup that is still showing is dismissed and dropped, and any exception is
            // logged rather than rethrown.
            if (folderPopup != null && folderPopup!!.isShowing) {
                folderPopup!!.dismiss()
                folderPopup = null
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "onDestroy error ", e)
        }
    }

    override fun onResume() {
        super.onResume()
        mImagePickerAdapter.notifyDataSetChanged()
    }

    private fun initViews() {
        // The dialog stays up until the load callback cancels it, which happens whether or not any
        // folders were found.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.scanning_picture))
        rlRoot = findViewById(R.id.rl_root)
        layoutActionBar = findViewById(R.id.layout_actionBar)
        mLLTitle = findViewById(R.id.ll_actionBar_title)
        mIvTitleArrow = findViewById(R.id.iv_actionBar_title_arrow)
        mTvTitle = findViewById(R.id.tv_actionBar_title)

        findViewById<ImageView>(R.id.tv_actionBar_back).setOnClickListener { v -> onBackClick(v) }

        mRecyclerView = findViewById(R.id.rv_main_images)
        val layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setHasFixedSize(true)
        // Caching 60 item views keeps about 20 rows of the three-column grid ready without
        // rebinding.
        mRecyclerView.setItemViewCacheSize(60)
        val spacing = DensityUtil.dp2px(4f)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(spacing))
        mMediaFileList = ArrayList()
        mImagePickerAdapter = ImagePickerAdapter(mMediaFileList)
        mImagePickerAdapter.setOnItemClickListener(this)
        mRecyclerView.adapter = mImagePickerAdapter
        mLLTitle.setOnClickListener { v -> onTitleClick(v) }
        loadImages()
    }

    fun onBackClick(v: View) {
        onBackPressed()
    }

    // Shows the folder popup just below the action bar.
    private fun onTitleClick(view: View) {
        // Clicks are ignored until folders have loaded, because folderPopup is created only in the
        // load callback.
        if (folderPopup != null) {
            val location = IntArray(2)
            layoutActionBar.getLocationInWindow(location)
            // The top is measured in window coordinates, so with the action bar at y=50 and a
            // height of 120, the popup's top edge sits at 170.
            val top = location[1] + layoutActionBar.height
            folderPopup!!.setListHeight(layoutActionBar.height)
            folderPopup!!.showAtLocation(rlRoot, Gravity.TOP, 0, top)
            // The arrow points up while the popup is open, and the dismiss listener set at load
            // time turns it back down.
            mIvTitleArrow.setImageResource(R.drawable.icon_arrow_up_s)
            folderPopup?.getListView()?.notifyDataSetChanged()
        }
    }

    private fun loadImages() {
        ResourceUtils.execute(
            ImageLoadTask(
                this, FolderLoadCallback()
            )
        )
    }

    inner class FolderLoadCallback : FolderLoadListener {
        override fun onFoldersLoaded(imageFolders: List<ImageFolder>) {
            // The callback may arrive off the main thread, so all view and adapter changes are
            // posted to the UI thread.
            runOnUiThread {
                // With an empty result the grid stays empty, no popup is created and title taps do
                // nothing.
                if(imageFolders.isNotEmpty()){
                    // The first folder's images form the initial grid, matching the folder that is
                    // listed first in the popup.
                    mMediaFileList.addAll(imageFolders[0].mediaFileList)
                    mImagePickerAdapter.notifyDataSetChanged()
                    mMediaFolderList = ArrayList(imageFolders)
                    folderPopup = FolderPopupWindow(this@ImagePickerActivity, mMediaFolderList)
                    folderPopup?.setAnimationStyle(R.style.imageFolderAnimator)
                    folderPopup?.getListView()
                        ?.setOnImageFolderChangeListener(this@ImagePickerActivity)
                    folderPopup?.setOnDismissListener { resetTitleArrow() }
                }
                progressDialog?.cancel()
            }
        }

        private fun resetTitleArrow() {
            mIvTitleArrow.setImageResource(R.drawable.icon_arrow_down_s)
        }
    }
}
