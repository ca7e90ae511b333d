/*
 * Queues analytics events for immediate upload or stores them in a local database table, and runs
 * periodic batch uploads from that table. A singleton owns a dedicated HandlerThread whose handler
 * processes message 100. Each run re-arms itself after the configured interval, reads the stored
 * rows, stamps them with _flush_time and passes them to uploadBatch. sendLog chooses the path.
 * saveToDatabase also trims the table and may force an early upload. sendOverNetwork falls back to
 * saving when the device is offline or the post fails.
 */
package com.ralvifen.framework.mobile.logservice.message;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ralvifen.framework.mobile.logservice.config.ProjectConfig;
import com.ralvifen.framework.mobile.logservice.db.MsgTableManage;
import com.ralvifen.framework.mobile.logservice.network.HttpTaskManager;
import com.ralvifen.framework.mobile.logservice.utils.AnsSpUtils;
import com.ralvifen.framework.mobile.logservice.utils.AnsUtilsHelp;
import com.ralvifen.framework.mobile.logservice.utils.BasicUitls;
import com.ralvifen.framework.mobile.logservice.utils.CommonUtils;
import com.rallenia.obteto.common.utils.NetworkUtils;
import com.ralvifen.framework.mobile.logservice.utils.YdLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgSendManager {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile MsgSendManager instance;
    public boolean enabled = true;
    /**
     * Guards the check-then-post sequences on loopHandler in sendMessage and sendMessageDelayed.
     */
    public final Object lock = new Object();
    public MsgLoopHandler loopHandler;
    public Context context;


    public class MsgLoopHandler extends Handler {
        private MsgLoopHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message message) {
            try {
                // An offline run returns before re-arming, so periodic uploads pause until
                // trimDatabase or scheduleIfPending posts message 100 again.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    YdLog.logDebug("请检查网络是否正常............");
                    return;
                }
                if (message.what == 100) {
                    YdLog.logError("auto upload====");
                    // The timer is re-armed before the query, so the cycle continues even if the
                    // query or upload throws.
                    MsgSendManager.this.sendMessageDelayed(100);
                    JSONArray messages = MsgTableManage.getInstance(context).queryData();
                    for (int i = 0; i < messages.length(); i++) {
                        messages.getJSONObject(i).put("_flush_time", BasicUitls.getTimestamp());
                    }
                    if (messages.length() > 0) {
                        YdLog.logError("DATA_INSERT_SIZE====" + messages.length());
                        // With sendType 2, postRequest deletes uploaded rows on success, and a
                        // failure leaves them in the table. That is why no callback is passed.
                        MsgSendManager.uploadBatch(context, messages, 2, null);
                    }
                }
            } catch (Throwable e) {
                YdLog.logException(e);
            }
        }
    }

    /**
     * Uses double-checked locking. The context from the first caller is kept for the life of the
     * singleton.
     */
    public static MsgSendManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgSendManager.class) {
                if (instance == null) {
                    instance = new MsgSendManager(context);
                }
            }
        }
        return instance;
    }

    // Groups the events by their log host and posts each group to its server
    public static void uploadBatch(Context context, JSONArray messages, int sendType, ReqCallBack callback) {
        try {
            HashMap arrayMap = new HashMap();
            HashMap regionMap = new HashMap();
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                JSONObject properties = message.optJSONObject("properties");
                // log_host is removed from the event before upload. A missing host becomes the
                // empty string, which uses the ProjectConfig default server.
                String serverUrl = properties.optString("log_host");
                properties.remove("log_host");
                String region = properties.optString("region");
                // The first non-empty region seen for a host wins, and UNKNOWN is sent as global.
                // For example, one host with regions empty, UNKNOWN and eu gets the header global:
                // the empty one is skipped, UNKNOWN is stored as global, and eu is ignored.
                if (!(regionMap.containsKey(serverUrl) || TextUtils.isEmpty(region))) {
                    if (region.equals("UNKNOWN")) {
                        region = "global";
                    }
                    regionMap.put(serverUrl, region);
                }
                if (!arrayMap.containsKey(serverUrl)) {
                    arrayMap.put(serverUrl, new JSONArray());
                }
                ((JSONArray) arrayMap.get(serverUrl)).put(message);
            }
            for (String serverUrl : (Set<String>) arrayMap.keySet()) {
                String url = TextUtils.isEmpty(serverUrl) ? ProjectConfig.getServerUrl() : serverUrl;
                // If compressAndEncode throws IOException, the catch ends the whole method
                // silently, so later hosts in the batch are not posted.
                String body = CommonUtils.compressAndEncode(((JSONArray) arrayMap.get(serverUrl)).toString());
                HashMap headers = new HashMap();
                // If no event for this host had a region, the header value is null.
                headers.put("Obteto-Dw-Region", (String) regionMap.get(serverUrl));
                MsgHttpHelp.postRequest(context, url, body, headers, sendType, callback);
            }
        } catch (IOException ignored) {
        }
    }

    public MsgSendManager(Context context) {
        this.context = context;
        HandlerThread handlerThread = new HandlerThread("msg_thread_handler", 1);
        handlerThread.start();
        this.loopHandler = new MsgLoopHandler(handlerThread.getLooper());
        // Arms the first periodic upload as soon as the singleton is created.
        sendMessageDelayed(100);
    }


    /**
     * Posts key at once only when none is pending and the table holds rows, so a successful batch
     * continues straight into the next one.
     */
    public void scheduleIfPending(int key) {
        try {
            if (!this.loopHandler.hasMessages(key) && MsgTableManage.getInstance(this.context).getCount() > 0) {
                sendMessage(key);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    public final void trimDatabase() {
        try {
            // The limits come from shared preferences, with defaults of 1000 and 50. With the
            // defaults, 1000 stored rows call deleteOldData(50) and trigger an upload, while 60
            // rows only trigger the upload.
            long maxEvent = (long) AnsSpUtils.readInt("db_max_save_key", 1000);
            long minEvent = (long) AnsSpUtils.readInt("offline_cache_max_save_key", 50);
            long count = MsgTableManage.getInstance(this.context).getCount();
            if (maxEvent <= count) {
                MsgTableManage.getInstance(this.context).deleteOldData(50);
            }
            if (minEvent <= count) {
                sendMessage(100);
            }
        } catch (Exception e) {
            YdLog.logException(e);
        }
    }

    public void sendLog(String serverUrl, final JSONObject events, int sendType) {
        // sendType 1 means upload now. Any other value stores the event for the next batch.
        if (sendType == 1) {
            sendOverNetwork(serverUrl, events);
        } else {
            saveToDatabase(serverUrl, events);
        }
    }

    public void sendMessage(int key) {
        synchronized (this.lock) {
            if (!(this.loopHandler == null || this.loopHandler.hasMessages(key))) {
                this.loopHandler.removeMessages(key);
            }
            // Posts key for immediate handling. trimDatabase uses this to upload before the
            // interval has passed.
            this.loopHandler.sendEmptyMessage(key);
        }
    }

    public void sendMessageDelayed(int key) {
        synchronized (this.lock) {
            // Does nothing if key is already pending, so repeated calls never stack timers. The
            // delay defaults to 8000 ms.
            if (!(this.loopHandler == null || this.loopHandler.hasMessages(key))) {
                this.loopHandler.sendEmptyMessageDelayed(key, AnsSpUtils.readLong("u_send_interval", 8000L));
            }
        }
    }

    public final void saveToDatabase(String serverUrl, JSONObject events) {
        // The event is dropped when CommonUtils.isEmpty2 flags either the events or the host. Each
        // stored insert may trim the table and trigger an upload.
        if (!CommonUtils.isEmpty2(events) && !CommonUtils.isEmpty2(serverUrl)) {
            MsgTableManage.getInstance(this.context).insertData(events.toString(), serverUrl);
            trimDatabase();
        }
    }

    public final void sendOverNetwork(final String host, final JSONObject data) {
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            // The upload runs on HttpTaskManager rather than the caller's thread, so sendLog
            // returns before the network call.
            HttpTaskManager.execute(new Runnable() {
                public void run() {
                    try {
                        AnsUtilsHelp.putLongParam(data, "_flush_time", BasicUitls.getTimestamp());
                        JSONArray dataList = new JSONArray();
                        dataList.put(data);
                        MsgSendManager.uploadBatch(MsgSendManager.this.context, dataList, 1, new ReqCallBack() {
                            public void onSucceed() {
                            }

                            // A failed immediate send is stored in the database so a later
                            // periodic batch retries it.
                            public void onFail() {
                                MsgSendManager.this.saveToDatabase(host, data);
                            }
                        });
                    } catch (Exception e) {
                        YdLog.logException(e);
                    }
                }
            });
            return;
        }
        // When offline, the event is stored so a later batch can retry it.
        YdLog.logDebug("请检查网络是否正常............");
        saveToDatabase(host, data);
    }
}
