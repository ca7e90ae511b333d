/*
 * Connects the Mars network stack to an IMModel and an IMListener. send registers each TaskWrapper
 * in taskWrappers under its task id before starting the task; req2Buf encrypts that wrapper's
 * body, and onTaskEnd removes it and reports 1 or 0. Login runs as a long-link identify exchange:
 * the check buffer clears loggedOn and carries an encrypted login frame, and the response sets
 * loggedOn only when its success flag is 1. Push bodies are decrypted with CryptoKeys.responseKey
 * before they reach the listener.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import com.md.im.MDLog;
import com.md.im.core.IMListener;
import com.md.im.core.IMModel;
import com.md.im.core.TaskWrapper;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 长链接stn回调信息
 */

public class IMStnCallback implements StnLogic.ICallBack, SdtLogic.ICallBack, AppLogic.ICallBack {
    /**
     * With a manufacturer M and a model X this gives "M-X"; osVersion appends the SDK level number
     * to "android-", and both go into deviceInfo, which getDeviceType returns.
     */
    public final static String deviceName = Build.MANUFACTURER + "-" + Build.MODEL;
    public static String osVersion = "android-" + Build.VERSION.SDK_INT;
    public AppLogic.DeviceInfo deviceInfo = new AppLogic.DeviceInfo(deviceName, osVersion);
    public IMModel model;
    /**
     * Cleared at the start of each identify check and set only when onLongLinkIdentifyResp reads a
     * flag of 1; isLogoned and makesureAuthed both return it.
     */
    public boolean loggedOn = false;
    public AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo();
    public IMListener listener;
    /**
     * A raw map keyed by the autoboxed int task id, so the int ids the callbacks receive find the
     * same entries; a wrapper stays here from send until onTaskEnd or an acknowledging push
     * removes it.
     */
    public Map taskWrappers = new ConcurrentHashMap<>();
    public Context context;

    public IMStnCallback(IMModel model, IMListener listener) {
        this.model = model;
        this.accountInfo.uin = model.getUid();
        this.accountInfo.userName = this.model.getUserName();
        this.listener = listener;
        this.context = model.getContext();
    }

    public void send(TaskWrapper wrapper) {
        try {
            BaseBundle properties = wrapper.getProperties();
            StnLogic.Task task = new StnLogic.Task(2, 0, "", null);
            int cmdId = properties.getInt("cmd_id", -1);
            task.sendOnly = properties.getBoolean("cmd_sendOnly", false);
            // Unlike sendOnly, which defaults to false, needAuthed defaults to true when the
            // wrapper never set it.
            task.needAuthed = properties.getBoolean("cmd_needAuthed",true);
            // A value of -1 means no command id was stored, so the task keeps the cmdID it was
            // constructed with.
            if (cmdId != -1) {
                task.cmdID = cmdId;
            }
            MDLog.d("MDIM", "IMServiceStub:send messsage:" + cmdId);
            // Registration has to happen before startTask, because req2Buf and onTaskEnd look the
            // wrapper up by this id and give up when it is missing.
            taskWrappers.put(task.taskID, wrapper);
            StnLogic.startTask(task);
        } catch (Exception e) {
            MDLog.d(e);
            if (null != wrapper) {
                wrapper.onTaskEnd(0);
            }
        }
    }

    @Override
    public String[] requestNetCheckShortLinkHosts() {
        return new String[0];
    }

    @Override
    public void reportConnectInfo(int _status, int longlinkstatus) {
        MDLog.d("MDIM", "reportConnectInfo:status:" + _status + " longlinkstatus:" + longlinkstatus);
        if (null != listener) {
            listener.onLongLinkStatus(_status, longlinkstatus);
        }
    }

    /**
     * host is only logged: every host gets the model's full address list, or an empty array when
     * that list is null or empty.
     */
    @Override
    public String[] onNewDns(String host) {
        MDLog.d("MDIM", "onNewDns host:" + host);
        ArrayList<String> addrs = model.getAddrs();
        if (null != addrs && addrs.size() > 0) {
            String[] addresses = new String[addrs.size()];
            addrs.toArray(addresses);
            MDLog.d("MDIM", "onNewDns adders:" + Arrays.toString(addresses));
            return addresses;
        }
        return new String[0];
    }

