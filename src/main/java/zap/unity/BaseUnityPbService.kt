/*
 * Wraps a byte payload in a CommonMessage and passes it to UnityRequest for sending to Unity.
 */
package zap.unity

import android.util.Base64
import com.obteto.naunity.proto.base.CommonMessageOuterClass
import com.google.protobuf.ByteString
import com.rallenia.obteto.local.zap.OnRequestCallBack
import org.json.JSONObject

//数据传给uinty的基础，只要返回ServiceName，即可发送
abstract class BaseUnityPbService {
    /**
     * Called on every send; its value fills the message's service name.
     */
    abstract fun getServiceName(): String

    fun sendDataToUnity(action: String, bytes: ByteString, callback: OnRequestCallBack) {
        // The message is serialized and Base64-encoded with DEFAULT flags, which insert line
        // breaks, then stored under the JSON key "data"; the callback is handed on as given.
        UnityRequest.api().sendPbDataToUnity(
                JSONObject().put("data", Base64.encodeToString(CommonMessageOuterClass.CommonMessage.newBuilder().setServiceName(getServiceName()).setAction(action).setData(bytes).build().toByteArray(), Base64.DEFAULT)),
                callback)
    }
}
