/*
 * Holds a docId and a collectionId given to the constructor, plus a uid field.
 */
package com.ralvifen.unity.bean;

public class ToPlogInfoBean {
    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public ToPlogInfoBean(String docId, String collectionId) {
        this.docId = docId;
        this.collectionId = collectionId;
    }

    public  String docId;
    public String  collectionId;
    /**
     * uid has no getter, setter or constructor parameter, so it is set only by writing the public
     * field.
     */
    public String  uid;
}
