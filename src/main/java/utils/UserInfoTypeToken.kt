/*
 * A single shared Gson TypeToken that carries the UserInfo type for deserialization.
 */
package utils

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.local.model.UserInfo

object UserInfoTypeToken : TypeToken<UserInfo>()
