/*
 * Wraps one decoded protobuf message and exposes its fields as properties that read the wrapped
 * message on every access, mostly substituting empty strings or zeros when it is null. The chat
 * type and chat partner are derived by comparing the group id, and the sender against the current
 * user. The ext and group info properties parse nested protobuf bytes afresh each time they are
 * read. An offline batch is unpacked by parsing the body as an offline response and wrapping each
 * contained message; the companion supplies the parse entry point and fixed numeric codes.
 */
package com.md.im.logic.message.model.wrapper

import android.text.TextUtils
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.logic.login.StringBuilderUtils
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import com.md.im.transport.protocol.MdImOffline

class IMMessageWrapper(
        message: MdImMsg.Message?
) {

    /**
     * The only stored state: the init block sets it, and the computed properties below read from
     * it.
     */
    var message: MdImMsg.Message? = null

    var appkey: String? = null
        get() {
            return message?.getAppKey().toString()
        }

    var body: ByteString? = null
        get() {
            return message?.getBody()
        }

    var cc: String? = null
        get() {
            return message?.getCc()
        }

    // 有群id时为1，否则为0
    var chatType = 0
        get() {
            // TextUtils.isEmpty treats null and "" alike, and gId already maps a null message to
            // "", so a missing message counts as chat type 0.
            return if (!TextUtils.isEmpty(gId)) {
                1
            } else 0
        }

    var chatWithId: String = ""
        get() {
            // Picks the other party from the current user's side: with user id "u1", a message
            // u1→u2 gives "u2" and a message u3→u1 gives "u3"; a null message yields "".
            return if (message?.getSid() == IMMsgProcessorUtils.getUserId()) {
                message?.getRid() ?: ""
            } else message?.getSid() ?: ""
        }

    fun getAtControlData() {
    }

    var ext: ObtetoImExt.ext? = null
        get() {
            // Parses the ext bytes anew on every read. Malformed bytes are caught, their stack
            // trace is printed and null is returned, the same result as a null message.
            message?.getExt()?.let { bytes ->
                try {
                    return ObtetoImExt.ext.parseFrom(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

    /**
     * Decodes the ext payload with the platform default charset and gives "" when ext is null.
     * Because ext reparses on each read, this getter parses the bytes up to twice.
     */
    var extStr: String? = null
        get() =
            if (ext?.getData() != null) String(ext?.getData()?.toByteArray()!!) else ""

    /**
     * Unlike ext, parse failures are not caught here, so malformed group info throws
     * InvalidProtocolBufferException to the caller.
     */
    var extendGroupInfo: MdImBody.ExtendGroupInfo? = null
        get() {
            return MdImBody.ExtendGroupInfo.parseFrom(message?.getExtendGroupInfo())
        }

    var feature: String? = null
        get() {
            return message?.getFeature().toString()

        }

    var gId: String = ""
        get() {
            return message?.getGid() ?: ""

        }

    var groupMsgVersion: Long = 0
        /**
         * The annotation declares the checked parse exception to Java callers of this getter,
         * since Kotlin does not check it.
         */
        @Throws(InvalidProtocolBufferException::class)
        get() {
            return MdImBody.ExtendGroupInfo.parseFrom(message?.getExtendGroupInfo())
                    .getGroupVersion()

        }

    var mFormat = 0
        get() {
            return message?.getMFormat() ?: 0

        }

    var mType = 0
        get() {
            return message?.getMType() ?: 0

        }

    var msgStatus = 0
        get() {
            return message?.getMsgStatus() ?: 0

        }

    var msgVersion: Long = 0
        get() {
            return message?.getMsgVersion() ?: 0

        }

    var msgid: String = ""
        get() {
            return message?.getMsgId() ?: ""
        }

    var multilang: String? = null
        get() {
            return ""
        }

    var pushMark: Int? = null
        get() {
            return 1
        }

    var rId: String = ""
        get() {
            return message?.getRid() ?: ""

        }

    var rIds: List<String>? = null
        get() {
            return message?.getRidsList()

        }

    var receiveTime: Long = 0
        get() {
            return message?.getReceiveTime() ?: 0

        }

    var sId: String = ""
        get() {
            return message?.getSid() ?: ""

        }

    var sendMark: Int = 0
        get() {
            return 0

        }

    var sendTime: Long = 0
        get() {
            return message?.getSendTime() ?: 0
        }

    var subVersion: Long? = null
        get() {
            return 0

        }

    var termType: Int? = null
        get() {
            return 0

        }

    var type: Int = 0
        get() {
            return message?.getType() ?: 0
        }

    var version: String? = null

        get() {
            return ""
        }

    init {
        this.message = message
    }


    /**
     * 转换为 IMMessage 列表
     *
     * @return list
     */
    fun parseOfflineListMessages(): List<IMMessageWrapper> {
        val resLs: MutableList<IMMessageWrapper> = ArrayList()
        // Treats this wrapper's own body as an offline batch. Each contained message becomes a new
        // wrapper in the same order, and an empty batch gives an empty list. Malformed bytes throw
        // before the loop, so no partial list is returned.
        val list: List<MdImMsg.Message> =
                MdImOffline.OfflineResponse.parseFrom(body).getMessagesList()
        for (message in list) {
            resLs.add(IMMessageWrapper(message))
        }
        return resLs
    }

    override fun toString(): String {
        // Appends the wrapped message's own string form and a trailing space to the builder from
        // the utility.
        return StringBuilderUtils.createBuilder("Message ").append(message).append(' ').toString()
    }

    var isTempGroup: Boolean = false
        get() {
            // True only for group types 2 and 3. The group info is parsed once per comparison, so
            // type 3 costs two parses, and a parse failure throws to the caller.
            return MdImBody.ExtendGroupInfo.parseFrom(message?.getExtendGroupInfo())
                    .getGroupType() == 2 ||
                    MdImBody.ExtendGroupInfo.parseFrom(message?.getExtendGroupInfo())
                            .getGroupType() == 3
        }

    companion object {
        /**
         * These converters return their argument unchanged; no mapping happens between incoming
         * numbers and the codes below.
         */
        fun convertType(value: Int): Int = value

        fun convertMType(value: Int): Int = value

        fun convertMFormat(value: Int): Int = value

        /**
         * 转成Message对象
         *
         * @param body ByteString
         * @return 网络实体
         */
        @Throws(InvalidProtocolBufferException::class)
        fun parseFrom(body: ByteString): IMMessageWrapper {
            // Malformed bytes throw InvalidProtocolBufferException before any wrapper is created.
            return IMMessageWrapper(MdImMsg.Message.parseFrom(body))
        }

        //类型 0非好友消息
        fun type_NOT_FRIEND_MSG(): Int {
            return 0;
        }

        //类型 单聊
        fun type_USER_Chat(): Int {
            // Numbers repeat across the code groups: 1005 is returned here, by AUDIO_VALUE and by
            // mType_INVALID_CONNECT. A value therefore means something only next to the field it
            // is compared with.
            return 1005
        }

        //消息类型 群
        fun type_GROUP_Chat(): Int {
            return 1006
        }

        //系统通知消息
        fun type_SYS_NOTICE(): Int {
            return 1007
        }

        //服务通知
        fun type_SERVER_NOTICE(): Int {
            return 1004
        }

        //拉取离线消息
        fun type_PULL_OFFLINE(): Int {
            return 1009
        }

        //拉取漫游日志
        fun type_PULL_LOG(): Int {
            return 1011
        }

        //上报未读
        fun type_REPORT_UNREAD(): Int {
            return 1012
        }

        //群通知
        fun type_GROUP_NOTICE(): Int {
            return 1010
        }

        //系统广播
        fun type_SYS_BROADCAST(): Int {
            return 1015
        }

        //格式 0
        fun EXPRESSION_VALUE(): Int {
            return 0
        }

        //图片跳转
        fun GOTO_PIC_VALUE(): Int {
            return 1004
        }

        //音频类型
        fun AUDIO_VALUE(): Int {
            return 1005
        }

        //图片类型
        fun PIC_VALUE(): Int {
            return 1003
        }

        //文字跳转类型
        fun GOTO_TEXT_VALUE(): Int {
            return 1002
        }

        //文字类型
        fun TEXT_VALUE(): Int {
            return 1001
        }

        //群通知格式
        fun MF_GROUP_NOTICE_VALUE(): Int {
            return 1011
        }

        //无效连接
        fun mType_INVALID_CONNECT(): Int {
            return 1005
        }

        //拉取版本
        fun mType_PULL_VERSION(): Int {
            return 1008
        }

        //拉取用户消息
        fun mType_PULL_USER_MSG(): Int {
            return 1009
        }

        //拉取群消息
        fun mType_PULL_GROUP_MSG(): Int {
            return 1010
        }

        //拉取系统消息
        fun mType_PULL_SYS_MSG(): Int {
            return 1011
        }

        //普通消息
        fun mType_NORMAL_MSG(): Int {
            return 1013
        }

        //拉取最近消息
        fun mType_PULL_RECENT_MSG(): Int {
            return 1012
        }

        //上报未读计数器
        fun mType_REPORT_UNREAD_COUNTER(): Int {
            return 1060
        }

        //解散群
        fun mType_GROUP_NOTICE_DISMISS(): Int {
            return 1025
        }

        //自动解散
        fun mType_GROUP_NOTICE_AUTO_DISMISS(): Int {
            return 1026
        }

        //群名修改
        fun mType_GROUP_NOTICE_MODIFY_NAME(): Int {
            return 1027
        }

        //邀請確認
        fun mType_GROUP_NOTICE_INVITE_TO_CONFIRM(): Int {
            return 1016
        }

        //邀請通知邀請者
        fun mType_GROUP_NOTICE_INVITE_TO_INVITER(): Int {
            return 1017
        }

        //群邀請等待成員確認消息
        fun mType_GROUP_NOTICE_INVITE_WAIT_CONFIRM(): Int {
            return 1018
        }

        //群创建成功
        fun mType_GROUP_NOTICE_CREATE_SUCCESS(): Int {
            return 1032
        }
    }
}
