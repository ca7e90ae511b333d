/*
 * Re-renders a row from its source bitmap with the current filter script but baseline adjustments,
 * so the result can be compared with the default look.
 */
package com.rallenia.obteto.editor.image

import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import com.rallenia.obteto.editor.image.cache.AdjustCache

/**
 * 与默认效果进行比对
 */
private fun ImageListAdapter.contrastWithDefaultEffects(
	currentPLog: PLogImage,
	target: SingleImageEditorFragment.Companion.EditorTarget,
	holder: RecyclerView.ViewHolder
) {
	loadSourceBitmap(currentPLog) { sourceBitmap ->
		// 默认调节
		val adjustCache = when (target) {
			SingleImageEditorFragment.Companion.EditorTarget.Face -> AdjustCache.getAdjustCache(currentPLog.primaryKey())
			SingleImageEditorFragment.Companion.EditorTarget.Adjust -> ImageAdjustInfo.getDefaultAdjustInfoList()
			else -> null
		}
		
		(holder as ImageListViewHolder).postRenderAllowDelay(
			sourceBitmap, currentPLog, currentFilterScript, adjustCache, false
		)
	}
}
