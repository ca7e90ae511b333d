/*
 * Models a friend-assets response that Gson fills by reflection: an envelope of code, msg, reason
 * and status around a result that holds the friend entries, the last plog and state ids, and the
 * current user's own info. Each friend entry carries a state card, a property list, map info with
 * weather and passive status, a user identity, files and new-ness flags. The self section reuses
 * the friend-side state and property types. Keys come either from SerializedName or from the exact
 * field name, and getters mostly hand back stored values unchanged, so nulls from missing keys
 * reach callers. PropertyListDTO.copy() and the per-element copy() methods make editable
 * duplicates of a property entry, while canDownload() and hasData() decide readiness from
 * non-empty strings.
 */
package com.ralvifen.unity.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the response envelope. Gson writes the public fields directly through reflection rather
 * than through the setters, so logic placed in a setter does not run while parsing; any
 * normalising a value needs has to live in the getter as well, as FriendListDTO.UserInfoDTO does
 * for user_id.
 */
@Keep
public class FriendAssetsBean implements Serializable {

    /**
     * code is a boxed Integer, so it is null when absent, and comparing it by unboxing throws.
     */
    public Integer code;
    /**
     * msg, reason and status are plain strings matched by field name. Each is null when the
     * response leaves its key out, and nothing in this class interprets their contents.
     */
    public String msg;
    public String reason;
    /**
     * result is null whenever the response has no "result" object.
     */
    public ResultDTO result;
    public String status;

    /**
     * Returns the stored reference without a default, so a response with no code reaches the
     * caller as null.
     */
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
     * SpaceInfo wraps a single numeric space_info value. Gson builds it through the implicit
     * no-argument constructor, so the 0 initializer runs and a parsed object without the inner key
     * keeps 0. The friend entry also maps its field to space_info, so the expected JSON nests the
     * key inside itself, as in {"space_info":{"space_info":3}}.
     */
    public static class SpaceInfo implements Serializable {
        @SerializedName("space_info")
        public int spaceInfo = 0;
    }

    /**
     * This holds the payload: the friend entries, the last-id markers and the current user's own
     * data. Each of the three is null when its key is missing, and none of the getters substitutes
     * a default.
     */
    @Keep
    public static class ResultDTO implements Serializable {
        /**
         * The list is null, not empty, when friend_list is missing.
         */
        @SerializedName("friend_list")
        public List<FriendListDTO> friendList;
        /**
         * last_ids_info maps to LastIdsInfoDTO, whose two ids are both optional and boxed.
         */
        @SerializedName("last_ids_info")
        public LastIdsInfoDTO lastIdsInfo;
        /**
         * self_user_info uses SelfUserInfoDTO, whose state and property fields are typed with
         * FriendListDTO's classes, so methods written for a friend's PropertyListDTO or
         * StateInfoDTO accept the current user's values as well.
         */
        @SerializedName("self_user_info")
        public SelfUserInfoDTO selfUserInfo;

        /**
         * Returns the stored list reference rather than a copy, so adding or removing entries
         * through the result changes this object's contents.
         */
        public List<FriendListDTO> getFriendList() {
            return friendList;
        }

        public LastIdsInfoDTO getLastIdsInfo() {
            return lastIdsInfo;
        }

        public SelfUserInfoDTO getSelfUserInfo() {
            return selfUserInfo;
        }

        /**
         * Stores the given list reference as is, so later changes to that list show through this
         * object.
         */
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
         * This is one friend as the server describes them: status card, properties, map info,
         * identity, attached files and two new-ness flags. Every object-typed field is null when
         * its key is absent, while isNew and newfriend fall back to 0 and false.
         */
        @Keep
        public static class FriendListDTO implements Serializable {

            @SerializedName("state_info")
            public StateInfoDTO stateInfo;
            /**
             * Each entry is a full PropertyListDTO. The getter hands out this same list, so
             * calling copy() on an entry before editing is what keeps the parsed original
             * unchanged.
             */
            @SerializedName("property_list")
            public List<PropertyListDTO> propertyList;
            @SerializedName("map_info")
            public MapInfoDTO mapInfo;
            @SerializedName("user_info")
            public UserInfoDTO userInfo;
            /**
             * This list is null, not empty, when file_info is absent, so iterating it needs a null
             * check.
             */
            @SerializedName("file_info")
            public List<ResourcesFileDownBean> fileInfo;
            /**
             * is_new is a primitive int, so an absent key reads as 0, not null.
             */
            @SerializedName("is_new")
            public int isNew;
            /**
             * This is null when space_info is absent. The nested SpaceInfo default of 0 applies
             * only once the outer object is present and its inner key is missing.
             */
            @SerializedName("space_info")
            public SpaceInfo spaceInfo;
            /**
             * This field has no SerializedName, so Gson matches it by the JSON key "newfriend".
             * Renaming the field changes the wire key, and false is kept when the key is absent.
             */
            public boolean newfriend = false;

            public List<ResourcesFileDownBean> getFileInfo() {
                return fileInfo;
            }

            /**
             * Returns the raw number. Nothing in this class maps it to a boolean, and it is
             * independent of the separate newfriend flag.
             */
            public int getIsNew() {
                return isNew;
            }

