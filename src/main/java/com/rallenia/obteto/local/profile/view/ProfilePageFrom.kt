/*
 * Declares a parameterless annotation with SOURCE retention, so it exists only at the source
 * level.
 */
package com.rallenia.obteto.local.profile.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ProfilePageFrom
