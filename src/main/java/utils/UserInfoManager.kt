/*
 * Deprecated forwarding layer that returns the user id and nickname straight from
 * UserInfoServiceManager.
 */
package utils

@Deprecated(message = "Use UserInfoServiceManager")
object UserInfoManager {

    /**
     * JvmStatic lets Java call getUserId on the class itself; getNickName lacks it, so Java must
     * go through INSTANCE.
     */
    @JvmStatic
    @Deprecated("Use UserInfoServiceManager", ReplaceWith("UserInfoServiceManager.getUserId()"))
    fun getUserId() = UserInfoServiceManager.getUserId()

    @Deprecated("Use UserInfoServiceManager", ReplaceWith("UserInfoServiceManager.getNickName()"))
    fun getNickName() = UserInfoServiceManager.getNickName()
}
