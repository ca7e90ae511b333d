/*
 * Invoking this suspending operator calls realFinish on the held activity.
 */
package com.ralvifen.local.u3d.scene

import com.rallenia.obteto.common.base.BaseActivity

internal class SceneOperateV2OnFinishActivity12(private val activity: BaseActivity) {
    suspend operator fun invoke() {
        activity.realFinish()
    }
}
