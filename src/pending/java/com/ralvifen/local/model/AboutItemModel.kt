/*
 * A plain holder for a name, with an HTML path and a title that both default to empty.
 */
package com.ralvifen.local.model

class AboutItemModel(var name: String, var htmlPath: String = "", var title: String = "")
