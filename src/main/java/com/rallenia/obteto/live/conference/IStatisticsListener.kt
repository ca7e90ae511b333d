/*
 * Callback that receives real-time statistics as a StatisticsModel.
 */
package com.rallenia.obteto.live.conference

import com.rallenia.obteto.live.model.StatisticsModel

/**
 * @description: 实时统计相关状态回调
 */
interface IStatisticsListener {

    fun onStatistics(statistics:StatisticsModel)

}
