/*
 * Base class for each vendor's stream implementation. It holds the context and the listeners that
 * StreamManager assigns. It also records the SDKParams passed to startConference so that
 * subclasses can read them later.
 */
package com.rallenia.obteto.live.base

import android.content.Context
import com.rallenia.obteto.live.conference.IAudioControl
import com.rallenia.obteto.live.conference.IConference
import com.rallenia.obteto.live.conference.IConferenceListener
import com.rallenia.obteto.live.conference.IStatisticsListener
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.live.model.SDKParams

/**
 * @description: 各个厂家SDK父类
 */
abstract class AbsStream constructor(paramContext: Context) : IConference, IAudioControl {

    var context = paramContext
    open var conferenceListener:IConferenceListener? = null
    open var statisticsListener:IStatisticsListener? = null
    open var volumeListener:IVolumeListener? = null
    open var sdkParams:SDKParams? = null

    /**
     * Subclasses that override this must call super, or sdkParams stays null.
     */
    override fun startConference(context: Context, params: SDKParams) {
        this.sdkParams = params
    }

}
