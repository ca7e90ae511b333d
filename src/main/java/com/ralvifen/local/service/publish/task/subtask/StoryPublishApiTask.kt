package com.ralvifen.local.service.publish.task.subtask

import com.ralvifen.local.service.publish.task.PublishData
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.ugc.task.AbsTask
import org.json.JSONObject

/**
 * Written from its callers (StoryPublishTask; StoryPublishMultiTask, pending, names this package): the last task of
 * a story publish. It sends the publish data, with the remote urls the uploads before it wrote in, to the moments
 * publish request and succeeds with the server's answer, or fails with its message.
 */
class StoryPublishApiTask(private val data: PublishData) : AbsTask<Any?, JSONObject>() {

    override fun onStart() {
        NetworkManager.publishMoments(data, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject?) {
                setResult(result)
                progress = MAX_PROGRESS
                notifySucceed()
            }

            override fun onFailure(msg: String?) {
                notifyFail(Exception(msg))
            }
        })
    }
}
