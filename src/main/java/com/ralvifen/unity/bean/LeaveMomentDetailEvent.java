/*
 * Pairs a scene string with an angle string, set through the constructor or the setters.
 */
package com.ralvifen.unity.bean;

import androidx.annotation.Keep;

@Keep
public class LeaveMomentDetailEvent {

    public String angle;
    public String scene;

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Takes scene first and angle second, the reverse of the field order, and is the only
     * constructor, so there is no no-argument form.
     */
    public LeaveMomentDetailEvent(String scene, String angle) {
        this.scene = scene;
        this.angle = angle;
    }
}
