/*
 * Runs a database-backed queue of per-user background works on a dedicated HandlerThread.
 * startWork saves a Work and triggers an immediate pass, and init schedules a pass when a
 * logged-in user already has saved works. Each pass drops duplicate exclusive works. When the
 * network is up, it instantiates each work's actuator class and runs it, then keeps RETRY works as
 * PENDING and deletes the rest. After each pass it queues the next one 10 seconds later, so once
 * started the loop keeps going.
 */
package common.works

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import com.md.imlib.common.NetUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp

import common.db.ObtetoDatabase
import common.db.dao.WorkDao
import common.db.table.Work
import common.works.actuator.ChangeAvatarActuator
import common.works.actuator.IWorkActuator

import java.util.concurrent.ExecutorService

import utils.UserInfoServiceManager

object ObtetoWorkManager : Handler.Callback {

    private const val TAG = "truely_work_manager"

    private const val MAX_TRY_COUNT = 10000
    private const val MSG_WORK_START = 100
    private const val LOOP_DELAY_MILLIS = 10 * 1000L

    private val workThread = HandlerThread(TAG).apply { start() }
    private val workHandler = Handler(workThread.looper, this)
    val workDao: WorkDao by lazy { ObtetoDatabase.db.workDao() }

    val workThreadPool: ExecutorService by lazy {
        ZeroThreadPool(8, "ObtetoWork")
    }

    /**
     * Among works of type "TYPE_EXCLUSIVE", groups by actuator class name and deletes all but the
     * newest by createTime in each group; three exclusive works with one actuator leave only the
     * latest, and works with a null actuator share the "" group.
     */
    private fun filterInvalidWork() {
        workDao.getWorks(UserInfoServiceManager.userId)
            .filter { it.type == "TYPE_EXCLUSIVE" }
            .groupBy { it.actuator?.name ?: "" }
            .entries
            .forEach { entry ->
                entry.value.sortedByDescending { it.createTime }
                    .forEachIndexed { index, work ->
                        if (index > 0) {
                            workDao.deleteWork(work)
                        }
                    }
            }
    }

    private fun log(txt: String){
        LogUtils.i(TAG, txt)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_WORK_START -> {
                filterInvalidWork()
                if (NetUtils.isNetWorkAvailable(MainApp.instance)) {
                    val works = workDao.getWorks(UserInfoServiceManager.userId)
                    log("QueueLoop. → find works :${works.size}")
                    works.forEach { work ->
                        try {
                            // The actuator is rebuilt by reflection, so its class needs a public
                            // no-arg constructor; a null actuator or a failing constructor or run
                            // lands in the catch and marks the work FAILED.
                            val task = (work.actuator!!.newInstance() as IWorkActuator)
                            log("QueueLoop. → work.run: $work")
                            task.run(work)
                            task.hasCallResult
                        } catch (e: Exception) {
                            log("QueueLoop. → exception: ${e.message}")
                            work.status = WorkStatus.FAILED
                        }
                        // Only RETRY works with execCount below 10000 are reset to PENDING and
                        // kept for the next pass; COMPLETED, FAILED, still PENDING or exhausted
                        // works are deleted.
                        if (work.status == WorkStatus.RETRY && work.execCount < MAX_TRY_COUNT) {
                            work.status = WorkStatus.PENDING
                            log("QueueLoop. → updateWork: $work")
                            workDao.update(work)
                        } else {
                            log("QueueLoop. → deleteWork: $work")
                            workDao.deleteWork(work)
                        }
                    }
                }
            }
            else -> return false
        }
        // Reached after every MSG_WORK_START pass whether or not the network was up or works
        // existed, so the loop reschedules itself indefinitely.
        workHandler.sendEmptyMessageDelayed(MSG_WORK_START, LOOP_DELAY_MILLIS)
        log("QueueLoop. → new Loop delay $LOOP_DELAY_MILLIS")
        return true
    }

    fun init() {
        // Does nothing when no user is logged in, and starts the loop only if that user has stored
        // works.
        if (UserInfoServiceManager.isLogin().not()) return
        log("init.")
        val works = workDao.getWorks(UserInfoServiceManager.userId)
        if (works.isNotEmpty()) {
            workHandler.removeMessages(MSG_WORK_START)
            workHandler.sendEmptyMessageDelayed(MSG_WORK_START, LOOP_DELAY_MILLIS)
            log("init. → startLoop")
        }
    }

    /**
     * @param actuator 工作实现类，不能使用嵌套类或者内部类，不能使用接口或者抽象类
     * @param work 工作内容
     */
    fun startWork(work: Work, actuator: ChangeAvatarActuator) {
        // The class is stored instead of the instance, so handleMessage can recreate the actuator
        // later, even after the app restarts.
        work.actuator = actuator::class.java
        work.userId = UserInfoServiceManager.userId
        workDao.saveWork(work)
        // Dropping queued start messages first avoids stacking duplicate passes; the undelayed
        // message runs a pass right away instead of waiting up to 10 seconds.
        workHandler.removeMessages(MSG_WORK_START)
        workHandler.sendEmptyMessage(MSG_WORK_START)
        log("startWork. → work :$work")
    }

}
