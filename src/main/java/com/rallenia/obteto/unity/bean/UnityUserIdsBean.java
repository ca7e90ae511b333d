/*
 * Describes a server reply about user and friend ids. code, msg, reason and status form the
 * envelope, and result carries the payload. ResultDTO groups the caller's asset info, the full and
 * unread friend lists, the caller's own info and last-seen id markers, each in its own nested
 * type. RecommendFriendConversion, FriendListDTOToConversion and FriendListDTOToConversion2 sit
 * beside ResultDTO as flat holders keyed by one id. No method in these types converts one into
 * another.
 */
package com.rallenia.obteto.unity.bean;

import java.util.List;

public class UnityUserIdsBean {

    /**
     * This is a boxed Integer, so a reply without a code leaves it null. Unboxing it, for example
     * comparing it with ==, throws NullPointerException unless it is checked for null first.
     */
    private Integer code;
    private String msg;
    private String reason;
    private ResultDTO result;
    private String status;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getReason() {
        return reason;
    }

    public ResultDTO getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The payload of the reply. Every field here is a nullable reference, and a missing part
     * leaves null rather than an empty object or list.
     */
    public static class ResultDTO {

        /**
         * Typed as FriendAssetsBean's own ResultDTO, so the asset payload here has the same shape
         * as that bean's result.
         */
        private FriendAssetsBean.ResultDTO asset_info;
        /**
         * friend_list and unread_friend share the FriendListDTO element type. Either list is null,
         * not empty, when it is unset.
         */
        private List<FriendListDTO> friend_list;
        private SelfUserInfoDTO self_user_info;
        private LastIdsInfo last_ids_info;
        /**
         * This is separate from last_ids_info.interact_last_id. This one is a boxed Integer and is
         * null when unset, while the nested one is a primitive and reads 0.
         */
        private Integer interact_last_id;
        private List<FriendListDTO> unread_friend;

        public FriendAssetsBean.ResultDTO getAsset_info() {
            return asset_info;
        }

        public List<FriendListDTO> getFriend_list() {
            return friend_list;
        }

        public Integer getInteract_last_id() {
            return interact_last_id;
        }

        public LastIdsInfo getLast_ids_info() {
            return last_ids_info;
        }

        public SelfUserInfoDTO getSelf_user_info() {
            return self_user_info;
        }

        public List<FriendListDTO> getUnread_friend() {
            return unread_friend;
        }

        public void setAsset_info(FriendAssetsBean.ResultDTO asset_info) {
            this.asset_info = asset_info;
        }

        public void setFriend_list(List<FriendListDTO> friend_list) {
            this.friend_list = friend_list;
        }

        public void setInteract_last_id(Integer interact_last_id) {
            this.interact_last_id = interact_last_id;
        }

        public void setLast_ids_info(LastIdsInfo last_ids_info) {
            this.last_ids_info = last_ids_info;
        }

        public void setSelf_user_info(SelfUserInfoDTO self_user_info) {
            this.self_user_info = self_user_info;
        }

        public void setUnread_friend(List<FriendListDTO> unread_friend) {
            this.unread_friend = unread_friend;
        }

        /**
         * Holds three last-seen ids as primitive ints, so an unset id reads as 0 and cannot be
         * told apart from a real 0.
         */
        public static class LastIdsInfo {

            private int interact_last_id;
            private int plog_last_id;
            private int state_last_id;

            public int getInteract_last_id() {
                return interact_last_id;
            }

            public int getPlog_last_id() {
                return plog_last_id;
            }

            public int getState_last_id() {
                return state_last_id;
            }

            public void setInteract_last_id(int interact_last_id) {
                this.interact_last_id = interact_last_id;
            }

            public void setPlog_last_id(int plog_last_id) {
                this.plog_last_id = plog_last_id;
            }

            public void setState_last_id(int state_last_id) {
                this.state_last_id = state_last_id;
            }
        }

        public static class SelfUserInfoDTO {

            /**
             * A boxed Integer that is null when unset, whereas FriendListDTOToConversion2 stores
             * newUser as a primitive boolean.
             */
            private Integer new_user;
            private String user_id;
            private List<String> mix_follow_list;

            public List<String> getMix_follow_list() {
                return mix_follow_list;
            }

            public Integer getNew_user() {
                return new_user;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setMix_follow_list(List<String> mix_follow_list) {
                this.mix_follow_list = mix_follow_list;
            }

            public void setNew_user(Integer new_user) {
                this.new_user = new_user;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
            /**
             * Declared inside SelfUserInfoDTO, so outside code must name it
             * UnityUserIdsBean.ResultDTO.SelfUserInfoDTO.MyFollowInfoDTO. It pairs one user_id
             * with a follow_list of id strings.
             */
            public static class MyFollowInfoDTO {

            private String user_id;
            private List<String> follow_list;

            public List<String> getFollow_list() {
                return follow_list;
            }

            public String getUser_id() {
                return user_id;
            }



            public void setFollow_list(List<String> follow_list) {
                this.follow_list = follow_list;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
        }


        /**
         * One friend entry with friend_userid and user_id kept as separate fields. followed_list
         * holds plain id strings, unlike the IdBean wrappers used by FriendListDTOToConversion2.
         */
        public static class FriendListDTO {

            private String friend_userid;
            private String msg_id;
            private String user_id;

            private List<String> followed_list;

            public List<String> getFollowed_list() {
                return followed_list;
            }

            public String getFriend_userid() {
                return friend_userid;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setFollowed_list(List<String> followed_list) {
                this.followed_list = followed_list;
            }

            public void setFriend_userid(String friend_userid) {
                this.friend_userid = friend_userid;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    public static class RecommendFriendConversion {

        private String id;//userID
        private String name;
        private String profile;//ASSETID 推荐人的
        private String rec_reason;
        /**
         * A primitive, so a new instance starts out not a friend. Its accessors are isFriend() and
         * setFriend(), which gives the bean property name friend rather than isFriend.
         */
        private boolean isFriend;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getRec_reason() {
            return rec_reason;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRec_reason(String rec_reason) {
            this.rec_reason = rec_reason;
        }
    }

    /**
     * Keeps one id together with its followed ids as plain strings.
     */
    public static class FriendListDTOToConversion {

        private String id;
        private List<String> followedList;

        public List<String> getFollowedList() {
            return followedList;
        }

        public String getId() {
            return id;
        }

        public void setFollowedList(List<String> followedList) {
            this.followedList = followedList;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Has the same id-plus-followed-list shape as FriendListDTOToConversion, but each followed id
     * is wrapped in an IdBean. It also adds msg_id and newUser, and newUser defaults to false.
     */
    public static class FriendListDTOToConversion2 {

        private String id;
        private boolean newUser;
        private String msg_id;
        private List<IdBean> followedList;

        public List<IdBean> getFollowedList() {
            return followedList;
        }

        public String getId() {
            return id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        /**
         * A primitive boolean read through getNewUser rather than an is- getter, so bean-style
         * tools may not pair it with setNewUser as a boolean property.
         */
        public boolean getNewUser() {
            return newUser;
        }

        public void setFollowedList(List<IdBean> followedList) {
            this.followedList = followedList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        /**
         * Wraps a single id string, so each followed entry is an object with one id field rather
         * than a bare string.
         */
        public static class IdBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
