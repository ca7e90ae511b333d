// Stand-in for Tencent Mars (com.tencent.mars, not served): app-level callbacks that Mars asks for.
package com.tencent.mars.app;

public class AppLogic {
    public static class AccountInfo {
        public String uin = "";
        public String userName = "";

        public AccountInfo() { }

        public AccountInfo(String uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename = "";
        public String devicetype = "";

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {
        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    private static ICallBack callBack;

    public static void setCallBack(ICallBack cb) { callBack = cb; }

    public static ICallBack getCallBack() { return callBack; }
}
