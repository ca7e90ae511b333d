package com.ralvifen.startup

import androidx.annotation.Keep

/**
 * 同步执行
 */
@Keep
abstract class SyncAutoInit: AutoInit()
