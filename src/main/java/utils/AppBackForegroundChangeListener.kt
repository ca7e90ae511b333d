package utils

/**
 * Receives app foreground switches, flagged when cold launched, and background switches.
 */
interface AppBackForegroundChangeListener {
    fun onForegound(isColdLaunch: Boolean)

    fun onBackground()
}
