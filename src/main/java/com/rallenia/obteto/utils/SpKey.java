/*
 * Holds string constants for preference storage: names that select a store through the preference
 * helper, and keys or key fragments used inside those stores. Each value is the identifier kept on
 * the device, so stored data is found by the value, not by the constant name; for instance
 * KEY_DAILY_LAST_DAY maps to "show_off_last_day". Changing a value leaves data saved under the old
 * one unreachable, while renaming a constant only affects its Java callers.
 */
package com.rallenia.obteto.utils;

public class SpKey {
    /**
     * ChannelUtil passes SPNAME_FLUTTER_SP to Preferences.Companion.getSP and caches the channel
     * in that store under "apkMetaChannel", a key that is not defined in this class.
     */
    public static final String SPNAME_UNITY_SP = "unity_sp";
    /**
     * This matches the file name the Flutter shared_preferences plugin uses on Android, so native
     * code reading this store sees the same entries Dart code writes.
     */
    public final static String SPNAME_FLUTTER_SP = "FlutterSharedPreferences";
    public final static String SPNAME_GROUP_CONVERSATION_MEMBER = "group_conversation_member";
    public static final String SPNAME_COMMON_SP = "local_common_sp";
    public static final String SPNAME_SETTING_FILE = "settings";
    public static final String SPNAME_NIM_PRIVATE_CONFIG = "nim_demo_private_config";
    public static final String SPNAME_CHANGE_NET_ENV = "SPNAME_CHANGE_NET_ENV";
    public static final String CLOSE_NOTIFICATION_BANNER_COUNT = "close_notification_banner_count";
    public static final String SPNAME_DEVICE_LEVEL = "DeviceLevelInfo";
    public static final String SPNAME_INITSPRITE = "unity_initsprite";
    public static final String SPNAME_USER = "spname_unity_userids";
    public static final String SPNAME_IM_PUSH_TEXT = "im_push_text";
    public static final String SPNAME_PROP_DECOR_FIRST_EDIT = "prop_decor_first_edit";
    public static final String SPNAME_GUEST_ID = "guest_id";
    public static final String SPNAME_UNITY_LOD = "UnityLODV2";
    public static final String SPNAME_MAIN_TAB_CONFIG = "SPNAME_MAIN_TAB_CONFIG";
    public static final String SPNAME_ASSETS = "spname_assets";
    public static final String IS_DEVICE_MAP ="IS_DEV`ICE_MAP";
    /**
     * The values mix styles: some are upper-case copies of the constant name, others are lower
     * snake case or camel case. Each must stay exactly as written, because that exact string is
     * what is stored.
     */
    public static final String IS_PRIVACY_DOEN ="IS_PRIVACY_DOEN";
    public static final String NEW_IS_PRIVACY_DOEN ="NEW_IS_PRIVACY_DOEN";
    public static final String IS_FIRST_NOTIFICATION_REQ ="IS_FIRST_NOTIFICATION_REQ";
    public static final String LAST_SHOW_NOTIFICATION_DIALOG_DATE ="last_show_notification_dialog_date";
    public static final String KEY_URL_MAPPING ="key_url_mapping";
    public static final String KEY_IM_VIBRATE_STATUS ="key_im_vibrate_status";
    public static final String KEY_STATE_ID ="key_state_id";
    public static final String KEY_DAILY_LAST_DAY ="show_off_last_day";
    public static final String KEY_SHOW_OFF_DAILY ="show_off_daily";
    public static final String KEY_SHOW_OFF_DAILY_COUNT ="show_off_daily_count";
    public static final String KEY_SHOW_NON_FORCE_DIALOG_COUNT ="show_non_force_dialog_count";
    public static final String KEY_SHOW_NON_FORCE_REFUSE_DIALOG_COUNT ="show_non_force_refuse_dialog_count";
    public static final String KEY_SHOW_DIALOG_COUNT ="show_dialog_count";
    public static final String UPDATE_DIALOG_NORMAL_SHOW ="UPDATE_DIALOG_NORMAL_SHOW";
    /**
     * Begins with a dot and is named a suffix, so it is a fragment joined onto another string
     * rather than a whole key in its own right.
     */
    public static final String KEY_UNITY_SHARED_SUFFIX =".v2.playerprefs";
    public static final String KEY_APPLY_FRIEND_REMARK ="apply_friend_remark";
    public static final String KEY_ACTIVE_ACTION ="active_action";
    public static final String KEY_ACTIVE_ACTION_LIST ="active_action_list";
    public static final String KEY_ACTIVE_ACTION_TEXT ="active_action_text";
    public static final String KEY_ACTIVE_ACTION_MENU ="active_action_menu";
    public static final String KEY_EVENT_ENTRANCE ="key_event_entrance";
    public static final String KEY_CHARM_NUM ="key_charm_num";
    public static final String KEY_NEED_PULL_GROUP_BUILDUP_INFO ="need_pull_group_buildup_info";
    public static final String KEY_GROUP_BUILDUP_LIST ="group_buildup_list";
    public static final String KEY_GROUP_INFO_LIST ="group_info_list";
    public static final String KEY_CONVERSATION_INFO_LIST ="conversation_info_list";
    public static final String KEY_NEED_QUERY_GIVE_GIFT ="key_need_query_give_gift";
    public static final String KEY_BONERGY_RECYCLE ="key_bonergy_recycle";
    public static final String KEY_USER_LANGUAGE ="key_user_language";
    public static final String KEY_UPLOAD_CONTACT ="upload_contact";
    public static final String kEY_UPGRADE_RECORD ="key_upgrade_record";
    /**
     * This and the other KEY_FLUTTER_ values carry the "flutter." prefix the shared_preferences
     * plugin adds to its keys. Native code must include the prefix to reach the same entry;
     * leaving it out looks up a different key.
     */
    public static final String KEY_FLUTTER_IM_TOKEN ="flutter.IMToken";
    public static final String KEY_FLUTTER_SERVICE_TIME ="flutter.serviceTime";
    public static final String KEY_FLUTTER_LOCATION_INFO ="flutter.locationInfo";
    public static final String KEY_FLUTTER_CONTRACT_ENTERED ="flutter.ContractEntered";
    public static final String KEY_NEW_USER_ASK ="key_new_user_ask";
    public static final String KEY_FLUTTER_NEW_USER_PUBLISHED ="flutter.newUserPublished";
    public static final String KEY_FLUTTER_PUBLISH_DATA_INFO ="flutter.publishDataInfo";
    public static final String KEY_RECOVERY_CONTACT_DIALOG_DISPLAYED ="recovery_contact_dialog_is_displayed";
    public static final String KEY_CONTENT_STREAM_DISPLAYED ="key_content_stream_displayed";
    /**
     * Camel case, unlike most neighbouring keys; lookups match the string exactly, so the case is
     * part of the key.
     */
    public static final String IS_FIRST_INSTALL ="isFirstInstall";
    public static final String KEY_FIRST_APPLY ="key_first_apply";
    public static final String KEY_FIRST_WRITEWASH_EDIT ="key_writewash_edit";
    public static final String KEY_DISTINCT_ID ="distinct_id";
    public static final String DEVICE_LEVEL ="deviceLevel";
    /**
     * SPNAME_ and KEY_ prefixes are only a naming habit here. Nothing in the class enforces
     * whether a value serves as a store name or as a key, so callers decide by how they pass it.
     */
    public static final String SPNAME_SAVE_FIRST_APPLY ="im_first_apply";
    public static final String SPNAME_SAVE_USER_ZHELI_COIN ="save_user_zheli_coin";
    public static final String KEY_USER_ZHELI_COIN ="user_zheli_coin";
    public static final String SPNAME_RY_NAV_URL ="spname_ry_nav_url";
    public static final String SPNAME_RY_ISPUBLIC ="spname_ry_ispublic";
    public static final String IS_SHOW_CONTACTS ="is_show_contacts";
    public static final String IS_REGISTER_ENTER_SPACE ="is_register_enter_sapce";
    public static final String IS_SPACE_SHOW_TIP_INVITATION_MODEL ="is_space_show_tip_invitation_model";
    /**
     * A new constant needs a value no other entry in the same store already uses, since two
     * constants sharing a value would read and write the same data.
     */
    public static final String SPNAME_UGC_SHARED_PREFERENCES ="ugc_shared_preferences";
}
