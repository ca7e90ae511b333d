/*
 * Gathers device, network, telephony, location and runtime attributes into string-keyed maps for a
 * device-fingerprint caller, and passes single identifier lookups straight through. Calls must
 * follow an order: init stores the Context in FtIntegrityApp.context, and openAllPermissions or
 * openPermission set the gates on this instance that decide which sensitive keys are read. Every
 * collector reads that shared context and returns null or an empty map if it was never set. The
 * getDeviceInformation overloads build a gated block, then an ungated block, and drop null values;
 * getStaticDeviceInfo and getDynamicDeviceInfo return fixed key sets and keep nulls.
 */
package com.rallenia.obteto.yac.ftintegrity.core

import android.content.Context
import android.os.Build

import com.rallenia.obteto.yac.ftintegrity.core.utils.AInfoUtils
import com.rallenia.obteto.yac.ftintegrity.core.utils.BasicEquipmentUtils
import com.rallenia.obteto.yac.ftintegrity.core.utils.DeviceUtils
import com.rallenia.obteto.yac.ftintegrity.core.utils.GetMacAddressUtil
import com.rallenia.obteto.yac.ftintegrity.core.utils.IMdidCallback
import com.rallenia.obteto.yac.ftintegrity.core.utils.MSAUtils
import com.rallenia.obteto.yac.ftintegrity.core.utils.PropSysUtils

class FtIntegrity {

    private val brand:String = Build.BRAND

    private var needLocation:Boolean = true

    /**
     * When true, getDeviceInformation fills every gated key at once and ignores
     * openPermissionList; getStaticDeviceInfo and getDynamicDeviceInfo treat it as if
     * READ_PHONE_STATE had been granted.
     */
    private var isOpenAllPermissions = false

    /**
     * Null until openPermission is called; while it is null and isOpenAllPermissions is false, no
     * collector adds a gated key. Membership is checked only with contains, so order and
     * duplicates in the list make no difference.
     */
    private var openPermissionList: List<FtConstants.Permission>? = null

    fun init(context: Context) {
        // The context is kept in FtIntegrityApp, not in this instance, so INSTANCE and
        // ftIntegrityManager share it; call this before any collector, or they return null or an
        // empty map.
        FtIntegrityApp.context = context
    }

    /**
     * to get basic data collection power
     * @param isOpenAllPermissions Whether to authorize all data to be collected.
     *
     **/
    fun openAllPermissions(isOpenAllPermissions: Boolean) {
        // Only sets the flag; openPermissionList stays as it was and takes effect again once the
        // flag is set back to false.
        this.isOpenAllPermissions = isOpenAllPermissions
    }


    /**
     * Open member permissions, specify which permissions will be explicitly opened.
     * The explicitly opened permissions will be collected.
     * Non-explicitly opened permissions will not be collected.
     * @param permissions: You need to open this permission.
     *
     **/
    fun openPermission(permissions: List<FtConstants.Permission>) {
        // Replaces any earlier list and keeps the reference as given, so the gates are checked
        // against its contents at each collection call.
        openPermissionList = permissions
    }

    fun getImei():String? {
        // Reads SIM slot 0 through DeviceUtils; returns null without calling it if init has not
        // stored a context.
        return FtIntegrityApp.context?.let { DeviceUtils.getImei(it,0) }
    }

    fun getSerial(): String? {
        // Needs no context, so it works before init; the collectors also use it as the source of
        // serial_P.
        return DeviceUtils.getSerial()
    }

    fun getMac(): String? {
        // Null when no context is stored; otherwise the value comes from GetMacAddressUtil, not
        // from the bssid lookup the maps use.
        return FtIntegrityApp.context?.let { GetMacAddressUtil.getMacAddress(it) }
    }

    fun getAndroidId(): String? {
        // Takes no context, unlike BasicEquipmentUtils.getAndroidId, which supplies the android_id
        // key in the maps.
        return DeviceUtils.getAndroidId()
    }

