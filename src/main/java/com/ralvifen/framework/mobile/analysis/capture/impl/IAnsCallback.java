package com.ralvifen.framework.mobile.analysis.capture.impl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取自定义字段接口类
 */
public interface IAnsCallback {

    /**
     * 获取 AntiToken
     *
     * @param key
     * @return
     */
    String getAntiToken(String key);


    /**
     * 自定义预置属性的数据
     *
     * @return
     */
    HashMap<String, String> fillNormalPresetData();

    /**
     * 自定义预置属性的key
     *
     * @return
     */
    ArrayList<String> fillPresetDataKey();

    /**
     * 获取服务器时间
     *
     * @return
     */
    long getServerTime();

    /**
     * 获取GAID
     */
    String getGaid();
}
