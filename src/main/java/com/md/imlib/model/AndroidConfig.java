/*
 * Holds per-channel push notification options for the HW, MI, OPPO, VIVO and FCM channels as plain
 * strings. Builder collects the options, keeping typed enums for the HW importance and the VIVO
 * type, and build() copies them onto a fresh AndroidConfig through its setters, turning each enum
 * into its string form. toJson() turns the stored strings into a JSON array with one single-key
 * object per ChannelKey, leaving out empty fields. The Parcelable support writes and reads eleven
 * strings, and the Parcel constructor must read them in the same order that writeToParcel writes
 * them.
 */
package com.md.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android 推送配置-Android系统差异化通知字段
 */
@SuppressWarnings({"unused"})
public class AndroidConfig implements Parcelable {

    public static final String CHANNEL_ID = "channelId";

    public static final String OPERATE = "0";

    public static final String SYSTEM = "1";

    // Parcelable factory; createFromParcel delegates to the Parcel constructor, so it depends on
    // that constructor reading fields in the same order writeToParcel writes them.
    public static final Creator<AndroidConfig> CREATOR = new Creator<AndroidConfig>() {
        @Override
        public AndroidConfig createFromParcel(Parcel in) {
            return new AndroidConfig(in);
        }

        @Override
        public AndroidConfig[] newArray(int size) {
            return new AndroidConfig[size];
        }
    };

    // Carried through the Builder and the Parcel, but neither toJson() nor toString() outputs it.
    private String notificationId;

    /**
     * 小米通知图标的图片地址，对应小米通道的 large_icon_uri 字段
     */
    private String imageUrlMi;

    /**
     * 使用小米推送通道发送消息时关联的渠道Id
     */
    private String channelIdMi;


    /**
     * 重要等级
     */
    public enum ImportanceHW {
        /**
         * 普通等级
         */
        NORMAL("NORMAL"),

        /**
         * 低等级
         */
        LOW("LOW");

        private String importance;

        /**
         * Matches the wire string with TextUtils.equals, which accepts null, and falls back to
         * NORMAL when nothing matches; the match is case-sensitive, so "LOW" gives LOW while
         * "low", "HIGH" or null give NORMAL.
         */
        public static ImportanceHW getImportanceHW(String importance) {
            ImportanceHW[] importanceHWs = ImportanceHW.values();
            for (ImportanceHW importanceHW : importanceHWs) {
                if (TextUtils.equals(importance, importanceHW.getImportance())) {
                    return importanceHW;
                }
            }
            return NORMAL;
        }

        ImportanceHW(String importance) {
            this.importance = importance;
        }

        public String getImportance() {
            return importance;
        }
    }

    /**
     * 华为通知的图片，对应华为通道的 image 字段
     */
    private String imageUrlHW;

    /**
     * 使用华为推送通道发送消息时关联的渠道Id
     */
    private String channelIdHW;

    /**
     * 华为推送通道的消息重要等级
     * <ul>
     *     <li>LOW：重要性低</li>
     *     <li>NORMAL: 普通重要等级（默认）</li>
     * </ul>
     */
    private String importanceHW = ImportanceHW.NORMAL.getImportance();

    /**
     * 使用 OPPO 推送通道发送消息时关联的渠道Id
     */
    private String channelIdOPPO;


    /**
     * VIVO 标记推送消息的类型
     */
    public enum VivoType {
        /**
         * 运营推送
         */
        OPERATE,

        /**
         * 系统推送
         */
        SYSTEM,
    }

    /**
     * <p>VIVO 标记推送消息的类型</p>
     * <p>可选值</p>
     * <ul>
     *     <li>0：运营类消息；</li>
     *     <li>1：系统类消息。</li>
     * </ul>
     */
    private String typeVivo;



    /**
     * Firebase 发送消息时使用的 collapse_key
     */
    private String collapseKeyFCM;


