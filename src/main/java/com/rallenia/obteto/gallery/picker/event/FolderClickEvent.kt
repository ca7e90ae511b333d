/*
 * Event carrying the name and path of a clicked folder.
 */
package com.rallenia.obteto.gallery.picker.event

class FolderClickEvent(val folderName: String, val folderPath: String)
