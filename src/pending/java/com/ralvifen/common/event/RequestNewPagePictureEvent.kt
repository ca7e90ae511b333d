/*
 * Pairs a preview direction and the current thumbnail model with a completion callback, which the
 * handler invokes with a direction, a model and a model list.
 */
package com.ralvifen.common.event

import com.ralvifen.common.PreviewDirection
import com.ralvifen.common.ThumbnailPreviewModel

class RequestNewPagePictureEvent(val direction: PreviewDirection,
                                 val currentModel: ThumbnailPreviewModel,
                                 val completion: (PreviewDirection,
                                                  ThumbnailPreviewModel,
                                                  List<ThumbnailPreviewModel>) -> Unit)