            public SpaceInfo getSpaceInfo() {
                return spaceInfo;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public void setSpaceInfo(SpaceInfo spaceInfo) {
                this.spaceInfo = spaceInfo;
            }

            /**
             * The accessor uses an is- prefix for the boolean, but Gson ignores accessor names and
             * reads the newfriend field itself.
             */
            public boolean isNewfriend() {
                return newfriend;
            }

            public void setNewfriend(boolean newfriend) {
                this.newfriend = newfriend;
            }

            public StateInfoDTO getStateInfo() {
                return stateInfo;
            }

            public List<PropertyListDTO> getPropertyList() {
                return propertyList;
            }

            public MapInfoDTO getMapInfo() {
                return mapInfo;
            }

            public UserInfoDTO getUserInfo() {
                return userInfo;
            }

            public PlogInfoDTO getNewfriend_plog() {
                return null;
            }

            public PlogInfoDTO getPlog_info() {
                return null;
            }

            public void setStateInfo(StateInfoDTO stateInfo) {
                this.stateInfo = stateInfo;
            }

            public void setPropertyList(List<PropertyListDTO> propertyList) {
                this.propertyList = propertyList;
            }

            public void setMapInfo(MapInfoDTO mapInfo) {
                this.mapInfo = mapInfo;
            }

            public void setUserInfo(UserInfoDTO userInfo) {
                this.userInfo = userInfo;
            }

            public void setFileInfo(List<ResourcesFileDownBean> fileInfo) {
                this.fileInfo = fileInfo;
            }

            public void setNewfriend_plog(PlogInfoDTO plogInfo) {
            }

            public void setPlog_info(PlogInfoDTO plogInfo) {
            }

            /**
             * StateMessageDTO is a message attached to a state card: a string id plus deletion and
             * read flags held as numbers.
             */
            @Keep
            public static class StateMessageDTO implements Serializable {
                /**
                 * The JSON key is "id", taken from the field name.
                 */
                public String id;
                /**
                 * is_del and is_read are numeric flags in boxed Integers and are null when absent.
                 */
                @SerializedName("is_del")
                public Integer isDel;
                @SerializedName("is_read")
                public Integer isRead;

                public String getId() {
                    return id;
                }

                /**
                 * Returns the boxed value untouched, null included. Comparing it through equals
                 * avoids the exception that unboxing a null would throw.
                 */
                public Integer getIsDel() {
                    return isDel;
                }

                public Integer getIsRead() {
                    return isRead;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsDel(Integer isDel) {
                    this.isDel = isDel;
                }

                public void setIsRead(Integer isRead) {
                    this.isRead = isRead;
                }
            }

            /**
             * StateInfoDTO is a friend's current state card: texts, images, a start time, a
             * message, attached files, an index and a virtual variant of text, profile and icon.
             * Snake_case fields matched by name and camelCase fields with SerializedName behave
             * the same way during parsing, so both kinds of field must stay as they are spelled.
             */
            @Keep
            public static class StateInfoDTO implements Serializable {
                /**
                 * Fields without SerializedName, such as state_type, img_url, docid, image_url and
                 * video_url, are matched by their exact field names. Renaming any of them breaks
                 * parsing.
                 */
                public String state_type;
                /**
                 * start_time is kept as the raw string, and nothing in this class parses it into a
                 * time.
                 */
                @SerializedName("start_time")
                public String startTime;
                public String img_url;
                public String avatar;
                public String name;
                public String icon;
                @SerializedName("bk_img")
                public String bkImg;
                /**
                 * index is a primitive int and defaults to 0 when it is missing from the JSON.
                 */
                public int index;
                public String docid;
                /**
                 * The annotation value is the same as the field name, so this field keeps parsing
                 * even if it is renamed.
                 */
                @SerializedName("content_id")
                public String content_id;
                /**
                 * image_url sits beside img_url as a separate key and a separate field. Nothing
                 * here copies one into the other, so a card may fill either, both or neither.
                 */
                public String image_url;
                /**
                 * This is a second file_info list, independent of the one on FriendListDTO. Each
                 * list is filled only from its own object's key and is null when that key is
                 * missing.
                 */
                @SerializedName("file_info")
                public List<ResourcesFileDownBean> fileInfo;
                /**
                 * is_default is a boxed Integer, so it is null when absent.
                 */
                @SerializedName("is_default")
                public Integer isDefault;
                /**
                 * state_text has no null fallback, unlike virtual_state_text, whose getter turns
                 * null into "".
                 */
                @SerializedName("state_text")
                public String stateText;
                @SerializedName("state_message")
                public StateMessageDTO stateMessage;
                @SerializedName("virtual_state_text")
                public String virtualStateText;
                /**
                 * virtual_profile and virtual_icon have plain getters that pass null through
                 * unchanged.
                 */
                @SerializedName("virtual_profile")
                public String virtualProfile;
                @SerializedName("virtual_icon")
                public String virtualIcon;
                public String video_url;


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
                 * Never returns null, because a missing virtual_state_text becomes the empty
                 * string. The other getters in this class can still return null.
                 */
                public String getVirtualStateText() {
                    // For example, a JSON null and a missing key both give "" here, while direct
                    // reads of the field still see null.
                    return virtualStateText == null ? "" : virtualStateText;
                }

                /**
                 * Stores null as given. Only the getter applies the empty-string fallback.
                 */
                public void setVirtualStateText(String virtualStateText) {
                    this.virtualStateText = virtualStateText;
                }

                public String getContent_id() {
                    return content_id;
                }

                public void setContent_id(String content_id) {
                    this.content_id = content_id;
                }

                public String getIcon() {
                    return icon;
                }

                /**
                 * Returns 0 both for an explicit 0 and for a missing key, and the two cases cannot
                 * be told apart here.
                 */
                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getBkImg() {
                    return bkImg;
                }

                public String getName() {
                    return name;
                }

                public String getStartTime() {
                    return startTime;
                }

                public List<ResourcesFileDownBean> getFileInfo() {
                    return fileInfo;
                }

                /**
                 * A null result means is_default was absent, and unboxing it in a condition throws
                 * in that case.
                 */
                public Integer getIsDefault() {
                    return isDefault;
                }

                public String getStateText() {
                    return stateText;
                }

                /**
                 * Returns null when state_message is missing, so a chained call such as
                 * getStateMessage().getId() needs a check first.
                 */
                public StateMessageDTO getStateMessage() {
                    return stateMessage;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setBkImg(String bkImg) {
                    this.bkImg = bkImg;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setFileInfo(List<ResourcesFileDownBean> fileInfo) {
                    this.fileInfo = fileInfo;
                }

                public void setIsDefault(Integer isDefault) {
                    this.isDefault = isDefault;
                }

                public void setStateText(String stateText) {
                    this.stateText = stateText;
                }

                public void setStateMessage(StateMessageDTO stateMessage) {
                    this.stateMessage = stateMessage;
                }
            }

            /**
             * PropertyListDTO is one property entry: ids, asset ids and version, a name, color and
             * shade lists, downloadable Unity and skeleton files, exclusion ids, limit tags, a
             * thumbnail, an optional head breakdown and layer settings. copy() is the only method
             * that does more than read or write a field.
             */
            @Keep
            public static class PropertyListDTO implements Serializable {
                /**
                 * propertyId is boxed, so a missing property_id is null. copy() passes the
                 * reference through unchanged, which is equivalent to copying because Integer is
                 * immutable.
                 */
                @SerializedName("property_id")
                public Integer propertyId;
                /**
                 * propertyTypeId and assetVersion are boxed and are null when the keys are
                 * missing.
                 */
                @SerializedName("property_type_id")
                public Integer propertyTypeId;
                @SerializedName("asset_id")
                public String assetId;
                @SerializedName("style_asset_id")
                public String styleAssetId;
                @SerializedName("asset_version")
                public Integer assetVersion;
                public String name;
                /**
                 * Each ColorInfoDTO in this list is duplicated by copy() through
                 * ColorInfoDTO.copy(), which includes the transient powerColor.
                 */
                @SerializedName("color_info")
                public List<ColorInfoDTO> colorInfo;
                /**
                 * The key is spelled "clolor_shade_info" on the wire, and the field name follows
                 * that spelling. Correcting only one of the two breaks the mapping.
                 */
                @SerializedName("clolor_shade_info")
                public List<ColorInfoDTO> clolorShadeInfo;
                /**
                 * unity_info entries carry the file URL and checksums that each entry's
                 * canDownload() checks.
                 */
                @SerializedName("unity_info")
                public List<UnityInfoDTO> unityInfo;
                /**
                 * skeleton_info entries are checked the same way through
                 * SkeletonInfoDTO.canDownload(), and copy() duplicates each one with its local
                 * path.
                 */
                @SerializedName("skeleton_info")
                public List<SkeletonInfoDTO> skeletonInfo;
                /**
                 * exclude_property_ids and state_asset_limit_tags are null, not empty, when
                 * absent. copy() keeps them null.
                 */
                @SerializedName("exclude_property_ids")
                public List<Integer> excludePropertyIds;
                @SerializedName("thumb_url")
                public String thumbUrl;
                @SerializedName("state_asset_limit_tags")
                public List<Integer> stateAssetLimitTags;
                /**
                 * The JSON key is "head", taken from the field name.
                 */
                public HeadInfo head;
                /**
                 * layer_info maps to a single LayerInfo object, not a list.
                 */
                @SerializedName("layer_info")
                public LayerInfo layerInfo;

                public String getStyleAssetId() {
                    return styleAssetId;
                }

                public Integer getAssetVersion() {
                    return assetVersion;
                }

                /**
                 * Returns the stored list itself, so modifying it alters this entry. Calling
                 * copy() first keeps the original intact.
                 */
                public List<SkeletonInfoDTO> getSkeletonInfo() {
                    return skeletonInfo;
                }

                /**
                 * Returns null rather than an empty list when the key is missing, so callers check
                 * before iterating.
                 */
                public List<Integer> getExcludePropertyIds() {
                    return excludePropertyIds;
                }

                public List<Integer> getStateAssetLimitTags() {
                    return stateAssetLimitTags;
                }

                public void setStyleAssetId(String styleAssetId) {
                    this.styleAssetId = styleAssetId;
                }

                public void setAssetVersion(Integer assetVersion) {
                    this.assetVersion = assetVersion;
                }

                public void setSkeletonInfo(List<SkeletonInfoDTO> skeletonInfo) {
                    this.skeletonInfo = skeletonInfo;
                }

                public void setExcludePropertyIds(List<Integer> excludePropertyIds) {
                    this.excludePropertyIds = excludePropertyIds;
                }

                public void setStateAssetLimitTags(List<Integer> stateAssetLimitTags) {
                    this.stateAssetLimitTags = stateAssetLimitTags;
                }

                /**
                 * Null when the property has no head object. A copy's getHead() returns this same
                 * HeadInfo instance.
                 */
                public HeadInfo getHead() {
                    return head;
                }

                public void setHead(HeadInfo head) {
                    this.head = head;
                }

                /**
                 * Null when layer_info is absent. A copy's getLayerInfo() returns this same
                 * instance, so setters called on it reach both.
                 */
                public LayerInfo getLayerInfo() {
                    return layerInfo;
                }

                public void setLayerInfo(LayerInfo layerInfo) {
                    this.layerInfo = layerInfo;
                }

                public String getAssetId() {
                    return assetId;
                }

                /**
                 * The getter keeps the wire spelling, but renaming only the getter does not affect
                 * parsing because Gson reads the field.
                 */
                public List<ColorInfoDTO> getClolorShadeInfo() {
                    return clolorShadeInfo;
                }

                public List<ColorInfoDTO> getColorInfo() {
                    return colorInfo;
                }

                public String getName() {
                    return name;
                }

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getPropertyTypeId() {
                    return propertyTypeId;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public List<UnityInfoDTO> getUnityInfo() {
                    return unityInfo;
                }

                public void setAssetId(String assetId) {
                    this.assetId = assetId;
                }

                public void setClolorShadeInfo(List<ColorInfoDTO> clolorShadeInfo) {
                    this.clolorShadeInfo = clolorShadeInfo;
                }

                public void setColorInfo(List<ColorInfoDTO> colorInfo) {
                    this.colorInfo = colorInfo;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPropertyId(Integer propertyId) {
                    this.propertyId = propertyId;
                }

                public void setPropertyTypeId(Integer propertyTypeId) {
                    this.propertyTypeId = propertyTypeId;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                public void setUnityInfo(List<UnityInfoDTO> unityInfo) {
                    this.unityInfo = unityInfo;
                }

                /**
                 * Returns a copy whose four object lists (colorInfo, clolorShadeInfo, unityInfo,
                 * skeletonInfo) are new lists of per-element copies, so editing an entry in the
                 * copy leaves the source untouched. A list that is null here stays null in the
                 * copy rather than becoming empty. Each element's own copy() decides which of its
                 * fields are carried over.
                 */
                public PropertyListDTO copy() {
                    // The copy starts from the default constructor, so any field not assigned
                    // below keeps its default; assetId, assetVersion and name are not assigned and
                    // stay null in the copy.
                    PropertyListDTO propertyListDTO = new PropertyListDTO();
                    // Integer values are immutable, so sharing these references is equivalent to
                    // copying the numbers.
                    propertyListDTO.propertyId = propertyId;
                    propertyListDTO.propertyTypeId = propertyTypeId;
                    // The list elements are dereferenced without a check, so every entry must be
                    // non-null or the copy throws a NullPointerException.
                    if (colorInfo != null) {
                        // A fresh ArrayList is filled by index, so the copy keeps the source
                        // order, and an empty source list yields an empty, non-null list.
                        List<ColorInfoDTO> list = new ArrayList<>();
                        for (int i = 0; i < colorInfo.size(); i++) {
                            // Each element's copy() creates a new ColorInfoDTO. Setting
                            // selectColor on a copied entry, for example, leaves the source
                            // entry's selectColor as it was.
                            list.add(colorInfo.get(i).copy());
                        }
                        propertyListDTO.colorInfo = list;
                    }

                    // The shade list goes through the same ColorInfoDTO.copy(), so shade entries
                    // carry exactly the same fields as color entries.
                    if (clolorShadeInfo != null) {
                        List<ColorInfoDTO> list = new ArrayList<>();
                        for (int i = 0; i < clolorShadeInfo.size(); i++) {
                            list.add(clolorShadeInfo.get(i).copy());
                        }
                        propertyListDTO.clolorShadeInfo = list;
                    }
                    // Copied unity entries carry only the fields UnityInfoDTO.copy() assigns, so
                    // propertyId, propertyTypeId and assetVersion come out null on each copied
                    // entry.
                    if (unityInfo != null) {
                        List<UnityInfoDTO> list = new ArrayList<>();
                        for (int i = 0; i < unityInfo.size(); i++) {
                            list.add(unityInfo.get(i).copy());
                        }
                        propertyListDTO.unityInfo = list;
                    }
                    // Skeleton entries are copied with every field, localFilePath included, so a
                    // copy still holds any local path set on the source.
                    if (skeletonInfo != null) {
                        List<SkeletonInfoDTO> list = new ArrayList<>();
                        for (int i = 0; i < skeletonInfo.size(); i++) {
                            list.add(skeletonInfo.get(i).copy());
                        }
                        propertyListDTO.skeletonInfo = list;
                    }
                    // Strings are immutable, so assigning the same references is enough for these
                    // two fields.
                    propertyListDTO.styleAssetId = styleAssetId;
                    propertyListDTO.thumbUrl = thumbUrl;
                    // A new list is enough for these two fields because Integer is immutable.
                    // Adding or removing ids on the copy does not affect the source.
                    if (excludePropertyIds != null) {
                        propertyListDTO.excludePropertyIds = new ArrayList<>(excludePropertyIds);
                    }
                    if (stateAssetLimitTags != null) {
                        propertyListDTO.stateAssetLimitTags = new ArrayList<>(stateAssetLimitTags);
                    }
                    // head and layerInfo are shared by reference, not duplicated. A change made
                    // through the copy's head or layerInfo is also seen by the source, and the
                    // reverse.
                    propertyListDTO.head = head;
                    propertyListDTO.layerInfo = layerInfo;
                    return propertyListDTO;
                }

                /**
                 * HeadInfo breaks a head asset into per-part type strings, with separate left and
                 * right entries for eyes and eyebrows. The keys use capital L_ and R_ prefixes,
                 * and Gson matches keys case-sensitively, so the annotations must keep that exact
                 * casing.
                 */
                @Keep
                public static class HeadInfo implements Serializable {
                    @SerializedName("property_id")
                    public Integer propertyId;
                    @SerializedName("property_type_id")
                    public Integer propertyTypeId;
                    @SerializedName("asset_id")
                    public String assetId;
                    @SerializedName("head_type")
                    public String headType;
                    @SerializedName("ear_type")
                    public String earType;
                    @SerializedName("nasal_type")
                    public String nasalType;
                    @SerializedName("mouth_type")
                    public String mouthType;
                    /**
                     * The field starts with a lowercase l while the key starts with L_, and only
                     * the annotation links them.
                     */
                    @SerializedName("L_eye_type")
                    public String lEyeType;
                    @SerializedName("R_eye_type")
                    public String rEyeType;
                    @SerializedName("L_eyebrow_type")
                    public String lEyebrowType;
                    @SerializedName("R_eyebrow_type")
                    public String rEyebrowType;

                    public Integer getPropertyId() {
                        return propertyId;
                    }

                    public Integer getPropertyTypeId() {
                        return propertyTypeId;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public String getHeadType() {
                        return headType;
                    }

                    public String getEarType() {
                        return earType;
                    }

                    public String getNasalType() {
                        return nasalType;
                    }

                    public String getMouthType() {
                        return mouthType;
                    }

                    /**
                     * Accessor names follow the field spelling with a lowercase letter after get,
                     * as in getlEyeType. Gson does not use them, so renaming them does not affect
                     * parsing.
                     */
                    public String getlEyeType() {
                        return lEyeType;
                    }

                    public String getrEyeType() {
                        return rEyeType;
                    }

                    public String getlEyebrowType() {
                        return lEyebrowType;
                    }

                    public String getrEyebrowType() {
                        return rEyebrowType;
                    }

                    public void setPropertyId(Integer propertyId) {
                        this.propertyId = propertyId;
                    }

                    public void setPropertyTypeId(Integer propertyTypeId) {
                        this.propertyTypeId = propertyTypeId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public void setHeadType(String headType) {
                        this.headType = headType;
                    }

                    public void setEarType(String earType) {
                        this.earType = earType;
                    }

                    public void setNasalType(String nasalType) {
                        this.nasalType = nasalType;
                    }

                    public void setMouthType(String mouthType) {
                        this.mouthType = mouthType;
                    }

                    public void setlEyeType(String lEyeType) {
                        this.lEyeType = lEyeType;
                    }

                    public void setrEyeType(String rEyeType) {
                        this.rEyeType = rEyeType;
                    }

                    public void setlEyebrowType(String lEyebrowType) {
                        this.lEyebrowType = lEyebrowType;
                    }

                    public void setrEyebrowType(String rEyebrowType) {
                        this.rEyebrowType = rEyebrowType;
                    }
                }

                /**
                 * LayerInfo holds layer settings: a color string, an image URL, an integer
                 * roughness, and tiling and offset pairs.
                 */
                @Keep
                public static class LayerInfo implements Serializable {
                    /**
                     * color is matched by field name and kept as a raw string, and nothing here
                     * parses it.
                     */
                    public String color;
                    @SerializedName("image_url")
                    public String imageUrl;
                    /**
                     * roughness is a primitive int and reads 0 when absent.
                     */
                    public int roughness;
                    /**
                     * The JSON keys "tiling" and "offset" come from these field names. Both hold x
                     * and y as strings, not numbers.
                     */
                    public OffsetInfo tiling, offset;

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

                    /**
                     * Returns 0 for a missing roughness, which cannot be told apart from an
                     * explicit 0.
                     */
                    public int getRoughness() {
                        return roughness;
                    }

                    public void setRoughness(int roughness) {
                        this.roughness = roughness;
                    }

                    /**
                     * Null when tiling is absent, even if offset is present, because each key is
                     * filled independently.
                     */
                    public OffsetInfo getTiling() {
                        return tiling;
                    }

                    public void setTiling(OffsetInfo tiling) {
                        this.tiling = tiling;
                    }

                    public OffsetInfo getOffset() {
                        return offset;
                    }

                    public void setOffset(OffsetInfo offset) {
                        this.offset = offset;
                    }

                    /**
                     * OffsetInfo is an x,y pair held as strings. A caller wanting numbers has to
                     * parse them and handle null or non-numeric text itself.
                     */
                    @Keep
                    public static class OffsetInfo implements Serializable {

                        /**
                         * x and y are matched by field name. Because both are declared on one
                         * line, renaming one does not rename the other, but each rename changes
                         * its own JSON key.
                         */
                        public String x, y;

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
                 * ExtInfo is the extra data attached to a Unity entry and holds a single heel
                 * value.
                 */
                @Keep
                public static class ExtInfo implements Serializable {
                    /**
                     * heel is a primitive int and reads 0 when ext_info has no heel key.
                     */
                    public int heel;

                    public int getHeel() {
                        return heel;
                    }

                    public void setHeel(int heel) {
                        this.heel = heel;
                    }
                }

                /**
                 * SkeletonInfoDTO describes a downloadable skeleton file by asset id, URL and
                 * checksum, plus a path that only code on the device sets.
                 */
                @Keep
                public static class SkeletonInfoDTO implements Serializable {
                    @SerializedName("asset_id")
                    public String assetId;
                    /**
                     * Gson skips transient fields by default, and so does Java serialization, so
                     * this path is never read from or written to JSON. The SerializedName
                     * annotation has no effect here, and the value only exists once it is set
                     * locally.
                     */
                    @SerializedName("local_file_path")
                    public transient String localFilePath;
                    @SerializedName("file_url")
                    public String fileUrl;
                    /**
                     * file_md5 is kept as the string the server sends, and no hashing happens in
                     * this class.
                     */
                    @SerializedName("file_md5")
                    public String fileMd5;

                    /**
                     * The method assigns every field of the class, so the copy matches the source
                     * fully. All four fields are immutable Strings, so sharing the references
                     * makes the copy independent.
                     */
                    public SkeletonInfoDTO copy() {
                        SkeletonInfoDTO skeletonInfoDTO = new SkeletonInfoDTO();
                        skeletonInfoDTO.assetId = assetId;
                        skeletonInfoDTO.fileUrl = fileUrl;
                        skeletonInfoDTO.fileMd5 = fileMd5;
                        // localFilePath is copied explicitly because it is transient, so a round
                        // trip through JSON would not preserve it.
                        skeletonInfoDTO.localFilePath = localFilePath;
                        return skeletonInfoDTO;
                    }

                    /**
                     * True only when assetId, fileUrl and fileMd5 are all non-null and non-empty.
                     * The result is always a non-null Boolean.
                     */
                    public Boolean canDownload() {
                        // For example, assetId "a", fileUrl "u" and fileMd5 "" gives false because
                        // the empty checksum fails TextUtils.isEmpty. localFilePath plays no part
                        // in the check.
                        return !TextUtils.isEmpty(assetId) && !TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(fileMd5);
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    /**
                     * Null on any freshly parsed or Java-deserialized object, since the transient
                     * field is never restored. It holds a value only after setLocalFilePath or
                     * copy().
                     */
                    public String getLocalFilePath() {
                        return localFilePath;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public void setLocalFilePath(String localFilePath) {
                        this.localFilePath = localFilePath;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }
                }

                /**
                 * UnityInfoDTO is a downloadable Unity file with ids, a version, a name, three
                 * checksum strings, the URL, inline JSON text, a local path and extra info.
                 */
                @Keep
                public static class UnityInfoDTO implements Serializable {
                    @SerializedName("property_id")
                    public Integer propertyId;
                    @SerializedName("property_type_id")
                    public Integer propertyTypeId;
                    @SerializedName("asset_id")
                    public String assetId;
                    @SerializedName("asset_version")
                    public Integer assetVersion;
                    public String name;
                    @SerializedName("file_md5")
                    public String fileMd5;
                    /**
                     * file_json_md5 and file_content_md5 are separate checksum strings, and
                     * canDownload() looks only at file_md5.
                     */
                    @SerializedName("file_json_md5")
                    public String fileJsonMd5;
                    @SerializedName("file_content_md5")
                    public String fileContentMd5;
                    @SerializedName("file_url")
                    public String fileUrl;
                    /**
                     * This field is transient like the skeleton one: Gson and Java serialization
                     * both skip it, so it is null after parsing and its annotation has no effect.
                     */
                    @SerializedName("local_file_path")
                    public transient String localFilePath;
                    /**
                     * file_json is kept as a string and is not parsed into objects here.
                     */
                    @SerializedName("file_json")
                    public String fileJson;
                    /**
                     * Null when ext_info is absent, so getExtInfo().getHeel() needs a null check
                     * first.
                     */
                    @SerializedName("ext_info")
                    public ExtInfo extInfo;

                    /**
                     * Copies only the fields assigned below, including the transient
                     * localFilePath. extInfo is not among them, so it is not shared with the copy.
                     */
                    public UnityInfoDTO copy() {
                        // The copy starts from defaults, so the id and version fields that are not
                        // set below stay null.
                        UnityInfoDTO unityInfoDTO = new UnityInfoDTO();
                        unityInfoDTO.assetId = assetId;
                        unityInfoDTO.fileUrl = fileUrl;
                        unityInfoDTO.fileMd5 = fileMd5;
                        unityInfoDTO.localFilePath = localFilePath;
                        unityInfoDTO.name = name;
                        unityInfoDTO.fileJson = fileJson;
                        unityInfoDTO.fileContentMd5 = fileContentMd5;
                        unityInfoDTO.fileJsonMd5 = fileJsonMd5;
                        return unityInfoDTO;
                    }

                    /**
                     * Same rule as SkeletonInfoDTO: assetId, fileUrl and fileMd5 must all be
                     * non-empty.
                     */
                    public Boolean canDownload() {
                        // For example, an entry with all three set but fileMd5 " " returns true,
                        // since TextUtils.isEmpty checks only for null or zero length and does not
                        // trim.
                        return !TextUtils.isEmpty(assetId) && !TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(fileMd5);
                    }

                    public Integer getPropertyId() {
                        return propertyId;
                    }

                    public Integer getPropertyTypeId() {
                        return propertyTypeId;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public Integer getAssetVersion() {
                        return assetVersion;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public String getFileJsonMd5() {
                        return fileJsonMd5;
                    }

                    public String getFileContentMd5() {
                        return fileContentMd5;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public String getLocalFilePath() {
                        return localFilePath;
                    }

                    public String getFileJson() {
                        return fileJson;
                    }

                    public ExtInfo getExtInfo() {
                        return extInfo;
                    }

                    public void setPropertyId(Integer propertyId) {
                        this.propertyId = propertyId;
                    }

                    public void setPropertyTypeId(Integer propertyTypeId) {
                        this.propertyTypeId = propertyTypeId;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public void setAssetVersion(Integer assetVersion) {
                        this.assetVersion = assetVersion;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }

                    public void setFileJsonMd5(String fileJsonMd5) {
                        this.fileJsonMd5 = fileJsonMd5;
                    }

                    public void setFileContentMd5(String fileContentMd5) {
                        this.fileContentMd5 = fileContentMd5;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public void setLocalFilePath(String localFilePath) {
                        this.localFilePath = localFilePath;
                    }

                    public void setFileJson(String fileJson) {
                        this.fileJson = fileJson;
                    }

                    public void setExtInfo(ExtInfo extInfo) {
                        this.extInfo = extInfo;
                    }
                }

                /**
                 * ColorInfoDTO is one color choice: left, mid and right strings, a shade value, an
                 * optional picked color, a slider percent, and two power values, one parsed and
                 * one held only in memory.
                 */
                @Keep
                public static class ColorInfoDTO implements Serializable {
                    @SerializedName("asset_id")
                    public String assetId;
                    /**
                     * left, mid and right are matched by field name, and mid also serves as the
                     * fallback in getCurrentSelectedColor().
                     */
                    public String left;
                    public String mid;
                    public String right;
                    /**
                     * The key and the field share the clolor spelling, so both must change
                     * together.
                     */
                    @SerializedName("clolor_shade_value")
                    public String clolorShadeValue;
                    /*** 吸取的颜色 */
                    @SerializedName("select_color")
                    public String selectColor;
                    /**
                     * slide_percent is a boxed Integer and is null when absent.
                     */
                    @SerializedName("slide_percent")
                    public Integer slidePercent;
                    /**
                     * base_color_power is parsed and written like any other key, unlike powerColor
                     * below.
                     */
                    @SerializedName("base_color_power")
                    public String baseColorPower;

                    /**
                     * Transient, so Gson neither fills nor writes this field, and it exists only
                     * in memory. copy() carries it over by hand.
                     */
                    @SerializedName("power_color")
                    public transient String powerColor;

                    /**
                     * The method assigns all nine fields, so the result matches the source field
                     * for field. The values are immutable Strings and one Integer, so sharing them
                     * is equivalent to copying.
                     */
                    public ColorInfoDTO copy() {
                        ColorInfoDTO colorInfoDTO = new ColorInfoDTO();
                        colorInfoDTO.assetId = assetId;
                        colorInfoDTO.left = left;
                        colorInfoDTO.mid = mid;
                        colorInfoDTO.right = right;
                        colorInfoDTO.clolorShadeValue = clolorShadeValue;
                        colorInfoDTO.selectColor = selectColor;
                        colorInfoDTO.slidePercent = slidePercent;
                        colorInfoDTO.baseColorPower = baseColorPower;
                        colorInfoDTO.powerColor = powerColor;
                        return colorInfoDTO;
                    }

                    /**
                     * 当前被选中的颜色
                     */
                    public String getCurrentSelectedColor() {
                        // An empty select_color counts the same as a missing one and falls back to
                        // mid. If mid is also null, the method returns null.
                        if (!TextUtils.isEmpty(selectColor)) {
                            return selectColor;
                        }
                        // With selectColor null and mid "m", the result is "m". left and right are
                        // never consulted.
                        return mid;
                    }

                    public String getSelectColor() {
                        return selectColor;
                    }

                    /**
                     * Setting null or "" makes getCurrentSelectedColor() report mid again.
                     */
                    public void setSelectColor(String selectColor) {
                        this.selectColor = selectColor;
                    }

                    public String getAssetId() {
                        return assetId;
                    }

                    public String getLeft() {
                        return left;
                    }

                    public String getMid() {
                        return mid;
                    }

                    public String getRight() {
                        return right;
                    }

                    public String getClolorShadeValue() {
                        return clolorShadeValue;
                    }

                    /**
                     * Null unless set through setPowerColor or carried over by copy(), since
                     * parsing never fills it.
                     */
                    public String getPowerColor() {
                        return powerColor;
                    }

                    public void setPowerColor(String powerColor) {
                        this.powerColor = powerColor;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public void setLeft(String left) {
                        this.left = left;
                    }

                    public void setMid(String mid) {
                        this.mid = mid;
                    }

                    public void setRight(String right) {
                        this.right = right;
                    }

                    public void setClolorShadeValue(String clolorShadeValue) {
                        this.clolorShadeValue = clolorShadeValue;
                    }

                    public Integer getSlidePercent() {
                        return slidePercent;
                    }

                    public String getBaseColorPower() {
                        return baseColorPower;
                    }

                    public void setBaseColorPower(String baseColorPower) {
                        this.baseColorPower = baseColorPower;
                    }

                    public void setSlidePercent(Integer slidePercent) {
                        this.slidePercent = slidePercent;
                    }
                }
            }

            /**
             * This class holds a friend's identity: a user id, an avatar and a nickname, with the
             * id normalised by trimming.
             */
            @Keep
            public static class UserInfoDTO implements Serializable {
                /**
                 * Gson stores user_id untrimmed. Only the getter and setter trim, so reading the
                 * field directly can still give surrounding spaces.
                 */
                @SerializedName("user_id")
                public String userId;
                /**
                 * avatar and nickname are matched by their field names.
                 */
                public String avatar;
                public String nickname;


                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                /**
                 * Gson sets the field directly and bypasses the setter, so the getter trims as
                 * well. For example, " 42 " is returned as "42". A null or empty id is returned
                 * unchanged.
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

                public void setUserId(String userId) {
                    this.userId = userId;
                    // The value is trimmed on write as well, so ids set through this setter are
                    // stored without surrounding whitespace. A null or empty value is stored as
                    // given.
                    if (!TextUtils.isEmpty(userId)) {
                        this.userId = userId.trim();
                    }
                }
            }

            /**
             * This class is a friend-side plog reference with a document id, a collection id, an
             * image URL and a message id.
             */
            @Keep
            public static class PlogInfoDTO {
                /**
                 * Here the document id comes from the "_id" key. The PlogInfoDTO under
                 * SelfUserInfoDTO reads the plain "docid" key instead.
                 */
                @SerializedName("_id")
                public String docid;
                @SerializedName("collection_id")
                public String collectionId;
                @SerializedName("image_url")
                public String imageUrl;
                /**
                 * msg_id is not part of hasData(), so an entry with no message id can still report
                 * data.
                 */
                @SerializedName("msg_id")
                public String msgId;

                public String getDocid() {
                    return docid;
                }

                public String getCollectionId() {
                    return collectionId;
                }

                public String getMsgId() {
                    return msgId;
                }

                public void setDocid(String docid) {
                    this.docid = docid;
                }

                public void setCollectionId(String collectionId) {
                    this.collectionId = collectionId;
                }

                public void setMsgId(String msgId) {
                    this.msgId = msgId;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                /**
                 * True only when docid, collectionId and imageUrl are all non-empty.
                 */
                public boolean hasData() {
                    // For example, docid "d", collectionId "c" and imageUrl null gives false.
                    // msgId is never checked.
                    return !TextUtils.isEmpty(docid) && !TextUtils.isEmpty(collectionId) && !TextUtils.isEmpty(imageUrl);
                }
            }
        }

        /**
         * The property_list and state_info fields are typed with FriendListDTO's classes, so they
         * are parsed with the richer friend types. The nested PropertyListDTO declared in this
         * class is not what Gson uses for those keys. The userInfo field, however, uses the
         * UserInfoDTO nested here, which does not trim user_id.
         */
        @Keep
        public static class SelfUserInfoDTO implements Serializable {
            @SerializedName("user_info")
            public UserInfoDTO userInfo;
            /**
             * Uses FriendListDTO.PropertyListDTO rather than the same-named nested class below, so
             * copy() and the other friend-side helpers are available on these entries.
             */
            @SerializedName("property_list")
            public List<FriendListDTO.PropertyListDTO> propertyList;
            /**
             * This is the same MapInfoDTO type as a friend entry, so the battery, charging and
             * authorization defaults behave identically.
             */
            @SerializedName("map_info")
            public MapInfoDTO mapInfo;
            @SerializedName("state_info")
            public FriendListDTO.StateInfoDTO stateInfo;

            public UserInfoDTO getUserInfo() {
                return userInfo;
            }

            /**
             * Returns the stored list. Its entries are FriendListDTO.PropertyListDTO, so copy()
             * can duplicate one before it is edited.
             */
            public List<FriendListDTO.PropertyListDTO> getPropertyList() {
                return propertyList;
            }

            public MapInfoDTO getMapInfo() {
                return mapInfo;
            }

            public FriendListDTO.StateInfoDTO getStateInfo() {
                return stateInfo;
            }

            public void setUserInfo(UserInfoDTO userInfo) {
                this.userInfo = userInfo;
            }

            public void setPropertyList(List<FriendListDTO.PropertyListDTO> propertyList) {
                this.propertyList = propertyList;
            }

            public void setStateInfo(FriendListDTO.StateInfoDTO stateInfo) {
                this.stateInfo = stateInfo;
            }

            public PlogInfoDTO getPlogInfo() {
                return null;
            }

            public void setPlogInfo(PlogInfoDTO dto) {
            }

            /**
             * Unlike FriendListDTO.UserInfoDTO, this class returns user_id exactly as received,
             * with no trimming, and it also carries sex.
             */
            @Keep
            public static class UserInfoDTO implements Serializable {
                /**
                 * user_id is read and written exactly as given, including any leading or trailing
                 * spaces.
                 */
                @SerializedName("user_id")
                public String userId;
                public String nickname;
                public String avatar;
                /**
                 * sex is a boxed Integer and is null when absent.
                 */
                public Integer sex;

                public String getUserId() {
                    return userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                /**
                 * Returns null when sex is absent, and no default value is applied.
                 */
                public Integer getSex() {
                    return sex;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setSex(Integer sex) {
                    this.sex = sex;
                }
            }

            /**
             * This is a slimmer property shape with ids, colors, Unity files, a style asset id and
             * a thumbnail. It has no copy(), and its Unity entries have no canDownload(), unlike
             * the friend-side class.
             */
            @Keep
            public static class PropertyListDTO {
                @SerializedName("property_id")
                public Integer propertyId;
                @SerializedName("property_type_id")
                public Integer propertyTypeId;
                /**
                 * This refers to the nested ColorInfoDTO below, which holds a single value string,
                 * not the friend-side color type.
                 */
                @SerializedName("color_info")
                public List<ColorInfoDTO> colorInfo;
                /**
                 * This refers to the nested UnityInfoDTO below, which has only an asset id, a URL
                 * and a checksum.
                 */
                @SerializedName("unity_info")
                public List<UnityInfoDTO> unityInfo;
                @SerializedName("style_asset_id")
                public String styleAssetId;
                @SerializedName("thumb_url")
                public String thumbUrl;

                public Integer getPropertyId() {
                    return propertyId;
                }

                public Integer getPropertyTypeId() {
                    return propertyTypeId;
                }

                public List<ColorInfoDTO> getColorInfo() {
                    return colorInfo;
                }

                public List<UnityInfoDTO> getUnityInfo() {
                    return unityInfo;
                }

                public String getStyleAssetId() {
                    return styleAssetId;
                }


                public String getThumbUrl() {
                    return thumbUrl;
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

                public void setUnityInfo(List<UnityInfoDTO> unityInfo) {
                    this.unityInfo = unityInfo;
                }

                public void setStyleAssetId(String styleAssetId) {
                    this.styleAssetId = styleAssetId;
                }

                public void setThumbUrl(String thumbUrl) {
                    this.thumbUrl = thumbUrl;
                }

                /**
                 * This color entry has only a single value string, not the left/mid/right
                 * structure of FriendListDTO.PropertyListDTO.ColorInfoDTO.
                 */
                @Keep
                public static class ColorInfoDTO {

                    /**
                     * value is matched by the field name and stays null when the key is missing.
                     */
                    public String value;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * This class keeps only the three keys that locate and verify a file. Gson ignores
                 * any other keys in the entry.
                 */
                @Keep
                public static class UnityInfoDTO {
                    @SerializedName("asset_id")
                    public String assetId;
                    @SerializedName("file_url")
                    public String fileUrl;
                    @SerializedName("file_md5")
                    public String fileMd5;

                    public String getAssetId() {
                        return assetId;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public String getFileMd5() {
                        return fileMd5;
                    }

                    public void setAssetId(String assetId) {
                        this.assetId = assetId;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }

                    public void setFileMd5(String fileMd5) {
                        this.fileMd5 = fileMd5;
                    }
                }
            }

            /**
             * This is a fuller plog record than the friend-side one: document and collection ids,
             * an image and its size, a title, a summary, card and doc types, counts, a creation
             * time, a video URL and a like state.
             */
            @Keep
            public static class PlogInfoDTO {
                @SerializedName("collection_id")
                public String collectionId;
                /**
                 * The key is "docid" here, while FriendListDTO.PlogInfoDTO reads "_id".
                 */
                public String docid;
                @SerializedName("image_url")
                public String imageUrl;
                /**
                 * id is a boxed number kept separately from docid, and both may be present at
                 * once.
                 */
                public Integer id;
                public String title;
                public String summary;
                @SerializedName("card_type")
                public Integer cardType;
                @SerializedName("doc_type")
                public String docType;
                @SerializedName("comment_count")
                public Integer commentCount;
                /**
                 * create_time is kept as the raw string and is not parsed here.
                 */
                @SerializedName("create_time")
                public String createTime;
                @SerializedName("like_count")
                public Integer likeCount;
                /**
                 * image_width and image_height are boxed, so either may be null, and both need
                 * checks before they are used in arithmetic.
                 */
                @SerializedName("image_width")
                public Integer imageWidth;
                @SerializedName("image_height")
                public Integer imageHeight;
                /**
                 * The JSON key is "low", taken from the field name.
                 */
                public Integer low;
                @SerializedName("video_url")
                public String videoUrl;
                /**
                 * A boxed Boolean, so it is null when is_like is absent, and unboxing it without a
                 * check throws.
                 */
                @SerializedName("is_like")
                public Boolean isLike;

                public String getCollectionId() {
                    return collectionId;
                }

                public String getDocid() {
                    return docid;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public Integer getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSummary() {
                    return summary;
                }

                public Integer getCardType() {
                    return cardType;
                }

                public String getDocType() {
                    return docType;
                }

                public Integer getCommentCount() {
                    return commentCount;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Integer getLikeCount() {
                    return likeCount;
                }

                public Integer getImageWidth() {
                    return imageWidth;
                }

                public Integer getImageHeight() {
                    return imageHeight;
                }

                public Integer getLow() {
                    return low;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                /**
                 * Returns the boxed value. Boolean.TRUE.equals(getIsLike()) treats a missing value
                 * as false without throwing.
                 */
                public Boolean getIsLike() {
                    return isLike;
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

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setSummary(String summary) {
                    this.summary = summary;
                }

                public void setCardType(Integer cardType) {
                    this.cardType = cardType;
                }

                public void setDocType(String docType) {
                    this.docType = docType;
                }

                public void setCommentCount(Integer commentCount) {
                    this.commentCount = commentCount;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setLikeCount(Integer likeCount) {
                    this.likeCount = likeCount;
                }

                public void setImageWidth(Integer imageWidth) {
                    this.imageWidth = imageWidth;
                }

                public void setImageHeight(Integer imageHeight) {
                    this.imageHeight = imageHeight;
                }

                public void setLow(Integer low) {
                    this.low = low;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public void setIsLike(Boolean isLike) {
                    this.isLike = isLike;
                }
            }
        }

        /**
         * MapInfoDTO groups a user's passive status, battery level, charging flag, weather and a
         * state authorization flag.
         */
        public static class MapInfoDTO implements Serializable {
            /**
             * Null when passive_info is absent. PassiveInfo.isEmpty() can only be called once the
             * object exists.
             */
            @SerializedName("passive_info")
            public PassiveInfo passiveInfo;
            /**
             * battery is a primitive int and reads 0 when absent.
             */
            public int battery;
            /**
             * is_incharge is a numeric flag held in an int, not a boolean, and reads 0 when
             * absent.
             */
            @SerializedName("is_incharge")
            public int isIncharge; // 是否在充电
            /**
             * Null when weather_info is absent. Its numeric fields default to 0 only once the
             * object exists.
             */
            @SerializedName("weather_info")
            public WeatherInfo weatherInfo;

            /**
             * A primitive boolean, so a missing state_authorization reads as false.
             */
            @SerializedName("state_authorization")
            public boolean stateAuthorization;


            /**
             * WeatherInfo holds temperature and condition text, air quality text with a type
             * number, humidity, wind direction and power, and a weather type number.
             */
            public static class WeatherInfo implements Serializable {
                /**
                 * temperature and weather are matched by field name and stay strings, so any units
                 * or formatting come from the server as sent.
                 */
                public String temperature;
                public String weather;
                //空气质量
                @SerializedName("air_quality")
                public String airQuality;
                /**
                 * air_quality_type, humidity and weather_type are ints and read 0 when absent, so
                 * 0 cannot be told apart from a missing value.
                 */
                @SerializedName("air_quality_type")
                public int airQualityType;
                /*** 湿度 */
                public int humidity;
                /*** 风向 */
                public String winddirection;
                /*** 风力 */
                public String windpower;
                @SerializedName("weather_type")
                public int weatherType;
            }

            /**
             * PassiveInfo holds a passive status with its text, id, start time, icon and speed
             * text.
             */
            public static class PassiveInfo implements Serializable {
                @SerializedName("passive_text")
                public String passiveText;
                /**
                 * passiveId is a primitive int and reads 0 when absent.
                 */
                @SerializedName("passive_id")
                public int passiveId;
                /**
                 * start_time is an int here, while StateInfoDTO reads its start_time as a String.
                 */
                @SerializedName("start_time")
                public int startTime;
                @SerializedName("passive_icon")
                public String passiveIcon;
                /**
                 * speed_text is not part of isEmpty(), so an entry with only speed text still
                 * counts as empty.
                 */
                @SerializedName("speed_text")
                public String speedText;

                /**
                 * True only when both passiveText and passiveIcon are null or empty. Having just
                 * one of them is enough to count as not empty.
                 */
                public boolean isEmpty() {
                    // For example, passiveText "" with passiveIcon "i" gives false, while both
                    // null gives true.
                    return TextUtils.isEmpty(passiveText) && TextUtils.isEmpty(passiveIcon);
                }

            }
        }

        /**
         * LastIdsInfoDTO holds the last plog id and the last state id that the server reports.
         */
        @Keep
        public static class LastIdsInfoDTO implements Serializable {
            /**
             * These ids are boxed Integers and stay null when the server omits them.
             */
            @SerializedName("plog_last_id")
            public Integer plogLastId;
            @SerializedName("state_last_id")
            public Integer stateLastId;

            /**
             * Returns null when plog_last_id is absent, so it is either passed on boxed or checked
             * for null before unboxing.
             */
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
    }
}
