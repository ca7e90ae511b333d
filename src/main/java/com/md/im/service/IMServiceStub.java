/*
 * Implements the binder side of the IM service: it keeps the profile and callbacks that clients
 * hand in, drives the IMEngine connection, and relays traffic in both directions. login stores the
 * profile and login callback, then calls imLogin. imLogin builds an IMModel that includes a
 * serialized auth message and connects with a listener. That listener updates the connection flags
 * and forwards login results, link and connect status, and incoming messages to the registered
 * IMLoginWrapper and IMReceiveMessage. send maps each outgoing message's type to a command code
 * and queues a MessageTask. The listener uses imReceiveMessage directly, so
 * registerReceiveMessageFilter should run before a connection is started.
 */
package com.md.im.service;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.md.im.MDLog;
import com.md.im.core.IMEngine;
import com.md.im.core.IMListener;
import com.md.im.core.IMModel;
import com.md.im.core.MessageTask;
import com.md.im.remote.IMLoginWrapper;
import com.md.im.remote.IMProfile;
import com.md.im.remote.IMReceiveMessage;
import com.md.im.remote.IMService;
import com.md.im.remote.IMTaskWrapper;
import com.md.im.transport.protocol.MdImAuth;
import com.md.im.transport.protocol.MdImMsg;
import com.md.im.utils.IMUtils;
import com.md.im.utils.Utils;
import com.md.im.wrapper.AES256Security;

import java.nio.charset.Charset;

public class IMServiceStub extends IMService.Stub {


    private static final String TAG = "MDIM.New.IMServiceStub";


    /**
     * Public so other code can recognise API traffic by this command code. IMReceiveMessageSub
     * checks for the same value 9.
     */
    public static final short CMD_API_REQUEST = 9;
    private static final short CMD_LOGIN = 0x02/*登录请求*/;
    private static final short CMD_SINGLE = 0x06/*单聊和单聊消息ack*/;
    private static final short CMD_GROUP = 0x07/*群组请求*/;
    /**
     * Used for outgoing messages of type 1009.
     */
    private static final short CMD_OFFLINE = 0x05;
    /**
     * Used for outgoing messages of type 1016.
     */
    private static final short CMD_CLIENT_TO_CLIENT_GROUP = 0x03FC;


    private Context context;
    private IMProfile profile;
    private IMLoginWrapper login;
    private IMReceiveMessage imReceiveMessage;
    /**
     * Starts false. It becomes true after the first successful login, so later connects send
     * isReconn true in both the IMModel and the auth request.
     */
    private boolean isReconnect = false;
    /**
     * Set by logout and cleared by imLogin or by connect status 1. It keeps logout from destroying
     * the engine twice and stops network-change forwarding after logout.
     */
    private boolean isDestroy = false;
    private boolean hasLogin = false;
    /**
     * Together with hasLogin and profile, this flag decides whether imLogin may start a new
     * connect.
     */
    private boolean isConnecting = false;

    public IMServiceStub(Context context) {
        this.context = context;
        // The profile field is always null at this point, so logging starts with debug enabled.
        // login later re-initialises MDLog with the profile's own debug flag.
        MDLog.init(context, profile == null || profile.isDebug(), IMUtils.getLogPath(context));
    }


