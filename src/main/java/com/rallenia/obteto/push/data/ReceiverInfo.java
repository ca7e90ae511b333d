package com.rallenia.obteto.push.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One push as the receivers hand it on (intent extra "receiverinfo", bundle key "receiverInfo"):
 * its JSON content and the channel it came through.
 */
@Keep
public class ReceiverInfo implements Serializable {

    private String content;

    private PushTargetEnum pushTarget;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PushTargetEnum getPushTarget() {
        return pushTarget;
    }

    public void setPushTarget(PushTargetEnum pushTarget) {
        this.pushTarget = pushTarget;
    }

    @Override
    public String toString() {
        return "ReceiverInfo{content='" + content + "', pushTarget=" + pushTarget + "}";
    }
}
