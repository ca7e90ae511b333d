/*
 * Callback for a model-switch request: on failure it flips zlModelSwitch's checked state back;
 * success does nothing.
 */
package com.ralvifen.local.unity.create

import unnamed.ResponseCallback

class SwitchRevertCallback(private val activity: CreateUnityAvatarActivity) : ResponseCallback<Any> {

    override fun success(result: Any) {}

    override fun failure(tips: String) {
        activity.binding.zlModelSwitch.isChecked = !activity.binding.zlModelSwitch.isChecked
    }
}
