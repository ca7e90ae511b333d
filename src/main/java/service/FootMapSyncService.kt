/*
 * Relays every routed action, unchanged and together with its resolver, to the IZapServiceProxy
 * held in serviceProxy, with the call wrapped in ThreadUtils.post2UIIfNeed. The companion holds
 * the service name, a shared instance and the action names.
 */
package service

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import utils.IZapServiceProxy
import zap.ZapService

/**
 * 在UI线程把动作转发给serviceProxy，如moveCamera等
 */
class FootMapSyncService : ZapService() {
    companion object {
        const val SERVICE_NAME = "FootMapSyncService"
        val instance: FootMapSyncService = FootMapSyncService()

        /**
         * 移动镜头
         */
        const val ACTION_MOVE_CAMERA = "moveCamera"

        /**
         * 刷新主地图异步状态
         */
        const val ACTION_REFRESH_MAIN_MAP_ASYNC_STATE = "refreshMainMapAsyncState"

        /**
         * 刷新 poi 焦点
         */
        const val ACTION_REFRESH_POI_FOCUS_POINT = "refreshPoiFocusPoint"

        /**
         * 表态
         */
        const val ACTION_SHOW_OFF = "showOff"

        /**
         * 推荐表态
         */
        const val ACTION_SHOW_OFF_RECOMMENDED = "showOffRecommended"

        /**
         * 获取点位
         */
        const val ACTION_GET_MAP_LOCATION_INFO = "getMapLocationInfo"

        /**
         * 删除 item
         */
        const val ACTION_DELETE_ITEM = "deleteItem"
    }

    /**
     * Read inside the posted block, so whichever proxy is set when the block runs receives the
     * action.
     */
    var serviceProxy: IZapServiceProxy? = null

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        ThreadUtils.post2UIIfNeed {
            // With no proxy set, the action is dropped and the resolver is never called, so the
            // caller gets no result.
            serviceProxy?.onAction(path, action, params, options, resolver)
        }
    }

}
