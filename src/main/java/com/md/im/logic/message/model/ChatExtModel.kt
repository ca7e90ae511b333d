/*
 * Holds a message's version number, risk type and id, each starting at zero or empty.
 */
package com.md.im.logic.message.model

class ChatExtModel {
    //消息版本号
    var msgVersion: Long = 0

    var riskType: Int = 0

    var msgId: String = ""
}
