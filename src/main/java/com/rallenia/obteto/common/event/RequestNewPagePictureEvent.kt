/*
 * Asks for preview models on one side of the current one; completion carries the direction and
 * current model back with the new models, so a reply matches its request.
 */
package com.rallenia.obteto.common.event

import com.rallenia.obteto.common.PreviewDirection
import com.rallenia.obteto.common.ThumbnailPreviewModel

class RequestNewPagePictureEvent(
    val direction: PreviewDirection,
    val currentModel: ThumbnailPreviewModel,
    val completion: (
        direction: PreviewDirection,
        currentModel: ThumbnailPreviewModel,
        newModels: MutableList<ThumbnailPreviewModel>
    ) -> Unit,
)
