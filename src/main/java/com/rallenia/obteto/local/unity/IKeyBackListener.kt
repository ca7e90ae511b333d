/*
 * Declares one back-event callback that returns a Boolean.
 */
package com.rallenia.obteto.local.unity

interface IKeyBackListener {
  fun onBackEvent(): Boolean
}
