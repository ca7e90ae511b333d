package com.rallenia.obteto.editor.image

import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PLogImage
import kotlinx.coroutines.Dispatchers

/**
 * 告诉界面有滤镜渲染结果, 请更新
 */
private suspend fun ImageListAdapter.notifyFilterRender(data: PLogImage, holder: RecyclerView.ViewHolder?) =
	loadFinallyBitmap(Dispatchers.Main, data) { finallyBitmap ->
		showBitmap(finallyBitmap, data, holder as ImageListViewHolder)
	}
