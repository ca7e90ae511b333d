/*
 * Top-level shortcut to the shared ImConversationManager instance, resolved on first access.
 */
package service.im

val imConversationManager: ImConversationManager by lazy { ImConversationManager.instance }
