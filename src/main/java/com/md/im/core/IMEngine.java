/*
 * Process-wide entry point that drives the Mars networking stack for one long-link session at a
 * time. Construction loads the Mars and mdim native libraries and writes the chosen request and
 * response keys into CryptoKeys. connect registers one IMStnCallback with the app, stn and sdt
 * modules, starts Mars and points it at the model's server. sendMessage hands tasks to that
 * callback, and destroy tears the session down. The stub field and the destory flag are the shared
 * state, so connect must run before sendMessage or messages are logged and dropped.
 */
package com.md.im.core;

import android.os.Handler;
import android.os.Looper;

import com.md.im.MDLog;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.util.ArrayList;

import unnamed.CryptoKeys;
import unnamed.IMStnCallback;

/**
 * 自定义对外接口调用类，相对标准统一实现
 *
 */
public class IMEngine {
    /**
     * Shared by all three getters; whichever runs first fixes the key set for the life of the
     * process.
     */
    private static IMEngine instance;
    /**
     * True while no Mars session is running; it starts true, connect clears it and destroy sets it
     * again before calling Mars.onDestroy.
     */
    private boolean destory = true;
    /**
     * Callback for the current session; null before connect and after destroy, which is how
     * sendMessage detects an unconnected engine.
     */
    private IMStnCallback stub;

    private IMEngine(int type) {
        Mars.loadDefaultMarsLibrary();
        // Key.load must run before the native Key getters below, or they fail with
        // UnsatisfiedLinkError.
        Key.load();
        // type 2 selects the getKey1/getBodyKey1 pair and type 1 the unsuffixed pair; any other
        // value leaves CryptoKeys as it was.
        if (type == 2) {
            CryptoKeys.requestKey = Key.getKey1();
            CryptoKeys.responseKey = Key.getBodyKey1();
        } else if (type == 1) {
            CryptoKeys.requestKey = Key.getKey();
            CryptoKeys.responseKey = Key.getBodyKey();
        }
    }

    /**
     * The type only matters on the first call: getInstance(1) followed by getInstance(2) returns
     * the same engine, still using the type-1 keys.
     */
    public static IMEngine getInstance(int type) {
        if (instance == null) {
            instance = new IMEngine(type);
        }
        return instance;
    }

    public static IMEngine getIMInstance() {
        if (instance == null) {
            instance = new IMEngine(1);
        }
        return instance;
    }

    public static IMEngine getCRInstance() {
        if (instance == null) {
            instance = new IMEngine(2);
        }
        return instance;
    }

    public void connect(IMModel model, IMListener IMListener) {
        // An earlier session is torn down first, so a second connect restarts Mars with a fresh
        // callback.
        if (!this.destory || this.stub != null) {
            destroy();
        }
        MDLog.d("MDIM", "chatroom connect");
        this.stub = new IMStnCallback(model, IMListener);
        // Callbacks are registered before Mars.init and Mars.onCreate, so the native layer has its
        // receivers when it starts.
        AppLogic.setCallBack(this.stub);
        StnLogic.setCallBack(this.stub);
        SdtLogic.setCallBack(this.stub);
        // model.getContext() must be non-null here.
        Mars.init(model.getContext().getApplicationContext(), new Handler(Looper.getMainLooper()));
        this.destory = false;
        MDLog.d("MDIM", model.getIp() + ":" + model.getPort());
        StnLogic.setLonglinkSvrAddr(model.getIp(), new int[]{model.getPort()});
        ArrayList<String> ips = model.getBackupIps();
        // Backup IPs are attached to the primary IP and passed only when the list has entries.
        if (ips != null && ips.size() > 0) {
            StnLogic.setBackupIPs(model.getIp(), ips.toArray(new String[ips.size()]));
        }
        StnLogic.setClientVersion(model.getProtocolVersion());
        StnLogic.setAppkey(model.getAppkey());
        Mars.onCreate(true);
        BaseEvent.onForeground(true);
        StnLogic.makesureLongLinkConnected();
        MDLog.d("MDIM", "mars service native created");
    }

    public void onNetworkChange() {
        BaseEvent.onNetworkChange();
    }

    public void onForeground(boolean isForeground) {
        BaseEvent.onForeground(isForeground);
    }

    public void sendMessage(TaskWrapper message) {
        MDLog.d("MDIM", "chatroom sendMessage");
        // Reads the field once into a local, so a destroy between the null check and the send
        // cannot cause a NullPointerException.
        IMStnCallback stub = this.stub;
        if (stub != null) {
            stub.send(message);
            return;
        }
        MDLog.e("MDIM", "chatroom send message exception sub == null : destory =" + this.destory);
    }

    /**
     * Clearing stub first makes sendMessage reject new messages. The flag lets Mars.onDestroy run
     * only once per session, so repeated calls only clear stub.
     */
    public void destroy() {
        MDLog.d("MDIM", "chatroom destroy :" + this.destory);
        this.stub = null;
        if (!this.destory) {
            this.destory = true;
            Mars.onDestroy();
        }
    }
}
