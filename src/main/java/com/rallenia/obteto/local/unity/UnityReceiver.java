/*
 * Receives JSON messages from Unity, puts split messages back together, and dispatches each
 * complete message by its "type". UnityCallNativeWithJson moves the work onto the
 * UnityThreadHelper thread, unless UnityBridge.useSkyBridge is set, in which case the message is
 * dropped here. handlePartData buffers fragments in UnityBridge's part map, keyed by seq, until
 * all have arrived, and then calls handle. handle either routes an "invokeService" request through
 * XRouter and answers it by seq, or completes a pending native-to-Unity request whose callback
 * waits in UnityBridge's resolver map under the same seq.
 */
package com.rallenia.obteto.local.unity;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;
import com.md.im.MDLog;
import com.rallenia.obteto.local.zap.OnRequestCallBack;
import com.rallenia.obteto.local.zap.UnityBridge;
import com.rallenia.obteto.local.zap.UnityResultResolver;
import com.rallenia.obteto.xarc.xrouter.XRouter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import zap.record.UBridgetRecordHelper;

/**
 * unity 调native
 */
@Keep
public class UnityReceiver {

    public static void UnityCallNativeWithJson(String jsonString) {
        if (!UnityBridge.useSkyBridge) {
            UnityThreadHelper.INSTANCE.postU2NRunnable(new Runnable() {
                @Override
                public void run() {
                    handlePartData(jsonString);
                }
            });
        }
    }

    /**
     * Parse failures and unknown types are silently ignored, so Unity receives no reply for them.
     */
    public static void handle(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            String type = json.optString("type");
            switch (type) {
                case "invokeService":
                    UBridgetRecordHelper.INSTANCE.getRecord().insertU2N(jsonString);
                    // The body arrives as a JSON string, not a nested object, so it is parsed a
                    // second time.
                    JSONObject head = new JSONObject(json.optString("body"));
                    final UnityResultResolver resultCallback = new UnityResultResolver(json.optString("seq"));
                    String requestName = head.optString("name");
                    // LogService requests are left out of the bridge log, likely to keep logging
                    // calls from flooding it.
                    if (!"LogService".equals(requestName)) {
                        MDLog.ds("UnityBridge", "UnityReceiver receiveRequest invokeService ->> " + jsonString);
                    }
                    XRouter.getInstance().ticket(requestName, null)
                            .withParams(head.optJSONObject("params"))
                            .onResult(result -> {
                                int code = result.getCode();
                                if (code != 0) {
                                    resultCallback.fail(code, result.getMesg(), result.getTips(), result.getResult());
                                } else {
                                    resultCallback.success(result.getResult());
                                }
                                return null;
                            })
                            .onLost(result -> {
                                resultCallback.fail(result.getCode(), result.getMesg(), result.getTips(), result.getResult());
                                return null;
                            })
                            .ship();
                    break;
                case "invokeCallback":
                    UBridgetRecordHelper.INSTANCE.getRecord().updateN2U(jsonString);
                    JSONObject body = new JSONObject(json.optString("body"));
                    MDLog.ds("UnityBridge", "UnityReceiver receiveResult unityCallback ->> " + jsonString);
                    String seq = json.optString("seq");
                    // Removing the callback makes it fire only once; a repeated or unknown seq
                    // finds nothing and is dropped.
                    OnRequestCallBack callback = UnityBridge.INSTANCE.getResolversMap().remove(seq);
                    if (callback != null) {
                        // The code is passed on as a string, read with optString, while result
                        // keeps its raw JSON type.
                        callback.invoke(body.optString("code"), body.optString("msg"), body.optString("tips"), body.opt("result"));
                    }
                    break;
            }
        } catch (JsonParseException | JSONException e) {
            // 数据解析失败时忽略
        }
    }

    /**
     * unity 传过来的数据过长时会分多次发送，这里收集齐全部分片后再处理
     */
    public static void handlePartData(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // Messages without a count are treated as single, complete messages.
            int count = json.optInt("count", 1);
            if (count > 1) {
                String seq = json.optString("seq");
                int index = json.optInt("index");
                String body = json.optString("body");
                if (UnityBridge.INSTANCE.getPartHandlerMap().containsKey(seq)) {
                    HashMap<Integer, String> map = UnityBridge.INSTANCE.getPartHandlerMap().get(seq);
                    // A repeated index overwrites the earlier fragment without growing the map, so
                    // duplicates cannot complete a message early.
                    map.put(index, body);
                    // For example, with count 3 and fragments arriving as 2, 0, 1, the map holds
                    // {2}, then {2,0}, then {2,0,1}, and the body becomes part0 + part1 + part2.
                    if (map.size() == count) {
                        StringBuilder bodyValue = new StringBuilder();
                        for (int i = 0; i < count; i++) {
                            bodyValue.append(map.get(i));
                        }
                        json.put("body", bodyValue.toString());
                        // The finished entry is removed from the part map after assembly.
                        UnityBridge.INSTANCE.getPartHandlerMap().remove(seq);
                        // The reassembled message keeps the type and seq of the last fragment and
                        // is dispatched like a single message.
                        handle(json.toString());
                    }
                } else {
                    // The first fragment for a seq only opens the buffer, because count is above 1
                    // and one fragment cannot complete it.
                    HashMap<Integer, String> map = new HashMap<>();
                    map.put(index, body);
                    UnityBridge.INSTANCE.getPartHandlerMap().put(seq, map);
                }
            } else {
                handle(jsonString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