    /**
     * 获取 OAID（Open Anonymous Device Identifier）
     * @param callback 回调接口
     */
    fun getOaid(callback: IMdidCallback?) {
        // The callback may be null here; the collectors call the same method with null and store
        // its return value, which this wrapper discards.
        MSAUtils.INSTANCE.getOaid(callback)
    }

    /**
     * 获取 VAID（Vendor Anonymous Device Identifier）
     * @param callback 回调接口
     */
    fun getVaid(callback: IMdidCallback){
        // Same pass-through as getOaid, except that this wrapper requires a non-null callback.
        MSAUtils.INSTANCE.getVaid(callback)
    }

    /**
     * 获取 AAID
     * @param callback 回调接口
     */
    fun getAaid(callback: IMdidCallback) {
        MSAUtils.INSTANCE.getAaid(callback)
    }

    /**
     * Builds the full device map and reads location through BasicEquipmentUtils. The gated keys
     * come first: with isOpenAllPermissions every one is filled, otherwise each key needs all of
     * its listed permissions in openPermissionList, and a null list adds none. The ungated block
     * that follows is always written and shares no key with the gated one, so nothing is
     * overwritten. Returns null when init has not stored a context.
     */
    fun getDeviceInformation(deviceFinger:String): Map<String, Any?>? {
        return FtIntegrityApp.context?.let { context ->
            var deviceInfo: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
            // A fresh map from the literal replaces the empty one; in this overload the literal is
            // the only place appinfo, tmpr_fw and signMD5 are collected.
            if (isOpenAllPermissions){
                deviceInfo = mutableMapOf(
                    "allowMockLocation" to BasicEquipmentUtils.enableMockGps(context),
                    "longitude" to BasicEquipmentUtils.getLongitude(context),
                    "latitude" to BasicEquipmentUtils.getLatitude(context),
                    "bssid" to BasicEquipmentUtils.getMacAddress(),
                    "iccid" to BasicEquipmentUtils.getIccId2(context),
                    "imsi" to BasicEquipmentUtils.getImsi(context),
                    "phoneNumber" to BasicEquipmentUtils.getPhoneNumber(context),
                    "imei" to BasicEquipmentUtils.getImeiSlot0(context),
                    "imei_2" to BasicEquipmentUtils.getImeiSlot1(context),
                    "serial_P" to getSerial(),
                    "abtmac" to BasicEquipmentUtils.getBluetoothAddress(context),
                    "aps" to BasicEquipmentUtils.getWifiScanResults(context),
                    "cell" to BasicEquipmentUtils.getCellInfo(context),
                    "ssid" to BasicEquipmentUtils.getWifiSsid(context),
                    "ip" to BasicEquipmentUtils.getIpAddress(context),
                    "appinfo" to BasicEquipmentUtils.getInstalledApps(context),
                    "tmpr_fw" to AInfoUtils.detectHook(context),
                    "signMD5" to BasicEquipmentUtils.getSignatureMd5(context)
                )
            }else{
                // Each permission is a separate contains check, so a key appears only when every
                // permission in its condition is listed; for example, [READ_PHONE_NUMBERS] alone
                // adds no phoneNumber, because READ_PHONE_STATE is also required.
                openPermissionList?.let {list ->
                    if (list.contains(FtConstants.Permission.BLUETOOTH)){
                        deviceInfo.put("abtmac",BasicEquipmentUtils.getBluetoothAddress(context))
                    }
                    if (list.contains(FtConstants.Permission.READ_PHONE_STATE)){
                        deviceInfo["iccid"] = BasicEquipmentUtils.getIccId2(context)
                        deviceInfo["imsi"] = BasicEquipmentUtils.getImsi(context)
                        deviceInfo["imei"] = BasicEquipmentUtils.getImeiSlot0(context)
                        deviceInfo["imei_2"] = BasicEquipmentUtils.getImeiSlot1(context)
                        deviceInfo["serial_P"] = getSerial()
                    }
                    if (list.contains(FtConstants.Permission.READ_PHONE_STATE) && list.contains(FtConstants.Permission.READ_PHONE_NUMBERS)){
                        deviceInfo["phoneNumber"] = BasicEquipmentUtils.getPhoneNumber(context)
                    }
                    if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE) && list.contains(FtConstants.Permission.INTERNET)){
                        deviceInfo["bssid"] = BasicEquipmentUtils.getMacAddress()
                    }
                    // The coordinates, the mock-location setting and cell info all share the
                    // single ACCESS_FINE_LOCATION gate.
                    if (list.contains(FtConstants.Permission.ACCESS_FINE_LOCATION)){
                        deviceInfo["allowMockLocation"] = BasicEquipmentUtils.enableMockGps(context)
                        deviceInfo["longitude"] = BasicEquipmentUtils.getLongitude(context)
                        deviceInfo["latitude"] = BasicEquipmentUtils.getLatitude(context)
                        deviceInfo["cell"] = BasicEquipmentUtils.getCellInfo(context)
                    }
                    // Scan results need ACCESS_FINE_LOCATION as well as ACCESS_WIFI_STATE; with
                    // Wi-Fi state alone no aps key is added.
                    if (list.contains(FtConstants.Permission.ACCESS_WIFI_STATE) && list.contains(FtConstants.Permission.ACCESS_FINE_LOCATION)){
                        deviceInfo["aps"] = BasicEquipmentUtils.getWifiScanResults(context)
                    }
                    // Q is API level 29. From there the SSID also needs ACCESS_FINE_LOCATION,
                    // while below it network and Wi-Fi state are enough, so the same list can
                    // yield ssid on an older device and not on a newer one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE)
                            && list.contains(FtConstants.Permission.ACCESS_WIFI_STATE)
                            && list.contains(FtConstants.Permission.ACCESS_FINE_LOCATION)){
                            deviceInfo["ssid"] = BasicEquipmentUtils.getWifiSsid(context)
                        }
                    }else{
                        if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE)
                            && list.contains(FtConstants.Permission.ACCESS_WIFI_STATE)){
                            deviceInfo["ssid"] = BasicEquipmentUtils.getWifiSsid(context)
                        }
                    }
                    // The two ip checks split on the current network type. On Wi-Fi both
                    // ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are needed; on any other type
                    // ACCESS_NETWORK_STATE alone is enough. For example, with only
                    // [ACCESS_NETWORK_STATE], a device on mobile data gets ip and the same device
                    // on Wi-Fi does not. getNetworkType is called again in each check and for
                    // net_name, so a network change between the calls can change which check
                    // applies.
                    if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE) && BasicEquipmentUtils.getNetworkType(context) == "wifi"
                        && list.contains(FtConstants.Permission.ACCESS_WIFI_STATE)){
                        deviceInfo["ip"] = BasicEquipmentUtils.getIpAddress(context)
                    }
                    if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE) && BasicEquipmentUtils.getNetworkType(context) != "wifi"){
                        deviceInfo["ip"] = BasicEquipmentUtils.getIpAddress(context)
                    }
                }
            }
            // From here every key is written whatever the gates say; any value that comes back
            // null is removed by the filter at the end.
            deviceInfo["net_name"] = BasicEquipmentUtils.getNetworkType(context)
            // The caller's fingerprint string is stored unchanged.
            deviceInfo["yd_device_id"] = deviceFinger
            deviceInfo["band"] = BasicEquipmentUtils.getRadioVersion()
            deviceInfo["battery_level"] = BasicEquipmentUtils.getBatteryLevel(context)
            deviceInfo["up"] = BasicEquipmentUtils.getElapsedRealtime()
            deviceInfo["boot"] = BasicEquipmentUtils.getBootTimeMillis()
            deviceInfo["active"] = BasicEquipmentUtils.getUptimeMillis()
            deviceInfo["current_time"] = BasicEquipmentUtils.getCurrentTimeMillis()
            deviceInfo["brightness"] = BasicEquipmentUtils.getScreenBrightness(context)
            deviceInfo["cpuFreq"] = BasicEquipmentUtils.getCpuFrequency()
            deviceInfo["cpuModel"] = BasicEquipmentUtils.getCpuAbi()
            deviceInfo["cpuVendor"] = BasicEquipmentUtils.getHardware()
            deviceInfo["debugger"] = BasicEquipmentUtils.isDebuggable(context)
            deviceInfo["emu"] = BasicEquipmentUtils.isEmulator(context)
            deviceInfo["is_super_account"] = BasicEquipmentUtils.getAInfo()
            deviceInfo["operator"] = BasicEquipmentUtils.getNetworkOperator2(context)
            deviceInfo["sensor"] = BasicEquipmentUtils.getSensorList2(context)
            deviceInfo["t"] = BasicEquipmentUtils.getTimestampMillis()
            deviceInfo["apkMD5"] = BasicEquipmentUtils.getApkMd5(context)
            deviceInfo["total_storage"] = BasicEquipmentUtils.getTotalStorage()
            deviceInfo["available_storage"] = BasicEquipmentUtils.getAvailableStorage()
            deviceInfo["total_memory"] = BasicEquipmentUtils.getTotalMemory(context)
            deviceInfo["available_memory"] = BasicEquipmentUtils.getAvailableMemory(context)
            deviceInfo["processor_count"] = BasicEquipmentUtils.getCpuCoreCount()
            deviceInfo["battery_status"] = BasicEquipmentUtils.getBatteryStatus(context)
            deviceInfo["bundle_version"] = BasicEquipmentUtils.getAppVersionName(context)
            deviceInfo["os"] = BasicEquipmentUtils.getOsName()
            deviceInfo["os_version"] = BasicEquipmentUtils.getOsVersion()
            deviceInfo["serviceProvider"] = BasicEquipmentUtils.getCarrierName(context)
            deviceInfo["deviceModel"] = BasicEquipmentUtils.getDeviceModel()
            deviceInfo["brand"] = BasicEquipmentUtils.getDeviceBrand()
            deviceInfo["screen_density"] = BasicEquipmentUtils.getScreenDensity()
            deviceInfo["screen_width"] = BasicEquipmentUtils.getScreenWidth(context)
            deviceInfo["screen_height"] = BasicEquipmentUtils.getScreenHeight(context)
            deviceInfo["language"] = BasicEquipmentUtils.getLanguage(context)
            deviceInfo["country"] = BasicEquipmentUtils.getCountry(context)
            deviceInfo["tm_zone"] = BasicEquipmentUtils.getTimeZoneName()
            deviceInfo["android_id"] = BasicEquipmentUtils.getAndroidId(context)
            // Called with a null callback, so only the return value of each lookup is used.
            deviceInfo["oaid"] = MSAUtils.INSTANCE.getOaid(null)
            deviceInfo["vaid"] = MSAUtils.INSTANCE.getVaid(null)
            deviceInfo["aaid"] = MSAUtils.INSTANCE.getAaid(null)
            deviceInfo["sim_state"] = PropSysUtils.getSimStateName(context)
            deviceInfo["display"] = PropSysUtils.getDisplay()
            deviceInfo["tags"] = PropSysUtils.getTags()
            deviceInfo["host"] = PropSysUtils.getHost()
            deviceInfo["board"] = PropSysUtils.getBoard()
            deviceInfo["manufacturer"] = PropSysUtils.getManufacturer()
            deviceInfo["abi"] = AInfoUtils.getCpuAbi()
            deviceInfo["boot_id"] = AInfoUtils.getBootloader()
            deviceInfo["is_vpn"] = AInfoUtils.isProxyEnabled(context)
            deviceInfo["root"] = AInfoUtils.hasSuBinary()
            // This map becomes the let result; filterValues then builds a new map holding only
            // non-null values, or the ?. skips it when there is no context.
            deviceInfo
        }?.filterValues { it != null }
    }

    /**
     * Variant that takes the coordinates from the caller instead of reading them. It keeps the
     * gated and ungated structure of the first overload but collects no aps, cell or ssid in
     * either mode. The given longitude and latitude are stored only when all permissions are open
     * or ACCESS_FINE_LOCATION is in the list.
     */
    fun getDeviceInformation(longitude: Double,latitude: Double,deviceFinger:String): Map<String, Any?>? {
        return FtIntegrityApp.context?.let { context ->
            var deviceInfo: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
            if (isOpenAllPermissions){
                deviceInfo = mutableMapOf(
                    "allowMockLocation" to BasicEquipmentUtils.enableMockGps(context),
                    "longitude" to longitude,
                    "latitude" to latitude,
                    "bssid" to BasicEquipmentUtils.getMacAddress(),
                    "iccid" to BasicEquipmentUtils.getIccId2(context),
                    "imsi" to BasicEquipmentUtils.getImsi(context),
                    "phoneNumber" to BasicEquipmentUtils.getPhoneNumber(context),
                    "imei" to BasicEquipmentUtils.getImeiSlot0(context),
                    "imei_2" to BasicEquipmentUtils.getImeiSlot1(context),
                    "serial_P" to getSerial(),
                    "abtmac" to BasicEquipmentUtils.getBluetoothAddress(context),
                    "appinfo" to BasicEquipmentUtils.getInstalledApps(context),
                    "tmpr_fw" to AInfoUtils.detectHook(context),
                    "signMD5" to BasicEquipmentUtils.getSignatureMd5(context)
                )
            }else{
                // Only Bluetooth, phone, bssid and location gates exist here, so ACCESS_WIFI_STATE
                // in the list has no effect in this overload.
                openPermissionList?.let {list ->
                    if (list.contains(FtConstants.Permission.BLUETOOTH)){
                        deviceInfo.put("abtmac",BasicEquipmentUtils.getBluetoothAddress(context))
                    }
                    if (list.contains(FtConstants.Permission.READ_PHONE_STATE)){
                        deviceInfo["iccid"] = BasicEquipmentUtils.getIccId2(context)
                        deviceInfo["imsi"] = BasicEquipmentUtils.getImsi(context)
                        deviceInfo["imei"] = BasicEquipmentUtils.getImeiSlot0(context)
                        deviceInfo["imei_2"] = BasicEquipmentUtils.getImeiSlot1(context)
                        deviceInfo["serial_P"] = getSerial()
                    }
                    if (list.contains(FtConstants.Permission.READ_PHONE_STATE) && list.contains(FtConstants.Permission.READ_PHONE_NUMBERS)){
                        deviceInfo["phoneNumber"] = BasicEquipmentUtils.getPhoneNumber(context)
                    }
                    if (list.contains(FtConstants.Permission.ACCESS_NETWORK_STATE) && list.contains(FtConstants.Permission.INTERNET)){
                        deviceInfo["bssid"] = BasicEquipmentUtils.getMacAddress()
                    }
                    if (list.contains(FtConstants.Permission.ACCESS_FINE_LOCATION)){
                        deviceInfo["allowMockLocation"] = BasicEquipmentUtils.enableMockGps(context)
                        deviceInfo["longitude"] = longitude
                        deviceInfo["latitude"] = latitude
                    }
                }
            }

            // Unlike in the first overload, ip is written here without any permission check, after
            // the gated block.
            deviceInfo["ip"] = BasicEquipmentUtils.getIpAddress(context)
            deviceInfo["net_name"] = BasicEquipmentUtils.getNetworkType(context)
            deviceInfo["yd_device_id"] = deviceFinger
            deviceInfo["band"] = BasicEquipmentUtils.getRadioVersion()
            deviceInfo["battery_level"] = BasicEquipmentUtils.getBatteryLevel(context)
            deviceInfo["up"] = BasicEquipmentUtils.getElapsedRealtime()
            deviceInfo["boot"] = BasicEquipmentUtils.getBootTimeMillis()
            deviceInfo["active"] = BasicEquipmentUtils.getUptimeMillis()
            deviceInfo["current_time"] = BasicEquipmentUtils.getCurrentTimeMillis()
            deviceInfo["brightness"] = BasicEquipmentUtils.getScreenBrightness(context)
            deviceInfo["cpuFreq"] = BasicEquipmentUtils.getCpuFrequency()
            deviceInfo["cpuModel"] = BasicEquipmentUtils.getCpuAbi()
            deviceInfo["cpuVendor"] = BasicEquipmentUtils.getHardware()
            deviceInfo["debugger"] = BasicEquipmentUtils.isDebuggable(context)
            deviceInfo["emu"] = BasicEquipmentUtils.isEmulator(context)
            deviceInfo["is_super_account"] = BasicEquipmentUtils.getAInfo()
            deviceInfo["operator"] = BasicEquipmentUtils.getNetworkOperator2(context)
            deviceInfo["sensor"] = BasicEquipmentUtils.getSensorList2(context)
            deviceInfo["t"] = BasicEquipmentUtils.getTimestampMillis()
            deviceInfo["apkMD5"] = BasicEquipmentUtils.getApkMd5(context)
            deviceInfo["total_storage"] = BasicEquipmentUtils.getTotalStorage()
            deviceInfo["available_storage"] = BasicEquipmentUtils.getAvailableStorage()
            deviceInfo["total_memory"] = BasicEquipmentUtils.getTotalMemory(context)
            deviceInfo["available_memory"] = BasicEquipmentUtils.getAvailableMemory(context)
            deviceInfo["processor_count"] = BasicEquipmentUtils.getCpuCoreCount()
            deviceInfo["battery_status"] = BasicEquipmentUtils.getBatteryStatus(context)
            deviceInfo["bundle_version"] = BasicEquipmentUtils.getAppVersionName(context)
            deviceInfo["os"] = BasicEquipmentUtils.getOsName()
            deviceInfo["os_version"] = BasicEquipmentUtils.getOsVersion()
            deviceInfo["serviceProvider"] = BasicEquipmentUtils.getCarrierName(context)
            deviceInfo["deviceModel"] = BasicEquipmentUtils.getDeviceModel()
            deviceInfo["brand"] = BasicEquipmentUtils.getDeviceBrand()
            deviceInfo["screen_density"] = BasicEquipmentUtils.getScreenDensity()
            deviceInfo["screen_width"] = BasicEquipmentUtils.getScreenWidth(context)
            deviceInfo["screen_height"] = BasicEquipmentUtils.getScreenHeight(context)
            deviceInfo["language"] = BasicEquipmentUtils.getLanguage(context)
            deviceInfo["country"] = BasicEquipmentUtils.getCountry(context)
            deviceInfo["tm_zone"] = BasicEquipmentUtils.getTimeZoneName()
            deviceInfo["android_id"] = BasicEquipmentUtils.getAndroidId(context)
            deviceInfo["oaid"] = MSAUtils.INSTANCE.getOaid(null)
            deviceInfo["vaid"] = MSAUtils.INSTANCE.getVaid(null)
            deviceInfo["aaid"] = MSAUtils.INSTANCE.getAaid(null)
            deviceInfo["sim_state"] = PropSysUtils.getSimStateName(context)
            deviceInfo["display"] = PropSysUtils.getDisplay()
            deviceInfo["tags"] = PropSysUtils.getTags()
            deviceInfo["host"] = PropSysUtils.getHost()
            deviceInfo["board"] = PropSysUtils.getBoard()
            deviceInfo["manufacturer"] = PropSysUtils.getManufacturer()
            deviceInfo["abi"] = AInfoUtils.getCpuAbi()
            deviceInfo["boot_id"] = AInfoUtils.getBootloader()
            deviceInfo["is_vpn"] = AInfoUtils.isProxyEnabled(context)
            deviceInfo["root"] = AInfoUtils.hasSuBinary()
            // Null values are dropped by the filter, as in the first overload.
            deviceInfo
        }?.filterValues { it != null }
    }

    /**
     * Get device static data
     */
    fun getStaticDeviceInfo(longitude: Double?,latitude: Double?,deviceFinger:String): Map<String,Any?> {
        // Unlike getDeviceInformation, this method returns the map even without a context, empty
        // in that case, and keeps null values.
        val map = mutableMapOf<String,Any?>()
        FtIntegrityApp.context?.let { context ->
            map["yd_device_id"] = deviceFinger
            map["band"] = BasicEquipmentUtils.getRadioVersion()
            map["deviceModel"] = BasicEquipmentUtils.getDeviceModel()
            map["cpuFreq"] = BasicEquipmentUtils.getCpuFrequency()
            map["cpuModel"] = BasicEquipmentUtils.getCpuAbi()
            map["cpuVendor"] = BasicEquipmentUtils.getHardware()
            map["processor_count"] = BasicEquipmentUtils.getCpuCoreCount()
            map["emu"] = BasicEquipmentUtils.isEmulator(context)
            map["sensor"] = BasicEquipmentUtils.getSensorList2(context)
            map["android_id"] = BasicEquipmentUtils.getAndroidId(context)
            map["os"] = BasicEquipmentUtils.getOsName()
            map["brand"] = BasicEquipmentUtils.getDeviceBrand()
            map["screen_density"] = BasicEquipmentUtils.getScreenDensity()
            map["screen_width"] = BasicEquipmentUtils.getScreenWidth(context)
            map["screen_height"] = BasicEquipmentUtils.getScreenHeight(context)
            map["oaid"] = MSAUtils.INSTANCE.getOaid(null)
            map["vaid"] = MSAUtils.INSTANCE.getVaid(null)
            map["aaid"] = MSAUtils.INSTANCE.getAaid(null)
            map["display"] = PropSysUtils.getDisplay()
            map["tags"] = PropSysUtils.getTags()
            map["host"] = PropSysUtils.getHost()
            // serial_P is the only gated key in this map; the same one-or-the-other check on the
            // flag and the list guards iccid and imsi in getDynamicDeviceInfo.
            if (isOpenAllPermissions || openPermissionList?.contains(FtConstants.Permission.READ_PHONE_STATE) == true){
                map["serial_P"] = getSerial()
            }
            map["board"] = PropSysUtils.getBoard()
            map["manufacturer"] = PropSysUtils.getManufacturer()
            map["abi"] = AInfoUtils.getCpuAbi()
            // The elvis mixes Double with the Int literal -1, so a missing coordinate is stored as
            // an Int -1 rather than -1.0; a reader that casts the value to Double has to allow for
            // that.
            map["longitude"] = longitude ?:-1
            map["latitude"] = latitude ?:-1
        }
        return map
    }

    /**
     * Returns the readings that change over time, without filtering nulls, and returns an empty
     * map when no context is stored.
     */
    fun getDynamicDeviceInfo(longitude: Double?,latitude: Double?): Map<String,Any?> {
        val map = mutableMapOf<String,Any?>()
        // The orientation listener, the sensor listener and the battery receiver are started
        // before any read, and the first two are stopped only after device_heading and
        // gravity_sensor are taken, so these steps must keep that order.
        FtIntegrityApp.context?.let { context ->
            BasicEquipmentUtils.startOrientationListener(context)
            BasicEquipmentUtils.startSensorListener(context)
            BasicEquipmentUtils.registerBatteryReceiver(context)
            map["os"] = BasicEquipmentUtils.getOsName()
            map["total_storage"] = BasicEquipmentUtils.getTotalStorage()
            map["available_storage"] = BasicEquipmentUtils.getAvailableStorage()
            map["total_memory"] = BasicEquipmentUtils.getTotalMemory(context)
            map["available_memory"] = BasicEquipmentUtils.getAvailableMemory(context)
            map["os_version"] = BasicEquipmentUtils.getOsVersion()
            map["language"] = BasicEquipmentUtils.getLanguage(context)
            map["country"] = BasicEquipmentUtils.getCountry(context)
            map["tm_zone"] = BasicEquipmentUtils.getTimeZoneName()
            map["up"] = BasicEquipmentUtils.getElapsedRealtime()
            map["boot"] = BasicEquipmentUtils.getBootTimeMillis()
            map["active"] = BasicEquipmentUtils.getUptimeMillis()
            map["current_time"] = BasicEquipmentUtils.getCurrentTimeMillis()
            map["brightness"] = BasicEquipmentUtils.getScreenBrightness(context)
            map["net_name"] = BasicEquipmentUtils.getNetworkType(context)
            map["operator"] = BasicEquipmentUtils.getNetworkOperator2(context)
            map["serviceProvider"] = BasicEquipmentUtils.getCarrierName(context)
            // iccid and imsi are read only when READ_PHONE_STATE was passed to openPermission
            // or all permissions are open.
            if (isOpenAllPermissions || openPermissionList?.contains(FtConstants.Permission.READ_PHONE_STATE) == true){
                map["iccid"] = BasicEquipmentUtils.getIccId2(context)
                map["imsi"] = BasicEquipmentUtils.getImsi(context)
            }
            map["sim_state"] = PropSysUtils.getSimStateName(context)
            map["ip"] = BasicEquipmentUtils.getIpAddress(context)
            // A missing coordinate becomes the Int -1 here, as in getStaticDeviceInfo.
            map["longitude"] = longitude ?:-1
            map["latitude"] = latitude ?:-1
            map["apkMD5"] = BasicEquipmentUtils.getApkMd5(context)
            map["root"] = AInfoUtils.hasSuBinary()
            map["is_super_account"] = BasicEquipmentUtils.getAInfo()
            map["debugger"] = BasicEquipmentUtils.isDebuggable(context)
            map["battery_status"] = BasicEquipmentUtils.getBatteryStatus(context)
            map["battery_level"] = BasicEquipmentUtils.getBatteryLevel(context)
            map["tmpr_fw"] = AInfoUtils.detectHook(context)
            map["is_vpn"] = AInfoUtils.isProxyEnabled(context)
            // Read while the listeners started at the top of the block are still registered.
            map["device_heading"] = BasicEquipmentUtils.getOrientation()
            map["gravity_sensor"] = BasicEquipmentUtils.getSensorData()
            map["battery_temp"] = BasicEquipmentUtils.getBatteryTemperature()

            // Runs after device_heading and gravity_sensor are read; moving it above those reads
            // would stop the listeners before those keys are taken.
            BasicEquipmentUtils.stopOrientationListener()
            BasicEquipmentUtils.stopSensorListener()

        }
        return map
    }

    companion object{
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FtIntegrity() }
    }
}

// 设备指纹sdk
val ftIntegrityManager: FtIntegrity by lazy { FtIntegrity() }
    /**
     * Top-level lazy instance that uses the default synchronized lazy mode. The getter is renamed
     * for the JVM because its default name, getFtIntegrityManager, would clash with the function
     * below.
     */
    @JvmName("ftIntegrityManager") get

/**
 * Returns the top-level ftIntegrityManager instance, not the companion INSTANCE.
 */
fun getFtIntegrityManager(): FtIntegrity = ftIntegrityManager
