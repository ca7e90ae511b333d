/*
 * Holds one WCDB Database for the process and opens it from a Config. init opens the database only
 * when none is open and the callback reports a login or there is no callback. It then sets the
 * cipher key and installs the trace, exception and corruption handlers. After that it hands the
 * database to onDbInit. createTable and close work on that same database. Failures are reported
 * only through the callback's log and are never thrown to callers.
 */
package com.md.wcdb

import com.tencent.wcdb.base.WCDBException
import com.tencent.wcdb.core.Database
import com.tencent.wcdb.core.HandleORMOperation
import com.tencent.wcdb.orm.TableBinding
import java.nio.charset.StandardCharsets

class WCDBManager {
    /**
     * Null before init opens it and after close, and only this class assigns it.
     */
    var database: Database? = null
        private set
    /**
     * The last Config given to init, whose callback is also used for createTable's error logs.
     */
    var dbConfig: Config? = null
    val TAG: String = "WCDBManager"

    companion object {
        /**
         * Volatile so the unlocked first read in getInstance sees a fully built instance.
         */
        @Volatile
        private var instance: WCDBManager? = null

        // 双重检查加锁的单例
        fun getInstance(): WCDBManager {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            return instance ?: synchronized(this) {
                instance ?: WCDBManager().also { instance = it }
            }
        }
    }

    constructor() {
    }

    fun close() {
        // Closes the current database and then clears the field, so a later init opens a new one.
        val tempDatabase = database
        tempDatabase?.close()
        database = null
    }

    /**
     * If init has not opened a database, this only logs and returns. WCDB exceptions are caught
     * and logged, so callers cannot tell if the table was created.
     */
    fun <T> createTable(tableName: String, binding: TableBinding<T>) {
        val tempDatabase: HandleORMOperation?
        try {
            tempDatabase = database
            if (tempDatabase == null) {
                if (dbConfig != null) {
                    val callback = dbConfig!!.callBack
                    if (callback != null) {
                        callback.log(TAG, "createTable error database is null")
                    }
                }
                return
            }
            tempDatabase.createTable(tableName, binding)
        } catch (e: Exception) {
            if (dbConfig != null) {
                val callback = dbConfig!!.callBack
                if (callback != null) {
                    callback.log(TAG, "createTable error $e")
                }
            }
        }
    }

    @Synchronized
    fun init(dbConfig: Config) {
        try {
            // The config is stored before the null check, so a repeat call replaces the callback
            // used for logging but keeps the existing database.
            this.dbConfig = dbConfig
            if (database == null) {
                val path = dbConfig.dbPath
                val callback = dbConfig.callBack
                if (callback != null) {
                    callback.log(
                        TAG, "init im db path = " + path
                                + " hasLogin = " + dbConfig.callBack?.hasLogin()
                    )
                }
                val callback2 = dbConfig.callBack
                if (callback2 != null) {
                    // Returning here leaves database null, so a later init after login can still
                    // open it.
                    if (!callback2.hasLogin()) {
                        return
                    }
                }
                database = Database(path)
                // The key is set right after construction, as UTF-8 bytes, before onDbInit or any
                // table work uses the database.
                if (dbConfig.isCipherOpen) {
                    val cipherKey = dbConfig.cipherKey
                    if (database != null) {
                        database!!.setCipherKey(cipherKey.toByteArray(StandardCharsets.UTF_8))
                    }
                }
                // With tracing on, every SQL statement is logged, and so is its cost in
                // nanoseconds with the path and handle id.
                if (dbConfig.isOpenTrace) {
                    database!!.traceSQL { handleORMOperation, path, handleId, sql, info ->
                        val callback = dbConfig.callBack
                        if (callback != null) {
                            callback.log(TAG, "onTrace traceSQL $sql")
                        }
                    }
                    database!!.tracePerformance { handleORMOperation, path, handleId, sql, performanceInfo ->
                        val callback = dbConfig.callBack
                        if (callback != null) {
                            callback.log(
                                TAG, "onTrace tracePerformance sql " + sql
                                        + " cost time = " + performanceInfo.costInNanoseconds
                                        + " path = " + path
                                        + " handleId = " + handleId
                            )
                        }
                    }
                }
                if (database != null) {
                    // Exception and corruption handlers are installed whatever the trace flag is.
                    database!!.traceException { exception: WCDBException ->
                        val callback = dbConfig.callBack
                        if (callback != null) {
                            callback.log(TAG, "onTrace traceException $exception")
                        }
                    }
                }
                if (database != null) {
                    database!!.setNotificationWhenCorrupted { corruptedDatabase: Database ->
                        val callback = dbConfig.callBack
                        if (callback != null) {
                            callback.log(TAG, "onCorrupted")
                        }
                    }
                }
                // onDbInit runs only after all handlers are in place.
                if (dbConfig.callBack != null) {
                    dbConfig.callBack!!.onDbInit(database)
                }
                if (dbConfig.callBack != null) {
                    dbConfig.callBack!!.log(
                        TAG,
                        "init im db canOpen = " + (if (database != null) database!!.canOpen() else null)
                    )
                }
            }
        } catch (e: Exception) {
            // An exception after the constructor still leaves database assigned, so later init
            // calls skip opening it.
            if (dbConfig.callBack != null) {
                dbConfig.callBack!!.log(TAG, "initMyDb error $e")
            }
        }
    }
}
