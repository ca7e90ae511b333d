/*
 * Plain holder for the access key and id passed to IAnsAgent.init. The fields are public and also
 * reachable through the getters and setters.
 */
package com.ralvifen.framework.mobile.analysis.capture.agent;

/**
 * Ans对象初始化的配置
 *
 */
public class AnsConfig {
    public String appKey; // 接入密钥
    public String appId;  // 接入id

    public String getAppKey() {
        return appKey;
    }
    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }
}
