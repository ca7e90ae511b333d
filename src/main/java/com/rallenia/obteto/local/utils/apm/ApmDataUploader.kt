package com.rallenia.obteto.local.utils.apm

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object ApmDataUploader {

    interface UploadCallback {
        fun onUploadListener(monitorData: ApmDataModel.MonitorData, result: Boolean)
    }

    internal fun upload(monitorData: ApmDataModel.MonitorData, uploadCallback: UploadCallback) {
        // fastjson turns a bean into a JSONObject, which is why this cast holds for MonitorData.
        val json = JSON.toJSON(monitorData) as JSONObject
        // The request body is built but not sent; the callback is never invoked.
        json.toString().toRequestBody("application/json".toMediaType())
    }
}
