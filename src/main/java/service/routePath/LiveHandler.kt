/*
 * Handles the voiceroom_page route. Once the channel is ready, it notifies
 * GameDownloadBannerHelper of the jump to live, sends a voiceroom_page ticket to LiveRoomService,
 * and maps the ticket's result code onto the route callback.
 */
package service.routePath

import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import service.banner.GameDownloadBannerHelper
import zap.UnityHoldMsgHelper
import zap.ZapTicket

/**
 * 打开直播间
 */
@RouteAction("voiceroom_page")
class LiveHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        if (!UnityHoldMsgHelper.isChannelReady()) {
            ToastUtils.show(getStrRes("bonshow_homepage_toast_loading"))
            return
        }

        GameDownloadBannerHelper.onJumpLive()
        ZapTicket("LiveRoomService").withAction("voiceroom_page").withServiceParams(params)
            .onResult {
                // Code 0 reports success; any other code reports failure with the ticket's result
                // appended to the message.
                if (it.code == 0) {
                    onResult(true, "Live room opened successfully")
                } else {
                    onResult(false, "Failed to open live room: ${it.result}")
                }
            }
            .ship()
    }
}
