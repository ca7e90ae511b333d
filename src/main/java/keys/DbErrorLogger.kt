package keys

import com.md.im.MDLog

/**
 * Logs a failed IM database operation; the chat type completes the message, whose last piece is
 * " chatType : ".
 */
object DbErrorLogger {
    @JvmStatic
    fun log(message: CharSequence, chatType: Int, tag: String) {
        MDLog.e(tag, message.toString() + chatType)
    }
}
