/*
 * Wraps a UserInfo profile with an ignoreAvatar flag that defaults to false.
 */
package com.rallenia.obteto.event

import com.rallenia.obteto.local.model.UserInfo

data class  FetchUserProfileEvent(val profile:UserInfo,val ignoreAvatar: Boolean = false){

}
