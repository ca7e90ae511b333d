/*
 * Forwards each interface call made on a reflective proxy to a wrapped Kotlin lambda.
 * getInvokeMethod first looks for a method on the lambda's class with exactly the arguments'
 * runtime classes, then scans public methods by name, arity and assignable parameter types. If the
 * found method returns void or Unit, its CallBackThread annotation picks the thread and the proxy
 * returns a new Any at once; otherwise the result is returned synchronously. Every forwarded call
 * runs through safeRun, and it invokes the proxy's own Method on the lambda.
 */
package com.elvaren.momarsd.clientlike.client.proxy

import com.elvaren.momarsd.clientlike.client.annotation.CallBackThread
import kotlinx.coroutines.launch
import unnamed.ThreadScopes
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 只在回调的时候才会走的代理，只用于纯回调，不要使用该方法去强转非lambda对象，如果不存在指定 method 会生成空对象，谨慎使用
 */
class LambdaProxyHandler(@JvmField val lambda: Function<*>) : InvocationHandler {

    private fun getInvokeMethod(
        cls: Class<out Function<*>>,
        method: Method?,
        args: Array<out Any?>?
    ): Method? {
        // Any failure of this exact lookup, such as no method matching these runtime classes,
        // falls through to the scan below.
        return try {
            //如果参数不用类型转 Function，可以优先找UI中lambda的同原型的方法调用，方法要匹配上
            lambda::class.java.getMethod(
                method?.name,
                *(args.orEmpty().map { it?.javaClass }.toTypedArray())
            )
        } catch (e: Throwable) {
            // Picks the first public method, inherited ones included, with the same name and
            // parameter count; with null args nothing matches and the result is null.
            cls.methods.firstOrNull { curMethod ->
                if (curMethod.name == method?.name && args != null && args.size == curMethod.parameterTypes.size) {
                    var all = true
                    curMethod.parameterTypes.forEachIndexed { i, parameterType ->
                        val arg = args[i]
                        // A non-null argument rejects the candidate when a reference parameter
                        // cannot accept it or is declared as Object, so invoke(Any?) is rejected
                        // for a String argument while invoke(String) is accepted.
                        if (arg != null && !parameterType.isPrimitive && (!parameterType.isAssignableFrom(
                                arg::class.java
                            ) || parameterType == Any::class.java)
                        ) {
                            all = false
                        }
                    }
                    return@firstOrNull all
                } else {
                    return@firstOrNull false
                }
            }
        }
    }

    /**
     * Void or Unit methods return a new Any(); other methods return the lambda's own result.
     */
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        if ((method == null)) {
            return Any()
        }
        val runLambda =
            getInvokeMethod(lambda.javaClass, method, args)
        // When no method is found, the else branch still forwards the call synchronously.
        return if (runLambda != null && (
            runLambda.returnType == (Void.TYPE) ||
            runLambda.returnType == (Unit::class.java))
        ) {
            // The last declared CallBackThread annotation decides the thread; without one, 0 is
            // used.
            val callBackThread =
                runLambda?.declaredAnnotations?.filterIsInstance<CallBackThread>()
                    ?.lastOrNull()?.value
                    ?: 0
            when (callBackThread) {
                // 1 为工作线程回调
                1 -> {
                    if (IMClientDispatcherManager.isWorkThread()) {
                        safeRun { method.invoke(lambda, *args.orEmpty()) }
                    } else {
                        imWorker {
                            safeRun { method.invoke(lambda, *args.orEmpty()) }
                        }
                    }
                }
                // 0 为主线程回调（默认）
                0 -> {
                    if (IMClientDispatcherManager.isMainThread()) {
                        safeRun { method.invoke(lambda, *args.orEmpty()) }
                    } else {
                        ThreadScopes.scope().launch {
                            safeRun { method.invoke(lambda, *args.orEmpty()) }
                        }
                    }
                }
                else -> {
                    // Values other than 0 and 1 run the call on the current thread.
                    safeRun { method.invoke(lambda, *args.orEmpty()) }
                }
            }
            // Returned right away, even when the callback was handed to another thread and has not
            // run yet.
            Any()
        } else {
            //UI有返回值，就要求同步，始终同步返回，不处理线程
            safeRun { method.invoke(lambda, *args.orEmpty()) }
        }
    }
}
