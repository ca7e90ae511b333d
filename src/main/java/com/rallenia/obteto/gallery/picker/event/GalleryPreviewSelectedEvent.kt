/*
 * Event carrying the photos currently selected in preview, possibly null.
 */
package com.rallenia.obteto.gallery.picker.event

import com.rallenia.obteto.common.bean.PhotoInfo

data class GalleryPreviewSelectedEvent(val selectedPictures: ArrayList<PhotoInfo>?)
