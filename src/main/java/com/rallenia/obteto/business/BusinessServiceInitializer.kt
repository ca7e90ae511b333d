/*
 * Registers a BusinessService with zap during startup, so its abilities can be found under the
 * name "BusinessService".
 */
package com.rallenia.obteto.business

import android.content.Context
import androidx.annotation.Keep
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.startup.AutoInit
import com.rallenia.obteto.yac.core.zap.zap

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class BusinessServiceInitializer : AutoInit() {

    override var needMainIdle = false
    override val needPrivateAgree = true
    override fun orderPosition(): Int = 0

    override fun init(context: Context, params: Map<String, Any>) {
        LogUtils.d("Init", "BusinessServiceInitializer ===> register BusinessService")
        //服务注册
        zap.addService("BusinessService", BusinessService())
    }
}
