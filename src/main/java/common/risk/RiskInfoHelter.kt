package common.risk

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.ralvifen.framework.mobile.logservice.utils.BasicUitls
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.GsonBuilder
import com.rallenia.obteto.common.net.utils.DnsServersDetector
import com.rallenia.obteto.common.utils.BatteryUtils
import com.rallenia.obteto.common.utils.CamreaUtils
import com.rallenia.obteto.common.utils.DeviceUtils
import com.rallenia.obteto.common.utils.NewNetworkUtil
import com.rallenia.obteto.common.utils.SensorUtils
import com.rallenia.obteto.common.utils.SimUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.track.AppTrack
import com.rallenia.obteto.yac.ftintegrity.core.getFtIntegrityManager
import com.rallenia.obteto.yac.ftintegrity.core.utils.AInfoUtils
import com.rallenia.obteto.yac.ftintegrity.core.utils.BasicEquipmentUtils

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.TimeZone

import utils.FtDeviceFingerSafe
import utils.UserInfoServiceManager

object RiskInfoHelter {

    /**
     * 获取手机总配置空间大小
     */
    private fun getTotalStorageBytes(): Long {
        try {
            // Sizes are measured on the data partition. Any failure yields 0 rather than an
            // exception.
            val statFs = StatFs(Environment.getDataDirectory().path)
            val blockSize = statFs.blockSizeLong
            val blockCountAll = statFs.blockCountLong
            // The byte count is block count × block size, done in Long so large partitions do not
            // overflow Int.
            return blockCountAll * blockSize
        } catch (e: Exception) {
            return 0L
        }
    }
    /**
     * 获取手机剩余配置空间大小
     */
    private fun getAvailableStorageBytes(): Long {
        try {
            val statFs = StatFs(Environment.getDataDirectory().path)
            val blockSize = statFs.blockSizeLong
            // This counts blocks available to the app, not all free blocks.
            val blockCountAll = statFs.availableBlocksLong
            return blockCountAll * blockSize
        } catch (e: Exception) {
            return 0L
        }
    }

    /**
     * int类型转为字节数组
     */
    private fun intToBytes(value: Int): ByteArray {
        // Little-endian: the least significant byte goes to index 0. For 0x0101A8C0 the result is
        // [0xC0, 0xA8, 0x01, 0x01].
        val src = ByteArray(4)
        src[0] = (value and 0xFF).toByte()
        src[1] = ((value shr 8) and 0xFF).toByte()
        src[2] = ((value shr 16) and 0xFF).toByte()
        src[3] = ((value shr 24) and 0xFF).toByte()
        return src
    }

    /**
     * 0为开，1为关
     */
    private fun isSwitch(isOpen: Boolean): String {
        // This is inverted from the usual flag: "0" means on/true and "1" means off/false. Every
        // field built through this helper and its "1" defaults follow the same rule.
        return if (isOpen) "0" else "1"
    }

    /**
     * 获取App信息层
     */
    fun getAppInfo(ctx: Context): RiskAppInfo {
        val info = DeviceUtils.getPackageInfo(ctx)

        return RiskAppInfo(
            packageName = ctx.packageName,
            packageSize = "${DeviceUtils.getApkSize(ctx)}",
            installAddress = ctx.filesDir.absolutePath,
            signMd5 = DeviceUtils.getAppSignature(ctx),
            appVersion = info?.versionName ?: "",
            userId = UserInfoServiceManager.getUserId(),
            source = DeviceUtils.getAppInstallSource(ctx),
            installTime = "${info?.firstInstallTime}",
            activateTime = "${AppTrack.getAppActivateTime()}",
        )
    }

