package com.ralvifen.local.model

interface IGroupPushNotification {

    /**
     * Used as the group title when a push notification is built for a group.
     */
    fun groupName(): String

    /**
     * @param senderId The sender's id
     * @return The sender's name
     */
    fun pushSenderName(senderId: String): String
}
