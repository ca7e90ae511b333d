package com.ralvifen.common

/**
 * 缩略图预览页面的所有协议方法
 */
interface ThumbnailPreviewInterface {
    /**
     * 加载更多数据
     * direction: 加载方向
     * currentModel: 当前模型
     * completion: 加载完成的回调闭包，返回方向、起始模型、获取到的数据
     */
    fun loadMoreData(
        direction: PreviewDirection,
        currentModel: ThumbnailPreviewModel,
        completion: (PreviewDirection, ThumbnailPreviewModel, List<ThumbnailPreviewModel>) -> Unit
    )

    /**
     * 加载原始图像
     * model: 发送图片详情的模型
     * completion: 加载完成的回调闭包，返回更新的模型
     */
    fun requestOriginalImage(model: ThumbnailPreviewModel, completion: (ThumbnailPreviewModel) -> Unit)
}
