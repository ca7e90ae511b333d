/*
 * A Gson deserializer that turns one response object into a FeedStreamList. It copies the paging
 * cursor and deserializes the boop array. It then walks the stream array and keeps only card types
 * 2 and 4 as FeedStreamBean, plus type 3 as FeedSubjectItemBean. Each card is built inside
 * tryCatch. When both the card list and the boops are non-empty, the boops are wrapped into one
 * item and put first.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.tryCatch
import java.lang.reflect.Type

/**
 * 流内容适配器
 */

class FeedStreamBeanAdapter : JsonDeserializer<FeedStreamList> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FeedStreamList {
        // Null input, a missing context or a non-object root gives an empty FeedStreamList instead
        // of an exception.
        if (json == null || context == null || !json.isJsonObject) return FeedStreamList()

        val list = FeedStreamList()
        val asJsonObject = json.asJsonObject

        // 1. last_id 与 timestamp
        if (asJsonObject.has("last_id")) {
            // Only last_id is checked for presence. timestamp is read in the same block, with no
            // check of its own.
            val lastId = asJsonObject.get("last_id").asString
            val timestamp = asJsonObject.get("timestamp").asString
            list.lastId = lastId
            list.timestamp = timestamp
        }

        // 2. JsonArray-boop
        if (asJsonObject.has("boop")) {
            val jsonArrayBoop = asJsonObject.getAsJsonArray("boop")
            if (jsonArrayBoop.size() > 0) {
                // The TypeToken keeps the generic element type, so each entry becomes a
                // FollowBoopBean.
                val listBoop = context.deserialize<ArrayList<FollowBoopBean>>(
                    jsonArrayBoop,
                    object : TypeToken<ArrayList<FollowBoopBean>>() {}.type
                )
                if (!listBoop.isNullOrEmpty()) {
                    list.boops.addAll(listBoop)
                }
            }
        }

        // 3. JsonArray-stream
        if (asJsonObject.has("stream")) {
            val jsonArrayStream = asJsonObject.getAsJsonArray("stream")
            if (jsonArrayStream.size() > 0) {
                for (jsonElement in jsonArrayStream) {
                    // The first element that is not an object ends the loop, so no later element
                    // is read.
                    val jsonObject = jsonElement as? JsonObject ?: break

                    // A missing or non-numeric card_type becomes -1. That matches no branch below,
                    // so the card is skipped.
                    val decodeCardType = try {
                        jsonObject.get("card_type").asInt
                    } catch (e: Exception) {
                        -1
                    }

                    // 仅处理卡片类型 2、4（普通卡片）与 3（主题卡片），其余忽略
                    when (decodeCardType) {
                        2,
                        4 -> {
                            tryCatch {
                                val bean = context.deserialize<FeedStreamBean>(jsonObject, FeedStreamBean::class.java)
                                list.stream.add(bean)
                            }
                        }

                        3 -> {
                            tryCatch {
                                val names = ArrayList<String>()
                                if (jsonObject.has("subject_card")) {
                                    val subjectCard = jsonObject.get("subject_card")
                                    if (subjectCard.isJsonObject) {
                                        // In object form the names come from its "names" array. In
                                        // array form, below, the names are the elements
                                        // themselves.
                                        val jsonSubjectName = subjectCard.asJsonObject.getAsJsonArray("names")
                                        names.addAll(jsonSubjectName.map { it.asString })
                                    } else if (subjectCard.isJsonArray) {
                                        names.addAll(subjectCard.asJsonArray.map { it.asString })
                                    }
                                }
                                // Subject cards need at least three names. For example, ["a","b"]
                                // is dropped, while ["a","b","c"] is added.
                                if (names.size >= 3) {
                                    list.stream.add(
                                        FeedSubjectItemBean(
                                            cardType = decodeCardType,
                                            subjectCard = names,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // 4. Add Boops
        if (list.stream.isNotEmpty() && list.boops.isNotEmpty()) {
            // Inserting at index 0 puts the boop row above every card. If there are boops but no
            // cards, no row is added, though list.boops still holds them.
            list.stream.add(0, FollowBoopItemBean(list.boops))
        }
        return list
    }

}
