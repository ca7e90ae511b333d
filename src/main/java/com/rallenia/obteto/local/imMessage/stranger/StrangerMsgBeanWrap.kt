/*
 * Holds a long timestamp and a map of StrangerMsgBean values keyed by string.
 */
package com.rallenia.obteto.local.imMessage.stranger

import java.util.HashMap

class StrangerMsgBeanWrap(
    var date: Long = 0L,
    var map: HashMap<String, StrangerMsgBean> = HashMap()
)
