/*
 * Builds one Redux store from the root reducer and the initial app state, wrapped with thunk,
 * logger and UI middleware, and sends every action through a coroutine launched in the UI context.
 */
package com.ralvifen.local.appcenter

import appcenter.core.middlewares.createUiMiddleware
import appcenter.core.middlewares.loggerMiddleware
import kotlin.coroutines.CoroutineContext
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.compose
import org.reduxkotlin.createStore
import org.reduxkotlin.createThunkMiddleware
import unnamed.AppState
import unnamed.CoroutineDispatchers
import unnamed.StateStore
import kotlinx.coroutines.launch
import unnamed.rootReducer
import unnamed.scopeOf

class AppEngine(
    private val uiContext: CoroutineContext = CoroutineDispatchers.UI,
    ioContext: CoroutineContext = CoroutineDispatchers.IO
) {
    /**
     * Middleware wraps in the listed order, so thunk handling sees each action before the logger
     * and the UI middleware do.
     */
    val appStore: StateStore<AppState> = createStore(
        reducer =  ::rootReducer,
        preloadedState = AppState.initialState(),
        enhancer = compose(
            applyMiddleware(
                createThunkMiddleware(),
                loggerMiddleware,
                createUiMiddleware(uiContext)
            )
        )
    )

    init {
        scopeOf(uiContext).launch {
        }
    }

    fun dispatch( action: Any ){
        // This returns before the action is reduced, and state changes only once the launched
        // coroutine runs.
        scopeOf(uiContext).launch {
            appStore.dispatch(action)
        }
    }
}
