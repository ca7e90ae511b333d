/*
 * Carries optional uid and uname strings, both null unless passed.
 */
package com.rallenia.obteto.event

class DisplayGiftBoardEvent(var uid: String?=null, var uname: String?=null) {
}
