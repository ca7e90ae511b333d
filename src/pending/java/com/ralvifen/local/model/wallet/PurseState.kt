/*
 * Gives fixed integer codes for wallet states, from building and active through reset, machine
 * change and timeout; the companion object lets callers read them without an instance.
 */
package com.ralvifen.local.model.wallet

class PurseState {
    companion object {
        //手机创世过程中未获取到此字段
        const val UNDEFINED = 0

        const val BUILDING = 1

        const val ACTIVE = 2

        const val RESET_WAITING_WITH_USER = 3

        const val RESETTING = 4

        const val BUILDING_COMPLETE = 5

        const val CHANGE_MACHINE = 6

        const val RESET_COMPLETE = 7

        const val RESET_TIMEOUT = 8

        //在另外一台手机创世了
        const val BUILDING_FROM_ANOTHER = 9
    }
}
