/*
 * Holds host rules that Gson reads from JSON keys such as api_global and h5. mergeLocalRule fills
 * gaps from a local copy, and the values already held always win over the local ones.
 */
package com.rallenia.obteto.network

import com.google.gson.annotations.SerializedName

data class HostRuleConfig(
    @SerializedName("api_global") val apiGlobal: ArrayList<String> = arrayListOf(),
    @SerializedName("h5") val h5Host: HashMap<String, String> = HashMap(),
    @SerializedName("im_region") var imRegion: String = "",
    @SerializedName("logger_global") var loggerGlobal: String = "",
    val globalPathList: ArrayList<String> = arrayListOf()
) {

    /**
     * The Transient delegate keeps Gson from serializing the lazy holder. The hash list is built
     * once, on first access, from the contents of apiGlobal at that moment.
     */
    @delegate:Transient
    val apiRuleSignGlobals:ArrayList<String> by lazy {
        ArrayList(apiGlobal.map { it.hashCode().toString()})
    }

    fun mergeLocalRule(localRule:HostRuleConfig){
        localRule.apiGlobal.forEach {
            if(!apiGlobal.contains(it)){
                apiGlobal.add(it)
            }
        }

        localRule.h5Host.forEach { k, v ->
            if(!h5Host.containsKey(k)){
                h5Host[k] = v
            }
        }

        // An empty string counts as unset, so a non-empty value is kept and the local value is
        // ignored.
        if(loggerGlobal.isEmpty()){
            loggerGlobal = localRule.loggerGlobal
        }

        if(imRegion.isEmpty()){
            imRegion = localRule.imRegion
        }
    }
}
