/*
 * Lifecycle states of a ZapService; initIfNeed moves it from Initialize to Running.
 */
package com.rallenia.obteto.yac.core.zap

enum class Status{Initialize, Running, Stopped}
