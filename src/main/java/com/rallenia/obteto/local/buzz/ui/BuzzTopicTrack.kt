/*
 * Builds the tracking payload for a topic card on the buzz detail page.
 */
package com.rallenia.obteto.local.buzz.ui

import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

private class BuzzTopicTrack(private val topic: Topic) {

    private companion object {
        const val PAGE_NAME = "PageBuzzDetail"
        const val CARD_NAME = "buzz_topic"
    }

    /**
     * Each call builds a new JSONObject from the fixed page and card names plus the topic's id and
     * title.
     */
    fun toTrack(): JSONObject {
        return LocalTrack.Builder()
            .setPage(PAGE_NAME)
            .setCard(CARD_NAME)
            .addParams("buzz_topic_id", topic.topicId)
            .addParams("buzz_topic_title", topic.topicTitle)
            .build()
    }
}
