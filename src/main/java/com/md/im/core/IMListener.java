/*
 * Callback set that receives connection events and incoming command payloads.
 */
package com.md.im.core;

/**
 * 自定义连接监听事件
 *
 */
public interface IMListener {
    void onLogin(byte[] msg);

    void onStatus(int status);

    void onLongLinkStatus(int error, int status);

    void onReceive(short cmd, String traceid, byte[] msg);
}
