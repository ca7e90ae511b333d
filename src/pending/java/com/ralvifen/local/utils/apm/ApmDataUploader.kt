/*
 * Sends a MonitorData report as a JSON POST on a new background thread and passes the outcome to
 * an UploadCallback. upload serializes on the caller's thread, then the thread runs the call
 * through Firebase Performance's OkHttp wrapper and reads a success flag from the reply.
 */
package com.ralvifen.local.utils.apm

import com.alibaba.fastjson.JSON
import com.ralvifen.local.utils.apm.ApmDataModel.MonitorData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.LogUtil

/**
 * 用于上传APM采集的数据
 */
class ApmDataUploader {

    /**
     * OkHttp 上传
     */
    fun upload(monitorData: MonitorData,uploadCallback: UploadCallback){

        // Serializing before the thread starts means the body reflects field values at the moment
        // upload is called.
        val jsonObj = JSON.toJSON(monitorData) as com.alibaba.fastjson.JSONObject
        val jsonData = jsonObj.toString()

        val contentType = "application/json".toMediaType()
        val body = jsonData.toRequestBody(contentType)

        kotlin.concurrent.thread {
            try {
                val response = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(Request.Builder().url(getUploadUrl()).post(body).build()))
                val responseData = response.body?.string()
                responseData?.let {
                    val json = JSONObject(it)
                    // A reply without a success key gives false.
                    val success = json.optBoolean("success")
                    // The callback runs on this background thread, not the caller's.
                    uploadCallback?.onResult(monitorData,success)
                    LogUtil.log("ApmDataUploader","apm result:$json")
                }
            } catch ( e:Exception) {
                e.printStackTrace()
                // Failures in the network call, reading the body or parsing the JSON all end here
                // with success false.
                uploadCallback.onResult(monitorData,false)
            }
        }
    }

    interface UploadCallback{
        fun onResult(data: MonitorData,success: Boolean)
    }

    companion object{

        @JvmStatic
        fun getUploadUrl():String{
            return "http://10.136.149.1:8099/jeecg-boot/reportAppData"
        }


        @JvmStatic
        val instance = ApmDataUploader()
    }
}
