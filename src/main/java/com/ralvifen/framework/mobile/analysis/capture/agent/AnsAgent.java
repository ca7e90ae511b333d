/*
 * Static facade that forwards every call to an IAnsAgent chosen per call by useMainImpl: the
 * in-process AnsImpl singleton when it is true, the ChildProcessAnsImpl singleton otherwise. init2
 * sets that flag from isMainProcess before it initializes the chosen implementation, so calls made
 * before init2 reach ChildProcessAnsImpl. The log-host and upload-monitor setters also write into
 * ProjectConfig. The log-host setters then copy the stored host into the preset data.
 */
package com.ralvifen.framework.mobile.analysis.capture.agent;

import android.content.Context;

import com.ralvifen.framework.mobile.analysis.capture.help.LogType;
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission;
import com.ralvifen.framework.mobile.analysis.capture.impl.AnsImpl;
import com.ralvifen.framework.mobile.analysis.capture.impl.ChildProcessAnsImpl;
import com.ralvifen.framework.mobile.analysis.capture.impl.IAnsAgent;
import com.ralvifen.framework.mobile.analysis.capture.impl.IAnsAgentMonitor;
import com.ralvifen.framework.mobile.analysis.capture.impl.IAnsCallback;
import com.ralvifen.framework.mobile.logservice.config.ProjectConfig;
import com.ralvifen.framework.mobile.logservice.network.AnsAgentMonitor;

import java.util.Map;

public class AnsAgent {

    /**
     * Read on every getImpl call rather than once, so changing it later sends all following calls
     * to the other singleton.
     */
    public static boolean useMainImpl = false;

    public static void addPresetData2(String propertyName, Object data) {
        getImpl().addPresetData(propertyName, data);
    }

    public static void configDeviceInfoPermission2(boolean permission, RequestPermission... requestPermissions) {
        getImpl().configDeviceInfoPermission(permission, requestPermissions);
    }

    public static void onEventOnline(String eventString, LogType logType) {
        // Sends no parameters and passes the given logType on unchanged.
        onEvent2(eventString, null, logType);
    }

    public static void onEventOffline(String eventString,Map params) {
        // Always marks the event OFFLINE, whatever the caller intends.
        getImpl().onEvent(eventString, params, LogType.OFFLINE);
    }

    public static void onEvent2(String eventString, Map sortedParams, LogType logType) {
        getImpl().onEvent(eventString, sortedParams, logType);
    }

    public static IAnsAgent getImpl(){
        if(useMainImpl){
            return AnsImpl.getInstance();
        }else{
            return ChildProcessAnsImpl.getInstance();
        }
    }

    public static void init2(Context context, AnsConfig ansConfig, boolean debug, boolean isMainProcess) {
        // Set before init so that init reaches the implementation that matches this process.
        useMainImpl = isMainProcess;
        getImpl().init(context, ansConfig, debug);
    }

    public static void setAnsCallback2(IAnsCallback callback) {
        getImpl().setAnsCallback(callback);
    }

    public static void setApiVersion3(String apiVersion) {
        getImpl().setApiVersion(apiVersion);
    }

    public static void setAppId2(String appid) {
        getImpl().setAppId(appid);
    }

    public static void setDeviceFinger2(String deviceFinger) {
        getImpl().setDeviceFinger(deviceFinger);
    }

    public static void setIntervalTime2(long progressInterval) {
        getImpl().setIntervalTime(progressInterval);
    }

    public static void setMaxEventOfflineSize2(int offset) {
        getImpl().setMaxEventOfflineSize(offset);
    }

    public static void setMaxEventSize2(int size) {
        getImpl().setMaxEventSize(size);
    }

    public static void setUploadMonitor(IAnsAgentMonitor monitor) {
        // The adapter relays each onUploadFinish argument in the order it receives them. A null
        // monitor clears ProjectConfig's monitor instead of being wrapped.
        if (monitor != null) {
            ProjectConfig.setAnsAgentMonitor(new AnsAgentMonitor() {
                @Override
                public void onUploadFinish(String url, long startTime, long endTime, int logCount, int resultCode) {
                    monitor.onUploadFinish(url, startTime, endTime, logCount, resultCode);
                }
            });
        } else {
            ProjectConfig.setAnsAgentMonitor(null);
        }
    }

    public static void setPresetData2(Map presetProperties) {
        getImpl().setPresetData(presetProperties);
    }

    public static void setLogHostWithPreset(String logHost) {
        ProjectConfig.configLogHost(logHost);
        // Reads the host back from ProjectConfig, so the preset holds whatever value ProjectConfig
        // stored, not necessarily the raw argument.
        getImpl().addPresetData("log_host", ProjectConfig.getLogHost());
    }

    public static void setTestEnv2(boolean test_env) {
        getImpl().setTestEnv(test_env);
    }

    public static void setLogHost(String logHost) {
        ProjectConfig.setLogHost(logHost);
        // Makes the same preset copy as setLogHostWithPreset, but stores the host through
        // ProjectConfig.setLogHost.
        getImpl().addPresetData("log_host", ProjectConfig.getLogHost());
    }

    public static void setTimeZoneOffset2(String timeZoneOffset) {
        getImpl().setTimeZoneOffset(timeZoneOffset);
    }

    public static void setUserAuthorization2(boolean userAuthorization) {
        getImpl().setUserAuthorization(userAuthorization);
    }

    public static void setUserUniqueID3(String setUserUniqueID) {
        // The null idType is passed through to the implementation.
        setUserUniqueID2(setUserUniqueID, null);
    }

    public static void setUserUniqueID2(String setUserUniqueID, String idType) {
        getImpl().setUserUniqueID(setUserUniqueID, idType);
    }
}
