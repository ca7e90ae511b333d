/*
 * Maps integer keys to AbsStream subclasses and creates at most one cached instance per key
 * through reflection. registerStream must run before getStreamInstance, which returns null for an
 * unregistered key.
 */
package com.rallenia.obteto.live.base

import android.content.Context
import java.lang.reflect.InvocationTargetException

/**
 * @description: 各个厂家SDK的注册与管理
 */
object StreamFactory {

    private val streamMap = mutableMapOf<Int,Class<out AbsStream>>()
    private val streamObjMap = mutableMapOf<Int,AbsStream>()

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getStreamInstance( key: Int, context: Context): AbsStream? {

        val clz = streamMap[key] ?: return null
        return streamObjMap[key] ?: let {
            // Needs a constructor taking exactly one Context, or NoSuchMethodException propagates
            // to the caller.
            val ins = clz.getDeclaredConstructor(Context::class.java).newInstance(context)
            streamObjMap[key] = ins
            return ins
        }

    }

    /**
     * 注册流管理器
     */
    fun registerStream(key: Int, streamClass: Class<out AbsStream>){
        // Registering a key again replaces the class but not an instance already cached.
        streamMap[key] = streamClass
    }

}
