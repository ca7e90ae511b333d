package com.rallenia.obteto.xarc.xbase.protocol

/**
 * Declares an empty class with no state and no operations.
 */
class XTicket
