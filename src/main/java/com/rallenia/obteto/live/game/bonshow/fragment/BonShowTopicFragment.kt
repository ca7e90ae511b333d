/*
 * Declares a bare class with no body, members or supertype.
 */
package com.rallenia.obteto.live.game.bonshow.fragment

class BonShowTopicFragment
