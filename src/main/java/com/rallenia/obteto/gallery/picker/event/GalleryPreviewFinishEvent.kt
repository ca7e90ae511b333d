/*
 * Event carrying the final photo selection, possibly null, when preview finishes.
 */
package com.rallenia.obteto.gallery.picker.event

import com.rallenia.obteto.common.bean.PhotoInfo

data class GalleryPreviewFinishEvent(val selectedPictures: List<PhotoInfo>?)
