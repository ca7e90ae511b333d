/*
 * Models a response whose top level holds status, code, reason and msg next to a ResultDTO result.
 * ResultDTO holds two FriendListDTO lists (friend_list and unread_friend), an asset_info of type
 * FriendAssetsBean.ResultDTO, an interact_last_id, a LastIdsInfo with three last ids, and a
 * SelfUserInfoDTO. FriendListDTOToConversion, FriendListDTOToConversion2 and
 * RecommendFriendConversion stand apart, since no response field refers to them. Every nested
 * class is static, so each can be created on its own.
 */
package com.ralvifen.unity.bean;

import java.util.List;

public class UnityUserIdsBean {

    public String status;
    /**
     * code is a boxed Integer that reads null when absent, so check for null before unboxing it
     * and compare it with equals rather than ==.
     */
    public Integer code;
    public String reason;
    public String msg;
    public ResultDTO result;

    public static class ResultDTO {

        /**
         * friend_list and unread_friend share the FriendListDTO element type, so one entry shape
         * serves both lists.
         */
        public List<FriendListDTO> friend_list;

        /**
         * asset_info reuses the result type of FriendAssetsBean rather than a type declared in
         * this file.
         */
        public FriendAssetsBean.ResultDTO asset_info;
        /**
         * This Integer is separate from the int of the same name inside LastIdsInfo: setting one
         * leaves the other unchanged, and this one can be null while that one defaults to 0.
         */
        public Integer interact_last_id;
        public LastIdsInfo last_ids_info;
        public SelfUserInfoDTO self_user_info;
        public List<FriendListDTO> unread_friend;

        public List<FriendListDTO> getFriend_list() {
            return friend_list;
        }

        public void setFriend_list(List<FriendListDTO> friend_list) {
            this.friend_list = friend_list;
        }

        public FriendAssetsBean.ResultDTO getAsset_info() {
            return asset_info;
        }

        public void setAsset_info(FriendAssetsBean.ResultDTO asset_info) {
            this.asset_info = asset_info;
        }

        public Integer getInteract_last_id() {
            return interact_last_id;
        }

        public void setInteract_last_id(Integer interact_last_id) {
            this.interact_last_id = interact_last_id;
        }

        public LastIdsInfo getLast_ids_info() {
            return last_ids_info;
        }

        public void setLast_ids_info(LastIdsInfo last_ids_info) {
            this.last_ids_info = last_ids_info;
        }

        public SelfUserInfoDTO getSelf_user_info() {
            return self_user_info;
        }

        public void setSelf_user_info(SelfUserInfoDTO self_user_info) {
            this.self_user_info = self_user_info;
        }

        public List<FriendListDTO> getUnread_friend() {
            return unread_friend;
        }

        public void setUnread_friend(List<FriendListDTO> unread_friend) {
            this.unread_friend = unread_friend;
        }

        public static class FriendListDTO {

            public String user_id;
            public String friend_userid;
            public String msg_id;
            /**
             * followed_list keeps ids as bare strings, whereas FriendListDTOToConversion2 wraps
             * each id in an IdBean.
             */
            public List<String> followed_list;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getFriend_userid() {
                return friend_userid;
            }

            public void setFriend_userid(String friend_userid) {
                this.friend_userid = friend_userid;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public List<String> getFollowed_list() {
                return followed_list;
            }

            public void setFollowed_list(List<String> followed_list) {
                this.followed_list = followed_list;
            }
        }

        public static class SelfUserInfoDTO {
            /**
             * new_user is an Integer rather than a boolean, so it can also be null when missing;
             * FriendListDTOToConversion2 keeps a primitive boolean newUser instead.
             */
            public Integer new_user;
            public String user_id;
            public List<String> mix_follow_list;

            public Integer getNew_user() {
                return new_user;
            }

            public void setNew_user(Integer new_user) {
                this.new_user = new_user;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public List<String> getMix_follow_list() {
                return mix_follow_list;
            }

            public void setMix_follow_list(List<String> mix_follow_list) {
                this.mix_follow_list = mix_follow_list;
            }

            public static class MyFollowInfoDTO {
                public String user_id;
                public List<String> follow_list;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public List<String> getFollow_list() {
                    return follow_list;
                }

                public void setFollow_list(List<String> follow_list) {
                    this.follow_list = follow_list;
                }
            }
        }

        /**
         * LastIdsInfo uses primitive ints, so any of its three ids that is never set reads 0
         * rather than null.
         */
        public static class LastIdsInfo {
            public int plog_last_id;
            public int state_last_id;
            public int interact_last_id;

            public int getPlog_last_id() {
                return plog_last_id;
            }

            public void setPlog_last_id(int plog_last_id) {
                this.plog_last_id = plog_last_id;
            }

            public int getState_last_id() {
                return state_last_id;
            }

            public void setState_last_id(int state_last_id) {
                this.state_last_id = state_last_id;
            }

            public int getInteract_last_id() {
                return interact_last_id;
            }

            public void setInteract_last_id(int interact_last_id) {
                this.interact_last_id = interact_last_id;
            }
        }
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Holds an id and a followedList of strings, a layout close to FriendListDTO but with
     * camel-case names and no msg_id.
     */
    public static class FriendListDTOToConversion {

        public String id;
        public List<String> followedList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getFollowedList() {
            return followedList;
        }

        public void setFollowedList(List<String> followedList) {
            this.followedList = followedList;
        }
    }

    /**
     * Keeps name, profile and rec_reason strings and a primitive isFriend that defaults to false,
     * unlike the nullable Integer is_friend in RecommendFriendsBean.
     */
    public static class RecommendFriendConversion {
        public String id;
        public String name;
        public String profile;
        public String rec_reason;
        public boolean isFriend;

        /**
         * isFriend() and setFriend() follow the JavaBeans boolean pattern, so bean-style tools see
         * a property named friend, not isFriend.
         */
        public boolean isFriend() {
            return isFriend;
        }

        public void setFriend(boolean friend) {
            isFriend = friend;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getRec_reason() {
            return rec_reason;
        }

        public void setRec_reason(String rec_reason) {
            this.rec_reason = rec_reason;
        }
    }

    /**
     * Extends the FriendListDTOToConversion layout with a msg_id and a newUser flag, and holds
     * followedList as IdBean objects.
     */
    public static class FriendListDTOToConversion2 {

        public String id;
        public String msg_id;
        public boolean newUser;
        public List<IdBean> followedList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        /**
         * Returns the primitive newUser through getNewUser rather than isNewUser; for a boolean,
         * either form counts as a bean getter.
         */
        public boolean getNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public List<IdBean> getFollowedList() {
            return followedList;
        }

        public void setFollowedList(List<IdBean> followedList) {
            this.followedList = followedList;
        }

        /**
         * IdBean wraps a single id string, so each followed entry becomes an object with an id
         * field instead of a bare string.
         */
        public static class IdBean {

            public String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
