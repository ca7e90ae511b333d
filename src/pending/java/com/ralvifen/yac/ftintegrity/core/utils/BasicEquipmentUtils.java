/*
 * Collects device, network, telephony, sensor, battery and app facts for an integrity check,
 * mostly as one-shot static getters that swallow failures and return a fallback such as null, 0,
 * "" or "unknown". A few values come from listeners instead: the orientation listener, the
 * accelerometer listener and the battery receiver write into static fields. Callers must start
 * those listeners before reading the matching getter, or they get the defaults (0, an empty map,
 * 0.0). Several getters build on each other: carrier name on operator code, operator code on the
 * SIM check, and the Wi-Fi getters on the network type.
 */
package com.ralvifen.yac.ftintegrity.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.LocationHelper;
import unnamed.HashUtils;
import unnamed.PermissionHelper;
import unnamed.AppContextHolder;
import unnamed.WifiHelper;
import unnamed.BuildInfo;
import unnamed.SerialProvider;
import unnamed.RootChecker;

/**
 * Stateless except for the static listener fields and their cached values, which are shared by
 * every caller in the process, so starting a listener twice replaces the earlier reference.
 */
public class BasicEquipmentUtils {


    /**
     * Wall-clock time, so it jumps if the user or network changes the clock; getElapsedRealtime
     * below does not.
     */
    public static long getCurrentTimeMillis() {
        // 返回当前系统的毫秒值
        return System.currentTimeMillis();
    }

