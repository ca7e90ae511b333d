/*
 * Entry point for JSON messages arriving from Unity. UnityCallNativeWithJson queues each message
 * on UnityThreadHelper. There, handlePartData first rebuilds messages that were sent in numbered
 * slices, buffering them per seq in UnityBridge's shared part-buffer map. It then passes each
 * whole message to handle. handle either routes a service request through XRouter and answers it
 * with a UnityResponseHelper bound to the message's seq, or completes a pending callback that
 * UnityBridge holds under that seq.
 */
package com.ralvifen.local.unity;

import androidx.annotation.Keep;

import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.local.zap.UnityBridge;
import com.ralvifen.xarc.xrouter.RouteTicket;
import com.ralvifen.xarc.xrouter.XRouter;
import com.google.gson.JsonParseException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UnityResultCallback;
import unnamed.UnityResponseHelper;

import zap.record.UBridgetRecordHelper;

@Keep
public class UnityReceiver {

    /**
     * Called with the raw message text; when UnityBridge.queueOnly is set, the message is not
     * processed here at all.
     */
    public static void UnityCallNativeWithJson(final String json) {
        if (!UnityBridge.queueOnly)
            UnityThreadHelper.INSTANCE.executeTask(new Runnable() {
                @Override
                public void run() {
                    handlePartData(json);
                }
            });
    }

    /**
     * Dispatches on the type field and ignores any other type. A message whose JSON or body fails
     * to parse is dropped without a trace, because both exception types are caught and nothing is
     * logged.
     */
    public static void handle(String json) {
        try {
            JSONObject info = new JSONObject(json);
            String type = info.optString("type");
            switch (type) {
                case "invokeService": {
                    UBridgetRecordHelper.Companion.getInstance().recordRequest(json);
                    // optString gives an empty string for a missing body, which org.json cannot
                    // parse, so such a request ends in the catch below without being routed.
                    JSONObject body = new JSONObject(info.optString("body"));
                    LogUtils.i("UnityBridge", "receiveRequest ->> " + json);
                    UnityResponseHelper responseHelper = new UnityResponseHelper(info.optString("seq"));
                    // The service is looked up by body.name, with body.params as its request body.
                    // Result code 0 is reported as success; any other code, or a lost route, is
                    // reported as a failure carrying code, msg, tips and result.
                    RouteTicket ticket = XRouter.getInstance().ticket(body.optString("name"), null);
                    ticket.withRequestBody(body.optJSONObject("params"));
                    ticket.onResult(actionResult -> {
                        int code = actionResult.getCode();
                        if (code == 0) {
                            responseHelper.success(actionResult.getResult());
                        } else {
                            responseHelper.fail(code, actionResult.getMsg(), actionResult.getTips(), actionResult.getResult());
                        }
                        return null;
                    });
                    ticket.onLost(result -> {
                        responseHelper.fail(result.getCode(), result.getMsg(), result.getTips(), result.getResult());
                        return null;
                    });
                    ticket.dispatch();
                    break;
                }
                case "invokeCallback": {
                    UBridgetRecordHelper.Companion.getInstance().recordCallback(json);
                    JSONObject body = new JSONObject(info.optString("body"));
                    LogUtils.i("UnityBridge", "receiveResult ->> " + json);
                    String seq = info.optString("seq");
                    // The callback is removed rather than read, so each callback fires at most
                    // once for its seq; a reply with an unknown or already used seq does nothing.
                    UnityResultCallback callback = UnityBridge.instance.getCallbacks().remove(seq);
                    if (callback != null) {
                        callback.invoke(body.optString("code"), body.optString("msg"), body.optString("tips"), body.opt("result"));
                    }
                    break;
                }
            }
        } catch (JsonParseException | JSONException e) {
        }
    }

    public static void handlePartData(String json) {
        try {
            JSONObject info = new JSONObject(json);
            // A message without count is treated as whole (count 1). Slices share a seq and carry
            // their index. For count 3 arriving as index 2, 0, 1, the first slice creates the
            // buffer and the third brings its size to 3, so bodies 0, 1 and 2 are joined in index
            // order.
            int count = info.optInt("count", 1);
            if (count > 1) {
                String seq = info.optString("seq");
                int inx = info.optInt("index");
                String part = info.optString("body");
                if (UnityBridge.instance.getPartBuffers().containsKey(seq)) {
                    HashMap<Integer, String> partBuffer = UnityBridge.instance.getPartBuffers().get(seq);
                    // A repeated index overwrites its slot and does not raise the size, so the
                    // message only completes once every distinct index has arrived.
                    partBuffer.put(inx, part);
                    if (partBuffer.size() == count) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < count; i++) {
                            sb.append(partBuffer.get(i));
                        }
                        // The joined body replaces the slice and the message is handled as if it
                        // had come whole; the buffer entry for seq is removed first.
                        UnityBridge.instance.getPartBuffers().remove(seq);
                        info.put("body", sb.toString());
                        handle(info.toString());
                    }
                } else {
                    HashMap<Integer, String> partBuffer = new HashMap<>();
                    partBuffer.put(inx, part);
                    UnityBridge.instance.getPartBuffers().put(seq, partBuffer);
                }
            } else {
                handle(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
