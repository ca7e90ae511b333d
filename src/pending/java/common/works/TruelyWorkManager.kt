/*
 * Runs a stored queue of Work rows for the current user on its own HandlerThread. startWork saves
 * a row and starts a pass at once, and startLoopIfPending starts one 10 seconds later if rows
 * exist. Each pass removes duplicate exclusive works, runs every row's actuator when the network
 * is up, then deletes the row or resets it to status 0. A pass always schedules the next one, so
 * the loop repeats every 10 seconds.
 */
package common.works

import android.os.HandlerThread
import android.os.Message
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.MainApp
import common.db.TruelyDatabase
import common.db.table.Work
import common.works.actuator.ChangeAvatarActuator
import io.rong.imlib.common.NetUtils
import java.util.concurrent.ExecutorService
import unnamed.IWorkActuator
import unnamed.NamedThreadPool
import unnamed.WorkDao
import utils.UserInfoServiceManager

private const val MSG_LOOP = 100

object TruelyWorkManager : android.os.Handler.Callback {

    /**
     * The thread is started during initialization, so its looper exists when handler is created a
     * few lines below.
     */
    private val workThread = HandlerThread("truely_work_manager").apply {
        start()
    }
    val workThreadPool: ExecutorService by lazy { NamedThreadPool(8, "TruelyWork") }
    private val handler = android.os.Handler(workThread.looper, this)
    /**
     * TruelyDatabase.init must have run first, since db is lateinit.
     */
    val workDao: WorkDao by lazy { TruelyDatabase.db.workDao() }

    fun startLoopIfPending() {
        if (!UserInfoServiceManager.instance.isReady()) return
        log("init.")
        if (workDao.findWorks(UserInfoServiceManager.instance.getUserId()).isNotEmpty()) {
            // Removing any pending MSG_LOOP first keeps two loops from running side by side.
            handler.removeMessages(MSG_LOOP)
            handler.sendEmptyMessageDelayed(MSG_LOOP, 10 * 1000)
            log("init. → startLoop")
        }
    }

    private fun log(msg: String) {
        LogUtils.i("truely_work_manager", msg)
    }

    fun startWork(work: Work, actuatorClass: ChangeAvatarActuator) {
        // Only the class is stored; each pass builds a new actuator from it with newInstance,
        // which needs a no-argument constructor.
        work.actuator = actuatorClass.javaClass
        work.userId = UserInfoServiceManager.instance.getUserId()
        workDao.insertWork(work)

        handler.removeMessages(MSG_LOOP)
        handler.sendEmptyMessage(MSG_LOOP)
        log("startWork. → work :${work}")

    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_LOOP -> {
                dedupeExclusiveWorks()
                if (NetUtils.isNetWorkAvailable(MainApp.instance)) {
                    val works = workDao.findWorks(UserInfoServiceManager.instance.getUserId())
                    log("QueueLoop. → find works :${works.size}")
                    works.forEach { work ->
                        try {
                            // A null actuator or a failed cast throws here, which sets status 3
                            // and deletes the row.
                            val clazz = work.actuator!!
                            val actuator = clazz.newInstance() as IWorkActuator
                            log("QueueLoop. → work.run: $work")
                            actuator.run(work)
                            actuator.hasCallResult
                        } catch (exp: Exception) {
                            log("QueueLoop. → exception: ${exp.message}")
                            work.status = 3
                        }
                        // For example, status 1 with execCount 5 is reset and kept, status 2 is
                        // deleted, and status 1 with execCount 10000 is deleted.
                        if (work.status != 1 || work.execCount >= 10000) {
                            log("QueueLoop. → deleteWork: $work")
                            workDao.deleteWork(work)
                        } else {
                            work.status = 0
                            log("QueueLoop. → updateWork: $work")
                            workDao.updateWork(work)
                        }
                    }
                }
                // This is reached even when the network is down, so the loop keeps polling.
                handler.sendEmptyMessageDelayed(MSG_LOOP, 10 * 1000)
                log("QueueLoop. → new Loop delay ${10 * 1000}")
            }
            else -> return false
        }

        return true
    }

    private fun dedupeExclusiveWorks() {
        val works = workDao.findWorks(UserInfoServiceManager.instance.getUserId())
        val exclusive = works.filter { it.type == "TYPE_EXCLUSIVE" }
        // Works are grouped by actuator class name, and those without an actuator share one group.
        // Sorting newest first keeps the latest row: with createTime values 100, 200 and 300, only
        // 300 remains.
        exclusive.groupBy { it.actuator?.name ?: "" }
            .forEach { (_, list) ->
                list.sortedWith(CreateTimeComparator()).forEachIndexed { index, work ->
                    // 保留第一个，其它删除
                    if (index > 0) {
                        workDao.deleteWork(work)
                    }
                }
            }
    }

    // newest first
    class CreateTimeComparator : Comparator<Work> {
        override fun compare(lhs: Work, rhs: Work): Int {
            // Passing rhs before lhs reverses the natural order, so larger createTime values come
            // first.
            return compareValues(rhs.createTime, lhs.createTime)
        }

    }
}
