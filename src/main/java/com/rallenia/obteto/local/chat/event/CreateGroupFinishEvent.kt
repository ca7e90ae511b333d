/*
 * Event with no fields or methods, so only its type distinguishes it.
 */
package com.rallenia.obteto.local.chat.event

class CreateGroupFinishEvent {}
