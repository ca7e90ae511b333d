/*
 * Holds one statistics report: a room, user and report type, a timestamp, CPU and network figures,
 * and lists of local and remote entries. Callers set the scalar fields, call setCommonData to take
 * room, user and type from SDKParams, and append entries with the add methods. Gson writes the
 * lists under the localStatistics and remoteStatistics keys, and @Keep stops shrinking from
 * removing or renaming the class.
 */
package com.rallenia.obteto.live.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class StatisticsModel {
    //上报类型
    var type: Int = 0

    var roomId: String = ""

    /**
     * Set once when the object is constructed; nothing here updates it later.
     */
    var time = System.currentTimeMillis()

    var uid: String = ""

    var appCpu = 0// 应用的 CPU 使用率

    var downLoss: Int = 0 // 下行丢包率

    var upLoss: Int = 0 // 上行丢包率

    var rtt: Int = 0 // 传输延迟

    var receiveBytes: Long = 0 //接收流量

    var sendBytes: Long = 0 //发送流量

    var gatewayRtt: Int = 0// 本地网络和接入层之间的数据传输延迟

    var systemCpu: Int = 0//系统 CPU 使用率
    //本地统计信息集合
    @SerializedName("localStatistics")
    var localStatisticsModels: MutableList<LocalStatisticsModel> = mutableListOf()

    //远端统计信息集合
    @SerializedName("remoteStatistics")
    var remoteStatisticsModels: MutableList<RemoteStatisticsModel> = mutableListOf()


    /**
     * Appends without checking for duplicates, so adding the same entry twice serializes it twice.
     */
    fun addLocalStatisticsModel(localStatisticsModel: LocalStatisticsModel) {
        localStatisticsModels.add(localStatisticsModel)
    }

    fun addRemoteStatisticsModel(remoteStatisticsModel: RemoteStatisticsModel) {
        remoteStatisticsModels.add(remoteStatisticsModel)
    }

    /**
     * Reads the three values once; later changes to sdkParams do not reach this model.
     */
    fun setCommonData(sdkParams: SDKParams) {
        roomId = sdkParams.sdkRoomId
        uid = sdkParams.uid
        type = sdkParams.type
    }

    override fun toString(): String {
        return "StatisticsModel(type=$type, roomId='$roomId', time=$time, uid='$uid', appCpu=$appCpu, downLoss=$downLoss, upLoss=$upLoss, rtt=$rtt, receiveBytes=$receiveBytes, sendBytes=$sendBytes, gatewayRtt=$gatewayRtt, systemCpu=$systemCpu, localStatisticsModels=$localStatisticsModels, remoteStatisticsModels=$remoteStatisticsModels)"
    }
}
