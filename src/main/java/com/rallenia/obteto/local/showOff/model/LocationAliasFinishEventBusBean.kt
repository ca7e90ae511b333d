/*
 * Declares an empty type with no fields, so any meaning lies only in its class.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep

@Keep
class LocationAliasFinishEventBusBean
