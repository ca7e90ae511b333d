/*
 * Gson-mapped carousel payload that groups the current-place and newest details, friends' newest
 * details, three count beans and custom descriptions. Its equals and hashCode compare two parsed
 * payloads by content, and they compare count beans only by their num values.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CarouselInfoBean(
    @SerializedName("over_here")
    var overHere: CarouseInfoDetailBean? = null,
    @SerializedName("my_newly")
    var myNewly: CarouseInfoDetailBean? = null,
    @SerializedName("friend_newly")
    var friendNewly: ArrayList<CarouseInfoDetailBean> = ArrayList(),
    @SerializedName("show_off_count")
    var showOffCount: CarouseShowOffCountBean? = null,
    @SerializedName("activity")
    var operaActivityCount: OperationalActivitiesBean? = null,
    @SerializedName("search_keyword")
    var keywordsCount: KeywordsCountBean? = null,
    @SerializedName("custom_descriptions")
    var customDiscriptionList: ArrayList<CustomDiscriptionBean> = ArrayList()
) {
    /**
     * Two beans are equal when their details, friend lists, counts and custom descriptions match.
     */
    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal.
        if (other !is CarouselInfoBean) return false
        // Count beans are compared by num alone, so two null count beans match, but a null bean
        // never matches a non-null one.
        return overHere == other.overHere && myNewly == other.myNewly &&
                friendNewly == other.friendNewly &&
                showOffCount?.num == other.showOffCount?.num &&
                operaActivityCount?.num == other.operaActivityCount?.num &&
                keywordsCount?.num == other.keywordsCount?.num &&
                customDiscriptionList == other.customDiscriptionList
    }

    /**
     * Sums the two detail hashes and the three num values, with null counting as 0, and Int
     * overflow wraps. The lists are skipped, but every summed part is also compared in equals, so
     * equal beans still hash equally.
     */
    override fun hashCode(): Int {
        return (overHere?.hashCode() ?: 0) +
                (myNewly?.hashCode() ?: 0) +
                (showOffCount?.num ?: 0) +
                (operaActivityCount?.num ?: 0) +
                (keywordsCount?.num ?: 0)
    }
}
