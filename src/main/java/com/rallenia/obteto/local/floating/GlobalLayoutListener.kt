/*
 * Detects the soft keyboard by comparing the visible display frame height of the window from
 * WindowApply with a baseline height. The baseline is set on the first layout pass or by
 * preloadWindowHight. A smaller height reports onKeyBoardShow with the difference, and a return to
 * the baseline reports onKeyBoardHide once.
 */
package com.rallenia.obteto.local.floating

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.rallenia.obteto.extend.getScreenSizePair

class GlobalLayoutListener(private val windowApply: WindowApply?, private val listener: KeyboardListener) :
  ViewTreeObserver.OnGlobalLayoutListener {

  private val screenRect by lazy { Rect() }

  private var windowHeight = 0

  private var keyboardShowing = false

  var keyBoardHeight = 0

  override fun onGlobalLayout() {
    screenRect.setEmpty()
    // With no window the rect stays empty at height 0, so the baseline stays 0 and every pass
    // returns early.
    windowApply?.applyWindow()?.decorView?.getWindowVisibleDisplayFrame(screenRect)
    val height = screenRect.height()
    // For example, a baseline of 2000 and a later height of 1200 give a keyboard height of 800.
    if (windowHeight == 0) {
      windowHeight = height
      return
    }
    if (windowHeight > height) {
      val diff = windowHeight - height
      // Layouts at an unchanged height do not notify again, but a height change while the keyboard
      // is shown does.
      if (diff != keyBoardHeight || !keyboardShowing) {
        keyboardShowing = true
        keyBoardHeight = diff
        // For example, a screen height of 2400 with a frame bottom of 1600 gives 800, which is
        // passed as totalBottom.
        val offset = getScreenSizePair().second - screenRect.bottom
        listener.onKeyBoardShow(keyBoardHeight, offset)
      }
    } else {
      if (keyboardShowing) {
        keyboardShowing = false
        listener.onKeyBoardHide()
      }
    }
  }

  /**
   * 预加载窗口高度
   */
  fun preloadWindowHight() {
    windowApply?.applyWindow()?.decorView?.getWindowVisibleDisplayFrame(screenRect)
    windowHeight = screenRect.height()
  }
}
