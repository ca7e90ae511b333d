/*
 * Success callback for a resource download. It copies each downloaded local path into the helper's
 * unity and skeleton entries whose assetId is a key in the result map. It then runs
 * downloadStateInfo, building the sprite through SpriteBuildAction if that succeeds and doing
 * nothing if it fails.
 */
package com.ralvifen.local.utils

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.material.MultitaskDownload

class DownResourceSuccess(private val helper: PassiveStateVirtualProfileHelper) : (Map<String, MultitaskDownload.MultitaskData>?) -> Unit {
    override fun invoke(map: Map<String, MultitaskDownload.MultitaskData>?) {
        helper.propertyList?.forEach {
            it.unityInfo?.forEach { unityInfoBean ->
                if (map?.containsKey(unityInfoBean.assetId) == true) {
                    unityInfoBean.localFilePath = map[unityInfoBean.assetId]?.localPath()
                }
            }
            it.skeletonInfo?.forEach { skeletonInfoBean ->
                if (map?.containsKey(skeletonInfoBean.assetId) == true){
                    skeletonInfoBean.localFilePath = map[skeletonInfoBean.assetId]?.localPath()
                }
            }
        }
        LogUtils.d("PassiveStateHelper", "downResource: success")
        helper.downloadStateInfo({
            SpriteBuildAction(helper).invoke()
        }, {
            NoOpAction.invoke()
        })
    }
}
