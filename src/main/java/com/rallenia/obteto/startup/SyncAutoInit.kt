package com.rallenia.obteto.startup

import androidx.annotation.Keep

//同步启动
@Keep
abstract class SyncAutoInit : AutoInit()
