package com.ralvifen.local.model;

import java.util.List;

/**
 * Holds one doc entry's content, author, media URLs, image size, like and comment data, plus a
 * playback state, as mutable public fields with getters and setters. livePlayState starts at
 * STATE_IDLE and changes only through setLivePlayState or direct field writes. No setter validates
 * its input or keeps counts and lists in step.
 */
public class PlogDocDetailModel {

    public static final int STATE_IDLE = 0; // 静止状态
    /**
     * Together with STATE_IDLE, these are the only play states defined. They are plain ints 0, 1
     * and 2, with no enum to block other values.
     */
    public static final int STATE_STOP_PLAYING = 1;
    public static final int STATE_START_PLAY = 2;

    public int id;
    public String content;
    public String summary;
    public UserInfoDTO author_info;
    /**
     * Both are 0 when unset. A ratio such as height / width then throws ArithmeticException in int
     * math or gives Infinity in float math, so guard against a zero width.
     */
    public int image_width;
    public int image_height;
    public String image_url;
    public String video_url;
    public String collection_id;
    public String doc_type;
    public String userid;
    public String date;
    public String create_time;
    /**
     * like_count, is_like and like_user_list are independent, and setIs_like changes neither the
     * count nor the list, so a like toggle must update each one itself.
     */
    public int like_count;
    public boolean is_like;
    public int low;
    public String docid;
    /**
     * Kept apart from comment_list and not derived from that list's size.
     */
    public int comment_count;
    public int card_type;

    /**
     * UserLikesModel equality uses userid only, so contains or remove on this list matches any
     * entry with the same userid.
     */
    public List<UserLikesModel> like_user_list;
    public List<CommentsDTO> comment_list;
    public String music_id;

    //音频播放状态
    public int livePlayState = STATE_IDLE;


    public UserInfoDTO getAuthor_info() {
        return author_info;
    }

    public int getCard_type() {
        return card_type;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public List<CommentsDTO> getComment_list() {
        return comment_list;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDate() {
        return date;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getDocid() {
        return docid;
    }

    public int getId() {
        return id;
    }

    public int getImage_height() {
        return image_height;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getLike_count() {
        return like_count;
    }

    public List<UserLikesModel> getLike_user_list() {
        return like_user_list;
    }

    public int getLivePlayState() {
        return livePlayState;
    }

    public int getLow() {
        return low;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Reads title, which is declared just below; Java lets a method use a field declared later in
     * the class.
     */
    public String getTitle() {
        return title;
    }

    public String title;

    public String getUserid() {
        return userid;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setAuthor_info(UserInfoDTO author_info) {
        this.author_info = author_info;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComment_list(List<CommentsDTO> comment_list) {
        this.comment_list = comment_list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLike_user_list(List<UserLikesModel> like_user_list) {
        this.like_user_list = like_user_list;
    }

    /**
     * Accepts any int without checking it against the STATE_ constants.
     */
    public void setLivePlayState(int livePlayState) {
        this.livePlayState = livePlayState;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
