/*
 * Holds a stranger's user id and a send-message status, which defaults to 0.
 */
package service.friend

data class StrangerInfoWrap(var userId: String, var sendMessageStatus: Int = 0)
