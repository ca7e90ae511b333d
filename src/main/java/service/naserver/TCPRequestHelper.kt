/*
 * Builds the header for TCP API messages: a new message id from IMUtils.getMID, the path and
 * service type, the user's cookie, and a CustomParameter block with user id, API version, regions,
 * timestamps, a random value of length 6, language and time zone. SimpleTCPRequestManager keys its
 * pending requests by this header's msgId.
 */
package service.naserver

import com.md.im.logic.utils.IMUtils
import com.md.im.transport.protocol.MdImApi
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.HttpOverseasConfig
import com.rallenia.obteto.common.net.getNetInfoWrapper
import com.rallenia.obteto.common.net.interceptor.ParamsEncryptInterceptor
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.local.MainApp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import utils.UserInfoServiceManager

object TCPRequestHelper{
    /**
     * SimpleDateFormat formats in the default time zone, so the GMT calendar only supplies the
     * current instant; the result is the device offset in "Z" form, e.g. "+0530" for UTC+5:30.
     */
    private fun getTimezone() : String {
        val sdf = SimpleDateFormat("Z", Locale.getDefault())
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val currentTimezoneOffset = sdf.format(calendar.time)
        return currentTimezoneOffset
    }

    fun builderHeader(path: String, apiServiceType: Int): MdImApi.ApiHeader {
        val header = MdImApi.ApiHeader.newBuilder()
        header.msgId = IMUtils.getMID()
        header.path = path
        header.appKey = 1100
        // apiServiceType arrives as a raw int; the caller uses 1 when the JSON has none.
        header.serviceType = MdImApi.ApiServiceType.forNumber(apiServiceType)
        header.cookies = UserInfoServiceManager.getCookie()
        header.customPara = MdImApi.CustomParameter.newBuilder()
            .setUid(UserInfoServiceManager.getUserId())
            .setApiVersion(HttpConfig.API_VERSION.toLong())
            .setDeviceType(2)
            .setLocalRegion(HttpOverseasConfig.userLocalRegion)
            .setRegion(getNetInfoWrapper().userRegion)
            .setTimestamp(System.currentTimeMillis())
            .setTp(System.currentTimeMillis().toString())
            .setSk("")
            .setOnce(ParamsEncryptInterceptor.createRandomOnce(6))
            .setLanguage(AppLanguageUtil.getCurLangTagByServer(MainApp.instance))
            .setTimeZone(getTimezone())
            .build()
        return header.build()
    }
}
