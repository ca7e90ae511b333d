/*
 * Shared integer codes and string keys for the IM layer: chat type, conversation flags, connection
 * state, group and message state, delivery marks and auth options. The polarity differs between
 * groups. Pinning uses 1 for on, while notify and the count, push and store marks use 0 to do the
 * action and 1 to skip it. Send states put failure at 0, success at 1, read at 3 and sending at
 * 100, so the send codes are not in progress order.
 */
package com.md.im.logic;

/**
 * 公共常量
 */

public class IMCommonConstant {
    //消息发送接口
    public static final int CHAT_TYPE_SINGLE_CHAT = 0;
    /**
     * Chat type codes: 0 is one-to-one, 1 is group; the values start at 0, so an unset int field
     * reads as single chat.
     */
    public static final int CHAT_TYPE_GROUP_CHAT = 1;
    //设置会话置顶
    public static final int CONVERSATION_TOP = 1;
    //取消会话置顶
    public static final int CONVERSATION_NOT_TOP = 0;
    //设置新消息能通知
    public static final int CONVERSATION_NOTIFY = 0;
    //设置新消息不能通知
    public static final int CONVERSATION_NOT_NOTIFY = 1;
    //查询是否在线
    public static final int SERVER_DOWN = 5;
    /**
     * Connection-state codes run from -1 to 5, but their numeric order does not follow connection
     * progress (CONNECTED is 4, SERVER_DOWN is 5), so compare them by equality, not by size.
     */
    public static final int SERVER_FAILED = 2;
    public static final int GATEWAY_FAILED = 1;
    public static final int NETWORK_UNAVAILABLE = 0;
    public static final int NETWORK_UNKNOWN = -1;
    public static final int CONNECTTING = 3;
    public static final int CONNECTED = 4;
    //群组状态
    public static final int GROUP_STATUS_NORMAL = 0;//正常
    /**
     * Group status: 0 is usable, 1 is no longer valid.
     */
    public static final int GROUP_STATUS_UNUSED = 1;//失效
    public static final String KEY_CONVERSATION_TYPE = "KEY_GROUP_INFO";
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_HAYA_MATCH_RESULT = "KEY_HAYA_MATCH_RESULT";
    public static final String KEY_GIFT_POP_SHOW = "gift_pop_show";

    //消息列表参数
    public static final String PARAM = "msg_list_param";
    //群组详情
    public static final String KEY_GROUP_INFO = "KEY_GROUP_INFO";
    public static final String KEY_GROUP_USERS = "KEY_GROUP_UERS";
    public static final String KEY_USER_ID = "userId";
    /**
     * 群用户列表目的
     */
    public static final String GROUP_USERLIST_FORWHAT_KEY = "forwhat";
    /**
     * Values stored under GROUP_USERLIST_FORWHAT_KEY to tell the member list which purpose it
     * serves: plain viewing, removing members, or handing over ownership.
     */
    public static final int GROUP_USERLIST_FOR_NORMAL = 0;//正常状态
    public static final int GROUP_USERLIST_FOR_DELETE = 1;//移出群组
    public static final int GROUP_USERLIST_FOR_OWENER_CHANGE = 2;//群主变更
    /**
     * 用户是否已经退出了群Key
     */
    public static final String GROUP_USERLIST_ISQUIT_KEY = "is_quit";

    /**
     * 消息的读取状态
     */
    public static final int MSG_READFLAG_UNREAD = 0;  //未读
    /**
     * Read flags grow with how far the message was consumed: unread 0, read 1, listened 2.
     */
    public static final int MSG_READFLAG_READ = 1;    //已读
    public static final int MSG_READFLAG_LISTENED = 2;//已听


    /**
     * 消息的计数方式
     */
    public static final int COUNT_MARK_COUNT = 0;    //需要计数
    public static final int COUNT_MARK_NOTCOUNT = 1;  //不需要计数

    /**
     * 消息的推送方式
     */
    public static final int PUSH_MARK_PUSH = 0;     //需要推送
    public static final int PUSH_MARK_UNPUSH = 1;   //不需要推送

    /**
     * 消息的存储方式
     */
    public static final int STORE_MARK_STORE = 0;   //需要存储
    public static final int STORE_MARK_UNSTORE = 1; //不需要存储

    /**
     * 会话赠送互动状态
     */
    public static final int CHAT_INTERACTION_STATUS_DEFAULT = 0;//默认状态
    /**
     * Gift interaction state of a conversation: 0 nothing yet, 1 only one side has given, 2 both
     * sides have.
     */
    public static final int CHAT_INTERACTION_STATUS_ONE_WAY = 1;//单方向
    public static final int CHAT_INTERACTION_STATUS_TWO_WAY = 2;//双向

    //*****消息有效性类型；1表示隐藏，不展示，也不计消息数量 0表示正常，正常计数、正常展示
    /**
     * 消息有效性：0正常
     */
    public static final int MSG_STATUS_NORMAL = 0;
    /**
     * 消息有效性：1隐藏
     */
    public static final int MSG_STATUS_HIDE = 1;
    /**
     * 消息有效性：2已删除
     */
    public static final int MSG_STATUS_DELETED = 2;
    /**
     * 消息有效性：3撤回
     */
    public static final int MSG_STATUS_RECALL = 3;
    /**
     * 消息有效性：4发送失败
     */
    public static final int MSG_STATUS_SEND_FAILED = 4;

    /**
     * 可见性：0正常
     */
    public static final int MSG_VISIBILITY_SHOW = 0;
    /**
     * 可见性：1隐藏
     */
    public static final int MSG_VISIBILITY_HIDE = 1;
    /**
     * 可见性：2已删除
     */
    public static final int MSG_VISIBILITY_DELETED = 2;

    /**
     * 可见性：-1所有消息
     */
    public static final int MSG_VISIBILITY_ALL = -1;

    //发送中的状态
    public static final int SENDING = 100;
    //发送失败的状态
    public static final int SEND_FAILURE = 0;
    //发送成功的状态
    public static final int SEND_SUCCESS = 1;
    //发送已读状态
    public static final int SEND_READ = 3;


    /**
     * authBody options key
     */
    public static final String AUTH_BODY_NAME_APPKEY2 = "appKey";
    /**
     * Option keys read from the auth body; the app key exists under two names, the short appKey
     * above and the prefixed one here, next to the app secret key.
     */
    public static final String AUTH_BODY_NAME_APPKEY = "obtetoIMAppKey";
    public static final String AUTH_BODY_NAME_APPSECRET = "obtetoIMAppSecret";


    /**
     * 设备类型：2-android
     */
    public static final int DEVICE_TYPE_ANDROID = 2;

}
