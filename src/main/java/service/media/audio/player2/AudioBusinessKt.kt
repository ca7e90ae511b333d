/*
 * Turns a JSON play request into a call on the shared AudioManager and reports each outcome as
 * JSON. play has parseParams build a PlayElement from extra, then plays it under the session name.
 * A missing extra or a null parse result is reported as code 2007 instead. Every status passes
 * through makeResult and postResult, which broadcast it and resolve the caller.
 */
package service.media.audio.player2

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.XEventService

/**
 * Fixed zIndex per category: a listed category overrides the request's zIndex, so "polly" plays at
 * 2 even if 10 was sent, while unlisted categories keep the request's value.
 */
val CATEGORY_MAP: HashMap<String, Int> = hashMapOf(
    "jukebox" to 1,
    "guitar_folk" to 1,
    "guitar_classical" to 1,
    "guitar_electric" to 1,
    "polly" to 2,
    "http" to 3,
    "local" to 4,
    "byte_data" to 5,
    "voicemsg" to 11,
)

fun play(serviceParams: JSONObject, resolver: ResultResolver) {
    val category = serviceParams.optString("category")
    val zIndex = serviceParams.optInt("zIndex", 10)
    val session = serviceParams.optString("session")
    val extra = serviceParams.optJSONObject("extra")

    (extra?.let {
        parseParams(
            category,
            CATEGORY_MAP[category] ?: zIndex,
            it
        )
    })?.apply {
        play(session, playControl, musicList, resolver)
    } ?: postResult(
        makeResult(
            session,
            category,
            zIndex,
            2007,
            "parameter error",
            "Check whether the parameters are correct. If there is no category that meets the business requirements, contact the developer for development"
        ),
        resolver
    )
}

private fun play(
    session: String,
    playControl: PlayControl,
    musicList: List<MusicInputInfo>,
    resolver: ResultResolver
) {
    AudioManager.instance.play(session, playControl, musicList) { c, m, o ->
        postResult(makeResult(session, playControl.category, playControl.zIndexT, c, m, o), resolver)
    }
}

fun makeResult(
    session: String,
    category: String,
    zIndex: Int,
    code: Int,
    msg: String,
    other: Any?,
): JSONObject = JSONObject().apply {
        put("session", session)
        put("category", category)
        put("zIndex", zIndex)
        put("result", JSONObject().apply {
            put("code", code)
            put("msg", msg)
            put("other", other)
        })
    }

fun postResult(makeResult: JSONObject, resolver: ResultResolver) {
    // 发会全局事件，多个片段可以同时订阅处理
    XEventService.postEvent(XBaseEvent("AudioStateChange", makeResult))

    LogUtils.d(
        "AudioService",
        "null ===> postResult() called with: makeResult = $makeResult, resolver = $resolver"
    )
    // Event listeners get session, category and zIndex, while the resolver gets only the inner
    // code/msg/other object.
    resolver.success(makeResult.optJSONObject("result"))
}
