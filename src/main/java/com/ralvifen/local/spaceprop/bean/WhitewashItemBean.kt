/*
 * Gson maps one whitewash option here, with an id, name, subject type, cover image and custom
 * flag. Its background, wall and floor colours arrive as JSON strings and are read back through
 * getters as colour ints. Each getter returns null for a null or empty string, sends a
 * '#'-prefixed value to Color.parseColor and passes any other value to toInt.
 */
package com.ralvifen.local.spaceprop.bean

import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WhitewashItemBean {
    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("subject_type")
    var subjectType = 0

    // Colour strings are read through the getters below as parsed colour ints
    @SerializedName("background")
    private var background: String? = null

    @SerializedName("wall")
    private var wall: String? = null

    @SerializedName("floor")
    private var floor: String? = null

    @SerializedName("cover_image")
    var coverImage: String? = null

    @SerializedName("is_custom")
    var isIsCustom = false
    /**
     * For example, "#FF0000" gives the int from Color.parseColor and "16711680" gives 16711680; a
     * value neither call accepts throws.
     */
    fun getWall(): Int? {
        return if (!TextUtils.isEmpty(wall)) if (wall!!.startsWith("#")) Color.parseColor(wall) else wall!!.toInt() else null
    }

    /**
     * Setters store the raw string, so parsing happens again on every get.
     */
    fun setWall(wall: String?) {
        this.wall = wall
    }

    fun getFloor(): Int? {
        return if (!TextUtils.isEmpty(floor)) if (floor!!.startsWith("#")) Color.parseColor(floor) else floor!!.toInt() else null
    }

    fun setFloor(floor: String?) {
        this.floor = floor
    }

    fun getBackground(): Int? {
        return if (!TextUtils.isEmpty(background)) if (background!!.startsWith("#")) Color.parseColor(background) else background!!.toInt() else null
    }

    fun setBackground(background: String?) {
        this.background = background
    }
}
