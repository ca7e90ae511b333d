/*
 * Base fragment that hosts a Google map and gets one device location fix for subclasses. Once the
 * map is ready, setupMap runs and the flow checks location permission, then whether location
 * services are on, opening system settings when needed. settingsPending and onResume pick the flow
 * up again after the user returns. startLocationFlow tries the fused last-known location, then
 * live updates from the best enabled provider, and a main-thread handler retries with the network
 * provider after 30 seconds. The first fix dismisses the loading dialog, clears pending messages
 * and reaches onLocationReceived.
 */
package com.ralvifen.local.googleMap.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.PermissionSettingDialog
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.R

import unnamed.ActivityLauncher
import unnamed.IntentResultContract
import com.gyf.immersionbar.ImmersionBar
import unnamed.LocationPermissionHelper
import unnamed.LocationServiceUtil
import unnamed.ResourceUtil
import androidx.viewbinding.ViewBinding

import utils.AppStateObservable

abstract class AMapFragment<VB : ViewBinding> : BaseBindFragment<VB>(), OnMapReadyCallback {

    /**
     * Opens the system location-source settings page; its result is routed to onSettingsResult.
     */
    private var locationSettingsLauncher: ActivityLauncher<Intent>? = null
    /**
     * Set when the permission helper sends the user to app settings. The next checkLocationService
     * call consumes it, starting the flow only if permission and location service are now both
     * available.
     */
    private var settingsPending = false
    var loadingDialog: LoadingDialog? = null
    /**
     * The listener registered with LocationManager; the network retry releases it before replacing
     * it, and onDestroy releases it.
     */
    private var locationListener: LocationUpdateListener? = null
    /**
     * Handler message codes: requestWhat triggers the network-provider retry, while timeoutWhat is
     * received but does nothing.
     */
    private val requestWhat = 100
    private val timeoutWhat = 101
    private val timeoutMillis = 30_000L
    private val minTimeMillis = 3_000L
    /**
     * Passed to requestLocationUpdates, but each listener unregisters on its first fix, so in
     * practice only that first update is used.
     */
    private val minDistanceMeters = 2_000f

