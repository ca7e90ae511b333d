/*
 * Shorthand that returns the locally held UserInfo from UserInfoServiceManager, always passing
 * false.
 */
package utils

import com.rallenia.obteto.local.model.UserInfo

inline fun getMyInfo(): UserInfo = UserInfoServiceManager.getLocalUserInfo(false)
