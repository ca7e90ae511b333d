/*
 * Handles the create_voiceroom_page route by running three checks in order: the channel must be
 * ready, no live session may be preparing, and the mic permission must be granted. Only when all
 * three pass does it send a create_voiceroom_page ticket, carrying the original params, to
 * LiveRoomService.
 */
package service.routePath

import com.md.im.MDLog
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.live.LiveConfig
import zap.UnityHoldMsgHelper
import zap.ZapTicket

/**
 * 创建房间
 */
@RouteAction("create_voiceroom_page")
class LiveCreateHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        if (!UnityHoldMsgHelper.isChannelReady()) {
            ToastUtils.show(getStrRes("bonshow_homepage_toast_loading"))
            return
        }
        // While LiveConfig reports that it is preparing, a living-status check runs in place of a
        // new create request.
        if (LiveConfig.isPreparing) {
            LiveConfig.checkLivingStatus()
            return
        }
        LiveConfig.checkMicPermission(object : ResultResolver {
            override fun success(result: Any?) {
                ZapTicket("LiveRoomService")
                    .withAction("create_voiceroom_page")
                    .withParams(params)
                    .ship()

            }

            override fun fail(code: Int, msg: String?, tips: String?) {
                MDLog.e("LiveCreateHandler", "checkPermission: fail: code = $code, msg = $msg, tips = $tips")
            }
        })
    }

}
