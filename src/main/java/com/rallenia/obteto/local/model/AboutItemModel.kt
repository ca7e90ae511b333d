/*
 * Holds one about-page entry: a name plus an optional HTML path and title.
 */
package com.rallenia.obteto.local.model

class AboutItemModel(var name: String, var htmlPath: String = "", var title: String = "")
