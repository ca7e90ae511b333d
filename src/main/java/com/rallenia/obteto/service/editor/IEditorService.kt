/*
 * Service contract for the editor module. It gives its service name and builds the picture-publish
 * Fragment from an optional image or video path, with isDraft defaulting to false.
 */
package com.rallenia.obteto.service.editor

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.rallenia.obteto.service.app.IAppService

/**
 * @description: 编辑模块跳转
 */
@Keep
interface IEditorService : IAppService {
    val serviceName: String
    fun getPublishPictureFragment(imagePath: String?, videoPath: String?, isDraft: Boolean = false): Fragment
}
