/*
 * Has no fields or methods, so an instance conveys only its type.
 */
package com.rallenia.obteto.event

class DisplayEmojBoardEvent {


}
