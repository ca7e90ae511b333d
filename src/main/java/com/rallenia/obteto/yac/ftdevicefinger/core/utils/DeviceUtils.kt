/*
 * Builds a device fingerprint and an equipment id, and keeps each result in the object's fields
 * after the first success. getDeviceFinger calls getMd5DeviceId, which calls getDeviceId, which
 * reads getAndroidId. getDeviceId also sets the isAndroidId and isUUId flags, and
 * generateCheckDigit packs these into a prefix, so the MD5 must exist before the prefix is built.
 * The fingerprint is a two-byte hex check prefix followed by the MD5 of the Android ID plus brand,
 * or of a random UUID.
 */
package com.rallenia.obteto.yac.ftdevicefinger.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

import com.rallenia.obteto.yac.ftdevicefinger.core.FtFingerApp
import com.rallenia.obteto.yac.ftdevicefinger.core.scrypt.Md5Utils

import java.util.UUID

@SuppressLint("StaticFieldLeak")
internal object DeviceUtils {

    /**
     * Read once, when the object is initialised; if it is null then, getDeviceId leaves deviceId
     * null and no MD5 is made.
     */
    private var context: Context? = FtFingerApp.context
    private var md5DeviceId: String? = null
    private var deviceFinger: String? = null
    private var androidId: String? = null
    private var equipmentId: String? = null
    private var deviceId: String? = null
    private var imei: String? = null
    private var isBrand = false
    /**
     * Set by getDeviceId and read only by generateCheckDigit, where each becomes one bit of byte2.
     */
    private var isAndroidId = false
    private var isUUId = false
    /**
     * These Android ID values are treated as unusable: getAndroidId clears them to empty.
     */
    private const val INVALID_ANDROID_ID1 = "9774d56d682e549c"
    private const val INVALID_ANDROID_ID2 = "812345678912345"
    private const val INVALID_ANDROID_ID3 = "0123456789abcdef"
    private const val INVALID_ANDROID_ID4 = "0000000000000000"

    fun getDeviceFinger(): String? {
        if (!deviceFinger.isNullOrEmpty()) {
            return deviceFinger
        }
        // Must run before generateCheckDigit, which reads md5DeviceId and the flags set along this
        // path.
        md5DeviceId = getMd5DeviceId()
        deviceFinger = generateCheckDigit() + md5DeviceId
        return deviceFinger
    }

    /**
     * 根据 deviceId 的md5值生成检验位
     * byte1: 00 + 0001 + md5首尾字节按位或后二进制的末两位
     * byte2: 000000 + isAndroidId、isUUId 两个标志
     */
    private fun generateCheckDigit(): String{
        val haveCheck: String
        val byte1 = StringBuilder()
        byte1.append("00")
        byte1.append("0001")

        val byte2 = StringBuffer("000000")//boolean 标志组成的字节

        // With no MD5, the check bits are "00" and byte2 gets no flag bits.
        if (md5DeviceId.isNullOrEmpty()) {
            haveCheck = "00"
        } else {
            val verifyByte = Md5Utils.hexStringToBytes(md5DeviceId!!)
            val byte0 = verifyByte[0]
            val byte15 = verifyByte[verifyByte.size - 1]
            val firstByte = Md5Utils.byteToUnsignedInt(byte0)
            val lastByte = Md5Utils.byteToUnsignedInt(byte15)
            // Example: a first byte of 0x3A and a last byte of 0x05 give 0x3F, binary 111111, so
            // haveCheck is "11" and byte1 is 00000111.
            val unSignInt:Int = firstByte or lastByte
            val haveCheckBinary = Integer.toBinaryString(unSignInt)

            // Appended in this order, so an Android ID source gives byte2 00000010 and a UUID
            // source gives 00000001.
            val booleanList = arrayListOf(isAndroidId, isUUId)
            val it = booleanList.iterator()
            while (it.hasNext()) {
                val next = it.next()
                byte2.append(if (next) "1" else "0")
            }

            haveCheck = if (haveCheckBinary.length >= 2) {
                haveCheckBinary.substring(haveCheckBinary.length - 2, haveCheckBinary.length)
            } else {
                "00"
            }
        }
        byte1.append(haveCheck)
        getFtLog().print("deviceId:$deviceId")
        getFtLog().print("md5:$md5DeviceId")
        getFtLog().print("byte1:${byte1}")
        getFtLog().print("byte2:${byte2}")
        return Md5Utils.bytes2HexString(byteArrayOf(Md5Utils.binaryStringToByte(byte1.toString()), Md5Utils.binaryStringToByte(byte2.toString())))
    }

    /**
     * Gives Android ID plus Build.BRAND when the Android ID is usable, otherwise a new random
     * UUID; getMd5DeviceId caches the hash so the UUID does not change between calls.
     */
    private fun getDeviceId(): String? {
        if (context != null) {
            // 优先使用 androidId + brand，取不到时使用随机 UUID
            deviceId = getAndroidId()
            var brand = Build.BRAND
            isAndroidId = !TextUtils.isEmpty(deviceId)
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = deviceId + brand
            } else {
                isUUId = TextUtils.isEmpty(deviceId)
                deviceId = UUID.randomUUID().toString()
            }
        }
        return deviceId
    }

    @SuppressLint("HardwareIds")
    fun getEquipmentId(): String? {
        // androidId 存在的情况用androidId生成的md5代替
        // androidId 不存在的情况使用deviceFinger
        if (equipmentId.isNullOrEmpty()) {
            // getAndroidId fills the androidId field, which the next line hashes.
            if (!TextUtils.isEmpty(getAndroidId())) {
                equipmentId = Md5Utils.md5(androidId)
            } else {
                // With no usable Android ID, the equipment id is the full device fingerprint.
                equipmentId = DeviceUtils.getDeviceFinger()
            }
        }
        return equipmentId
    }

    fun getMd5DeviceId(): String? {
        if (!md5DeviceId.isNullOrEmpty()) {
            return md5DeviceId
        }
        deviceId = getDeviceId()
        if (!TextUtils.isEmpty(deviceId)) {
            md5DeviceId = Md5Utils.md5(deviceId)
        }
        return md5DeviceId
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        if (TextUtils.isEmpty(androidId)) {
            //创建时可能出现异常
            try {
                androidId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (throwable: Throwable) {
                androidId = ""
            }
        }
        // Checked on every call, so a listed value is cleared even when it comes from the cache.
        if (INVALID_ANDROID_ID1 == androidId || INVALID_ANDROID_ID2 == androidId || INVALID_ANDROID_ID3 == androidId || INVALID_ANDROID_ID4 == androidId ) {
            androidId = ""
        }
        getFtLog().d("androidId:", " " + androidId)
        return androidId
    }
}
