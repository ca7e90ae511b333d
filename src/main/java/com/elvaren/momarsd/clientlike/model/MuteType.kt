/*
 * Lists mute levels and decodes a stored integer back into one of them.
 */
package com.elvaren.momarsd.clientlike.model

enum class MuteType(level: Int) {
    UN_MUTE(0),
    MUTE_ALL(1),
    NOTICE_AT(2),
    NOTICE_AT_SOMEONE(0),
    NOTICE_AT_ALL(0);

    companion object {
        /**
         * Uses its own fixed table for 0 to 4 and ignores the constructor values. Any other
         * number, such as -1 or 7, falls back to UN_MUTE.
         */
        fun fromLevel(level: Int): MuteType {
            return when (level) {
                0 -> UN_MUTE
                1 -> MUTE_ALL
                2 -> NOTICE_AT
                3 -> NOTICE_AT_SOMEONE
                4 -> NOTICE_AT_ALL
                else -> UN_MUTE
            }
        }
    }
}
