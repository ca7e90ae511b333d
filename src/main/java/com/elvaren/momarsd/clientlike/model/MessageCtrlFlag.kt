/*
 * Immutable pair of a count flag and a persistence flag, with factories for three of the four
 * combinations.
 */
package com.elvaren.momarsd.clientlike.model

data class MessageCtrlFlag(
    val isCounted: Boolean = false, // 是否计数
    val isPersisted: Boolean = true // 是否持久化
) {



    /**
     * Joins both flags with a hyphen, e.g. obtainCounted() prints "true-true".
     */
    override fun toString(): String {
        return "$isCounted-$isPersisted"
    }

    companion object {
        /**
         * Null arguments fall back to the constructor defaults, so obtain(null, null) equals
         * obtainUnCountedPersisted(); obtain(true, false) is the only factory for a counted but
         * unpersisted flag.
         */
        fun obtain(isCounted: Boolean? = false, is_persisted: Boolean? = true): MessageCtrlFlag {
            return MessageCtrlFlag(isCounted ?: false, is_persisted ?: true)
        }

        fun obtainCounted(): MessageCtrlFlag {
            return MessageCtrlFlag(true, true)
        }

        fun obtainUnCountedPersisted(): MessageCtrlFlag {
            return MessageCtrlFlag(false, true)
        }

        fun obtainUnCountedUnPersisted(): MessageCtrlFlag {
            return MessageCtrlFlag(false, false)
        }
    }

}
