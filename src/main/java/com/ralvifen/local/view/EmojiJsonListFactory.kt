/*
 * Supplies a new, empty mutable string list each time it is invoked.
 */
package com.ralvifen.local.view

object EmojiJsonListFactory : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf()
    }

}
