/*
 * Catalogues every kind of message the client handles. Each entry pairs a numeric conversation
 * type and a per-type proto number with the payload class to decode, the conversation category, an
 * optional control flag and an optional object name. The type number and the category always move
 * together: 0 Private, 1 Group, 2 System, 3 Notice, 4 Cmd. Proto numbers only mean something
 * within one type, so 21 is DIRECT_PAPER under type 0 but GROUP_TEXT under type 1.
 */
package com.elvaren.momarsd.clientlike.model

import com.elvaren.momarsd.clientlike.model.message.EmptyMessageContentData
import com.elvaren.momarsd.momars_remote_message.MomarsRemote

/**
 * Type and proto together pick an entry, but the pair is not unique. The plain and persisted text
 * and image variants repeat the same pair and payload class and differ only in ctrlFlag and
 * objectName, so the two numbers alone cannot tell those variants apart.
 */
enum class MessageFlagItem(
    val type: Int,
    val proto: Int,
    val clazz: Class<*>,
    val conversationType: ConversationType,
    val ctrlFlag: MessageCtrlFlag? = null,
    val objectName: String? = null
) {
    /**
     * 单聊
     */
    DIRECT_TEXT(
        0,
        17,
        MomarsRemote.DirectExtraMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted(),
        "RC:TxtMsg"
    ),
    /**
     * Same type, proto and payload class as DIRECT_TEXT; only the uncounted-persisted flag and its
     * own object name set it apart.
     */
    DIRECT_PERSISTED_TEXT(
        0,
        17,
        MomarsRemote.DirectExtraMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainUnCountedPersisted(),
        "ZL:TxtPersistedMsg"
    ),
    DIRECT_IMAGE(
        0,
        18,
        MomarsRemote.DirectExtraImgMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted(),
        "RC:ImgMsg"
    ),
    DIRECT_PERSISTED_IMAGE(
        0,
        18,
        MomarsRemote.DirectExtraImgMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainUnCountedPersisted(),
        "ZL:ImagePersistedMsg"
    ),
    DIRECT_AUDIO(
        0,
        4,
        MomarsRemote.DirectAudioData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted(),
        "RC:VcMsg"
    ),
    DIRECT_VIDEO(
        0,
        3,
        MomarsRemote.DirectVideoData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted(),
        "RC:SightMsg"
    ),
    DIRECT_PAPER(
        0,
        21,
        MomarsRemote.DirectArPaperMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted(),
        "ZL:PaperImgMsg"
    ),
    /**
     * Shares the object name RC:ReadNtf with DIRECT_READ, GROUP_READ and SYSTEM_READ, so that name
     * alone does not identify which read entry was meant; the proto number (10 here, 15 for
     * DIRECT_READ) does.
     */
    DIRECT_READ_RECEIPT(
        0,
        10,
        MomarsRemote.DirectReadReceiptData::class.java,
        ConversationType.Private,
        objectName = "RC:ReadNtf"
    ),
    /**
     * Passes neither a ctrlFlag nor an objectName, so both properties stay null for this entry.
     */
    DIRECT_RICH_TEXT(0, 16, MomarsRemote.DirectMsgRichTextData::class.java, ConversationType.Private),
    DIRECT_PRESENT_TIP(
        0,
        22,
        MomarsRemote.DirectPresentTipMsgData::class.java,
        ConversationType.Private,
        objectName = "ZL:IMPresentTipLinkMessage"
    ),
    DIRECT_RECALL(
        0,
        9,
        MomarsRemote.DirectRecallMsgData::class.java,
        ConversationType.Private,
        objectName = "RC:RcNtf"
    ),
    DIRECT_SYSTEM(
        0,
        11,
        MomarsRemote.DirectSystemMsgData::class.java,
        ConversationType.Private,
        MessageCtrlFlag.obtainCounted()
    ),
    DIRECT_CUSTOM(0, 13, MomarsRemote.DirectCustomMsgData::class.java, ConversationType.Private),
    DIRECT_CUSTOM_EXTRA(
        0,
        14,
        MomarsRemote.DirectCustomMsgExtraData::class.java,
        ConversationType.Private
    ),
    DIRECT_COMMON_EXTRA(
        0,
        19,
        MomarsRemote.DirectCommonMsgExtraData::class.java,
        ConversationType.Private
    ),
    DIRECT_DEL_MSG(0, 20, MomarsRemote.DirectDelConvMsgData::class.java, ConversationType.Private),
    /**
     * Uses EmptyMessageContentData as its payload class, as GROUP_READ and SYSTEM_READ also do.
     */
    DIRECT_READ(
        0,
        15,
        EmptyMessageContentData::class.java,
        ConversationType.Private,
        objectName = "RC:ReadNtf"
    ),
    DIRECT_RECOMMEND_TIP(
        0,
        23,
        MomarsRemote.DirectRecommendTipMsgData::class.java,
        ConversationType.Private,
        objectName = "ZL:RCIMTipRecommendMessage"
    ),

    /**
     * 群聊
     */
    GROUP_TEXT(
        1,
        21,
        MomarsRemote.GroupExtraMsgData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainCounted(),
        "RC:TxtMsg"
    ),
    GROUP_PERSISTED_TEXT(
        1,
        21,
        MomarsRemote.GroupExtraMsgData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainUnCountedPersisted(),
        "ZL:TxtPersistedMsg"
    ),
    GROUP_IMAGE(
        1,
        22,
        MomarsRemote.GroupExtraImgMsgData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainCounted(),
        "RC:ImgMsg"
    ),
    GROUP_PERSISTED_IMAGE(
        1,
        22,
        MomarsRemote.GroupExtraImgMsgData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainUnCountedPersisted(),
        "ZL:ImagePersistedMsg"
    ),
    GROUP_AUDIO(
        1,
        4,
        MomarsRemote.GroupAudioData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainCounted(),
        "RC:VcMsg"
    ),
    GROUP_VIDEO(
        1,
        3,
        MomarsRemote.GroupVideoData::class.java,
        ConversationType.Group,
        MessageCtrlFlag.obtainCounted(),
        "RC:SightMsg"
    ),
    /**
     * Proto 17 here means a group custom payload, while the same number under type 0 belongs to
     * DIRECT_TEXT.
     */
    GROUP_CUSTOM(
        1,
        17,
        MomarsRemote.GroupCustomMsgData::class.java,
        ConversationType.Group
    ),
    GROUP_RICH_TEXT(1, 20, MomarsRemote.GroupMsgRichTextData::class.java, ConversationType.Group),
    GROUP_RECALL(
        1,
        7,
        MomarsRemote.GroupRecallMsgData::class.java,
        ConversationType.Group,
        objectName = "RC:RcNtf"
    ),
    GROUP_READ(
        1,
        19,
        EmptyMessageContentData::class.java,
        ConversationType.Group,
        objectName = "RC:ReadNtf"
    ),
    GROUP_CUSTOM_EXTRA(
        1,
        18,
        MomarsRemote.GroupCustomMsgExtraData::class.java,
        ConversationType.Group
    ),
    GROUP_COMMON_EXTRA(1, 23, MomarsRemote.GroupCommonMsgExtraData::class.java, ConversationType.Group),
    GROUP_DEL_MSG(1, 24, MomarsRemote.GroupDelConvMsgData::class.java, ConversationType.Group),

    /**
     *  指令会话
     */
    CMD_DIRECT(4, 0, MomarsRemote.CmdMsgData::class.java, ConversationType.Cmd),
    /**
     * Shares CmdMsgData with CMD_DIRECT; only proto 1 versus 0 separates the group command entry
     * from the direct one.
     */
    CMD_GROUP(4, 1, MomarsRemote.CmdMsgData::class.java, ConversationType.Cmd),

    /**
     * 系统会话
     */
    SYSTEM_TEXT(
        2,
        0,
        MomarsRemote.SystemMsgData::class.java,
        ConversationType.System,
        MessageCtrlFlag.obtainCounted()
    ),
    SYSTEM_DEL_MSG(
        2,
        3,
        MomarsRemote.SystemDelConvMsgData::class.java,
        ConversationType.System
    ),
    /**
     * Despite the DIRECT prefix, this is a Notice entry with type 3 and proto 4.
     */
    DIRECT_NOTICE_TEXT(
        3,
        4,
        MomarsRemote.NoticeDirectMsgData::class.java,
        ConversationType.Notice,
        MessageCtrlFlag.obtainCounted()
    ),
    GROUP_NOTICE_TEXT(
        3,
        0,
        MomarsRemote.NoticeGroupMsgData::class.java,
        ConversationType.Notice,
        MessageCtrlFlag.obtainCounted()
    ),
    /**
     * The two typing entries and CLEAR_BOX are the only ones built with the uncounted-unpersisted
     * flag.
     */
    NOTICE_TYPING(
        3,
        2,
        MomarsRemote.NoticeTypingData::class.java,
        ConversationType.Notice,
        MessageCtrlFlag.obtainUnCountedUnPersisted()
    ),
    NOTICE_GROUP_TYPING(
        3,
        3,
        MomarsRemote.NoticeGroupTypingData::class.java,
        ConversationType.Notice,
        MessageCtrlFlag.obtainUnCountedUnPersisted()
    ),
    /**
     * Declared after the notice entries, so ordinal order does not group the entries by type.
     */
    SYSTEM_RICH_TEXT(2, 2, MomarsRemote.SystemMsgRichTextData::class.java, ConversationType.System),
    SYSTEM_READ(
        2,
        4,
        EmptyMessageContentData::class.java,
        ConversationType.System,
        objectName = "RC:ReadNtf"
    ),
    CLEAR_BOX(
        3,
        5,
        MomarsRemote.NoticeMsgBoxClearData::class.java,
        ConversationType.Notice,
        MessageCtrlFlag.obtainUnCountedUnPersisted()
    )

}
