/*
 * Sends one JSON POST to a log server and reports the outcome. postRequest opens an instrumented
 * HttpURLConnection and writes the body as UTF-8. It counts the call as a success only for HTTP
 * 200 with a JSON body whose code field is 0. A non-200 reply, or a 200 reply whose JSON parses,
 * is passed to the ProjectConfig listener through notifyUploadFinish, with state 0 for success and
 * 1 for failure. For batch sends (sendType 2), success also clears uploaded rows and schedules the
 * next batch. For immediate sends (sendType 1), failures go to the callback.
 */
package com.ralvifen.framework.mobile.logservice.message;

import android.content.Context;
import android.text.TextUtils;

import com.ralvifen.framework.mobile.logservice.config.ProjectConfig;
import com.ralvifen.framework.mobile.logservice.db.MsgTableManage;
import com.ralvifen.framework.mobile.logservice.utils.CommonUtils;
import com.ralvifen.framework.mobile.logservice.utils.YdLog;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MsgHttpHelp {
    // Returns the response body only when the server answers with code 0; otherwise null
    public static String postRequest(Context context, String urlString, String requestBody, Map headers, int sendType, ReqCallBack callback) {
        long timestamp = System.currentTimeMillis();
        YdLog.logError("AnsServerUrl==========" + urlString);
        YdLog.logError(requestBody);
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL(urlString);
            // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
            // Monitoring records the request.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            // Both timeouts are 20000 ms: 20 s to connect and 20 s for each read.
            urlConnection.setConnectTimeout(20000);
            urlConnection.setReadTimeout(20000);
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Caller headers are set after Content-Type, so a caller key named Content-Type
            // replaces it. A value that is not a String makes the cast throw, and the request ends
            // in the catch below.
            if (headers != null) {
                Iterator mValuesIterator = headers.keySet().iterator();
                while (mValuesIterator.hasNext()) {
                    String key = (String) mValuesIterator.next();
                    urlConnection.setRequestProperty(key, (String) headers.get(key));
                }
            }
            urlConnection.connect();
            // A null or empty body writes nothing, so the POST goes out with no payload.
            if (!TextUtils.isEmpty(requestBody)) {
                outputStream = urlConnection.getOutputStream();
                outputStream.write(requestBody.getBytes("UTF-8"));
            }
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                String result = CommonUtils.readStream(urlConnection.getInputStream());
                YdLog.logDebug(result);
                JSONObject jsonObject = new JSONObject(result);
                // A missing or null code, or any nonzero code such as 1, counts as a failure even
                // though HTTP returned 200.
                if (jsonObject.isNull("code") || jsonObject.getInt("code") != 0) {
                    notifyUploadFinish(urlString, timestamp, urlConnection.getResponseCode(), 1);
                } else {
                    // Only batch sends call deleteUploadedData and then re-arm message 100 at once
                    // if rows remain, so the backlog drains without waiting for the interval.
                    if (sendType == 2) {
                        MsgTableManage.getInstance(context).deleteUploadedData();
                        MsgSendManager.getInstance(context).scheduleIfPending(100);
                    }
                    notifyUploadFinish(urlString, timestamp, urlConnection.getResponseCode(), 0);
                    return result;
                }
            } else {
                notifyUploadFinish(urlString, timestamp, urlConnection.getResponseCode(), 1);
                YdLog.logDebug("  ResponseCode======" + urlConnection.getResponseCode());
            }
        } catch (Throwable e) {
            YdLog.logException(e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th) {
                    YdLog.logException(th);
                }
            }
        }
        // Every path except success reaches this line, including exceptions. For an immediate send
        // (sendType 1), the callback then decides what happens to the event.
        if (sendType == 1 && callback != null) {
            callback.onFail();
        }
        return null;
    }

    /**
     * startTime is the timestamp taken when postRequest began, so the listener gets both the start
     * and end times. Nothing happens when no listener is registered.
     */
    public static void notifyUploadFinish(String url, long startTime, int responseCode, int state) {
        if (ProjectConfig.getUploadListener() != null) {
            ProjectConfig.getUploadListener().onUploadFinish(url, startTime, System.currentTimeMillis(), responseCode, state);
        }
    }
}
