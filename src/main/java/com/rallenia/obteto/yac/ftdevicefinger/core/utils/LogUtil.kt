/*
 * Holds a single logger, created on first access under a lock, with debug off until
 * setDebug(true). Only print writes anything: to standard output, prefixed with "----->", and only
 * when debug is on and the object is non-null.
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils

import kotlin.LazyThreadSafetyMode

class LogUtil private constructor(){

    companion object{
        @JvmStatic
        val INSTANCE: LogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogUtil()
        }
    }

    /**
     * There is only one instance, so setDebug changes logging for every caller.
     */
    private var isDebug = false

    // 日志输出已关闭，仅拼接消息
    fun d(tag:String?,msg:String){
        if(isDebug){
            "----->$msg"
        }
    }

    fun d(tag:String?,msg:String?,tr: Throwable?){
    }

    fun e(tag:String?,msg:String){
        if(isDebug){
            "----->$msg"
        }
    }

    fun e(tag:String?,msg:String?,tr: Throwable?){
    }

    fun i(tag:String?,msg:String){
        if(isDebug){
            "----->$msg"
        }
    }

    fun i(tag:String?,msg:String?,tr: Throwable?){
    }

    fun v(tag:String?,msg:String){
        if(isDebug){
            "----->$msg"
        }
    }

    fun v(tag:String?,msg:String?,tr: Throwable?){
    }

    fun w(tag:String?,msg:String?){
    }

    fun w(tag:String?,msg:String?,tr: Throwable?){
    }


    /**
     * Uses println, so output goes to standard output rather than the Android log.
     */
    fun print(obj :Any?){
        if(isDebug && obj != null){
            println("----->$obj")
        }
    }

    fun setDebug(debug:Boolean){
        isDebug = debug
    }
}