    @Override
    public void onPush(String channelId, int cmdId, int taskId, byte[] push_body, byte[] extend) {
        String extendStr = "";
        if (null == extend) {
            MDLog.d("MDIM", "onPush:cmdId:" + cmdId + " taskId:" + taskId + " channelId:" + channelId);
        } else {
            extendStr = new String(extend);
            MDLog.d("MDIM", "onPush:cmdId:" + cmdId + " taskId:" + taskId + " channelId:" + channelId + " extend:" + extendStr);
        }
        // An empty body acknowledges a sent task
        if (null == push_body) {
            try {
                // The wrapper is dropped without its onTaskEnd being called, so a task
                // acknowledged this way gets no end callback here.
                taskWrappers.remove(taskId);
                MDLog.d("MDIM", "onPush:cmdId:" + cmdId + " taskId:" + taskId + " ack");
            } catch (Exception e) {
                MDLog.d(e);
            }
            return;
        }
        try {
            if (null != this.listener) {
                // cmdId is narrowed to short, so 70000 would arrive as 4464 (70000 − 65536).
                this.listener.onReceive((short) cmdId, extendStr, AesCrypto.getInstance().decrypt(push_body, CryptoKeys.responseKey));
            }
        } catch (Exception e) {
            // If decryption or the first onReceive throws, the listener receives the raw push body
            // instead, so it may be called twice for one push.
            try {
                MDLog.d(e);
                this.listener.onReceive((short) cmdId, extendStr, push_body);
            } catch (Exception e1) {
                MDLog.d(e1);
            }

        }

    }

    @Override
    public int onTaskEnd(int taskID, Object userContext, int taskType, int errCode, StnLogic.CgiProfile profile) {
        MDLog.d("MDIM", "onTaskEnd:taskID:" + taskID + " errCode:" + errCode);
        TaskWrapper wrapper = (TaskWrapper) taskWrappers.remove(taskID);
        if (null == wrapper) {
            MDLog.w("MDIM", "stn task onTaskEnd callback may fail, null wrapper, taskID=" + taskID);
            return 0;
        }
        // errCode 0 becomes 1, and any other code, such as -1 or 5, becomes 0.
        int success = errCode == 0 ? 1 : 0;
        try {
            wrapper.onTaskEnd(success);
        } catch (Exception e) {
            MDLog.d(e);
        }
        return 0;
    }

