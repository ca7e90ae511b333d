/*
 * Lets a popup report whether it may show, plus a show listener.
 */
package utils

interface IMessagePopCheck {
  fun canShow(): Boolean
  fun setShowListener(showListener: (Boolean) -> Unit) {
    mMsessagePopShowListener = showListener
  }


  var mMsessagePopShowListener: ((Boolean) -> Unit)?

}
