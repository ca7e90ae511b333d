/*
 * Receives OAID, VAID and AAID, using empty strings when they are unavailable.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils

interface IMdidCallback {
    fun success(oaid: String?, vaid: String?, aaid: String?)
}
