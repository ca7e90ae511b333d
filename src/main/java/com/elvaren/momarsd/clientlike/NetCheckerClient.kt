/*
 * Runs network quality checks through NetCheckerService and forwards each reported quality to
 * registered callbacks. init passes the option's ping settings to the service, then hooks
 * AppStatusService so a check runs at start, on every return to the foreground and on every
 * connectivity broadcast. Results arrive through the service listener installed in the object
 * initializer, not as return values.
 */
package com.elvaren.momarsd.clientlike

import android.content.Context
import com.elvaren.mobusd.client.NetCheckerService
import com.elvaren.momarsd.clientlike.model.NetCheckerInitOption
import com.elvaren.momarsd.clientlike.utils.LogUtils
import java.util.concurrent.CopyOnWriteArrayList

const val NET_QUALITY_HIGH = 0
const val NET_QUALITY_MID = 1
const val NET_QUALITY_LOW = 2
const val NET_QUALITY_UNREACHABLE = 3

const val NET_CHECK_REASON_APP_START = 0
const val NET_CHECK_REASON_ENTER_FOREGROUND = 1
const val NET_CHECK_REASON_NETWORK_CHANGE = 2

// Named FA in the first commit, as AppStatusService's (isForeground) listener type in the same package is: the two
// private aliases clash, so this one is FQ.
private typealias FQ = (quality: Int) -> Unit

private const val TAG = "NetCheckerClient"

object NetCheckerClient {

    private val qualityListeners: MutableList<FQ> = CopyOnWriteArrayList()

    /**
     * Runs on first access to the object, so the service callback exists before init starts any
     * check.
     */
    init {
        NetCheckerService.listen { quality ->
            LogUtils.d(TAG, "network quality change, quality: $quality")
            qualityListeners.forEach { it(quality) }
        }
    }

    private lateinit var applicationContext: Context

    /**
     * @param listener 网络质量变化回调，质量值见 [NetQuality]
     */
    fun addNetQualityListener(listener: FQ) {
        qualityListeners.add(listener)
    }

    /**
     * 当app切换到前台或网络变化时主动检测
     */
    private fun initAppStatusListener() {
        if (this::applicationContext.isInitialized) {
            AppStatusService.init(applicationContext)
            // Only the switch to the foreground triggers a check; going to the background does
            // nothing.
            AppStatusService.addAppStatusListener { isForeground -> 
                if (isForeground) {
                    checkNetQuality(NET_CHECK_REASON_ENTER_FOREGROUND)
                }
            }
            // The availability flag is ignored, so losing a network also triggers a check.
            AppStatusService.addNetworkStatusListener { checkNetQuality(NET_CHECK_REASON_NETWORK_CHANGE) }

            // app启动时主动检测
            checkNetQuality(NET_CHECK_REASON_APP_START)
        }
    }

    fun checkNetQuality(@NetCheckReason reason: Int = NET_CHECK_REASON_APP_START) {
        LogUtils.d(TAG, "checkNetQuality")
        NetCheckerService.doCheck()
    }

    fun removeNetQualityListener(listener: FQ) {
        qualityListeners.remove(listener)
    }

    @NetQuality
    fun getQuality(): Int {
        return NetCheckerService.getQuality() // read as a property, which NetCheckerService holds as getQuality()
    }

    /**
     * The service is configured before the hooks go in, since installing them fires the start
     * check.
     */
    fun init(context: Context, option: NetCheckerInitOption) {
        applicationContext = context.applicationContext
        NetCheckerService.init(option.targetHost, option.pingTimeout, option.pingCount, option.pingInterval)
        initAppStatusListener()
    }
}
