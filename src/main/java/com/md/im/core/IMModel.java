/*
 * Mutable bundle of connection, device and credential settings handed to IMEngine.connect and
 * IMStnCallback. The engine reads the context, IP, port, backup IPs, protocol version and appkey
 * to configure the long link. The remaining fields are stored and returned unchanged. getCkm1 is
 * the only getter with logic: on first use it derives a value from m1 and authToken and caches it.
 */
package com.md.im.core;

import android.content.Context;

import java.util.ArrayList;

import unnamed.AesCrypto;

public class IMModel {
    private ArrayList<String> addrs;
    private String appVersion;
    /**
     * Passed to StnLogic.setAppkey during connect.
     */
    private short appkey;
    /**
     * Second input, along with m1, to the getCkm1 decryption.
     */
    private byte[] authToken;
    /**
     * Fallback addresses for ip; when null or empty, no backup IPs are registered.
     */
    private ArrayList<String> backupIps;
    private String brand;
    /**
     * Cache for getCkm1; null until the first successful derivation or a setCkm1 call.
     */
    private byte[] ckm1;
    private short cmdId;
    /**
     * Must be set before IMEngine.connect, which calls getApplicationContext on it.
     */
    private Context context;
    private String countryCode;
    private String deviceid;
    private boolean isDebug;
    private boolean isReconn;
    /**
     * Primary long-link server address, passed with port to StnLogic.setLonglinkSvrAddr.
     */
    private String ip;
    private byte[] login;
    private byte[] m1;
    private String model;
    private String os;
    private int port;
    /**
     * Passed to StnLogic.setClientVersion during connect.
     */
    private short protocolVersion;
    private int termType;
    private int type;
    private String uid;
    private String feature;
    private String userName;
    private String userToken;
    private String VERSION;

    /**
     * Defaults are terminal type 2, version "1.0", appkey 11, protocol version 100 and an empty
     * feature. isReconn and isDebug start false, numeric fields without a default start at 0, and
     * the other references start null.
     */
    public IMModel() {
        this.termType = 2;
        this.isReconn = false;
        this.VERSION = "1.0";
        this.isDebug = false;
        this.appkey = (short) 11;
        this.protocolVersion = (short) 100;
        this.feature = "";
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public byte[] getLogin() {
        return this.login;
    }

    public void setLogin(byte[] login) {
        this.login = login;
    }

    public byte[] getAuthToken() {
        return this.authToken;
    }

    public void setAuthToken(byte[] authToken) {
        this.authToken = authToken;
    }

    /**
     * Decrypts m1 with authToken through the AesCrypto singleton only while ckm1 is null, then
     * returns the cached result. If decryption throws, the trace is printed, null is returned and
     * the next call tries again. Changing m1 or authToken after a successful call does not refresh
     * the cache; setCkm1 replaces it directly.
     */
    public byte[] getCkm1() {
        try {
            if (this.ckm1 == null) {
                this.ckm1 = AesCrypto.getInstance().decrypt(getM1(), getAuthToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.ckm1;
    }

    public void setCkm1(byte[] ckm1) {
        this.ckm1 = ckm1;
    }

    public byte[] getM1() {
        return this.m1;
    }

    public void setM1(byte[] m1) {
        this.m1 = m1;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDeviceid() {
        return this.deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getTermType() {
        return this.termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getOs() {
        return this.os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return this.brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isReconn() {
        return this.isReconn;
    }

    public void setReconn(boolean isReconn) {
        this.isReconn = isReconn;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String vERSION) {
        this.VERSION = vERSION;
    }

    public boolean isDebug() {
        return this.isDebug;
    }

    public void setDebug(boolean debug) {
        this.isDebug = debug;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public short getAppkey() {
        return this.appkey;
    }

    public void setAppkey(short appkey) {
        this.appkey = appkey;
    }

    public short getProtocolVersion() {
        return this.protocolVersion;
    }

    public void setProtocolVersion(short protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public String getFeature() {
        return this.feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public short getCmdId() {
        return this.cmdId;
    }

    public void setCmdId(short cmdId) {
        this.cmdId = cmdId;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<String> getAddrs() {
        return this.addrs;
    }

    public void setAddrs(ArrayList<String> addrs) {
        this.addrs = addrs;
    }

    public ArrayList<String> getBackupIps() {
        return this.backupIps;
    }

    public void setBackupIps(ArrayList<String> backupIps) {
        this.backupIps = backupIps;
    }
}
