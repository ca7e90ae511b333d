/*
 * Keeps a shared-preferences flag for whether the map permission request has happened, and checks
 * over the network whether both the user and a given friend share their map. isFirstEnterMap
 * returns true until saveHasRequestMapPermission stores true under the same key. openAndCheckInMap
 * sends the friend id with a permission value of 1 and reports through the listener: success only
 * when both map states are true, otherwise an error code with a message.
 */
package com.rallenia.obteto.local.map

import android.app.Activity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.map.bean.CheckUserMapStateBean
import com.rallenia.obteto.utils.Preferences

object MapPermissionHelper {
    private const val mapHasRequestPermission = "map_has_request_permission"

    fun isFirstEnterMap(): Boolean {
        val hasRequestMapPermission = Preferences.getSP().getValue(mapHasRequestPermission, false)
        return !hasRequestMapPermission
    }

    fun openAndCheckInMap(
        activity: Activity,
        friendUserId: String,
        friendName: String,
        listener: ICheckListener,
        fromPage: String? = "PageMap",
        inMap: Boolean = true
    ) {
        val params = HashMap<String, Any>()
        params["friends_userid"] = friendUserId
        params["friends_permission"] = 1
        NetworkManager.getFriendsPrivacy(params, object : BaseObserver<CheckUserMapStateBean>() {
            override fun onSuccess(result: CheckUserMapStateBean) {
                // If either side is off the result is code 2, whichever side it is.
                if (result.myMapState && result.friendsMapState) {
                    listener.onSuccess()
                } else {
                    val errorMesg = YacBaseApplication.context.getString(R.string.live_map_location_not_turn_on)
                    listener.onError(ERROR_NO_SHARED_MAP, errorMesg)
                }
            }

            override fun onFailure(errorMessage: String?) {
                // A null failure message falls back to the same location-not-on text used for the
                // unshared case, but under code 100.
                val message = errorMessage ?: YacBaseApplication.context.getString(R.string.live_map_location_not_turn_on)
                listener.onError(ERROR_UNKNOW, message)
            }

        })
    }

    fun saveHasRequestMapPermission() {
        Preferences.getSP().putValue(mapHasRequestPermission, true)
    }

    const val ERROR_NO_MAP_PERMISSION = 1;  //我的地图未开启
    const val ERROR_NO_SHARED_MAP = 2;   //对方的地图未授权
    const val ERROR_UNKNOW = 100; //异常


    interface ICheckListener {
        fun onError(errorCode: Int, errorMessage: String)
        fun onSuccess()
    }
}
