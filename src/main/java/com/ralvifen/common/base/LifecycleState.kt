package com.ralvifen.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Whether a page is in front (written from the music pages' calls): its lifecycle has reached RESUMED. */
fun isResumed(owner: LifecycleOwner): Boolean = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
