/*
 * Abstract ZapService whose subclasses supply a suspend purse assets badge fetch.
 */
package com.rallenia.obteto.yac.aninterface

import com.rallenia.obteto.yac.core.zap.ZapService

abstract class IPurseService: ZapService() {

    abstract suspend fun fetchPurseAssetsRedbadge(): Any?

}
