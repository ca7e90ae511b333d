/*
 * Callback contract that receives the old and new version strings plus info text.
 */
package com.rallenia.obteto.xarc.xbase.update

interface IVersionListener {
    fun onNewVersion(old: String, newv: String, infos: String)
}
