@file:JvmName("I18ManagerKt")

package service.i18

import com.rallenia.obteto.extend.getStrRes

/**
 * Turns the text keys that messages carry (an active action's showName) into the user's language.
 */
class I18Manager {

    /**
     * The action's name from its showName key (a plain or composite string key); an empty key gives
     * "". The text is the same whoever sent the action.
     */
    fun getActiveActionText(showName: String?, senderId: String?): String =
        if (showName.isNullOrEmpty()) "" else getStrRes(showName)
}

/**
 * Initialized once on first access and shared thereafter.
 */
private val sharedI18Manager: I18Manager by lazy { I18Manager() }

fun getI18Manager(): I18Manager = sharedI18Manager
