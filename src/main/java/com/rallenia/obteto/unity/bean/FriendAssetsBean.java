/*
 * Maps a JSON response about a user and their friends onto nested Gson-annotated objects: an
 * envelope (code, msg, reason, status) wraps a result that holds a friend list, last-id markers
 * and the user's own entry under self_user_info. Gson fills every field by reflection, using the
 * @SerializedName key where one is given and the field name otherwise, so the accessors only read
 * back what parsing stored. Each friend entry bundles user info, a status block, map and weather
 * data and a list of property entries. Those property entries hold asset file descriptors, color
 * settings and layer data, and can be duplicated with copy() and checked with canDownload(). There
 * is no static state; instances share objects only where a copy() hands over references, as
 * PropertyListDTO.copy() does for head and layerInfo.
 */
package com.rallenia.obteto.unity.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息返回
 */
@Keep
public class FriendAssetsBean implements Serializable {

    private Integer code;
    private String msg;
    private String reason;
    /**
     * Null when the response has no result key or sends it as null, so callers that walk
     * getResult().getFriendList() need a null check at each level.
     */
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

    @Keep
    public static class ResultDTO implements Serializable {

        /**
         * Kept in the order the JSON array lists the friends. A missing key leaves it null, while
         * an empty array gives an empty list, so both cases need handling.
         */
        @SerializedName("friend_list")
        private List<FriendListDTO> friendList;
        /**
         * Null when last_ids_info is absent; its two ids are boxed and may each be null.
         */
        @SerializedName("last_ids_info")
        private LastIdsInfoDTO lastIdsInfo;
        /**
         * The self entry reuses the friend-side property and state types, so code written for a
         * friend's properties or status can take the user's own without conversion; only its user
         * info type differs.
         */
        @SerializedName("self_user_info")
        private SelfUserInfoDTO selfUserInfo;

        public List<FriendListDTO> getFriendList() {
            return friendList;
        }

        public LastIdsInfoDTO getLastIdsInfo() {
            return lastIdsInfo;
        }

        public SelfUserInfoDTO getSelfUserInfo() {
            return selfUserInfo;
        }

        public void setFriendList(List<FriendListDTO> friendList) {
            this.friendList = friendList;
        }

        public void setLastIdsInfo(LastIdsInfoDTO lastIdsInfo) {
            this.lastIdsInfo = lastIdsInfo;
        }

        public void setSelfUserInfo(SelfUserInfoDTO selfUserInfo) {
            this.selfUserInfo = selfUserInfo;
        }

        /**
         * One friend entry. Gson leaves a field at its default when its key is absent, so object
         * and list fields may be null, int fields 0 and newfriend false.
         */
        @Keep
        public static class FriendListDTO implements Serializable {
            /**
             * Resolves to ResultDTO.MapInfoDTO, the same type the self entry uses for its map_info
             * key.
             */
            @SerializedName("map_info")
            private MapInfoDTO mapInfo;
            /**
             * Null when property_list is missing; each element can be duplicated independently
             * with PropertyListDTO.copy().
             */
            @SerializedName("property_list")
            private List<PropertyListDTO> propertyList;
            @SerializedName("state_info")
            private StateInfoDTO stateInfo;
            /**
             * Resolves to FriendListDTO.UserInfoDTO, whose getUserId trims.
             */
            @SerializedName("user_info")
            private UserInfoDTO userInfo;
            /**
             * Primitive int, so an absent or null is_new leaves it 0 rather than null. It is
             * filled only from the is_new key and is separate from the newfriend boolean below,
             * which Gson would read from a key spelled newfriend.
             */
            @SerializedName("is_new")
            private int isNew;
            /**
             * The key space_info appears twice, once here and once inside SpaceInfo, so the JSON
             * nests as "space_info": {"space_info": 2}, which gives getSpaceInfo().spaceInfo == 2.
             * If the outer key is missing, this reference is null, not a SpaceInfo holding 0.
             */
            @SerializedName("space_info")
            private SpaceInfo spaceInfo;

            /**
             * Same key as StateInfoDTO.fileInfo but read from the friend object itself, not from
             * inside state_info, so the two lists are filled independently.
             */
            @SerializedName("file_info")
            private List<ResourcesFileDownBean> fileInfo;

            public List<ResourcesFileDownBean> getFileInfo() {
                return fileInfo;
            }

            public void setFileInfo(List<ResourcesFileDownBean> fileInfo) {
                this.fileInfo = fileInfo;
            }

            private boolean newfriend = false;

            public boolean isNewfriend() {
                return newfriend;
            }

            public void setNewfriend(boolean newfriend) {
                this.newfriend = newfriend;
            }

            public MapInfoDTO getMapInfo() {
                return mapInfo;
            }

            public List<PropertyListDTO> getPropertyList() {
                return propertyList;
            }

            public StateInfoDTO getStateInfo() {
                return stateInfo;
            }

            public UserInfoDTO getUserInfo() {
                return userInfo;
            }

            public int getIsNew() {
                return isNew;
            }

            public void setMapInfo(MapInfoDTO mapInfo) {
                this.mapInfo = mapInfo;
            }

            public void setPropertyList(List<PropertyListDTO> propertyList) {
                this.propertyList = propertyList;
            }

            public void setStateInfo(StateInfoDTO stateInfo) {
                this.stateInfo = stateInfo;
            }

