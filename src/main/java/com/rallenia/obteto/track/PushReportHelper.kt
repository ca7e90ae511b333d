/*
 * Builds push payloads and sends push arrive, click and block events through LocalTrack. Each
 * event builder gets the caller's trans_info and process_status before it is built and handed on.
 * generatePushData gives a JSON object holding the channel, the message id and the current user's
 * id.
 */
package com.rallenia.obteto.track

import com.rallenia.obteto.common.utils.LogUtils
import org.json.JSONObject
import utils.getMyInfo

fun generatePushData(messageUId: String): JSONObject {
    val jsonMap = hashMapOf<String, Any?>(
        "push_channel" to "rcloud",
        "message_id" to messageUId,
        "userid" to getMyInfo().userid
    )
    return JSONObject(jsonMap)
}

/**
 * Unlike click and block, arrive takes trans_info only as a JSONObject.
 */
fun pushArrive(transInfo: JSONObject?, processState: String) {
    val builder = LocalTrack.Builder().apply {
        addParams("trans_info", transInfo)
        addParams("process_status", processState)
    }
    LogUtils.d("BPush","null ===> pushArrive() called with: transInfo = $transInfo, processState = $processState")
    LocalTrack.arrivePush(builder.build())
}

fun pushClick(transInfo: Any?, processState: String) {
    val builder = LocalTrack.Builder().apply {
        addParams("trans_info", transInfo)
        addParams("process_status", processState)
    }
    LogUtils.d("BPush","null ===> pushClick() called with: transInfo = $transInfo, processState = $processState")
    LocalTrack.clickPush(builder.build())
}

fun pushBlock(transInfo: Any?, processState: String) {
    val builder = LocalTrack.Builder().apply {
        addParams("trans_info", transInfo)
        addParams("process_status", processState)
    }
    LogUtils.d("BPush","null ===> pushBlock() called with: transInfo = $transInfo, processState = $processState")
    LocalTrack.blockPush(builder.build())
}

const val BACKGROUND = "background"
const val FOREGROUND = "foreground"
