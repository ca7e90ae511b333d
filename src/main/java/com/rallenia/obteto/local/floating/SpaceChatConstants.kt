/*
 * Holds compile-time constants for chat input panel states and message type strings on a companion
 * object. The private constructor keeps the class from being instantiated.
 */
package com.rallenia.obteto.local.floating

class SpaceChatConstants private constructor() {

  companion object {

    /**
     * The three INPUT_TYPE values are distinct ints from 1 to 3, so a new input type needs an
     * unused number.
     */
    const val INPUT_TYPE_OPEN_ALBUM_PANEL = 3 //打开相册

    const val INPUT_TYPE_CLOSE_EXPRESSION_PANEL = 1 //关闭表情面板

    const val INPUT_TYPE_OPEN_EXPRESSION_PANEL = 2 //打开表情面板

    /**
     * Whatever reads or writes this key sees the string value image_has_block_key, whatever the
     * constant is called.
     */
    const val IMAGE_HAS_SEND_KEY = "image_has_block_key"

    /**
     * 聊天提示
     */
    const val MESSAGE_TIPS = "ZL:ChatTipWarnMsg"

    /**
     * 空白占位符类型
     */
    const val MESSAGE_EMPTY = "PH:Empty"

    /**
     * 空白占位符类型
     */
    const val MESSAGE_EMPTY_RISK = "PH:EmptyRisk"

    /**
     * 发送失败居中显示的消息
     */
    const val MESSAGE_FAILED = "ZL:failmsg"

    /**
     * 文本内容
     */
    const val MESSAGE_TEXT = "RC:TxtMsg"

    /**
     * 图片
     */
    const val MESSAGE_IMAGE = "RC:ImgMsg"

    /**
     * 聊天提示消息
     */
    const val MESSAGE_KEY_WITH_ONE_USER = "ZL:KeyWithOneUserId"

    /**
     * 聊天提示消息
     */
    const val MESSAGE_KEY_WITH_ONE_USER_WITH_PUSH = "ZL:KeyWithOneUserIdWithPush"

    /**
     * 送礼物的消息
     */
    const val MESSAGE_GIFT_PRESENT = "ZL:GiftPresentMessage"

    /**
     * 渲染禁言状态
     */
    const val MESSAGE_GROUP_SILENCE = "ZL:GroupSilence"

    /**
     * 移除群员，渲染退群
     */
    const val MESSAGE_REMOVE_MEMBER = "ZL:RemoveMember"

    /**
     * 移除群员状态
     */
    const val MESSAGE_REMOVE_MEMBER_STATUS = "ZL:RemoveMemberStatus"

    /**
     * 群主转让
     */
    const val MESSAGE_GROUP_TRANSFER = "ZL:GroupTransfer"

    /**
     * 修改群名称
     */
    const val MESSAGE_GROUP_NAME_MODIFY = "ZL:GroupNameModify"

    /**
     * 空间招人
     */
    const val MESSAGE_USER_SPACE_ADD_NOTE = "ZL:UserSpaceAddNote"

    /**
     * 天气变更
     */
    const val MESSAGE_USER_SPACE_USE_WEATHER_ITEM = "ZL:UserSpaceUseWeatherItem"

    /**
     * 封禁解禁（告知自己被封禁）
     */
    const val MESSAGE_USER_STATUS_FOR_GROUP = "ZL:UserStatusForGroupMessage"

    /**
     * 群解散告知
     */
    const val MESSAGE_GROUP_DISSOLUTION = "ZL:GroupDissolution"

    /**
     * 创建群聊显示消息
     */
    const val MESSAGE_GROUP_EXACTLY_CREATE = "ZL:GroupExactlyCreate"

    /**
     * 链接内容
     */
    const val MESSAGE_LINK_TIPS = "ZL:LinkTipsMessage"

    /**
     * 富文本提示
     */
    const val MESSAGE_RICH_TIPS = "ZL:RichTipMessage"
  }
}
