/*
 * Holds the string and integer keys that share code uses to describe an item and where it goes, as
 * companion-object constants inside nested classes, read as ShareConstants.ShareType.IMAGE and so
 * on. ShareType names the kind of content, ShareLinkFrom gives integer link-source ids, and
 * ShareActionId and SharePlatform give string keys for each share entry. Share entries build their
 * ShareConfig from one SharePlatform value, one ShareActionId value and, where it is passed, one
 * ShareLinkFrom id. Being const val, the values are inlined wherever they are used.
 */
package com.rallenia.obteto.local.share.destination

/**
 * Serves only as a namespace: it has no members of its own, and the nested classes need no
 * instance of it.
 */
class ShareConstants {
    /**
     * Share content
     */
    class ShareType {
        companion object {
            const val IMAGE = "image"
            const val LINK = "link"
            const val MESSAGE = "message"
            const val EVENT = "event"
            const val VIDEO = "video"
        }
    }

    /**
     * Share from port type id
     */
    class ShareLinkFrom {
        companion object {
            /**
             * Ids run from 1 to 20 with no gaps or repeats; a new source should take a value not
             * already used so that two sources stay distinguishable.
             */
            const val SHARE_LINKED_ID_FROM_DEFAULT = 1
            const val SHARE_LINKED_ID_FROM_CONTACT_ADD = 2
            const val SHARE_LINKED_ID_FROM_KAKAO = 3
            const val SHARE_LINKED_ID_FROM_INSTAGRAM = 4
            const val SHARE_LINKED_ID_FROM_SEARCH = 5
            const val SHARE_LINKED_ID_FROM_SYSTEM_RECOMMEND = 6
            const val SHARE_LINKED_ID_FROM_MESSENGER = 7
            const val SHARE_LINKED_ID_FROM_SCAN = 8
            const val SHARE_LINKED_ID_FROM_IMESSAGE = 9
            const val SHARE_LINKED_ID_FROM_WHATSAPP = 10
            const val SHARE_LINKED_ID_FROM_CONTACT_INVITE = 11
            const val SHARE_LINKED_ID_FROM_USER_RECOMMEND = 12
            const val SHARE_LINKED_ID_FROM_LINK = 13
            const val SHARE_LINKED_ID_FROM_PASSWORD = 14
            const val SHARE_LINKED_ID_FROM_LATER_GROUP = 15
            const val SHARE_LINKED_ID_FROM_SNAPCHAT = 16
            const val SHARE_LINKED_ID_FROM_LINE = 17
            const val SHARE_LINKED_ID_FROM_MAIL = 18
            const val SHARE_LINKED_ID_FROM_VIBER = 19
            const val SHARE_LINKED_ID_FROM_POST = 20
        }
    }


    class ShareActionId {
        companion object {
            /**
             * Action ids are not interchangeable with SharePlatform values: some match, such as
             * recent_conversation and tiktok, but others differ, such as post_moment versus moment
             * and to_friend versus sendFriend.
             */
            const val SHARE_ACTION_ID_MOMENT = "post_moment"
            const val SHARE_ACTION_ID_FRIEND = "to_friend"
            const val SHARE_ACTION_ID_RECENT_CONVERSATION = "recent_conversation"
            const val SHARE_ACTION_ID_BON = "post_bon"
            const val SHARE_ACTION_ID_KAKAO = "kakao"
            const val SHARE_ACTION_ID_INSTAGRAM = "instagram"
            const val SHARE_ACTION_ID_WHATAPP = "whatsapp"
            const val SHARE_ACTION_ID_MESSENGER = "fb_messenger"
            const val SHARE_ACTION_ID_TWITTER = "twitter"
            const val SHARE_ACTION_ID_LINE = "line"
            const val SHARE_ACTION_ID_CARD = "card"
            const val SHARE_ACTION_ID_TIKTOK = "tiktok"
            const val SHARE_ACTION_ID_VIBER = "viber"
            const val SHARE_ACTION_ID_INSTAGRAM_STORY = "instagram_story"
            const val SHARE_ACTION_ID_CONTACT = "contact"
            const val SHARE_ACTION_ID_POST = "post"

            /**
             * The entries from here on are listed apart from the destination ids above;
             * VisibilityShare, an EventShare, takes SHARE_ACTION_ID_VISIBILITY from this group.
             */
            const val SHARE_ACTION_ID_REPORT = "report"
            const val SHARE_ACTION_ID_REMOVE_STRANGER = "rm_stranger_space"
            const val SHARE_ACTION_ID_DELETE = "delete"
            const val SHARE_ACTION_ID_COPYLINK = "copy_invite_url"
            const val SHARE_ACTION_ID_VISIBILITY = "visibility"
            const val SHARE_ACTION_ID_SAVE_LOCAL = "save"
            /**
             * String equality is case-sensitive, so this value matches only with its capitals as
             * written.
             */
            const val SHARE_ACTION_ID_INTER_TUTORIAL = "InterTutorial"
        }


    }

    class SharePlatform {
        companion object {
            const val MOMENT = "moment"
            const val FRIEND = "sendFriend"
            const val RECENT_CONVERSATION = "recent_conversation"
            const val BON = "bon"
            const val COPYLINK = "copy_link"    // copy invite link
            const val KAKAO_TALK = "kakao_talk" // kakao talk
            const val INSTAGRAM = "instagram"   // instagram
            /**
             * The value is "whatapp", while the matching action id is "whatsapp"; code that maps
             * one to the other must use each string exactly as written.
             */
            const val WHATAPP = "whatapp"       // whataapp
            const val MESSENGER = "messenger"   // facebook messenger
            const val TWITTER = "twitter"       // twitter
            const val LINE = "line"             // Line
            /**
             * CHAT has no counterpart among the ShareActionId values, so none of these constants
             * pairs an action id with it.
             */
            const val CHAT = "sendChat"         // chat communication
            const val CARD = "card"
            const val CONTACT = "contact"
            const val REPORT = "report"     // report
            const val STRANGER = "stranger"
            const val DELETE = "delete"     // delete
            const val VIBER = "viber"
            const val POST = "post"
            const val TIKTOK = "tiktok"

            const val VISIBILITY = "visibility"       // to set visible or invisible
            const val SAVE_LOCAL = "save"             // save to local
            const val INTER_TUTORIAL = "InterTutorial"
        }
    }
}
