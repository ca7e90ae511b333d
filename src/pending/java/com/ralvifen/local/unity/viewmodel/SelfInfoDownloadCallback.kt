/*
 * When any single download finishes, reruns UnityViewModel.fillSelfInfo with the shared task map.
 * The isSave flag chosen at construction decides whether the result goes to Unity or to the cache.
 */
package com.ralvifen.local.unity.viewmodel

import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.SelfUserInfoDTO

/**
 * 自身信息下载回调
 */
class SelfInfoDownloadCallback(
    private val model: UnityViewModel,
    private val self: SelfUserInfoDTO,
    private val taskMap: MutableMap<String?, MultitaskData?>,
    private val isSave: Boolean
) : Function1<MultitaskData?, Unit> {
    override fun invoke(t: MultitaskData?) {
        model.fillSelfInfo(self, taskMap, isSave)
    }
}
