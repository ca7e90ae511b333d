/*
 * Runs friend tasks on a shared thread pool and tracks each one in one of three queues by type, so
 * newer work can cancel older work it replaces. execute files and starts a task, finish drops it
 * from its queue, and stopAllTask cancels everything still listed. All three are synchronized on
 * this dispatcher, which guards the queues, and entries leave a queue only through finish.
 */
package service.friend.core

import com.rallenia.obteto.local.service.friend.core.ASyncTask

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.collections.ArrayDeque

import service.friend.task.GetAllFriendTask
import service.friend.task.GetFriendsAssetTask

/**
 * 目前策略
 * 1. 获取所有好友资料(forceUpdate == true)，只保留最近一条
 * 2. 获取获取所有好友资料(forceUpdate == false)，同上，忽略获取好友资能
 * 3. 获取好友资能，同一个用户id，只保留最近一条
 */
class TaskDispatcher {

    /**
     * Twice the processor count, used as the pool's maximum size.
     */
    private val maxThreadCount by lazy { Runtime.getRuntime().availableProcessors() * 2 }

    /**
     * Two core threads, idle extra threads kept for 60 seconds, and an unbounded queue for waiting
     * tasks.
     */
    private val taskPool by lazy {
        ThreadPoolExecutor(
            2,
            maxThreadCount,
            60, TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    /**
     * 不做任何处理的其他Task
     */
    private val otherTaskQueue by lazy { ArrayDeque<ASyncTask<*>>() }

    private val assetTaskQueue by lazy { ArrayDeque<ASyncTask<*>>() }

    private val friendTaskQueue by lazy { ArrayDeque<ASyncTask<*>>() }

    /**
     * Every all-friend task still listed is cancelled, and listed asset tasks are cancelled too
     * when forceUpdate is true, so the newest full load is the one that runs on.
     */
    private fun handleAllFriendTask(task: GetAllFriendTask) {
        if (assetTaskQueue.isNotEmpty() && task.forceUpdate) {
            assetTaskQueue.forEach { it.cancel() }
        }
        if (friendTaskQueue.isNotEmpty()) {
            friendTaskQueue.forEach { it.cancel() }
        }
        friendTaskQueue.addLast(task)
        taskPool.execute(task)
    }

    /**
     * Cancels listed asset tasks for the same userId before queuing the new one; tasks for other
     * users keep running.
     */
    private fun handleAssetTask(task: GetFriendsAssetTask) {
        assetTaskQueue.forEach {
            if (it is GetFriendsAssetTask && it.userId == task.userId) {
                it.cancel()
            }
        }
        assetTaskQueue.addLast(task)
        taskPool.execute(task)
    }

    /**
     * Synchronized because execute, finish and stopAllTask all change or walk the same
     * ArrayDeques, which are not thread-safe.
     */
    @Synchronized
    internal fun execute(task: ASyncTask<*>) {
        when (task) {
            is GetAllFriendTask -> {
                handleAllFriendTask(task)
            }

            is GetFriendsAssetTask -> {
                handleAssetTask(task)
            }

            else -> {
                otherTaskQueue.addLast(task)
                taskPool.execute(task)
            }
        }
    }

    /**
     * Removes the task from the queue for its type; a task that is not listed leaves the queues
     * unchanged.
     */
    @Synchronized
    internal fun finish(task: ASyncTask<*>) {
        when (task) {
            is GetAllFriendTask -> {
                friendTaskQueue.remove(task)
            }

            is GetFriendsAssetTask -> {
                assetTaskQueue.remove(task)
            }

            else -> {
                otherTaskQueue.remove(task)
            }
        }
    }

    /**
     * Cancels without removing, so tasks stay listed until finish is called for them.
     */
    @Synchronized
    fun stopAllTask() {
        otherTaskQueue.forEach { it.cancel() }
        assetTaskQueue.forEach { it.cancel() }
        friendTaskQueue.forEach { it.cancel() }
    }
}
