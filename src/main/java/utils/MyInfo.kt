package utils

import com.rallenia.obteto.local.model.UserInfo

/**
 * The locally cached user info, as a property (callers read myInfo.userid and the like).
 */
val myInfo: UserInfo
    @JvmName("myInfo") get() = getMyInfo()
