package com.yidian.yac.datepickdemo.imagepreview

import android.view.View
import com.flyjingfish.openimagelib.BaseImageFragment
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate
import com.rallenia.obteto.gallery.picker.imagepreview.VideoPlayerFragment

/**
 * Written from its one caller (OpenImageManager hands it to the viewer as the maker of video pages); in no
 * file of the first commit. Every video page is the app's VideoPlayerFragment.
 */
class VideoFragmentCreateImpl : VideoFragmentCreate {
    override fun createVideoFragment(): BaseImageFragment<out View> = VideoPlayerFragment()
}
