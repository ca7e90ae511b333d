/*
 * Holds a single PetInviteHelper, created the first time petInviteHelper is accessed.
 */
package com.ralvifen.local.chat.message.provider

val petInviteHelper: PetInviteHelper by lazy { PetInviteHelper() }
