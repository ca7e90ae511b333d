/*
 * App service contract that gives an optional name and builds a publish-picture fragment from
 * image and video paths plus a draft flag.
 */
package com.ralvifen.service.editor

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.ralvifen.service.app.IAppService

@Keep
interface IEditorService : IAppService {
    /**
     * return the name of this service.
     *
     */
    fun getServiceName(): String?


    fun getPublishPictureFragment(
        imagePath: String,
        videoPath: String,
        isDraft: Boolean
    ): Fragment
}
