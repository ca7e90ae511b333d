/*
 * Serves one ImageEditFragment per EditorCacheInfo in the given list and hands each new page the
 * layer, scale and item listeners passed in. dataEquals, getDataPosition and getItemData describe
 * each page by its list entry and index. setPrimaryItem records which page the pager currently
 * shows. clearData walks every list index and clears any ImageEditFragment found there.
 */
package com.rallenia.obteto.editor.image.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.image.ImageEditFragment
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.rallenia.obteto.local.adapter.FragmentStatePagerAdapterEx

/**
 * fm must not be null, because the constructor throws on a null manager.
 */
class ImageEditAdapter(
    fm: FragmentManager?,
    private val list: List<EditorCacheInfo>?,
    private val onLayerListener: LayerLayout.OnLayerListener,
    private val videoScaleChangeListener: VideoScaleChangeListener,
    private val itemListener: ImageEditItemListener,
    private val needRecalculateSize: Boolean = true
) : FragmentStatePagerAdapterEx<EditorCacheInfo?>(fm!!) {
    override fun dataEquals(oldData: EditorCacheInfo?, newData: EditorCacheInfo?): Boolean {
        return if (oldData == null) {
            newData == null
        } else {
            oldData == newData
        }
    }

    override fun getDataPosition(data: EditorCacheInfo?): Int {
        // Without a list every item reports 0. An item not in the list gets -1 from indexOf.
        return if (list != null) list.indexOf(data) else 0
    }

    override fun getItemData(position: Int): EditorCacheInfo? {
        // Needs a non-null list. Positions outside 0 until size return null instead of throwing.
        return if (position < 0 || position >= list!!.size) null else list[position]
    }

    fun clearData() {
        // A position whose fragment is null or not an ImageEditFragment is skipped by the safe
        // cast.
        list?.forEachIndexed() { index, _ ->
            (getFragmentByPosition(index) as? ImageEditFragment)?.clearData()
        }
    }

    // Written from PublishPictureFragment, which reaches the pages through the adapter.

    /** The page the pager shows now (its primary item); null before the pager has set one. */
    var currentImageEditFragment: ImageEditFragment? = null
        private set

    override fun setPrimaryItem(container: android.view.ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        // A primary item that isn't an ImageEditFragment sets this to null.
        currentImageEditFragment = item as? ImageEditFragment
    }

    fun getEditFragment(position: Int): ImageEditFragment? = getFragmentByPosition(position) as? ImageEditFragment

    /**
     * Mirrors getCount, so it is 0 when there is no list.
     */
    val imageEditCount: Int
        get() = count

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // Needs a non-null list. Every new page gets the same three listeners before it is
        // returned.
        val fragment =
            ImageEditFragment.newInstance(list!![position], position, needRecalculateSize)
        fragment.setOnLayerListener(onLayerListener)
        fragment.setVideoScaleChangeListener(videoScaleChangeListener)
        fragment.setImageEditItemListener(itemListener)
        return fragment
    }
}
