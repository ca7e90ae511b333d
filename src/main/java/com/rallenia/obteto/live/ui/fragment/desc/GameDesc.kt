/*
 * Adds to CommonGame a refresh by game id and two builders returning protobuf ByteString.
 */
package com.rallenia.obteto.live.ui.fragment.desc

import com.google.protobuf.ByteString
import com.rallenia.obteto.live.ui.fragment.CommonGame

interface GameDesc : CommonGame {
    fun buildGameRemark(): ByteString
    fun refresh(gameId: String)
    fun getGameResourceConfig(): ByteString
}
