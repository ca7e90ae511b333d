/*
 * Login callback that passes service status, relogin and long-link events on to IMCommonManager
 * and IMMsgProcessorUtils.
 */
package com.md.im.logic.login;

import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.remote.AbstractLoginWrapper;

/**
 * 新协议登录回调
 */

public final class IMLoginMsgNew extends AbstractLoginWrapper {
    @Override
    public void onStatus(int i) {
        //登录状态
        IMCommonManager.INSTANCE.onLoginStatus(i, true);
    }

    @Override
    public void onRelogin() {
        //重新登录
        IMMsgProcessorUtils.INSTANCE.reLogin();
    }

    @Override
    public void onConnectStatus(int i) {
        //连接状态 =0 表示成功
        if (i == 0) {
            // Any nonzero connect code produces no call.
            IMMsgProcessorUtils.INSTANCE.onConnectSuccess();
        }
    }

    @Override
    public void onLongLinkStatus(int i, int i1) {
        IMMsgProcessorUtils.INSTANCE.onLongLinkStatus(i, i1);
    }
}
