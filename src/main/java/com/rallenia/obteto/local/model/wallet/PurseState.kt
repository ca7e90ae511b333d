/*
 * Status codes for the wallet account, kept as plain Int constants in a companion object, so
 * callers compare raw integers instead of enum values.
 */
package com.rallenia.obteto.local.model.wallet

class PurseState {
    companion object {
        /**
         * Codes run 0 to 9 with no gaps, and any other integer matches none of these names.
         */
        const val UNDEFINED = 0                 //未定义
        const val BUILDING = 1                  //创建账户中
        const val ACTIVE = 2                    //账户激活
        const val RESET_WAITING_WITH_USER = 3   //等待用户重置账户
        const val RESETTING = 4                 //账户重置中
        const val BUILDING_COMPLETE = 5         //创建账户已完成
        const val CHANGE_MACHINE = 6            //切换终端
        const val RESET_COMPLETE = 7            //账户重置已完成
        const val RESET_TIMEOUT = 8             //账户重置超时
        const val BUILDING_FROM_ANOTHER = 9     //从另一端发起创建账户
    }
}
