/*
 * Handles calls on a dynamic proxy by forwarding each one through reflection to whatever
 * imClient.currentStateMachine is at that moment. A void or Unit call without RunThread value 2
 * gets its lambda arguments wrapped and runs on the worker thread, inline if already there, and
 * the caller gets a placeholder object back. Ignore-annotated methods and all other calls run on
 * the calling thread and return the target's result through safeRun.
 */
package com.elvaren.momarsd.clientlike.client.proxy

import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.client.annotation.RunThread
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * IMClient 当前状态机的代理
 * 作用是让返回 Unit 的调用在工作线程中运行
 */
internal class IMClientProxyHandler(
    @JvmField val imClient: IMClient
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        printLog(method, args)

        // A method with Ignore skips both the thread switch and lambda wrapping, and its args pass
        // through unchanged.
        if (method?.getAnnotation(Ignore::class.java) != null) {
            return safeRun {
                method.invoke(imClient.currentStateMachine, *(args ?: arrayOf()))
            }
        }

        if (method?.returnType == Void.TYPE ||
            method?.returnType == Unit::class.java
        ) {
            val runThread =
                method?.getAnnotation(RunThread::class.java)

            // Only a value of exactly 2 keeps the call here. A missing annotation or any other
            // value sends it to the worker.
            val runOnMainThread = if (runThread != null &&
                runThread.value == 2
            ) {
                true
            } else {
                false
            }

            if (!runOnMainThread) {
                val arg = setLambdaParametersProxy(method, args)

                safeRun {
                    if (IMClientDispatcherManager.isWorkThread) {
                        method?.invoke(imClient.currentStateMachine, *(arg ?: arrayOf()))
                    } else {
                        invokeOnWorkThread(imClient, method, arg)
                    }
                }
                return Any()
            }
        }

        // 其余调用（包括 RunThread 为 2 的）在当前线程直接执行
        return safeRun {
            method?.invoke(imClient.currentStateMachine, *(args ?: arrayOf()))
        }
    }

    /**
     * Returns before the call runs. currentStateMachine is read on the worker, so a state change
     * in between routes the call to the new state machine.
     */
    private fun invokeOnWorkThread(imClient: IMClient, method: Method?, args: Array<Any?>?): Any {
        imWorker {
            safeRun {
                method?.invoke(imClient.currentStateMachine, *(args ?: arrayOf()))
            }
        }
        return Any()
    }

    private fun printLog(method: Method?, args: Array<out Any?>?) {
        ("${method?.name} : " + (args?.joinToString(separator = ",") {
            if (it is Function<*>) "lambda" else it.toString()
        }))
    }

    /**
     * Builds a new array in which Ignore-annotated parameters stay as they are and every other
     * Function argument is swapped for a LambdaProxyHandler proxy implementing the lambda class's
     * interfaces. Null args give null.
     */
    private fun setLambdaParametersProxy(
        method: Method?,
        args: Array<out Any?>?
    ): Array<Any?>? = safeRun {
        args ?.mapIndexed { index, any ->
            // 加上参数有Ignore注解的不注入
            method ?.run {
                val ignore = this.parameterAnnotations
                    .getOrNull(index)
                    ?.toList()
                    ?.mapNotNull {
                        it as? Ignore
                    }

                if (ignore != null && ignore.isNotEmpty()) {
                    return@mapIndexed any
                }
            }

            if (any is Function<*>) {
                return@mapIndexed Proxy.newProxyInstance(
                    any.javaClass.classLoader,
                    any.javaClass.interfaces,
                    LambdaProxyHandler(any)
                ) as Function<*>
            }

            return@mapIndexed any
        }?.toTypedArray()
    }
}
