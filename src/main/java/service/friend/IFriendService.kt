/*
 * Adds init and login-state change hooks to the IFriend contract.
 */
package service.friend

interface IFriendService<DATA, RESULT> : IFriend<DATA, RESULT> {
    fun init()
    fun onAccountChange(isLogin: Boolean)  // 参数是isLogin
}
