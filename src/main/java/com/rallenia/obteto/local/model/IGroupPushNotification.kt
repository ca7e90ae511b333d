/*
 * Lets notification code get a group's display name and a sender's name by id;
 * GroupConversationBean implements it.
 */
package com.rallenia.obteto.local.model

interface IGroupPushNotification {
    fun pushSenderName(senderId: String): String
    fun groupName(): String
}
