/*
 * Carries a non-null id plus three nullable strings, all reassignable after construction.
 */
package com.rallenia.obteto.common.event

class PhotoWallAddPicEvent(var id: String, var thumbnail: String?, var originImage: String?, var postPhoto: String?)
