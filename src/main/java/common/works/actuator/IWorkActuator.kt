/*
 * Base class for work handlers. Subclasses implement run and report the outcome through one of
 * three result methods. Each of those sets hasCallResult and writes a status code to the work
 * item; saveWorkData persists the item through the DAO.
 */
package common.works.actuator

import common.db.table.Work
import common.works.ObtetoWorkManager
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * 工作进行时处理者
 */
abstract class IWorkActuator {
    /**
     * Set to true by every result method. It stays false if run returns without calling one.
     */
    var hasCallResult = false

    @Throws(IOException::class, InterruptedException::class, JSONException::class)
    abstract fun run(work: Work)

    /** 保存数据 */
    @Synchronized
    fun saveWorkData(work: Work, data: JSONObject) {
        // @Synchronized on the actuator makes concurrent callers assign the data and save the work
        // one at a time.
        work.data = data
        ObtetoWorkManager.workDao.saveWork(work)
    }

    /** 执行结束·完成 */
    fun onResultCompleted(work: Work) {
        hasCallResult = true
        work.status = 2
    }

    /** 执行异常·失败 */
    fun onResultFailed(work: Work) {
        hasCallResult = true
        work.status = 3
    }

    /** 执行异常·重试 */
    fun onResultRetry(work: Work) {
        hasCallResult = true
        work.status = 1
        // Only the retry result increments execCount.
        work.execCount += 1
    }
}
