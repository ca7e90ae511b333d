package com.ralvifen.framework.mobile.analysis.capture.impl;

import android.content.Context;

import com.ralvifen.framework.mobile.analysis.capture.agent.AnsConfig;
import com.ralvifen.framework.mobile.analysis.capture.help.LogType;
import com.ralvifen.framework.mobile.analysis.capture.help.RequestPermission;

import java.util.Map;

import org.json.JSONObject;

/**
 * Common contract for the main-process and child-process event agents.
 */
public interface IAnsAgent {

    /**
     * 预置属性功能，保存一些固定属性。
     * @param setPropertyName
     * @param setPropertyData
     */
    void addPresetData(String setPropertyName, Object setPropertyData);

    /**
     * 配置需要请求的设备信息权限
     *
     * @param requestOa
     * @param requestPermissions
     */
    void configDeviceInfoPermission(boolean requestOa, RequestPermission... requestPermissions);

    /**
     * 开始计时
     *
     * @param eventString
     * @return
     */
    String beginEvent(String eventString);

    /**
     * 结束记录计时
     *
     * @param eventString
     * @param params
     */
    void endEvnent(String eventString, Map<String, Object> params, LogType logType);

    /**
     * 初始化
     *
     * @param context
     * @param ansAgentConfig
     * @param pulisherTest
     */
    void init(Context context, AnsConfig ansAgentConfig, boolean pulisherTest);

    /**
     * Ends the current user session.
     */
    void logout();

    /**
     * 记录计数事件
     *
     * @param eventName 事件名字
     * @param sortedParams 事件属性Key与Value
     * @param logType 在线或离线发送
     */
    void onEvent(String eventName, Map<String, Object> sortedParams, LogType logType);


    /**
     * 设置是否输出SDK的debug日志
     *
     * @param debug
     */
    void setDebug(boolean debug);

    /**
     * 设置是否为测试环境
     *
     * @param test_env
     */
    void setTestEnv(boolean test_env);

    /**
     * @param callback 自定义字段接口
     */
    void setAnsCallback(IAnsCallback callback);

    /**
     * Progress interval used by the implementation, in its own units.
     */
    void setIntervalTime(long progressInterval);

    /**
     * 设置appId
     *
     * @param appid
     */
    void setAppId(String appid);

    /**
     * Time zone offset as a string, in whatever form the implementation reads.
     */
    void setTimeZoneOffset(String timeZoneOffset);

    /**
     * Upper limit on events, applied by the implementation.
     */
    void setMaxEventSize(int size);

    /**
     * Upper limit on offline events.
     */
    void setMaxEventOfflineSize(int offset);

    /**
     * Replaces the preset properties. addPresetData adds a single entry.
     */
    void setPresetData(Map<String, Object> presetProperties);

    /**
     * Sets the device OAID.
     */
    void setOaid(String deviceOaid);

    /**
     * 设置第三方系统传入的数据
     *
     * @param partner
     * @param data
     */
    void setThirdPartyData(String partner, JSONObject data);

    /**
     * 设置接口版本
     *
     * @param apiVersion
     */
    void setApiVersion(String apiVersion);

    /**
     * 自定义用户id
     *
     * @param setUserUniqueID
     * @param idType
     */
    void setUserUniqueID(String setUserUniqueID, String idType);

    /**
     * 设置设备指纹
     *
     * @param deviceFinger
     */
    void setDeviceFinger(String deviceFinger);

    /**
     * 获取当前sessionId
     *
     * @return
     */
    String getCurrentSession();

    /**
     * 设置SessionID生成间隔，单位：s
     */
    void setSessionIntervalTime(long sessionIntervalTime);

    /**
     * 记录用户授权
     *
     * @param userAuthorization
     */
    void setUserAuthorization(boolean userAuthorization);

}
