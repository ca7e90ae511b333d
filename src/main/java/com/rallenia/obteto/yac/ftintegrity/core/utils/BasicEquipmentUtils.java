package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.rallenia.obteto.yac.ftintegrity.core.FtIntegrityApp;
import com.rallenia.obteto.yac.ftintegrity.core.FtIntegrityKt;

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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class BasicEquipmentUtils {
    public static int isDebuggable(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. Returns 1 when it is set and 0
            // otherwise, including when the package lookup throws.
            if ((packageManager.getApplicationInfo(context.getPackageName(), 0).flags & 2) != 0) {
                return 1;
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    public static int isEmulator(Context context) {
        try {
            // Any single emulator signal is enough to return 1. The checks short-circuit, so later
            // probes run only while earlier ones find nothing. An exception from any probe gives
            // 0, not 1.
            return !EmulatorUtils.hasQemuSockets() && !EmulatorUtils.isEmulatorBuild() && !EmulatorUtils.hasGenymotionSockets() && !EmulatorUtils.hasFakeImei(context) && !EmulatorUtils.hasFakeImsi(context) && !EmulatorUtils.hasFakePhoneNumber(context) && !EmulatorUtils.hasGoldfishCpu() && !EmulatorUtils.hasQemuFiles() && !EmulatorUtils.hasAndroidOperatorName(context) ? 0 : 1;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getImeiSlot0(Context context) {
        return DeviceUtils.INSTANCE.getImei(context, 0);
    }

    public static String getImeiSlot1(Context context) {
        return DeviceUtils.INSTANCE.getImei(context, 1);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getRadioVersion() {
        return Build.getRadioVersion();
    }

    public static String getMacAddress(){
        String mac = null;
        // The MAC address is read only while the network type is "wifi". On any other network this
        // returns null.
        if (getNetworkType(FtIntegrityApp.INSTANCE.getContext()).equals("wifi")) {
            mac = FtIntegrityKt.getFtIntegrityManager().getMac();
        }
        return mac;

    }

    // Reads the adapter address through the hidden "mService" field of the Bluetooth adapter.
    public static String getBluetoothAddress(Context context) {
        String address = null;

        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // "mService" is an internal field of BluetoothAdapter and is reached by reflection. If
            // the field, the method or the adapter is missing, the exception is swallowed and the
            // result is null.
            Field serviceField = adapter.getClass().getDeclaredField("mService");
            serviceField.setAccessible(true);
            Object service = serviceField.get(adapter);
            if (service != null) {
                address = (String) service.getClass().getMethod("getAddress", (Class<?>[]) null).invoke(service, (Object[]) null);
            }
        } catch (Exception ignored) {
        }

        return address;
    }

    public static String getImsi(Context context) {
        try {
            // Returns null straight away from API level 29 up, before the permission check.
            if (Build.VERSION.SDK_INT >= 29) return null;
            String imsi = null;
            if (PermissionUtils.INSTANCE.hasPermissionGroup("android.permission.READ_PHONE_STATE", context)) {
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                String subscriberId = telephonyManager.getSubscriberId();
                if (subscriberId != null) {
                    imsi = subscriberId;
                }
            }

            return imsi;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // The read goes through Settings.System with the key "android_id". Only an exception
            // gives "unknown"; a missing value comes back as null.
            String androidId = Settings.System.getString(context.getContentResolver(), "android_id");
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    public static String getLocalIpAddress() {
        try {
            // Only the first non-loopback IPv4 address is returned, in the order the interfaces
            // and their addresses are listed. IPv6 addresses are skipped. The result is null when
            // none matches or the listing throws.
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            while (interfaces.hasNext()) {
                for (InetAddress address : Collections.list(((NetworkInterface) interfaces.next()).getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public static String intToIpString(int ip) {
        return (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 24 & 255);
    }

    public static String getIpAddress(Context context) {
        String ipAddress = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Network types 0 and 1 are TYPE_MOBILE and TYPE_WIFI. Mobile is checked first, so
            // when both are connected the interface scan is used, not the Wi-Fi address.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            if (mobileInfo != null && mobileInfo.isConnected()) {
                ipAddress = getLocalIpAddress();
            } else if (wifiInfo != null && wifiInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                int rawIp = connectionInfo.getIpAddress();
                ipAddress = intToIpString(rawIp);
            }
        } catch (Exception e) {
            // The result is the empty string, not null, on failure and when neither network is
            // connected.
            ipAddress = "";
        }

        return ipAddress;
    }

    public static String getAInfo() {
        return AInfoUtils.hasSuBinary();
    }

    public static String getLanguage(Context context) {
        try {
            return context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getCountry(Context context) {
        try {
            return context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
            return null;
        }
    }

    public static double getLatitude(Context context) {
        Location location = LocationUtils.getLastLocation(context);
        // 0.0 means no last known location. It cannot be told apart from a real coordinate of
        // zero.
        return location != null ? location.getLatitude() : 0.0;
    }

    public static double getLongitude(Context context) {
        Location location = LocationUtils.getLastLocation(context);
        return location != null ? location.getLongitude() : 0.0;
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return "unknown";
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            // Wi-Fi takes priority over mobile. Both CONNECTING and CONNECTED count, so a link
            // that is still coming up already reports as "wifi".
            if (activeInfo != null && activeInfo.isAvailable()) {
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
                if (wifiInfo != null) {
                    NetworkInfo.State wifiState = wifiInfo.getState();
                    if (wifiState != null && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                        return "wifi";
                    }
                }

                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
                if (mobileInfo != null) {
                    NetworkInfo.State mobileState = mobileInfo.getState();
                    String subtypeName = mobileInfo.getSubtypeName();
                    if (mobileState != null && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                        // The subtype is read from the active network, while the connection state
                        // was read from the mobile network. The numbers are TelephonyManager
                        // NETWORK_TYPE_* values.
                        switch(activeInfo.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                return "2g";
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                return "3g";
                            case 13:
                                return "4g";
                            case 16:
                            case 17:
                            case 18:
                            // Subtypes 16 to 18 and any unlisted subtype fall through to a name
                            // match. Only the three listed radio names map to "3g". Cases 19 and
                            // 20 come after the default label but are still matched directly by
                            // the switch.
                            default:
                                if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                    return "unknown";
                                }

                                return "3g";
                            case 19:
                                return "4g";
                            case 20:
                                return "5g";
                        }
                    }
                }

                return "unknown";
            } else {
                return "unknown";
            }
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static int orientation = 0;
    public static OrientationEventListener orientationListener;

    public static void startOrientationListener(Context context) {
        try {
            // Each call replaces the stored listener without disabling the previous one. Only the
            // latest listener can be stopped by stopOrientationListener.
            orientationListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int newOrientation) {
                    // The value is in degrees from 0 to 359, or
                    // OrientationEventListener.ORIENTATION_UNKNOWN (-1) when the device lies flat.
                    // It is stored as it arrives.
                    BasicEquipmentUtils.setOrientation(newOrientation);
                }
            };
            orientationListener.enable();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void stopOrientationListener() {
        try {
            if (orientationListener != null) {
                orientationListener.disable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static int setOrientation(int newOrientation) {
        orientation = newOrientation;
        return newOrientation;
    }

    public static int getOrientation() {
        return orientation;
    }

    public static double bytesToMb(long bytes) {
        // The divisor is 1024 * 1024, so 2,097,152 bytes gives 2.0.
        return (double)bytes / 1048576.0;
    }

    /**
     * This map is shared and static. The sensor callback writes to it, and both getSensorData and
     * getSensorValues hand out the same instance, not a copy.
     */
    public static Map sensorValues = new HashMap();
    public static SensorManager sensorManager;
    public static SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            try {
                Sensor sensor = event.sensor;
                // Type 1 is the accelerometer. The length check guards the three reads below. Only
                // the latest x, y and z values are kept.
                if (sensor.getType() == 1 && event.values.length > 2) {
                    BasicEquipmentUtils.getSensorValues().put("x", event.values[0]);
                    BasicEquipmentUtils.getSensorValues().put("y", event.values[1]);
                    BasicEquipmentUtils.getSensorValues().put("z", event.values[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static void startSensorListener(Context context) {
        try {
            sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            Sensor accelerometer = sensorManager.getDefaultSensor(1);
            // Rate 3 is SENSOR_DELAY_NORMAL. If the device has no accelerometer, the sensor is
            // null and the registration does not go through.
            sensorManager.registerListener(sensorListener, accelerometer, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void stopSensorListener() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Map getSensorData() {
        return sensorValues;
    }

    public static double getAvailableStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            // The block count is cast to long before multiplying, so large volumes do not overflow
            // int. Any failure is reported as 0.0 MB.
            return bytesToMb((long)statFs.getAvailableBlocks() * blockSize);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static double getTotalStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            return bytesToMb((long)statFs.getBlockCount() * blockSize);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * There is a single shared receiver instance. Every registerBatteryReceiver call reuses it and
     * replaces its callback.
     */
    public static BasicEquipmentUtils.BatterytReceiver batteryReceiver = new BasicEquipmentUtils.BatterytReceiver();
    public static double batteryTemperature = 0.0;
    public static double setBatteryTemperature(double temperature) {
        batteryTemperature = temperature;
        return temperature;
    }

    public static BasicEquipmentUtils.BatterytReceiver getBatteryReceiver() {
        return batteryReceiver;
    }

    public static void registerBatteryReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.BATTERY_CHANGED");
            // The callback stores the temperature once and then unregisters the receiver. Because
            // of this, the value comes from the first BATTERY_CHANGED delivered after registering.
            batteryReceiver.setCallback(new BasicEquipmentUtils.BatteryCallback() {
                @Override
                public void temperature(double temperature) {
                    try {
                        BasicEquipmentUtils.setBatteryTemperature(temperature);
                        context.unregisterReceiver(BasicEquipmentUtils.getBatteryReceiver());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // BATTERY_CHANGED is a sticky broadcast, so it is usually delivered soon after
            // registering. Until then, getBatteryTemperature returns 0.0.
            context.registerReceiver(batteryReceiver, filter);
        } catch (Exception ignored) {

        }

    }

    /**
     * The value is the raw "temperature" extra, as the broadcast sends it. It is -1 when the extra
     * is missing, and 0.0 before any broadcast arrives.
     */
    public static double getBatteryTemperature() {
        return batteryTemperature;
    }

    public static Double getBatteryLevel(Context context) {
        try {
            // Property 4 is BATTERY_PROPERTY_CAPACITY, the charge level in percent. Failure is
            // reported as 0.0.
            return (double)((BatteryManager)context.getSystemService("batterymanager")).getIntProperty(4);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static long getUptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public static String getBatteryStatus(Context context) {
        try {
            BatteryManager batteryManager = (BatteryManager)context.getSystemService("batterymanager");
            // Property 6 is BATTERY_PROPERTY_STATUS. It is returned as a number in string form, or
            // as "unknown" on failure.
            return String.valueOf(batteryManager.getIntProperty(6));
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static ArrayList getSensorList2(Context context) {
        ArrayList sensors = new ArrayList();

        try {
            SensorManager manager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            // -1 is Sensor.TYPE_ALL. Each entry has the form "type,vendor".
            List sensorList = manager.getSensorList(-1);
            int count = sensorList.size();

            for(int i = 0; i < count; ++i) {
                Sensor sensor = (Sensor)sensorList.get(i);
                String entry = sensor.getType() + "," + sensor.getVendor();
                sensors.add(entry);
            }
        } catch (Exception ignored) {

        }

        return sensors;
    }

    public static String apkMd5;
    public static String getApkMd5(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            String sourceDir;
            if (applicationInfo.packageName.equals(context.getPackageName())) {
                sourceDir = applicationInfo.sourceDir;
                // The hash is cached in a static field after the first success. Later calls return
                // it without hashing the APK again. If hashing fails, the field stays unset and
                // the next call tries again.
                if (!TextUtils.isEmpty(apkMd5)) {
                    return apkMd5;
                }

                if ((new File(sourceDir)).exists()) {
                    apkMd5 = Md5Utils.md5File(new File(sourceDir));
                }
            }
        } catch (Exception ignored) {
        }

        return apkMd5;
    }

    public static String getSignatureMd5(Context context) {
        try {
            // Flag 64 is GET_SIGNATURES. The list of all installed packages is scanned for this
            // app's own package name. Only the first signature is hashed, and null is returned if
            // the package is not found.
            List packages = context.getPackageManager().getInstalledPackages(64);

            for(int i = 0; i < packages.size(); ++i) {
                PackageInfo packageInfo = (PackageInfo)packages.get(i);
                if (packageInfo.packageName.equals(context.getPackageName())) {
                    Signature signature = packageInfo.signatures[0];
                    String signatureChars = signature.toCharsString();
                    String md5 = Md5Utils.md5String(signatureChars);
                    return md5;
                }
            }
        } catch (Exception ignored) {

        }

        return null;
    }

    public static ArrayList getInstalledApps(Context context) {
        ArrayList apps = new ArrayList();

        try {
            // Flags 5 are GET_ACTIVITIES | GET_SERVICES. Each app becomes one JSON string holding
            // its label and first-install time in milliseconds.
            List packages = context.getPackageManager().getInstalledPackages(5);
            Iterator iterator = packages.iterator();

            while(iterator.hasNext()) {
                PackageInfo packageInfo = (PackageInfo)iterator.next();
                PackageManager packageManager = context.getPackageManager();
                String appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                String installTime = String.valueOf(packageInfo.firstInstallTime);
                JSONObject appJson = new JSONObject();
                appJson.put("installed_app_name", appName);
                appJson.put("ts", installTime);
                String entry = appJson.toString();
                apps.add(entry);
            }

            return apps;
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Exception printError) {
                return null;
            }

            return apps;
        }
    }

    public static long getTimestampMillis() {
        return System.currentTimeMillis();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getBootTimeMillis() {
        // This estimates the boot moment in wall-clock time. It shifts if the user changes the
        // clock.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getTimeZoneName() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            // The second argument 0 is TimeZone.SHORT, and the name is the standard-time form, not
            // daylight time.
            String name = timeZone.getDisplayName(false, 0);
            return name;
        } catch (Exception e) {
            return null;
        }
    }

    public static double getTotalMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return bytesToMb(memoryInfo.totalMem);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static double getAvailableMemory(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return bytesToMb(memoryInfo.availMem);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public static String getScreenDensity() {
        return String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi);
    }

    // Tries to install a GPS test provider; "true" on success, "false" on failure, "unknown" without location permission.
    public static String enableMockGps(Context context) {
        String result = "unknown";

        try {
            ArrayList permissions = new ArrayList();
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            boolean granted = PermissionUtils.INSTANCE.hasPermissionGroup(permissions, context);
            // Location permission is checked first. Without it the result stays "unknown" and no
            // provider is touched.
            if (!granted) return result;
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            LocationProvider provider = locationManager.getProvider("gps");
            if (provider != null) {
                // An existing GPS provider is copied with its own capabilities. Otherwise a
                // default GPS test provider is created. Any exception, such as when the app is not
                // allowed to mock locations, gives "false".
                locationManager.addTestProvider(provider.getName(), provider.requiresNetwork(), provider.requiresSatellite(), provider.requiresCell(), provider.hasMonetaryCost(), provider.supportsAltitude(), provider.supportsSpeed(), provider.supportsBearing(), provider.getPowerRequirement(), provider.getAccuracy());
            } else {
                locationManager.addTestProvider("gps", true, true, false, false, true, true, true, 3, 1);
            }

            locationManager.setTestProviderEnabled("gps", true);
            locationManager.setTestProviderStatus("gps", LocationProvider.AVAILABLE, null, System.currentTimeMillis());
            locationManager.removeTestProvider("gps");
            result = "true";
        } catch (Exception e) {
            result = "false";
        }

        return result;
    }

    public static boolean hasSimCard(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String simOperator = telephonyManager.getSimOperator();
            // An empty SIM operator string is treated as no SIM.
            return !TextUtils.isEmpty(simOperator);
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNetworkOperator2(Context context) {
        boolean hasSim = hasSimCard(context);
        if (!hasSim) return null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getNetworkOperator();
            return operator;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getIccId2(Context context) {
        String iccId = null;

        try {
            boolean granted = PermissionUtils.INSTANCE.hasPermissionGroup("android.permission.READ_PHONE_STATE", context);
            if (granted) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List subscriptions = subscriptionManager.getActiveSubscriptionInfoList();
                // Only the first active subscription is used. A null or empty list throws, and
                // that exception is swallowed, so the result is null.
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo)subscriptions.get(0);
                iccId = subscriptionInfo.getIccId();
                return iccId;
            }
        } catch (Exception ignored) {

        }

        return iccId;
    }

    public static String getCarrierName(Context context) {
        String operator = getNetworkOperator2(context);
        if (TextUtils.isEmpty(operator)) return null;

        // This matches operator code prefixes to carrier names. Codes outside the listed prefixes
        // give null.
        if (!operator.startsWith("46000") && !operator.startsWith("46002") && !operator.startsWith("46007")) {
            if (!operator.startsWith("46001") && !operator.startsWith("46006")) {
                return operator.startsWith("46003") ? "中国电信" : null;
            } else {
                return "中国联通";
            }
        } else {
            return "中国移动";
        }
    }

    public static String getPhoneNumber(Context context) {
        try {
            ArrayList permissions = new ArrayList();
            permissions.add("android.permission.READ_PHONE_NUMBERS");
            permissions.add("android.permission.READ_PHONE_STATE");
            boolean granted = PermissionUtils.INSTANCE.hasPermissionGroup(permissions, context);
            if (!granted) return null;
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String lineNumber = telephonyManager.getLine1Number();
            boolean empty = TextUtils.isEmpty(lineNumber);
            // Null is returned both when the line number is empty and when the permission is
            // missing.
            return !empty ? telephonyManager.getLine1Number() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getCpuFrequency() {
        int frequency = 0;

        try {
            FileReader fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String line = bufferedReader.readLine().trim();
            // The sysfs value is in kHz, so 1800000 gives 1800 MHz. Only cpu0 is read. The result
            // is 0 when the file is missing or unreadable.
            frequency = Integer.parseInt(line) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return frequency;
    }

    public static int getCpuCoreCount() {
        int cores = Runtime.getRuntime().availableProcessors();
        return cores;
    }

    public static String getWifiSsid(Context context) {
        String ssid = null;

        try {
            String networkType = getNetworkType(FtIntegrityApp.INSTANCE.getContext());
            // The SSID is read only while the network type is "wifi". The type check uses the
            // application context, not the context that was passed in.
            if (networkType.equals("wifi")) {
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    ssid = connectionInfo.getSSID();
                }
            }
        } catch (Exception ignored) {

        }

        return ssid;
    }

    public static List getWifiScanResults(Context context) {
        try {
            ArrayList results = new ArrayList();
            ArrayList permissions = new ArrayList();
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            permissions.add("android.permission.ACCESS_FINE_LOCATION");
            boolean granted = PermissionUtils.INSTANCE.hasPermissionGroup(permissions, context);
            if (!granted) return null;
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            List scanResults = wifiManager.getScanResults();

            for(int i = 0; i < scanResults.size(); ++i) {
                ScanResult scanResult = (ScanResult)scanResults.get(i);
                // Each entry has the form "BSSID,level", with the level in dBm. The result is null
                // when permission is missing and empty when no scan results are cached.
                String entry = scanResult.BSSID + "," + scanResult.level;
                results.add(entry);
            }

            return results;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            // -1 means there is no window manager, while 0 means the lookup threw.
            if (windowManager == null) return -1;
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            return size.y;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        try {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager == null) return -1;
            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            return size.x;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenBrightness(Context context) {
        int brightness;

        try {
            // The value is the brightness setting, usually 0 to 255. Failure gives 0.
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
            brightness = 0;
        }

        return brightness;
    }

    public static String getCellInfo(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean granted = PermissionUtils.INSTANCE.hasPermissionGroup("android.permission.ACCESS_FINE_LOCATION", context);
            if (!granted) return null;
            CellLocation cellLocation = telephonyManager.getCellLocation();
            JSONObject cellJson = new JSONObject();
            int cellId = 0;
            int areaCode = 0;
            // Phone types 2 and 1 are PHONE_TYPE_CDMA and PHONE_TYPE_GSM. For other types, only
            // "type" is written to the JSON.
            if (telephonyManager.getPhoneType() == 2) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation)cellLocation;
                cellId = cdmaLocation.getBaseStationId();
                areaCode = cdmaLocation.getNetworkId();
            } else if (telephonyManager.getPhoneType() == 1) {
                GsmCellLocation gsmLocation = (GsmCellLocation)cellLocation;
                cellId = gsmLocation.getCid();
                areaCode = gsmLocation.getLac();
            }

            cellJson.put("type", String.valueOf(telephonyManager.getPhoneType()));
            // Zero IDs are left out of the JSON rather than written as 0.
            if (cellId != 0) {
                cellJson.put("cid", cellId);
            }

            if (areaCode != 0) {
                cellJson.put("lac", areaCode);
            }

            String result = cellJson.toString();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHardware() {
        String[] command = new String[]{"/system/bin/cat", "/proc/cpuinfo"};
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        StringBuilder output = new StringBuilder();

        try {
            Process process = processBuilder.start();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;

            while((read = inputStream.read(buffer)) != -1) {
                output.append(new String(buffer, 0, read));
            }

            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String hardware = null;
        if (!TextUtils.isEmpty(output.toString())) {
            String[] lines = output.toString().split("\n");

            // The last "Hardware" line wins.
            for(int i = 0; i < lines.length; ++i) {
                if (lines[i].contains("Hardware")) {
                    // The line is split at the first colon followed by whitespace. A "Hardware"
                    // line without a value leaves the earlier result unchanged.
                    String[] parts = lines[i].split(":\\s+", 2);
                    if (parts.length > 1) {
                        hardware = parts[1];
                    }
                }
            }
        }

        return hardware;
    }

    public static String getCpuAbi() {
        try {
            String abi = Build.CPU_ABI;
            return abi;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map getSensorValues(){
        return sensorValues;
    }

    public static interface BatteryCallback {
        void temperature(double temperature);
    }

    public static class BatterytReceiver extends BroadcastReceiver {
        public BasicEquipmentUtils.BatteryCallback callback = null;

        public BatterytReceiver() {
        }

        public void setCallback(BasicEquipmentUtils.BatteryCallback callback) {
            this.callback = callback;
        }

        public void clearCallback() {
            this.callback = null;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                // -1 stands for a missing extra. The callback is cleared after its first call, so
                // later broadcasts are ignored until a new callback is set.
                int temperature = intent.getIntExtra("temperature", -1);
                if (this.callback != null) {
                    this.callback.temperature((double)temperature);
                    this.clearCallback();
                }
            }
        }
    }
}
