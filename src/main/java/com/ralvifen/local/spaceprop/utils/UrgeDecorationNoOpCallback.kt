/*
 * Callback taking an int and two nullable strings; it ignores all three.
 */
package com.ralvifen.local.spaceprop.utils

object UrgeDecorationNoOpCallback : Function3<Int, String?, String?, Unit> {
  override fun invoke(p1: Int, p2: String?, p3: String?) {}
}
