/*
 * Declares stream initialisation without joining a channel. StreamManager implements it through
 * StreamFactory reflection, hence the declared exceptions.
 */
package com.rallenia.obteto.live.conference

import android.content.Context
import com.rallenia.obteto.live.model.SDKParams
import java.lang.reflect.InvocationTargetException

/**
 * @description: 用于管理音视频流操作：
 * 1，初始化流
 */
interface IStream {

    /**
     * 初始化流
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun initStream(context: Context, sdkParams: SDKParams)

}
