/*
 * Wraps the shared data process executor as an RxJava scheduler so that Rx work runs on it.
 */
package com.ralvifen.local.helper.conversationlist

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object DataProcessSchedulerFactory : () -> Scheduler {

    override fun invoke(): Scheduler = Schedulers.from(ConversationListHandlerUtils.dataProcessExecutor)

}
