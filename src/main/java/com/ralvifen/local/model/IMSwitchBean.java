/*
 * Gson holder for one "on" value; it is boxed, so an absent key stays null rather than 0.
 */
package com.ralvifen.local.model;

import com.google.gson.annotations.SerializedName;

public class IMSwitchBean {
    @SerializedName("on")
    public Integer on;

    public Integer getOn() {
        return on;
    }

    public void setOn(Integer on) {
        this.on = on;
    }
}