    /**
     * 获取电池信息层
     */
    fun getBatteryInfo(ctx: Context): RiskBatteryInfo {
        val phoneBatteryEntity = BatteryUtils.receiverBatteryOtherInfo(ctx)
            ?: return RiskBatteryInfo()
        // Any status outside the four known constants, including unknown, maps to "1".
        return RiskBatteryInfo(
            charging = when (phoneBatteryEntity.status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "2"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "3"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "4"
                BatteryManager.BATTERY_STATUS_FULL -> "5"
                else -> "1"
            },
            health = "${phoneBatteryEntity.health}",
            pct = "${phoneBatteryEntity.level}",
            temp = "${phoneBatteryEntity.temperature / 10}",
            voltage = "${phoneBatteryEntity.voltage}",
            capacity = "${phoneBatteryEntity.capacity}",
        )
    }

    /**
     * 获取蓝牙信息层
     */
    @SuppressLint("MissingPermission")
    fun getBluetoothInfo(ctx: Context): RiskBluetoothInfo {
        var state = "1"
        val names = mutableListOf<String?>()
        var macSystem = ""
        var macBlue = ""
        // Without the BLUETOOTH permission the state stays "1" (off) and nothing else is read.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
            try {
                val ba = BluetoothAdapter.getDefaultAdapter()
                state = isSwitch(ba.isEnabled)
                // Paired devices and adapter address are read only when Bluetooth is on and the
                // SDK is below 31. Otherwise names and MACs stay empty.
                if (state == "0" && Build.VERSION.SDK_INT < 31) {
                    val pairedDevices = ba.bondedDevices
                    for (name in pairedDevices) {
                        names.add(name.name)
                    }
                    // This sits inside the outer try, so a failure here keeps the state and names
                    // already collected but leaves macBlue empty.
                    macSystem = ba.address
                    try {
                        macBlue = ba.name
                    } catch (_: Exception) {
                    }
                }
            } catch (_: Exception) {
            }
        }
        return RiskBluetoothInfo(
            enabled = state,
            isRef = "1",
            connected = names.joinToString(","),
            bluetoothMac = macSystem,
            bluetoothName = macBlue,
        )
    }

    /**
     * 获取相机信息层
     */
    fun getCameraInfo(ctx: Context): RiskCameraInfo {
        return RiskCameraInfo(
            frontCnt = "${CamreaUtils.getFrontCameraCount(ctx)}",
            backCnt = "${CamreaUtils.getBackCameraCount(ctx)}",
            frontPixel = CamreaUtils.getFrontCameraResolution(ctx),
            backPixel = CamreaUtils.getBackCameraResolution(ctx),
        )
    }

    /**
     * 获取芯片信息层
     */
    fun getChipInfo(ctx: Context): RiskChipInfo {
        return RiskChipInfo(
            cpuName = DeviceUtils.getCpuName(),
            cpuSupplier = DeviceUtils.getCpuVendor(),
            cpuCoreCnt = "${DeviceUtils.getCpuCores()}",
            cpuArch = DeviceUtils.getCpuArch(),
            abi = DeviceUtils.getCpuAbi(),
            gpuName = DeviceUtils.getGpuName(),
            gpuSupplier = DeviceUtils.getGpuVendor(),
            openglVersion = DeviceUtils.getOpenGLVersion(),
        )
    }

    /**
     * 获取屏幕信息层
     * 主机是否激活，需要二次赋值
     * 获取当前屏幕分辨率，全展开屏展示
     * 是否设置锁屏时间
     * 是否开启自适应亮度
     * 当前屏幕亮度的百分比
     */
    fun getDisplayInfo(ctx: Context): RiskDisplayInfo {
        var resolution = ""
        try {
            val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            resolution = "${dm.widthPixels}x${dm.heightPixels}"
        } catch (_: Exception) {
        }
        val cr = ctx.contentResolver
        var diffTime = "1"
        try {
            // The screen is counted as having a lock timeout ("0") when the timeout is positive.
            // If the setting cannot be read, the value stays "1".
            diffTime = isSwitch(Settings.System.getLong(cr, Settings.System.SCREEN_OFF_TIMEOUT) > 0L)
        } catch (_: Exception) {
        }
        var brightness = "1"
        try {
            // Adaptive brightness on maps to "0". If the setting cannot be read, the value stays
            // "1".
            brightness = isSwitch(Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        } catch (_: Exception) {
        }
        return RiskDisplayInfo(
            lightChangeValue = "0",
            resolution = resolution,
            bAutoLock = diffTime,
            bAutoLight = brightness,
            brightness = "${DeviceUtils.getScreenBrightness(ctx)}",
        )
    }

    /**
     * 获取环境信息层
     */
    fun getEnvInfo(ctx: Context): RiskEnvInfo {
        val staticMap = getFtIntegrityManager().getStaticDeviceInfo(null, null, FtDeviceFingerSafe.getDeviceFingerSafe(ctx))
        // If the static map has no "emu" entry, virtualDevice is reported as "0".
        val emu: Any = staticMap["emu"] ?: 0
        var hasRoot = "unknown"
        try {
            // hasRoot stays "unknown" when the check throws, which keeps it distinct from a real
            // answer.
            hasRoot = AInfoUtils.hasSuBinary()
        } catch (_: Exception) {
        }
        return RiskEnvInfo(
            root = hasRoot,
            vpn = "false", // 暂不支持
            emulate = "",
            deviceFinger = "",
            anonymization = "",
            isMockLocation = "",
            devMode = isSwitch(false),
            frida = "false", // 暂不支持
            virtualCamera = "false", // 暂不支持
            xposed = AInfoUtils.detectHook(ctx) ?: "none",
            searchGment = "false",
            debugTool = "false", // 暂不支持
            cloudPhone = "false",
            emulator = emu.toString(),
            adb = isSwitch(DeviceUtils.isAdbEnabled(ctx)),
            magisk = "false", // 暂不支持
            debuggable = "false", // 暂不支持
            virtualSystem = "false" // 暂不支持
        )
    }

    /**
     * 获取硬件信息层
     */
    fun getHardwareInfo(ctx: Context): RiskHardwareInfo {
        return try {
            RiskHardwareInfo(
                model = Build.MODEL,
                brand = Build.BRAND,
                manufacture = Build.MANUFACTURER,
                board = Build.BOARD,
                device = Build.DEVICE,
                product = Build.PRODUCT,
                fingerprint = Build.FINGERPRINT,
            )
        } catch (e: Exception) {
            // If reading Build fields throws, defaults are returned so the outer collection never
            // fails here.
            RiskHardwareInfo()
        }
    }

    /**
     * 获取设备ID信息层
     */
    fun getIdsInfo(ctx: Context): RiskIdsInfo {
        var AdvertisingID: String? = ""
        try {
            // The advertising ID lookup blocks on Play services and may throw, in which case the
            // ID stays empty. It uses the application context rather than ctx.
            AdvertisingID = AdvertisingIdClient.getAdvertisingIdInfo(MainApp.getInstance().applicationContext).id
        } catch (_: Exception){}
        return RiskIdsInfo(
            androidId = BasicEquipmentUtils.getAndroidId(ctx),
            serialNumber = DeviceUtils.getSerialNumber(ctx),
            bootId = DeviceUtils.getBootId(),
            devicesFinger = "", // 二次补充
            deviceMark = "", // 二次补充
            gaid = AdvertisingID,
            bdid = "", //二次补充
            drmId = DeviceUtils.getMediaDrmId(),
        )
    }

    /**
     * 获取输入信息层
     */
    fun getInputInfo(ctx: Context): RiskInputInfo {
        var lang = ""
        try {
            lang = ctx.resources.configuration.locale.language
        } catch (_: Exception) {}
        return RiskInputInfo(
            inputMd5 =  DeviceUtils.getInputMd5(ctx),
            sqlliteVersion =  DeviceUtils.getSQLiteVersion(ctx),
            language =  lang
        )
    }

    /**
     * 获取定位信息层
     */
    fun getLocalInfo(ctx: Context, callback: IRiskInfoCallback) {
        // This runs asynchronously: exactly one of onError or onResult is forwarded to the
        // caller's callback.
        LocationRequestOnce().onRequestLocationOnce(ctx, object : ILocationOnceCallback {
            override fun onError(code: Int, msg: String) {
                callback.onError(code, msg)
            }

            override fun onResult(data: LocationOnce) {
                callback.onResult(
                    data = RiskLocalInfo(
                        "${data.latitude}",
                        "${data.longitude}",
                        data.address,
                    )
                )
            }
        })
    }

    /**
     * 获取存储文件信息层
     */
    fun getMediaFilesInfo(ctx: Context): RiskMediaFilesInfo {
        return RiskMediaFilesInfo(
            imageCnt = DeviceUtils.getImageFileCount(ctx),
            videoCnt = DeviceUtils.getVideoFileCount(ctx),
            downloadCnt = DeviceUtils.getDownloadFileCount(ctx),
            audioCnt = DeviceUtils.getAudioFileCount(ctx)
        )
    }

    /**
     * 获取网络信息层
     */
    fun getNetInfo(ctx: Context): RiskNetInfo {
        var ipv4 = ""
        var ipv6 = ""
        // 获取IP
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val enumIpAddr = enumeration.nextElement().inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val address = enumIpAddr.nextElement()
                    if (!address.isLoopbackAddress) {
                        val addressStr = address.hostAddress
                        // A colon marks IPv6. Only the first non-loopback address of each family
                        // is kept, so the result depends on interface enumeration order.
                        if (addressStr.indexOf(":") < 0) {
                            if (TextUtils.isEmpty(ipv4)) {
                                ipv4 = addressStr
                            }
                        } else {
                            if (TextUtils.isEmpty(ipv6)) {
                                // The scope suffix is dropped: "fe80::1%wlan0" becomes "fe80::1".
                                // The result is lowercased so the same address always gives the
                                // same text.
                                val delim = addressStr.indexOf("%")
                                ipv6 = if (delim < 0)
                                    addressStr.lowercase()
                                else
                                    addressStr.substring(0, delim).lowercase()
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
        // 获取DNS
        var DNS = ""
        try {
            // DNS servers are joined with commas; an empty list or a failure gives "".
            val dnsList = DnsServersDetector(ctx).servers.toList()
            DNS = dnsList.joinToString(",")
        } catch (_: Exception) {
        }
        // 获取网络类型
        val type: String = when(NewNetworkUtil.getNetworkConnectionType(ctx)) {
            "2g" -> "1"
            "3g" -> "2"
            "4g" -> "3"
            "5g" -> "4"
            "6g" -> "5"
            "wifi" -> "0"
            else -> "6"
        }
        // 获取代理信息
        var proxyIp = ""
        var macWIFI = ""
        var wifiName = ""
        var wifiBssid = ""
        var gate = ""
        var mask = ""
        // Proxy, Wi-Fi, gateway and mask fields are filled only when the connection type mapped to
        // "0" (wifi). On cellular or unknown connections they stay empty.
        if (type == "0") {
            try {
                // 获取代理
                val wifiManager = (ctx.getSystemService(Context.WIFI_SERVICE)) as WifiManager
                if (wifiManager.isWifiEnabled && wifiManager.connectionInfo != null) {
                    // 判断Android上是否开启了代理
                    val proxyAddress = System.getProperty("http.proxyHost")
                    val portStr = System.getProperty("http.proxyPort")
                    // The proxy is reported only when both host and port are set, as "host:port".
                    proxyIp = if (!proxyAddress.isNullOrEmpty() && !portStr.isNullOrEmpty()) "$proxyAddress:$portStr" else ""
                }
                // 获取WIFI信息
                val wifiInfo = if (wifiManager.isWifiEnabled) wifiManager.connectionInfo else null
                if (wifiInfo != null) {
                    macWIFI = BasicUitls.getMacAddress(ctx)
                    wifiName = wifiInfo.ssid
                    wifiBssid = wifiInfo.bssid
                }
                // 获取网关和掩码
                val dhcpInfo = wifiManager.dhcpInfo
                if (dhcpInfo != null) {
                    val addressBytes: ByteArray = intToBytes(dhcpInfo.gateway)
                    gate = InetAddress.getByAddress(addressBytes).hostAddress
                    mask = InetAddress.getByAddress(intToBytes(dhcpInfo.netmask)).hostAddress
                }
            } catch (_: Exception) {
            }

        }
        // 获取蜂窝网络的附加信息
        var vpn: String = ""
        try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val isCellular = cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) == true
            // Extra info is read only on a cellular transport; any other transport, or no active
            // network, leaves this empty.
            vpn = if (isCellular) cm.getActiveNetworkInfo()?.getExtraInfo() ?: "" else ""
        } catch (_: Exception) {
        }
        return RiskNetInfo(
            ip = ipv4,
            cellIpv6 = ipv6,
            dns = DNS,
            proxy = proxyIp,
            apn = vpn,
            networkType = type,
            wifiMac = macWIFI,
            ssid = wifiName,
            bssid = wifiBssid,
            gateway = gate,
            mask = mask
        )
    }

    /**
     * 获取传感器信息层
     */
    fun getSensorInfo(ctx: Context): ArrayList<RiskSensorInfo> = SensorUtils.getSensorList(ctx).map {
        // Power is written with a "mA" suffix, e.g. 0.5 becomes "0.5mA".
        RiskSensorInfo(
            name = it.name,
            alias = it.stringType,
            power = "${it.power}mA",
            supplier = it.vendor,
        )
    }.let { ArrayList(it) }

    /**
     * 获取SIM卡信息层
     */
    fun getSimInfo(ctx: Context): RiskSimInfo {
        // 获取网络类型
        val type: String = when(NewNetworkUtil.getNetworkConnectionType(ctx)) {
            "2g" -> "1"
            "3g" -> "2"
            "4g" -> "3"
            "5g" -> "4"
            "6g" -> "5"
            "wifi" -> "0"
            else -> "6"
        }
        val simCount = "${SimUtils.getSimCount(ctx)}"
        val simUA = SimUtils.getSimMmsUserAgent(ctx)
        return RiskSimInfo(
            multiSim = simCount,
            cNetworkType = type,
            mmsUaAgent = simUA,
            simDetail = SimUtils.getSimsInfo(ctx).map {
                RiskSimDetailInfo(
                    it.type,
                    it.imei,
                    it.imsi,
                    it.phoneNo,
                    it.mcc,
                    it.mnc,
                    it.country,
                    it.carrier,
                )
            }.let { ArrayList(it) }
        )
    }

    /**
     * 获取系统信息层
     */
    fun getSystemInfo(ctx: Context): RiskSystemInfo {
        var androidVersion = ""
        var linuxVersion: String? = ""
        var time: String? = ""
        val last5MinTime: String?
        val reStartTime: String?
        val showId: String?
        val loc: String?
        // 获取Android版本
        androidVersion = "Android ${Build.VERSION.RELEASE}"
        // 获取Linux版本
        try {
            linuxVersion = System.getProperty("os.version")
        } catch (_: Exception) {}
        // 获取基带版本
        try {
            time = Build.getRadioVersion()
        } catch (_: Exception) {}
        // 获取最后一次开机的时间戳（秒）
        reStartTime = "${(System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000}"
        // 获取开机后经过的秒数
        last5MinTime = "${SystemClock.elapsedRealtime() / 1000}"
        // 时区
        showId = try {
            TimeZone.getDefault().id
        } catch (_: Exception) {
            ""
        }
        // 运行时间戳
        loc = "${SystemClock.elapsedRealtimeNanos()}"
        // 设备名称
        val deviceName: String = try {
            // A missing setting or a failed lookup falls back to an empty name.
            Settings.Global.getString(ctx.contentResolver, "device_name")
        } catch (_: Exception) {
            ""
        }
        return RiskSystemInfo(
            os = "android",
            systemVersion = androidVersion,
            kernelVersion = linuxVersion,
            basebandVersion = time,
            ua = DeviceUtils.getHttpUa(ctx),
            systemLocationInfo = "", // 二次补充（LBS）
            lastBootTime = reStartTime,
            runTimes = last5MinTime,
            timeZone = showId,
            language = try { ctx.resources.configuration.locale.language } catch(_: Exception){ "" },
            rtcTime = loc,
            localTime = "${System.currentTimeMillis()}",
            host = Build.HOST,
            expansionMemory = "false", // 二次补充
            expansionMemoryTotal = "",
            expansionMemoryUsage = "",
            expansionMemoryResite = "",
            deviceName = deviceName
        )
    }

    /**
     * 获取存储信息层
     */
    fun getStorageInfo(ctx: Context): RiskStorageInfo {
        var total = ""
        var used = ""
        try {
            val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            // getMemoryInfo fills mi in place; if the service lookup fails, both RAM fields stay
            // empty strings.
            am.getMemoryInfo(mi)
            total = "${mi.totalMem}"
            used = "${mi.availMem}"
        } catch (_: Exception){}
        return RiskStorageInfo(
            ramTotal = total,
            ramIdle = used,
            romTotal = "${getTotalStorageBytes()}",
            romIdle = "${getAvailableStorageBytes()}",
        )
    }


    /**
     * 获取风控信息
     */
    fun requestRiskInfo(ctx: Context, callback: IRiskInfoCallback?) {
        // The order of these calls does not affect the model, since each layer is built
        // independently from ctx.
        val lightSensorGap = LightSensorGap()
        // The light sensor starts before any collection. The gap it reports then covers the whole
        // synchronous gathering plus the location wait.
        lightSensorGap.onStart(ctx)
        val display = getDisplayInfo(ctx)
        val net = getNetInfo(ctx)
        val bluetooth = getBluetoothInfo(ctx)
        val systemInfo = getSystemInfo(ctx)
        val storage = getStorageInfo(ctx)
        val chipInfo = getChipInfo(ctx)
        val hardware = getHardwareInfo(ctx)
        val ids = getIdsInfo(ctx)
        val sim = getSimInfo(ctx)
        val camera = getCameraInfo(ctx)
        val sensors = getSensorInfo(ctx)
        val batteryInfo = getBatteryInfo(ctx)
        val inputInfo = getInputInfo(ctx)
        val mediaFileInfo = getMediaFilesInfo(ctx)
        val appInfo = getAppInfo(ctx)
        val envInfo = getEnvInfo(ctx)

        val riskInfoModel = RiskInfoModel(
            gatherTime = System.currentTimeMillis(),
            net = net,
            display = display,
            bluetooth = bluetooth,
            system = systemInfo,
            storage = storage,
            chip = chipInfo,
            hardware = hardware,
            ids = ids,
            sim = sim,
            camera = camera,
            sensor = sensors,
            battery = batteryInfo,
            input = inputInfo,
            mediaFiles = mediaFileInfo,
            appInfo = appInfo,
            env = envInfo,
        )

        // Both branches record the light gap, stop the sensor and deliver the model. A location
        // failure still returns every other layer, with localInfo left unset.
        getLocalInfo(ctx, object: IRiskInfoCallback {
            override fun onError(code: Int, msg: String) {
                // onGap is read before onStop, so the measurement is taken while the sensor is
                // still running.
                riskInfoModel.display?.onRefreshLightChange(lightSensorGap.onGap())
                GsonBuilder().setPrettyPrinting().create().toJson(riskInfoModel)
                lightSensorGap.onStop()
                callback?.onResult(data = riskInfoModel)
            }

            override fun onResult(data: IRiskInfo) {
                // This cast holds only because getLocalInfo always wraps its result in
                // RiskLocalInfo. The copy keeps all other collected layers.
                val res = riskInfoModel.copy(local = data as RiskLocalInfo)
                res.display?.onRefreshLightChange(lightSensorGap.onGap())
                GsonBuilder().setPrettyPrinting().create().toJson(res)
                lightSensorGap.onStop()
                callback?.onResult(data = res)
            }
        })
    }


    const val TAG = "RISK_INFO"
}
