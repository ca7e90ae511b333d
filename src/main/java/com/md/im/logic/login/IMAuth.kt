/*
 * Runs the presence-auth handshake that comes before IM login. init passes several state checks,
 * then posts a protobuf AuthRequest over HTTP on a background pool, optionally AES-encrypted. On
 * success it hands the returned address and tokens to IMCore through startConnnet. A non-success
 * result schedules a retry through reInitDelay, which waits three seconds on a coroutine scope and
 * calls init again. imPresenceAuthRequest is the shared in-flight flag: it is set before the
 * request is queued and cleared when the attempt ends either way, so overlapping calls from init
 * and tryInit return early.
 */
package com.md.im.logic.login

import android.content.Context
import com.obteto.im.proto.api.IMPresenceAuth
import com.obteto.im.proto.base.ResultResponse
import com.google.protobuf.Any
import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.store.ChatDBHelper
import com.md.im.remote.IMProfile
import com.md.im.wrapper.AES256Security
import com.md.thread.utils.scheduler.WorkTaskExecutor
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object IMAuth {

    val TAG = "MDIM.IMAuth"

    /**
     * 是否正在请求接口
     */
    @Volatile
    var imPresenceAuthRequest = false

    /**
     * 是否 发起过 IM 登录
     */
    private var imLogin = false


    /**
     * 请求接口是否成功
     */
    var requestAuthSuccess = false


    /**
     * Created on first use by reInitDelay; it runs on the IO dispatcher and logs, rather than
     * crashing on, any uncaught exception from a retry coroutine.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            MDLog.d(TAG, "CoroutineExceptionHandler: ${throwable.message}")
        })
    }

    /**
     * The pending delayed retry, if any; cancelDelayJob clears it, so only one retry from
     * reInitDelay stays queued.
     */
    private var reNewJob: Job? = null

    /**
     * Derives the key from the current app key and request secret, so simpleRequest uses the same
     * key to encrypt the request and decrypt the response.
     */
    private fun genEncryptKey(): ByteArray {
        val appKey = IMMsgProcessorUtils.getAppKey()
        val appSecret = IMMsgProcessorUtils.getRequestAppSecret()
        return genEncryptKey(appKey, appSecret)
    }

    /**
     * Builds a 64-byte key: the app key as four little-endian bytes, then the UTF-8 secret, with
     * the remaining bytes left zero. Example: appKey 0x01020304 gives 04 03 02 01 at offsets 0..3,
     * and the secret starts at offset 4. A secret longer than 60 bytes makes the second arraycopy
     * throw ArrayIndexOutOfBoundsException.
     */
    fun genEncryptKey(appKey: Int, appSecret: String): ByteArray {
        val key4 = byteArrayOf(
            (appKey and 0xFF).toByte(),
            (appKey shr 8 and 0xFF).toByte(),
            (appKey shr 16 and 0xFF).toByte(),
            (appKey shr 24 and 0xFF).toByte()
        )
        val secretBytes = appSecret.toByteArray(Charsets.UTF_8)
        val encryptKey = ByteArray(64)
        System.arraycopy(key4, 0, encryptKey, 0, key4.size)
        System.arraycopy(secretBytes, 0, encryptKey, key4.size, secretBytes.size)
        return encryptKey
    }

    /**
     * Merges server-issued connection data (auth token, m1, ip, port, addresses) with user and
     * device fields read from IMMsgProcessorUtils; the other profile fields are fixed constants.
     */
    private fun buildIMProfileNew(response: IMPresenceAuth.AuthResponse): IMProfile {
        val imProfile = IMProfile()
        val feature = IMMsgProcessorUtils.getFeature()
        imProfile.feature = feature
        imProfile.authToken = response.authToken.toByteArray()
        imProfile.m1 = response.m1.toByteArray()
        imProfile.port = response.port
        imProfile.ip = response.ip
        imProfile.APPKEY = IMMsgProcessorUtils.getAppKey().toString()
        imProfile.userToken = IMMsgProcessorUtils.getUserToken()
        val addrs = response.addrsList
        // addrs is assigned only when the server sent addresses; otherwise the profile keeps
        // whatever IMProfile starts with.
        if (addrs.isNotEmpty()) {
            val addrList = arrayListOf<String>()
            addrList.addAll(response.addrsList)
            imProfile.addrs = addrList
        }
        imProfile.userToken = IMMsgProcessorUtils.getUserToken()
        imProfile.userName = IMMsgProcessorUtils.getUserName()
        imProfile.uId = IMMsgProcessorUtils.getUserId()
        imProfile.protocolVersion = IMMsgProcessorUtils.getProtocolVersion()
        imProfile.termType = 2
        imProfile.userIcon = ""
        imProfile.userGrade = 1
        imProfile.userSex = 0
        imProfile.vip = 0
        imProfile.uType = 0
        imProfile.lang = IMMsgProcessorUtils.getLanguage()
        imProfile.cc = IMMsgProcessorUtils.getCountry()
        imProfile.appName = IMMsgProcessorUtils.getAppName()
        imProfile.appVersion = IMMsgProcessorUtils.getAppVersion()
        imProfile.channel = IMMsgProcessorUtils.getChannel()
        imProfile.os = IMMsgProcessorUtils.getOs()
        imProfile.brand = IMMsgProcessorUtils.getBrand()
        imProfile.model = IMMsgProcessorUtils.getModel()
        imProfile.deviceid = IMMsgProcessorUtils.getDeviceId()
        imProfile.isDebug = IMMsgProcessorUtils.isDebug()
        return imProfile
    }

    /**
     * Called before each new request and each retry so that a stale three-second retry cannot
     * start an overlapping init.
     */
    private fun cancelDelayJob() {
        reNewJob?.cancel()
        reNewJob = null
    }

    fun init(
        context: Context?,
        internalApiHeaders: Map<String, String?>?,
        apiHeaders: Map<String, String?>?,
        url: String? = "https://presence-auth.example/presence/auth",
        isEncryption: Boolean = false,
    ) {
        // These early returns keep to one auth attempt at a time and skip the attempt while
        // backgrounded or while IMCore is already logging in; none of them schedules a retry.
        if (imPresenceAuthRequest) {
            MDLog.d(TAG, "IM init is requesting interface so return")
            return
        }

        if (IMMsgProcessorUtils.isBackground()) {
            MDLog.d(TAG, "IM init is background so return")
            return
        }

        val isIMLoginRequesting = IMCore.isIMLoginRequesting()
        MDLog.d(
            TAG,
            "init " +
                    "imLogin $imLogin ,isIMLoginRequesting = $isIMLoginRequesting isNetWorkAvailable ${IMMsgProcessorUtils.isNetWorkAvailable()}"
        )

        if (isIMLoginRequesting) {
            MDLog.d(TAG, "init imLogin isIMLoginRequesting so return")
            return
        }
        // The flag is set here on the caller thread, before the task is queued, so a second init
        // that arrives before the pool runs the task returns at the first check.
        if (IMMsgProcessorUtils.hasLogin() && !imPresenceAuthRequest) {
            imPresenceAuthRequest = true
            imLogin = true
            requestAuthSuccess = false
            MDLog.d(TAG, "init start request auth interface")
            WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
                try {
                    // Drops any queued retry, since this attempt replaces it.
                    cancelDelayJob()
                    ChatDBHelper.getInstance(IMMsgProcessorUtils.getContext())
                        .deleteUnUsedChatList() //删除无用会话

                    //请求接口
                    MDLog.i(TAG, "auth request url $url")
                    val request = IMPresenceAuth.AuthRequest.newBuilder().apply {
                        appkey = IMMsgProcessorUtils.getAppKey()
                        appSecret = IMMsgProcessorUtils.getRequestAppSecret()
                        userToken = IMMsgProcessorUtils.getUserToken()
                        uid = IMMsgProcessorUtils.getUserId()
                        deviceType = 2
                    }.build()
                    val pair = simpleRequest(url, request.toByteArray(), isEncryption)
                    MDLog.i(TAG, "auth Response Code: ${pair.first.code}")
                    // The raw result code is reported before branching, so failures are reported
                    // as well.
                    IMMsgProcessorUtils.onAuthResponse(pair.first.codeValue)
                    if (pair.first.code == ResultResponse.Code.SC_SUCCESS) {
                        // When isEncryption is true, pair.second is already the decrypted payload.
                        val authResponse = IMPresenceAuth.AuthResponse.parseFrom(pair.second)
                        MDLog.i(TAG, "auth Response: ip ${authResponse.ip} port ${authResponse.port}")
                        startConnnet(context, authResponse)
                        // Marked successful only after startConnnet has returned without throwing.
                        requestAuthSuccess = true
                    } else {
                        // Queued before the flag is cleared below; the retry runs three seconds
                        // later, when imPresenceAuthRequest is already false, so its init is not
                        // rejected at the first check.
                        reInitDelay(context, internalApiHeaders, apiHeaders, url, isEncryption)
                    }
                    imPresenceAuthRequest = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    imPresenceAuthRequest = false
                    MDLog.i(TAG, "auth Response error: ${e.message}")
                }
            }
        }
    }

    private fun reInitDelay(
        context: Context?,
        header: Map<String, String?>?,
        body: Map<String, String?>?,
        url: String? = "https://presence-auth.example/presence/auth",
        encry: Boolean = false
    ) {
        // Because cancelDelayJob sets reNewJob to null, the condition below holds and a fresh job
        // replaces any earlier one.
        cancelDelayJob()
        if (reNewJob == null || reNewJob?.isCompleted == true) {
            reNewJob = scope.launch {
                try {
                    MDLog.d(TAG, "reInitDelay delay 3s to reInit")
                    // delay is cancellable: if cancelDelayJob runs during the wait,
                    // CancellationException is caught here and the job returns without calling
                    // init.
                    delay(3000)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }
                try {
                    // Re-enters init with the same arguments, so the retry passes all of init's
                    // checks again and may simply return.
                    init(context, header, body, url, encry)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 设置APP的前后台状态
     */
    fun setAppForeground(context: Context?, isForeground: Boolean) {
        // Only forwards to IMCore; the auth flags here are not changed.
        IMCore.getInstance().setForeground(context, isForeground)
    }



    /**
     * Posts requestBytes, parses the whole response body as ResultResponse.Result and returns it
     * with the payload taken from result.data. With encryption, the request is AES-encrypted with
     * genEncryptKey and wrapped as the value of a protobuf Any, and the response payload is
     * decrypted with the same key. On any exception, including the IOException HttpURLConnection
     * raises when reading an error status, it returns a default-built Result with null.
     */
    fun simpleRequest(url: String?, requestBytes: ByteArray, isEncryption: Boolean = true): Pair<ResultResponse.Result, ByteArray?> {
        try {
            val connection =
                (URL(url).openConnection() as HttpURLConnection).apply {
                    readTimeout = 30000
                    connectTimeout = 30000
                    doOutput = true
                    setRequestProperty("obtetoIMAppKey", IMMsgProcessorUtils.getAppKey().toString())
                    setRequestProperty("appKey", IMMsgProcessorUtils.getAppKey().toString())
                    setRequestProperty("obtetoIMAppSecret", IMMsgProcessorUtils.getRequestAppSecret())
                    setRequestProperty("X-Spatio-ApiVersion", IMMsgProcessorUtils.getAPIVersion())
                    setRequestProperty("Content-Type", "application/x-protobuf")
                    setRequestProperty("Charset", "UTF-8")
                    setRequestProperty("Accept", "application/x-protobuf")
                    requestMethod = "POST"
                }
            // only header names are logged, the values carry the app secret
            MDLog.i(TAG, "auth request header: ${connection.requestProperties.keys}")
            connection.outputStream.run {
                if (isEncryption) {
                    val encryptionBytes =
                        AES256Security.getInstance().encrypt(requestBytes, genEncryptKey())
                    val any = Any.newBuilder().setValue(ByteString.copyFrom(encryptionBytes)).build()
                    write(any.toByteArray())
                } else {
                    write(requestBytes)
                }
                flush()
                close()
            }
            // The body is read in full before parsing, because the whole stream is one serialized
            // Result.
            val codeBytes = connection.inputStream.readBytes()
            val result = ResultResponse.Result.parseFrom(codeBytes)
            connection.inputStream.close()
            connection.disconnect()

            if (isEncryption) {
                val data = result.data.value.toByteArray()
                // An empty encrypted payload is returned as null instead of being decrypted.
                if (data.isEmpty()) {
                    MDLog.d(TAG, "simpleRequest response = $result")
                    return Pair(result,null)
                }
                val dataBytes =
                    AES256Security.getInstance().decrypt(data, genEncryptKey())
                MDLog.d(TAG, "simpleRequest response = $result")
                return Pair(result, dataBytes)
            }
            // The unencrypted path returns the payload bytes as they are, which is an empty array
            // when the server sent none.
            return Pair(result, result.data.value.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            MDLog.d(TAG, "simpleRequest request error: ${e.message} url $url")
            return Pair(ResultResponse.Result.newBuilder().build(), null)
        }
    }

    /**
     * 开始connnet登录
     */
    fun startConnnet(context: Context?, response: IMPresenceAuth.AuthResponse) {
        // Both HTTP-login flags are set before loginNew; afterwards the current foreground state
        // is pushed so IMCore starts with it.
        IMCore.setHttpLogin(true)
        IMCommonManager.httpLogin = true
        val imProfile = buildIMProfileNew(response)
        IMCore.getInstance().loginNew(context, imProfile)
        IMCore.getInstance().setForeground(context, !IMMsgProcessorUtils.isBackground())
        MDLog.d(TAG, "imProfile: $imProfile")
    }



    fun tryInit(
        context: Context?,
        internalApiHeaders: Map<String, String?>?,
        apiHeaders: Map<String, String?>?,
        url: String? = "https://presence-auth.example/presence/auth"
    ) {
        // Uses init's default isEncryption of false; context must be non-null here, although init
        // itself accepts null.
        if (!imPresenceAuthRequest) { //如果不在登录请求流程，则尝试开始登录流程
            if (IMMsgProcessorUtils.hasLogin() && context != null) {
                init(context, internalApiHeaders, apiHeaders, url)
            }
        }
    }

}
