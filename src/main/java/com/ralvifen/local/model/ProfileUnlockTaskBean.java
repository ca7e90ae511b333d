/*
 * Mirrors a JSON payload as a tree of plain holders that Gson fills by their @SerializedName keys.
 * The root carries a mission, a cdn_domain string, a u3d_domain holder and a has_mission flag. The
 * mission holds a list of mission infos, and each info holds lists of complete conditions and
 * rewards. Nothing here validates or links the parts: every getter returns the stored reference
 * and every setter replaces it. Only U3dDomainDTO implements Parcelable, so it can travel in an
 * Intent or Bundle on its own, while the other holders do not implement it.
 */
package com.ralvifen.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileUnlockTaskBean {

    /**
     * Null when the payload has no mission key, so callers must check it before reaching
     * missionInfos.
     */
    @SerializedName("mission")
    public MissionDTO mission;
    @SerializedName("cdn_domain")
    public String cdnDomain;
    @SerializedName("u3d_domain")
    public U3dDomainDTO u3dDomain;
    /**
     * Boxed Integer, so a missing or null has_mission stays null rather than 0. Unboxing it in an
     * int comparison without a null check throws NullPointerException.
     */
    @SerializedName("has_mission")
    public Integer hasMission;

    public String getCdnDomain() {
        return cdnDomain;
    }

    public Integer getHasMission() {
        return hasMission;
    }

    public MissionDTO getMission() {
        return mission;
    }

    public U3dDomainDTO getU3dDomain() {
        return u3dDomain;
    }

    public void setCdnDomain(String cdnDomain) {
        this.cdnDomain = cdnDomain;
    }

    public void setHasMission(Integer hasMission) {
        this.hasMission = hasMission;
    }

    public void setMission(MissionDTO mission) {
        this.mission = mission;
    }

    public void setU3dDomain(U3dDomainDTO u3dDomain) {
        this.u3dDomain = u3dDomain;
    }

    /**
     * Gson builds this through its implicit no-arg constructor. The boxed Long and Integer fields
     * let an absent key show as null instead of being confused with 0.
     */
    public static class MissionDTO {

        @SerializedName("alias")
        public String alias;
        @SerializedName("ct")
        public Long ct;
        @SerializedName("desc_key")
        public String descKey;
        @SerializedName("id")
        public Integer id;
        /**
         * Typed as Object, unlike the String imgUrl of MissionInfosDTO, so Gson keeps whatever
         * JSON type arrives. A string stays a String, a number becomes a Double and an object
         * becomes a map, so callers must check the type before casting.
         */
        @SerializedName("img_url")
        public Object imgUrl;
        @SerializedName("mission_group_schedule_status")
        public Integer missionGroupScheduleStatus;
        @SerializedName("name_key")
        public String nameKey;
        @SerializedName("status")
        public Integer status;
        /**
         * Null when the key is absent and empty when the array is empty; element order follows the
         * JSON array.
         */
        @SerializedName("mission_infos")
        public List<MissionInfosDTO> missionInfos;

        public String getAlias() {
            return alias;
        }

        public Long getCt() {
            return ct;
        }

        public String getDescKey() {
            return descKey;
        }

        public Integer getId() {
            return id;
        }

        public Object getImgUrl() {
            return imgUrl;
        }

        public Integer getMissionGroupScheduleStatus() {
            return missionGroupScheduleStatus;
        }

        public List<MissionInfosDTO> getMissionInfos() {
            return missionInfos;
        }

        public String getNameKey() {
            return nameKey;
        }

        public Integer getStatus() {
            return status;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setCt(Long ct) {
            this.ct = ct;
        }

        public void setDescKey(String descKey) {
            this.descKey = descKey;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImgUrl(Object imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMissionGroupScheduleStatus(Integer missionGroupScheduleStatus) {
            this.missionGroupScheduleStatus = missionGroupScheduleStatus;
        }

        public void setMissionInfos(List<MissionInfosDTO> missionInfos) {
            this.missionInfos = missionInfos;
        }

        public void setNameKey(String nameKey) {
            this.nameKey = nameKey;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * One entry of missionInfos; its imgUrl is a String here, so a non-string JSON value at
         * that key fails the parse instead of being kept.
         */
        public static class MissionInfosDTO {

            @SerializedName("alias")
            public String alias;
            /**
             * Held as a plain String and not parsed here. If the payload sends a JSON object at
             * this key instead of a string, Gson fails the whole parse with a JsonSyntaxException.
             */
            @SerializedName("client_extra_config")
            public String clientExtraConfig;
            @SerializedName("ct")
            public Long ct;
            @SerializedName("desc_key")
            public String descKey;
            /**
             * Boxed like the other Integer fields, so an absent draw_type reads as null, not 0.
             */
            @SerializedName("draw_type")
            public Integer drawType;
            @SerializedName("id")
            public Integer id;
            @SerializedName("img_url")
            public String imgUrl;
            @SerializedName("mission_schedule_status")
            public Integer missionScheduleStatus;
            @SerializedName("name_key")
            public String nameKey;
            @SerializedName("status")
            public Integer status;
            /**
             * Each element is a CompleteConditionsDTO whose three fields are all Object-typed.
             */
            @SerializedName("complete_conditions")
            public List<CompleteConditionsDTO> completeConditions;
            @SerializedName("rewards")
            public List<RewardsDTO> rewards;

            public String getAlias() {
                return alias;
            }

            public String getClientExtraConfig() {
                return clientExtraConfig;
            }

            public List<CompleteConditionsDTO> getCompleteConditions() {
                return completeConditions;
            }

            public Long getCt() {
                return ct;
            }

            public String getDescKey() {
                return descKey;
            }

            public Integer getDrawType() {
                return drawType;
            }

            public Integer getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public Integer getMissionScheduleStatus() {
                return missionScheduleStatus;
            }

            public String getNameKey() {
                return nameKey;
            }

            public List<RewardsDTO> getRewards() {
                return rewards;
            }

            public Integer getStatus() {
                return status;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setClientExtraConfig(String clientExtraConfig) {
                this.clientExtraConfig = clientExtraConfig;
            }

            public void setCompleteConditions(List<CompleteConditionsDTO> completeConditions) {
                this.completeConditions = completeConditions;
            }

            public void setCt(Long ct) {
                this.ct = ct;
            }

            public void setDescKey(String descKey) {
                this.descKey = descKey;
            }

            public void setDrawType(Integer drawType) {
                this.drawType = drawType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMissionScheduleStatus(Integer missionScheduleStatus) {
                this.missionScheduleStatus = missionScheduleStatus;
            }

            public void setNameKey(String nameKey) {
                this.nameKey = nameKey;
            }

            public void setRewards(List<RewardsDTO> rewards) {
                this.rewards = rewards;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * All three fields are Object, so a JSON string arrives as a String and a JSON number
             * as a Double. Calling toString() on a number sent as 5 therefore gives "5.0", not
             * "5".
             */
            public static class CompleteConditionsDTO {

                @SerializedName("desc_key")
                public Object descKey;
                @SerializedName("img_url")
                public Object imgUrl;
                @SerializedName("name_key")
                public Object nameKey;

                public Object getDescKey() {
                    return descKey;
                }

                public Object getImgUrl() {
                    return imgUrl;
                }

                public Object getNameKey() {
                    return nameKey;
                }

                public void setDescKey(Object descKey) {
                    this.descKey = descKey;
                }

                public void setImgUrl(Object imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setNameKey(Object nameKey) {
                    this.nameKey = nameKey;
                }
            }

            /**
             * itemType is the only field with a fixed type. The rest are Object and take whatever
             * JSON type the payload sends.
             */
            public static class RewardsDTO {

                @SerializedName("desc_key")
                public Object descKey;
                @SerializedName("img_url")
                public Object imgUrl;
                /**
                 * A count sent as the JSON number 3 comes back as the Double 3.0. Cast it to
                 * Number and call intValue(), because a cast straight to Integer throws
                 * ClassCastException.
                 */
                @SerializedName("item_count")
                public Object itemCount;
                /**
                 * Can arrive as a String or as a Double, depending on how the payload encodes it,
                 * so compare it only after checking its runtime type.
                 */
                @SerializedName("item_id")
                public Object itemId;
                @SerializedName("item_type")
                public Integer itemType;
                @SerializedName("name_key")
                public Object nameKey;

                public Object getDescKey() {
                    return descKey;
                }

                public Object getImgUrl() {
                    return imgUrl;
                }

                public Object getItemCount() {
                    return itemCount;
                }

                public Object getItemId() {
                    return itemId;
                }

                public Integer getItemType() {
                    return itemType;
                }

                public Object getNameKey() {
                    return nameKey;
                }

                public void setDescKey(Object descKey) {
                    this.descKey = descKey;
                }

                public void setImgUrl(Object imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setItemCount(Object itemCount) {
                    this.itemCount = itemCount;
                }

                public void setItemId(Object itemId) {
                    this.itemId = itemId;
                }

                public void setItemType(Integer itemType) {
                    this.itemType = itemType;
                }

                public void setNameKey(Object nameKey) {
                    this.nameKey = nameKey;
                }
            }
        }
    }

    /**
     * Holds two strings and can cross Android component boundaries as a Parcelable independently
     * of the rest of the tree.
     */
    public static class U3dDomainDTO implements Parcelable {

        @SerializedName("ab")
        public String ab;
        @SerializedName("jsonab")
        public String jsonab;

        public String getAb() {
            return ab;
        }

        public String getJsonab() {
            return jsonab;
        }

        public void setAb(String ab) {
            this.ab = ab;
        }

        public void setJsonab(String jsonab) {
            this.jsonab = jsonab;
        }

        /**
         * Returns 0 because the object carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ab, then jsonab. The Parcel constructor and readFromParcel read in that same
         * order, so reordering any one of the three without the others swaps the two values. Null
         * strings survive, since writeString and readString carry null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ab);
            dest.writeString(this.jsonab);
        }

        /**
         * The Parcelable machinery does not call this. It refills an existing instance from a
         * Parcel and must keep the same read order as writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.ab = source.readString();
            this.jsonab = source.readString();
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit default one. Gson
         * and plain new U3dDomainDTO() calls rely on it.
         */
        public U3dDomainDTO() {
        }

        public U3dDomainDTO(Parcel in) {
            this.ab = in.readString();
            this.jsonab = in.readString();
        }

        /**
         * Parcel looks this field up by reflection, so it must stay public static final and be
         * named CREATOR. newArray returns an array filled with nulls.
         */
        public static final Parcelable.Creator<U3dDomainDTO> CREATOR = new Parcelable.Creator<U3dDomainDTO>() {
            @Override
            public U3dDomainDTO createFromParcel(Parcel source) {
                return new U3dDomainDTO(source);
            }

            @Override
            public U3dDomainDTO[] newArray(int size) {
                return new U3dDomainDTO[size];
            }
        };
    }
}
