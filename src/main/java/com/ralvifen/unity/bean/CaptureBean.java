/*
 * Carries the data a capture reports back: a numeric card_id, asset_id, avatar and scene strings,
 * and a success flag paired with an error string. Each field is public and also has a plain getter
 * and setter, so callers can reach the same value either way.
 */
package com.ralvifen.unity.bean;

import androidx.annotation.Keep;

// unity 截屏回传数据
@Keep
public class CaptureBean {

    /**
     * card_id is a primitive int and reads 0 until set, while the string fields stay null.
     */
    public int card_id;

    public String asset_id;

    public String avatar;
    public String scene;

    public String error;
    /**
     * success defaults to false, so isSuccess() returns false until setSuccess(true) runs,
     * whatever error holds.
     */
    public boolean success;

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