            public void setUserInfo(UserInfoDTO userInfo) {
                this.userInfo = userInfo;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public SpaceInfo getSpaceInfo() {
                return spaceInfo;
            }

            public void setSpaceInfo(SpaceInfo spaceInfo) {
                this.spaceInfo = spaceInfo;
            }

            public PlogInfoDTO getPlog_info() {
                return null;
            }

            public void setPlog_info(PlogInfoDTO plogInfo) {
            }

            public PlogInfoDTO getNewfriend_plog() {
                return null;
            }

            public void setNewfriend_plog(PlogInfoDTO plogInfo) {
                return;
            }

            @Keep
            public static class StateInfoDTO  implements Serializable{
                @SerializedName("state_message")
                private StateMessageDTO stateMessage;
                private String name;
                @SerializedName("virtual_icon")
                private String virtualIcon;
                @SerializedName("virtual_profile")
                private String virtualProfile;

                /**
                 * Boxed, so a missing is_default stays null. In that case getIsDefault() == 1
                 * throws NullPointerException on unboxing, while equals(1) returns false.
                 */
                @SerializedName("is_default")
                private Integer isDefault;
                private String icon;
                private String img_url;
                private String video_url;
                private String image_url;
                /**
                 * Primitive int: it defaults to 0 when the key index is absent, so 0 cannot be
                 * told apart from a missing value.
                 */
                private int index;
                private String docid;
                private String state_type;
                /**
                 * The annotation names the same key as the field, so content_id stays the JSON key
                 * even if the field is renamed.
                 */
                @SerializedName("content_id")
                private String content_id;
                /**
                 * Kept as the raw string from start_time and not parsed here.
                 * PassiveInfo.startTime, by contrast, is read as an int from a key of the same
                 * name.
                 */
                @SerializedName("start_time")
                private String startTime;
                private String avatar;

                @SerializedName("virtual_state_text")
                private String virtualStateText;
                @SerializedName("state_text")
                private String stateText;
                @SerializedName("bk_img")
                private String bkImg;

                @SerializedName("file_info")
                private List<ResourcesFileDownBean> fileInfo;


                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getContent_id() {
                    return content_id;
                }

                public void setContent_id(String content_id) {
                    this.content_id = content_id;
                }

                public String getVirtualProfile() {
                    return virtualProfile;
                }

                public void setVirtualProfile(String virtualProfile) {
                    this.virtualProfile = virtualProfile;
                }

                public String getVirtualIcon() {
                    return virtualIcon;
                }

                public void setVirtualIcon(String virtualIcon) {
                    this.virtualIcon = virtualIcon;
                }

                /**
                 * The only getter in this class that replaces null. A missing virtual_state_text
                 * gives "" instead of null, so callers can concatenate or compare without a check;
                 * an empty string from the server also comes back as "".
                 */
                public String getVirtualStateText() {
                    return virtualStateText == null ? "" : virtualStateText;
                }

                public void setVirtualStateText(String virtualStateText) {
                    this.virtualStateText = virtualStateText;
                }

                public String getStateText() {
                    return stateText;
                }

                public void setStateText(String stateText) {
                    this.stateText = stateText;
                }

                public String getBkImg() {
                    return bkImg;
                }

                public void setBkImg(String bkImg) {
                    this.bkImg = bkImg;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public Integer getIsDefault() {
                    return isDefault;
                }

                public void setIsDefault(Integer isDefault) {
                    this.isDefault = isDefault;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ResourcesFileDownBean> getFileInfo() {
                    return fileInfo;
                }

                public void setFileInfo(List<ResourcesFileDownBean> fileInfo) {
                    this.fileInfo = fileInfo;
                }

                public StateMessageDTO getStateMessage() {
                    return stateMessage;
                }

                public void setStateMessage(StateMessageDTO stateMessage) {
                    this.stateMessage = stateMessage;
                }
            }

            /**
             * Friend identity. Gson writes userId straight into the field, bypassing setUserId, so
             * a value with surrounding spaces is stored as sent and trimmed only when read through
             * getUserId.
             */
            @Keep
            public static class UserInfoDTO implements Serializable {
                private String avatar;
                private String nickname;
                @SerializedName("user_id")
                private String userId;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                /**
                 * Trims on every read, so ids parsed with padding still match. " 1024 " gives
                 * "1024", and "   " is not empty by TextUtils.isEmpty, so it trims to "". null and
                 * "" are returned unchanged, since trim() on null would throw.
                 */
                public String getUserId() {
                    if (!TextUtils.isEmpty(userId)) {
                        return userId.trim();
                    }
                    return userId;
                }


                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                /**
                 * Stores the argument first so null and "" are kept as given, then replaces any
                 * non-empty value with its trimmed form. After this call the field holds no
                 * leading or trailing spaces, unlike a value Gson has set.
                 */
                public void setUserId(String userId) {
                    this.userId = userId;
                    if (!TextUtils.isEmpty(userId)) {
                        this.userId = userId.trim();
                    }
                }
            }

            /**
             * One property entry of a friend or of the self entry. It groups asset identifiers,
             * head data, file descriptor lists, color settings and layer data. copy() below builds
             * a duplicate whose lists can be changed without touching the parsed original.
             */
            @Keep
            public static class PropertyListDTO implements Serializable {
                /**
                 * Boxed, so missing ids are null; copy() carries both ids across unchanged.
                 */
                @SerializedName("property_id")
                private Integer propertyId;
                @SerializedName("property_type_id")
                private Integer propertyTypeId;

                private String name;
                @SerializedName("thumb_url")
                private String thumbUrl;
                /**
                 * Two separate asset ids, read from style_asset_id and asset_id; copy() assigns
                 * styleAssetId but not assetId.
                 */
                @SerializedName("style_asset_id")
                private String styleAssetId;
                @SerializedName("asset_id")
                private String assetId;
                /**
                 * Boxed version read from asset_version, null when absent; copy() does not assign
                 * it.
                 */
                @SerializedName("asset_version")
                private Integer assetVersion;
                /**
                 * Read from the key head, since it has no annotation; copy() shares this object
                 * rather than duplicating it.
                 */
                private HeadInfo head;
                /**
                 * Null when unity_info is absent. getUnityInfo returns this same list object, so
                 * edits made through it change this entry.
                 */
                @SerializedName("unity_info")
                private List<UnityInfoDTO> unityInfo;
                @SerializedName("skeleton_info")
                private List<SkeletonInfoDTO> skeletonInfo;
                @SerializedName("layer_info")
                private LayerInfo layerInfo;

                /**
                 * Both color lists hold ColorInfoDTO and are read from different keys, color_info
                 * and clolor_shade_info, spelled exactly as in the annotations; copy() duplicates
                 * each element of both.
                 */
                @SerializedName("color_info")
                private List<ColorInfoDTO> colorInfo;
                @SerializedName("clolor_shade_info")
                private List<ColorInfoDTO> clolorShadeInfo;

                /**
                 * Lists of plain Integers. copy() gives the duplicate its own ArrayList of the
                 * same values, so adding or removing entries on one side does not affect the
                 * other.
                 */
                @SerializedName("exclude_property_ids")
                private List<Integer> excludePropertyIds;
                @SerializedName("state_asset_limit_tags")
                private List<Integer> stateAssetLimitTags;

                public String getAssetId() {
                    return assetId;
                }

                public void setAssetId(String assetId) {
                    this.assetId = assetId;
                }

                public List<Integer> getExcludePropertyIds() {
                    return excludePropertyIds;
                }

                public void setExcludePropertyIds(List<Integer> excludePropertyIds) {
                    this.excludePropertyIds = excludePropertyIds;
                }

                public List<Integer> getStateAssetLimitTags() {
                    return stateAssetLimitTags;
                }

                public void setStateAssetLimitTags(List<Integer> stateAssetLimitTags) {
                    this.stateAssetLimitTags = stateAssetLimitTags;
                }

                public List<ColorInfoDTO> getColorInfo() {
                    return colorInfo;
                }

                public void setColorInfo(List<ColorInfoDTO> colorInfo) {
                    this.colorInfo = colorInfo;
                }

                public List<ColorInfoDTO> getClolorShadeInfo() {
                    return clolorShadeInfo;
                }

                public void setClolorShadeInfo(List<ColorInfoDTO> clolorShadeInfo) {
                    this.clolorShadeInfo = clolorShadeInfo;
                }

                public List<SkeletonInfoDTO> getSkeletonInfo() {
                    return skeletonInfo;
                }

                public void setSkeletonInfo(List<SkeletonInfoDTO> skeletonInfo) {
                    this.skeletonInfo = skeletonInfo;
                }

                public LayerInfo getLayerInfo() {
                    return layerInfo;
                }

                public void setLayerInfo(LayerInfo layerInfo) {
                    this.layerInfo = layerInfo;
                }

                /**
                 * Builds a new entry. The color, shade, unity and skeleton lists are rebuilt
                 * element by element with each element's copy(), and the two Integer lists get new
                 * ArrayLists. Strings and ids are assigned directly, and head and layerInfo are
                 * shared. name, assetId and assetVersion are not assigned here, so they are null
                 * in the result.
                 */
                public PropertyListDTO copy() {
                    PropertyListDTO copy = new PropertyListDTO();
                    copy.propertyId = propertyId;
                    copy.propertyTypeId = propertyTypeId;
                    // Each list is rebuilt only when the source is non-null, so a null list stays
                    // null in the copy, while an empty list becomes a new empty list. A null
                    // element inside a list would throw NullPointerException at the copy() call.
                    if (colorInfo != null) {
                        List<ColorInfoDTO> tempColorList = new ArrayList<>();
                        for (int i = 0; i < colorInfo.size(); i++) {
                            ColorInfoDTO colorInfoCopy = colorInfo.get(i).copy();
                            tempColorList.add(colorInfoCopy);
                        }
                        copy.colorInfo = tempColorList;
                    }
                    if (clolorShadeInfo != null) {
                        List<ColorInfoDTO> tempColorList = new ArrayList<>();
                        for (int i = 0; i < clolorShadeInfo.size(); i++) {
                            ColorInfoDTO colorInfoCopy = clolorShadeInfo.get(i).copy();
                            tempColorList.add(colorInfoCopy);
                        }
                        copy.clolorShadeInfo = tempColorList;
                    }
                    // UnityInfoDTO.copy() assigns only some of its fields, so the copied unity
                    // entries have assetVersion, propertyId, propertyTypeId and extInfo null.
                    if (unityInfo != null) {
                        List<UnityInfoDTO> tempUnityList = new ArrayList<>();
                        for (int i = 0; i < unityInfo.size(); i++) {
                            UnityInfoDTO unityInfoDTO = unityInfo.get(i).copy();
                            tempUnityList.add(unityInfoDTO);
                        }
                        copy.unityInfo = tempUnityList;
                    }
                    // SkeletonInfoDTO.copy() carries all four of its fields, including the
                    // transient localFilePath, so a path set with setLocalFilePath on the original
                    // is present in the copy.
                    if (skeletonInfo != null) {
                        List<SkeletonInfoDTO> tempSkeletonList = new ArrayList<>();
                        for (int i = 0; i < skeletonInfo.size(); i++) {
                            SkeletonInfoDTO skeletonInfoDTO = skeletonInfo.get(i).copy();
                            tempSkeletonList.add(skeletonInfoDTO);
                        }
                        copy.skeletonInfo = tempSkeletonList;
                    }
                    // Strings are immutable, so assigning them directly keeps the copy
                    // independent.
                    copy.styleAssetId = styleAssetId;
                    copy.thumbUrl = thumbUrl;
                    if (excludePropertyIds != null) {
                        copy.excludePropertyIds = new ArrayList<>(excludePropertyIds);
                    }
                    if (stateAssetLimitTags != null) {
                        copy.stateAssetLimitTags = new ArrayList<>(stateAssetLimitTags);
                    }
                    // These two are shared by reference. Calling setHead on the copy changes only
                    // the copy, but copy.getHead().setAssetId(...) or a change to the layer's
                    // offset is seen by the original too.
                    copy.head = head;
                    copy.layerInfo = layerInfo;
                    return copy;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getPropertyTypeId() {
                    return propertyTypeId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStyleAssetId() {
                    return styleAssetId;
                }

                public Integer getAssetVersion() {
                    return assetVersion;
                }

                public void setAssetVersion(Integer assetVersion) {
                    this.assetVersion = assetVersion;
                }

                public HeadInfo getHead() {
                    return head;
                }

                public void setHead(HeadInfo head) {
                    this.head = head;
                }

                public void setPropertyId(Integer propertyId) {
                    this.propertyId = propertyId;
                }

                public void setPropertyTypeId(Integer propertyTypeId) {
                    this.propertyTypeId = propertyTypeId;
                }

                public void setStyleAssetId(String styleAssetId) {
                    this.styleAssetId = styleAssetId;
                }

                public List<UnityInfoDTO> getUnityInfo() {
                    return unityInfo;
                }

                public void setUnityInfo(List<UnityInfoDTO> unityInfo) {
                    this.unityInfo = unityInfo;
                }

                /**
                 * Head parts keyed by names such as L_eye_type and R_eyebrow_type. The annotations
                 * hold the exact keys, including their upper-case letters, so the Java field names
                 * can differ freely. Part values are kept as strings and ids as boxed Integers.
                 */
                @Keep
                public static class HeadInfo implements Serializable {
                    @SerializedName("property_id")
                    private Integer propertyId;
                    @SerializedName("property_type_id")
                    private Integer propertyTypeId;
                    @SerializedName("asset_id")
                    private String assetId;
                    @SerializedName("ear_type")
                    private String earType;
                    @SerializedName("head_type")
                    private String headType;
                    @SerializedName("L_eye_type")
                    private String lEyeType;
                    @SerializedName("R_eye_type")
                    private String rEyeType;
                    @SerializedName("L_eyebrow_type")
                    private String lEyebrowType;
                    @SerializedName("R_eyebrow_type")
                    private String rEyebrowType;
                    @SerializedName("mouth_type")
                    private String mouthType;
                    @SerializedName("nasal_type")
                    private String nasalType;

                    public String getAssetId() {
                        return assetId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public String getEarType() {
                        return earType;
                    }

                    public void setEarType(String earType) {
                        this.earType = earType;
                    }

                    public String getHeadType() {
                        return headType;
                    }

                    public void setHeadType(String headType) {
                        this.headType = headType;
                    }

                    public String getlEyeType() {
                        return lEyeType;
                    }

                    public void setlEyeType(String lEyeType) {
                        this.lEyeType = lEyeType;
                    }

                    public String getrEyeType() {
                        return rEyeType;
                    }

                    public void setrEyeType(String rEyeType) {
                        this.rEyeType = rEyeType;
                    }

                    public String getlEyebrowType() {
                        return lEyebrowType;
                    }

                    public void setlEyebrowType(String lEyebrowType) {
                        this.lEyebrowType = lEyebrowType;
                    }

                    public String getrEyebrowType() {
                        return rEyebrowType;
                    }

                    public void setrEyebrowType(String rEyebrowType) {
                        this.rEyebrowType = rEyebrowType;
                    }

                    public String getMouthType() {
                        return mouthType;
                    }

                    public void setMouthType(String mouthType) {
                        this.mouthType = mouthType;
                    }

                    public String getNasalType() {
                        return nasalType;
                    }

                    public void setNasalType(String nasalType) {
                        this.nasalType = nasalType;
                    }

                    public Integer getPropertyId() {
                        return propertyId;
                    }

                    public void setPropertyId(Integer propertyId) {
                        this.propertyId = propertyId;
                    }

                    public Integer getPropertyTypeId() {
                        return propertyTypeId;
                    }

                    public void setPropertyTypeId(Integer propertyTypeId) {
                        this.propertyTypeId = propertyTypeId;
                    }

                }

                /**
                 * File descriptor read from asset_id, file_md5 and file_url, plus a local path
                 * that is set only through code.
                 */
                @Keep
                public static class SkeletonInfoDTO implements Serializable {
                    @SerializedName("asset_id")
                    private String assetId;
                    @SerializedName("file_md5")
                    private String fileMd5;
                    @SerializedName("file_url")
                    private String fileUrl;
                    /**
                     * transient means Gson, with its default settings, skips this field both when
                     * parsing and when writing JSON, so the annotation has no effect and the value
                     * comes only from setLocalFilePath. Java serialization drops it too: after a
                     * serialize and deserialize round trip it is null.
                     */
                    @SerializedName("local_file_path")
                    private transient String localFilePath;

                    /**
                     * Copies all four fields; every field is a String, so the duplicate shares no
                     * mutable state with the source.
                     */
                    public SkeletonInfoDTO copy() {
                        SkeletonInfoDTO copy = new SkeletonInfoDTO();
                        copy.assetId = assetId;
                        copy.fileUrl = fileUrl;
                        copy.fileMd5 = fileMd5;
                        copy.localFilePath = localFilePath;
                        return copy;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public String getLocalFilePath() {
                        return localFilePath;
                    }

                    public void setLocalFilePath(String localFilePath) {
                        this.localFilePath = localFilePath;
                    }

                    /**
                     * True only when assetId, fileUrl and fileMd5 are all non-null and non-empty;
                     * localFilePath is not consulted. For example, an asset id and a url with an
                     * md5 of "" gives false. The result is boxed but never null.
                     */
                    public Boolean canDownload() {
                        return !TextUtils.isEmpty(assetId) && !TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(fileMd5);
                    }
                }

                /**
                 * Descriptor of an asset file together with a JSON side file and their checksums,
                 * a version, property ids and an extra info block.
                 */
                @Keep
                public static class UnityInfoDTO implements Serializable {
                    @SerializedName("asset_id")
                    private String assetId;
                    @SerializedName("asset_version")
                    private Integer assetVersion;
                    private String name;
                    @SerializedName("file_md5")
                    private String fileMd5;
                    @SerializedName("file_url")
                    private String fileUrl;
                    @SerializedName("file_json")
                    private String fileJson;
                    @SerializedName("file_json_md5")
                    private String fileJsonMd5;
                    /**
                     * Same as in SkeletonInfoDTO: transient, so Gson skips it by default and Java
                     * serialization loses it. Only setLocalFilePath fills it, and copy() passes it
                     * on.
                     */
                    @SerializedName("local_file_path")
                    private transient String localFilePath;
                    @SerializedName("file_content_md5")
                    private String fileContentMd5;
                    @SerializedName("property_id")
                    private Integer propertyId;
                    @SerializedName("property_type_id")
                    private Integer propertyTypeId;
                    /**
                     * Read from ext_info and null when absent; copy() does not assign it.
                     */
                    @SerializedName("ext_info")
                    private ExtInfo extInfo;

                    public ExtInfo getExtInfo() {
                        return extInfo;
                    }

                    public void setExtInfo(ExtInfo extInfo) {
                        this.extInfo = extInfo;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public Integer getAssetVersion() {
                        return assetVersion;
                    }

                    public void setAssetVersion(Integer assetVersion) {
                        this.assetVersion = assetVersion;
                    }

                    public Integer getPropertyId() {
                        return propertyId;
                    }

                    public void setPropertyId(Integer propertyId) {
                        this.propertyId = propertyId;
                    }

                    public Integer getPropertyTypeId() {
                        return propertyTypeId;
                    }

                    public void setPropertyTypeId(Integer propertyTypeId) {
                        this.propertyTypeId = propertyTypeId;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public String getFileJson() {
                        return fileJson;
                    }

                    public void setFileJson(String fileJson) {
                        this.fileJson = fileJson;
                    }

                    public String getFileContentMd5() {
                        return fileContentMd5;
                    }

                    public void setFileContentMd5(String fileContentMd5) {
                        this.fileContentMd5 = fileContentMd5;
                    }

                    public String getFileJsonMd5() {
                        return fileJsonMd5;
                    }

                    public void setFileJsonMd5(String fileJsonMd5) {
                        this.fileJsonMd5 = fileJsonMd5;
                    }

                    public String getLocalFilePath() {
                        return localFilePath;
                    }

                    public void setLocalFilePath(String localFilePath) {
                        this.localFilePath = localFilePath;
                    }

                    /**
                     * Same rule as SkeletonInfoDTO.canDownload: asset id, file url and file md5
                     * must all be non-empty. fileJson, fileJsonMd5 and fileContentMd5 play no
                     * part, so an entry with only the JSON side file set returns false.
                     */
                    public Boolean canDownload() {
                        return !TextUtils.isEmpty(assetId) && !TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(fileMd5);
                    }

                    /**
                     * Carries the ids, urls, checksums, name, JSON side file and the transient
                     * local path. assetVersion, propertyId, propertyTypeId and extInfo are not
                     * assigned and stay null in the result.
                     */
                    public UnityInfoDTO copy() {
                        UnityInfoDTO copy = new UnityInfoDTO();
                        copy.assetId = assetId;
                        copy.fileUrl = fileUrl;
                        copy.fileMd5 = fileMd5;
                        copy.localFilePath = localFilePath;
                        copy.name = name;
                        copy.fileJson = fileJson;
                        copy.fileContentMd5 = fileContentMd5;
                        copy.fileJsonMd5 = fileJsonMd5;
                        return copy;
                    }
                }

                /**
                 * Color setting of a property: three color strings, an optional selected color and
                 * shade value, a slider percentage, a base power and a transient power color.
                 */
                @Keep
                public static class ColorInfoDTO implements Serializable {
                    @SerializedName("asset_id")
                    private String assetId;
                    /**
                     * Read from the keys left, mid and right. mid is the fallback that
                     * getCurrentSelectedColor returns when no color has been selected.
                     */
                    private String left;
                    private String mid;
                    private String right;
                    @SerializedName("clolor_shade_value")
                    private String clolorShadeValue;
                    /**
                     * Boxed, so a missing slide_percent is null; callers unboxing it need a null
                     * check.
                     */
                    @SerializedName("slide_percent")
                    private Integer slidePercent;
                    @SerializedName("select_color")
                    private String selectColor;
                    @SerializedName("base_color_power")
                    private String baseColorPower;

                    /**
                     * transient, so Gson skips it by default and Java serialization drops it. It
                     * holds only what setPowerColor stored in this instance or what copy() passed
                     * on.
                     */
                    @SerializedName("power_color")
                    private transient String powerColor;

                    /**
                     * Prefers the explicit selection: a select_color of "c1" gives "c1". With
                     * select_color null or "", it falls back to mid, which can itself be null when
                     * mid is absent.
                     */
                    public String getCurrentSelectedColor() {
                        if (!TextUtils.isEmpty(selectColor)) {
                            return selectColor;
                        }
                        return mid;
                    }

                    public String getPowerColor() {
                        return powerColor;
                    }

                    public void setPowerColor(String powerColor) {
                        this.powerColor = powerColor;
                    }

                    /**
                     * Copies every field, including the transient powerColor. All of them are
                     * Strings or an Integer, so the copy shares no mutable state with the source.
                     */
                    public ColorInfoDTO copy() {
                        ColorInfoDTO copy = new ColorInfoDTO();
                        copy.assetId = assetId;
                        copy.left = left;
                        copy.mid = mid;
                        copy.right = right;
                        copy.clolorShadeValue = clolorShadeValue;
                        copy.selectColor = selectColor;
                        copy.slidePercent = slidePercent;
                        copy.baseColorPower = baseColorPower;
                        copy.powerColor = powerColor;
                        return copy;
                    }

                    public String getBaseColorPower() {
                        return baseColorPower;
                    }

                    public void setBaseColorPower(String baseColorPower) {
                        this.baseColorPower = baseColorPower;
                    }

                    public String getClolorShadeValue() {
                        return clolorShadeValue;
                    }

                    public void setClolorShadeValue(String clolorShadeValue) {
                        this.clolorShadeValue = clolorShadeValue;
                    }

                    public String getSelectColor() {
                        return selectColor;
                    }

                    public void setSelectColor(String selectColor) {
                        this.selectColor = selectColor;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public String getLeft() {
                        return left;
                    }

                    public void setLeft(String left) {
                        this.left = left;
                    }

                    public String getMid() {
                        return mid;
                    }

                    public void setMid(String mid) {
                        this.mid = mid;
                    }

                    public String getRight() {
                        return right;
                    }

                    public void setRight(String right) {
                        this.right = right;
                    }

                    public Integer getSlidePercent() {
                        return slidePercent;
                    }

                    public void setSlidePercent(Integer slidePercent) {
                        this.slidePercent = slidePercent;
                    }
                }

                /**
                 * Layer settings read from color, image_url, roughness, offset and tiling.
                 * PropertyListDTO.copy() shares this object, so changes made through one entry's
                 * getLayerInfo() show in its copies.
                 */
                @Keep
                public static class LayerInfo implements Serializable {
                    private String color;
                    @SerializedName("image_url")
                    private String imageUrl;
                    /**
                     * Primitive int: 0 when roughness is absent.
                     */
                    private int roughness;
                    /**
                     * offset and tiling use the same two-string type, and each is null when its
                     * key is missing.
                     */
                    private OffsetInfo offset;
                    private OffsetInfo tiling;

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public int getRoughness() {
                        return roughness;
                    }

                    public void setRoughness(int roughness) {
                        this.roughness = roughness;
                    }

                    public OffsetInfo getOffset() {
                        return offset;
                    }

                    public void setOffset(OffsetInfo offset) {
                        this.offset = offset;
                    }

                    public OffsetInfo getTiling() {
                        return tiling;
                    }

                    public void setTiling(OffsetInfo tiling) {
                        this.tiling = tiling;
                    }

                    /**
                     * x and y stay strings as received. Any numeric use has to parse them, and
                     * nothing here checks them for null or non-numeric content.
                     */
                    @Keep
                    public static class OffsetInfo implements Serializable {
                        private String x;
                        private String y;

                        public String getX() {
                            return x;
                        }

                        public void setX(String x) {
                            this.x = x;
                        }

                        public String getY() {
                            return y;
                        }

                        public void setY(String y) {
                            this.y = y;
                        }
                    }
                }

                /**
                 * Extra block with a single int read from heel; 0 when absent.
                 */
                @Keep
                public static class ExtInfo implements Serializable {
                    private int heel;

                    public int getHeel() {
                        return heel;
                    }

                    public void setHeel(int heel) {
                        this.heel = heel;
                    }
                }
            }

            /**
             * Record of a collection id, document id, image url and message id. It does not
             * implement Serializable, so storing one in a field of the serializable types here
             * would make Java serialization of that object fail with NotSerializableException.
             */
            @Keep
            public static class PlogInfoDTO {
                @SerializedName("collection_id")
                private String collectionId;
                /**
                 * docid is read from the key _id here, whereas the self entry's PlogInfoDTO reads
                 * docid from a key named docid.
                 */
                @SerializedName("_id")
                private String docid;
                @SerializedName("image_url")
                private String imageUrl;
                @SerializedName("msg_id")
                private String msgId;

                public String getMsgId() {
                    return msgId;
                }

                public void setMsgId(String msgId) {
                    this.msgId = msgId;
                }

                public String getCollectionId() {
                    return collectionId;
                }

                public String getDocid() {
                    return docid;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setCollectionId(String collectionId) {
                    this.collectionId = collectionId;
                }

                public void setDocid(String docid) {
                    this.docid = docid;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                /**
                 * True only when docid, collectionId and imageUrl are all non-empty; msgId is
                 * ignored. For example, all three keys present but image_url sent as "" gives
                 * false.
                 */
                public boolean hasData() {
                    return !TextUtils.isEmpty(docid) && !TextUtils.isEmpty(collectionId) && !TextUtils.isEmpty(imageUrl);
                }
            }

            /**
             * Read from the state_message key of StateInfoDTO. isRead and isDel are boxed, so an
             * absent flag is null rather than 0, and code comparing them must handle null before
             * unboxing.
             */
            @Keep
            public static class StateMessageDTO implements Serializable {
                private String id;
                @SerializedName("is_read")
                private Integer isRead;
                @SerializedName("is_del")
                private Integer isDel;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Integer getIsRead() {
                    return isRead;
                }

                public void setIsRead(Integer isRead) {
                    this.isRead = isRead;
                }

                public Integer getIsDel() {
                    return isDel;
                }

                public void setIsDel(Integer isDel) {
                    this.isDel = isDel;
                }
            }
        }

        /**
         * Integer markers from plog_last_id and state_last_id. Each is null when its key is
         * absent, so 0 and missing stay distinguishable.
         */
        @Keep
        public static class LastIdsInfoDTO implements Serializable {
            @SerializedName("plog_last_id")
            private Integer plogLastId;
            @SerializedName("state_last_id")
            private Integer stateLastId;

            public Integer getPlogLastId() {
                return plogLastId;
            }

            public Integer getStateLastId() {
                return stateLastId;
            }

            public void setPlogLastId(Integer plogLastId) {
                this.plogLastId = plogLastId;
            }

            public void setStateLastId(Integer stateLastId) {
                this.stateLastId = stateLastId;
            }
        }

        /**
         * The user's own entry. Its map info, property list and status use the friend-side types,
         * while its user info uses the type nested below, which also carries sex.
         */
        @Keep
        public static class SelfUserInfoDTO implements Serializable {
            @SerializedName("map_info")
            private MapInfoDTO mapInfo;
            /**
             * The qualifier selects FriendListDTO.PropertyListDTO, the full type with copy(), not
             * the smaller PropertyListDTO nested in this class. The JSON under property_list is
             * therefore parsed with the friend-side fields.
             */
            @SerializedName("property_list")
            private List<FriendListDTO.PropertyListDTO> propertyList;
            @SerializedName("state_info")
            private FriendListDTO.StateInfoDTO stateInfo;
            /**
             * The simple name resolves to SelfUserInfoDTO.UserInfoDTO, the nested type below, not
             * to FriendListDTO.UserInfoDTO, so this user id is not trimmed on read.
             */
            @SerializedName("user_info")
            private UserInfoDTO userInfo;

            public MapInfoDTO getMapInfo() {
                return mapInfo;
            }

            public List<FriendListDTO.PropertyListDTO> getPropertyList() {
                return propertyList;
            }

            public FriendListDTO.StateInfoDTO getStateInfo() {
                return stateInfo;
            }

            public UserInfoDTO getUserInfo() {
                return userInfo;
            }

            public PlogInfoDTO getPlogInfo() {
                return null;
            }

            public void setPlogInfo(PlogInfoDTO plogInfo) {
            }

            public void setPropertyList(List<FriendListDTO.PropertyListDTO> propertyList) {
                this.propertyList = propertyList;
            }

            public void setStateInfo(FriendListDTO.StateInfoDTO stateInfo) {
                this.stateInfo = stateInfo;
            }

            public void setUserInfo(UserInfoDTO userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Record with card type, counts, image size, like state, title, summary and media
             * urls. It is a different type from FriendListDTO.PlogInfoDTO despite the same simple
             * name, and it does not implement Serializable.
             */
            @Keep
            public static class PlogInfoDTO {
                @SerializedName("card_type")
                private Integer cardType;
                @SerializedName("collection_id")
                private String collectionId;
                /**
                 * Boxed count, null when comment_count is absent rather than 0.
                 */
                @SerializedName("comment_count")
                private Integer commentCount;
                @SerializedName("create_time")
                private String createTime;
                @SerializedName("doc_type")
                private String docType;
                /**
                 * docid and id carry no annotation, so they read the keys docid and id. In
                 * FriendListDTO.PlogInfoDTO, by contrast, docid comes from _id.
                 */
                private String docid;
                private Integer id;
                /**
                 * Image dimensions from image_height and image_width, null when absent. Computing
                 * a ratio needs both non-null and a non-zero width.
                 */
                @SerializedName("image_height")
                private Integer imageHeight;
                @SerializedName("image_url")
                private String imageUrl;
                @SerializedName("image_width")
                private Integer imageWidth;
                /**
                 * Boxed Boolean: true, false, or null when is_like is absent. Unboxing a null in a
                 * condition throws NullPointerException.
                 */
                @SerializedName("is_like")
                private Boolean isLike;
                @SerializedName("like_count")
                private Integer likeCount;
                private Integer low;
                private String summary;
                private String title;
                @SerializedName("video_url")
                private String videoUrl;

                public Integer getCardType() {
                    return cardType;
                }

                public void setCardType(Integer cardType) {
                    this.cardType = cardType;
                }

                public String getCollectionId() {
                    return collectionId;
                }

                public void setCollectionId(String collectionId) {
                    this.collectionId = collectionId;
                }

                public Integer getCommentCount() {
                    return commentCount;
                }

                public void setCommentCount(Integer commentCount) {
                    this.commentCount = commentCount;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDocType() {
                    return docType;
                }

                public void setDocType(String docType) {
                    this.docType = docType;
                }

                public String getDocid() {
                    return docid;
                }

                public void setDocid(String docid) {
                    this.docid = docid;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public Integer getImageHeight() {
                    return imageHeight;
                }

                public void setImageHeight(Integer imageHeight) {
                    this.imageHeight = imageHeight;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public Integer getImageWidth() {
                    return imageWidth;
                }

                public void setImageWidth(Integer imageWidth) {
                    this.imageWidth = imageWidth;
                }

                public Boolean getIsLike() {
                    return isLike;
                }

                public void setIsLike(Boolean isLike) {
                    this.isLike = isLike;
                }

                public Integer getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(Integer likeCount) {
                    this.likeCount = likeCount;
                }

                public Integer getLow() {
                    return low;
                }

                public void setLow(Integer low) {
                    this.low = low;
                }

                public String getSummary() {
                    return summary;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }

            /**
             * User info of the self entry. It adds sex, and unlike FriendListDTO.UserInfoDTO it
             * trims userId neither on read nor in its setter, so " 7 " stays " 7 ".
             */
            @Keep
            public static class UserInfoDTO implements Serializable {
                private String avatar;
                private String nickname;
                @SerializedName("user_id")
                private String userId;
                /**
                 * Boxed, so null when sex is absent; no value range is checked here.
                 */
                private Integer sex;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getUserId() {
                    return userId;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public Integer getSex() {
                    return sex;
                }

                public void setSex(Integer sex) {
                    this.sex = sex;
                }
            }

            /**
             * A reduced property record with only ids, color values, a style asset id, a thumbnail
             * url and file entries, each of the nested types defined below. It has no copy() and
             * does not implement Serializable.
             */
            @Keep
            public static class PropertyListDTO {
                @SerializedName("property_id")
                private Integer propertyId;
                @SerializedName("property_type_id")
                private Integer propertyTypeId;
                @SerializedName("color_info")
                private List<ColorInfoDTO> colorInfo;
                @SerializedName("style_asset_id")
                private String styleAssetId;
                @SerializedName("thumb_url")
                private String thumbUrl;
                @SerializedName("unity_info")
                private List<UnityInfoDTO> unityInfo;

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getPropertyTypeId() {
                    return propertyTypeId;
                }

                public List<ColorInfoDTO> getColorInfo() {
                    return colorInfo;
                }

                public String getStyleAssetId() {
                    return styleAssetId;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public List<UnityInfoDTO> getUnityInfo() {
                    return unityInfo;
                }

                public void setPropertyId(Integer propertyId) {
                    this.propertyId = propertyId;
                }

                public void setPropertyTypeId(Integer propertyTypeId) {
                    this.propertyTypeId = propertyTypeId;
                }

                public void setColorInfo(List<ColorInfoDTO> colorInfo) {
                    this.colorInfo = colorInfo;
                }

                public void setStyleAssetId(String styleAssetId) {
                    this.styleAssetId = styleAssetId;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public void setUnityInfo(List<UnityInfoDTO> unityInfo) {
                    this.unityInfo = unityInfo;
                }

                /**
                 * One color string read from the value key. Unlike the friend-side ColorInfoDTO,
                 * it has no left, mid or right parts.
                 */
                @Keep
                public static class ColorInfoDTO {
                    private String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * Holds only the file md5, file url and asset id. It offers no canDownload()
                 * check, so callers must test the three strings themselves.
                 */
                @Keep
                public static class UnityInfoDTO {
                    @SerializedName("file_md5")
                    private String fileMd5;
                    @SerializedName("file_url")
                    private String fileUrl;
                    @SerializedName("asset_id")
                    private String assetId;

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }
                }
            }
        }

        /**
         * Map data with public fields and no accessors. Callers read the fields directly, and Gson
         * fills them the same way as private ones.
         */
        public static class MapInfoDTO implements Serializable {
            @SerializedName("weather_info")
            public WeatherInfo weatherInfo;
            /**
             * Primitives: an absent is_incharge or battery gives 0, and an absent
             * state_authorization gives false, so those defaults cannot be told apart from values
             * the server sent.
             */
            @SerializedName("is_incharge")
            public int isIncharge;
            @SerializedName("passive_info")
            public PassiveInfo passiveInfo;
            @SerializedName("state_authorization")
            public boolean stateAuthorization;
            public int battery;

            /**
             * Weather data: temperature and air quality as strings, and humidity and the two type
             * codes as ints that default to 0 when absent. Fields without annotations read keys
             * with the same spelling, such as winddirection.
             */
            public static class WeatherInfo implements Serializable {
                public String temperature;
                public String weather;
                public String winddirection;
                public String windpower;
                public int humidity;
                @SerializedName("air_quality")
                public String airQuality;
                @SerializedName("air_quality_type")
                public int airQualityType;
                @SerializedName("weather_type")
                public int weatherType;
            }

            /**
             * Block read from passive_info. The whole object is null when that key is missing, so
             * check it before calling isEmpty().
             */
            public static class PassiveInfo implements Serializable {
                @SerializedName("passive_id")
                public int passiveId;
                @SerializedName("passive_text")
                public String passiveText;
                @SerializedName("speed_text")
                public String speedText;
                @SerializedName("passive_icon")
                public String passiveIcon;
                /**
                 * An int here, unlike StateInfoDTO.startTime, which keeps start_time as a String.
                 * A value that is non-numeric or too large for an int makes Gson's parse fail.
                 */
                @SerializedName("start_time")
                public int startTime;

                /**
                 * True only when both passiveText and passiveIcon are null or empty; passiveId,
                 * speedText and startTime are ignored. For example, a text of "" with an icon of
                 * "i.png" gives false.
                 */
                public boolean isEmpty() {
                    return TextUtils.isEmpty(passiveText) && TextUtils.isEmpty(passiveIcon);
                }
            }
        }
    }

    /**
     * Serializable, like the friend entry that holds it.
     */
    public static class SpaceInfo implements Serializable {
        /**
         * Read from the inner space_info key. The initializer gives 0 when that key is absent,
         * because Gson constructs SpaceInfo through its no-argument constructor.
         */
        @SerializedName("space_info")
        public int spaceInfo = 0;
    }
}
