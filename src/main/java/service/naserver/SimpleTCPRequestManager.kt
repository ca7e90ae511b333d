/*
 * Sends protobuf API requests over the IM TCP channel or over HTTP and returns the result,
 * Base64-encoded under "pbResult", through a ResultResolver. request picks the transport with
 * shouldRequestWithTCP. The TCP path stores a pending entry in requestMap, keyed by the header
 * msgId, and starts a 5 s timeout; onSuccess, registered with the chat service in init, matches
 * each incoming reply by that msgId. Whichever of the reply or the timeout removes the entry first
 * wins, and unless requestMethod is 1 a failed or timed-out TCP call is retried once over HTTP.
 */
package service.naserver

import android.util.Base64
import com.obteto.base.proto.ApiResultResponse
import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.md.im.transport.protocol.MdImApi
import com.md.imlib.IMClient
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object SimpleTCPRequestManager : IMClient.ResultCallback<ByteArray>() {
    private const val STATUS_CODE_SUCCESS = 200
    internal val TAG = "MDIM.SimpleTCPRequestManager"
    /**
     * Milliseconds a TCP request waits for its reply before the timeout task runs: 5 * 1000 =
     * 5000.
     */
    private const val TIME_OUT = 5 * 1000L
    /**
     * Pending TCP requests keyed by header msgId; the matching reply or the timeout removes an
     * entry, so a reply arriving after the timeout finds nothing and is ignored.
     */
    private val requestMap = mutableMapOf<String,SimpleTCPRequest>()
    /**
     * requestMethod value that forces the TCP path and disables the HTTP fallback on error or
     * timeout.
     */
    private const val REQUEST_METHOD_TCP = 1
    private var protoService =
        RetrofitHandler.getInstance().createApiWithRetrofit(GeneralHttpProtocolApi::class.java)
    /**
     * When false, only requests with requestMethod 1 go over TCP.
     */
    private var TCPRequestSwitch = true
    private val scope by lazy {
        // Scope for the timeout tasks; the handler catches and drops any exception thrown inside
        // them.
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    }
    /**
     * Exact path strings allowed over TCP when requestMethod does not force it.
     */
    private val whiteList = mutableListOf(
        "game/ludo/player/roll/dice",
        "game/ludo/player/use/prop"
    )
    /**
     * Registers for incoming API messages on first access, so TCP replies reach onSuccess; if the
     * chat service lookup returns null, nothing is registered.
     */
    init {
        val chatService = zap.of<IChatService>("ChatService")
        chatService?.addOnReceiveApiMessageListener(this)
    }
    /**
     * 收到消息时回调
     */
    override fun onSuccess(data: ByteArray?) {
        data?.let{
            val tcpPBResult =  MdImApi.ApiMessage.parseFrom(data)
            MDLog.d(  TAG, "onActionPbRequest tcp response data:${tcpPBResult}")
            // Removing by msgId claims the request; null means it already timed out or was not
            // sent from here, so the message is dropped.
            val request = (requestMap.remove(tcpPBResult.header.msgId)) ?: return
            val result = ApiResultResponse.Result.parseFrom(tcpPBResult.body)
            MDLog.d(  TAG, "onActionPbRequest success tcp response path ${request.path} " +
                ",cost time = ${System.currentTimeMillis() - request.startTime}ms success data:${result}")
            // Cancels the timeout so it cannot also send the same request over HTTP.
            request.timeOutTask?.cancelTask()
            if(tcpPBResult.statusCode == STATUS_CODE_SUCCESS) {
                request.resolver?.success(JSONObject().put("pbResult", Base64.encodeToString(result.toByteArray(), Base64.DEFAULT)))
            } else {
                if(request.jsonObject.optInt("requestMethod",0)== REQUEST_METHOD_TCP){
                    MDLog.d(  TAG, "onActionPbRequest tcp response code is not success ,tcp only,so resolver fail")
                    request.resolver?.fail(tcpPBResult.statusCode,result.msg,result.reason)
                } else{
                    MDLog.d(  TAG, "onActionPbRequest tcp response code is not success ,request as http")
                    // Retries once over HTTP with the original body; with no resolver the retry is
                    // skipped.
                    requestPbWithHttp(request.jsonObject,request.option,request.resolver ?: return,"tcp_response_error")
                }
            }
        }
    }
    /**
     * Decodes the Base64 "pbString" inside "parameters" into a protobuf body, posts it to BASE_URL
     * + path on the IO scheduler and calls the resolver on the main thread. Throws if "parameters"
     * is missing or not a JSON object. The from value only appears in the log.
     */
    private fun requestPbWithHttp(jsonObject: JSONObject, option: JSONObject, resolver: ResultResolver,from:String) {
        val start = System.currentTimeMillis()
        val newBody = run {
            val parameters = jsonObject.opt("parameters") as JSONObject
            val content = parameters.optString("pbString")
            val data = Base64.decode(content, Base64.DEFAULT)
            data.toRequestBody("application/x-protobuf".toMediaTypeOrNull())
        }
        MDLog.d(  TAG, "onActionPbRequest jsonObject :$jsonObject," +
            " request body:$newBody" +
            ",option:${option}" +
            ",source:$from"
        )
        val path = jsonObject.optString("path")
        protoService.postRequest(HttpService.BASE_URL + path, newBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :HttpObserver<ApiResultResponse.Result>(){
                override fun success(data: ApiResultResponse.Result) {
                    MDLog.d(  TAG, "onActionPbRequest success path = $path cost time = ${System.currentTimeMillis() - start}ms data:${data}")
                    resolver.success(JSONObject().put("pbResult",Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)))
                }
                override fun failure(statusCode: Int, msg: String, reason: String) {
                    resolver.fail(statusCode,msg,reason)
                    MDLog.d(  TAG, "onActionPbRequest failure path = $path statusCode:$statusCode msg:$msg reason:$reason")
                }
            })
    }
    /**
     * Builds an ApiMessage from the decoded body and a fresh header, records the pending request
     * and sends it through the chat service. The map entry is stored before sending so that a fast
     * reply can be matched.
     */
    private fun requestPbWithTCP(jsonObject: JSONObject, option: JSONObject, resolver: ResultResolver) {
        val builder = MdImApi.ApiMessage.newBuilder()
        val parameters = jsonObject.opt("parameters") as JSONObject
        val pbString = parameters.optString("pbString")
        val byteArray = Base64.decode(pbString, Base64.DEFAULT)
        val requestMethod = jsonObject.optInt("requestMethod",0)
        val path = jsonObject.optString("path")
        val apiServiceType = jsonObject.optInt("apiServiceType",1)
        builder.body = ByteString.copyFrom(byteArray)
        builder.header = TCPRequestHelper.builderHeader(path,apiServiceType)
        val message = builder.build()
        MDLog.d(  TAG, "onActionPbRequest TCP request :${message}")
        val request = SimpleTCPRequest()
        request.jsonObject = jsonObject
        request.option = option
        request.msgId = builder.header.msgId
        request.resolver = resolver
        request.path = path
        request.apiServiceType = apiServiceType
        val task = DelayTaskManager(scope)
        // After 5000 ms the entry is dropped, and for any requestMethod other than 1 the same
        // request goes out over HTTP.
        task.startTask(TIME_OUT) {
            requestMap.remove(builder.header.msgId)
            if (requestMethod != REQUEST_METHOD_TCP) {
                requestPbWithHttp(jsonObject, option, resolver,"tcp_timeout")
            }
        }
        request.apply {
            timeOutTask = task
        }
        requestMap.put(builder.header.msgId,request)
        val chatService = zap.of<IChatService>("ChatService")
        chatService?.sendApiTCPRequest(message.toByteArray())
    }
    /**
     * Example: path "game/ludo/player/roll/dice" with the switch on, network up and IM logged in
     * gives TCP. Any other path with requestMethod 0 gives HTTP. requestMethod 1 gives TCP even
     * when IM is logged out.
     */
    private fun shouldRequestWithTCP(jsonObject: JSONObject): Boolean {
        val path = jsonObject.optString("path")
        val requestMethod = jsonObject.optInt("requestMethod",0)
        val isTCP = whiteList.contains(path) && TCPRequestSwitch && NetworkUtils.isNetworkAvailable(MainApp.instance)
        // The chat service is looked up only when the whitelist, switch and network checks all
        // pass.
        val chatService = if(isTCP){
            zap.of<IChatService>("ChatService")
        } else{
            null
        }
        val canRequestWithTCP = isTCP && chatService != null && chatService.isIMLoginSuccess()
        return canRequestWithTCP || requestMethod == REQUEST_METHOD_TCP
    }
    fun request(jsonObject: JSONObject, option: JSONObject, resolver: ResultResolver){
        if(shouldRequestWithTCP(jsonObject)) {
            requestPbWithTCP(jsonObject,option,resolver)
        } else{
            requestPbWithHttp(jsonObject,option,resolver,"normal_request")
        }
    }
    override fun onError(errorCode: IMClient.ErrorCode?) {

    }
}
