/*
 * Intent extra keys shared by MapActivity and the code that launches it.
 */
package com.rallenia.obteto.local.googleMap.activity

const val IS_STRANGER_KEY = "IS_STRANGER_KEY"
const val MAP_TARGET_USER_ID_KEY = "TARGET_USER_ID_KEY"
