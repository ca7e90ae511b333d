/*
 * Integer codes for chat skill use: operation types for freeze and unfreeze, and the freeze skill
 * type.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

object ChatUseSkillConstants {

    const val OPT_TYPE_FREEZE = 1
    const val OPT_TYPE_UNFREEZE = 2

    const val SKILL_TYPE_FREEZE = 1
}
