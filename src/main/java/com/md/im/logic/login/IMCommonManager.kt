/*
 * Tracks IM login state in one shared object and reacts to the login result reported by the IM
 * core. A zero result sets the login flags. It then runs a background task on the
 * "im_thread_pool_name" pool that clears the pull message ids, reads the highest stored versions
 * for system broadcast and user chat messages, starts the offline pulls and records those start
 * versions in the volatile fields. Any other result clears the success flag and the presence-auth
 * request flag. saveMessage notifies listeners on the caller's thread, then stores the message on
 * the same pool while holding the ChatMessageSaver lock. logout tells IMCore to log out before it
 * closes the database and marks the DAO manager uninitialized.
 */
package com.md.im.logic.login

import com.obteto.im.proto.api.IMRecordLog
import com.md.im.MDLog
import com.md.im.logic.message.IMOfflineManager
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.store.ChatMessageSaver
import com.md.im.remote.IMServiceProxy
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.md.wcdb.WCDBManager
import dao.IMDaoManager

object IMCommonManager {
    val TAG = "MDIM.IMCommonManager"
    var APPKEY = IMMsgProcessorUtils.getAppKey()
    var deviceId: String = ""


    var httpLogin = false

    var imLogin = false

    //登陆是否成功
    var isLoginSuccess = false


    /**
     * Zero is the only result counted as success, and onLoginStatus picks its branch on this.
     */
    fun isLoginSuccess(result: Int): Boolean {
        return result == 0
    }


    /**
     * Returns true only for results 1, 2, 3, 6 and 7; for example 4 or 0 give false.
     */
    fun reInitByResult(result: Int): Boolean {
        var isRestart = false
        if (result == 1 || result == 2 || result == 3 || result == 6 || result == 7) {
            isRestart = true
        }

        if (result == 1 || result == 2 || result == 3 || result == 6 || result == 7) {
            isRestart = true
        }
        return isRestart
    }



    fun onNetWorkChange() {
        IMServiceProxy.getInstance().onNetworkChange()
    }

    /**
     * -1 means no start version has been recorded for the current login, because the login task
     * resets it first and sets it only after pullOfflineMsg returns.
     */
    @Volatile
    var pullSysVersionOnLogin: Long = -1L

    @Volatile
    var pullUserVersionOnLogin: Long = -1L

    fun onLoginStatus(result: Int, isNew: Boolean = false) {
        MDLog.d(TAG, "onLoginStatus status  isNew = $isNew")

        // These two calls run before the result is checked, so they also fire for failed logins;
        // isNew only changes the log text.
        IMCore.onIMLoginResponse()

        IMMsgProcessorUtils.onRegisterSuccess()

        if (isLoginSuccess(result)) {
            imLogin = true
            isLoginSuccess = true

            IMMsgProcessorUtils.onIMLoginSuccessMonitor()

            MDLog.d(TAG, "IM login success isNew = $isNew")
            WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
                // The reset happens on the background thread, so readers see -1 between the reset
                // and the new start versions.
                pullSysVersionOnLogin = -1L
                pullUserVersionOnLogin = -1L

                IMCore.pullSystemMsgId = null
                IMCore.pullUserMsgId = null
                IMMsgProcessorUtils.onIMLoginSuccess()
                pullOfflineMsg()
                pullSysVersionOnLogin = IMCore.sysStartVersion
                pullUserVersionOnLogin = IMCore.userStartVersion
            }
        } else {
            isLoginSuccess = false
            IMAuth.imPresenceAuthRequest = false

            IMMsgProcessorUtils.onIMLoginFail(result)
        }
    }

    private fun pullOfflineMsg() {
        //拉取离线消息
        //离线初始化
        IMCore.sysStartVersion = ChatMessageSaver.getInstance(IMMsgProcessorUtils.getContext())
                .getMaxMsgVersion(IMMessageWrapper.type_SYS_BROADCAST())
        IMCore.userStartVersion = ChatMessageSaver.getInstance(IMMsgProcessorUtils.getContext())
                .getMaxMsgVersion(IMMessageWrapper.type_USER_Chat())
        MDLog.d(TAG, "onLoginStatus init pull.sysStartVersion:${IMCore.sysStartVersion}" +
                " pull.userStartVersion:${IMCore.userStartVersion}")

        IMOfflineManager.pullOfflineMsgIfNeed()
        IMOfflineManager.requestOfflinePageInfosIfNeed()
    }

    fun isIMLoginSuccess(): Boolean {
        // Needs both a successful last login and a network that is available now, so it turns
        // false while offline even after a good login.
        return isLoginSuccess && IMMsgProcessorUtils.isNetWorkAvailable()
    }

    fun onActivitySwitch() {
        IMOfflineManager.onActivitySwitch()
    }

    /**
     * 初始化离线数据
     */
    fun init() {
        IMOfflineManager.initOfflineDatas()
    }

    /**
     * 登出
     */
    fun logout() {

        IMCore.getInstance().logout("IMmanager_logout")

        // close the database and mark the DAO layer as no longer initialized
        val daoManager = IMDaoManager.getInstance(IMMsgProcessorUtils.getContext())
        // The IM core is logged out first, so the database is closed only after the session has
        // been told to end.
        WCDBManager.getInstance().close()
        daoManager.initialized = false
        MDLog.d("MDIM.IMDaoManager", "IMDaoManager clean")
    }

    fun logReport(logReportRequest: IMRecordLog.Request) {
    }


    fun flushLog() {
        IMServiceProxy.getInstance().flushLog()
    }

    /**
     * 保存消息
     */
    fun saveMessage(message: IMMessageWrapper) {
        //推给各个业务
        IMMsgProcessorUtils.onReceiveMessage(message)

        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            val messageSaver = ChatMessageSaver.getInstance(IMMsgProcessorUtils.getContext())

            // Every background save locks the same saver instance, so concurrent saves are stored
            // one after another.
            synchronized(messageSaver) {
                // group aggregate message: save each contained message separately
                if (message.mType == 1067) {
                    val body = message.body
                    if (body != null) {
                        // The body is parsed with the message's own type, format, sender and
                        // receiver ids, and the result is cast to GroupAggregateMsg; each list
                        // entry is a serialized Message that gets its own wrapper, and a null body
                        // stores nothing.
                        val aggregateMessage = messageSaver.parser.parseMessageBody(body
                                , message.mType, message.mFormat
                                , message.sId, message.rId, false) as MdImBody.GroupAggregateMsg

                        aggregateMessage.messageList.forEach {
                            val itemMessage = MdImMsg.Message.parseFrom(it)
                            messageSaver.saveChat(IMMessageWrapper(itemMessage))
                        }
                    }
                } else {
                    messageSaver.saveChat(message)
                }
            }
        }
    }
}
