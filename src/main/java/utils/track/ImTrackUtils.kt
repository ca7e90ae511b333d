/*
 * Builds one JSON record for each IM message received or sent and hands it to LocalTrack under the
 * event name callbackInterface. Both callbacks fill the same base fields: a request id made from
 * the current time and the device fingerprint, the message's uId, its conversation type and target
 * id, the push type from the service registered as ChatService, and whether the app is resumed.
 * The send callback also adds status fields. Any exception thrown while building or tracking is
 * caught and dropped, so neither callback throws back to the IM caller.
 */
package utils.track

import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ImTrackImpl
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import utils.FtDeviceFingerSafe
import utils.ObserveAppLifecycleUtils

object ImTrackUtils : ImTrackImpl {


    /**
     * IM 接收消息回调
     * 按需上报
     * 上报event 平台
     * 透传码 字段说明：
     * interface_name	接口名称
     * supplier_name	供应商
     * message_id	消息id
     * conversation_type	会话类型
     * target_id	会话id(用户id或群id)
     * topic_type	是返回类型(interface:接口类,message：消息类,system:系统类)
     * push_type	消息类型
     * process_status	处于前后台
     * request_time_ms	请求时间 utc时间的毫秒时间戳
     * receive_time_ms	接收消息时间
     * 方法名	receive_msg
     */
    override fun uploadReceiveMsgLog(message: Message?) {
        try {
            val body = HashMap<String, Any>()
            //请求id
            val requestTime = System.currentTimeMillis()
            // The id joins the millisecond time and the fingerprint with an underscore; for
            // example, a time of 1234 gives "1234_" followed by the fingerprint.
            val requestId = "${requestTime}_${FtDeviceFingerSafe.getDeviceFingerSafe()}"
            body["request_id"] = requestId
            body["interface_name"] = "receive_msg"
            body["supplier_name"] = "RONGCLOUD"
            body["message_id"] = message?.uId ?: ""
            // A null message or conversation type falls back to 0, so the key is always present in
            // the record.
            body["conversation_type"] = message?.conversationType?.value ?: 0
            body["target_id"] = message?.targetId ?: ""
            body["topic_type"] = "interface"


            val chatService = zap.of("ChatService") as IChatService?
            body["push_type"] = chatService?.getPushType(message) as String
            // process_status is foreground only while ObserveAppLifecycleUtils reports the app as
            // resumed; any other state counts as background.
            body["process_status"] =
                if (ObserveAppLifecycleUtils.getInstance().isResumed()) "foreground" else "background"

            // No request time is passed in for received messages, so both timestamps get this one
            // reading taken in the callback.
            val callbackTime = System.currentTimeMillis()
            body["request_time_ms"] = callbackTime
            body["receive_time_ms"] = callbackTime
            val jsonObject = JSONObject(body)
            LocalTrack.track("callbackInterface", jsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * IM 发送消息回调
     * 按需上报
     * 上报event 平台
     * 透传码 字段说明：
     * interface_name	接口名称
     * supplier_name	供应商
     * message_id	消息id
     * conversation_type	会话类型
     * target_id	会话id(用户id或群id)
     * topic_type	是返回类型(interface:接口类,message：消息类,system:系统类)
     * push_type	消息类型
     * process_status	处于前后台
     * request_time_ms	请求时间 utc时间的毫秒时间戳
     * receive_time_ms	接收消息时间
     * 方法名	send_msg
     */
    override fun uploadSendMsgLog(
        message: Message?,
        statusCode: Int?,
        isSucceed: Boolean,
        requestTime: Long?,
    ) {
        try {
            val body = HashMap<String, Any>()
            //请求id
            val currentTime = System.currentTimeMillis()
            val requestId = "${currentTime}_${FtDeviceFingerSafe.getDeviceFingerSafe()}"
            body["request_id"] = requestId
            body["interface_name"] = "send_msg"
            body["supplier_name"] = "RONGCLOUD"
            body["message_id"] = message?.uId ?: ""
            body["conversation_type"] = message?.conversationType?.value ?: 0
            body["target_id"] = message?.targetId ?: ""
            body["topic_type"] = "interface"

            val chatService = zap.of("ChatService") as IChatService?

            body["push_type"] = chatService?.getPushType(message) as String

            body["process_status"] =
                if (ObserveAppLifecycleUtils.getInstance().isResumed()) "foreground" else "background"
            // receive_time_ms is taken when this callback runs, and request_time_ms is the
            // caller's send time, or 0 when the caller passes null.
            body["receive_time_ms"] = System.currentTimeMillis()
            body["request_time_ms"] = requestTime ?: 0L

            body["status"] = if (isSucceed) "success" else "fail"
            // A null statusCode is written as an empty string, so this field holds a number on
            // some records and a string on others.
            body["statusCode"] = statusCode ?: ""
            val jsonObject = JSONObject(body)
            LocalTrack.track("callbackInterface", jsonObject)
        } catch (e: Exception) {
        }
    }
}
