package appcenter.core.middlewares

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.reduxkotlin.Middleware
import org.reduxkotlin.middleware
import unnamed.AppState

/**
 * The returned middleware hands each action on from a coroutine launched on the given UI context.
 */
fun uiMiddleware(uiContext: CoroutineContext): Middleware<AppState> {
    return middleware { store, next, action ->
        // Dispatches on the UI context instead of the caller's thread
        CoroutineScope(uiContext).launch {
            // Int actions are printed and never reach next.
            when (action) {
                is Int -> print(action)
                else -> next(action)
            }
        }
    }
}
