/*
 * Event carrying an integer type together with a board height.
 */
package com.rallenia.obteto.event

data class VoiceRoomBoardStatus(var type: Int, var boardHeight: Int)
