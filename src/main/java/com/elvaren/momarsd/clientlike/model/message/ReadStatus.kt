/*
 * Message read states with integer codes.
 */
package com.elvaren.momarsd.clientlike.model.message

enum class ReadStatus constructor(val value: Int){
    UNREAD(0),
    READ(1),
    PLAYED(2);
    //可能存在多种已读状态 如音频语音读{已读，未读}
    companion object {
        /**
         * Linear search by code; unknown codes fall back to UNREAD, so valueOf(5) returns UNREAD.
         */
        fun valueOf(value: Int): ReadStatus {
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
            }
            return UNREAD
        }
    }
}
