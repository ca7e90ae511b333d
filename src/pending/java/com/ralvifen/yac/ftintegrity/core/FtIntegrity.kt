/*
 * Gathers device, SIM, network, location and app attributes into string-keyed maps, each tagged
 * with a device fingerprint the caller supplies. A single lazily created instance holds two
 * settings, fullAccess and permissions. These decide which permission-gated fields
 * collectDeviceInfo adds before it appends the ungated ones. init must run first, because every
 * collector reads its Context from AppContextHolder and returns null or an empty map when none is
 * stored. collectLocationInfo and collectSystemInfo use fixed field sets and ignore both settings,
 * and collectSystemInfo also starts and stops sensor and orientation listeners around its reads.
 */
package com.ralvifen.yac.ftintegrity.core

import android.content.Context
import android.os.Build
import com.ralvifen.yac.ftintegrity.core.FtConstants.Permission
import com.ralvifen.yac.ftintegrity.core.utils.BasicEquipmentUtils
import com.ralvifen.yac.ftintegrity.core.utils.MSAUtils
import unnamed.AppContextHolder
import unnamed.BuildInfo
import unnamed.DeviceBuildInfo
import unnamed.DeviceIdProvider
import unnamed.IdListener
import unnamed.SerialProvider

class FtIntegrity {

    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds at most one shared instance even when threads race
         * on first access, though the public constructor still lets callers create separate
         * instances with their own settings.
         */
        val INSTANCE: FtIntegrity by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FtIntegrity() }
    }

    /**
     * 全匹配之类型
     *
     * 为 true 时不判断权限列表，采集全部权限相关的参数
     */
    var fullAccess = false // 可写

    /**
     * 选择配置 需要的权限参数包括：
     *
     * BLUETOOTH
     *
     * READ_PHONE_STATE
     *
     * READ_PHONE_NUMBERS
     *
     * ACCESS_NETWORK_STATE
     *
     * INTERNET
     *
     * ACCESS_FINE_LOCATION
     *
     * ACCESS_WIFI_STATE
     */
    var permissions: List<Permission>? = null

    /**
     * Evaluated once when the instance is constructed and not used by any collector here, which
     * all read the brand through BasicEquipmentUtils.getBrand instead.
     */
    val brand: String = Build.BRAND // 只读

    /**
     * Stores the context that getUniqueId and all three collectors read; until this runs they
     * return null or an empty map.
     */
    fun init(context: Context) {
        AppContextHolder.setContext(context)
    }

    /**
     * The value getOaidCached returns is discarded here, so the caller only learns the ID through
     * the callback, if the utility invokes it.
     */
    fun setIdListener(callback: IdListener?){
        MSAUtils.getLazyInstance().getOaidCached(callback)
    }

    /**
     * Returns null when init has not stored a context; otherwise returns whatever DeviceIdProvider
     * yields for that context.
     */
    fun getUniqueId(): String? {
        val context = AppContextHolder.getContext() ?: return null
        return DeviceIdProvider.getDeviceId(context)
    }


    /**
     * Builds the map in three stages: gated fields chosen by fullAccess or permissions, then a
     * fixed set of ungated fields, then a null filter. The result is null only when no context is
     * stored, and deviceFinger is stored unchanged under yd_device_id.
     */
    fun collectDeviceInfo(deviceFinger: String): Map<String, Any?>? {
        val context = AppContextHolder.getContext() ?: return null
        val map = mutableMapOf<String, Any?>()
        // Besides every key the permission branch can set, this branch also adds appinfo, tmpr_fw
        // and signMD5, which no permission combination produces.
        if (fullAccess) {
            // 判断模拟位置
            map["allowMockLocation"] = BasicEquipmentUtils.getMockLocationStatus(context)
            // 获取经纬度
            map["longitude"] = BasicEquipmentUtils.getLongitude(context)
            map["latitude"] = BasicEquipmentUtils.getLatitude(context)
            // 获取Bssid
            map["bssid"] = BasicEquipmentUtils.getWifiBssid()
            // 获取sim卡的信息
            map["iccid"] = BasicEquipmentUtils.getIccId2(context)
            map["imsi"] = BasicEquipmentUtils.getSubscriberId2(context)
            // 获取设备电话号码
            map["phoneNumber"] = BasicEquipmentUtils.getPhoneNumber(context)
            // 获取设备标识符
            map["imei"] = BasicEquipmentUtils.getPrimaryDeviceId(context)
            map["imei_2"] = BasicEquipmentUtils.getSecondaryDeviceId(context)
            map["serial_P"] = getSerialP()
            // 获取蓝牙地址
            map["abtmac"] = BasicEquipmentUtils.getBluetoothAddress(context)
            map["aps"] = BasicEquipmentUtils.getWifiScanResults(context)
            map["cell"] = BasicEquipmentUtils.getCellLocationInfo(context)
            map["ssid"] = BasicEquipmentUtils.getWifiSsid(context)
            map["ip"] = BasicEquipmentUtils.getIpAddress(context)
            map["appinfo"] = BasicEquipmentUtils.getInstalledApps(context)
            map["tmpr_fw"] = BuildInfo.getTmprFw(context)
            map["signMD5"] = BasicEquipmentUtils.getAppSignatureMd5(context)
        } else {
            // A null list skips the whole block, so only the ungated fields below end up in the
            // map.
            permissions?.let {
                // 判断权限列表并采集信息
                if (it.contains(Permission.BLUETOOTH)) {
                    map["abtmac"] = BasicEquipmentUtils.getBluetoothAddress(context)
                }
                // READ_PHONE_STATE alone yields five keys, including serial_P from getSerialP.
                if (it.contains(Permission.READ_PHONE_STATE)) {
                    map["iccid"] = BasicEquipmentUtils.getIccId2(context)
                    map["imsi"] = BasicEquipmentUtils.getSubscriberId2(context)
                    map["imei"] = BasicEquipmentUtils.getPrimaryDeviceId(context)
                    map["imei_2"] = BasicEquipmentUtils.getSecondaryDeviceId(context)
                    map["serial_P"] = getSerialP()
                }
                // Phone number needs both phone permissions, so a list with only READ_PHONE_STATE
                // gets the SIM and IMEI keys but no phoneNumber.
                if (it.contains(Permission.READ_PHONE_STATE) && it.contains(Permission.READ_PHONE_NUMBERS)) {
                    map["phoneNumber"] = BasicEquipmentUtils.getPhoneNumber(context)
                }
                if (it.contains(Permission.ACCESS_NETWORK_STATE) && it.contains(Permission.INTERNET)) {
                    map["bssid"] = BasicEquipmentUtils.getWifiBssid()
                }
                // Fine location alone unlocks the mock-location flag, both coordinates and cell
                // info.
                if (it.contains(Permission.ACCESS_FINE_LOCATION)) {
                    map["allowMockLocation"] = BasicEquipmentUtils.getMockLocationStatus(context)
                    map["longitude"] = BasicEquipmentUtils.getLongitude(context)
                    map["latitude"] = BasicEquipmentUtils.getLatitude(context)
                    map["cell"] = BasicEquipmentUtils.getCellLocationInfo(context)
                }
                // Wi-Fi scan results need both ACCESS_WIFI_STATE and ACCESS_FINE_LOCATION; either
                // one alone adds no aps key.
                if (it.contains(Permission.ACCESS_WIFI_STATE) && it.contains(Permission.ACCESS_FINE_LOCATION)) {
                    map["aps"] = BasicEquipmentUtils.getWifiScanResults(context)
                }
                // On API 29 and above, ssid also requires fine location. Example: a list of
                // ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE gives no ssid on API 30 but does give
                // one on API 28.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (it.contains(Permission.ACCESS_NETWORK_STATE) && it.contains(Permission.ACCESS_WIFI_STATE) && it.contains(
                            Permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        map["ssid"] = BasicEquipmentUtils.getWifiSsid(context)
                    }
                } else {
                    if (it.contains(Permission.ACCESS_NETWORK_STATE) && it.contains(
                            Permission.ACCESS_WIFI_STATE
                        )
                    ) {
                        map["ssid"] = BasicEquipmentUtils.getWifiSsid(context)
                    }
                }
                // Because && short-circuits, getNetworkType is only called here when
                // ACCESS_NETWORK_STATE is in the list. On Wi-Fi, ip also needs ACCESS_WIFI_STATE.
                if (it.contains(Permission.ACCESS_NETWORK_STATE) && BasicEquipmentUtils.getNetworkType(
                        context
                    ) == "wifi" && it.contains(Permission.ACCESS_WIFI_STATE)
                ) {
                    map["ip"] = BasicEquipmentUtils.getIpAddress(context)
                }
                // On any network type other than "wifi", ACCESS_NETWORK_STATE alone is enough.
                // Example: only that permission on cellular sets ip, while the same list on Wi-Fi
                // does not; the two checks compare the type with == and !=, so normally one of
                // them applies.
                if (it.contains(Permission.ACCESS_NETWORK_STATE) && BasicEquipmentUtils.getNetworkType(
                        context
                    ) != "wifi"
                ) {
                    map["ip"] = BasicEquipmentUtils.getIpAddress(context)
                }
            }
        }
        // From here on every key is added regardless of fullAccess or permissions, so net_name is
        // filled even when ACCESS_NETWORK_STATE is absent.
        map["net_name"] = BasicEquipmentUtils.getNetworkType(context)
        map["yd_device_id"] = deviceFinger
        map["band"] = BasicEquipmentUtils.getRadioVersion()
        map["battery_level"] = BasicEquipmentUtils.getBatteryLevel(context)
        map["up"] = BasicEquipmentUtils.getElapsedRealtime()
        map["boot"] = BasicEquipmentUtils.getBootTimeMillis()
        map["active"] = BasicEquipmentUtils.getUptimeMillis()
        map["current_time"] = BasicEquipmentUtils.getCurrentTimeMillis()
        map["brightness"] = BasicEquipmentUtils.getScreenBrightness(context)
        map["cpuFreq"] = BasicEquipmentUtils.getCpuFrequency()
        map["cpuModel"] = BasicEquipmentUtils.getCpuAbi()
        map["cpuVendor"] = BasicEquipmentUtils.getHardwareName()
        map["debugger"] = BasicEquipmentUtils.isAppDebuggable(context)
        map["emu"] = BasicEquipmentUtils.isDeviceCompromised(context)
        map["is_super_account"] = BasicEquipmentUtils.getBuildSerial()
        map["operator"] = BasicEquipmentUtils.getNetworkOperator2(context)
        map["sensor"] = BasicEquipmentUtils.getSensorList2(context)
        map["t"] = BasicEquipmentUtils.getTimestamp()
        map["apkMD5"] = BasicEquipmentUtils.getApkMd5(context)
        map["total_storage"] = BasicEquipmentUtils.getTotalStorage()
        map["available_storage"] = BasicEquipmentUtils.getAvailableStorage()
        map["total_memory"] = BasicEquipmentUtils.getTotalMemory(context)
        map["available_memory"] = BasicEquipmentUtils.getAvailableMemory(context)
        map["processor_count"] = BasicEquipmentUtils.getCpuCount()
        map["battery_status"] = BasicEquipmentUtils.getBatteryStatus(context)
        map["bundle_version"] = BasicEquipmentUtils.getAppVersionName(context)
        map["os"] = BasicEquipmentUtils.getOsName()
        map["os_version"] = BasicEquipmentUtils.getOsVersion()
        map["serviceProvider"] = BasicEquipmentUtils.getCarrierName(context)
        map["deviceModel"] = BasicEquipmentUtils.getDeviceModel()
        map["brand"] = BasicEquipmentUtils.getBrand()
        map["screen_density"] = BasicEquipmentUtils.getScreenDpi()
        map["screen_width"] = BasicEquipmentUtils.getScreenWidth(context)
        map["screen_height"] = BasicEquipmentUtils.getScreenHeight(context)
        map["language"] = BasicEquipmentUtils.getLanguage(context)
        map["country"] = BasicEquipmentUtils.getCountry(context)
        map["tm_zone"] = BasicEquipmentUtils.getTimeZoneName()
        map["android_id"] = BasicEquipmentUtils.getAndroidId(context)
        // All three ID lookups pass a null callback and keep only the returned value.
        map["oaid"] = MSAUtils.getLazyInstance().getOaidCached(null)
        map["vaid"] = MSAUtils.getLazyInstance().getVaid(null)
        map["aaid"] = MSAUtils.getLazyInstance().getOaid(null)
        map["sim_state"] = DeviceBuildInfo.getSimState(context)
        map["display"] = DeviceBuildInfo.getDisplay()
        map["tags"] = DeviceBuildInfo.getTags()
        map["host"] = DeviceBuildInfo.getHost()
        map["board"] = DeviceBuildInfo.getBoard()
        map["manufacturer"] = DeviceBuildInfo.getManufacturer()
        map["abi"] = BuildInfo.getAbi()
        map["boot_id"] = BuildInfo.getBootId()
        map["is_vpn"] = BuildInfo.isVpn(context)
        map["root"] = BuildInfo.getRoot()
        // Drops keys whose value is null, so absent data is missing from the result rather than
        // present as null; the returned map is a new map, not the mutable one built above.
        return map.filterValues { it != null }
    }

    /**
     * Returns a fixed set of hardware, OS and ID fields plus the given coordinates, unaffected by
     * fullAccess or permissions. An empty map means no context is stored. Unlike
     * collectDeviceInfo, nulls are not filtered, so the keys that always get a value are
     * yd_device_id, serial_P (a non-null String), longitude and latitude.
     */
    fun collectLocationInfo(
        longitude: Double? = null,
        latitude: Double? = null,
        deviceFinger: String
    ): Map<String, Any?> {
        val context = AppContextHolder.getContext() ?: return mutableMapOf()
        // 创建一个空的 Map 用于存储结果
        val map = mutableMapOf<String, Any?>()
        // 使用 put 方法将信息添加到 Map 中
        map["yd_device_id"] = deviceFinger
        // 获取基带版本
        map["band"] = BasicEquipmentUtils.getRadioVersion()
        // 获取设备详细型号
        map["deviceModel"] = BasicEquipmentUtils.getDeviceModel()
        // 获取CPU 频率
        map["cpuFreq"] = BasicEquipmentUtils.getCpuFrequency()
        // 获取CPU型号
        map["cpuModel"] = BasicEquipmentUtils.getCpuAbi()
        // 获取CPU厂商
        map["cpuVendor"] = BasicEquipmentUtils.getHardwareName()
        map["processor_count"] = BasicEquipmentUtils.getCpuCount()
        map["emu"] = BasicEquipmentUtils.isDeviceCompromised(context)
        map["sensor"] = BasicEquipmentUtils.getSensorList2(context)
        // 安卓ID
        map["android_id"] = BasicEquipmentUtils.getAndroidId(context)
        // 系统
        map["os"] = BasicEquipmentUtils.getOsName()
        // 品牌
        map["brand"] = BasicEquipmentUtils.getBrand()
        // 屏幕dpi
        map["screen_density"] = BasicEquipmentUtils.getScreenDpi()
        // 屏幕宽度
        map["screen_width"] = BasicEquipmentUtils.getScreenWidth(context)
        // 屏幕高度
        map["screen_height"] = BasicEquipmentUtils.getScreenHeight(context)
        // oaid
        map["oaid"] = MSAUtils.getLazyInstance().getOaidCached(null)
        map["vaid"] = MSAUtils.getLazyInstance().getVaid(null)
        map["aaid"] = MSAUtils.getLazyInstance().getOaid(null)
        map["display"] = DeviceBuildInfo.getDisplay()
        map["tags"] = DeviceBuildInfo.getTags()
        map["host"] = DeviceBuildInfo.getHost()
        map["serial_P"] = getSerialP()
        map["board"] = DeviceBuildInfo.getBoard()
        map["manufacturer"] = DeviceBuildInfo.getManufacturer()
        map["abi"] = BuildInfo.getAbi()
        // A missing coordinate becomes the Int -1 rather than a Double, so consumers see different
        // numeric types. Example: null gives -1, while 116.4 stays 116.4.
        map["longitude"] = longitude ?: -1
        map["latitude"] = latitude ?: -1
        return map
    }

    /**
     * Registers the orientation, sensor and battery hooks first, reads a fixed field set, then
     * stops the orientation and sensor listeners before returning. None of the reads check
     * fullAccess or permissions, and null values are kept in the map.
     */
    fun collectSystemInfo(longitude: Double? = null, latitude: Double? = null): Map<String, Any?> {
        val context = AppContextHolder.getContext() ?: return mutableMapOf()
        // These must run before the reads of device_heading, gravity_sensor and battery_temp
        // further down, which come from these listeners and the battery receiver.
        BasicEquipmentUtils.startOrientationListener(context)
        BasicEquipmentUtils.startSensorListening(context)
        BasicEquipmentUtils.registerBatteryReceiver(context)
        val map = mutableMapOf<String, Any?>()
        // 系统
        map["os"] = BasicEquipmentUtils.getOsName()
        // 存储空间
        map["total_storage"] = BasicEquipmentUtils.getTotalStorage()
        map["available_storage"] = BasicEquipmentUtils.getAvailableStorage()
        // 系统内存
        map["total_memory"] = BasicEquipmentUtils.getTotalMemory(context)
        map["available_memory"] = BasicEquipmentUtils.getAvailableMemory(context)
        // 系统版本
        map["os_version"] = BasicEquipmentUtils.getOsVersion()
        // 设备使用的语言和所在地区
        map["language"] = BasicEquipmentUtils.getLanguage(context)
        map["country"] = BasicEquipmentUtils.getCountry(context)
        // 时区
        map["tm_zone"] = BasicEquipmentUtils.getTimeZoneName()
        // 从系统取得当前运行的时间 总运行时间
        map["up"] = BasicEquipmentUtils.getElapsedRealtime()
        // 开机时间
        map["boot"] = BasicEquipmentUtils.getBootTimeMillis()
        // 仅运行时间
        map["active"] = BasicEquipmentUtils.getUptimeMillis()
        // 设备系统时间
        map["current_time"] = BasicEquipmentUtils.getCurrentTimeMillis()
        // 获取当前屏幕亮度
        map["brightness"] = BasicEquipmentUtils.getScreenBrightness(context)
        // 当前联网状态
        map["net_name"] = BasicEquipmentUtils.getNetworkType(context)
        // 当前连接的网络运营商信息
        map["operator"] = BasicEquipmentUtils.getNetworkOperator2(context)
        // 当前使用的网络运营商信息
        map["serviceProvider"] = BasicEquipmentUtils.getCarrierName(context)
        // SIM 卡信息
        map["iccid"] = BasicEquipmentUtils.getIccId2(context)
        map["imsi"] = BasicEquipmentUtils.getSubscriberId2(context)
        // SIM 卡状态
        map["sim_state"] = DeviceBuildInfo.getSimState(context)
        // 获取IP 地址
        map["ip"] = BasicEquipmentUtils.getIpAddress(context)
        // As in collectLocationInfo, a missing coordinate is stored as the Int -1.
        map["longitude"] = longitude ?: -1
        map["latitude"] = latitude ?: -1
        // 获取App哈希摘要
        map["apkMD5"] = BasicEquipmentUtils.getApkMd5(context)
        // 是否ROOT了
        map["root"] = BuildInfo.getRoot()
        map["is_super_account"] = BasicEquipmentUtils.getBuildSerial()
        // 判断debug版本
        map["debugger"] = BasicEquipmentUtils.isAppDebuggable(context)
        // 获取电池状态
        map["battery_status"] = BasicEquipmentUtils.getBatteryStatus(context)
        // 电池电量
        map["battery_level"] = BasicEquipmentUtils.getBatteryLevel(context)
        // Tmpr固件是否存在
        map["tmpr_fw"] = BuildInfo.getTmprFw(context)
        map["is_vpn"] = BuildInfo.isVpn(context)
        // The orientation and sensor readings are taken at the end of the method, after every
        // other field has been read since the listeners were started.
        map["device_heading"] = BasicEquipmentUtils.getOrientation()
        // 重力传感器 数据
        map["gravity_sensor"] = BasicEquipmentUtils.getSensorValues()
        // 电池温度
        map["battery_temp"] = BasicEquipmentUtils.getBatteryTemperature()
        // Only the orientation and sensor listeners are stopped here; the battery receiver
        // registered above has no matching call in this method.
        BasicEquipmentUtils.disableOrientationListener()
        BasicEquipmentUtils.stopSensorListening()
        return map
    }

    /**
     * Shared by collectDeviceInfo, where the value is gated by READ_PHONE_STATE unless fullAccess
     * is set, and by collectLocationInfo, where it is always added.
     */
    fun getSerialP(): String {
        return SerialProvider.getSerial()
    }

}
