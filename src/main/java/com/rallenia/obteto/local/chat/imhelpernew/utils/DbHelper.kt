/*
 * Initializes an encrypted WCDB database through WCDBManager and exposes the resulting Database
 * instance to callers. Other components register IDataBaseCallBack listeners here, and onDbInit is
 * forwarded to each of them. This object does not replay onDbInit, so a listener added after it
 * fires is not notified.
 */
package com.rallenia.obteto.local.chat.imhelpernew.utils

import com.md.im.MDLog
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.wcdb.Config
import com.md.wcdb.IDataBaseCallBack
import com.md.wcdb.WCDBManager
import com.rallenia.obteto.local.MainApp
import com.tencent.wcdb.core.Database
import utils.UserInfoServiceManager
import java.util.concurrent.CopyOnWriteArrayList

object DbHelper {
    /**
     * A copy-on-write list lets onDbInit iterate over a snapshot, so adding or removing a listener
     * on another thread cannot throw ConcurrentModificationException during dispatch.
     */
    private val callbacks = CopyOnWriteArrayList<IDataBaseCallBack>()

    fun initDB() {
        // Any exception from init or createTables is only logged and not rethrown, so callers
        // should treat getDatabase as possibly null.
        try {
            WCDBManager.getInstance().init(
                Config.Builder()
                    .dbPath(IMMsgProcessorUtils.getDbPath(MainApp.getInstance()))
                    .cipherKey("YOUR_DB_CIPHER_KEY")
                    .isCipherOpen(true)
                    .isOpenTrace(false)
                    .callBack(object : IDataBaseCallBack {


                        // Listeners are notified before the log line is written, in the order they
                        // were added.
                        override fun onDbInit(db: Database?) {
                            callbacks.forEach {
                                it.onDbInit(db)
                            }
                            MDLog.ds("DbHelper", "onDbInit database = $db")
                        }

                        // The database manager can query the current login state through this
                        // callback.
                        override fun hasLogin() = UserInfoServiceManager.isLogin()
                        override fun log(tag: String, msg: String) {
                            MDLog.ds(tag, msg)
                        }
                    })
                    .build()
            )
            createTables()
        } catch (e: Exception) {
            MDLog.e("initMyDb error ${e}")
        }
    }

    fun getDatabase(): Database? {
        return WCDBManager.getInstance().database
    }

    fun addCallBacks(callBack: IDataBaseCallBack) {
        // Adding the same listener twice has no effect, so a listener receives each onDbInit once.
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }

    fun removeCallBacks(callBack: IDataBaseCallBack) {
        if (callbacks.contains(callBack)) {
            callbacks.remove(callBack)
        }
    }

    private fun createTables() {
    }
}
