/*
 * Wraps a publish screen in a container fragment that hosts it and forwards calls to it.
 * newInstance packs the cover path, music path, draft flag, music id and enter-transition flag
 * into an arguments Bundle. The child publish fragment is created lazily and given those same
 * arguments, and onViewCreated places it into the container layout. refreshPublish and publish
 * delegate to that child.
 */
package com.ralvifen.main.im.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.editor.R

class IMPublishParentFragment : BaseFragment() {
    /**
     * Built once on first use, whether by onViewCreated or by an earlier refreshPublish or publish
     * call, so every path reaches the same child instance.
     */
    val publishFragment: IMPublishFragment by lazy {
        IMPublishFragment().also { it.arguments = arguments }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_editor_publish_picture_parent_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        transaction.u(R.id.fl_publish_parent_container, publishFragment, "PublishPictureParentFragment")
        transaction.k()
    }

    fun refreshPublish(auto: Boolean) {
        publishFragment.refresh()
    }

    fun publish(
        coverPath: String?,
        musicPath: String?,
        musicId: Int,
        filterItem: FilterDataItem?,
        isDraft: Boolean,
        title: String?,
        tag: String?,
        atUser: String?
    ) {
        publishFragment.publish(coverPath, musicPath, musicId, filterItem, isDraft, title, tag, atUser)
    }

    companion object {
        fun newInstance(
            coverPath: String?,
            musicPath: String?,
            isDraft: Boolean = false,
            musicId: Int = 0,
            hasEnterTransition: Boolean = false
        ): IMPublishParentFragment {
            return IMPublishParentFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isDraft", isDraft)
                    // Key names differ from the parameter names: musicPath is stored as
                    // video_path_key and musicId as from_where, so code reading these arguments
                    // must use the keys shown.
                    putString("image_path_key", coverPath)
                    putString("video_path_key", musicPath)
                    putInt("from_where", musicId)
                    putBoolean("has_enter_transition", hasEnterTransition)
                }
            }
        }
    }
}
