/*
 * Serves location requests dispatched by action name through onAction: current coordinates,
 * address details for coordinates, a location permission query, and opening Google Maps
 * navigation. Each handled action ends by calling success or fail on the ResultResolver it was
 * given. Coordinate requests first check the top activity, location permission and the location
 * switch, then go through BLocationManager. Address details come from GeocoderProvider and are
 * turned into JSON by getResultFromAddress. LocationListenerImpl wraps a single LocationManager
 * update with a ten-second main-thread timeout that reports null.
 */
package com.rallenia.obteto.local.map.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.GeocoderProvider
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import utils.AppStateObservable.getTopActivity
import utils.AppStateObservable.isTopActivityInitialized
import utils.UserInfoServiceManager
import utils.permission.PermissionDialogUtil
import zap.ZapService

/**
 * The private constructor means the lazily created companion instance, reached through
 * getInstance, is the only one.
 */
class LocationZapService private constructor() : ZapService() {

    companion object{

        const val SERVICE_NAME = "LocationService"
        /**
         * The ACTION_ strings are matched against the action argument in onAction; an action
         * matching none of them falls into the empty else branch, and its resolver is never
         * called.
         */
        private const val ACTION_REQUEST_LOCATION = "getLocation"
        private const val ACTION_QUERY_PERMISSION = "queryAuthorization"
        private const val ACTION_OPEN_EXTERNAL_MAP = "openExternalMap"
        const val ACTION_REQUEST_DETAIL_LOCATION = "getLocationDetailInfo"
        /**
         * Zero time and zero distance ask the provider for updates as often as it can give them;
         * LocationListenerImpl stops listening after the first fix anyway.
         */
        private const val MIN_DISTANCE = 0f
        private const val MIN_TIME = 0L
        private const val TARGET_LATITUDE = "latitude"
        private const val TARGET_LONGITUDE = "longitude"
        /**
         * Double.MIN_VALUE is the smallest positive double, not the most negative one, so a real
         * coordinate of 0.0 is still accepted; this value marks a latitude or longitude that was
         * missing or not a number.
         */
        private const val LOCATION_NULL = Double.MIN_VALUE
        /**
         * Timeout for LocationListenerImpl in milliseconds: 10 * 1000 = 10000 ms, so ten seconds
         * without a fix reports null.
         */
        private const val loadingLocationOvertime: Long = 10 * 1000
        /**
         * Used with Intent.setPackage so the navigation intent can only resolve to Google Maps.
         */
        private const val GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps"
        fun getInstance():LocationZapService{
            return instance
        }

        /**
         * Without the JvmName, the property getter would compile to getInstance() and clash with
         * the function above; lazy creates the instance once, on first access.
         */
        @get:JvmName("instanceLazy") private val instance : LocationZapService by lazy {
            LocationZapService()
        }

        @Throws(JSONException::class)
        fun getResultFromAddress(addresses:Address):JSONObject{
            val jsonObject = JSONObject()
            jsonObject.put("subLocality", if (addresses.subLocality != null) addresses.subLocality else "")
            // Locality falls back to adminArea and then to "", so an address with only adminArea
            // "X" gives "X" for both locality and adminArea.
            jsonObject.put("locality", if (addresses.locality != null) addresses.locality else if (addresses.adminArea != null) addresses.adminArea else "")
            jsonObject.put("subAdminArea", if (addresses.subAdminArea != null) addresses.subAdminArea else "")
            jsonObject.put("thoroughfare", if (addresses.thoroughfare != null) addresses.thoroughfare else "")
            jsonObject.put("adminArea", if (addresses.adminArea != null) addresses.adminArea else "")
            jsonObject.put("countryName", if (addresses.countryName != null) addresses.countryName else "")
            // An empty or "0" country code is replaced by the region from UserInfoServiceManager;
            // a real code is lowercased with Locale.ROOT so the device locale cannot change the
            // letters, e.g. "TR" becomes "tr".
            if (!TextUtils.isEmpty(addresses.countryCode) && "0" != addresses.countryCode)
                jsonObject.put("countryCode", addresses.countryCode.lowercase(Locale.ROOT))
            else
                jsonObject.put("countryCode", UserInfoServiceManager.getRegion())
            // Latitude and longitude are added only when both are set and neither is NaN, so
            // callers must cope with these keys being absent.
            if (addresses.hasLatitude() && addresses.hasLongitude()){
                val lat = addresses.latitude
                val lng = addresses.longitude
                if (!lat.isNaN() && !lng.isNaN()) {
                    jsonObject.put("latitude", lat)
                    jsonObject.put("longitude", lng)
                }
            }
            return jsonObject
        }
    }

