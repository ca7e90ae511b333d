package com.rallenia.obteto.editor.image

import com.rallenia.obteto.camera.core.camerabase.BaseCamera

/**
 * Written from its callers (PublishPictureFragment): the editor's crop ratios; FREE is the free-form crop.
 */
interface IEditorContract {
    object AspectRatio {
        @JvmField
        val FREE: BaseCamera.AspectRatio = BaseCamera.AspectRatio.RATIO_FREE
    }
}
