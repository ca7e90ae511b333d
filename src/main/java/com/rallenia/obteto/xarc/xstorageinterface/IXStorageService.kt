/*
 * Abstract ZapService base for the storage service, with the registration name kept in its
 * companion.
 */
package com.rallenia.obteto.xarc.xstorageinterface

import com.rallenia.obteto.yac.core.zap.ZapService

abstract class IXStorageService: ZapService() {
    companion object {
        const val name = "xarc/xstorage"
    }
}
