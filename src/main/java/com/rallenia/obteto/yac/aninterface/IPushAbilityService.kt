/*
 * Abstract ZapService whose subclasses must implement the init entry point.
 */
package com.rallenia.obteto.yac.aninterface

import com.rallenia.obteto.yac.core.zap.ZapService

abstract class IPushAbilityService: ZapService() {

    abstract fun init()

}
