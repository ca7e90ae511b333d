/*
 * These callbacks from GlobalLayoutListener report keyboard height, bottom offset, and hiding.
 */
package com.rallenia.obteto.local.floating

interface KeyboardListener {
  fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int)
  fun onKeyBoardHide()
}
