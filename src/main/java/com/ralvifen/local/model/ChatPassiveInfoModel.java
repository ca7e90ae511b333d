/*
 * Gson holder for a response with two nested objects: "passive_info" maps to PassiveInfoDTO and
 * "stat" maps to StatDTO. Every field is public and also has a getter and setter. Nothing
 * validates the data, so a missing key leaves an object null, an int 0 and a boolean false.
 */
package com.ralvifen.local.model;

import com.google.gson.annotations.SerializedName;

public class ChatPassiveInfoModel {
    /**
     * Null when the JSON has no "passive_info" object.
     */
    @SerializedName("passive_info")
    public PassiveInfoDTO passiveInfo;
    /**
     * The Java name differs from the JSON key; Gson matches on the annotation, so renaming the
     * field is harmless but changing the key is not.
     */
    @SerializedName("stat")
    public StatDTO statDTO;

    public PassiveInfoDTO getPassiveInfo() {
        return passiveInfo;
    }

    public void setPassiveInfo(PassiveInfoDTO passiveInfo) {
        this.passiveInfo = passiveInfo;
    }

    public StatDTO getStatDTO() {
        return statDTO;
    }

    public void setStatDTO(StatDTO statDTO) {
        this.statDTO = statDTO;
    }

    /**
     * Three strings and an int id; an absent "passive_id" reads as 0, which cannot be told apart
     * from a real 0.
     */
    public static class PassiveInfoDTO {
        @SerializedName("passive_icon")
        public String passiveIcon;
        @SerializedName("passive_id")
        public int passiveId;
        @SerializedName("passive_text")
        public String passiveText;
        @SerializedName("speed_text")
        public String speedText;

        public String getPassiveIcon() {
            return passiveIcon;
        }

        public void setPassiveIcon(String passiveIcon) {
            this.passiveIcon = passiveIcon;
        }

        public int getPassiveId() {
            return passiveId;
        }

        public void setPassiveId(int passiveId) {
            this.passiveId = passiveId;
        }

        public String getPassiveText() {
            return passiveText;
        }

        public void setPassiveText(String passiveText) {
            this.passiveText = passiveText;
        }

        public String getSpeedText() {
            return speedText;
        }

        public void setSpeedText(String speedText) {
            this.speedText = speedText;
        }
    }

    /**
     * Four flags from the "stat" object; any key missing from the JSON reads as false.
     */
    public static class StatDTO {
        @SerializedName("friends_map_state")
        public boolean friendsMapState;
        @SerializedName("friends_user_state")
        public boolean friendsUserState;
        @SerializedName("my_map_state")
        public boolean myMapState;
        @SerializedName("my_user_state")
        public boolean myUserState;

        public boolean isFriendsMapState() {
            return friendsMapState;
        }

        public void setFriendsMapState(boolean friendsMapState) {
            this.friendsMapState = friendsMapState;
        }

        public boolean isFriendsUserState() {
            return friendsUserState;
        }

        public void setFriendsUserState(boolean friendsUserState) {
            this.friendsUserState = friendsUserState;
        }

        public boolean isMyMapState() {
            return myMapState;
        }

        public void setMyMapState(boolean myMapState) {
            this.myMapState = myMapState;
        }

        public boolean isMyUserState() {
            return myUserState;
        }

        public void setMyUserState(boolean myUserState) {
            this.myUserState = myUserState;
        }
    }
}
