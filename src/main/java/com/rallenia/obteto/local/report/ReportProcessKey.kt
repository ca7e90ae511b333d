/*
 * String keys that identify which report flow a template belongs to, held as compile-time
 * constants in a companion object. A ReportTemplate carries one of these values as processKey. The
 * reason-list screen compares processKey against the IM keys to decide whether a chat report
 * targets a single user or a group. Several values do not spell out their constant names, so
 * matching must use the constant rather than a string rebuilt from the name.
 */
package com.rallenia.obteto.local.report

/**
 * The class has no instance members and is only read through its companion constants, as
 * ReportProcessKey.NAME.
 */
class ReportProcessKey {
    companion object{
        // IM举报
        const val PROCESSKEY_IM_REPORT = "IM_Report"
        // 陌生人举报
        const val PROCESSKEY_IM_STRANGER_CHAT_REPORT = "IM_Stranger_Chat_Report"
        /**
         * Under a REPORT_CHAT template, this key and every other key except the two above fall
         * into the group branch of chatReport, which sends targetId and open_group_conversation.
         */
        const val PROCESSKEY_IM_GROUP_CHAT_REPORT = "IM_Group_Chat_Report"
        const val PROCESSKEY_IM_FLOATING_TEXT_REPORT = "Report_Floating_Text_Im"
        const val PROCESSKEY_IM_FLOATING_GROUP_CHAT_REPORT = "IM_Floating_Group_Chat_Report"
        const val PROCESSKEY_IM_ACTIVITY_GROUP_CHAT_REPORT = "IM_Activity_Group_Chat_Report"
        const val PROCESSKEY_IM_FIELD_PROPS_REPORT = "IM_Field_Props_Report"
        const val PROCESSKEY_IM_SPACE_FIELD_REPORT = "IM_Space_Field_Report"
        /**
         * The value reads Event_Space, not Group_Chat, so it does not follow the constant name.
         */
        const val PROCESSKEY_IM_SPACE_GROUP_CHAT_REPORT = "IM_Event_Space_Chat_Report"
        const val PROCESSKEY_IM_BONSHOW_CHAT = "Report_Bonshow_Chat"

        /**
         * Which screen a report opens is chosen from reportType, not from these values; processKey
         * only changes behaviour inside the chat flow.
         */
        const val PROCESSKEY_CONTENT_CREATETEAM_REPORT_TEXT = "CreateTeam_Report_Text"
        const val PROCESSKEY_CONTENT_BON_GROUPACTIVITIES_REPORT_TEXT = "Bon_GroupActivities_Report_Text"
        const val PROCESSKEY_CONTENT_DYNAMICS_REPORT_MULTIELEMENT = "Dynamics_Report_Multielement"
        const val PROCESSKEY_CONTENT_DRIFT_BOTTLE_MULTIELEMENT = "Content_Drift_Bottle_Multielement"
        // 群昵称举报
        const val PROCESSKEY_CONTENT_GROUP_NICKNAME = "Content_Group_NickName"
        const val PROCESSKEY_CONTENT_USERINFO = "Content_UserInfo"
        const val PROCESSKEY_CONTENT_USER_SPACE_MESSAGEBUBBLE_TEXT = "Content_User_Space_MessageBubble_Text"
        const val PROCESSKEY_CONTENT_USER_SPACE_TEXTBOARD_TEXT = "Content_User_Space_TextBoard_Text"
        const val PROCESSKEY_CONTENT_USER_SPACE_EXHIBITIONWALL_PICTURE = "Content_User_Space_ExhibitionWall_Picture"
        const val PROCESSKEY_CONTENT_USER_SPACE_PHOTO_PICTURE = "Content_User_Space_Photo_Picture"
        const val PROCESSKEY_CONTENT_USER_SPACE_NOTE_TEXT = "Content_User_Space_Note_Text"
        const val PROCESSKEY_CONTENT_USER_SPACE_NANBARRAGE_TEXT = "Content_User_Space_NanBarrage_Text"
        const val PROCESSKEY_CONTENT_USER_SPACE_VIDEO_VIDEO = "Content_User_Space_Video_Video"

        /**
         * Its value differs from PROCESSKEY_CONTENT_DRIFT_BOTTLE_MULTIELEMENT above, so the two
         * drift bottle keys never compare equal.
         */
        const val PROCESSKEY_CONTENT_DRIFT_BOTTLE_REPORT_MULTIELEMENT = "Drift_Bottle_Report_Multielement"
        // 投票
        const val PROCESSKEY_CONTENT_VOTE_REPORT_TEXT = "Vote_Report_Text"

        // 动态流评论
        const val PROCESSKEY_CONTENT_DYNAMIC_STREAM_COMMENT = "Report_DynamicStreamComment"

        const val PROCESSKEY_CONTENT_COMMENTDYNAMICS_REPORT_TEXT = "CommentDynamics_Report_Text"
        /**
         * The constant name says BONDEEID while the value says ObtetoId; any comparison is on the
         * value.
         */
        const val PROCESSKEY_CONTENT_BONDEEID_TEXT = "Content_ObtetoId_Text"
        const val PROCESSKEY_CONTENT_BUZZ_REPORT = "Buzz_Report"
        // 直播弹幕
        const val PROCESSKEY_CONTENT_SUPERBONBARRAGE_REPORT = "SuperBonBarrage_Report"
        const val PROCESSKEY_USER_REPORT = "User_Report"
        // 晒晒
        const val PROCESSKEY_SHOWOFF_REPORT = "ShowOff_Report"
        // 直播间
        const val PROCESSKEY_BONSHOW_TITLE = "Report_Bonshow_Room_Name"
        const val PROCESSKEY_BONSHOW_TOPIC = "Report_Bonshow_Topic"
        // 场景
        const val PROCESSKEY_REPORT_POI_SCENE = "Report_Poi_Scene"
        // 图片墙内容
        const val PROCESSKEY_ROTATING_PICTURE_REPORT = "Report_RotatingPictureContain"
        // poi 轮播图
        const val PROCESSKEY_POI_COVER_REPORT = "Poi_Cover_Report"
        // poi container详情
        const val PROCESSKEY_CONTENT_POI_CONTAINER = "Report_Poi_Container"
        // poi container评论
        const val PROCESSKEY_CONTENT_POI_COMMENT = "Report_Poi_Content_Comment"
        // 线下活动举报
        const val PROCESSKEY_CONTENT_OFFLINE_EVENT_REPORT = "Offline_Event_Report"
        const val PROCESSKEY_MUSIC_CONTAINER = "Music_Container_Report"
        // Qupid DNA
        const val PROCESSKEY_QUPID_DNA_REPORT = "Report_Qupid_Dna"
    }
}
