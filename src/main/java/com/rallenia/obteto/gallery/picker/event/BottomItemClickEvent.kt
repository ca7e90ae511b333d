/*
 * Event carrying a tapped bottom item's position, its photo list and image view.
 */
package com.rallenia.obteto.gallery.picker.event

import android.widget.ImageView
import com.rallenia.obteto.common.bean.PhotoInfo

class BottomItemClickEvent(val position: Int,val dataList:List<PhotoInfo>, val imageView: ImageView)
