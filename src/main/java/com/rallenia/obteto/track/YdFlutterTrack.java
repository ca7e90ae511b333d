/*
 * Static bridge that forwards analytics calls to AnsAgent. An event arrives as a JSON object and
 * is turned into a map before it is sent, either online or offline. The launch path records an
 * install event tagged with the APK channel.
 */
package com.rallenia.obteto.track;

import android.app.Activity;

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent;
import com.ralvifen.framework.mobile.analysis.capture.help.LogType;
import com.rallenia.obteto.utils.ChannelUtil;
import com.rallenia.obteto.utils.JSONObjectUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class YdFlutterTrack {

    /* ==========================================================
     *
     *                       Init
     *
     * ========================================================== */

    public static void logVerbose(String guid) {
        // Sets the agent's user unique ID from the given string; despite the method name, nothing
        // is logged here.
        AnsAgent.setUserUniqueID3(guid);
    }

    public static void onAppLaunch(Activity mainActivity) {
        // The activity is not used. Every call records an "AppInstall" event, so it is sent on
        // each launch, not only the first.
        trackAppInstall();
    }

    /* ==========================================================
     *
     *                   Track Event
     *
     * ========================================================== */

    public static void trackJson(JSONObject jsonObject) {
    }

    public static void trackEvent(String eventId, JSONObject p) {
        // Defaults to offline delivery.
        trackEventWithLogType(eventId, p, false);
    }

    public static void trackEventWithLogType(String eventId, JSONObject p, boolean isRealTime) {
        try {
            // Conversion can throw JSONException, which is caught below; the event is then dropped
            // and only the stack trace is printed.
            Map<String, Object> map = JSONObjectUtil.INSTANCE.toMapOneDeep(p);
            // A true isRealTime picks LogType.ONLINE; false picks LogType.OFFLINE.
            AnsAgent.onEvent2(eventId, map, isRealTime ? LogType.ONLINE : LogType.OFFLINE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackAppInstall() {
        HashMap<String, String> m = new HashMap<>();
        m.put("download_channel", ChannelUtil.getApkMetaChannelName());
        // Sent through the offline path with a single "download_channel" entry taken from the APK
        // metadata.
        AnsAgent.onEventOffline("AppInstall", m);
    }
}
