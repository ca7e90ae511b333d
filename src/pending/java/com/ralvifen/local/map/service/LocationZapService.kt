/*
 * Serves three actions dispatched by name through onAction: reading the device position, turning
 * coordinates into address fields with Geocoder, and launching navigation in the Google Maps app.
 * The location and address actions first pass through checkAndRequestLocationPermission, which
 * answers at once when permission is already held and otherwise asks the current activity. A
 * position lookup first tries the network provider's last known fix. If there is none, it
 * registers a one-shot SingleLocationListener on the best enabled provider, which reports null
 * after ten seconds. Failures go out through rejectWithMessage, and results go out as JSON through
 * resolver.success.
 */
package com.ralvifen.local.map.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.local.MainApp
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.JsonParamUtil
import unnamed.PermissionRequester
import unnamed.ResourceUtil
import utils.AppStateObservable
import java.util.Locale

/**
 * 定位相关的服务
 *
 */
class LocationZapService private constructor() : ActionService() {

    companion object {
        /**
         * Lazy singleton; the private constructor means this is the only instance.
         */
        val instance by lazy { LocationZapService() }
    }

    /**
     * One-shot listener: it registers for updates from one provider, hands the first fix to
     * callback and unregisters, or hands over null when the provider is disabled or the timeout
     * fires.
     */
    class SingleLocationListener(
        private val provider: String,
        private var locationManager: LocationManager?,
        private var callback: ((Location?) -> Unit)?
    ) : LocationListener {

        companion object {
            /**
             * LOCATION_TIME_OUT is only the Message what code; the actual wait is
             * LOCATION_TIME_OUT_DELAY, 10000 ms or ten seconds.
             */
            private const val LOCATION_TIME_OUT = 1000
            private const val LOCATION_TIME_OUT_DELAY = 10000L
        }

        /**
         * Bound to the main looper, so the timeout is handled on the main thread whatever thread
         * started the request.
         */
        private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    LOCATION_TIME_OUT -> {
                        // Unregisters, then clears callback and locationManager, so a fix arriving
                        // after the timeout invokes nothing and the callback never receives both
                        // null and a location.
                        locationManager?.removeUpdates(this@SingleLocationListener)
                        callback?.invoke(null)
                        callback = null
                        locationManager = null
                    }
                }
            }
        }

        @SuppressLint("MissingPermission")
        fun startLocationUpdates() {
            // minTime 0 and minDistance 0 take the first fix as soon as the provider produces one;
            // the timeout is armed only after registration.
            locationManager?.requestLocationUpdates(provider, 0, 0f, this)
            timeoutHandler.sendEmptyMessageDelayed(LOCATION_TIME_OUT, LOCATION_TIME_OUT_DELAY)
        }

        override fun onLocationChanged(location: Location) {
            // Cancelling the pending timeout here stops null from being reported after a real fix
            // has already been delivered.
            timeoutHandler.removeMessages(LOCATION_TIME_OUT)
            locationManager?.removeUpdates(this)
            callback?.invoke(location)
        }

        override fun onLocationChanged(locations: MutableList<Location>) {
            timeoutHandler.removeMessages(LOCATION_TIME_OUT)
            // For a batch, only a non-empty list unregisters; an empty one reports null with the
            // timeout already removed.
            if (locations.isEmpty()) {
                callback?.invoke(null)
            } else {
                locationManager?.removeUpdates(this)
                callback?.invoke(locations.first())
            }
        }

        /**
         * Reports null at once instead of waiting out the ten-second timeout.
         */
        override fun onProviderDisabled(provider: String) {
            timeoutHandler.removeMessages(LOCATION_TIME_OUT)
            callback?.invoke(null)
        }

        override fun onProviderEnabled(provider: String) {}
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ActionResolver
    ) {
        when (action) {
            "getLocation" -> {
                // The permission check and any permission prompt run on the UI thread for this
                // action.
                runOnUiThreadV2 {
                    checkAndRequestLocationPermission { isGranted, errorMsg ->
                        if (!isGranted) {
                            rejectWithMessage(errorMsg, resolver)
                            return@checkAndRequestLocationPermission
                        }
                        requestLocation(resolver)
                    }
                }
            }

            "getLocationDetailInfo" -> {
                val jsonObject = JsonParamUtil.serialization(params)
                // A missing key or missing params yields Double.MIN_VALUE, the "absent" marker
                // checked in getAddressByCoordinates. For example, {"country":"DE"} without
                // coordinates falls back to the device's own location.
                val latitude =
                    (jsonObject?.optDouble("latitude", Double.MIN_VALUE)).orDefault(Double.MIN_VALUE)
                val longitude =
                    (jsonObject?.optDouble("longitude", Double.MIN_VALUE)).orDefault(Double.MIN_VALUE)
                // optString gives "" for a missing key, and an empty country selects the default
                // Locale.
                val country = jsonObject?.optString("country") ?: ""
                checkAndRequestLocationPermission { isGranted, errorMsg ->
                    if (!isGranted) {
                        rejectWithMessage(errorMsg, resolver)
                        return@checkAndRequestLocationPermission
                    }
                    getAddressByCoordinates(latitude, longitude, country, resolver)
                }
            }

            "openExternalMap" -> {
                openExternalMap(resolver, params)
            }
        }
    }

    /**
     * 根据传入的经纬度打开外部导航
     * 如果存在google地图则打开google地图
     */
    private fun openExternalMap(resolver: ActionResolver, params: Any?) {
        // An activity is needed both to resolve the Maps intent and to host the chooser dialog.
        if (!AppStateObservable.hasActiveActivity()) {
            rejectWithMessage("no active activity", resolver)
            return
        }
        val jsonObject = JsonParamUtil.serialization(params)
        val lat = (jsonObject?.optDouble("latitude", Double.MIN_VALUE)).orDefault(Double.MIN_VALUE)
        val lng = (jsonObject?.optDouble("longitude", Double.MIN_VALUE)).orDefault(Double.MIN_VALUE)
        // Only the Double.MIN_VALUE marker is rejected; a real coordinate such as 0.0 passes.
        if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
            rejectWithMessage("params empty", resolver)
            return
        }
        val stack = AppStateObservable.currentActivity()
        // The google.navigation URI is pinned to the Maps package, so a null resolveActivity means
        // that app cannot handle it; the user gets a toast and the call is rejected.
        val uri = Uri.parse("google.navigation:q=$lat,$lng")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(stack.packageManager) == null) {
            stack.showShortToast(ResourceUtil.getString(R.string.map_assets_navigation_toast_none), Gravity.CENTER)
            rejectWithMessage("no external map", resolver)
            return
        }
        val logInfoParams = jsonObject?.optJSONObject("logInfo")
        // Navigation starts only when the user picks the Maps item in the dialog.
        runOnUiThreadV2 {
            showChooseMapDialog(stack, logInfoParams) {
                stack.startActivity(mapIntent)
            }
        }
        // Success is resolved right away, before the user chooses, so a cancelled dialog still
        // reports success.
        resolver.success("")
    }

    /**
     * 根据给定的[latitude]和[longitude]拿到对应的地址信息并通过resolver返回
     * 经纬度缺失时使用设备当前定位
     * @param country 国家代码，用于选择地址语言，为空则使用默认Locale
     */
    private fun getAddressByCoordinates(
        latitude: Double,
        longitude: Double,
        country: String,
        resolver: ActionResolver
    ) {
        // Uses the application context, so the service lookup does not depend on an activity.
        val locationManager =
            MainApp.appContext.getSystemService(LocationManager::class.java)
        if (locationManager == null) {
            rejectWithMessage("no location service error ", resolver)
            return
        }
        if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            getDetailLocationByLocal(locationManager, resolver)
            return
        }
        // Matches the country code case-insensitively against available locales, and the first
        // match wins. For example, "us" finds a Locale whose country is "US"; an unknown code is
        // rejected.
        val targetLocale: Locale? = if (country.isEmpty()) {
            Locale.getDefault()
        } else {
            Locale.getAvailableLocales().find {
                it.country.equals(country, ignoreCase = true)
            }
        }
        if (targetLocale == null) {
            rejectWithMessage("error country code ", resolver)
            return
        }
        val geocoder = Geocoder(AppStateObservable.currentActivity(), targetLocale)
        var addr: Address? = null
        try {
            // Asks for at most one result. An empty or null list resolves success with a null
            // payload, so only an exception reaches the reject below.
            addr = geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
            resolver.success(addr?.let { addressToJson(it) })
            return
        } catch (_: Exception) {
            // ignore error status
        }
        // Reached only after getFromLocation threw, so addr is still null here.
        if (addr == null) {
            rejectWithMessage("get location error ", resolver)
        }
    }

    /**
     * 通过当前本地的定位信息获取详细地址信息
     */
    private fun getDetailLocationByLocal(
        locationManager: LocationManager,
        resolver: ActionResolver
    ) {
        getLocation(locationManager) {
            if (it == null) {
                rejectWithMessage("get location error ", resolver)
                return@getLocation
            }
            var addr: Address? = null
            try {
                // This Geocoder uses the default locale, because a position taken from the device
                // has no country parameter.
                val geocoder = Geocoder(AppStateObservable.currentActivity())
                addr = geocoder.getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()
            } catch (_: Exception) {
                // ignore error status
            }
            if (addr == null) {
                rejectWithMessage("get location error ", resolver)
            } else {
                resolver.success(addressToJson(addr))
            }
        }
    }

    private fun requestLocation(resolver: ActionResolver) {
        // Takes the service from the current activity, unlike getAddressByCoordinates, which uses
        // the application context.
        val locationManager = AppStateObservable.currentActivity()
            .getSystemService(LocationManager::class.java)
        if (locationManager == null) {
            rejectWithMessage("no location service error", resolver)
            return
        }
        getLocation(locationManager) {
            if (it == null) {
                rejectWithMessage("location get error", resolver)
                return@getLocation
            }
            // The result carries only latitude and longitude, for example
            // {"latitude":48.1,"longitude":11.5}.
            resolver.success(
                JSONObject().also { locationResult ->
                    locationResult.put("latitude", it.latitude)
                    locationResult.put("longitude", it.longitude)
                }
            )
        }
    }

    /**
     * 通过设备的定位服务 来获取当前设备的定位
     */
    @SuppressLint("MissingPermission")
    private fun getLocation(locationManager: LocationManager, result: (Location?) -> Unit) {
        // The cached network fix is returned without any check on its age, so it may be stale;
        // only a null fix leads to a fresh request.
        val lastKnowLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (lastKnowLocation != null) {
            result(lastKnowLocation)
            return
        }
        requestLocationUpdate(locationManager, result)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate(
        locationManager: LocationManager,
        result: (Location?) -> Unit
    ) {
        // Prefers fine accuracy at low power, with no altitude or bearing and cost allowed;
        // getBestProvider with enabledOnly true skips disabled providers.
        val locationCriteria = Criteria()
        locationCriteria.setAccuracy(Criteria.ACCURACY_FINE)
        locationCriteria.isAltitudeRequired = false
        locationCriteria.isBearingRequired = false
        locationCriteria.isCostAllowed = true
        locationCriteria.powerRequirement = Criteria.POWER_LOW
        val bestProvider =
            locationManager.getBestProvider(locationCriteria, true)
        // No enabled provider matches, so null is reported at once and no listener is created.
        if (bestProvider.isNullOrEmpty()) {
            result.invoke(null)
            return
        }
        // After startLocationUpdates, the listener stays reachable through the manager
        // registration and the timeout handler until it delivers a fix or the timeout fires.
        val listener = SingleLocationListener(bestProvider, locationManager, result)
        listener.startLocationUpdates()
    }

    private fun rejectWithMessage(msg: String, resolver: ActionResolver) {
        // Every rejection uses code -1 and an empty third argument; only the message differs.
        resolver.fail(-1, msg, "")
    }

    /**
     * The callback gets (granted, errorMsg). If permission is already held, it runs synchronously
     * on the caller's thread; otherwise it runs later, from the permission result.
     */
    private fun checkAndRequestLocationPermission(callback: (Boolean, String) -> Unit) {
        if (!AppStateObservable.hasActiveActivity()) {
            callback.invoke(false, "no active activity")
            return
        }
        if (TrulyPermissionUtil.checkLocationPermission(AppStateObservable.currentActivity())) {
            callback.invoke(true, "")
            return
        }
        runOnUiThreadV2 {
            PermissionRequester.requestLocationPermission(AppStateObservable.currentActivity(),
                object : IPermissionResultCallback {
                    override fun permissionGranted() {
                        callback.invoke(true, "")
                    }

                    override fun permissionDenied(isForever: Boolean) {
                        // A permanent denial and a one-time denial both report "permissionDenied".
                        callback.invoke(false, "permissionDenied")
                    }
                })
        }
    }

    private fun addressToJson(addr: Address): JSONObject {
        val json = JSONObject()
        // Nullable text fields become "", but countryCode is put as is; org.json's put with null
        // removes the key, so countryCode is left out when the geocoder lacks it.
        json.put("subLocality", addr.subLocality.orEmpty())
        json.put("locality", addr.locality.orEmpty())
        json.put("subAdminArea", addr.subAdminArea.orEmpty())
        json.put("adminArea", addr.adminArea.orEmpty())
        json.put("countryName", addr.countryName.orEmpty())
        json.put("countryCode", addr.countryCode)
        return json
    }

    private fun showChooseMapDialog(
        activity: Activity,
        logInfoParams: JSONObject?,
        callBack: () -> Unit
    ) {
        // If the activity is not a FragmentActivity, no dialog is shown and callBack never runs.
        val act = activity as? FragmentActivity ?: return
        val dialog = ActionSheetDialog.create(act.supportFragmentManager)
        dialog.setCancelTextColor(R.color.color_ee6f43)
        dialog.setCanCancelable(true)
        dialog.addSheetItem(
            ResourceUtil.getString(R.string.map_assets_navigation_popup_googlemap),
            R.color.color_main_content
        ) {
            // Navigation is launched before the tracking event; tracking is sent only when logInfo
            // was supplied.
            callBack.invoke()
            logInfoParams?.also {
                // optString turns missing page, card or goods_id into "", so the event always has
                // all four keys.
                val pageName = it.optString("page")
                val modelName = it.optString("card")
                val goodsIds = it.optString("goods_id")
                LocalTrack.instance.clickWidgetAsync {
                    JSONObject()
                        .put("page", pageName)
                        .put("card", modelName)
                        .put("goods_id", goodsIds)
                        .put("action_id", "google_map")
                }
            }

        }
        // Cancelling sends the same event with action_id "cancel", so the two outcomes can be told
        // apart.
        dialog.setCancelClickListener {
            logInfoParams?.also {
                val pageName = it.optString("page")
                val modelName = it.optString("card")
                val goodsIds = it.optString("goods_id")
                LocalTrack.instance.clickWidgetAsync {
                    JSONObject()
                        .put("page", pageName)
                        .put("card", modelName)
                        .put("goods_id", goodsIds)
                        .put("action_id", "cancel")
                }
            }
        }
        dialog.show(activity)
    }
}
