/*
 * When any single download finishes, rebuilds and sends the user's sprite through
 * UnityViewModel.fillSelfInfo with the shared task map. isSave is fixed to false, and the finished
 * task itself is ignored.
 */
package com.ralvifen.local.unity.viewmodel

import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.SelfUserInfoDTO

/**
 * 填充状态下载回调
 */
class FillSelfStateInfoDownloadCallback(
    private val model: UnityViewModel,
    private val self: SelfUserInfoDTO,
    private val taskMap: MutableMap<String?, MultitaskData?>
) : Function1<MultitaskData?, Unit> {
    override fun invoke(t: MultitaskData?) {
        model.fillSelfInfo(self, taskMap, false)
    }
}
