/*
 * Wraps a list of id strings from JSON "ids", left null when missing.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class MallTipsBean {

    @SerializedName("ids")
    var ids:ArrayList<String>? = null

}
