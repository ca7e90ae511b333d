package com.ralvifen.local.utils

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.material.MultitaskDownload

/**
 * Only logs; the failed task is not retried.
 */
object DownResourceFail : (MultitaskDownload.MultitaskData?) -> Unit {
    override fun invoke(task: MultitaskDownload.MultitaskData?) {
        LogUtils.d("PassiveStateHelper", "downResource: fail")
    }
}
