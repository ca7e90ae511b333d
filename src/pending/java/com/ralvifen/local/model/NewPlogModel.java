/*
 * Groups a user_info, a music_info, a date string and lists of doc details, liking users and
 * comments as mutable public fields with plain accessors. Nothing here checks the values or links
 * them to one another.
 */
package com.ralvifen.local.model;

import java.util.List;

public class NewPlogModel {

    public UserInfoDTO user_info;
    public PlogMusicInfoDTO music_info;
    public String date;
    public List<PlogDocDetailModel> doc_list;
    public List<UserInfoDTO> like_list;
    /**
     * The element type is unconstrained, so readers must inspect each element's runtime type
     * before using it.
     */
    public List<?> comment_list;
    /**
     * Typed as Object, so isIs_like returns whatever was stored, including null. A caller
     * expecting a Boolean must check with instanceof before casting.
     */
    public Object is_like;

    public UserInfoDTO getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoDTO user_info) {
        this.user_info = user_info;
    }

    public PlogMusicInfoDTO getMusic_info() {
        return music_info;
    }

    public void setMusic_info(PlogMusicInfoDTO music_info) {
        this.music_info = music_info;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PlogDocDetailModel> getDoc_list() {
        return doc_list;
    }

    public void setDoc_list(List<PlogDocDetailModel> doc_list) {
        this.doc_list = doc_list;
    }

    public List<UserInfoDTO> getLike_list() {
        return like_list;
    }

    public void setLike_list(List<UserInfoDTO> like_list) {
        this.like_list = like_list;
    }

    public List<?> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<?> comment_list) {
        this.comment_list = comment_list;
    }

    public Object isIs_like() {
        return is_like;
    }

    public void setIs_like(Object is_like) {
        this.is_like = is_like;
    }

}
