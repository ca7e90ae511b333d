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
     * Equality rests only on hashCode, so any object whose hash equals this bean's sum compares
     * equal, including one of another type.
     */
    override fun equals(other: Any?): Boolean {
        return hashCode() == (other?.hashCode() ?: 0)
    }

    override fun hashCode(): Int {
        // Sums the two detail hashes and three counts; friendNewly and customDiscriptionList never
        // affect the result. Example: counts 2, 3 and 0 with null details give 5.
        return (overHere?.hashCode() ?: 0) +
                (myNewly?.hashCode() ?: 0) +
                (showOffCount?.num ?: 0) +
                (operaActivityCount?.num ?: 0) +
                (keywordsCount?.num ?: 0)
    }
}
