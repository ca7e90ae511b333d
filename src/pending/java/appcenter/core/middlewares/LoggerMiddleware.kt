/*
 * Redux middleware that passes each action on first, then logs the action's class name and
 * contents and returns the downstream result.
 */
package appcenter.core.middlewares

import com.ralvifen.common.utils.LogUtils
import org.reduxkotlin.Middleware
import org.reduxkotlin.middleware
import unnamed.AppState

val loggerMiddleware: Middleware<AppState> = middleware { _, next, action ->
    val result = next(action)
    LogUtils.d("Log-Middleware", "DISPATCH action: ${action::class.simpleName}: $action")
    result
}
