/*
 * Declares one call that sets or clears a user's message tip.
 */
package service.friend

interface IMessageTips {

    fun updateMessageTips(userId: String, hasMessageTips: Boolean)
}
