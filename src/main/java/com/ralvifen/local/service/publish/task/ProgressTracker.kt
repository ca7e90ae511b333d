package com.ralvifen.local.service.publish.task

import com.rallenia.obteto.ugc.task.AbsTask

/**
 * Written from StoryPublishTask, its one caller: a publish's progress in percent, counted over the subtasks it
 * tracks and the items already done before the publish (an upload whose remote url the data already holds).
 */
class ProgressTracker {

    private val tracked = ArrayList<AbsTask<*, *>>()
    private val finished = HashSet<AbsTask<*, *>>()
    private var doneBefore = 0

    @Synchronized
    fun track(task: AbsTask<*, *>) {
        tracked.add(task)
    }

    /** An item of [type]'s work that needs no task: it counts as done. */
    @Synchronized
    fun markDone(type: Class<*>) {
        doneBefore++
    }

    @Synchronized
    fun finish(task: AbsTask<*, *>?) {
        if (task != null && tracked.contains(task)) finished.add(task)
    }

    @Synchronized
    fun progress(): Int {
        val total = tracked.size + doneBefore
        return if (total == 0) 0 else (finished.size + doneBefore) * 100 / total
    }
}
