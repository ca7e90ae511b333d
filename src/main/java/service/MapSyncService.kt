/*
 * Exposes one shared service instance that forwards every action it receives, unchanged, to
 * whatever serviceProxy is currently set, running the forward through ThreadUtils.post2UIIfNeed.
 * The action name constants are declared here for callers; this class does not branch on them
 * itself.
 */
package service

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import utils.IZapServiceProxy
import zap.ZapService

class MapSyncService private constructor() : ZapService() {
    companion object {
        const val SERVICE_NAME = "MapSyncService"
        val instance
            get() = instanceReferenceHolder
        private val instanceReferenceHolder = MapSyncService()
        const val ACTION_GET_MAP_LOCATION_INFO = "getMapLocationInfo"
        const val ACTION_REFRESH_POI_FOCUS_POINT = "refreshPoiFocusPoint"
        const val ACTION_REFRESH_MAIN_MAP_ASYNC_STATE = "refreshMainMapAsyncState"
        const val ACTION_MOVE_CAMERA = "moveCamera"
        const val ACTION_DELETE_ITEM = "deleteItem"
        const val ACTION_SHOW_OFF = "showOff"
        const val ACTION_SHOW_OFF_RECOMMENDED = "showOffRecommended"
    }

    /**
     * While serviceProxy is null, actions are dropped and the resolver is not invoked.
     */
    var serviceProxy: IZapServiceProxy? = null
    override fun onAction(
        path: String, action: String, params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        ThreadUtils.post2UIIfNeed {
            serviceProxy?.onAction(
                path, action, params, options, resolver
            )
        }
    }
}
