/*
 * Carries a match result as an IM message. The byte[] constructor and encode() are a matched pair.
 * encode() turns this object into Gson JSON, stores that JSON as a string under "result" next to
 * "code", compresses the whole with MessageListenerKt.compress and Base64-encodes it. The
 * constructor undoes these steps in reverse and copies the parsed fields onto itself. Setters and
 * updateFromMatchUser fill the object from other sources, while getOnlineStatus and
 * getUserVisionsWithFallback fill missing values on first read and keep them in the fields. Expiry
 * is stored in seconds but checked against the clock in milliseconds.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.local.contentStream.bean.OnlineStatus;
import com.rallenia.obteto.local.model.MatchUserInfo;
import com.rallenia.obteto.local.model.UserVisions;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import service.friend.MessageListenerKt;

@MessageTag(flag = 3, value = "ZL:SoulmateMatchResult")
public class SoulmateMatchMessage extends MessageContentWrapper {
    public static final Parcelable.Creator<SoulmateMatchMessage> CREATOR = new Parcelable.Creator<SoulmateMatchMessage>() {
        @Override
        public SoulmateMatchMessage createFromParcel(Parcel in) {
            return new SoulmateMatchMessage(in);
        }

        @Override
        public SoulmateMatchMessage[] newArray(int size) {
            return new SoulmateMatchMessage[size];
        }
    };

    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("user_id")
    private String uid;
    @SerializedName("user_tags")
    private List<String> userTags;
    @SerializedName("match_detail")
    private String matchDetail;
    @SerializedName("match_brief")
    private String matchBrief;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("online_status")
    private OnlineStatus onlineStatus;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_images")
    private List<String> userImages;
    @SerializedName("user_dna")
    private String dnaDesc;
    @SerializedName("expiry_time")
    private long expiryTime;  // second
    @SerializedName("my_dna")
    private String myDna;
    private String apose;
    private int age;
    private int gender;
    private int code;
    private int op;
    private boolean isManualSaveToDb = false;
    private String source;
    @SerializedName("user_visions")
    private List<UserVisions> userVisions;
    private String from;

    public SoulmateMatchMessage() {
    }

    public SoulmateMatchMessage(Parcel in) {
    }

    public void setMatchBrief(String matchBrief) {
        this.matchBrief = matchBrief;
    }

    public void setMatchDetail(String matchDetail) {
        this.matchDetail = matchDetail;
    }

    /**
     * Read by isMatchSuccess, where only the value 1 counts as success; stays 0 when the JSON has
     * no match_result key.
     */
    @SerializedName("match_result")
    private int matchResult;

    public int getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int matchResult) {
        this.matchResult = matchResult;
    }

    public void setMyDna(String myDna) {
        this.myDna = myDna;
    }

    public void setOnlineStatus(OnlineStatus onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserImages(List userImages) {
        this.userImages = userImages;
    }

    public void setUserTags(List userTags) {
        this.userTags = userTags;
    }

    public void setUserVisions(List<UserVisions> userVisions) {
        this.userVisions = userVisions;
    }

    /**
     * Expects Base64 text of compressed JSON of the form {"result": "<Gson JSON of this class>",
     * "code": n}, as encode() writes it. A constructor cannot replace this, so Gson parses into a
     * temporary instance and its fields are copied one by one. A new field must therefore be
     * copied here as well, or it is lost on decode.
     */
    public SoulmateMatchMessage(byte[] data) {
        try {
            String unzipData = MessageListenerKt.unZip(Base64.decode(data, Base64.DEFAULT));
            JSONObject json = new JSONObject(unzipData);
            // optString returns the nested JSON as text, which matches encode storing the Gson
            // output as a string rather than as a JSON object.
            SoulmateMatchMessage message = GsonUtils.getINSTANCE().fromJson(json.optString("result"), SoulmateMatchMessage.class);
            if (null != message) {
                this.matchBrief = message.matchBrief;
                this.matchDetail = message.matchDetail;
                this.myDna = message.myDna;
                this.dnaDesc = message.dnaDesc;
                this.userAvatar = message.userAvatar;
                this.nickName = message.nickName;
                this.onlineStatus = message.onlineStatus;
                this.age = message.age;
                this.matchResult = message.matchResult;
                this.gender = message.gender;
                this.op = message.op;
                this.sessionId = message.sessionId;
                // code comes from the outer JSON rather than the parsed inner object, because
                // encode also writes it as a separate top-level key.
                this.code = json.optInt("code");
                this.uid = message.uid;
                this.userTags = message.userTags;
                this.userImages = message.userImages;
                this.expiryTime = message.expiryTime;
                this.apose = message.getAvatarPose();
                this.isManualSaveToDb = message.isManualSaveToDb;
                this.userVisions = message.getUserVisions();
                this.from = message.getFrom();
                this.greeting = message.getGreeting();
            }
        } catch (Exception e) {
            // Any failure while decoding Base64, decompressing or parsing is only printed, and
            // every field keeps its initial value.
            e.printStackTrace();
        }
    }

    public String getAvatarPose() {
        return apose;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getFrom() {
        return from;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Initialised so getGreeting has a value for objects built with the no-arg constructor. There
     * is no setter; the field is filled only by Gson parsing and the copy in the byte[]
     * constructor.
     */
    private String greeting = "";

    public String getGreeting() {
        return greeting;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public byte[] encode() {

        try {
            JSONObject object = new JSONObject();
            // Gson writes every serialisable field here, code included, but the decoder takes code
            // only from the outer key put on the next line.
            object.put("result", GsonUtils.getINSTANCE().getGson().toJson(this));
            object.put("code", code);
            return Base64.encode(MessageListenerKt.compress(object.toString()), Base64.DEFAULT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; the caller gets an empty byte array rather than
        // null.
        return "".getBytes(StandardCharsets.UTF_8);
    }

    public String getMatchBrief() {
        return matchBrief;
    }

    public String getMatchDetail() {
        return matchDetail;
    }

    public int getCode() {
        return code;
    }

    public String getNickName() {
        return nickName;
    }

    public OnlineStatus getOnlineStatus() {
        // Creates OnlineStatus(0, 0L) on the first read of a missing status and keeps it. Later
        // reads return the same instance, and encode serialises it from then on.
        if (onlineStatus == null) {
            onlineStatus = new OnlineStatus(0, 0L);
        }
        return onlineStatus;
    }

    public int getOp() {
        return op;
    }

    public String getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public List getUserImages() {
        return userImages;
    }

    public List getUserTags() {
        return userTags;
    }

    public List<UserVisions> getUserVisions() {
        return userVisions;
    }

    public List<UserVisions> getUserVisionsWithFallback() {
        // A non-empty userVisions list wins. If it is null or empty and userImages is also null or
        // empty, the current userVisions is returned as is, which may be null.
        if (userVisions != null && !userVisions.isEmpty()) return userVisions;
        if (userImages != null && !userImages.isEmpty()) {
            userVisions = new ArrayList<>();
            for (int i = 0; i < userImages.size(); i++) {
                // Each image string becomes a UserVisions with the fixed second argument "0". For
                // example, two images give a two-element list. The list is stored in userVisions,
                // so getUserVisions and encode see it afterwards.
                UserVisions user = new UserVisions(userImages.get(i), "0");
                userVisions.add(user);
            }
        }
        return userVisions;
    }

    public boolean isExpired() {
        // expiryTime is in seconds and is scaled to milliseconds before comparing; for example 90
        // becomes 90,000 ms. An unset expiryTime of 0 therefore always reads as expired.
        return (System.currentTimeMillis() > expiryTime * 1000L);
    }

    public boolean isMatchSuccess() {
        return matchResult == 1;
    }

    public boolean hasExtraContent() {
        // True when any one of matchDetail, images, visions or tags is non-empty. matchBrief and
        // the avatar do not count.
        return !TextUtils.isEmpty(matchDetail)
                || (getUserImages() != null && !getUserImages().isEmpty())
                || (getUserVisions() != null && !getUserVisions().isEmpty())
                || (getUserTags() != null && !getUserTags().isEmpty());
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * matchUserInfo must be non-null. The call overwrites ten fields, and nulls from matchUserInfo
     * replace existing values. The match text goes into matchDetail, while the int matchResult,
     * age, matchBrief and sessionId are left as they were.
     */
    public void updateFromMatchUser(MatchUserInfo matchUserInfo, long expiryTime) {
        setUserAvatar(matchUserInfo.getProfile());
        setNickName(matchUserInfo.getNickname());
        setUserTags(matchUserInfo.getUserTags());
        setExpiryTime(expiryTime);
        setUserImages(matchUserInfo.getUserImages());
        setOnlineStatus(matchUserInfo.getOnlineStatus());
        setGender(matchUserInfo.getGender());
        setMatchDetail(matchUserInfo.getMatchResult());
        setUserVisions(matchUserInfo.getUserVisions());
        setUid(matchUserInfo.getUserId());
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarPose(String apose) {
        this.apose = apose;
    }

    public void setDnaDesc(String dnaDesc) {
        this.dnaDesc = dnaDesc;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setManualSaveToDb(boolean manualSaveToDb) {
        isManualSaveToDb = manualSaveToDb;
    }
}
