/*
 * Empty marker class; instances carry no data, only their type.
 */
package com.ralvifen.local.unity.event

import androidx.annotation.Keep

@Keep
class RejectFriendInvitationEvent
