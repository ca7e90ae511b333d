/*
 * Shared base for protobuf services: responseSuccess encodes a message with to64String, puts it
 * under "data" in a JSON object and passes that string to resolver.success.
 */
package com.rallenia.obteto.common.services

import com.google.protobuf.MessageLite
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject

abstract class BasePBService : IPbService {
        fun responseSuccess(data: MessageLite, resolver: ResultResolver) {
            JSONObject().apply {
                put("data", data.to64String())
            }.toString().let {
                resolver.success(it)
            }
        }
    }
