/*
 * Collects device integrity signals as strings. detectHook runs three hook scans in turn
 * (installed packages, the process's own memory map, then a freshly captured stack trace) and
 * returns the first result other than NOT_FOUND; each scan returns SUBSTRATE, XPOSED or NOT_FOUND.
 * The remaining methods report independently: the bootloader, a CPU ABI kept in a static field
 * after the first read, whether JVM proxy properties are set, and whether an su file exists in a
 * fixed list of directories. Yes-or-no answers come back as the strings "true", "false" or
 * "unknown" rather than booleans.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Static checks for hooking frameworks (Xposed, Substrate), su binaries,
 * proxy settings and a few device properties.
 */
public class AInfoUtils {

    /**
     * These are the only values the scans and detectHook return, and detectHook compares scan
     * results against NOT_FOUND by text.
     */
    private static final String SUBSTRATE = "substrate";
    private static final String XPOSED = "xposed";
    private static final String NOT_FOUND = "none";

    /**
     * Reads /proc/<own pid>/maps line by line; for each mapping ending in .so or .jar it keeps the
     * text after the last space, the mapped file path, and collects the paths in a set so repeats
     * count once. Paths are checked only after the whole file is read, and since HashSet order is
     * unspecified, either marker may win when both are present. Any read failure is logged and
     * gives NOT_FOUND.
     */
    public static String scanMapsForHooks() {
        BufferedReader reader = null;
        try {
            Set<String> libraries = new HashSet<>();
            final String mapsFileString = "/proc/" + android.os.Process.myPid() + "/maps";
            String line;
            reader = new BufferedReader(new FileReader(mapsFileString));
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // lastIndexOf gives -1 when the line has no space, so n becomes 0 and the
                    // whole line is kept.
                    int n = line.lastIndexOf(" ") + 1;
                    line = line.substring(n);
                    libraries.add(line);
                }
            }
            reader.close();
            for (String library : libraries) {
                if (library.contains("com.saurik.substrate")) {
                    Log.wtf("HookDetection", "Substrate shared object found: " + library);
                    return SUBSTRATE;
                }
                if (library.contains("XposedBridge.jar")) {
                    Log.wtf("HookDetection", "Xposed JAR found: " + library);
                    return XPOSED;
                }
            }
        } catch (Exception e) {
            Log.wtf("HookDetection", e.toString());
        }
        return NOT_FOUND;
    }

    /**
     * Check if Xposed or Substrate are installed in the device
     *
     * @param context The context of the application
     * @return "xposed" or "substrate" if installed, "none" otherwise
     */
    public static String scanInstalledPackagesForHooks(Context context) {
        final PackageManager pm = context.getPackageManager();

        //Get a list of all the apps installed
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        // Checks in the order the package manager lists applications and returns on the first
        // match.
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("de.robv.android.xposed.installer")) {
                Log.wtf("HookDetection", "Xposed found on the system.");
                return XPOSED;
            }
            if (packageInfo.packageName.equals("com.saurik.substrate")) {
                Log.wtf("HookDetection", "Substrate found on the system.");
                return SUBSTRATE;
            }
        }
        return NOT_FOUND;
    }

    /**
     * Check if Xposed or Substrate are active by analyzing its own stack trace
     *
     * @return "xposed" or "substrate" if found active in the current process, "none" otherwise
     */
    public static String scanStackTraceForHooks() {
        try {
            // Throwing and catching here only captures the current call stack; the exception never
            // leaves this method.
            throw new Exception("findhook");
        } catch (Exception e) {
            int zygoteInitCount = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    // One ZygoteInit frame does not trigger; only the second does. The counter
                    // runs across the whole stack, so the two frames need not be adjacent.
                    if (zygoteInitCount == 2) {
                        Log.wtf("HookDetection", "Substrate is active on the device.");
                        return SUBSTRATE;
                    }
                }

                // Both the class name and the method name must match before a frame counts.
                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2")
                        && stackTraceElement.getMethodName().equals("invoked")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Substrate.");
                    return SUBSTRATE;
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {
                    Log.wtf("HookDetection", "Xposed is active on the device.");
                    return XPOSED;
                }

                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    Log.wtf("HookDetection", "A method on the stack trace has been hooked using Xposed.");
                    return XPOSED;
                }

            }
        }
        return NOT_FOUND;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    public static String cachedAbi;

    public static String getCpuAbi() {

        String CPU_ABI_X86 = "x86";
        String CPU_ABI_ARM = "armeabi";
        String CPU_ABI_ARM_V7 = "armeabi-v7a";

        // Computed once and kept in cachedAbi for the life of the process; only the three local
        // constants are ever stored. Example: "x86_64" contains "x86" and gives "x86"; "arm64-v8a"
        // gives "armeabi-v7a"; any other text, a null line from readLine (the contains call then
        // throws) or a failed exec gives "armeabi".
        if (cachedAbi == null) {
            try {
                java.lang.Process is = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                BufferedReader br = new BufferedReader(new InputStreamReader(is.getInputStream()));
                String line = br.readLine();
                if (line.contains(CPU_ABI_X86)) {
                    cachedAbi = CPU_ABI_X86;
                } else if (line.contains(CPU_ABI_ARM_V7) || line.contains("arm64-v8a")) {
                    cachedAbi = CPU_ABI_ARM_V7;
                } else {
                    cachedAbi = CPU_ABI_ARM;
                }
            } catch (Exception e) {
                cachedAbi = CPU_ABI_ARM;
            }
        }
        return cachedAbi;
    }

    public static String isProxyEnabled(Context context) {

        try {
            String proxyAddress = System.getProperty("http.proxyHost");
            String portString = System.getProperty("http.proxyPort");
            // A missing port becomes -1 and counts as no proxy; a non-numeric port throws
            // NumberFormatException and yields "unknown". Example: a non-empty host with port
            // "8080" gives "true"; the same host with no port gives "false".
            int proxyPort = Integer.parseInt((portString != null ? portString : "-1"));

            return (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1) ? "true" : "false";
        } catch (Exception e) {
            return "unknown";
        }
    }

    public static String hasSuBinary() {

        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/"
                , "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

        try {
            String result = "false";

            // Every path is tried even after a hit; result becomes "true" if su exists in any of
            // them and stays "false" otherwise.
            for (String path : paths) {
                File file = new File(path + "su");
                if (file.exists()) {
                    result = "true";
                }
            }

            return result;
        } catch (Exception e) {
            return "unknown";
        }
    }

    /**
     * Stops at the first scan that finds something, so a package match hides whatever the maps or
     * stack scans would report; later scans run only when earlier ones return NOT_FOUND.
     */
    public static String detectHook(Context context) {

        final String packagesHook = scanInstalledPackagesForHooks(context);
        if (!packagesHook.equals(NOT_FOUND)){
            return packagesHook;
        }
        final String mapsHook = scanMapsForHooks();
        if (!mapsHook.equals(NOT_FOUND)){
            return mapsHook;
        }
        final String stackHook = scanStackTraceForHooks();
        if (!stackHook.equals(NOT_FOUND)){
            return stackHook;
        }
        return NOT_FOUND;
    }

}
