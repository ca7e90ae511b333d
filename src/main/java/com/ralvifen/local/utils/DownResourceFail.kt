/*
 * Failure callback for a multitask download: it only writes a debug log entry and ignores the task
 * it receives.
 */
package com.ralvifen.local.utils

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.unity.material.MultitaskDownload

object DownResourceFail : (MultitaskDownload.MultitaskData?) -> Unit {
    override fun invoke(task: MultitaskDownload.MultitaskData?) {
        LogUtils.d("PassiveStateHelper", "downResource: fail")
    }
}