    /**
     * Returns 1 or 0 rather than a boolean, matching the int flags of isDeviceCompromised; a
     * failed package lookup counts as not debuggable.
     */
    public static int isAppDebuggable(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isDebuggable = false;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            // Tests the FLAG_DEBUGGABLE bit of the manifest flags, which is set when the APK was
            // built with android:debuggable.
            isDebuggable = (0 != (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ex) {

        }
        if (isDebuggable) {
            return 1;
        }
        else {
            return 0;
        }
    }

    public static String getDeviceModel(){
        return Build.MODEL;
    }

    /**
     * Returns 1 when any RootChecker probe reports true and 0 otherwise. The probes are joined by
     * ||, so they run left to right and stop at the first hit. An exception from any probe reached
     * before a hit yields 0, even if a later probe would have reported true.
     */
    public static int isDeviceCompromised(Context context) {
        try {
            if (RootChecker.isRootedByBuild()
                    || RootChecker.isRootedBySuPaths()
                    || RootChecker.isRootedByCommand()
                    || RootChecker.isRootedByPackages(context)
                    || RootChecker.isEmulator(context)
                    || RootChecker.isDebuggerAttached(context)
                    || RootChecker.isHooked()
                    || RootChecker.isRootedByProperties()
                    || RootChecker.isVirtualEnvironment(context)) {
                return 1;
            }else{
                return 0;
            }
        }catch (Exception e){
            return 0;
        }

    }

    /**
     * Returns "unknown" only when the lookup throws; a missing value comes back as whatever the
     * settings provider returns, possibly null.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknown";
    }


    /**
     * Returns one "BSSID,level" string per cached scan result, e.g. "<bssid>,-55" for a -55 dBm
     * signal. It returns null when either location permission is missing or on any error. The list
     * comes from the last system scan; no new scan is started.
     */
    @SuppressLint("MissingPermission")
    public static List getWifiScanResults(Context context) {
        try {
            // 前置条件1， 是否已经允许定位权限
            ArrayList<String> perms = new ArrayList<String>();
            perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // Both coarse and fine location are passed together, so the check depends on how
            // PermissionHelper combines them.
            if (PermissionHelper.instance.hasPermissions(perms, context)) {
                List<String> list = new ArrayList<>();
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> scanResults = wifiManager.getScanResults();
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult result = scanResults.get(i);
                    list.add(result.BSSID + "," + result.level);
                }
                return list;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // region 屏幕方向
    public static OrientationEventListener orientationListener;

    /**
     * Last value reported by the orientation listener, in degrees; it stays 0 until the first
     * callback, and OrientationEventListener may also deliver ORIENTATION_UNKNOWN (-1) when the
     * device lies flat.
     */
    public static int orientation = 0;

    /**
     * Each call builds a fresh listener and overwrites the static reference, so only the newest
     * one can later be disabled by disableOrientationListener.
     */
    public static  void startOrientationListener(Context context) {
        try{
            orientationListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int rotation) {
                    // Runs on the thread that delivers sensor events and only stores the angle;
                    // readers see the latest value with no history.
                    setOrientation(rotation);
                }
            };
            // Without enable() no callbacks arrive and orientation keeps its old value.
            orientationListener.enable();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * Safe to call before any start: the null check skips it.
     */
    public static void disableOrientationListener(){
        try{
            if(orientationListener!=null) orientationListener.disable();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    public static int getOrientation() {
        return orientation;
    }

    /**
     * Returns the value passed in, so the listener can store and forward in one call.
     */
    public static int setOrientation(int orientation) {
        BasicEquipmentUtils.orientation = orientation;
        return orientation;
    }
    // endregion


    // region 传感器数据
    public static SensorManager sensorManager;
    /**
     * Holds the latest accelerometer reading under keys "x", "y" and "z". It stays empty until the
     * first event and is overwritten in place on each event, never cleared. It is the same map
     * object returned by getSensorValues and getSensorMap.
     */
    public static Map<String, Float> sensorValues = new HashMap<>();

    /**
     * 获取传感器值映射
     *
     * @return 包含传感器数据的映射
     */
    public static Map<String, Float> getSensorValues() {
        // Returns the live map, not a copy, so readers see later updates and can also change it.
        return sensorValues;
    }

    /**
     * 启动传感器监听器
     *
     * @param context 应用程序上下文
     */
    public static void startSensorListening(Context context) {
        try {
            // The SensorManager is cached statically so stopSensorListening can unregister the
            // same listener later.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // If the device has no accelerometer, getDefaultSensor returns null and registration
            // fails, and the error is printed; the map then stays empty.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止传感器监听器并释放资源
     */
    public static void stopSensorListening() {
        // Unregistering does not clear sensorValues, so the last reading remains readable after
        // stopping.
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传感器事件监听器
     */
    public static SensorEventListener sensorListener = new SensorEventListener() {
        // Shared listener instance, which is why registering and unregistering both refer to this
        // one field.
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                // The length check guards the three index reads below, so an event with fewer
                // values leaves the map untouched.
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && event.values.length > 2) {

                    // Values are acceleration along each device axis; each event replaces all
                    // three entries.
                    getSensorMap().put("x", event.values[0]);
                    getSensorMap().put("y", event.values[1]);
                    getSensorMap().put("z", event.values[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    // endregion


    // region SIM卡的ICCID
    public static boolean hasSimCard(Context context) {
        // Treats a SIM as present only when the operator code is non-empty, so a locked or absent
        // SIM reads as false, as does any error.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String simOper = tm.getSimOperator();
            if (!TextUtils.isEmpty(simOper)) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Returns the ICCID of the first active subscription, or null on failure. From API 22 it needs
     * READ_PHONE_STATE. Below 22 it reads the legacy SIM serial with no permission check here.
     */
    @SuppressLint("MissingPermission")
    public static String getIccId2(Context context) {
        String iccid = null;
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                if (PermissionHelper.instance.hasPermission(Manifest.permission.READ_PHONE_STATE, context)) {
                    SubscriptionManager sm = SubscriptionManager.from(context);
                    // Takes index 0 only; an empty or null subscription list throws, which the
                    // catch turns into a null result.
                    SubscriptionInfo si = sm.getActiveSubscriptionInfoList().get(0);
                    iccid = si.getIccId();
                }
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                iccid = tm.getSimSerialNumber();
            }
        } catch (Exception ex) {

        }
        return iccid;
    }


    //endregion

    //region 序列号
    public static String getPrimaryDeviceId(Context context) {
        // Slot 0 is passed to SerialProvider; getSecondaryDeviceId below passes 1 for the second
        // slot.
        return SerialProvider.instance.getDeviceId(context,0);
    }

    public static String getSecondaryDeviceId(Context context) {
        return SerialProvider.instance.getDeviceId(context,1);
    }

    // endregion


    // region 获取IMSI
    public static String getSubscriberId2(Context context) {
        // Returns the IMSI or null; from API 29 it returns null before touching TelephonyManager,
        // and below that it also needs READ_PHONE_STATE.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return null;
            }
            if (PermissionHelper.instance.hasPermission(Manifest.permission.READ_PHONE_STATE, context)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String subscribeId = telephonyManager.getSubscriberId();
                if (subscribeId != null) {
                    return subscribeId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion


    public static String getIpAddress(Context context) {
        // Picks one source by priority: a connected mobile network wins over a connected Wi-Fi
        // network. When neither is connected the result is "", and errors also give "".
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            String ipAddress = "";
            if (gprs != null && gprs.isConnected()) {
                // With mobile data on, the address comes from enumerating all interfaces, so it is
                // the first non-loopback IPv4 found on any interface and can be null.
                ipAddress = getIpAddress2();
            } else if (wifi != null && wifi.isConnected()) {
                WifiManager wIFiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiinfo = wIFiManager.getConnectionInfo();
                // Wi-Fi reports the address as a packed int, which formatIpAddress turns into
                // dotted form.
                ipAddress = formatIpAddress(wifiinfo.getIpAddress());
            }
            return ipAddress;
        } catch (Exception e) {
        }
        return "";
    }

    public static String formatIpAddress(int ipAddress) {
        return "" + (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    /**
     * Returns the first IPv4, non-loopback address in interface enumeration order, or null if
     * there is none or enumeration fails; IPv6 addresses are skipped.
     */
    public static String getIpAddress2() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            List<NetworkInterface> interfaces = Collections.list(niList);
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> ipAddrList = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : ipAddrList) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static String getBuildSerial() {
        return BuildInfo.getSerial();
    }


    /**
     * Language code of the configuration's locale, e.g. "en" for English; null on failure.
     */
    public static String getLanguage(Context context) {
        try {
            Locale l = context.getResources().getConfiguration().locale;
            return l.getLanguage();
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Asks LocationHelper on each call, so latitude and longitude come from two separate lookups
     * and may not be one fix.
     */
    public static double getLatitude(Context context) {
        Location location = LocationHelper.getLocation(context);
        if (location != null) {
            return location.getLatitude();
        }
        // 0 is also a real coordinate, so callers cannot tell "no location" apart from the
        // equator.
        return 0;
    }

    public static double getLongitude(Context context) {
        Location location = LocationHelper.getLocation(context);
        if (location != null) {
            return location.getLongitude();
        }
        return 0;
    }

    // 2G/3G/4G/5G /wifi//unknown
    public static String getNetworkType(Context context) {
        // Returns one of "wifi", "2g", "3g", "4g", "5g" or "unknown"; any exception also ends in
        // "unknown".
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "unknown";
            }
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is unavailable, yields "unknown" before any transport
            // is checked.
            if (ni == null || !ni.isAvailable()) {
                return "unknown";
            }

            // Wi-Fi is tested first, so a device with both Wi-Fi and mobile up reports "wifi"; a
            // CONNECTING state already counts.
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null) {
                NetworkInfo.State state = wifiInfo.getState();
                if (state != null) {
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        return "wifi";
                    }
                }
            }
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null) {
                NetworkInfo.State state = networkInfo.getState();
                String strSubTypeName = networkInfo.getSubtypeName();
                if (state != null) {
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        // The generation is taken from the active network's subtype, while the
                        // state and subtype name come from the mobile NetworkInfo.
                        int subtype = ni.getSubtype();
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                return "2g";
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case 15 /*TelephonyManager.NETWORK_TYPE_HSPAP*/:
                                return "3g";
                            case 19 /*LTE_CA*/:
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return "4g";
                            case 20 /*TelephonyManager.NETWORK_TYPE_NR*/:
                                return "5g";
                            // Subtypes not listed fall back to matching the mobile subtype name.
                            // If that name is null, equalsIgnoreCase throws and the catch turns it
                            // into "unknown".
                            default:
                                if (strSubTypeName.equalsIgnoreCase("TD-SCDMA"))
                                    return "3g";
                                else if (strSubTypeName.equalsIgnoreCase("WCDMA"))
                                    return "3g";
                                else if (strSubTypeName.equalsIgnoreCase("CDMA2000"))
                                    return "3g";
                                else
                                    return "unknown";
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
        return "unknown";
    }

    // region 电池温度
    public static double getBatteryTemperature(){ //返回工作温度(整数)
        // Returns the raw EXTRA_TEMPERATURE value, which Android reports in tenths of a degree
        // Celsius, e.g. 315 for 31.5 °C. It stays 0 until the receiver fires, or is -1 when the
        // broadcast lacks the extra.
        return batteryTemperature;
    }
    /**
     * Single-method hook that hands the temperature from BatterytReceiver back to
     * registerBatteryReceiver's code.
     */
    public interface TemperatureCallback {
        void onTemperatureChanged(double temperature);
    }
    public static double batteryTemperature = 0;
    /**
     * One shared receiver for the process; registerBatteryReceiver replaces its callback each time
     * it is called.
     */
    public static BatterytReceiver batteryReceiver = new BatterytReceiver();
    /**
     * Takes a single reading: registers the receiver, and the callback stores the temperature and
     * unregisters on the first delivery. ACTION_BATTERY_CHANGED is a sticky broadcast, so
     * registration delivers the current state right away.
     */
    public static void registerBatteryReceiver(final Context context){
        try {
            IntentFilter batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            batteryReceiver.setCallback(new TemperatureCallback() {
                @Override
                public void onTemperatureChanged(double temperature) {
                    setBatteryTemperature(temperature);
                    // Unregisters through the same context that registered; the context is
                    // captured as final for this inner class.
                    context.unregisterReceiver(getBatteryReceiver());
                }
            } );
            // Registration comes after setCallback, so the sticky broadcast it triggers already
            // finds the callback in place.
            context.registerReceiver(batteryReceiver, batteryFilter); //注册broadcast

        }catch (Exception e){

        }
    }
    public static BatterytReceiver getBatteryReceiver(){
        return batteryReceiver;
    }
    /**
     * Forwards the temperature of a battery broadcast to the callback at most once per
     * setCallback, since the callback is cleared after the first use.
     */
    public static class BatterytReceiver extends BroadcastReceiver {
        public TemperatureCallback callback = null;
        public void setCallback(TemperatureCallback callback) {
            this.callback = callback;
        }
        public void clearCallback() {
            this.callback = null;
        }
        /**
         * Ignores null intents and other actions, so only battery broadcasts consume the callback.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // -1 is the fallback when the extra is missing, and it is passed on as is.
                int curTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                if (this.callback != null) {
                    this.callback.onTemperatureChanged(curTemperature);
                    // Clearing after the call makes later broadcasts, before unregistration takes
                    // effect, do nothing.
                    clearCallback();
                }
            }
        }
    }
    /**
     * Returns the stored value so the setter can be chained, like setOrientation.
     */
    public static double setBatteryTemperature(double temperature){
        batteryTemperature = temperature;
        return batteryTemperature;
    }
    // endregion

    // region 属性
    public static String getOsName() {
        // Fixed string; unlike the other getters it reads no device state.
        return "Android";
    }
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    public static String getRadioVersion() {
        return Build.getRadioVersion();
    }
    public static String getBrand() {
        return Build.BRAND;
    }
    /**
     * Returns the legacy primary ABI field; on failure prints the error and returns null.
     */
    public static String getCpuAbi() {
        try {
            return Build.CPU_ABI;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the Bluetooth adapter address or null. Below API 23 it calls the public getAddress.
     * From 23 it reads the adapter's private "mService" field by reflection and invokes getAddress
     * on that object. Any failure, including a device without an adapter, yields null.
     */
    public static String getBluetoothAddress(Context context) {
        String mBluetoothAddress = null;
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mBluetoothAddress = mBluetoothAdapter.getAddress();
            } else {
                Field mServiceField = mBluetoothAdapter.getClass().getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object btManagerService = mServiceField.get(mBluetoothAdapter);
                // A null service object skips the call and the result stays null.
                if (btManagerService != null) {
                    mBluetoothAddress = (String) btManagerService.getClass().getMethod("getAddress").invoke(btManagerService);
                }
            }
        } catch (Exception e) {
        }
        return mBluetoothAddress;
    }
    // endregion

    // region wifi
    public static String getWifiBssid() {
        // Uses the context from AppContextHolder, not a parameter, so it depends on that holder
        // being set; only on a "wifi" network type is WifiHelper asked.
        if (getNetworkType(AppContextHolder.instance.getContext()).equals("wifi")) {
            return WifiHelper.getInstance().getBssid();
        }
        return null;
    }

    public static String getWifiSsid(Context context) {
        String ssid = null;
        // The network type check uses the held application context, while WifiManager is taken
        // from the context passed in.
        if (getNetworkType(AppContextHolder.instance.getContext()).equals("wifi")) {
            try {
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    // WifiInfo usually wraps the SSID in double quotes, and those quotes are
                    // returned unchanged.
                    ssid = wifiInfo.getSSID();
                }
            } catch (Exception ex) {
            }

        }
        return ssid;
    }

    /**
     * Returns the MCC+MNC operator code of the registered network, or null when hasSimCard is
     * false or on error.
     */
    public static String getNetworkOperator2(Context context) {
        if (!hasSimCard(context)) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            return operator;
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Short, non-daylight display name of the default time zone in the default locale; null on
     * failure.
     */
    public static String getTimeZoneName() {
        try {
            TimeZone tz = TimeZone.getDefault();
            String timezoneName = tz.getDisplayName(false, TimeZone.SHORT);
            return timezoneName;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds one JSON string per installed package with "installed_app_name" (its label) and "ts"
     * (first install time in epoch milliseconds, as a string). Any failure stops the loop, and the
     * entries built so far are returned.
     */
    public static ArrayList<String> getInstalledApps(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            // The activity and service flags make each PackageInfo larger, but only the label and
            // install time are used.
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES|PackageManager.GET_SERVICES);
            for (PackageInfo packageInfo : packages) {
                PackageManager packageManager = context.getPackageManager();
                String name = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                // Stored as a string, so the JSON holds e.g. "ts":"1700000000000" rather than a
                // number.
                String firstInstallTime = String.valueOf(packageInfo.firstInstallTime);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("installed_app_name",name);
                jsonObj.put("ts",firstInstallTime);
                list.add(jsonObj.toString());
            }
        } catch (Throwable exception) {
            try{
                exception.printStackTrace();
            }catch (Exception a){
                return null;
            }
        }

        // Null is returned only if printing the stack trace itself throws.
        return list;
    }

    /**
     * Lists every sensor as "type,vendor", e.g. "1,<vendor>" for an accelerometer
     * (TYPE_ACCELEROMETER is 1); errors give the entries collected so far.
     */
    public static ArrayList<String> getSensorList2(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensorList = sm.getSensorList(Sensor.TYPE_ALL);
            for (Sensor sensor : sensorList) {
                list.add(sensor.getType() + "," + sensor.getVendor());
            }
        } catch (Exception ex) {
        }
        return list;
    }

    // endregion


    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        try {
            ArrayList<String> perms = new ArrayList<String>();
            perms.add(Manifest.permission.READ_PHONE_NUMBERS);
            perms.add(Manifest.permission.READ_PHONE_STATE);
            if (PermissionHelper.instance.hasPermissions(perms, context)) {
                // The service is looked up under TELEPHONY_SERVICE and cast to TelephonyManager. If
                // the lookup fails, the exception is swallowed and the method returns null.
                TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // An empty or null line number, common when the SIM does not store it, yields
                // null.
                if (!TextUtils.isEmpty(tMgr.getLine1Number())) {
                    return tMgr.getLine1Number();
                }
            }
        } catch (Exception ex) {
        }
        return null;
    }

    // 获取传感器数据
    public static Map getSensorMap() {
        // Same map as getSensorValues, returned as a raw Map; the accelerometer listener writes
        // through this accessor.
        return sensorValues;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Milliseconds since boot, not counting deep sleep; getElapsedRealtime includes sleep.
     */
    public static long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    /**
     * Divides by 1024*1024.0 so the result is a double, e.g. 3221225472 bytes gives 3072.0.
     */
    public static double bytesToMb(long bytes) {
        return bytes / (1024 * 1024.0);
    }

    /**
     * Total RAM in MB from ActivityManager; 0 on failure.
     */
    public static double getTotalMemory(Context context) {
        double t = 0;
        try {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(memory); // MB
            t = bytesToMb(memory.totalMem);
        } catch (Exception ex) {
        }
        return t;
    }

    /**
     * Density of the system resources' display, e.g. "440"; it needs no context.
     */
    public static String getScreenDpi() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int density = displayMetrics.densityDpi;
        return String.valueOf(density);
    }

    /**
     * Width in pixels of the default display. -1 means no WindowManager and 0 means an exception,
     * so callers can tell the two apart.
     */
    public static int getScreenWidth(Context context) {
        try {
            WindowManager winManager = null;
            winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (winManager == null) {
                return -1;
            }

            Point size = new Point();
            winManager.getDefaultDisplay().getSize(size);
            final int width = size.x;
            return width;
        } catch (Exception exception) {
        }
        return 0;
    }

    /**
     * RAM currently available in MB, from the same MemoryInfo call as getTotalMemory; 0 on
     * failure.
     */
    public static double getAvailableMemory(Context context) {
        double t = 0;
        try {
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(memory); // MB
            t = bytesToMb(memory.availMem);
        } catch (Exception ex) {
        }
        return t;
    }

    /**
     * Size of the data partition in MB. Example: block size 4096 × 1,000,000 blocks =
     * 4,096,000,000 bytes, which gives 3906.25.
     */
    public static double getTotalStorage() {
        double t = 0;
        try {
            File dir = Environment.getDataDirectory();
            String path = dir.getPath();
            StatFs fs = new StatFs(path);
            long bs = fs.getBlockSize();
            // bs is a long, so the product is computed in long and a large block count does not
            // overflow int.
            long tb = fs.getBlockCount() * bs;
            t = bytesToMb(tb);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * Same as getTotalStorage but counts only blocks available to apps, so it can be less than the
     * free space reported for root.
     */
    public static double getAvailableStorage() {
        double t = 0;
        try {
            File dir = Environment.getDataDirectory();
            String path = dir.getPath();
            StatFs fs = new StatFs(path);
            long bs = fs.getBlockSize();
            long tb = fs.getAvailableBlocks() * bs;
            t = bytesToMb(tb);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * versionName from the manifest; null if the lookup fails or the manifest sets none.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns JSON such as {"type":"1","cid":1234,"lac":56}, or null without fine location
     * permission or on error.
     */
    @SuppressLint("MissingPermission")
    public static String getCellLocationInfo(Context mContext) {
        try {
            TelephonyManager tel = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (!PermissionHelper.instance.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext)) {
                return null;
            }
            // A null cell location makes the getter calls below throw, which ends in the null
            // result.
            CellLocation cl = tel.getCellLocation();
            int cid = 0;
            int lac = 0;
            // For CDMA the base station id is stored as "cid" and the network id as "lac"; for GSM
            // the real cell id and area code are used.
            if (tel.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {

                CdmaCellLocation cdma = (CdmaCellLocation) cl;
                cid = cdma.getBaseStationId();
                lac = cdma.getNetworkId();
            } else if (tel.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {

                GsmCellLocation gsm = (GsmCellLocation) cl;
                cid = gsm.getCid();
                lac = gsm.getLac();
            }
            JSONObject jsonObj = new JSONObject();
            // Phone types other than CDMA and GSM leave cid and lac at 0, so the JSON holds only
            // "type".
            jsonObj.put("type",String.valueOf(tel.getPhoneType()));
            // Zero values are left out, so a missing key means 0 or not read.
            if(cid !=0 ) {
                jsonObj.put("cid",cid);
            }
            if(lac !=0){
                jsonObj.put("lac",lac);
            }

            return jsonObj.toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Country code of the configuration's locale, e.g. "US"; null on failure.
     */
    public static String getCountry(Context context) {
        try {
            return context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Runs cat on /proc/cpuinfo and returns the value of the last line that contains "Hardware",
     * or null if none matches or the read fails.
     */
    public static String getHardwareName() {
        String[] commands = {"/system/bin/cat", "/proc/cpuinfo"};
        InputStream is = null;
        String hardware = null;
        byte[] bytes = new byte[1024];
        StringBuilder cpuInfo = new StringBuilder();
        try {
            ProcessBuilder tempPro = new ProcessBuilder(commands);
            is = tempPro.start().getInputStream();
            int len;
            // Reads in 1024-byte chunks until end of stream; each chunk is decoded alone, so a
            // multi-byte character split across chunks would be broken.
            while ((len = is.read(bytes)) != -1) {
                // Converts only the bytes read in this pass.
                String tempStr = new String(bytes, 0, len);
                cpuInfo.append(tempStr);
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty((cpuInfo.toString()))) {
            String[] cpuInfoList = cpuInfo.toString().split("\n");
            for (int i = 0; i < cpuInfoList.length; i++) {
                if (cpuInfoList[i].contains("Hardware")) {
                    // Splits once at the colon and the whitespace after it, so "Hardware\t: XYZ"
                    // gives "XYZ" and any later colons stay in the value.
                    String[] keyValue = cpuInfoList[i].split(":\\s+", 2);
                    if (keyValue.length > 1) {
                        hardware = keyValue[1];
                    }
                }
            }

        }
        return hardware;
    }

    /**
     * Maps the operator code's leading MCC+MNC digits to one of three carrier name strings;
     * unknown codes, no SIM or an empty operator code give null.
     */
    public static String getCarrierName(Context context) {
        String operator = getNetworkOperator2(context);
        String carrierName = null;
        if (!TextUtils.isEmpty(operator)) {
            if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                carrierName = "中国移动";
            } else if (operator.startsWith("46001") || operator.startsWith("46006")) {
                carrierName = "中国联通";
            } else if (operator.startsWith("46003")) {
                carrierName = "中国电信";
            }
        }
        return carrierName;
    }

    // 当前 CPU 频率（MHz）
    public static int getCpuCurFreq() {
        // Reads cpu0's current scaling frequency, which the kernel gives in kHz, and divides by
        // 1000. Example: "1804800" gives 1804 MHz. A missing file or unreadable value gives 0.
        int freq;
        try {
            FileReader reader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            freq = Integer.parseInt(new BufferedReader(reader).readLine().trim()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            freq = 0;
        }
        return freq;
    }

    // 模拟定位检测："true" / "false" / "unknown"
    @SuppressLint("WrongConstant")
    public static String getMockLocationStatus(Context context) {
        // Before API 23 the answer comes from the "mock_location" secure setting; from 23 it comes
        // from a test-provider probe.
        String status = "unknown";
        if (Build.VERSION.SDK_INT < 23) {
            try {
                // Any non-zero setting counts as "true"; an error reading it returns "unknown".
                int mockLocation = Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0);
                return mockLocation != 0 ? "true" : "false";
            } catch (Exception e) {
                return status;
            }
        }
        // 6.0 及以上通过尝试添加 gps 测试定位源来判断
        try {
            ArrayList<String> perms = new ArrayList<String>();
            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            // Without location permissions the method returns "unknown". With them, it returns
            // "true" only if registering a GPS test provider succeeds. The platform throws when
            // this app is not the selected mock-location app, and that path ends in "false". On
            // success the test provider is removed again before returning.
            if (PermissionHelper.instance.hasPermissions(perms, context)) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                LocationProvider provider = locationManager.getProvider(LocationManager.GPS_PROVIDER);
                if (provider != null) {
                    locationManager.addTestProvider(provider.getName(), provider.requiresNetwork(),
                            provider.requiresSatellite(), provider.requiresCell(), provider.hasMonetaryCost(),
                            provider.supportsAltitude(), provider.supportsSpeed(), provider.supportsBearing(),
                            provider.getPowerRequirement(), provider.getAccuracy());
                } else {
                    locationManager.addTestProvider(LocationManager.GPS_PROVIDER, true, true, false, false, true, true, true, 3, 1);
                }
                locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
                locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, 2, null, System.currentTimeMillis());
                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
                return "true";
            }
            return status;
        } catch (Exception e) {
        }
        return "false";
    }

    /**
     * Hashes the installed APK file at sourceDir with HashUtils.fileMd5; null if the file is
     * missing or any step fails.
     */
    public static String getApkMd5(Context context) {
        String md5Sign = null;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            String packageName = ai.packageName;
            // Only hashes when the looked-up package name equals this app's own name; otherwise it
            // returns null.
            if (!packageName.equals(context.getPackageName())) {
                return null;
            }
            String sourceDir = ai.sourceDir;
            File sourceFile = new File(sourceDir);
            if (sourceFile.exists()) {
                md5Sign = HashUtils.fileMd5(sourceFile);
            }
        } catch (Exception ex) {

        }
        return md5Sign;
    }

    /**
     * Finds this app among all installed packages and hashes the string form of its first
     * signature. It returns null if the app is not listed or on error.
     */
    public static String getAppSignatureMd5(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> list = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
            for (PackageInfo pi : list) {
                if (pi.packageName.equals(context.getPackageName())) {
                    // Only signatures[0] is used, so any further signatures do not affect the
                    // hash.
                    return HashUtils.md5(pi.signatures[0].toCharsString());
                }
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
    // 获取屏幕亮度
    public static int getScreenBrightness(Context context) {
        // Manual brightness setting, on Android's 0–255 scale; 0 on failure.
        int systemScreenBrightness = 0;
        try {
            systemScreenBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemScreenBrightness;
    }

    /**
     * Estimates boot time as wall clock minus time since boot. Example: now 1,000,000 ms with
     * 400,000 ms elapsed gives 600,000. It shifts if the wall clock changes.
     */
    public static long getBootTimeMillis() {
        return System.currentTimeMillis()-SystemClock.elapsedRealtime();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Includes time spent in deep sleep.
     */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Height in pixels of the default display; -1 without a WindowManager, 0 on exception, as in
     * getScreenWidth.
     */
    public static int getScreenHeight(Context context) {
        try {
            WindowManager winManager = null;
            winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (winManager == null) {
                return -1;
            }
            Point size = new Point();
            winManager.getDefaultDisplay().getSize(size);
            final int height = size.y;
            return height;
        } catch (Exception exception) {
        }
        return 0;
    }

    /**
     * Charge percentage, e.g. 87.0, from API 21; below that, or on error, 0.0. The boxed Double is
     * never null here.
     */
    public static Double getBatteryLevel(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                return (double)batteryLevel;
            }
        }catch (Exception e){

        }
        return 0.0;
    }

    // 获取充电状态
    public static String getBatteryStatus(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                // Returns the numeric BatteryManager status code as text; below API 26 or on error
                // it returns "unknown".
                int status = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                return String.valueOf(status);
            }
        } catch (Exception e) {
        }
        return "unknown";
    }

}