    /**
     * 获取核心引擎model
     */
    private IMModel buildIMModel() {
        // Called only from imLogin after it has checked that profile is non-null.
        IMModel imModel = new IMModel();

        imModel.setUid(profile.getuId());
        imModel.setUserName(profile.getUserName());
        imModel.setContext(context.getApplicationContext());
        imModel.setCountryCode(profile.getCc());
        imModel.setDebug(profile.isDebug());
        imModel.setOs(Build.VERSION.RELEASE);
        imModel.setModel(Build.MODEL);
        imModel.setBrand(Build.BRAND);
        imModel.setDeviceid(profile.getDeviceid());
        imModel.setReconn(isReconnect);
        imModel.setFeature(profile.getFeature());

        try {
            // M1 is decrypted with the auth token. If decryption fails, the exception is printed,
            // M1 stays unset, and building continues.
            imModel.setM1(AES256Security.getInstance().decrypt(profile.getM1(), profile.getAuthToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // APPKEY is parsed as an int and then narrowed to short, so values outside the short range
        // wrap. For example, 70000 becomes 4464. A non-numeric key throws NumberFormatException.
        imModel.setAppkey((short) Integer.parseInt(profile.getAPPKEY()));
        imModel.setProtocolVersion((short) profile.getProtocolVersion());
        imModel.setTermType(profile.getTermType());

        imModel.setUserToken(profile.getUserToken());
        imModel.setAppVersion(String.valueOf(profile.getAppVersion()));
        // The model carries the serialized login envelope from getAuthLogin so the engine can send
        // it as part of connecting.
        imModel.setLogin(getAuthLogin());
        imModel.setIp(profile.getIp());
        imModel.setPort(profile.getPort());
        // Backup addresses are set only when the list has entries. Otherwise the model keeps its
        // default.
        if (Utils.isNotCollectionEmpty(profile.getAddrs())) {
            imModel.setBackupIps(profile.getAddrs());
        }

        return imModel;
    }

    /**
     * Returns null when no profile is stored. Otherwise it returns a serialized Message envelope
     * whose body is an AuthRequest.
     */
    private byte[] getAuthLogin() {
        if (profile != null) {

            // The request carries the raw, undecrypted M1 from the profile and the user token as
            // ext bytes in the platform default charset. isReconn mirrors the isReconnect field.
            MdImAuth.AuthRequest loginRequest = MdImAuth.AuthRequest.newBuilder()
                    .setAppVersion(profile.getAppVersion())
                    .setAuthToken(ByteString.copyFrom(profile.getAuthToken()))
                    .setDeviceId(profile.getDeviceid())
                    .setDeviceDetail(MdImAuth.DeviceDetail.newBuilder().setBrand(profile.getBrand()).setModel(profile.getModel()).setOs(profile.getOs()).build())
                    .setIsReconn(isReconnect)
                    .setM1(ByteString.copyFrom(profile.getM1()))
                    .setExt(ByteString.copyFrom(profile.getUserToken(), Charset.defaultCharset()))
                    .setDeviceType(profile.getTermType())
                    .build();

            // An empty feature string is sent as 0, and any other value must parse as an int. The
            // sender id is the profile uid, and the message id comes from IMUtils.getMID.
            MdImMsg.Message message = MdImMsg.Message.newBuilder()
                    .setCc(profile.getCc())
                    .setType(1001) //登录固定type
                    .setMType(1013) //登录固定mtype
                    .setFeature(TextUtils.isEmpty(profile.getFeature()) ? 0 : Integer.parseInt(profile.getFeature()))
                    .setAppKey(Integer.parseInt(profile.getAPPKEY()))
                    .setMsgId(IMUtils.getMID())
                    .setSid(profile.getuId())
                    .setSendTime(System.currentTimeMillis())
                    .setDeviceType(profile.getTermType())
                    .setBody(loginRequest.toByteString()).build();

            MDLog.d(TAG, "getAuthLogin");
            return message.toByteArray();
        }
        return null;
    }

    /**
     * 登录
     */
    private void imLogin(String from) {
        MDLog.d(TAG, "imLogin from = " + from + ",hasLogin = " + hasLogin + ",isConnecting = " + isConnecting + ",profile = " + profile);
        // A new connect starts only when not logged in, not already connecting, and a profile
        // exists. Calls from login and setForeground during a connect are therefore ignored.
        if (!hasLogin && !isConnecting && profile != null) {
            // The flag is set before connect is called, so a repeated imLogin during the handshake
            // returns without a second connect.
            isConnecting = true;
            // This flag is cleared so that logout can destroy the session about to start.
            isDestroy = false;
            IMEngine.getIMInstance().connect(buildIMModel(), new IMListener() {
                @Override
                public void onLogin(byte[] loginByte) {
                    try {
                        // The connecting flag is cleared on any login reply, successful or not,
                        // which lets a later imLogin retry.
                        isConnecting = false;
                        MdImMsg.Message loginResult = MdImMsg.Message.parseFrom(loginByte);
                        MDLog.d(TAG, "imLogin new onLogin loginResult " + loginResult + ",reason = " + loginResult.getBody().toString(Charset.defaultCharset()));
                        // Only type 1001 replies are read as AuthResponse. Code 0 sets hasLogin
                        // and isReconnect. Any other code clears hasLogin so another imLogin can
                        // reconnect.
                        if (loginResult.getType() == 1001) {
                            MdImAuth.AuthResponse response = MdImAuth.AuthResponse.parseFrom(loginResult.getBody());
                            if (response.getCode() == 0) {
                                hasLogin = true;
                                isReconnect = true;
                            } else {
                                hasLogin = false;
                            }
                            // The login callback receives the raw response code, whether the login
                            // succeeded or failed.
                            if (login != null) {
                                login.onStatus(response.getCode());
                            }
                            MDLog.d(TAG, "imLogin onLogin response " + response);
                        }

                        // The whole login reply is forwarded with command 0 whatever its type, so
                        // IMReceiveMessageSub parses it as a chat Message.
                        imReceiveMessage.onReceive(0, loginByte);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MDLog.d(TAG, "onLogin error " + e);
                    }
                }

                @Override
                public void onLongLinkStatus(int changeStatus, int longLinkStatus) {
                    MDLog.d(TAG, "imLogin new onLongLinkStatus status " + changeStatus + ",long link status = " + longLinkStatus);
                    try {
                        if (login != null) {
                            login.onLongLinkStatus(changeStatus, longLinkStatus);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onReceive(short cmd, String sid, byte[] msg) {
                    try {
                        // API payloads are forwarded unparsed and are not acknowledged.
                        if (cmd == CMD_API_REQUEST) {//ApiMessage
                            imReceiveMessage.onReceive(cmd, msg);
                        } else {
                            MdImMsg.Message message = MdImMsg.Message.parseFrom(msg);
                            // 1003 is an ack message and is not acknowledged or forwarded
                            if (message.getType() != 1003) {
                                sendAck(cmd, message.getMsgVersion(), message.getMsgId(), message.getAppKey());

                                imReceiveMessage.onReceive(cmd, msg);

                                MDLog.d(TAG, "imLogin new onReceive cmd " + cmd + ",message = " + message + " ,receive " + imReceiveMessage);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MDLog.d(TAG, "onReceive error " + e);
                    }
                }

                @Override
                public void onStatus(int status) {
                    // Status 1 clears isDestroy so a later logout will destroy the engine. Every
                    // status is passed to the login callback.
                    if (status == 1) {
                        isDestroy = false;
                    }
                    try {
                        if (login != null) {
                            login.onConnectStatus(status);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    MDLog.d(TAG, "imLogin new onStatus " + status);
                }
            });
        }
    }

    /**
     * Builds a type 1003, mType 1002 message that echoes the received message's version, id and
     * app key, with the own uid as sender, and queues it as a send-only task. If profile is null,
     * for example after logout, the exception is caught and only logged.
     */
    private void sendAck(short cmd, long msgVersion, String msgId, int appKey) {
        try {
            MdImMsg.Message.Builder builder = MdImMsg.Message.newBuilder()
                    .setMsgVersion(msgVersion)
                    .setType(1003)  //固定1003
                    .setMType(1002)
                    .setSid(profile.getuId()).setMsgId(msgId).setAppKey(appKey);
            MdImMsg.Message gMessage = builder.build();
            // This anonymous subclass overrides nothing, so the task's end is not reported
            // anywhere.
            IMEngine.getIMInstance().sendMessage(new MessageTask(cmd, true, gMessage.toByteArray()) {
            });
            MDLog.d(TAG, "sendAck:gMessage ack " + gMessage);
        } catch (Exception e) {
            MDLog.d(TAG, "sendAck error " + e);
        }
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    @Override
    public void login(IMProfile profile, IMLoginWrapper login) throws RemoteException {
        // Logging is re-initialised with this profile's debug flag, replacing the always-debug
        // setup from the constructor.
        MDLog.init(context, profile.isDebug(), IMUtils.getLogPath(context));
        MDLog.d(TAG, "IMServiceStub:connect");

        // Both fields must be stored before imLogin because it reads them. When already connecting
        // or logged in, only the stored profile and callback change, and no reconnect happens.
        this.profile = profile;
        this.login = login;
        imLogin("login");
    }

    @Override
    public void logout() throws RemoteException {
        MDLog.d(TAG, "logout isDestroy " + isDestroy);
        // Only the first call after a session does anything. Clearing profile means setForeground
        // cannot reconnect until login supplies a new profile. The login callback and receiver
        // stay registered.
        if (!isDestroy) {
            IMEngine.getIMInstance().destroy();
            isDestroy = true;
            isConnecting = false;
            hasLogin = false;
            profile = null;
            MDLog.d(TAG, "logout new");
        }
    }

    @Override
    public void onNetworkChange() throws RemoteException {
        MDLog.d(TAG, "onNetworkChange isDestory " + isDestroy);
        // Network changes are passed to the engine only while a session has not been destroyed.
        if (!isDestroy) {
            IMEngine.getIMInstance().onNetworkChange();
        }
    }

    @Override
    public void registerReceiveMessageFilter(IMReceiveMessage imReceiveMessage) throws RemoteException {
        MDLog.d(TAG, "registerReceiveMessageFilter");
        // Only one receiver is kept, and a later registration replaces the earlier one.
        this.imReceiveMessage = imReceiveMessage;
    }

    @Override
    public void send(IMTaskWrapper taskWrapper, Bundle bundle) throws RemoteException {
        try {
            // Any message whose type matches no rule below is sent on the single-chat command and
            // is not send-only.
            short cmd = CMD_SINGLE;
            boolean sendOnly = false;
            if (taskWrapper.isApiRequest()) {
                cmd = CMD_API_REQUEST;
                sendOnly = true;
            } else {
                MdImMsg.Message message = MdImMsg.Message.parseFrom(taskWrapper.req2buf());
                // The first matching rule wins, so a message of type 1009 with mType 1044 still
                // goes out as CMD_GROUP. Type 1014 maps to CMD_LOGIN and type 1016 maps to
                // CMD_CLIENT_TO_CLIENT_GROUP, both send-only. Type 1009 maps to CMD_OFFLINE and is
                // not send-only.
                if (message.getType() == 1006 || message.getMType() == 1044) {
                    cmd = CMD_GROUP;
                } else if (message.getType() == 1009) {
                    cmd = CMD_OFFLINE;
                    sendOnly = false;
                } else if (message.getType() == 1014) {
                    cmd = CMD_LOGIN;
                    sendOnly = true;
                } else if (message.getType() == 1016) {
                    cmd = CMD_CLIENT_TO_CLIENT_GROUP;
                    sendOnly = true;
                }
            }

            MDLog.d(TAG, "send cmd " + cmd + ",sendOnly = " + sendOnly);
            // The payload is read from the wrapper a second time and sent unchanged. Only the
            // command and the send-only flag come from the parse above.
            IMEngine.getIMInstance().sendMessage(new MessageTask(cmd, sendOnly, taskWrapper.req2buf()) {
                @Override
                public void onTaskEnd(int status) {
                    // The base handler runs first, then the engine's status is passed back to the
                    // remote task wrapper.
                    super.onTaskEnd(status);
                    MDLog.d(TAG, "send result = " + status);
                    try {
                        taskWrapper.onTaskEnd(status);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Any failure before queuing, such as a parse error, is reported to the wrapper as
            // status 0.
            MDLog.d(e);
            if (taskWrapper != null) {
                taskWrapper.onTaskEnd(0);
            }
        }
    }

    @Override
    public void setForeground(int isForeground) throws RemoteException {
        MDLog.d(TAG, "IMServiceStub:setForeground: " + isForeground);
        // Calling setForeground also retries login when a profile is kept and no login or connect
        // is active. The engine is then told foreground for 1 and background for any other value.
        imLogin("setForeground");
        IMEngine.getIMInstance().onForeground(isForeground == 1 ? true : false);
        new StringBuilder().append("setForeground new isForeground = ").append(isForeground);
    }
}