    @Override
    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, ByteArrayOutputStream optBuffer, int[] errCode, int channelSelect, String host) {
        MDLog.d("MDIM", "req2Buf:taskID:" + taskID);
        // Uses get rather than remove, because the wrapper has to stay registered for buf2Resp and
        // onTaskEnd.
        TaskWrapper wrapper = (TaskWrapper) taskWrappers.get(taskID);
        if (null == wrapper) {
            MDLog.e("MDIM", "invalid req2Buf for task, taskID=" + taskID);
            return false;
        }
        try {
            int cmdId = wrapper.getProperties().getInt("cmd_id", -1);
            //登录直接使用固定密钥
            if (2 == cmdId) {
                reqBuffer.write(AesCrypto.getInstance().encrypt(wrapper.req2buf(), CryptoKeys.requestKey));
            } else {
                // 处理附加参数
                if (202 == cmdId) {
                    // Command 202 also writes the reqOpt2buf output into optBuffer as it is,
                    // unencrypted, before the body is written.
                    optBuffer.write(wrapper.reqOpt2buf());
                }
                // Every command other than 2 is encrypted with the key from model.getM1() instead
                // of requestKey.
                reqBuffer.write(AesCrypto.getInstance().encrypt(wrapper.req2buf(), model.getM1()));
            }
            return true;
        } catch (Exception exception) {
            try {
                wrapper.onTaskEnd(0);
            } catch (Exception e) {
                MDLog.d(e);
            }
            MDLog.d(exception);
            MDLog.e("MDIM", "task wrapper req2buf failed for short, check your encode process");
            return false;
        }
    }

    @Override
    public int buf2Resp(int taskID, Object userContext, byte[] respBuffer, byte[] errMsg, int[] userError, int errCode) {
        if (null != errMsg) {
            MDLog.d("MDIM", "buf2Resp:taskID:" + taskID + " extend:" + new String(errMsg) + " errCode:" + userError);
        } else {
            MDLog.d("MDIM", "buf2Resp:taskID:" + taskID + " errCode:" + userError);
        }
        // An unknown id returns RESP_FAIL_HANDLE_TASK_END; a registered wrapper is left in the map
        // and RESP_FAIL_HANDLE_NORMAL is returned.
        TaskWrapper wrapper = (TaskWrapper) taskWrappers.get(taskID);
        if (null == wrapper) {
            MDLog.e("MDIM", "buf2Resp: wrapper not found for stn task, taskID=" + taskID);
            return StnLogic.RESP_FAIL_HANDLE_TASK_END;
        }
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }


    @Override
    public int getClientVersion() {
        if (null == model) {
            MDLog.d("MDIM", "getClientVersion:");
            return 100;
        }
        MDLog.d("MDIM", "getClientVersion:" + model.getProtocolVersion());
        return model.getProtocolVersion();
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        MDLog.d("MDIM", "getDeviceType");
        return deviceInfo;
    }

    @Override
    public void reportSignalDetectResults(String s) {
        MDLog.d("MDIM", "reportSignalDetectResults:" + s);
    }

    @Override
    public void requestDoSync() {
        MDLog.d("MDIM", "requestDoSync");
    }

    @Override
    public String getAppFilePath() {
        if (null == context) {
            return null;
        }
        try {
            File file = context.getFilesDir();
            if (!file.exists()) {
                file.createNewFile();
            }
            return file.toString();
        } catch (Exception e) {
            MDLog.d(e);
        }
        return null;
    }

    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        MDLog.d("MDIM", "getAccountInfo:" + this.accountInfo.uin);
        return this.accountInfo;
    }

    @Override
    public boolean isLogoned() {
        MDLog.d("MDIM", "isLogoned: " + loggedOn);
        return this.loggedOn;
    }

    @Override
    public boolean makesureAuthed(String host) {
        MDLog.d("MDIM", "makesureAuthed:host:" + host + " loginStatus:" + loggedOn);
        return this.loggedOn;
    }

    @Override
    public void reportTaskProfile(String s) {
        MDLog.d("MDIM", "reportTaskProfile:" + s);
    }

    @Override
    public void trafficData(int i, int i1) {
        MDLog.d("MDIM", "trafficData:send:" + i + " recv:" + i1);
    }

    @Override
    public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, ByteArrayOutputStream reqRespCmdID, int[] cmdID) {
        MDLog.d("MDIM", "getLongLinkIdentifyCheckBuffer");
        // Status 0 is reported and loggedOn is cleared before each identify attempt, so
        // makesureAuthed answers false until a successful reply arrives.
        listener.onStatus(0);
        loggedOn = false;
        // The request and response command ids for the identify exchange are both 2, the id
        // req2Buf treats as login, so cmdID needs at least two slots.
        cmdID[0] = 2;
        cmdID[1] = 2;
        try {
            // The uid goes into hashCodeBuffer as decimal text; for example, uid 12345 becomes the
            // five bytes of "12345".
            byte[] uid = String.valueOf(model.getUid()).getBytes();
            hashCodeBuffer.write(uid);
            byte[] login = model.getLogin();
            byte[] requestFrame = AesCrypto.getInstance().encrypt(login, CryptoKeys.requestKey);
            identifyReqBuf.write(requestFrame);
        } catch (Exception e) {
            MDLog.d(e);
        }
        return StnLogic.ECHECK_NOW;
    }

    @Override
    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] identifyReqBuf, byte[] hashCodeBuffer) {
        try {
            MDLog.d("MDIM", "onLongLinkIdentifyResp:" + buffer);
            // The reply body reaches onLogin decrypted with responseKey, or raw when decryption
            // throws.
            if (null != buffer) {
                try {
                    listener.onLogin(AesCrypto.getInstance().decrypt(buffer, CryptoKeys.responseKey));
                } catch (Exception e) {
                    MDLog.d(e);
                    listener.onLogin(buffer);
                }
            }
            if (null != identifyReqBuf) {
                String respFrame = new String(identifyReqBuf);
                MDLog.d("MDIM", "onLongLinkIdentifyResp:" + buffer + " extend:" + respFrame);
                // Text that does not parse as an int throws NumberFormatException, which is caught
                // below, so the method returns false and skips the reset that follows.
                int success = Integer.parseInt(respFrame); //0是失败，1是成功
                if (success == 1) {
                    loggedOn = true;
                    listener.onStatus(1);
                    return true;
                } else {
                    StnLogic.clearTask();
                }
            }
            loggedOn = false;
            return false;
        } catch (Exception e) {
            MDLog.d(e);
        }
        return false;
    }
}
