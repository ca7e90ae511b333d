/*
 * Process-wide entry point for the IM session: it starts login through IMServiceProxy, forwards
 * foreground changes, tears the session down, and tracks the last system and user message versions
 * so gaps can be filled through IMOfflineManager. Version, profile and login-in-flight state are
 * static, so every caller shares one view of them. A login marks itself in flight for up to 30
 * seconds, blocking repeats until onIMLoginResponse clears the mark or the window passes. logout
 * zeroes both versions and drops the profile, and setForeground forwards nothing until loginNew
 * has stored a profile.
 */
package com.md.im.logic.login;

import android.content.Context;

import com.md.im.MDLog;
import com.md.im.logic.message.IMOfflineManager;
import com.md.im.logic.message.IMReceiveMsgNew;
import com.md.im.logic.message.model.wrapper.IMMessageWrapper;
import com.md.im.logic.process.IMMsgProcessorUtils;
import com.md.im.logic.utils.IMUtils;
import com.md.im.remote.IMProfile;
import com.md.im.remote.IMServiceProxy;

public class IMCore {

    private static final String TAG = "MDIM.IMCore";
    /**
     * Built lazily by getInstance; the two callback objects below live on it and are reused across
     * logins.
     */
    private static IMCore instance;
    /**
     * Message ids are created on first pull and kept afterwards; logout leaves them set.
     */
    public static String pullSystemMsgId;
    public static String pullUserMsgId;

    /**
     * Set by loginNew and cleared by onIMLoginResponse; read through isIMLoginRequesting, which
     * also applies the 30 s timeout.
     */
    private static volatile boolean isIMLoginRequesting;//当前是否正在请求IM方法
    /**
     * Wall-clock millis when the in-flight login began; 0 after a response.
     */
    private static volatile long lastRequestIMLoginTime;//上次请求IMLogin时间

    /**
     * Last system message version accepted; 0 means none since logout, and isPullSysMsgNew will
     * not move a 0 start for an incoming version within one of it.
     */
    public static long sysStartVersion;//系统消息开始版本
    public static long userStartVersion;//用户消息开始版本
    /**
     * Non-null only from loginNew until logout or destroyNewProtocoIfNeed; setForeground and
     * destroyNewProtocoIfNeed use it as the logged-in test.
     */
    public static IMProfile imProfileNew;//IM用户属性
    /**
     * Created on first loginNew or setForeground and never replaced, so the service proxy keeps
     * getting the same receiver and login callback instances.
     */
    private IMReceiveMsgNew imReceiveMsgNew;
    private IMLoginMsgNew imLoginMsgNew;