    /**
     * Reports (granted, reason) through onResult: at once when there is no top activity or
     * permission is already held; otherwise after the permission dialog, which is shown on the UI
     * thread.
     */
    private fun checkAndRequestLocationPermission(onResult : (Boolean,String) -> Unit ){
        if (!isTopActivityInitialized()) {
            onResult.invoke(false, "no active activity")
            return
        }
        val activity = getTopActivity()
        if (TrulyPermissionUtil.checkLocation(activity)) {
            onResult.invoke(true, "")
            return
        }
        runOnUiThreadV2 {
            PermissionDialogUtil.requestLocationPermissions(getTopActivity(), object : IPermissionResultCallback {
                // The hint and settings dialog callbacks keep the interface defaults and report
                // nothing; only permissionDenied or permissionGranted ends the flow.
                override fun hintDialogCallback(first: Boolean, second: Boolean) {
                    super.hintDialogCallback(first, second)
                }

                // Both a one-time and a permanent denial give the same "permissionDenied" reason,
                // since the never flag is not read.
                override fun permissionDenied(never: Boolean) {
                    onResult.invoke(false, "permissionDenied")
                }

                override fun permissionGranted() {
                    onResult.invoke(true, "")
                }

                override fun settingDialogCallback(first: Boolean, second: Boolean) {
                    super.settingDialogCallback(first, second)
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation(locationManager: LocationManager, onResult : (Location?) -> Unit) {
        val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location != null) {
            onResult.invoke(location)
            return
        }
        requestLocationUpdates(locationManager) { location2 ->
            onResult.invoke(location2)
        }
    }
    /**
     * 使用Google地图进行路径导航
     */
    private fun openExternalMap(resolver: ResultResolver, params: Any) {
        // Fails unless there is a top activity and both coordinates are present. Fails with a
        // toast when Google Maps cannot handle the intent. Otherwise it shows the chooser dialog.
        if (!isTopActivityInitialized()){
            resolveFailed(msg = "no active activity", resolver = resolver)
            return
        }
        val jsonObject = getJSONObject(params)
        // A missing key, a non-numeric value or unreadable params all end up as LOCATION_NULL.
        val latitude = jsonObject?.optDouble(TARGET_LATITUDE,LOCATION_NULL).orDefault(LOCATION_NULL)
        val longitude = jsonObject?.optDouble(TARGET_LONGITUDE, LOCATION_NULL).orDefault(LOCATION_NULL)
        if (latitude == LOCATION_NULL || longitude == LOCATION_NULL) {
            resolveFailed("params empty", resolver)
            return
        }
        val activity = getTopActivity()
        // Coordinates 22.5 and 114.1 give the URI "google.navigation:q=22.5,114.1".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${latitude},${longitude}"))
        intent.setPackage(GOOGLE_MAP_PACKAGE_NAME)
        // A null here means no installed activity in the Google Maps package accepts the intent.
        if (intent.resolveActivity(activity.packageManager) == null) {
            activity.showShortToast(getStrRes(R.string.map_assets_navigation_toast_none), Gravity.CENTER)
            resolveFailed("no external map", resolver)
            return
        }
        val logInfo = jsonObject?.optJSONObject("logInfo")
        // The intent is started only if the user picks the Google item in the dialog.
        runOnUiThreadV2 {
            showChooseMapDialog(activity, logInfo){
                activity.startActivity(intent)
            }
        }
        // Success is reported right after the dialog is posted, before the user chooses, so
        // cancelling the dialog still counts as success.
        resolver.success("")
    }
    /**
     *
     * 根据经纬信息获取国家，详细地址
     */
    private fun requestDetailLocation(latitude: Double, longitude: Double, country: String, resolver: ResultResolver) {
        try {
            // A null address list and any thrown exception both fail with the same message; a
            // found address is shaped by getResultFromAddress.
            val addressList = GeocoderProvider.getGeoAddress(getTopActivity(), latitude, longitude)
            if (addressList == null) {
                resolveFailed("get location error ", resolver)
            } else {
                resolver.success(getResultFromAddress(addressList))
            }
        } catch (e: Exception) {
            resolveFailed("get location error ", resolver)
        }

    }
    /**
     * 请求定位
     */
    private fun requestLocation(resolver: ResultResolver) {
        val activity = getTopActivity()
        // BLocationManager needs a FragmentActivity, so any other top activity fails straight
        // away.
        if (activity !is FragmentActivity) {
            resolver.fail(-1, "no activity error", "no activity error")
            return
        }
        BLocationManager.requestLocation(activity) { location ->
            if (location == null) {
                resolver.fail(-1, "no location error", "no location error")
            } else if ("Fake" == location.provider) {
                resolver.fail(-1, "no location error", "no location error")
            } else {
                resolver.success(JSONObject().apply {
                    put("latitude", location.latitude)
                    put("longitude", location.longitude)
                })
            }

        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(locationManager: LocationManager, onResult : (Location?) -> Unit) {
        //根据设置的Criteria对象，获取最符合此标准的provider对象
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
        }
        // With enabledOnly set to true, only an enabled provider matching the criteria can be
        // chosen; when none matches, the result is null and the caller gets null at once.
        val providerName = locationManager.getBestProvider(criteria, true)
        if (providerName.isNullOrEmpty()) {
            onResult.invoke(null)
            return
        }
        // The listener owns the request from here on, including stopping updates and the timeout.
        LocationListenerImpl(providerName, locationManager, onResult).requestLocation()

    }

    /**
     * The error code defaults to -1; permission and location-switch failures pass -2 instead, so
     * callers can tell them apart.
     */
    private fun resolveFailed(msg: String, resolver: ResultResolver, errorCode: Int = -1) {
        resolver.fail(errorCode, msg, "")
    }
    private fun showChooseMapDialog(activity: Activity, logInfo: JSONObject?, onResult : () -> Unit) {
        // With any other activity type the dialog is not shown and onResult never runs, so
        // navigation does not start.
        if (activity !is FragmentActivity) return
        val actionSheetDialog = ActionSheetDialog.create()
        actionSheetDialog.setCancelTextColor(R.color.color_ee6f43)
        actionSheetDialog.setCanCancelable(true)
        actionSheetDialog.addSheetItem(
            getStrRes(R.string.map_assets_navigation_popup_google),
            R.color.color_main_content,
            { position ->
                onResult.invoke()
                // Navigation starts before this check, so it happens even without logInfo;
                // tracking is sent only when logInfo exists, and missing keys become "" through
                // optString.
                if (logInfo == null) {
                    return@addSheetItem
                }
                val pageName = logInfo.optString("page")
                val cardName = logInfo.optString("card")
                val goodsId = logInfo.optString("goods_id")
                LocalTrack.clickWidget {
                    JSONObject()
                            .put("page", pageName)
                            .put("card", cardName)
                            .put("goods_id", goodsId)
                            .put("action_id", "google_map")
                }
            }
        )
        // Cancelling only sends tracking, with action_id "cancel", and only when logInfo exists.
        actionSheetDialog.setCancelClickListener {
            if (logInfo == null) {
                return@setCancelClickListener
            }
            val pageName = logInfo.optString("page")
            val cardName = logInfo.optString("card")
            val goodsId = logInfo.optString("goods_id")
            LocalTrack.clickWidget {
                JSONObject()
                        .put("page", pageName)
                        .put("card", cardName)
                        .put("goods_id", goodsId)
                        .put("action_id", "cancel")
            }
        }
        actionSheetDialog.show(activity, activity.supportFragmentManager)
    }
    /**
     * Delivers at most one fix from provider to onResult, with a timeout that reports null.
     */
    class LocationListenerImpl(private val provider: String,
                               private var locationManager: LocationManager?,
                               private var onResult : ((Location?) -> Unit)? = null
    ) : LocationListener {
        private val eventCancel = 1000
        /**
         * Bound to the main looper, so the timeout runs on the main thread whatever thread created
         * the listener.
         */
        private val handler : Handler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                when(msg.what){
                    // On timeout it stops updates and reports null, then clears onResult and
                    // locationManager so a later fix cannot report a second time.
                    eventCancel->{
                        locationManager?.removeUpdates(this@LocationListenerImpl)
                        onResult?.invoke(null)
                        onResult = null
                        locationManager = null
                    }
                    else ->{}
                }
            }
        }
        @SuppressLint("MissingPermission")
        fun requestLocation(){
            // Registration comes before the timeout is posted; once locationManager has been
            // cleared neither call reaches the platform.
            locationManager?.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this)
            handler.sendEmptyMessageDelayed(eventCancel,loadingLocationOvertime)
        }
        override fun onLocationChanged(location: Location) {
            // Removing the pending timeout first stops a null from being reported after this fix.
            handler.removeMessages(eventCancel)
            locationManager?.removeUpdates(this)
            onResult?.invoke(location)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
            handler.removeMessages(eventCancel)
            // An empty batch reports null after the timeout is cancelled; otherwise the first
            // location in the batch is reported.
            if (locations.isEmpty()) {
                onResult?.invoke(null)
                return
            }
            locationManager?.removeUpdates(this)
            onResult?.invoke(locations.first())
        }
        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
            // When the provider is disabled, the timeout is cancelled and null is reported.
            handler.removeMessages(eventCancel)
            onResult?.invoke(null)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // Routes on action alone; path and options are not read.
        when (action) {
            ACTION_REQUEST_LOCATION -> {
                // The checks run in order on the UI thread: top activity, then permission (-2),
                // then location switch (-2); the location request starts only when all three pass.
                runOnUiThreadV2 {
                    if (!isTopActivityInitialized()) {
                        resolveFailed("No active activity", resolver)
                        return@runOnUiThreadV2
                    }
                    if (!TrulyPermissionUtil.checkLocation(getTopActivity())) {
                        resolveFailed("Permission Denied", resolver, -2)
                        return@runOnUiThreadV2
                    }
                    if (!BLocationManager.checkGPSSwitch(getTopActivity())) {
                        resolveFailed("Location service is off", resolver, -2)
                        return@runOnUiThreadV2
                    }
                    requestLocation(resolver)
                }
            }
            ACTION_REQUEST_DETAIL_LOCATION -> {//getLocationDetailInfo（latitude：double，longtitude：double ，country： string）
                val jsonObject = getJSONObject(params)
                val latitude = jsonObject?.optDouble(TARGET_LATITUDE,LOCATION_NULL).orDefault(LOCATION_NULL)
                val longitude = jsonObject?.optDouble(TARGET_LONGITUDE, LOCATION_NULL).orDefault(LOCATION_NULL)
                val country = jsonObject?.optString("country") ?: ""
                // When either coordinate is missing, the current location is fetched first and
                // then looked up; otherwise the given coordinates are looked up directly.
                if (latitude == LOCATION_NULL || longitude == LOCATION_NULL) {
                    if (!TrulyPermissionUtil.checkLocation(getTopActivity())) {
                        resolveFailed("Permission Denied", resolver, -2)
                        return
                    }
                    if (!BLocationManager.checkGPSSwitch(getTopActivity())) {
                        resolveFailed("Location service is off", resolver, -2)
                        return
                    }
                    // Like requestLocation, this fails the resolver if the top activity is not a
                    // FragmentActivity.
                    val topActivity = getTopActivity()
                    if (topActivity !is FragmentActivity) {
                        resolveFailed("no activity error", resolver)
                        return
                    }
                    BLocationManager.requestLocation(topActivity) { location ->
                        if (location == null) {
                            // A null fix fails here, and the address lookup is skipped.
                            resolveFailed("no location error ", resolver)
                            return@requestLocation
                        }
                        requestDetailLocation(location.latitude, location.longitude, country, resolver)
                    }
                } else {
                    requestDetailLocation(latitude, longitude, country, resolver)
                }
            }
            ACTION_QUERY_PERMISSION -> {
                // tryCatch gets the failure reply first and the check second; the reply is "on" or
                // "off" from the permission check alone, not from the location switch.
                tryCatch({
                    resolver.fail(-1, "error", "")
                }) {
                    val haveLocationPermission = TrulyPermissionUtil.checkLocation(getTopActivity())
                    val result = JSONObject().apply {
                        put("locationSwitch", if(haveLocationPermission) "on" else "off")
                    }
                    resolver.success(result)
                }
            }
            ACTION_OPEN_EXTERNAL_MAP -> openExternalMap(resolver, params)
            else -> {}
        }
    }

}
