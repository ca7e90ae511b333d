/*
 * Handles the result of Unity sprite initialization. Both paths mark the scene ready and call
 * dispatchLoadIfReady. Success also flags the sprite ready, clears the current item when
 * registering, syncs the model switch, applies the update, and then marks loading finished.
 */
package com.ralvifen.local.unity.create

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.create.bean.UnityUpdateBean

import unnamed.ResponseCallback
import unnamed.ToastUtils

class UnityUpdateCallback2(private val activity: CreateUnityAvatarActivity) : ResponseCallback<UnityUpdateBean> {

    override fun failure(tips: String) {
        activity.isSceneReady = true
        ToastUtils.show(tips)
        activity.dispatchLoadIfReady()
        LogUtils.e("initUnityParams", "initSprite failed")
    }

    override fun success(result: UnityUpdateBean) {
        activity.viewModel.setSpriteReady(true)
        activity.isSceneReady = true
        if (activity.isRegister) {
            activity.dispatchClearCurrentItem()
        }
        LogUtils.i("initUnityParams", "initSprite success")
        // A zl_model of 1 checks the switch; any other value unchecks it.
        activity.binding.zlModelSwitch.isChecked = (result.zl_model == 1)
        activity.unityUpdate(result)
        activity.dispatchLoadIfReady()
        activity.viewModel.setLoadFinished(true)
    }
}
