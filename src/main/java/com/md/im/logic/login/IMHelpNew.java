/*
 * Reconnect callback for the service proxy: IMCore.logout resets state first, then a fresh login
 * starts.
 */
package com.md.im.logic.login;

import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.remote.IMHelper;

/**
 * 新协议帮助类 reLogin 重连
 */

public class IMHelpNew implements IMHelper {

    @Override
    public void reLogin() {
        //销毁连接
        IMCore.getInstance().logout("reLogin");
        //重连
        IMMsgProcessorUtils.INSTANCE.reLogin();
    }

}
