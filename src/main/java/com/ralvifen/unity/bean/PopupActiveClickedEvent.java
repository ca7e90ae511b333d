/*
 * Carries four string ids (collectionId, docId, msgId and userId), each with a getter and setter.
 * No constructor is declared, so a new instance starts with all four null.
 */
package com.ralvifen.unity.bean;

import androidx.annotation.Keep;

@Keep
public class PopupActiveClickedEvent {

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String collectionId;

    public String docId;

    public String msgId;
    public String userId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