    /**
     * Bound to the main looper, so the retry registration runs on the main thread and its listener
     * callbacks are delivered there.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                requestWhat -> requestNetworkLocation()
                timeoutWhat -> {
                    // 超时后不做处理
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Everything else starts from here: onMapReady calls setupMap and then requestPermission.
        getMapFragment().getMapAsync(this)
        locationSettingsLauncher =
            registerForActivityResult(IntentResultContract(), ::onSettingsResult)
        setupStatusBar()
    }

    @SuppressLint("MissingPermission")
    private fun requestNetworkLocation() {
        // Returns silently if the fragment is no longer attached to an activity.
        val manager = activity?.getSystemService(LocationManager::class.java) ?: return
        // Unregisters the best-provider listener, so only the network listener can deliver a fix
        // from now on.
        locationListener?.release()
        locationListener = LocationUpdateListener(manager, this).also {
            manager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                minTimeMillis,
                minDistanceMeters,
                it
            )
        }
        // Queues the no-op timeout code instead of another retry, so the fallback happens at most
        // once per request.
        handler.sendEmptyMessageDelayed(timeoutWhat, timeoutMillis)
    }

    /**
     * Runs function only when permission is held and location is on. Without permission it does
     * nothing, and with location off it offers the settings page.
     */
    fun checkLocationService(function: (() -> Unit)? = null) {
        val activity = activity ?: return
        val manager = activity.getSystemService(LocationManager::class.java) ?: return
        val hasPermission = TrulyPermissionUtil.hasLocationPermission(activity)
        val isLocationEnabled = LocationServiceUtil.isLocationEnabled(manager)
        // Handles a return from app settings: the pending flag starts the flow directly, whatever
        // function was passed.
        if (settingsPending && hasPermission && isLocationEnabled) {
            settingsPending = false
            startLocationFlow()
            return
        }
        // Cleared on every other path too, so a stale flag cannot start the flow on a later
        // resume.
        settingsPending = false
        if (!hasPermission) return
        if (isLocationEnabled) {
            function?.invoke()
        } else {
            // onResume calls this without a function, so while permission is held and location
            // stays off, the dialog appears on each resume.
            showLocationSettingsDialog(activity) {
                if (it) {
                    // 开启定位服务
                    locationSettingsLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
        }
    }

    fun setupStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    private fun handleLocationFound(location: Location) {
        if (shouldShowLoading()) dismissLoadingDialog()
        // Cancels any queued retry or timeout, so no second listener is registered after a fix.
        handler.removeCallbacksAndMessages(null)
        onLocationReceived(location)
    }

    /**
     * Subclasses return false to skip both showing and dismissing the loading dialog.
     */
    open fun shouldShowLoading(): Boolean = true

    open fun onLocationReceived(location: Location) {}

    abstract fun setupMap(googleMap: GoogleMap)

    abstract fun onLocationFlowStart()

    open fun onLocationPermissionDenied() {}

    fun dismissLoadingDialog() {
        runOnUiThreadV2 {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation() {
        val activity = activity ?: return
        // The fused client may have no cached fix; a null result or a failed task both fall
        // through to live updates.
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnCompleteListener(activity) {
                // The activity-bound listener can still fire after the fragment is detached, so a
                // late result is ignored.
                if (!isAdded) return@addOnCompleteListener
                val location = if (it.isSuccessful) it.result else null
                if (location != null) {
                    handleLocationFound(location)
                } else {
                    requestBestProviderLocation(activity)
                }
            }
    }

    open fun getMapFragment(): SupportMapFragment =
        childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment

    @SuppressLint("MissingPermission")
    fun startLocationFlow() {
        // The dialog is shown before the asynchronous request, so a fix from either path has
        // something to dismiss.
        if (shouldShowLoading()) showLoadingDialog()
        requestLastLocation()
        // Runs right after the request is issued, before any fix has arrived.
        onLocationFlowStart()
    }

    @SuppressLint("MissingPermission")
    fun requestBestProviderLocation(activity: FragmentActivity) {
        val manager = activity.getSystemService(LocationManager::class.java)
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_HIGH
        }
        // Asks for a fine, high-power provider among the enabled ones; when getBestProvider
        // returns null, the network provider is used.
        val provider = manager.getBestProvider(criteria, true) ?: LocationManager.NETWORK_PROVIDER
        locationListener = LocationUpdateListener(manager, this)
        manager.requestLocationUpdates(
            provider,
            minTimeMillis,
            minDistanceMeters,
            locationListener!!
        )
        // Example: GPS is chosen but gets no fix within 30 000 ms, so requestWhat fires and
        // requestNetworkLocation registers a network listener.
        handler.sendEmptyMessageDelayed(requestWhat, timeoutMillis)
    }

    fun requestPermission(){
        val activity = activity ?: return
        if (TrulyPermissionUtil.hasLocationPermission(activity)){
            // When permission is already held, the flow goes straight to the location-service
            // check.
            checkLocationService{
                startLocationFlow()
            }
        }else{
            LocationPermissionHelper.requestLocationPermission(activity,object : IPermissionResultCallback{
                override fun permissionGranted() {
                    checkLocationService{
                        startLocationFlow()
                    }
                }
                override fun permissionDenied(never: Boolean) {
                    onLocationPermissionDenied()
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    super.settingDialogCallback(isShow, isGoSetting)
                    // Only a trip to settings sets the flag; onResume then resumes the flow
                    // through checkLocationService.
                    if (isGoSetting) {
                        // 从设置页返回后在 onResume 中重新检查
                        settingsPending = true
                    }
                }
                override fun hintDialogCallback(showHint: Boolean, hintDismissed: Boolean) {
                    super.hintDialogCallback(showHint, hintDismissed)
                }
            })
        }
    }

    fun showLoadingDialog() {
        runOnUiThreadV2 {
            // Built on the activity reported by AppStateObservable, not on this fragment's host.
            loadingDialog =
                LoadingDialog(AppStateObservable.getCurrentActivity(), true)
            loadingDialog?.show()
        }
    }

    fun showLocationSettingsDialog(activity: ComponentActivity, function: (isSetting: Boolean) -> Unit){
        val dialog = PermissionSettingDialog(activity, com.ralvifen.yac.common.R.style.normal_dialog)
        dialog.setDialog(
            ResourceUtil.getString(R.string.settings_privacy_loacation_head),
            ResourceUtil.getString(R.string.settings_privacy_location_subhead),
            AMapFragmentDialogCallback{
                // Receives true when the user chooses to open settings.
                function.invoke(it)
            },
            false
        )
        dialog.show()
    }

    override fun onBackPressed(): Boolean {
        // Only dismisses the dialog; whether the back press is consumed is left to the base class.
        if (loadingDialog != null) {
            dismissLoadingDialog()
        }
        return super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationSettingsLauncher = null
        // Drops queued retries and unregisters the listener so no callback reaches a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null)
        locationListener?.release()
        locationListener = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        setupMap(googleMap)
        requestPermission()
    }

    override fun onResume() {
        super.onResume()
        checkLocationService()
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The location settings page gives no meaningful result code, so the service state is
        // checked directly.
        val manager = activity?.getSystemService(LocationManager::class.java)
        // Location still being off after settings is reported through the same hook as a
        // permission denial.
        if (manager != null && LocationServiceUtil.isLocationEnabled(manager)){
            startLocationFlow()
        }else{
            onLocationPermissionDenied()
        }
    }

    /**
     * Holds nullable references so release can unregister and detach it; after that, every
     * callback does nothing.
     */
    class LocationUpdateListener(
        private var locationManager: LocationManager?,
        private var fragment: AMapFragment<*>?
    ) : LocationListener {

        fun release() {
            locationManager?.removeUpdates(this)
            locationManager = null
            fragment = null
        }

        override fun onLocationChanged(location: Location) {
            // Unregisters before delivering, which makes each listener one-shot even if the
            // fragment is gone.
            locationManager?.removeUpdates(this)
            if (!fragment?.isAdded.orFalse()) return
            fragment?.handleLocationFound(location)
        }

        /**
         * Batched delivery: only the first location in the batch is passed on.
         */
        override fun onLocationChanged(locations: MutableList<Location>) {
            locationManager?.removeUpdates(this)
            if (!locations.isNullOrEmpty()) {
                if (!fragment?.isAdded.orFalse()) return
                fragment?.handleLocationFound(locations.first())
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        /**
         * Stops updates but keeps its references, so a queued requestWhat still fires and the
         * network retry goes ahead.
         */
        override fun onProviderDisabled(provider: String) {
            locationManager?.removeUpdates(this)
        }
    }

}