    /**
     * Firebase 通知的图片地址
     */
    private String imageUrlFCM;

    /**
     * Firebase 通知使用的 Android 渠道Id
     */
    private String channelIdFCM;




    /**
     * <p>获取一个{@link AndroidConfig}对象</p>
     *
     * @see AndroidConfig.Builder
     */
    public AndroidConfig() {
    }

    /**
     * 以字符串设置 VIVO 消息类型，非 0 / 1 的值按系统类消息处理
     *
     * @param typeVivo String 类型，0: 运营； 1：系统
     * @see AndroidConfig.VivoType
     * 现在推荐使用VivoType枚举来设置
     */
    @Deprecated
    public void setTypeVivo(String typeVivo) {
        // The allowed values come from the enum ordinals, "0" for OPERATE and "1" for SYSTEM; any
        // other string, such as "2", "00" or " 0", is stored as "1". The argument is dereferenced
        // by equals, so it must be non-null.
        if (!typeVivo.equals(Integer.toString(VivoType.OPERATE.ordinal())) && !typeVivo.equals(Integer.toString(VivoType.SYSTEM.ordinal()))) {
            typeVivo = Integer.toString(VivoType.SYSTEM.ordinal());
        }
        this.typeVivo = typeVivo;
    }

    // Reads the eleven strings in exactly the order writeToParcel writes them; a new field has to
    // go into the same position in both methods. The stored importanceHW value replaces the field
    // default and may come back null if it was null when written.
    public AndroidConfig(Parcel in) {
        notificationId = in.readString();
        channelIdMi = in.readString();
        channelIdHW = in.readString();
        channelIdOPPO = in.readString();
        typeVivo = in.readString();
        collapseKeyFCM = in.readString();
        imageUrlFCM = in.readString();
        importanceHW = in.readString();
        channelIdFCM = in.readString();
        imageUrlMi = in.readString();
        imageUrlHW = in.readString();
    }

    /**
     * 设置VIVO推送的所属
     *
     * @param type VivoType 系统，运营
     */
    public void setTypeVivo(VivoType type) {
        // A null type is ignored and the previous value stays. The stored value is the ordinal, so
        // reordering VivoType would change the "0"/"1" strings that are sent.
        if (type != null) {
            this.typeVivo = Integer.toString(type.ordinal());
        }
    }

