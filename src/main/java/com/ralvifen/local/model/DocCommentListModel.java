/*
 * Plain holder for a page of comments on a document: two counts, the comment list, the current
 * page, the document id, the last comment id and a reply-to name. Each field is public and has a
 * getter and setter, and unset fields keep Java defaults (0 or null).
 */
package com.ralvifen.local.model;

import java.util.List;

public class DocCommentListModel {
    /**
     * Nothing here keeps this count, commentTotalNumber or comments.size() consistent with one
     * another.
     */
    public int commentNumber;
    public int commentTotalNumber;
    /**
     * May be null until set; the getter hands back this same list, so changes through it affect
     * the model.
     */
    public List<CommentsDTO> comments;
    public int currentPage;
    public String docId;
    public String lastCommentId;
    public String replyToName;

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getCommentTotalNumber() {
        return commentTotalNumber;
    }

    public void setCommentTotalNumber(int commentTotalNumber) {
        this.commentTotalNumber = commentTotalNumber;
    }

    public List<CommentsDTO> getComments() {
        return comments;
    }

    public void setComments(List<CommentsDTO> comments) {
        this.comments = comments;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getLastCommentId() {
        return lastCommentId;
    }

    public void setLastCommentId(String lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public String getReplyToName() {
        return replyToName;
    }

    public void setReplyToName(String replyToName) {
        this.replyToName = replyToName;
    }

}
