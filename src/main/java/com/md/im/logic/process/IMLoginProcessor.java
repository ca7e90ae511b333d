package com.md.im.logic.process;

/**
 * IM 登录处理入口
 */
public interface IMLoginProcessor {


    /**
     * mini注册成功
     */
    void onRegisterSuccess();

    /**
     * mini 链接socket 成功
     */
    void onConnectSuccess();

    /**
     * 长链接状态回调
     *
     * @param status
     */
    void onLongLinkStatus(int status, int subStatus);

    /**
     * tcp长链接成功回调
     */
    void onTCPConnectSuccess();

    /**
     * 长链接鉴权成功
     *
     * @param mType
     */
    void onAuthResponse(int mType);

    /**
     * im SDK 登录成功
     */
    void onIMLoginSuccess();

    /**
     * 登录失败
     *
     * @param mType
     */
    void onIMLoginFail(int mType);

    /**
     * im SDK 登录成功 有任务流埋点上传
     */
    void onImLoginSuccessMonitor();
}
