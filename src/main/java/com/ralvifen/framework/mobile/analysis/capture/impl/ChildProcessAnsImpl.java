/*
 * IAnsAgent used outside the main process. It keeps no analytics state and hands each onEvent to a
 * ContentProvider by inserting a ContentValues row at the URI from ProcessMetaData. init only
 * stores the context, which onEvent needs, so init must come first. All other setters and
 * lifecycle methods do nothing, and beginEvent and getCurrentSession return null.
 */
package com.ralvifen.framework.mobile.analysis.capture.impl;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsConfig;
import com.ralvifen.framework.mobile.analysis.capture.help.LogType;
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission;
import com.ralvifen.framework.mobile.analysis.capture.provider.ProcessMetaData;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ChildProcessAnsImpl implements IAnsAgent{

        /**
         * Volatile so that the double-checked locking in getInstance publishes a fully built
         * instance to other threads.
         */
        public volatile static ChildProcessAnsImpl instance;
        public Context appContext;

        public ChildProcessAnsImpl() {
        }
        /**
         * Builds one instance lazily on the first call. Once instance is set, later calls skip the
         * lock.
         */
        public static ChildProcessAnsImpl getInstance() {
            if (instance == null) {
                synchronized (ChildProcessAnsImpl.class) {
                    if (instance == null) {
                        instance = new ChildProcessAnsImpl();
                    }
                }
            }
            return instance;
        }

        @Override
        public void addPresetData(String setPropertyName, Object setPropertyData) {

        }

        @Override
        public void configDeviceInfoPermission(boolean requestOa, RequestPermission... requestPermissions) {

        }

        @Override
        public String beginEvent(String eventString) {
            return null;
        }

        @Override
        public void endEvnent(String eventString, Map params, LogType logType) {

        }

        @Override
        public void init(Context context, AnsConfig config, boolean pulisherTest){
            // The only state kept here. The config and the debug flag are ignored.
            appContext = context;
        }

        @Override
        public void logout() {

        }

        @Override
        public void onEvent(String eventString, Map sortedParams, LogType logType) {
            ContentValues values = new ContentValues();
            values.put("event_name", eventString);
            // Stores the enum ordinal, so ONLINE is written as 0 and OFFLINE as 1.
            values.put("log_type", logType.ordinal());
            if (sortedParams != null) {
                Iterator iter = sortedParams.keySet().iterator();
                while (iter.hasNext()) {
                    // Keys are cast to String outside the per-value try, so a non-String key ends
                    // the call with an exception.
                    String key = (String) iter.next();
                    Object value = sortedParams.get(key);
                    // A null value fails on toString and is skipped silently by the catch, which
                    // leaves the other params intact.
                    try {
                        // Each param becomes a column named params_ plus its key. Integer, Long,
                        // Boolean, Float and Double keep their types, and anything else becomes
                        // its string. For example, count 3 and name x give params_count=3 and
                        // params_name="x".
                        if (value instanceof Integer) {
                            values.put("params_" + key, Integer.parseInt(value.toString()));
                        }else if (value instanceof Long) {
                            values.put("params_" + key, Long.parseLong(value.toString()));
                        }else if (value instanceof Boolean) {
                            values.put("params_" + key, Boolean.parseBoolean(value.toString()));
                        }else if (value instanceof Float) {
                            values.put("params_" + key, Float.parseFloat(value.toString()));
                        }else if (value instanceof Double) {
                            values.put("params_" + key, Double.parseDouble(value.toString()));
                        }else {
                            values.put("params_" + key, value.toString());
                        }

                    } catch (Exception e) {
                    }
                }
            }
            Uri uri = ProcessMetaData.getContentUri(appContext);
            try{
                // Any insert failure is swallowed, so the event is dropped without notice.
                appContext.getContentResolver().insert(uri,  values);
            }catch (Exception e){

            }
        }

        @Override
        public void setAnsCallback(IAnsCallback callback) {

        }

        @Override
        public void setApiVersion(String apiVersion) {

        }

        @Override
        public void setAppId(String appid) {

        }

        @Override
        public void setDebug(boolean isDebug) {

        }

        @Override
        public void setDeviceFinger(String deviceFinger) {

        }

        @Override
        public void setIntervalTime(long progressInterval) {

        }

        @Override
        public void setMaxEventOfflineSize(int offset) {

        }

        @Override
        public void setMaxEventSize(int size) {

        }

        @Override
        public void setOaid(String deviceOaid) {

        }

        @Override
        public void setPresetData(Map presetProperties) {

        }

        public void setSessionIntervalTime(long sessionIntervalTime) {

        }

        @Override
        public void setTestEnv(boolean test_env) {

        }

        @Override
        public void setThirdPartyData(String partner, JSONObject data) {

        }

        @Override
        public void setTimeZoneOffset(String timeZoneOffset) {

        }

        @Override
        public void setUserAuthorization(boolean userAuthorization) {

        }

        @Override
        public void setUserUniqueID(String setUserUniqueID, String idType) {

        }

    @Override
    public String getCurrentSession() {
        return null;
    }
}
