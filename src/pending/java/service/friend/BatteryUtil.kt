/*
 * Fills in the battery level and charging state on a user's map info. If map permission is
 * missing, it only marks map authorization as off.
 */
package service.friend

import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.map.work.PublishWorkManager
import service.friend.bean.NetFriendAssetsBean
import utils.SystemDeviceInfoUtils

/**
 * 电池信息
 */
class BatteryUtil private constructor() {

    companion object {
        fun updateUserBatteryState(
            userInfoBean: NetFriendAssetsBean.UserInfoBean,
            isCharging: Int? = null
        ) {
            //地图权限
            if (!PublishWorkManager.isMapPermission(MainApp.instance)) {
                //无地图权限，不上报电量
                userInfoBean.mapInfo = NetFriendAssetsBean.MapInfoDTO()
                // Without permission mapInfo is replaced by a fresh MapInfoDTO, so battery and
                // incharge keep that DTO's defaults.
                userInfoBean.mapInfo?.stateAuthorization = false
                // Returning here skips any battery reading.
                return
            }
            //电池信息
            userInfoBean.mapInfo?.battery = SystemDeviceInfoUtils.getBatteryLevel(MainApp.instance)
            //充电信息
            if (isCharging != null) {
                // An explicit isCharging from the caller takes precedence over the device query.
                // Otherwise the device state maps to 1 when charging and 0 when not. All writes
                // use mapInfo?., so a null mapInfo is left unchanged.
                userInfoBean.mapInfo?.incharge = isCharging
            } else if (SystemDeviceInfoUtils.getDeviceIsCharging(MainApp.instance)) {
                userInfoBean.mapInfo?.incharge = 1
            } else {
                userInfoBean.mapInfo?.incharge = 0
            }
        }
    }
}
