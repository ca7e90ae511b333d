/*
 * Declares an empty class named XContext with no members.
 */
package com.rallenia.obteto.xarc.xbase

class XContext
