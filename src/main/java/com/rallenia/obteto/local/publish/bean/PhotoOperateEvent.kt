/*
 * Carries a current position and a URL for a photo operation.
 */
package com.rallenia.obteto.local.publish.bean

class PhotoOperateEvent(var currentPosition: Int =0,var url:String="")
