/*
 * Disk-cached record of the day's stranger ids and a date.
 */
package com.rallenia.obteto.local.imMessage.stranger

class StrangerMsgBean(var date: Long = 0, var strangerIds: ArrayDeque<String>? = null)
