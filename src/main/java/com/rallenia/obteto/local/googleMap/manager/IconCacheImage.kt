/*
 * Pairs a cached marker view with whether its image has loaded.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.view.View

class IconCacheImage(var isLoaded:Boolean = false,val view:View)
