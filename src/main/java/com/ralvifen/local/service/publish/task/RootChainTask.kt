package com.ralvifen.local.service.publish.task

import com.rallenia.obteto.ugc.task.AbsTask

/**
 * Written from StoryPublishTask, its one caller: the head of a publish chain (A's AbsTask chain, B's ChainTask in
 * another shape). It holds the publish data and, launched, hands it on to the first task appended after it; each
 * task starts when the one before it succeeds, and a failure stops the chain there.
 */
class RootChainTask : AbsTask<PublishData, PublishData>() {

    fun bindData(data: PublishData) {
        parameter = data
    }

    fun launch() {
        start()
    }

    override fun onStart() {
        result = parameter
        progress = MAX_PROGRESS
        notifySucceed()
    }
}

/** Links [next] after this task (B's ChainTask.append): the chain's tasks take the data each one is given. */
@Suppress("UNCHECKED_CAST")
fun AbsTask<*, *>.append(next: AbsTask<*, *>) {
    (this as AbsTask<Any?, Any?>).setNextTask(next as AbsTask<Any?, *>)
}
