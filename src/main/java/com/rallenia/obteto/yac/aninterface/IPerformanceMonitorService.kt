/*
 * Abstract ZapService for performance monitoring, registered under its companion name.
 */
package com.rallenia.obteto.yac.aninterface

import com.rallenia.obteto.yac.core.zap.ZapService

abstract class IPerformanceMonitorService: ZapService() {
    companion object {
        const val name = "PerformanceMonitorService"
    }
}
