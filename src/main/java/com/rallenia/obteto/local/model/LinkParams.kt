package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LinkParams(
    @SerializedName("sceneName")
    val sceneName: String,
    @SerializedName("sceneData")
    val sceneData: SceneData
)
