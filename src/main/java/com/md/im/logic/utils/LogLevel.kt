package com.md.im.logic.utils

/** Log levels of the IM client's log; [value] is the number a log message carries (Android's priorities). */
enum class LogLevel(val value: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARNING(5), ERROR(6)
}
