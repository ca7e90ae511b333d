package appcenter.core.middlewares

import kotlin.coroutines.CoroutineContext
import org.reduxkotlin.Middleware
import org.reduxkotlin.middleware
import unnamed.AppState

/**
 * The returned middleware hands back a deferred call instead of the result of dispatching.
 */
fun uiMiddleware(uiContext: CoroutineContext): Middleware<AppState> {
    return middleware { store, next, action ->
        // Returns a deferred call instead of dispatching right away
        {
            // Nothing here runs until the caller invokes the returned lambda. Int actions are
            // printed and never reach next.
            when (action) {
                is Int -> print(action)
                else -> next(action)
            }
        }
    }
}
