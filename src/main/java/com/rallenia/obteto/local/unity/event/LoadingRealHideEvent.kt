/*
 * An empty marker class, annotated so code shrinking keeps it.
 */
package com.rallenia.obteto.local.unity.event

import androidx.annotation.Keep

@Keep
class LoadingRealHideEvent