    public static IMCore getInstance() {
        // Double-checked locking: the outer test skips the lock once built, and the inner test
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (IMCore.class) {
                if (instance == null) {
                    instance = new IMCore();
                }
            }
        }
        return instance;
    }

    /**
     * 当前是否正在请求IM方法
     *
     * @return
     */
    public static boolean isIMLoginRequesting() {
        // A flag older than 30 s counts as not requesting, so a lost response cannot block login
        // for good. Example: started at t, asked at t+29 s gives true, at t+31 s gives false.
        // abs() measures distance only, so a clock moved backwards is judged the same way.
        if (isIMLoginRequesting) {
            long curTime = System.currentTimeMillis();
            if (Math.abs(curTime - lastRequestIMLoginTime) < 30 * 1000) {
                return true;
            }
        }
        return false;
    }

    public static void onIMLoginResponse() {
        // Clears both the flag and its start time so the next loginNew proceeds at once.
        isIMLoginRequesting = false;
        lastRequestIMLoginTime = 0;
    }

    public static void setHttpLogin(boolean httpLogin) {
        // Writes the flag on the service proxy; setForeground and logout read and write the
        // httpLogin held by IMCommonManager instead.
        IMServiceProxy.getInstance().setHttpLogin(httpLogin);
        MDLog.d(TAG, "setHttpLogin " + httpLogin);
    }

    //销毁新协议
    public void destroyNewProtocoIfNeed() {
        try {
            // The profile is cleared before logging out so setForeground stops forwarding; with no
            // stored profile the service is left untouched.
            if (imProfileNew != null) {
                imProfileNew = null;
                IMServiceProxy.getInstance().logout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否去拉取系统消息
     *
     * @param msgVersion           消息版本
     * @param updateLocateVersion  是否更新localVersion
     */
    public void isPullSysMsg(long msgVersion, boolean updateLocateVersion) {
        MDLog.d(TAG, "isPullSysMsg() called with: msgVersion = [" +
                msgVersion + "], updateLocateVersion = [" + updateLocateVersion + "] sysStartVersion " + sysStartVersion);
        isPullSysMsgNew(msgVersion, updateLocateVersion);
    }

    /**
     * 是否去拉取系统消息
     *
     * @param msgVersion          消息版本
     * @param updateLocateVersion 是否更新localVersion
     */
    public void isPullSysMsgNew(long msgVersion, boolean updateLocateVersion) {
        MDLog.d(TAG, "isPullSysMsg() called with: msgVersion = [" +
                msgVersion + "], updateLocateVersion = [" + updateLocateVersion + "] sysStartVersion " + sysStartVersion);
        // Versions of 0 or below carry no ordering and are ignored.
        if (msgVersion <= 0) return;

        // With updateLocateVersion the start version follows the incoming one; without it, the
        // start only ever moves backwards.
        if (updateLocateVersion) {
            //离线消息
            if ((msgVersion - sysStartVersion) > 1) {
                // The incoming version is at least 2 ahead, so versions were skipped. Example:
                // start 10, incoming 15, page max 12 gives 15-12 = 3 > 1, so pages are requested
                // from 10, then start becomes 15; with page max 14 the request is skipped.
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                if ((msgVersion - offlineManager.getPageSysMaxVersion()) > 1) {
                    offlineManager.requestOfflinePageInfos(sysStartVersion, offlineManager.getDefaultUserVersion());
                }
                // The start advances whether or not a request was made.
                sysStartVersion = msgVersion;
            } else if ((sysStartVersion - msgVersion) <= 1) {
                // Reached when the incoming version is within one of start (start 10, incoming 9,
                // 10 or 11): start takes the incoming value, but a start of 0 stays 0, so an
                // incoming 1 after logout does not set it.
                if (sysStartVersion != 0)
                    sysStartVersion = msgVersion;
            } else {
                // Incoming is 2 or more behind start: rewind start to it and request pages from
                // there, e.g. start 10, incoming 5 requests from 5.
                sysStartVersion = msgVersion;
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                offlineManager.requestOfflinePageInfos(sysStartVersion, offlineManager.getDefaultUserVersion());
            }
        } else {
            //普通消息
            if ((msgVersion - sysStartVersion) >= 1) {
                // A normal message 1 or more ahead requests pages from the unchanged start only
                // when it is more than 1 past the page max; start is not moved, and an equal
                // version does nothing.
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                if ((msgVersion - offlineManager.getPageSysMaxVersion()) > 1) {
                    offlineManager.requestOfflinePageInfos(sysStartVersion, offlineManager.getDefaultUserVersion());
                }
            } else if ((sysStartVersion - msgVersion) >= 1) {
                // A normal message behind start rewinds it and requests pages from the older
                // version.
                sysStartVersion = msgVersion;
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                offlineManager.requestOfflinePageInfos(sysStartVersion, offlineManager.getDefaultUserVersion());
            }
        }
    }

    /**
     * 是否去拉取用户消息
     *
     * @param msgVersion           消息版本
     * @param updateLocateVersion  是否更新localVersion
     */
    public void isPullUserMsg(long msgVersion, boolean updateLocateVersion) {
        MDLog.d(TAG, "isPullUserMsg() called with: msgVersion = [" + msgVersion +
                "], updateLocateVersion = [" + updateLocateVersion + "] userStartVersion " + userStartVersion);
        isPullUserMsgNew(msgVersion, updateLocateVersion);
    }

    /**
     * 是否去拉取用户消息
     *
     * @param msgVersion           消息版本
     * @param updateLocateVersion 是否更新localVersion
     */
    public void isPullUserMsgNew(long msgVersion, boolean updateLocateVersion) {
        MDLog.d(TAG, "isPullUserMsg() called with: msgVersion = [" + msgVersion + "], updateLocateVersion = [" + updateLocateVersion + "] userStartVersion " + userStartVersion);
        // Same branches as isPullSysMsgNew, using userStartVersion, the user page max and the
        // default system version as the second request argument.
        if (msgVersion <= 0)
            return;

        //消息的更新
        if (updateLocateVersion) {
            //离线消息
            if ((msgVersion - userStartVersion) > 1) {
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                if ((msgVersion - offlineManager.getPageUserMaxVersion()) > 1) {
                    offlineManager.requestOfflinePageInfos(userStartVersion, offlineManager.getDefaultSysVersion());
                }
                userStartVersion = msgVersion;
            } else if ((userStartVersion - msgVersion) <= 1) {
                if (userStartVersion != 0)
                    userStartVersion = msgVersion;
            } else {
                userStartVersion = msgVersion;
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                offlineManager.requestOfflinePageInfos(userStartVersion, offlineManager.getDefaultSysVersion());
            }
        } else {
            //普通消息
            if ((msgVersion - userStartVersion) >= 1) {
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                if ((msgVersion - offlineManager.getPageUserMaxVersion()) > 1) {
                    offlineManager.requestOfflinePageInfos(userStartVersion, offlineManager.getDefaultSysVersion());
                }
            } else if ((userStartVersion - msgVersion) >= 1) {
                userStartVersion = msgVersion;
                IMOfflineManager offlineManager = IMOfflineManager.INSTANCE;
                offlineManager.requestOfflinePageInfos(userStartVersion, offlineManager.getDefaultSysVersion());
            }
        }
    }

    /**
     * 登录
     *
     * @param context
     * @param im_profile
     */
    public void loginNew(Context context, IMProfile im_profile) {
        try {
            // A login still in flight and under 30 s old turns this call into a no-op.
            if (isIMLoginRequesting()) {
                MDLog.d(TAG, "loginNew isIMLoginRequesting do not repeat login");
                return;
            }
            // Marked before any work; if a step below throws, the mark stays until the 30 s window
            // passes, so retries in that time are ignored.
            isIMLoginRequesting = true;
            lastRequestIMLoginTime = System.currentTimeMillis();

            imProfileNew = im_profile;
            if (imLoginMsgNew == null) {
                imLoginMsgNew = new IMLoginMsgNew();
            }
            if (imReceiveMsgNew == null) {
                // The receiver gets the application context rather than the caller's context.
                imReceiveMsgNew = new IMReceiveMsgNew(context.getApplicationContext());
            }
            MDLog.d(TAG, "login new protoco start connect");
            // Each login passes a new IMHelpNew but the same login and receive callbacks.
            IMServiceProxy.getInstance().init(context, im_profile, imLoginMsgNew, imReceiveMsgNew, new IMHelpNew());
        } catch (Throwable e) {
            MDLog.e(TAG, "login IM new error " + e);
            // Any Throwable, Errors included, is logged and reported instead of reaching the
            // caller.
            IMMsgProcessorUtils.INSTANCE.report(e);
        }
    }

    //退出登录
    public void logout(String from) {
        MDLog.d(TAG, "core logout from = " + from);
        // Order: login flags, then local profile and versions, then the offline manager, and the
        // service proxy last.
        IMCommonManager.INSTANCE.setHttpLogin(false);
        IMCommonManager.INSTANCE.setImLogin(false);

        imProfileNew = null;
        // Zeroed so that the first offline version of the next session, if above 1, sets the start
        // and may request pages from 0.
        userStartVersion = 0;
        sysStartVersion = 0;
        IMCommonManager.INSTANCE.setLoginSuccess(false);
        IMOfflineManager.INSTANCE.logout();
        IMServiceProxy.getInstance().logout();
    }

    /**
     * @param sysStartVersion
     */
    public void pullSysMsg(long sysStartVersion) {
        //去拉取系统消息列表
        if (sysStartVersion == IMCommonManager.INSTANCE.getPullSysVersionOnLogin()) {
            // A version equal to the one pulled at login means nothing new to pull.
            MDLog.d(TAG, "pullSysMsg sysStartVersion has pull return " + sysStartVersion);
            return;
        }

        if (pullSystemMsgId == null) {
            pullSystemMsgId = IMUtils.getMID();
        }
        MDLog.d(TAG, "pullSysMsg sysStartVersion " + sysStartVersion + " pullSystemMsgId=" + pullSystemMsgId);

    }

    /**
     * Same as pullSysMsg for the user stream; in both, the parameter hides the static field of the
     * same name, which is not changed.
     */
    public void pullUserMsg(long userStartVersion) {
        //去拉取用户消息列表
        if (userStartVersion == IMCommonManager.INSTANCE.getPullUserVersionOnLogin()) {
            MDLog.d(TAG, "pullUserMsg userStartVersion has pull return " + userStartVersion);
            return;
        }
        if (pullUserMsgId == null) {
            pullUserMsgId = IMUtils.getMID();
        }
        MDLog.d(TAG, "pullUserMsg userStartVersion " + userStartVersion +
                " pullUserMsgId = " + pullUserMsgId);
    }

    /**
     * app前后台状态改变
     *
     * @param context
     * @param foreground
     */
    public void setForeground(Context context, boolean foreground) {
        MDLog.d(TAG, "setForeground foreground " + foreground + " Configs.httpLogin " + IMCommonManager.INSTANCE.getHttpLogin());
        // Foreground changes are forwarded only while IMCommonManager reports an HTTP login and a
        // profile is stored.
        if (IMCommonManager.INSTANCE.getHttpLogin()) {
            if (imLoginMsgNew == null) {
                imLoginMsgNew = new IMLoginMsgNew();
            }
            if (imReceiveMsgNew == null) {
                imReceiveMsgNew = new IMReceiveMsgNew(context.getApplicationContext());
            }
            if (imProfileNew != null) {
                IMServiceProxy.getInstance().setForeground(context, imProfileNew, foreground, imLoginMsgNew, imReceiveMsgNew, new IMHelpNew());
            } else {
                MDLog.d(TAG, "setForeground imReceiveMsgNew is null return ");
            }
        }
    }

    public void updateMsgVersion(IMMessageWrapper wrapper) {
        // Unlike the isPull methods, this overwrites the start version directly, even with a lower
        // value, and requests no pages.
        long msgVersion = wrapper.getMsgVersion();
        if (msgVersion > 0) {
            // System broadcasts set the system version; every other wrapper type sets the user
            // version.
            if (wrapper.getType() == IMMessageWrapper.Companion.type_SYS_BROADCAST()) {
                sysStartVersion = msgVersion;
            } else {
                userStartVersion = msgVersion;
            }

            MDLog.d(TAG, "updateMsgVersion sysStartVersion " + sysStartVersion
                    + " userStartVersion " + userStartVersion
                    + " offlineMsg " + wrapper.getMsgid());
        }
    }
}
