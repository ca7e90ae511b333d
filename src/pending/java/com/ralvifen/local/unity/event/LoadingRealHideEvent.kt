/*
 * Field-free marker class; @Keep keeps it through code shrinking.
 */
package com.ralvifen.local.unity.event

import androidx.annotation.Keep

@Keep
class LoadingRealHideEvent
