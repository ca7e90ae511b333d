/*
 * Lists the SDK's error codes with default messages and maps a number back to a constant. Because
 * code and msg are vars on enum singletons, fromCode changes the shared constant, so every holder
 * of it sees the new values.
 */
package com.elvaren.momarsd.clientlike.model

enum class ErrorCode(override var code: Int, override var msg: String) : IMError {
    // 框架错误码
    UNKNOWN(-1, "Unknown error"), // 未知错误
    SUCCESS(0, "Success"), // 成功

    MESSAGE_CONTENT_NOT_FIND_MESSAGE_FLAG_ANNOTATION(1001, "Message content not find message flag annotation"), // 消息类型未找到对应注解
    NOT_SUPPORT_MESSAGE_TYPE(1002, "Not support message type"), // 不支持的消息类型
    MESSAGE_CONTENT_ENCODE_ERROR(
        1003,
        "Message content encode error"
    ), // 消息编码错误
    MESSAGE_CONTENT_DECODE_ERROR(
        1004,
        "Message content decode error"
    ), // 消息解码错误
    NOT_FIND_MESSAGE_FROM_LOCAL(1005, "Not find message from local"), // 本地未找到对应的消息
    TARGET_ID_IS_EMPTY(1006, "Target id is empty"), // targetId为空
    QUERY_GROUP_ID_MAPPING_ERROR(1007, "Query group id mapping error"), // 查询群id映射失败

    NOT_INIT(2001, "IM SDK not initialized"), // SDK未初始化
    NOT_CONNECTED(2002, "IM SDK not connected"),  // SDK未连接
    CONNECTING(2003, "IM SDK connecting"), // SDK连接中
    DISCONNECTED(2004, "IM SDK disconnected"), // SDK已经断开连接
    LOGOUT(2005, "IM SDK logout"), // 改设备端已退出登录，SDK不在可用

    INSERT_MESSAGE_ERROR(3001, "Insert message error"), // 消息插入数据库失败

    // 业务错误码
    PARAMETER_ERROR(4001, "Parameter error"), // 请求的参数有误
    BLOCK_RELATION(60007, "block relation"), // 屏蔽关系阻断
    TOKEN_INCORRECT(70001, "token incorrect"), // token无效，校验不通过
    GET_TOKEN_ERROR(70002, "get token error"), // 获取token失败
    TOKEN_EXPIRED(70003, "token expired"), // token过期
    USER_BLOCKED(690, "user blocked"), // 用户已经被封禁


    ;

    companion object {
        fun fromCode(code: Int, msg: String? = null): ErrorCode {
            // The search runs in declaration order, and no two constants share a code, so at most
            // one can match.
            var err = values().firstOrNull { c -> c.code == code }
            if (err != null) {
                if (msg != null) {
                    // A given message replaces the constant's own message for all later users,
                    // e.g. fromCode(70003, "expired") leaves TOKEN_EXPIRED.msg as "expired".
                    err.msg = msg
                }
                return err
            }
            // An unmatched code is written onto UNKNOWN itself, e.g. fromCode(12345) gives UNKNOWN
            // with code 12345 and msg "Unknown error", and a later fromCode(12345) then finds
            // UNKNOWN in the search.
            err = UNKNOWN
            err.code = code
            err.msg = msg ?: "Unknown error"
            return err
        }


    }

    /**
     * Shows the current, possibly rewritten, code and msg instead of the enum's name.
     */
    override fun toString(): String {
        return "ErrorCode(code=$code, msg='$msg')"
    }
}
