package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class EmulatorUtils {

    /**
     * The tables below are compared by exact string or by path existence.
     */
    public static final String[] qemuSockets = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };
    public static final String[] genymotionSockets = {
            "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    };
    public static final String[] fakeImeis = {
            "000000000000000",
            "e21833235b6eef10",
            "012345678912345"
    };
    public static final String[] fakeImsis = {
            "310260000000000"
    };
    public static final String[] fakePhoneNumbers = {
            "15555215554", "15555215556", "15555215558", "15555215560", "15555215562",
            "15555215564", "15555215566", "15555215568", "15555215570", "15555215572",
            "15555215574", "15555215576", "15555215578", "15555215580", "15555215582",
            "15555215584"
    };
    public static final String[] goldfishHardware = {
            "goldfish"
    };

    public static final String[] qemuFiles = {
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
    };

    /**
     * Distinguish if the environment is Android Emulator or the real device
     *
     * @return True if the build properties match a generic emulator build
     */
    public static boolean isEmulatorBuild() {
        // Any single matching build field marks the device as an emulator.
        return Build.BOARD.compareTo("unknown") == 0
                || Build.BRAND.compareTo("generic") == 0
                || Build.DEVICE.compareTo("generic") == 0
                || Build.MODEL.compareTo("sdk") == 0
                || Build.PRODUCT.compareTo("sdk") == 0
                || Build.HARDWARE.compareTo("goldfish") == 0;
    }

    /**
     * Find if Genymotion is running on the device
     *
     * @return True if Genymotion is running on the device
     */
    public static boolean hasGenymotionSockets() {
        boolean hasGenymotionSockets = false;
        // Probes every path without stopping early; true if any one exists.
        for (String genymotionSocket : genymotionSockets) {
            File file = new File(genymotionSocket);
            if (file.exists()) {
                hasGenymotionSockets = true;
            }
        }
        return hasGenymotionSockets;
    }

    /**
     * Check the IMEI number of current device
     *
     * @param context The context of the application
     * @return True if the IMEI number is a known emulator value
     */
    public static boolean hasFakeImei(Context context) {
        boolean hasFakeImei = false;
        final DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        // Reads the IMEI of slot 0 only. A null IMEI simply matches nothing.
        final String imei = deviceUtils.getImei(context, 0);
        for (final String fakeImei : fakeImeis) {
            if (fakeImei.equalsIgnoreCase(imei)) {
                hasFakeImei = true;
            }
        }
        return hasFakeImei;
    }

    /**
     * Check the IMSI number of current device
     *
     * @param context The application context
     * @return True if IMSI number is fake
     */
    public static boolean hasFakeImsi(Context context) {
        boolean hasFakeImsi = false;
        final String imsi = BasicEquipmentUtils.getImsi(context);
        // An empty or null IMSI is treated as not fake.
        if (!TextUtils.isEmpty(imsi)) {
            for (final String fakeImsi : fakeImsis) {
                if (fakeImsi.equalsIgnoreCase(imsi)) {
                    hasFakeImsi = true;
                }
            }
        }
        return hasFakeImsi;
    }

    /**
     * Check the phone number of current device
     *
     * @param context The application context
     * @return True if current phone number is fake
     */
    public static boolean hasFakePhoneNumber(Context context) {
        boolean hasFakePhoneNumber = false;
        final String phoneNumber = BasicEquipmentUtils.getPhoneNumber(context);
        if (!TextUtils.isEmpty(phoneNumber)) {
            for (final String fakePhoneNumber : fakePhoneNumbers) {
                if (fakePhoneNumber.equalsIgnoreCase(phoneNumber)) {
                    hasFakePhoneNumber = true;
                }
            }
        }
        return hasFakePhoneNumber;
    }

    /**
     * Find if QEmu Sockets is present on the device
     *
     * @return True if QEmu Sockets is present on the device
     */
    public static boolean hasQemuSockets() {
        boolean hasQemuSockets = false;
        for (String qemuSocket : qemuSockets) {
            final File file = new File(qemuSocket);
            if (file.exists()) {
                hasQemuSockets = true;
            }
        }
        return hasQemuSockets;
    }

    /**
     * Identify if the TTY drivers or CPU info mention Goldfish
     * @return True if the CPU type is Goldfish
     */
    public static boolean hasGoldfishCpu() {
        InputStream is;
        boolean hasGoldfishCpu = false;
        final File[] files = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File file : files) {
            if (!file.exists() || !file.canRead()) {
                continue;
            }
            // Only the first 1024 bytes of each file are read, so a marker further in is missed.
            final byte[] buffer = new byte[1024];
            try {
                is = new FileInputStream(file);
                // If reading fails, the zeroed buffer is still searched and finds nothing.
                is.read(buffer);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Decoded with the platform default charset.
            final String tmp = new String(buffer);
            for (final String goldfishName : goldfishHardware) {
                if (tmp.contains(goldfishName)) {
                    hasGoldfishCpu = true;
                }
            }
        }
        return hasGoldfishCpu;
    }

    /**
     * Look for QEMU related files on the device
     * @return True if QEMU related files exist
     */
    public static boolean hasQemuFiles() {
        boolean hasQemuFiles = false;
        for (String qemuFile : qemuFiles) {
            final File file = new File(qemuFile);
            if (file.exists()) {
                hasQemuFiles = true;
            }
        }
        return hasQemuFiles;
    }

    /**
     * Rule out Android's Default operator name
     * @param context The context of the application
     * @return True if the operator name is android
     */
    public static boolean hasAndroidOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Matches the network operator name "android" regardless of case.
        if ("android".equalsIgnoreCase(telephonyManager.getNetworkOperatorName())) {
            return true;
        } else {
            return false;
        }
    }
}
