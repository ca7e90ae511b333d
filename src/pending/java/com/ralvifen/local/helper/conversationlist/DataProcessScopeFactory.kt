/*
 * Creates a coroutine scope on the shared data process executor; the SupervisorJob keeps one
 * failing child from cancelling the others.
 */
package com.ralvifen.local.helper.conversationlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object DataProcessScopeFactory : () -> CoroutineScope {

    override fun invoke(): CoroutineScope =
        CoroutineScope(SupervisorJob() + ConversationListHandlerUtils.dataProcessExecutor.asCoroutineDispatcher())

}