    /**
     * 获取构建Channel的JSON
     *
     * @param key String
     * @return JSONObject
     */
    private JSONObject getChannelJson(String key) {
        // Returns {key: option}, where option holds only the non-empty fields for that channel,
        // renamed to that channel's JSON field names; a key that matches no branch yields {key:
        // {}}.
        JSONObject result = new JSONObject();
        JSONObject option = new JSONObject();
        try {
            if (key.equals(ChannelKey.VIVO.getKey())) {
                if (!TextUtils.isEmpty(getTypeVivo())) {
                    // The VIVO type string "0" or "1" goes out under the name "classification".
                    option.put("classification", getTypeVivo());
                }
            } else if (key.equals(ChannelKey.FCM.getKey())) {
                if (!TextUtils.isEmpty(getCollapseKeyFCM())) {
                    option.put("collapse_key", getCollapseKeyFCM());
                }
                if (!TextUtils.isEmpty(getImageUrlFCM())) {
                    option.put("imageUrl", getImageUrlFCM());
                }
                if (!TextUtils.isEmpty(getChannelIdFCM())) {
                    option.put("channelId", getChannelIdFCM());
                }
            } else if (key.equals(ChannelKey.HW.getKey())) {
                if (!TextUtils.isEmpty(getChannelIdHW())) {
                    option.put("channelId", getChannelIdHW());
                }
                if (!TextUtils.isEmpty(getImageUrlHW())) {
                    option.put("image", getImageUrlHW());
                }
                // importanceHW starts as "NORMAL", so the HW object normally carries an importance
                // entry unless a Parcel restored a null.
                if (!TextUtils.isEmpty(getImportanceHW())) {
                    option.put("importance", getImportanceHW());
                }
            } else if (key.equals(ChannelKey.MI.getKey())) {
                if (!TextUtils.isEmpty(getChannelIdMi())) {
                    option.put("channelId", getChannelIdMi());
                }
                if (!TextUtils.isEmpty(getImageUrlMi())) {
                    option.put("large_icon_uri", getImageUrlMi());
                }
            } else if (key.equals(ChannelKey.OPPO.getKey())) {
                if (!TextUtils.isEmpty(getChannelIdOPPO())) {
                    option.put("channelId", getChannelIdOPPO());
                }
            }
            // If a put throws JSONException, the stack trace is printed and the returned object
            // may lack the channel entry rather than propagating the error.
            result.put(key, option);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // Each key serves both as the selector in getChannelJson and as the top-level name of that
    // channel's object in toJson().
    public enum ChannelKey {
        /**
         * 华为
         */
        HW("HW"),

        /**
         * 小米
         */
        MI("MI"),

        /**
         * OPPO
         */
        OPPO("OPPO"),

        /**
         * VIVO
         */
        VIVO("VIVO"),

        /**
         * FCM
         */
        FCM("FCM");

        private String key;

        ChannelKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public String getChannelIdFCM() {
        return channelIdFCM;
    }

    public String getChannelIdHW() {
        return channelIdHW;
    }

    public String getChannelIdMi() {
        return channelIdMi;
    }

    public String getChannelIdOPPO() {
        return channelIdOPPO;
    }

    public String getCollapseKeyFCM() {
        return collapseKeyFCM;
    }

    public String getImageUrlFCM() {
        return imageUrlFCM;
    }

    public String getImageUrlHW() {
        return imageUrlHW;
    }

    public String getImageUrlMi() {
        return imageUrlMi;
    }

    public String getImportanceHW() {
        return importanceHW;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTypeVivo() {
        return typeVivo;
    }

    public void setChannelIdFCM(String channelIdFCM) {
        this.channelIdFCM = channelIdFCM;
    }

    public void setChannelIdHW(String channelIdHW) {
        this.channelIdHW = channelIdHW;
    }

    public void setChannelIdMi(String channelIdMi) {
        this.channelIdMi = channelIdMi;
    }

    public void setChannelIdOPPO(String channelIdOPPO) {
        this.channelIdOPPO = channelIdOPPO;
    }

    public void setCollapseKeyFCM(String collapseKeyFCM) {
        this.collapseKeyFCM = collapseKeyFCM;
    }

    public void setImageUrlFCM(String imageUrlFCM) {
        this.imageUrlFCM = imageUrlFCM;
    }

    public void setImageUrlHW(String imageUrlHW) {
        this.imageUrlHW = imageUrlHW;
    }

    public void setImageUrlMi(String imageUrlMi) {
        this.imageUrlMi = imageUrlMi;
    }

    // Takes the enum and stores its string form; null is ignored, so the field keeps its default
    // "NORMAL" or its earlier value.
    public void setImportanceHW(ImportanceHW importance) {
        if (importance != null) {
            this.importanceHW = importance.getImportance();
        }
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * 获取构建Channel的JSON
     *
     * @return JSONArray
     */
    public JSONArray toJson() {
        // Always emits five entries in the order HW, MI, OPPO, VIVO, FCM, even when a channel has
        // no values. For example, with only channelIdMi = "c1" set on a built config the result is
        // [{"HW":{"importance":"NORMAL"}},{"MI":{"channelId":"c1"}},{"OPPO":{}},{"VIVO":{}},{"FCM":{}}].
        JSONArray result = new JSONArray();
        result.put(getChannelJson(ChannelKey.HW.getKey()));
        result.put(getChannelJson(ChannelKey.MI.getKey()));
        result.put(getChannelJson(ChannelKey.OPPO.getKey()));
        result.put(getChannelJson(ChannelKey.VIVO.getKey()));
        result.put(getChannelJson(ChannelKey.FCM.getKey()));
        return result;
    }

    @Override
    public String toString() {
        // Lists the channel ids for MI, HW and OPPO, the HW importance, the VIVO type and two FCM
        // fields; notificationId, channelIdFCM, imageUrlMi and imageUrlHW do not appear.
        return "AndroidConfig{" +
                "channelIdMi='" + channelIdMi + '\'' +
                ", channelIdHW='" + channelIdHW + '\'' +
                ", importanceHW='" + importanceHW + '\'' +
                ", channelIdOPPO='" + channelIdOPPO + '\'' +
                ", typeVivo='" + typeVivo + '\'' +
                ", fcmCollapseKey='" + collapseKeyFCM + '\'' +
                ", fcmImageUrl='" + imageUrlFCM + '\'' +
                '}';
    }


    /**
     * <h1>AndroidConfig - Android 推送配置-Android系统差异化通知字段</h1>
     */
    public static class Builder {

        /**
         * The Builder fields mirror the AndroidConfig fields, but the importance and VIVO type
         * stay enums until build() converts them.
         */
        private String notificationId;

        //小米
        private String channelIdMi;
        private String imageUrlMi;
        //end 小米


        //华为
        private ImportanceHW importanceHW = ImportanceHW.NORMAL;  //默认普通
        private String channelIdHW;
        private String imageUrlHW;
        //end 华为

        //OPPO
        private String channelIdOPPO;
        //end OPPO

        //VIVO
        private VivoType typeVivo;
        //end VIVO

        //FCM
        private String fcmCollapseKey;
        private String fcmImageUrl;
        private String channelIdFCM;
        //end FCM

        /**
         * <p>设置 VIVO 标记推送消息的类型</p>
         *
         * @param typeVivo {@link VivoType} VIVO 消息类型
         * @return {@link Builder}
         */
        public Builder setTypeVivo(VivoType typeVivo) {
            // Stored as given, including null; a null here leaves the built config's typeVivo
            // null, and the VIVO JSON object is then empty.
            this.typeVivo = typeVivo;
            return this;
        }

        /**
         * <p>以字符串设置 VIVO 消息类型，"0" 为运营，其他值均按系统处理</p>
         *
         * @param typeVivo String 类型，0: 运营； 1：系统
         * @return {@link Builder}
         * @see #setTypeVivo(VivoType)
         * <p>现在推荐使用VivoType枚举来设置 </p>
         */
        @Deprecated
        public Builder setTypeVivo(String typeVivo) {
            try {
                // Only a string that parses to 0 gives OPERATE, so "0" and "00" both become
                // OPERATE. Null, empty, "1", "7" and non-numeric text such as "abc" all become
                // SYSTEM, and the NumberFormatException from parsing is caught.
                // AndroidConfig.setTypeVivo(String) instead turns "00" into "1".
                if (!TextUtils.isEmpty(typeVivo) && Integer.parseInt(typeVivo) == VivoType.OPERATE.ordinal()) {
                    this.typeVivo = VivoType.OPERATE;
                } else {
                    this.typeVivo = VivoType.SYSTEM;
                }
            } catch (NumberFormatException e) {
                this.typeVivo = VivoType.SYSTEM;
            }
            return this;
        }

        /**
         * 构建消息差异化通知.
         *
         * @return {@link AndroidConfig}
         */
        public AndroidConfig build() {
            // Creates a new config on each call, so the builder can be reused. The values pass
            // through the config setters, which turn the enums into strings: ImportanceHW.NORMAL
            // becomes "NORMAL" and VivoType.OPERATE becomes "0".
            AndroidConfig config = new AndroidConfig();
            config.setNotificationId(notificationId);

            config.setChannelIdHW(channelIdHW);

            config.setChannelIdMi(channelIdMi);

            config.setChannelIdOPPO(channelIdOPPO);

            // A null typeVivo is ignored by the config setter, so the config field keeps its
            // initial null.
            config.setTypeVivo(typeVivo);

            config.setCollapseKeyFCM(fcmCollapseKey);

            config.setImageUrlFCM(fcmImageUrl);

            // Never null here, because the builder's own setter rejects null and the field starts
            // as NORMAL.
            config.setImportanceHW(importanceHW);
            config.setImageUrlMi(imageUrlMi);
            config.setImageUrlHW(imageUrlHW);

            config.setChannelIdFCM(channelIdFCM);

            return config;
        }

        /**
         * 标识这条通知消息的ID。
         */
        public AndroidConfig.Builder setNotificationId(String notificationId) {
            this.notificationId = notificationId;
            return this;
        }


        //小米

        /**
         * 设置使用小米推送通道发送消息时关联的渠道Id
         */
        public AndroidConfig.Builder setChannelIdMi(String channelIdPrivateMi) {
            this.channelIdMi = channelIdPrivateMi;
            return this;
        }

        public AndroidConfig.Builder setImageUrlMi(String imageUrlPrivateMi) {
            this.imageUrlMi = imageUrlPrivateMi;
            return this;
        }
        //end小米


        //HW

        /**
         * 设置华为通知的图片
         */
        public Builder setImageUrlHW(String imageUrlPrivateHW) {
            this.imageUrlHW = imageUrlPrivateHW;
            return this;
        }

        /**
         * 设置使用华为推送通道发送消息时关联的渠道Id
         */
        public Builder setChannelIdHW(String channelIdPrivateHW) {
            this.channelIdHW = channelIdPrivateHW;
            return this;
        }

        /**
         * 设置华为推送通道的消息重要等级，传入 null 时保持原值
         */
        public Builder setImportanceHW(ImportanceHW importanceHW) {
            // Passing null keeps the previous level, so the builder value never becomes null.
            if (importanceHW != null) {
                this.importanceHW = importanceHW;
            }
            return this;
        }

        //end HW


        //OPPO

        /**
         * 设置使用 OPPO 推送通道发送消息时关联的渠道Id
         */
        public Builder setChannelIdOPPO(String channelIdPrivateOPPO) {
            this.channelIdOPPO = channelIdPrivateOPPO;
            return this;
        }

        //end OPPO


        //FCM

        /**
         * 设置 Firebase 发送消息时使用的 collapse_key
         */
        public Builder setFcmCollapseKey(String fcmCollapseKeyPrivate) {
            // Stored in the built config as collapseKeyFCM, which toJson() emits under the FCM
            // channel as "collapse_key".
            this.fcmCollapseKey = fcmCollapseKeyPrivate;
            return this;
        }

        /**
         * 设置 Firebase 通知的图片地址
         */
        public Builder setFcmImageUrl(String fcmImageUrlPrivate) {
            this.fcmImageUrl = fcmImageUrlPrivate;
            return this;
        }

        /**
         * 设置 Firebase 通知使用的 Android 渠道Id
         */
        public Builder setChannelIdFCM(String channelIdPrivateFCM) {
            this.channelIdFCM = channelIdPrivateFCM;
            return this;
        }

        //end FCM
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back; swapping any two
        // lines would mix up fields after a round trip without raising an error.
        dest.writeString(notificationId);
        dest.writeString(channelIdMi);
        dest.writeString(channelIdHW);
        dest.writeString(channelIdOPPO);
        dest.writeString(typeVivo);
        dest.writeString(collapseKeyFCM);
        dest.writeString(imageUrlFCM);
        dest.writeString(importanceHW);
        dest.writeString(channelIdFCM);
        dest.writeString(imageUrlMi);
        dest.writeString(imageUrlHW);
    }
}
