/*
 * Captures List<UserOnlineStatus> as a runtime Type for Gson decoding.
 */
package service

import com.google.gson.reflect.TypeToken

class UserOnlineStatusListToken : TypeToken<List<UserOnlineStatus>>()
