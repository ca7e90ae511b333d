package com.ralvifen.editor.image

import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.CoroutineDispatchers
import unnamed.GlobalCoroutineScope
import unnamed.launchJob

/**
 * 通知所有调节滤镜渲染循环
 * @param showLoading 是否显示加载
 * @param adapter 适配器
 * @param onUpdateIntercept 是否拦截更新
 * @param realtimeMode 是否实时模式
 */
suspend fun notifyAllFilterRenderLoop(
    showLoading: Boolean,
    adapter: ImageListAdapter,
    onUpdateIntercept: () -> Boolean,
    realtimeMode: Boolean
) {
    // 显示加载动画
    if (showLoading) adapter.uiCallbacks.showLoading()
    
    // 如果任务已取消，不做任何操作
    if (adapter.contrastJob?.isCancelled == true) return
    
    // 如果被拦截，不做任何操作
    if (onUpdateIntercept()) return
    
    // Realtime mode re-renders only on-screen rows instead of rebinding every item, so off-screen
    // images are left as they are.
    if (realtimeMode) {
        // 实时模式：只处理可见区域
        val layoutManager = adapter.recyclerView.layoutManager as LinearLayoutManager
        // Both positions can be NO_POSITION (-1) when nothing is laid out; then first..last is
        // -1..-1 and the check below skips it.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            // The visible range may outrun the data list after removals, so indices past
            // plogImages.size are skipped.
            if (i >= 0 && i < adapter.plogImages.size) {
                val plogImage = adapter.plogImages[i]
                // Rows without a bound holder are skipped; each visible row gets its own
                // main-thread job.
                adapter.recyclerView.findViewHolderForAdapterPosition(i)?.let { holder ->
                    GlobalCoroutineScope.launchJob(CoroutineDispatchers.main) {
                        adapter.loadFinallyBitmap(CoroutineDispatchers.main, plogImage, FilterBitmapCallback(adapter, plogImage, holder))
                    }
                }
            }
        }
    } else {// 非实时模式：通知数据集变化
        // Non-realtime mode rebinds everything, letting normal binding reload each filter.
        adapter.notifyDataSetChanged()
    }
}
