package com.md.im.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What the IM service needs to log in and connect: the user, the device, the app, the long-link
 * address (ip, port and backup addrs) and the auth material handed out by the presence auth.
 */
public class IMProfile implements Parcelable {
    public String uId;
    private String userName;
    private String userToken;
    private String userIcon;
    private int userGrade;
    private int userSex;
    private int vip;
    private int uType;
    private String lang;
    private String cc;
    private String appName;
    private String appVersion;
    private String channel;
    private String os;
    private String brand;
    private String model;
    private String deviceid;
    private String feature;
    public String APPKEY;
    private int protocolVersion;
    private int termType;
    private String ip;
    private int port;
    private byte[] authToken;
    private byte[] m1;
    private ArrayList<String> addrs;
    private boolean debug;

    public IMProfile() {
    }

    protected IMProfile(Parcel in) {
        uId = in.readString();
        userName = in.readString();
        userToken = in.readString();
        userIcon = in.readString();
        userGrade = in.readInt();
        userSex = in.readInt();
        vip = in.readInt();
        uType = in.readInt();
        lang = in.readString();
        cc = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        channel = in.readString();
        os = in.readString();
        brand = in.readString();
        model = in.readString();
        deviceid = in.readString();
        feature = in.readString();
        APPKEY = in.readString();
        protocolVersion = in.readInt();
        termType = in.readInt();
        ip = in.readString();
        port = in.readInt();
        authToken = in.createByteArray();
        m1 = in.createByteArray();
        addrs = in.createStringArrayList();
        debug = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uId);
        dest.writeString(userName);
        dest.writeString(userToken);
        dest.writeString(userIcon);
        dest.writeInt(userGrade);
        dest.writeInt(userSex);
        dest.writeInt(vip);
        dest.writeInt(uType);
        dest.writeString(lang);
        dest.writeString(cc);
        dest.writeString(appName);
        dest.writeString(appVersion);
        dest.writeString(channel);
        dest.writeString(os);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(deviceid);
        dest.writeString(feature);
        dest.writeString(APPKEY);
        dest.writeInt(protocolVersion);
        dest.writeInt(termType);
        dest.writeString(ip);
        dest.writeInt(port);
        dest.writeByteArray(authToken);
        dest.writeByteArray(m1);
        dest.writeStringList(addrs);
        dest.writeInt(debug ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IMProfile> CREATOR = new Creator<IMProfile>() {
        @Override
        public IMProfile createFromParcel(Parcel in) {
            return new IMProfile(in);
        }

        @Override
        public IMProfile[] newArray(int size) {
            return new IMProfile[size];
        }
    };

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getUType() {
        return uType;
    }

    public void setUType(int uType) {
        this.uType = uType;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getAPPKEY() {
        return APPKEY;
    }

    public void setAPPKEY(String APPKEY) {
        this.APPKEY = APPKEY;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getTermType() {
        return termType;
    }

    public void setTermType(int termType) {
        this.termType = termType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public byte[] getAuthToken() {
        return authToken;
    }

    public void setAuthToken(byte[] authToken) {
        this.authToken = authToken;
    }

    public byte[] getM1() {
        return m1;
    }

    public void setM1(byte[] m1) {
        this.m1 = m1;
    }

    public ArrayList<String> getAddrs() {
        return addrs;
    }

    public void setAddrs(ArrayList<String> addrs) {
        this.addrs = addrs;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
