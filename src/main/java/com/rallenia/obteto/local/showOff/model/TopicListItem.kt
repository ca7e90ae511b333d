/*
 * Holds one list entry read from JSON by Gson, with every property nullable and defaulting to
 * null, so a key missing from the JSON leaves its property null. Snake_case JSON keys map to
 * camelCase properties through SerializedName, while topicKey has no annotation and is read from a
 * key with that exact name.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson finds by
 * reflection. Because conditionList is typed Any, its elements come back as Gson's generic maps,
 * lists, strings or doubles.
 */
@Keep
data class TopicListItem(
    @SerializedName("content") val content: Content? = null,
    val topicKey: String? = null,
    @SerializedName("conditionList") val conditionList: List<Any>? = null,
    @SerializedName("pushDam") val pushDam: String? = null,
    @SerializedName("atmosphereItem") val atmosphereItem: String? = null,
    @SerializedName("activity_id") val activityId: String? = null,
    @SerializedName("start_time") val startTime: Double? = null,
    @SerializedName("end_time") val endTime: Double? = null,
    @SerializedName("name_text") val nameText: String? = null,
    @SerializedName("desc_text") val descText: String? = null,
    @SerializedName("app_version") val appVersion: Double? = null,
    @SerializedName("alias_name") val aliasName: String? = null,
    @SerializedName("activity_type") val activityType: Int? = null,
    @SerializedName("activity_sub_type") val activitySubType: Int? = null,
    @SerializedName("activity_rank") val activityRank: Double? = null,
    @SerializedName("cycle_all_times") val cycleAllTimes: Double? = null,
    @SerializedName("cycle_continuous") val cycleContinuous: Double? = null,
    @SerializedName("cycle_everyday_times") val cycleEverydayTimes: Double? = null,
    @SerializedName("assembly_info") val assemblyInfo: AssemblyInfo? = null,
    @SerializedName("effective_version") val effectiveVersion: Double? = null,
    @SerializedName("punch_match_text") val punchMatchText: List<String>? = null,
    @SerializedName("current_prop") val currentProp: List<String>? = null
)
